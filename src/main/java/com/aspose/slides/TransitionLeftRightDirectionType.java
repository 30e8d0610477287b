package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * Whether a transition moves to the left or to the right (int constants, registered by name).
 */
public final class TransitionLeftRightDirectionType {
    public static final int Left = 0;
    public static final int Right = 1;

    static {
        EnumNames.register(new Names());
    }

    private TransitionLeftRightDirectionType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(TransitionLeftRightDirectionType.class, Integer.class);
            addConstant("Left", Left);
            addConstant("Right", Right);
        }
    }
}
