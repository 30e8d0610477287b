package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The strikethrough of a portion's text (byte constants, registered by name): NotDefined (-1)
 * leaves it to inheritance and None draws no line; 1 is a single line and 2 a double one.
 */
public final class TextStrikethroughType {
    public static final byte NotDefined = -1;
    public static final byte None = 0;

    static {
        EnumNames.register(new Names());
    }

    private TextStrikethroughType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(TextStrikethroughType.class, Byte.class);
            addConstant("NotDefined", NotDefined);
            addConstant("None", None);
        }
    }
}
