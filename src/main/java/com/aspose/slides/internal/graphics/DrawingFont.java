package com.aspose.slides.internal.graphics;

/**
 * The font a resolved text run is drawn with (see {@link Font}).
 */
public class DrawingFont extends Font
{
    public DrawingFont(String familyName, float emSize, int style, int unit)
    {
        super(familyName, emSize, style, unit);
    }

    public DrawingFont(FontFace family, float emSize, int style, int unit)
    {
        super(family, emSize, style, unit);
    }
}
