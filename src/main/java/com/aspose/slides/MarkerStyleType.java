package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The symbol of a chart marker (int constants, registered by name): NotDefined (-1) until a
 * symbol is set, then the symbols in the order the chart files list them, from Circle (0) to X
 * (10); None (4) draws no marker.
 */
public final class MarkerStyleType {
    public static final int NotDefined = -1;
    public static final int Circle = 0;
    public static final int Dash = 1;
    public static final int Diamond = 2;
    public static final int Dot = 3;
    public static final int None = 4;
    public static final int Picture = 5;
    public static final int Plus = 6;
    public static final int Square = 7;
    public static final int Star = 8;
    public static final int Triangle = 9;
    public static final int X = 10;

    static {
        EnumNames.register(new Names());
    }

    private MarkerStyleType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(MarkerStyleType.class, Integer.class);
            addConstant("NotDefined", NotDefined);
            addConstant("Circle", Circle);
            addConstant("Dash", Dash);
            addConstant("Diamond", Diamond);
            addConstant("Dot", Dot);
            addConstant("None", None);
            addConstant("Picture", Picture);
            addConstant("Plus", Plus);
            addConstant("Square", Square);
            addConstant("Star", Star);
            addConstant("Triangle", Triangle);
            addConstant("X", X);
        }
    }
}
