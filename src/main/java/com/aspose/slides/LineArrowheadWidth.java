package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The width of an arrowhead at a line's end, relative to the line's width (byte constants,
 * registered by name); NotDefined (-1) leaves it to inheritance.
 */
public final class LineArrowheadWidth {
    public static final byte NotDefined = -1;
    public static final byte Narrow = 0;
    public static final byte Medium = 1;
    public static final byte Wide = 2;

    static {
        EnumNames.register(new Names());
    }

    private LineArrowheadWidth() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(LineArrowheadWidth.class, Byte.class);
            addConstant("NotDefined", NotDefined);
            addConstant("Narrow", Narrow);
            addConstant("Medium", Medium);
            addConstant("Wide", Wide);
        }
    }
}
