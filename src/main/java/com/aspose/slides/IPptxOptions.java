package com.aspose.slides;

/**
 * Options of saving a presentation as PPTX.
 */
public interface IPptxOptions {
    /** The callback that receives the warnings raised while saving, or null. */
    IWarningCallback getWarningCallback();
}
