/*
 * Holds the font style bit flags and, when the class is first initialised, registers a table of
 * their names with EnumNames.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.ms.System.EnumNames;

/** Font style flags; they combine with |, for example Bold | Italic. */
public final class FontStyle {
    /**
     * Regular sets no bit; the others are distinct powers of two, so Bold | Italic gives 3 and
     * each bit can be tested alone.
     */
    public static final int Regular = 0;
    public static final int Bold = 1;
    public static final int Italic = 2;
    public static final int Underline = 4;
    public static final int Strikeout = 8;

    static {
        EnumNames.register(new Names());
    }

    private FontStyle() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            // Ties the table to FontStyle with Integer-valued constants, then records each flag by
            // name.
            super(FontStyle.class, Integer.class);
            addConstant("Regular", Regular);
            addConstant("Bold", Bold);
            addConstant("Italic", Italic);
            addConstant("Underline", Underline);
            addConstant("Strikeout", Strikeout);
        }
    }
}
