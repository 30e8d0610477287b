/*
 * Declares twelve byte constants numbered 0 to 11 without gaps. When the class is initialized, its
 * static block registers a Names table with EnumNames, pairing each constant with its own name.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The index of a color in a theme's color scheme (byte constants, registered by name): the two dark
 * and two light colors, six accents and the two hyperlink colors.
 */
public final class ColorSchemeIndex {
    /**
     * The values follow the order given above: darks and lights alternate from 0 to 3, accents
     * take 4 to 9, and the hyperlink colors take 10 and 11.
     */
    public static final byte Dark1 = 0;
    public static final byte Light1 = 1;
    public static final byte Dark2 = 2;
    public static final byte Light2 = 3;
    public static final byte Accent1 = 4;
    public static final byte Accent2 = 5;
    public static final byte Accent3 = 6;
    public static final byte Accent4 = 7;
    public static final byte Accent5 = 8;
    public static final byte Accent6 = 9;
    public static final byte Hyperlink = 10;
    public static final byte FollowedHyperlink = 11;

    static {
        // This runs once, when the class is initialized. Reading one of the constants alone does
        // not run it, because each constant is a compile-time constant.
        EnumNames.register(new Names());
    }

    private ColorSchemeIndex() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            // Byte.class matches the declared type of the constants. A new constant is known by
            // name only after it gets its own addConstant line below.
            super(ColorSchemeIndex.class, Byte.class);
            addConstant("Dark1", Dark1);
            addConstant("Light1", Light1);
            addConstant("Dark2", Dark2);
            addConstant("Light2", Light2);
            addConstant("Accent1", Accent1);
            addConstant("Accent2", Accent2);
            addConstant("Accent3", Accent3);
            addConstant("Accent4", Accent4);
            addConstant("Accent5", Accent5);
            addConstant("Accent6", Accent6);
            addConstant("Hyperlink", Hyperlink);
            addConstant("FollowedHyperlink", FollowedHyperlink);
        }
    }
}
