package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.FontFace;

/**
 * The design metrics of a font family per style (1 bold, 2 italic), in design units: ascent,
 * descent, em height and line spacing.
 */
public class FontMetrics {
    private final FontFace family;

    public FontMetrics(FontFace family) {
        if (family == null) {
            throw new ArgumentNullException("family");
        }
        this.family = family;
    }

    public String getFamilyName() {
        return family.getName();
    }

    public int ascent(int style) {
        return family.getCellAscent(style);
    }

    public int descent(int style) {
        return family.getCellDescent(style);
    }

    public int emHeight(int style) {
        return family.getEmHeight(style);
    }

    public int lineSpacing(int style) {
        return family.getLineSpacing(style);
    }
}
