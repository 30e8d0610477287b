package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The underline of a portion's text (byte constants, registered by name): NotDefined (-1) leaves
 * it to inheritance and None draws no line. The line styles are numbered from 1 on.
 */
public final class TextUnderlineType {
    public static final byte NotDefined = -1;
    public static final byte None = 0;

    static {
        EnumNames.register(new Names());
    }

    private TextUnderlineType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(TextUnderlineType.class, Byte.class);
            addConstant("NotDefined", NotDefined);
            addConstant("None", None);
        }
    }
}
