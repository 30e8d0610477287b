package com.aspose.slides.internal.graphics;

/**
 * The font chart text (axis labels, data labels) is measured and drawn with; sizes are in
 * points (see {@link Font}).
 */
public class TextStyle extends Font
{
    public TextStyle(FontFace family, float emSize, int style)
    {
        super(family, emSize, style, 3);
    }

    public TextStyle(String familyName, float emSize, int style)
    {
        super(familyName, emSize, style, 3);
    }
}
