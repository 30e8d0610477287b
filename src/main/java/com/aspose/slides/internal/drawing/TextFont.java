package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.graphics.FontFace;
import com.aspose.slides.internal.graphics.FontInfo;

/**
 * The font a text run is drawn with: a family, a size in points and a style, with the family's
 * design metrics per style.
 */
public class TextFont extends FontInfo {
    public TextFont(FontFace family, float size, int style) {
        super(family, size, style, 3, null);
    }

    public TextFont(String familyName, float size, int style) {
        this(resolve(familyName), size, style);
    }

    /** The font with the same family and style at another size. */
    public TextFont withSize(float size) {
        return new TextFont(getFamily(), size, getStyle());
    }

    /** The distance from one baseline to the next in design units of the style. */
    public int getGlyphAdvance(int style) {
        return getFamily().getLineSpacing(style);
    }

    /** The em square of the style in design units. */
    public int getEmSize(int style) {
        return getFamily().getEmHeight(style);
    }
}
