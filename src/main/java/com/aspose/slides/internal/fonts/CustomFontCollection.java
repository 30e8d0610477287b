package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.internal.drawing.DrawingFont;

/**
 * The fonts of the given folders and in-memory font files, looked up by family name and style.
 * Either array may be null.
 */
public class CustomFontCollection extends FontFileBase
{
    public CustomFontCollection(String[] folders, byte[][] fonts)
    {
        super(folders, fonts);
    }

    /** A custom collection refers to no fonts beyond its own folders. */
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

    /** Only families this collection holds are loaded; other names give null. */
    @Override
    public DrawingFont loadFont(String familyName, float em, int style)
    {
        FontFace face = findFace(familyName, style);
        if (face == null)
        {
            return null;
        }
        try
        {
            return DrawingFont.create(face.getFamilyName(), em, style);
        }
        catch (RuntimeException e)
        {
            return null;
        }
    }
}
