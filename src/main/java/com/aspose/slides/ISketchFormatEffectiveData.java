package com.aspose.slides;

/**
 * Effective sketch setting of a line: the hand-drawn style its outline is drawn in, or none.
 */
public interface ISketchFormatEffectiveData {
    int getSketchType();
}
