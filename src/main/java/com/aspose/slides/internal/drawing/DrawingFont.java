package com.aspose.slides.internal.drawing;

import android.graphics.Typeface;
import com.aspose.slides.exceptions.ArgumentException;

/**
 * A system font of a family, an em size (points) and a style (1 bold, 2 italic, 4 underline,
 * 8 strikeout). A family name that is not installed resolves to the default family.
 */
public class DrawingFont implements com.aspose.slides.internal.graphics.FontInstance {
    private final FontFamilyInfo family;
    private final float size;
    private final int style;

    public DrawingFont(String familyName, float size) {
        this(resolve(familyName), size, 0);
    }

    public DrawingFont(FontFamilyInfo family, float size, int style) {
        if (!(size > 0) || Float.isInfinite(size)) {
            throw new ArgumentException("Value of '" + size + "' is not valid for 'emSize'.");
        }
        if (!family.isStyleAvailable(style)) {
            throw new ArgumentException("Font '" + family.getName() + "' does not support style '" + style + "'.");
        }
        this.family = family;
        this.size = size;
        this.style = style;
    }

    /** Throws an ArgumentException when the (resolved) family lacks the style. */
    public static DrawingFont create(String familyName, float size, int style) {
        return new DrawingFont(resolve(familyName), size, style);
    }

    public static DrawingFont fromFamily(FontFamilyInfo family, float size, int style) {
        return new DrawingFont(family, size, style);
    }

    private static FontFamilyInfo resolve(String familyName) {
        return FontFamilyInfo.isInstalled(familyName) ? new FontFamilyInfo(familyName)
                : DrawingEnvironment.getInstance().getDefaultFamily();
    }

    /** The name of the resolved family. */
    public String getName() {
        return family.getName();
    }

    public FontFamilyInfo getFamily() {
        return family;
    }

    public float getSize() {
        return size;
    }

    public int getStyle() {
        return style;
    }

    public boolean isBold() {
        return (style & 1) != 0;
    }

    public boolean isItalic() {
        return (style & 2) != 0;
    }

    public boolean isUnderline() {
        return (style & 4) != 0;
    }

    public boolean isStrikeout() {
        return (style & 8) != 0;
    }

    public Typeface getTypeface() {
        return family.getTypeface(style);
    }

    /** The family as a font face with design metrics; the default family when it has none. */
    public com.aspose.slides.internal.graphics.FontFace getFace() {
        try {
            return new com.aspose.slides.internal.graphics.FontFamily(family.getName());
        } catch (ArgumentException e) {
            return com.aspose.slides.internal.graphics.FontFamily.getDefaultFamily();
        }
    }

    /** 700 for a bold style, 400 otherwise. */
    public int getWeight() {
        return isBold() ? 700 : 400;
    }

    public byte getFamilyId() {
        return family.getFamilyId();
    }

    public FontMetrics getMetrics() {
        return new FontMetrics(getFace());
    }
}
