package com.aspose.slides.internal.fonts;

/**
 * A face listed by a font collection: where it comes from and the family it belongs to.
 */
public class FontEntry extends FontFileInfo
{
    private final String familyName;

    public FontEntry(String path, String fileName, byte[] panose, String familyName)
    {
        super(path, fileName, panose);
        this.familyName = familyName;
    }

    public final String getFamilyName()
    {
        return familyName;
    }
}
