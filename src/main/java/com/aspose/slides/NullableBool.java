package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * A yes/no value that may also be left undefined (byte constants, registered by name):
 * NotDefined (-1) leaves it to inheritance.
 */
public final class NullableBool {
    public static final byte NotDefined = -1;
    public static final byte False = 0;
    public static final byte True = 1;

    static {
        EnumNames.register(new Names());
    }

    private NullableBool() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(NullableBool.class, Byte.class);
            addConstant("NotDefined", NotDefined);
            addConstant("False", False);
            addConstant("True", True);
        }
    }
}
