package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * Where a slide's background comes from (byte constants, registered by name): NotDefined (-1)
 * leaves it to the layout or master, Themed takes a background style of the theme, OwnBackground
 * uses the slide's own fill and effects.
 */
public final class BackgroundType {
    public static final byte NotDefined = -1;
    public static final byte Themed = 0;
    public static final byte OwnBackground = 1;

    static {
        EnumNames.register(new Names());
    }

    private BackgroundType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(BackgroundType.class, Byte.class);
            addConstant("NotDefined", NotDefined);
            addConstant("Themed", Themed);
            addConstant("OwnBackground", OwnBackground);
        }
    }
}
