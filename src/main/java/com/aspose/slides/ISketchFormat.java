package com.aspose.slides;

/**
 * The sketch setting of a line: the hand-drawn style its outline is drawn in, or none.
 */
public interface ISketchFormat {
    int getSketchType();
}
