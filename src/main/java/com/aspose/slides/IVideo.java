package com.aspose.slides;

/**
 * A video clip embedded in a presentation.
 */
public interface IVideo {
    /**
     * The clip's file data.
     */
    byte[] getBinaryData();
}
