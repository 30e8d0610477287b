package com.aspose.slides.internal.fonts;

/**
 * A font family known to a font cache, with the file it comes from (null for fonts held in
 * memory).
 */
public class FontInfo
{
    private final String familyName;
    private final String path;

    public FontInfo(String familyName, String path)
    {
        this.familyName = familyName;
        this.path = path;
    }

    public final String getFamilyName()
    {
        return familyName;
    }

    public final String getPath()
    {
        return path;
    }
}
