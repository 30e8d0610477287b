/*
 * Gives each direction a distinct int from 0 to 7 and, when the class is initialised, hands
 * EnumNames a table pairing each constant's name with its value.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * One of the eight directions a transition can move in, corners first (int constants, registered by name).
 */
public final class TransitionEightDirectionType {
    public static final int LeftDown = 0;
    public static final int LeftUp = 1;
    public static final int RightDown = 2;
    public static final int RightUp = 3;
    public static final int Left = 4;
    public static final int Up = 5;
    public static final int Down = 6;
    public static final int Right = 7;

    static {
        // Runs once, at class initialisation; reading a constant alone does not trigger it, since
        // Java inlines compile-time int constants.
        EnumNames.register(new Names());
    }

    private TransitionEightDirectionType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            // Keys the table to this class, with Integer as the constants' value type.
            super(TransitionEightDirectionType.class, Integer.class);
            addConstant("LeftDown", LeftDown);
            addConstant("LeftUp", LeftUp);
            addConstant("RightDown", RightDown);
            addConstant("RightUp", RightUp);
            addConstant("Left", Left);
            addConstant("Up", Up);
            addConstant("Down", Down);
            addConstant("Right", Right);
        }
    }
}
