package com.aspose.slides.internal.styling;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.RectangleConverter;

/**
 * A linear gradient fill from a start point in the start colour to an end point in the end
 * colour. Its bounds are the rectangle with the two points as opposite corners.
 */
public class ImageFill extends Canvas2 {
    private final PointF2 start;
    private final PointF2 end;
    private final ArgbColor[] brushes;

    public ImageFill(PointF2 start, PointF2 end, int startArgb, int endArgb) {
        this.start = start;
        this.end = end;
        this.brushes = new ArgbColor[] {ArgbColor.fromArgb(startArgb), ArgbColor.fromArgb(endArgb)};
    }

    public PointF2 getStart() {
        return start;
    }

    public PointF2 getEnd() {
        return end;
    }

    /** The start and end colours. */
    public ArgbColor[] getBrushes() {
        return brushes.clone();
    }

    /** The smallest whole-unit rectangle holding both points. */
    public RectangleConverter getBounds() {
        int left = (int) Math.floor(Math.min(start.getX(), end.getX()));
        int top = (int) Math.floor(Math.min(start.getY(), end.getY()));
        int right = (int) Math.ceil(Math.max(start.getX(), end.getX()));
        int bottom = (int) Math.ceil(Math.max(start.getY(), end.getY()));
        return new RectangleConverter(left, top, right - left, bottom - top);
    }

    @Override
    public Object deepClone() {
        return copy();
    }
}
