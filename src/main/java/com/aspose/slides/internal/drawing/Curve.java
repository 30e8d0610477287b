package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;

/** The area a transition blend runs over: an origin and a size (empty by default). */
public class Curve {
    private final PointF origin;
    private final SizeF size;

    public Curve() {
        this(new PointF(), new SizeF());
    }

    public Curve(PointF origin, SizeF size) {
        this.origin = new PointF(origin.getX(), origin.getY());
        this.size = new SizeF(size.getWidth(), size.getHeight());
    }

    public RectangleF toRectangle() {
        return new RectangleF(origin.getX(), origin.getY(), size.getWidth(), size.getHeight());
    }
}
