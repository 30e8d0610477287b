/*
 * Defines four int constants for rendering intents and, when the class is initialized, registers
 * each constant's name with EnumNames.
 */
package com.aspose.slides.internal.content;

import com.aspose.slides.ms.System.EnumNames;

/** The rendering intents a graphics state RI entry names (int constants, registered by name). */
public final class TextAlignment {
    public static final int AbsoluteColorimetric = 0;
    public static final int RelativeColorimetric = 1;
    public static final int Saturation = 2;
    public static final int Perceptual = 3;

    static {
        // Reading the constants alone does not initialize the class, since they are compile-time
        // constants, so this runs only when something else initializes it.
        EnumNames.register(new Names());
    }

    private TextAlignment() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(TextAlignment.class, Integer.class);
            addConstant("AbsoluteColorimetric", AbsoluteColorimetric);
            addConstant("RelativeColorimetric", RelativeColorimetric);
            addConstant("Saturation", Saturation);
            addConstant("Perceptual", Perceptual);
        }
    }
}
