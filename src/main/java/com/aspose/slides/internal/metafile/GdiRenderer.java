package com.aspose.slides.internal.metafile;

import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;

/**
 * The drawing calls of a metafile player, named after the GDI functions of the records, passed on
 * to the matching hooks of a record visitor.
 */
public final class GdiRenderer {
    private final WmfRecordVisitor visitor;

    public GdiRenderer(WmfRecordVisitor visitor) {
        if (visitor == null) {
            throw new IllegalArgumentException("visitor");
        }
        this.visitor = visitor;
    }

    public WmfRecordVisitor getVisitor() {
        return visitor;
    }

    /** A line from the current position to p (the visitor reads the position from its context). */
    public void lineTo(PointF2 p) {
        visitor.moveTo(p);
    }

    public void drawRectangle(RectangleF rect) {
        visitor.setClipRect(rect);
    }

    public void drawEllipse(RectangleF rect) {
        visitor.fillRectBrush(rect);
    }

    public void drawRoundRect(RectangleF rect, SizeF corner) {
        visitor.drawPolyline(rect, corner);
    }

    /** ARC stores its end point before its start point; the arc runs from start to end. */
    public void drawArc(RectangleF rect, PointF2 end, PointF2 start) {
        visitor.drawRectangle(rect, start, end);
    }

    public void drawPie(RectangleF rect, PointF2 start, PointF2 end) {
        visitor.drawArcRect(rect, start, end);
    }

    public void drawChord(RectangleF rect, PointF2 start, PointF2 end) {
        visitor.drawChord(rect, start, end);
    }

    /** An open figure: stroked, not filled. */
    public void drawPolyline(PointF2[] points) {
        visitor.drawPolygon(points);
    }

    /** A closed figure: filled and stroked. */
    public void drawPolygon(PointF2[] points) {
        visitor.drawPolyLineTo(points);
    }

    public void drawPolyPolygon(PointF2[][] polygons) {
        visitor.drawPolyPolygonFill(polygons);
    }

    /** Fills with the background colour (an opaque EXTTEXTOUT rectangle). */
    public void fillBackground(RectangleF rect) {
        visitor.fillRect(rect);
    }

    /** Fills with the selected brush and draws no outline. */
    public void patBlt(RectangleF rect) {
        visitor.frameRect(rect);
    }

    public void setPixel(PointF2 p, Brush color) {
        visitor.setMapModeRecord(p, com.aspose.slides.internal.drawing.Color.fromArgb(color.toArgb()));
    }

    public void drawRegion(RegionRecord region, Pen pen, com.aspose.slides.internal.drawing.Brush brush) {
        visitor.drawBitmap(region, pen, brush);
    }

    public void drawText(PointF2 p, String text) {
        visitor.drawText(p, text);
    }

    /** advance may be null, then the glyphs keep their own widths. */
    public void drawExtText(PointF2 p, String text, short[] advance) {
        if (advance == null) {
            visitor.drawText(p, text);
        } else {
            visitor.drawTextWithSpacing(p, text, advance);
        }
    }

    /** src is the part of the bitmap drawn, dst the logical rectangle it is drawn into. */
    public void drawImage(RectangleF src, RectangleF dst, byte[] bmp) {
        visitor.drawBitmapBits(src, dst, bmp);
    }

    public void begin() {
        visitor.begin();
    }

    /** Closes what was drawn so far under the current clip. */
    public void clipChanging() {
        visitor.onEnd();
    }

    public void saveDc(int depth) {
        visitor.onStart();
        visitor.onSaveDc(depth);
    }

    public void restoreDc() {
        visitor.onEndFrame();
    }

    public void end() {
        visitor.onEnd();
    }
}
