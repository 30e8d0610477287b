package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.fontsupport.SystemFontFolders;

/**
 * Finds a face for a family that may be missing: the family, then the given fallback family,
 * then any face of the style, then the system cache, then any face at all.
 */
public final class FallbackFontProvider extends CustomFontCollection
{
    private static final FallbackFontProvider INSTANCE = new FallbackFontProvider();

    private FallbackFontProvider()
    {
        super(SystemFontFolders.getInstance().getFolderPaths(), null);
    }

    public static FallbackFontProvider getInstance()
    {
        return INSTANCE;
    }

    /** Never null: throws when no font at all can be found. */
    public final FontFace findFallbackFace(String familyName, int style, String fallbackFamilyName)
    {
        FontFace face = getCharMap().findByName(familyName, style, false);
        if (face == null && fallbackFamilyName != null && fallbackFamilyName.trim().length() > 0)
        {
            face = getCharMap().findByName(fallbackFamilyName, style, false);
        }
        if (face == null)
        {
            face = getCharMap().findByStyle(style);
        }
        if (face == null)
        {
            face = SystemFontCache.getInstance().findFace(familyName, style);
        }
        if (face == null)
        {
            face = getCharMap().getFallbackFace();
        }
        if (face == null)
        {
            face = SystemFontCache.getInstance().getCharMap().getFallbackFace();
        }
        if (face == null)
        {
            throw new InvalidOperationException("Cannot find any fonts installed on the system.");
        }
        return face;
    }
}
