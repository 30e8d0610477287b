package com.aspose.slides.internal.drawing;

import android.graphics.Typeface;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * A font family installed on the device. Style bits: 1 bold, 2 italic, 4 underline, 8 strikeout;
 * the system synthesises bold and italic, so every such style is available for a known family.
 */
public class FontFamilyInfo {
    static final String SANS_SERIF = "sans-serif";
    private static final String[] GENERIC = {SANS_SERIF, "serif", "monospace", "sans-serif-condensed",
            "sans-serif-light", "sans-serif-medium", "sans-serif-thin", "cursive", "casual", "serif-monospace"};

    private final String name;

    /** Throws an ArgumentException when no family of that name is installed. */
    public FontFamilyInfo(String name) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        if (!isInstalled(name)) {
            throw new ArgumentException("Font '" + name + "' cannot be found.");
        }
        this.name = name;
    }

    /** True when the family is known to the system (a generic family or a registered one). */
    public static boolean isInstalled(String name) {
        if (name == null || name.trim().length() == 0) {
            return false;
        }
        for (String g : GENERIC) {
            if (g.equalsIgnoreCase(name.trim())) {
                return true;
            }
        }
        Typeface t = Typeface.create(name, Typeface.NORMAL);
        return t != null && !t.equals(Typeface.DEFAULT);
    }

    public String getName() {
        return name;
    }

    /**
     * The GDI family class of the generic family the name stands for: 0x10 roman (serif), 0x20
     * swiss (sans serif), 0x30 modern (monospace), 0x40 script (cursive), 0x50 decorative
     * (casual); 0 (don't care) for any other family.
     */
    public byte getFamilyId() {
        String n = name.trim().toLowerCase(java.util.Locale.ROOT);
        if (n.equals("serif")) {
            return 0x10;
        }
        if (n.startsWith(SANS_SERIF)) {
            return 0x20;
        }
        if (n.endsWith("monospace")) {
            return 0x30;
        }
        if (n.equals("cursive")) {
            return 0x40;
        }
        if (n.equals("casual")) {
            return 0x50;
        }
        return 0;
    }

    /** Whether the style (combination of the bits above) can be drawn with this family. */
    public boolean isStyleAvailable(int style) {
        return (style & ~15) == 0;
    }

    /** The system typeface of this family with the bold and italic bits of style. */
    public Typeface getTypeface(int style) {
        return Typeface.create(name, style & 3);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FontFamilyInfo && ((FontFamilyInfo) obj).name.equalsIgnoreCase(name);
    }

    @Override
    public int hashCode() {
        return name.toLowerCase(java.util.Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return "[FontFamily: Name=" + name + "]";
    }
}
