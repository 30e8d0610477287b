package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * Where the text of a frame or cell is anchored vertically: 0 top, 1 center and 2 bottom, as the
 * table and CSS writers read them, then justified and distributed in the order the anchor
 * attribute of text body properties lists them.
 */
public final class TextAnchorType {
    public static final byte NotDefined = -1;
    public static final byte Top = 0;
    public static final byte Center = 1;
    public static final byte Bottom = 2;
    public static final byte Justified = 3;
    public static final byte Distributed = 4;

    static {
        EnumNames.register(new Names());
    }

    private TextAnchorType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(TextAnchorType.class, Byte.class);
            addConstant("NotDefined", NotDefined);
            addConstant("Top", Top);
            addConstant("Center", Center);
            addConstant("Bottom", Bottom);
            addConstant("Justified", Justified);
            addConstant("Distributed", Distributed);
        }
    }
}
