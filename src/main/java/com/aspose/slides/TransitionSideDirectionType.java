/*
 * Gives the four sides ints 0 to 3 in the order of TransitionEightDirectionType's last four
 * constants, which are 4 higher there: Up is 1 here and 5 there.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The side a transition moves towards (int constants, registered by name).
 */
public final class TransitionSideDirectionType {
    public static final int Left = 0;
    public static final int Up = 1;
    public static final int Down = 2;
    public static final int Right = 3;

    static {
        // Registers the names at class initialisation only.
        EnumNames.register(new Names());
    }

    private TransitionSideDirectionType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(TransitionSideDirectionType.class, Integer.class);
            addConstant("Left", Left);
            addConstant("Up", Up);
            addConstant("Down", Down);
            addConstant("Right", Right);
        }
    }
}
