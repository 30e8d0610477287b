package com.aspose.slides.internal.writingmode;

/**
 * Something laid out under a writing mode and a direction.
 */
public interface IWritingModeContext {
    Progression getInlineProgression();

    Progression getBlockProgression();

    Direction getDirection();
}
