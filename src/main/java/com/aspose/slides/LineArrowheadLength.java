package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The length of an arrowhead at a line's end, relative to the line's width (byte constants,
 * registered by name); NotDefined (-1) leaves it to inheritance.
 */
public final class LineArrowheadLength {
    public static final byte NotDefined = -1;
    public static final byte Short = 0;
    public static final byte Medium = 1;
    public static final byte Long = 2;

    static {
        EnumNames.register(new Names());
    }

    private LineArrowheadLength() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(LineArrowheadLength.class, Byte.class);
            addConstant("NotDefined", NotDefined);
            addConstant("Short", Short);
            addConstant("Medium", Medium);
            addConstant("Long", Long);
        }
    }
}
