package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The kind of fill of a shape, line, text or background (byte constants, registered by name):
 * NotDefined (-1) leaves it to inheritance, Group takes the fill of the group the shape is in.
 */
public final class FillType {
    public static final byte NotDefined = -1;
    public static final byte NoFill = 0;
    public static final byte Solid = 1;
    public static final byte Gradient = 2;
    public static final byte Pattern = 3;
    public static final byte Picture = 4;
    public static final byte Group = 5;

    static {
        EnumNames.register(new Names());
    }

    private FillType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(FillType.class, Byte.class);
            addConstant("NotDefined", NotDefined);
            addConstant("NoFill", NoFill);
            addConstant("Solid", Solid);
            addConstant("Gradient", Gradient);
            addConstant("Pattern", Pattern);
            addConstant("Picture", Picture);
            addConstant("Group", Group);
        }
    }
}
