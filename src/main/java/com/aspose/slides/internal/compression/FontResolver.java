/*
 * Resolves a Font description to a DrawingFont. resolveFont first asks the caller's FontCache for
 * a family, unless FontOverrides lists the font, and changes the requested style to one that
 * family has; any exception on that route is swallowed. Otherwise, or when the cache returns null,
 * createFont builds the font by name. If that constructor throws, it falls back to a static map of
 * installed families, trying the requested name, then "Times New Roman", then the first family the
 * map yields.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.fonts.SystemFontLister;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.graphics.DrawingFont;
import com.aspose.slides.internal.graphics.FontFamily;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.substitution.FontOverrides;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class FontResolver {
    /**
     * Installed families keyed by family name, filled once when the class loads and only read
     * afterwards; a later family with a name already seen replaces the earlier entry.
     */
    private static final Dictionary<String, FontFamily> fontsByName = new Dictionary<>();

    static {
        for (FontFamily fontFamily : new SystemFontLister().getFamilies()) {
            fontsByName.set_Item(fontFamily.getName(), fontFamily);
        }
    }

    /**
     * Keeps the requested style if the family has it. Otherwise 1 or 2 try 3, and 3 tries 2 then
     * 1; after that, every request, including values outside 0 to 3, takes the first available of
     * 0, 1, 2, 3. Example: style 3 on a family offering only 0 and 1 fails 3, then 2, then finds
     * 1. Throws when none of 0 to 3 exists.
     */
    private static int selectStyle(FontFamily fontFamily, int style) {
        if (fontFamily.isStyleAvailable(style)) {
            return style;
        }

        if (style == 1 || style == 2) {
            if (fontFamily.isStyleAvailable(3)) {
                return 3;
            }
        } else {
            if (style == 3) {
                if (fontFamily.isStyleAvailable(2)) {
                    return 2;
                }

                if (fontFamily.isStyleAvailable(1)) {
                    return 1;
                }
            }
        }

        if (fontFamily.isStyleAvailable(0)) {
            return 0;
        }

        if (fontFamily.isStyleAvailable(1)) {
            return 1;
        }

        if (fontFamily.isStyleAvailable(2)) {
            return 2;
        }

        if (fontFamily.isStyleAvailable(3)) {
            return 3;
        }

        throw new InvalidOperationException("No fonts of this family are available.");
    }

    /**
     * Overridden fonts skip the cache entirely; a null family and an exception both end in
     * createFont with the font's own name, size and style.
     */
    public static DrawingFont resolveFont(Font font, FontCache fontCache) {
        if (!FontOverrides.getInstance().contains(font)) {
            try {
                FontFamily fontFamily = fontCache.findFamily(font);
                if (fontFamily != null) {
                    return new DrawingFont(fontFamily, font.getSize(), selectStyle(fontFamily, font.getStyle()), 3);
                }
            } catch (RuntimeException ignored) {
                // fall back to the installed fonts below
            }
        }

        return createFont(font.getName(), font.getSize(), font.getStyle());
    }

    public static DrawingFont createFont(String sFontName, float fSize, int nStyle) {
        try {
            return new DrawingFont(sFontName, fSize, nStyle, 3);
        } catch (RuntimeException ignored) {
            // Reached only when the direct constructor throws; the fallback construction below is
            // not inside a try, so a failure there reaches the caller.
            FontFamily textFontsFamily = findFont(sFontName);
            int resolvedStyle = selectStyle(textFontsFamily, nStyle);
            return new DrawingFont(textFontsFamily.getName(), fSize, resolvedStyle, 3);
        }
    }

    private static FontFamily firstFont() {
        Iterator<FontFamily> iterator = fontsByName.getValues().iterator();

        try {
            if (!iterator.hasNext()) {
                return null;
            }

            return iterator.next();
        } finally {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    private static FontFamily findFont(String name) {
        FontFamily fontFamily = lookupFont(name);
        if (fontFamily == null) {
            fontFamily = lookupFont("Times New Roman");
        }

        if (fontFamily == null) {
            fontFamily = firstFont();
        }

        if (fontFamily == null) {
            throw new InvalidOperationException("No fonts are installed on the system.");
        }

        return fontFamily;
    }

    /**
     * tryGetValue writes into the one-element array as an out parameter; the slot stays null when
     * the name is absent.
     */
    private static FontFamily lookupFont(String name) {
        FontFamily[] fontFamilyRef = new FontFamily[]{null};
        fontsByName.tryGetValue(name, fontFamilyRef);
        return fontFamilyRef[0];
    }
}
