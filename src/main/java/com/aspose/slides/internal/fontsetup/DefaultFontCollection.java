package com.aspose.slides.internal.fontsetup;

import com.aspose.slides.internal.fonts.FontCache;
import com.aspose.slides.internal.fonts.FontCollection;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontInfo;
import com.aspose.slides.internal.fonts.FontResolver;

import java.util.HashSet;
import java.util.Set;

/**
 * The fonts a renderer gets when nothing else is set up: the font files known to a font cache,
 * and, for a family the cache lacks, the faces the font resolver finds.
 */
public class DefaultFontCollection extends FontCollection
{
    private final FontResolver resolver;
    private FontCache cache;
    private final Set<String> addedPaths = new HashSet<String>();

    public DefaultFontCollection(FontResolver resolver)
    {
        this.resolver = resolver;
    }

    /**
     * Takes the fonts of the cache: each font file it lists is added once; fonts held only in
     * memory stay with the cache and are found through findFace.
     */
    public final void setCache(FontCache value)
    {
        this.cache = value;
        if (value == null)
        {
            return;
        }
        for (FontInfo info : value.getFontInfos())
        {
            String path = info.getPath();
            if (path != null && addedPaths.add(path))
            {
                addFontFile(path);
            }
        }
    }

    public final FontCache getCache()
    {
        return cache;
    }

    /** The face of a family and style (1 bold, 2 italic): from the cache first, else the resolver. */
    public final FontFace findFace(String familyName, int style)
    {
        FontFace face = cache == null ? null : cache.findByName(familyName, style, false);
        if (face == null && resolver != null)
        {
            face = resolver.findFace(familyName, style);
        }
        return face;
    }
}
