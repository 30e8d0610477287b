package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The kind of bullet of a paragraph (byte constants, registered by name): NotDefined (-1) leaves
 * it to inheritance, None shows no bullet, Symbol a character, Numbered an automatic number and
 * Picture an image.
 */
public final class BulletType {
    public static final byte NotDefined = -1;
    public static final byte None = 0;
    public static final byte Symbol = 1;
    public static final byte Numbered = 2;
    public static final byte Picture = 3;

    static {
        EnumNames.register(new Names());
    }

    private BulletType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(BulletType.class, Byte.class);
            addConstant("NotDefined", NotDefined);
            addConstant("None", None);
            addConstant("Symbol", Symbol);
            addConstant("Numbered", Numbered);
            addConstant("Picture", Picture);
        }
    }
}
