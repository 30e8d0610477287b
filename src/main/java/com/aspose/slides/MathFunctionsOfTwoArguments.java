package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The functions of two arguments a math element can be made the argument of (int constants,
 * registered by name): the logarithm to a base, written with the base as subscript, and lim, min
 * and max, written with the second argument under the name.
 */
public final class MathFunctionsOfTwoArguments {
    public static final int Log = 0;
    public static final int Lim = 1;
    public static final int Min = 2;
    public static final int Max = 3;

    static {
        EnumNames.register(new Names());
    }

    private MathFunctionsOfTwoArguments() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(MathFunctionsOfTwoArguments.class, Integer.class);
            addConstant("Log", Log);
            addConstant("Lim", Lim);
            addConstant("Min", Min);
            addConstant("Max", Max);
        }
    }
}
