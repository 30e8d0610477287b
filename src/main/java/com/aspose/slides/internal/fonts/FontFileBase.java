/*
 * Gathers font sources from listed directory paths and from in-memory font files, and builds a
 * FontCache from them on first use. ensureCharMap, under double-checked locking, runs buildCharMap
 * to add one named source per file found, then buildFonts to add one memory source per byte array,
 * so directory files come first. releaseCharMap empties the cache in place, while resetCharMap
 * drops it so that the next getCharMap builds a new one. Subclasses supply the face lookups and
 * can react to each name or font through onNameAdded and onFontData.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.common.FileSystem;
import com.aspose.slides.internal.common.OsInfo;
import com.aspose.slides.internal.util.PlatformInfo;
import com.aspose.slides.internal.convert.DictionaryFactory;
import com.aspose.slides.internal.opentype.OpenTypeConverter;
import com.aspose.slides.internal.fontsupport.SystemFontFolders;
import com.aspose.slides.internal.io.DirectoryUtil;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public abstract class FontFileBase implements FontProvider2
{
    /**
     * Guards building and dropping charMap.
     */
    private final Object lock = new Object();
    private List<String> names;
    private boolean expandReferences = true;
    private List<byte[]> rawFonts;
    /**
     * Volatile, so that a cache assigned inside the lock is seen complete by the unlocked read in
     * getCharMap.
     */
    private volatile FontCache charMap = null;

    /**
     * Null arrays leave empty lists. Only the items are copied into the lists, not the arrays
     * themselves.
     */
    protected FontFileBase(String[] names, byte[][] fontFiles)
    {
        setNames(new List<String>());
        if (names != null)
            getNames().addRange(ArrayUtil.toEnumerable(names));
        setRawFonts(new List<byte[]>());
        if (fontFiles != null)
            getRawFonts().addRange(ArrayUtil.<byte[]>toGenericEnumerable(fontFiles));
    }

    private void buildCharMap(IGenericCollection<FontSource> sources)
    {
        if (getNames() != null)
        {
            // The paths are keyed by themselves, so a file reached twice, for example through
            // overlapping folders, gives only one source.
            IGenericDictionary<String,String> names = DictionaryFactory.create();
            Iterator nameIterator = getNames().iterator();
            try
            {
                while (nameIterator.hasNext())
                {
                    String fontName = (String)nameIterator.next();
                    // Names that are not existing directories are skipped.
                    if (!FileSystem.directoryExists(fontName))
                        continue;
                    addGlyphNames(fontName, isExpandReferences(), names);
                    // On Windows, a listed name equal to a system font folder path also adds the
                    // files that SystemFontFolders supplies. The break stops after the first
                    // match.
                    if (PlatformInfo.isWindows)
                    {
                        String[] folders = SystemFontFolders.getInstance().getFolderPaths();
                        for (String name : folders)
                            if (StringUtil.areEqual(name, fontName))
                            {
                                SystemFontFolders.getInstance().addFontFiles(names);
                                break;
                            }
                    }
                }
            }
            finally
            {
                // A disposable enumerator is disposed even when adding throws.
                if (TypeChecker.isInstanceOf(nameIterator, IDisposable.class))
                    ((IDisposable)nameIterator).dispose();
            }

            // addReferencedNames runs only when OsInfo reports platform id 1 and at least one name
            // is listed.
            if (OsInfo.getPlatformId() == 1 && getNamesArray().length > 0)
                addReferencedNames(names);
            Iterator entryIterator = names.iterator();
            try
            {
                while (entryIterator.hasNext())
                {
                    KeyValuePair<String, String> p = (KeyValuePair<String, String>) entryIterator.next();
                    sources.addItem(new NamedSource(p.getKey()));
                }
            }
            finally
            {
                if (TypeChecker.isInstanceOf(entryIterator, IDisposable.class))
                    ((IDisposable)entryIterator).dispose();
            }
        }
    }

    /**
     * Recurses into subdirectories when expandRefs is true. A RuntimeException while listing ends
     * the walk of that directory but keeps the paths already added. Each subdirectory has its own
     * catch, so one failing subdirectory leaves its siblings unaffected, and errors from
     * onNameAdded are ignored per file.
     */
    private void addGlyphNames(String name, boolean expandRefs, IGenericDictionary<String, String> glyphs)
    {
        try
        {
            for (String glyph : DirectoryUtil.getFiles(name))
            {
                glyphs.set_Item(glyph, glyph);
                try
                {
                    onNameAdded(glyph);
                }
                catch (RuntimeException ignored)
                {
                }
            }

            if (expandRefs)
            {
                for (String name_ : DirectoryUtil.getDirectories(name))
                    addGlyphNames(name_, expandRefs, glyphs);
            }
        }
        catch (RuntimeException ignored)
        {
        }
    }

    /**
     * Data starting with ASCII "OTTO" is converted to TrueType by OpenTypeConverter first. onFontData and the cache
     * receive the converted bytes.
     */
    private void buildFonts(IGenericCollection<FontSource> sources)
    {
        if (getRawFonts() != null)
        {
            Iterator fontIterator = getRawFonts().iterator();
            try
            {
                while (fontIterator.hasNext())
                {
                    byte[] data = (byte[]) fontIterator.next();
                    if (!"OTTO".equals(Encoding.getAscii().getString(data, 0, 4)))
                    {
                        onFontData(data);
                        sources.addItem(new MemoryFontSource(data));
                    }
                    else
                    {
                        byte[] data2 = OpenTypeConverter.convert(data);
                        onFontData(data2);
                        sources.addItem(new MemoryFontSource(data2));
                    }
                }
            }
            finally
            {
                if (TypeChecker.isInstanceOf(fontIterator, IDisposable.class))
                    ((IDisposable)fontIterator).dispose();
            }
        }
    }

    /**
     * Clears the current cache but keeps the object, so getCharMap returns it without rebuilding.
     * Before the first build this does nothing.
     */
    public final void releaseCharMap()
    {
        FontCache cache = charMap;
        if (cache != null)
            cache.clearCache();
    }

    abstract void addReferencedNames(IGenericDictionary<String, String> gns);

    public abstract FontFace getFace(int memoryID);

    /**
     * Reads the volatile field once and builds under the lock only when it is null. It returns the
     * local copy, so the result is the cache that was read or built here.
     */
    public final FontCache getCharMap()
    {
        FontCache cache = charMap;
        if (cache == null)
        {
            synchronized (lock)
            {
                ensureCharMap();
                cache = charMap;
            }
        }
        return cache;
    }

    protected final List<String> getNames()
    {
        return names;
    }

    protected final void setNames(List<String> value)
    {
        names = value;
    }

    /**
     * Takes effect at the next build of the cache.
     */
    public final void setExpandReferences(boolean value)
    {
        expandReferences = value;
    }

    protected final List<byte[]> getRawFonts()
    {
        return rawFonts;
    }

    protected final void setRawFonts(List<byte[]> value)
    {
        rawFonts = value;
    }

    /**
     * Returns a copy of the names, or an empty array when names is null.
     */
    public final String[] getNamesArray()
    {
        return names == null ? new String[0] : names.toArray(new String[0]);
    }

    public final boolean isExpandReferences()
    {
        return expandReferences;
    }

    public abstract FontFace lookupFace(String familyName, int style);

    protected void onFontData(byte[] fontData)
    {
    }

    public abstract FontEntry[] getFaces();

    protected void onNameAdded(String name)
    {
    }

    /**
     * The field is checked again inside the lock so that only one thread builds the cache. It is
     * assigned only after both builders have filled the sources.
     */
    protected final void ensureCharMap()
    {
        if (charMap == null)
        {
            synchronized (lock)
            {
                if (charMap == null)
                {
                    List<FontSource> sources = new List<FontSource>();
                    buildCharMap(sources);
                    buildFonts(sources);
                    charMap = new FontCache(sources.toArray(new FontSource[0]));
                }
            }
        }
    }

    /**
     * The next getCharMap or ensureCharMap builds a new cache from the current names, fonts and
     * expandReferences setting.
     */
    protected void resetCharMap()
    {
        synchronized (lock)
        {
            charMap = null;
        }
    }

    public abstract FontFace openFace(String familyName, int style);
}
