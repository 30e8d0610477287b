/*
 * A text element whose bounds are its container point plus a stored size, and whose displayed
 * string is either its text or a fallback string. The constructor shifts the point and widens the
 * size; setPosition and copyPositionTo copy a new size into the same object, and toFinalNode
 * builds fresh bounds from copies on each call.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.text.TextAlignment;
import com.aspose.slides.ms.System.StringUtil;

public class FormattedText extends BaseElement {
    /**
     * Created once when the class loads and shared by every instance until setFont replaces it.
     */
    private static final Font DEFAULT_FONT = FontManager.getInstance().createFont("Times New Roman", 12f, 0);

    private String text = StringUtil.EMPTY;

    private String fallbackText = StringUtil.EMPTY;

    /**
     * Holds a width and height, not a point; getPosition returns this object itself, so changes
     * made to it alter the bounds.
     */
    private SizeF position = SizeF.ZERO.copy();

    private int count = 0;
    private TextAlignment alignment = TextAlignment.DEFAULT;
    private Font font = DEFAULT_FONT;
    private boolean wrapped = false;

    private float spacing = 0f;
    private boolean useFallback;

    public FormattedText() {
    }

    public FormattedText(PointF2 container, String initialText, SizeF size, boolean useFallback) {
        // The origin moves left by 1.75 and the first size value grows by 3.5, twice that shift.
        // For example, container (10, 5) with size (20, 8) gives origin (8.25, 5) and position
        // (23.5, 8).
        super(new PointF2(container.getX() - 1.75f, container.getY()), initialText);
        this.position = new SizeF(size.getWidth() + 3.5f, size.getHeight());
        // useFallback is set only here; the no-argument constructor leaves it false, so
        // getDisplayText then returns text.
        this.useFallback = useFallback;
    }

    public final void setPosition(SizeF value) {
        value.copyTo(this.position);
    }

    public final void setFont(Font font) {
        this.font = font;
    }

    public final void setText(String value) {
        this.text = value;
    }

    public final boolean isUseFallback() {
        return useFallback;
    }

    public final Font getFont() {
        return font;
    }

    public final String getText() {
        return this.text;
    }

    public final SizeF getPosition() {
        return this.position;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public RectangleF toFinalNode() {
        // Copies keep the returned rectangle apart from the stored point and size.
        return new RectangleF(getContainer().copy(), getPosition().copy());
    }

    public final TextAlignment getAlignment() {
        return alignment;
    }

    public final String getDisplayText() {
        if (useFallback) {
            return fallbackText;
        } else {
            return text;
        }
    }

    public final float getSpacing() {
        return spacing;
    }

    public final boolean isWrapped() {
        return wrapped;
    }

    /** Takes over a copy of value as the size; same as setPosition. */
    public final void copyPositionTo(SizeF value) {
        setPosition(value);
    }
}
