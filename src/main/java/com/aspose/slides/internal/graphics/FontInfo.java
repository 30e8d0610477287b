package com.aspose.slides.internal.graphics;

import com.aspose.slides.exceptions.ArgumentException;

/**
 * A font for drawing text: a family, a size in a unit and a style (1 bold, 2 italic,
 * 4 underline, 8 strikeout). Units: 2 pixel, 3 point, 4 inch, 5 document (1/300 inch),
 * 6 millimetre; pixels are taken at 96 per inch.
 */
public class FontInfo
{
    private final FontFace family;
    private final float size;
    private final int style;
    private final int unit;
    private final String systemFontName;
    private final byte gdiCharSet;

    /**
     * A system font: the named family (or the default family when it is not installed) at a size
     * in points.
     */
    public FontInfo(String familyName, float emSize, String systemFontName)
    {
        this(resolve(familyName), emSize, 0, 3, systemFontName);
    }

    protected FontInfo(FontFace family, float size, int style, int unit, String systemFontName)
    {
        this(family, size, style, unit, systemFontName, (byte)1);
    }

    /**
     * @param gdiCharSet the Windows character set the font was asked for (1 is the default set)
     */
    protected FontInfo(FontFace family, float size, int style, int unit, String systemFontName, byte gdiCharSet)
    {
        if (family == null)
        {
            throw new ArgumentException("family");
        }
        if (!(size > 0) || Float.isInfinite(size))
        {
            throw new ArgumentException("Font size must be a positive finite number.");
        }
        this.family = family;
        this.size = size;
        this.style = style;
        this.unit = unit;
        this.systemFontName = systemFontName == null ? "" : systemFontName;
        this.gdiCharSet = gdiCharSet;
    }

    /** A font of the family at a size in points with the given style. */
    public static FontInfo create(FontFace family, float size, int style)
    {
        return new FontInfo(family, size, style, 3, null);
    }

    /** The installed family of the name, or the default family when it is not installed. */
    protected static FontFace resolve(String familyName)
    {
        try
        {
            return new FontFamily(familyName);
        }
        catch (ArgumentException e)
        {
            return FontFamily.getDefaultFamily();
        }
    }

    public FontFace getFamily()
    {
        return family;
    }

    public String getName()
    {
        return family.getName();
    }

    public int getStyle()
    {
        return style;
    }

    public boolean isBold()
    {
        return (style & 1) != 0;
    }

    public boolean isItalic()
    {
        return (style & 2) != 0;
    }

    /** The name of the family. */
    public String getFamilyName()
    {
        return family.getName();
    }

    /** The size converted to points. */
    public float getSizeInPoints()
    {
        return getSize(3);
    }

    /** The size in the font's own unit. */
    public float getSize()
    {
        return size;
    }

    public byte getGdiCharSet()
    {
        return gdiCharSet;
    }

    public int getUnit()
    {
        return unit;
    }

    /** The size converted to another unit. */
    public float getSize(int targetUnit)
    {
        return size * unitsPerInch(targetUnit) / unitsPerInch(unit);
    }

    /** The name of the system font this stands for, or empty. */
    public String getSystemFontName()
    {
        return systemFontName;
    }

    /**
     * Whether bold is asked for but the family has no bold face of the style, so bold has to be
     * simulated (for example by stroking the outline).
     */
    public boolean isFakeBold()
    {
        return isBold() && !family.isStyleAvailable(style & 3);
    }

    private static float unitsPerInch(int unit)
    {
        switch (unit)
        {
            case 3:
                return 72f;
            case 4:
                return 1f;
            case 5:
                return 300f;
            case 6:
                return 25.4f;
            case 0:
            case 1:
            case 2:
                return 96f;
            default:
                throw new ArgumentException("Unknown graphics unit " + unit + ".");
        }
    }

    @Override
    public String toString()
    {
        return "[FontInfo: Name=" + getName() + ", Size=" + size + ", Style=" + style + "]";
    }

    /** The family, whose design metrics (em height, ascent, descent) callers read. */
    public FontFace getFontFamily()
    {
        return family;
    }

    /**
     * The line spacing in pixels at 96 per inch: the size in pixels scaled by the family's line
     * spacing over its em height (what a text line of this font takes).
     */
    public float getHeight()
    {
        int face = style & 3;
        int em = family.getEmHeight(face);
        float px = getSize(2);
        return em <= 0 ? px : px * family.getLineSpacing(face) / em;
    }

    /** The line height of a label in this font; see {@link #getHeight()}. */
    public float getBounds()
    {
        return getHeight();
    }

    /** The extent a label line of this font spans across its baseline; see {@link #getHeight()}. */
    public float getSpan()
    {
        return getHeight();
    }

    /** The size in the font's own unit, from which tick lengths are measured. */
    public float getTextSize()
    {
        return size;
    }

    /** The size in the font's own unit; same as {@link #getTextSize()}. */
    public float getFontSize()
    {
        return size;
    }

    /** The size an axis label of this font has, in the font's own unit; see {@link #getTextSize()}. */
    public float getAxis()
    {
        return size;
    }
}
