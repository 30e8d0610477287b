package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing.DrawingFont;

/**
 * Process-wide collection of the font folders and in-memory fonts the program adds at run time;
 * it is searched before the system's own fonts (FontResolver). Every change drops the built
 * cache, so the next lookup scans again.
 */
public class SystemFontCache extends CharMapFontCollection
{
    private static final SystemFontCache INSTANCE = new SystemFontCache();

    private SystemFontCache()
    {
        super((String[]) null, (byte[][]) null);
    }

    public static SystemFontCache getInstance()
    {
        return INSTANCE;
    }

    /** The collection searched first for default faces: this one. */
    public static FontFileBase getDefaultFace()
    {
        return INSTANCE;
    }

    public final void addMemoryFont(byte[] fontData)
    {
        if (fontData == null)
        {
            throw new ArgumentException("fontData");
        }
        synchronized (this)
        {
            getRawFonts().addItem(fontData);
            resetCharMap();
        }
    }

    public final void addFontFolder(String folder)
    {
        synchronized (this)
        {
            if (folder != null && !getNames().containsItem(folder))
            {
                getNames().addItem(folder);
                resetCharMap();
            }
        }
    }

    /** With the limit on, only the top level of each folder is scanned. */
    public final void setScanDepthLimitEnabled(boolean value)
    {
        if (isExpandReferences() == value)
        {
            setExpandReferences(!value);
            resetCharMap();
        }
    }

    /** Drops the built cache; the folders are scanned again on the next lookup. */
    public final void refresh()
    {
        resetCharMap();
    }

    /** One entry per family the cache knows, in cache order. */
    public final List<FontNameEntry> getEntries()
    {
        List<FontNameEntry> entries = new List<FontNameEntry>();
        for (FontInfo info : getCharMap().getFontInfos())
        {
            entries.addItem(new FontNameEntry(info.getFamilyName(), info.getPath()));
        }
        return entries;
    }

    @Override
    public DrawingFont loadFont(String familyName, float em, int style)
    {
        try
        {
            return DrawingFont.create(familyName, em, style);
        }
        catch (RuntimeException e)
        {
            return null;
        }
    }
}
