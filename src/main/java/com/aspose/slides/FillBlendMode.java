package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * How a fill overlay blends with the shape below it (int constants, registered by name): darken,
 * lighten, multiply, overlay or screen.
 */
public final class FillBlendMode {
    public static final int Darken = 0;
    public static final int Lighten = 1;
    public static final int Multiply = 2;
    public static final int Overlay = 3;
    public static final int Screen = 4;

    static {
        EnumNames.register(new Names());
    }

    private FillBlendMode() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(FillBlendMode.class, Integer.class);
            addConstant("Darken", Darken);
            addConstant("Lighten", Lighten);
            addConstant("Multiply", Multiply);
            addConstant("Overlay", Overlay);
            addConstant("Screen", Screen);
        }
    }
}
