package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.drawing.Font;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayUtil;

/**
 * Singleton lookup that checks SystemFontCache before FontResolver.
 */
public class FontManager extends FontLookupBase {
    //[*RU]Singleton instance.
    //[*EN]Singleton instance.
    private static final FontManager INSTANCE = new FontManager();

    //[*RU]Constructs FontManager instance.
    //[*EN]Constructs FontManager instance.
    private FontManager() {
    }

    //[*RU]Gets singleton instance of the [@FontManager] class.
    //[*EN]Gets singleton instance of the [@FontManager] class.
    public static FontManager getInstance() {
        return INSTANCE;
    }

    /**
     * A font of the named family at the size; when no face of that family is found, a fallback
     * face (see findFaceWithFallback), so a font is always given.
     */
    public final Font getFont(String familyName, float size, int style) {
        return new Font(size, style, findFaceWithFallback(familyName, style, null), 0);
    }

    /** Same as createFont. */
    public final Font findFont(String familyName, float size, int style) {
        return createFont(familyName, size, style);
    }

    /** A font of the named family at the size; null when no face is found. */
    public final Font createFont(String familyName, float size, int style) {
        FontFace face = findFace(familyName, style);
        return face == null ? null : new Font(size, style, face, 0);
    }

    /** Like createFont, falling back to the named family when the first is missing. */
    public final Font createFont(String familyName, float size, int style, String fallbackFamilyName) {
        FontFace face = findFaceWithFallback(familyName, style, fallbackFamilyName);
        return face == null ? null : new Font(size, style, face, 0);
    }

    //[*RU]Lookup a font file which matches the desired font name and style.
    //[*EN]Lookup a font file which matches the desired font name and style.
    @Override
    public FontFace findFace(String desiredFaceName, int style) {
        // When both sources have a face, the system cache wins.
        FontFace face = SystemFontCache.getInstance().findFace(desiredFaceName, style);
        return face == null ? FontResolver.getInstance().findFace(desiredFaceName, style) : face;
    }

    //[*RU]Lookup a font file which matches the font name and style, or returns a fallback face if no font matches the desired font name.
    //[*EN]Lookup a font file which matches the font name and style, or returns a fallback face if no font matches the desired font name.
    @Override
    public FontFace findFaceWithFallback(String desiredFaceName, int style, String fallbackFamilyName) {
        FontFace face = SystemFontCache.getInstance().findFace(desiredFaceName, style);
        // The fallback chain runs only if the system cache misses. findFallbackFace throws rather
        // than returning null.
        return face == null ? FontResolver.getInstance().findFallbackFace(desiredFaceName, style, fallbackFamilyName) : face;
    }

    //[*RU]Sets font folders with options
    //[*EN]Sets font folders with options
    public final void setFontFolders(String[] fontsFolders, boolean fontFoldersScanDepthLimitEnabled) {
        if (fontsFolders == null) {
            // A null array is rejected before the scan depth flag changes. Null elements are
            // passed to addFontFolder as given.
            throw new ArgumentNullException("fontsFolders");
        }

        // Set before any folder is added.
        SystemFontCache.getInstance().setScanDepthLimitEnabled(fontFoldersScanDepthLimitEnabled);

        for (String name : fontsFolders) {
            SystemFontCache.getInstance().addFontFolder(name);
        }
    }

    //[*RU]Gets currently set font folders
    //[*EN]Gets currently set font folders
    public final String[] getFontFolders() {
        String[] sysFontNames = SystemFontCache.getInstance().getNamesArray();
        String[] resolverFontNames = FontResolver.getInstance().getNamesArray();
        // System names come first, then resolver names. For example, 3 and 2 names give a length
        // of 5, with the resolver names at positions 3 and 4.
        String[] fontsFolders = new String[sysFontNames.length + resolverFontNames.length];

        ArrayUtil.wrap(sysFontNames).copyTo(ArrayUtil.wrap(fontsFolders), 0);
        ArrayUtil.wrap(resolverFontNames).copyTo(ArrayUtil.wrap(fontsFolders), sysFontNames.length);

        return fontsFolders;
    }

    /** The resolver whose fonts the manager falls back on when the system font cache has no match. */
    public final FontResolver getResolver() {
        return FontResolver.getInstance();
    }

    /**
     * Sets up the fonts of a renderer: the font file that fontInfo comes from is added to each of
     * the collections, so their families include it. A font held only in memory (no path) is
     * known to its font cache already and is left as it is.
     */
    public final void setup(FontInfo fontInfo, FontCollection[] collections) {
        if (collections == null) {
            throw new ArgumentNullException("collections");
        }
        if (fontInfo == null || fontInfo.getPath() == null) {
            return;
        }
        for (FontCollection collection : collections) {
            if (collection != null) {
                collection.addFontFile(fontInfo.getPath());
            }
        }
    }

    //[*RU]Gets the default font from the [@FontResolver].
    //[*EN]Gets the default font from the [@FontResolver].
    public final FontFace getDefaultFace() {
        // May return null, because getDefaultFace falls back only within the resolver.
        return FontResolver.getInstance().getDefaultFace();
    }

    //[*RU]Refreshes the system font cache.
    //[*EN]Refreshes the system font cache.
    public final void refreshFontCache() {
        SystemFontCache.getInstance().refresh();
    }
}
