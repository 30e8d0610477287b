package com.aspose.slides.internal.fonts;

/**
 * A family name known to a font collection, with the file it was found in (null for fonts held
 * in memory).
 */
public class FontNameEntry
{
    private final String name;
    private final String path;

    public FontNameEntry(String name, String path)
    {
        this.name = name;
        this.path = path;
    }

    public final String getName()
    {
        return name;
    }

    public final String getPath()
    {
        return path;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
