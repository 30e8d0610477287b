package com.aspose.slides.internal.fonts;

/**
 * Text in symbol fonts is given as single bytes; the fonts' cmaps list those bytes in the
 * private-use page U+F000..U+F0FF.
 */
public final class SymbolFontMapper
{
    private static final String[] SYMBOL_FONTS = { "symbol", "wingdings", "wingdings 2", "wingdings 3", "webdings", "marlett", "zapfdingbats" };

    private SymbolFontMapper()
    {
    }

    /** True for the well-known symbol fonts, whatever the case of the name. */
    public static boolean isSymbolFont(String faceName)
    {
        if (faceName == null)
        {
            return false;
        }
        String name = faceName.trim().toLowerCase(java.util.Locale.ROOT);
        for (String symbol : SYMBOL_FONTS)
        {
            if (symbol.equals(name))
            {
                return true;
            }
        }
        return false;
    }

    /** Moves a byte code into the private-use page, e.g. 'A' (0x41) gives U+F041. */
    public static char mapChar(char c)
    {
        return c < 0x100 ? (char) (0xF000 | c) : c;
    }
}
