/*
 * Receives drawing operations as callbacks: path building and stroking, text, rectangles, arcs,
 * chords, polygons, bitmaps, clipping, object selection and state restore. Most methods are
 * abstract, so each subclass must implement them. The seven concrete methods do nothing by default
 * and need overriding only when a subclass wants those notifications.
 */
package com.aspose.slides.internal.metafile;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing.Color;

public abstract class WmfRecordVisitor {

    public void begin() {
    }


    public abstract void beginPath();

    public abstract void strokePath();

    public abstract void endPath();

    public abstract void closePath();

    public abstract void selectObjectRecord(int index);

    public abstract void drawBitmap(RegionRecord region, Pen pen, com.aspose.slides.internal.drawing.Brush brush);

    public abstract void moveTo(PointF2 p);

    public abstract void setMapModeRecord(PointF2 origin, Color mode);

    public abstract void drawText(PointF2 p, String text);

    public abstract void drawTextWithSpacing(PointF2 start, String text, short[] distances);


    public abstract void setClipRect(RectangleF rect);

    public abstract void drawRectangle(RectangleF rect, PointF2 cornerRadius0, PointF2 cornerRadius1);

    public abstract void drawDibBitmap(RectangleF bitsSrcRect, RectangleF bitmapFrame, AffineMatrix dstTransform, Color bitmapBrushModifier, int imageCount, byte[] bits);

    public abstract void drawBitmapBits(RectangleF bounds, RectangleF source, byte[] bits);

    public abstract void drawPolyline(RectangleF bounds, SizeF size);

    public abstract void setClipping(boolean enabled);

    /**
     * Outlines and fills of polygons come through separate methods, here and in the poly-polygon
     * pair, so a subclass must handle both forms.
     */
    public abstract void drawPolygon(PointF2[] points);

    public abstract void drawPolyPolygon(PointF2[][] points);

    public void onStart() {
    }

    public abstract void restoreState();

    /**
     * Saving has an empty default while restoreDc is abstract, so a subclass that ignores saves
     * must still handle restores.
     */
    public void onSaveDc(int count) {
    }

    public abstract void fillRect(RectangleF rect);

    public abstract void drawChord(RectangleF boundBox, PointF2 startPoint, PointF2 endPoint);

    public abstract void drawPolyLineTo(PointF2[] matrix);

    public void onEnd() {
    }

    public abstract void restoreDc(int state);

    public abstract void frameRect(RectangleF rect);

    public abstract void drawArcRect(RectangleF bounds, PointF2 startPoint, PointF2 endPoint);

    public abstract void drawPolygonFill(PointF2[] points);

    public abstract void drawPolyPolygonFill(PointF2[][] points);

    public abstract void fillRectBrush(RectangleF rect);

    public void onEndFrame() {
    }

    public abstract void selectFont();

    /**
     * onRect and onClipRect receive a rectangle but default to nothing, unlike fillRect, frameRect
     * and setClipRect, which every subclass must implement.
     */
    public void onRect(RectangleF rect) {
    }

    public abstract void setPolygonFill();

    public void onClipRect(RectangleF rect) {
    }
}
