package com.aspose.slides.internal.fontobfuscation;

/// Font entry.
public class FontEntry
{
    /**
        Font index in metafile.
    */
    private int index;
    public final int getIndex()
    {
        return index;
    }
    private String style;
    /**
        Font style.
    */
    public final String getStyle()
    {
        return style;
    }
    private String family;
    /**
        Font family.
    */
    public final String getFamily()
    {
        return family;
    }
    /**
        Ctor.
        
        @param index Font index in metafile.
        @param family Font family.
        @param style FontEntry style.
    */
    public FontEntry(int index, String family, String style)
    {
        this.index = index;
        this.family = family;
        this.style = style;
    }
}
