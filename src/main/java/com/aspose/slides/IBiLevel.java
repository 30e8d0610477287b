package com.aspose.slides;

/**
 * A bi-level (black and white) effect on an image.
 */
public interface IBiLevel {
    IBiLevelEffectiveData getEffective();
}
