package com.aspose.slides.internal.graphics;

/**
 * A font given by family name and size in points, regular style (see {@link Font}).
 */
public class FontSpec extends Font
{
    public FontSpec(String familyName, float emSize)
    {
        super(familyName, emSize);
    }
}
