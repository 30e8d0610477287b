package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontResolver;
import com.aspose.slides.internal.fonts.SystemFontCache;

/**
 * Loads external fonts, from memory or from files, for the whole process. They go into the shared
 * SystemFontCache, which is searched before the fonts installed on the system.
 */
public final class FontsLoader
{
    private static final Object syncRoot = new Object();
    // Files whose fonts were loaded, so a font file is not read and converted again.
    private static final List<String> loadedFiles = new List<String>();

    private FontsLoader()
    {
    }

    /**
     * Adds a font given as the bytes of a font file. The glyph caches of the font managers are
     * dropped, so text is matched against the new font too.
     */
    public static void loadExternalFont(byte[] data)
    {
        FontCacheManager.addMemoryFont(data);
    }

    /**
     * Adds the font read from the file at path (given as data, possibly converted) and remembers
     * the file as loaded.
     */
    static void loadExternalFont(String path, byte[] data)
    {
        loadExternalFont(data);
        synchronized (syncRoot)
        {
            if (path != null && !loadedFiles.containsItem(path))
                loadedFiles.addItem(path);
        }
    }

    public static boolean isExternalFontLoaded(String path)
    {
        synchronized (syncRoot)
        {
            return path != null && loadedFiles.containsItem(path);
        }
    }

    /**
     * True when a loaded external font has the family name.
     */
    public static boolean isExternalFont(String fontName)
    {
        return fontName != null && SystemFontCache.getInstance().findFace(fontName, 0) != null;
    }

    /**
     * Finds the font file of a family among the loaded external fonts, then among the installed
     * ones. On success actualName receives the family name of the face found and data the bytes
     * of its font file (null when the face has none).
     */
    static boolean tryGetFontFile(String family, String[] actualName, byte[][] data)
    {
        actualName[0] = "";
        data[0] = null;
        if (family == null)
            return false;
        FontFace face = SystemFontCache.getInstance().findFace(family, 0);
        if (face == null)
            face = FontResolver.getInstance().findFace(family, 0);
        if (face == null)
            return false;
        actualName[0] = face.getFamilyName();
        data[0] = face.getFontData();
        return true;
    }
}
