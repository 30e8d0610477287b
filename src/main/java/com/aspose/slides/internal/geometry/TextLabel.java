/*
 * Describes a block of text lines with a font and works out the rectangle it occupies. toFinalNode
 * uses an explicitly stored size when one was set through getSizeInto, and otherwise measures each
 * line with the font. The constructor shifts the location left by 1.75, and the measured width is
 * padded by 3.5, twice that shift.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.drawing.Font;

public class TextLabel extends BaseElement {
    /**
     * Shared by every label until setFont replaces it.
     */
    private static final Font defaultFont = FontManager.getInstance().createFont("Times New Roman", 12.0F,
            0);

    private Font font;
    private int lineCount;
    /**
     * Final but mutable: getSizeInto overwrites its contents in place, and an empty value means no
     * explicit size.
     */
    private final SizeF textSize;
    private List<String> lines;

    public TextLabel() {
        font = defaultFont;
        textSize = SizeF.EMPTY.copy();
    }

    public TextLabel(PointF2 position, String text, List<String> lines, int lineCount) {
        super(new PointF2(position.getX() - 1.75F, position.getY()), text);
        font = defaultFont;
        textSize = SizeF.EMPTY.copy();
        this.lines = lines;
        this.lineCount = lineCount;
    }

    public final Font getFont() {
        return this.font;
    }

    public final int getLineCount() {
        return this.lineCount;
    }

    public final List<String> getLines() {
        return this.lines;
    }

    public final SizeF getTextSize() {
        return this.textSize;
    }

    public final void setFont(Font value) {
        this.font = value;
    }

    public final void setLineCount(int value)        {
        this.lineCount = value;
    }

    public final void setLines(List<String> value)                     {
        this.lines = value;
    }

    @Override
    public RectangleF toFinalNode() {
        return !this.textSize.isEmpty()
                ? new RectangleF(this.getContainer().copy(), this.textSize.copy())
                : this.computeSize();
    }

    public final void getSizeInto(SizeF value)                {
        // Copies value into textSize, and a non-empty value makes toFinalNode return it rather
        // than measure.
        value.copyTo(this.textSize);
    }

    private RectangleF computeSize() {
        // Both start at the font size, so the result is never smaller than that. lines must be set
        // first, since the loop reads this.lines and the no-argument constructor leaves it null.
        float width = this.font.getSize();
        float height = this.font.getSize();

        for (int i = 0; i < this.lines.size(); ++i) {
            String s = this.lines.get_Item(i);
            SizeF ts = (this.font.measureString(s)).copy();
            if (ts.getWidth() > width) {
                width = ts.getWidth();
            }

            if (ts.getHeight() > height) {
                height = ts.getHeight();
            }
        }

        // Example: font size 12 and lines measuring 40×14 and 25×10 give 43.5×14.
        return new RectangleF(this.getContainer().copy(), new SizeF(width + 3.5F, height));
    }


    /** The point the label is drawn from: its location (already shifted for the padding). */
    public final PointF2 getOrigin() {
        return getLocation();
    }
}
