package com.aspose.slides.internal.writingmode;

/**
 * A writing mode with a direction. The direction reverses the inline progression of a horizontal
 * mode when it goes against it (rl-tb with ltr runs left to right).
 */
public class WritingModeContext implements IWritingModeContext {
    private final WritingMode writingMode;
    private final Direction direction;

    public WritingModeContext(WritingMode writingMode, Direction direction) {
        this.writingMode = writingMode;
        this.direction = direction;
    }

    public final WritingMode getWritingMode() {
        return writingMode;
    }

    @Override
    public Direction getDirection() {
        return direction;
    }

    @Override
    public Progression getInlineProgression() {
        if (writingMode.isVertical()) {
            return writingMode.getInlineProgression();
        }
        return direction == Direction.RTL ? Progression.RIGHT_TO_LEFT : Progression.LEFT_TO_RIGHT;
    }

    @Override
    public Progression getBlockProgression() {
        return writingMode.getBlockProgression();
    }
}
