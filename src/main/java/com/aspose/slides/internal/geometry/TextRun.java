/*
 * Holds a run of text as a location, the text (stored as the base element's name) and a font size,
 * plus its own visibility flag.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;

public class TextRun extends BaseElement {
    private boolean visible2;
    private float fontSize;

    public TextRun() {
    }

    public TextRun(PointF2 location, String content, float fontSize) {
        super(location.copy(), content);
        this.fontSize = fontSize;
    }

    public final void setFontSize(float value) {
        fontSize = value;
    }

    public final void setVisible(boolean value) {
        visible2 = value;
    }

    public final boolean isVisible2() {
        return visible2;
    }

    public final float getFontSize() {
        return fontSize;
    }

    @Override
    public RectangleF toFinalNode() {
        // The bounds are a square whose side is the font size, e.g. size 12 at (5, 5) gives (5, 5,
        // 12, 12); the length of the text plays no part.
        return new RectangleF(getLocation().copy(), new SizeF(getFontSize(), getFontSize()));
    }

    /** The run's text (the content it was made with). */
    public final String getText() {
        return getName2();
    }

    public final void setText(String value) {
        setName2(value);
    }

    /** Where the run starts: its location. */
    public final PointF2 getPosition() {
        return getLocation();
    }

    /** The point the run starts at (its location). */
    public final PointF2 getStart() {
        return getLocation();
    }
}
