package com.aspose.slides;

/**
 * Text preparation that depends on the font a run is drawn with.
 */
final class FontUtil {
    private FontUtil() {
    }

    /**
     * A text of a single character below U+F000 in Wingdings, Wingdings 2, Wingdings 3 or Webdings
     * is moved into the symbol range (the character plus 0xF000), which marks the font substituted
     * (TextFrameLayout.getFontSubstituted). A few Wingdings characters are given by the symbol
     * font's own code instead: the bullet U+2022 as 0x95, U+2B25 as 'w', U+2751 as 'q', U+2756 as
     * 'v', U+25A0 as 'n', U+2714 as 0xFC and U+2B9A as 0xD8. Any other text is returned as it is.
     */
    static String prepareText(String text, String fontName) {
        if (text.length() == 1 && text.charAt(0) < '\uf000' && (fontName.equalsIgnoreCase("Wingdings")
                || fontName.equalsIgnoreCase("Wingdings 2") || fontName.equalsIgnoreCase("Wingdings 3")
                || fontName.equalsIgnoreCase("Webdings"))) {
            TextFrameLayout.setFontSubstituted(true);
            if (fontName.equalsIgnoreCase("Wingdings")) {
                switch (text.charAt(0)) {
                    case '\u2022':
                        return Character.toString('\u0095');
                    case '\u2b25':
                        return Character.toString('w');
                    case '\u2751':
                        return Character.toString('q');
                    case '\u2756':
                        return Character.toString('v');
                    case '\u25a0':
                        return Character.toString('n');
                    case '\u2714':
                        return Character.toString('\u00fc');
                    case '\u2b9a':
                        return Character.toString('\u00d8');
                    default:
                        break;
                }
            }
            text = String.valueOf((char) (text.charAt(0) + 61440));
        }
        return text;
    }

    /**
     * The reverse of prepareText for Wingdings where that font is missing: a single character of
     * the symbol range (or given by the font's own code) that prepareText gives for one of the
     * Unicode characters it knows is returned as that Unicode character, which a substitute font
     * can draw. Wingdings 0xA7 (a small square) and 0x6C (a circle), and Symbol's 0xB7 (the
     * bullet) are given the characters of the dingbat-to-unicode tables (npm package 1.0.2,
     * BSD-2-Clause): U+25AA, U+26AB and U+2022. Any other text is returned as it is.
     */
    static String unicodeText(String text, String fontName) {
        if (text.length() != 1 || !fontName.equalsIgnoreCase("Wingdings") && !fontName.equalsIgnoreCase("Symbol"))
            return text;
        char code = text.charAt(0) >= '\uf000' && text.charAt(0) <= '\uf0ff' ? (char) (text.charAt(0) - 61440) : text.charAt(0);
        if (fontName.equalsIgnoreCase("Symbol"))
            return code == '\u00b7' ? "\u2022" : text;
        switch (code) {
            case '\u00a7':
                return "\u25aa";
            case 'l':
                return "\u26ab";
            case '\u0095':
                return "\u2022";
            case 'w':
                return "\u2b25";
            case 'q':
                return "\u2751";
            case 'v':
                return "\u2756";
            case 'n':
                return "\u25a0";
            case '\u00fc':
                return "\u2714";
            case '\u00d8':
                return "\u2b9a";
            default:
                return text;
        }
    }
}
