package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.IGenericDictionary;

/**
 * Fonts of given folders and in-memory font files whose lookups all go straight to the char map:
 * exact family names only, and no further fonts referred to.
 */
public abstract class CharMapFontCollection extends FontFileBase
{
    protected CharMapFontCollection(String[] folders, byte[][] fonts)
    {
        super(folders, fonts);
    }

    @Override
    void addReferencedNames(IGenericDictionary<String, String> names)
    {
    }

    @Override
    public FontFace getFace(int style)
    {
        return getCharMap().findByStyle(style);
    }

    @Override
    public FontFace lookupFace(String familyName, int style)
    {
        return getCharMap().findByName(familyName, style, true);
    }

    @Override
    public FaceEntry[] getFaces()
    {
        return getCharMap().getAllFaces();
    }

    @Override
    public FontFace openFace(String familyName, int style)
    {
        return getCharMap().openByName(familyName, style, true);
    }

    @Override
    public FontFace findFace(String familyName, int style)
    {
        return getCharMap().findByName(familyName, style, true);
    }
}
