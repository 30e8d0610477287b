/*
 * A drawing surface that collects text instead of painting it. Each drawText call turns a string
 * into an outline path and records it, with its box and parameters, in three parallel lists at the
 * same position. Image, line, quad and path drawing throw NotImplementedException, drawRect does
 * nothing, and getBounds returns a new empty rectangle.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging.ImageOptions;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.FontFace;
import com.aspose.slides.internal.graphics.FontInfo;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.TextOutline;
import com.aspose.slides.internal.styles.StyleMapper;

class TextLayout extends SizedElement {

    // The unit the text is laid out in: points (a 12 pt font is 12 units high).
    private static final int PAGE_UNIT = 3;

    /**
     * Starts with a new AffineMatrix as the state and three empty lists.
     */
    public TextLayout(int width, int height, float dpiX, float dpiY) {
        super(width, height, dpiX, dpiY);
        this.applyState(new AffineMatrix());
        this.fragments = new List();
        this.lines = new List();
        this.params = new List();
    }

    @Override
    public void drawImage(IPPImage image, RectangleF destination, RectangleF source, ImageOptions options) {
        throw new NotImplementedException();
    }

    @Override
    void drawRect(RectangleF rect) {
    }

    @Override
    public void drawLine(ImageSource source, int x, int y) {
        throw new NotImplementedException();
    }

    @Override
    public void drawQuad(ImageSource source, int x, int y, int width, int height) {
        throw new NotImplementedException();
    }

    @Override
    public void renderPath(LineGeometry path, LineFormatState lineState, ShapeRenderable renderable) {
        throw new NotImplementedException();
    }

    /**
     * Example: with a cell ascent of 1638 per 2048 em units and a 12-point font, ascent is 9.6. An
     * escapement of 30 adds 3.6, so the box moves up by 13.2 and the text is drawn at 12 × 0.66 =
     * 7.92. The caller's bounds object is changed in place.
     */
    @Override
    public void drawText(String text, RectangleF bounds, TextParam param) {
        FontInfo font = param.getFontInfo();
        int style = font.getStyle();
        FontFace face = font.getFamily();
        float fontSize = param.getFontSize();
        float ascent = (float) face.getCellAscent(style) / face.getEmHeight(style) * font.getSize(PAGE_UNIT);
        // Move the box up to the baseline, shifted by the escapement percentage
        bounds.setY(bounds.getY() - (ascent + param.getEscapement() * fontSize / 100.0F));
        // Any nonzero escapement, positive or negative, shrinks the drawn size to 66 percent.
        float size = param.getEscapement() != 0 ? fontSize * 0.66F : fontSize;
        LineGeometry path = new LineGeometry();
        TextOutline.addString(path, text, font.getFamily(), style, size, bounds.getLocation().copy());
        // With a primary style, the path gets a brush mapped from it, and the bounds are rewritten
        // through the style's forBounds(...).applyTo before being stored.
        if (this.primaryStyle != null) {
            path.setBrush(StyleMapper.map(this.primaryStyle));
            this.primaryStyle.forBounds(bounds.copy()).applyTo(bounds);
        }

        // The three lists stay aligned: the i-th fragment, box and parameter all come from the
        // same call.
        this.fragments.addItem(path);
        // A copy is stored, so later changes the caller makes to bounds do not alter the recorded
        // box.
        this.lines.addItem(bounds.copy());
        this.params.addItem(param);
    }

    /** Makes matrix the transform the text is laid out with. */
    public final void setMatrix(AffineMatrix matrix) {
        this.applyState(matrix);
    }

    public final List<LineGeometry> getFragments() {
        return this.fragments;
    }

    private List<LineGeometry> fragments;

    public final List<RectangleF> getLines() {
        return this.lines;
    }

    private List<RectangleF> lines;

    /**
     * Each call returns a fresh empty rectangle, whatever text has been collected.
     */
    @Override
    RectangleF getBounds() {
        return new RectangleF();
    }

    public final List<TextParam> getParams() {
        return this.params;
    }

    private List<TextParam> params;
}
