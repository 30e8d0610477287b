/*
 * Supplies named system font descriptions, all using the default font family's name, which is read
 * once when the class loads.
 */
package com.aspose.slides.internal.graphics;

public final class SystemFonts {
    /**
     * Resolved once at class initialisation; each factory call then builds a new FontInfo.
     */
    private final static String fontFamily = FontFamily.getDefaultFamily().getName();

    public static FontInfo statusFont() {
        return new FontInfo(SystemFonts.fontFamily, 11.0f, "StatusFont");
    }

    public static FontInfo captionFont() {
        return new FontInfo(SystemFonts.fontFamily, 11.0f, "CaptionFont");
    }

    public static FontInfo iconTitleFont() {
        return new FontInfo(SystemFonts.fontFamily, 11.0f, "IconTitleFont");
    }

    public static FontInfo defaultFont() {
        // The only size that differs: 8.25 here against 11 for every other font in this class.
        return new FontInfo(SystemFonts.fontFamily, 8.25f, "DefaultFont");
    }

    public static FontInfo menuFont() {
        return new FontInfo(SystemFonts.fontFamily, 11.0f, "MenuFont");
    }

    public static FontInfo messageBoxFont() {
        return new FontInfo(SystemFonts.fontFamily, 11.0f, "MessageBoxFont");
    }

    public static FontInfo smallCaptionFont() {
        return new FontInfo(SystemFonts.fontFamily, 11.0f, "SmallCaptionFont");
    }
}
