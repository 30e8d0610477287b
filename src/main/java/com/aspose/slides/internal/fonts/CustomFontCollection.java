package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.drawing.DrawingFont;

/**
 * The fonts of the given folders and in-memory font files, looked up by family name and style.
 * Either array may be null.
 */
public class CustomFontCollection extends CharMapFontCollection
{
    public CustomFontCollection(String[] folders, byte[][] fonts)
    {
        super(folders, fonts);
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
