package com.aspose.slides.internal.textmaster;

/**
 * A picture record that stores a one-byte code after its id, as the bitmap kinds do. Pattern fills
 * put their pattern code there.
 */
public interface PatternElementSetter {
    void setPatternCode(byte value);
}
