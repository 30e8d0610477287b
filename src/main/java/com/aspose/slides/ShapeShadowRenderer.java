/*
 * Draws a marker for a chart series in a lightened, fully opaque copy of the series colour. It
 * draws a line top to bottom through the element's centre x, plus a line across its top edge when
 * mirrored or across its bottom edge otherwise. The owner supplies both the series colour and the
 * canvas.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;

class ShapeShadowRenderer extends ChartElement {
    /**
     * isMirrored selects the top edge rather than the bottom for the second line.
     */
    private boolean isMirrored;
    private ChartSeriesAdapter2 owner;

    ShapeShadowRenderer(boolean isMirrored, ChartSeriesAdapter2 owner) {
        this.isMirrored = isMirrored;
        this.owner = owner;
    }

    @Override
    protected void arrange(LayoutPoint p) {
        // Arrange only positions the element; its width and height stay as they were.
        setX(p.getX());
        setY(p.getY());
    }

    @Override
    protected void draw() {
        // A zero width or height draws nothing.
        if ((getWidth() == 0.0f) || (getHeight() == 0.0f)) {
            return;
        }

        ArgbColor shadowColor =
                ChartPaletteUtil.lighten(owner.getSeries().getColor().copy(), 0.25).copy();

        // Alpha is forced to 255 after lightening, so the colour is always opaque.
        ArgbColor.fromArgb(255, shadowColor.copy()).copyTo(shadowColor);

        LineFormatState pen = new LineFormatState(shadowColor.copy(), 0.1f);
        pen.setCapStyle((byte) 2);

        LineGeometry horizontal = new LineGeometry();
        try {
            // Despite its name, this line runs from top to bottom at half the width.
            horizontal.addLine(new PointF2(getX() + getWidth() / 2.0f,  getY()), new PointF2(getX() + getWidth() / 2.0f,  getY() + getHeight()));
            LineGeometry horizontalClone = horizontal.deepClone();
            // The canvas receives a deep clone, so the original geometry can be disposed in the
            // finally block.
            owner.getChart().getCanvas().drawPath(horizontalClone, pen, new ShapeRenderable(ArgbColor.EMPTY.copy()));
        } finally {
            horizontal.dispose();
        }

        LineGeometry vertical = new LineGeometry();
        try {
            PointF2 p1, p2;
            if (isMirrored) {
                p1 = new PointF2(getX(), getY());
                p2 = new PointF2(getX() + getWidth(), getY());
            } else {
                p1 = new PointF2(getX(),  getY() + getHeight());
                p2 = new PointF2(getX() + getWidth(), getY() + getHeight());
            }
            vertical.addLine(p1, p2);
            LineGeometry verticalClone = vertical.deepClone();
            owner.getChart().getCanvas().drawPath(verticalClone, pen, new ShapeRenderable(ArgbColor.EMPTY.copy()));
        } finally {
            vertical.dispose();
        }
    }
}
