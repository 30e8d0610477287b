/*
 * Byte codes for arrowhead shapes; LineFormatPPTXSerialization uses the code as an index into its
 * line-end names, so values 0 to 5 must keep the order none, triangle, stealth, diamond, oval,
 * arrow.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The shape of an arrowhead at a line's end (byte constants, registered by name); NotDefined (-1)
 * leaves it to inheritance.
 */
public final class LineArrowheadStyle {
    /**
     * Never used as an index: the writer leaves the type out, and reading an absent or unknown
     * non-numeric type gives NotDefined back.
     */
    public static final byte NotDefined = -1;
    public static final byte None = 0;
    public static final byte Triangle = 1;
    public static final byte Stealth = 2;
    public static final byte Diamond = 3;
    public static final byte Oval = 4;
    /**
     * Written and read as the arrow line end.
     */
    public static final byte Open = 5;

    static {
        EnumNames.register(new Names());
    }

    private LineArrowheadStyle() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(LineArrowheadStyle.class, Byte.class);
            addConstant("NotDefined", NotDefined);
            addConstant("None", None);
            addConstant("Triangle", Triangle);
            addConstant("Stealth", Stealth);
            addConstant("Diamond", Diamond);
            addConstant("Oval", Oval);
            addConstant("Open", Open);
        }
    }
}
