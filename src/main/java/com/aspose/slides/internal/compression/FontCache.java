/*
 * Resolves font descriptors and fonts to FontFamily objects from collections loaded on demand.
 * resolveFont first registers the descriptor's source. A named source loads that font file into a
 * collection keyed by its name, and an in-memory source adds its bytes to one shared fallback
 * collection. Lookups match family names with StringMatcher, searching the keyed collections
 * before the fallback one, unless a known source name narrows the search to one collection.
 * Disposal frees every collection once.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.internal.graphics.FontFamily;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.fonts.FontCollection;
import com.aspose.slides.internal.fonts.FontSource;
import com.aspose.slides.internal.fonts.MemoryFontSource;
import com.aspose.slides.internal.fonts.NamedSource;
import com.aspose.slides.internal.interop.PinnedBuffer;
import com.aspose.slides.internal.model.FontDescriptor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.StringMatcher;
import com.aspose.slides.ms.System.GC;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class FontCache implements IDisposable {
    private FontCollection fallbackFamily;
    private Dictionary<String, FontCollection> families;
    private boolean disposed = false;

    public FontCache() {
        families = new Dictionary<String, FontCollection>();
        fallbackFamily = new FontCollection();
        sourceIndex = new Dictionary<FontSource, Integer>();
    }

    @Override
    public final void dispose() {
        disposeCaches(true);
        GC.suppressFinalize(this);
    }

    public final FontFamily resolveFont(FontDescriptor descriptor) {
        FontSource source = descriptor.getLocation().getSource();
        registerSource(source);
        // The source is registered before the search so that fonts from a new source are already
        // loaded when they are looked up.
        return findFaceInFamily(descriptor.getFamilyName(), descriptor.getLocation().getSourceName());
    }

    /** The family of the font's name among the loaded collections, or null when none has it. */
    public final FontFamily findFamily(Font font) {
        return findFace(font.getFamilyName());
    }

    /**
     * Keyed collections are searched in the dictionary's value order and the first match wins; the
     * fallback collection is searched only when none matches.
     */
    private FontFamily findFace(String target) {
        Iterator iterator = families.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                FontCollection entry = (FontCollection) iterator.next();
                for (FontFamily face : entry.getFamilies()) {
                    if (StringMatcher.matches(face.getName(), target)) {
                        return face;
                    }
                }
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        for (FontFamily face : fallbackFamily.getFamilies()) {
            if (StringMatcher.matches(face.getName(), target)) {
                return face;
            }
        }
        return null;
    }

    private FontFamily findFaceInFamily(String target, String familyName) {
        // Without a known source collection every loaded collection is searched
        if (StringUtil.isNullOrEmpty(familyName) || families.containsKey(familyName) == false) {
            return findFace(target);
        }
        FontCollection fam = families.get_Item(familyName);
        for (FontFamily face : fam.getFamilies()) {
            if (StringMatcher.matches(face.getName(), target)) {
                return face;
            }
        }
        return null;
    }
    /**
     * Memory sources already loaded, each mapped to its load order, 0 for the first; named sources
     * are not recorded here.
     */
    private final Dictionary<FontSource, Integer> sourceIndex;

    private void registerSource(FontSource source) {
        if (sourceIndex.containsKey(source)) {
            return;
        }

        NamedSource named = TypeChecker.tryCast(source, NamedSource.class);
        if (named != null) {
            // A named source is tracked through families instead. A missing file is swallowed and
            // leaves no entry, so a later call with the same name tries the file again.
            if (families.containsKey(named.getName()) == false) {
                FontCollection fam = new FontCollection();
                try {
                    fam.addFontFile(named.getName());
                    families.addItem(named.getName(), fam);
                } catch (FileNotFoundException ex) {
                }
            }
            return;
        }

        MemoryFontSource buf = TypeChecker.tryCast(source, MemoryFontSource.class);
        if (buf != null) {
            loadFontData(buf);
            // Recording the source after loading keeps the same memory source from being added to
            // the fallback collection twice.
            sourceIndex.addItem(source, sourceIndex.size());
        }
    }

    private void loadFontData(MemoryFontSource source) {
        byte[] data = source.getData();
        // The array stays pinned only while the fallback collection reads it through its address,
        // and is freed in finally even if adding fails.
        PinnedBuffer reader = PinnedBuffer.pin(data);
        try {
            fallbackFamily.addMemoryFont(reader.getAddress(), data.length);
        } finally {
            reader.free();
        }
    }

    protected void disposeCaches(boolean disposing) {
        // The flag makes repeat calls do nothing, so each collection is disposed at most once.
        if (disposed) {
            return;
        }
        if (families != null) {
            Iterator iterator = families.getValues().iterator();
            try {
                while (iterator.hasNext()) {
                    ((FontCollection) iterator.next()).dispose();
                }
            } finally {
                if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            fallbackFamily.dispose();
        }
        disposed = true;
    }
}
