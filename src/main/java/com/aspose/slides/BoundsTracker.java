/*
 * Holds the position and size of a shape element's bounds, read through an image data reader, and
 * shifts points by that position. Both stay zero until measure runs.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.BoundsReader;
import com.aspose.slides.internal.drawing.ShapeElement;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.io.ImageDataReader;

class BoundsTracker {
    private PointF offset = new PointF(0, 0);
    private FrameSize size = new FrameSize(0, 0);
    private ImageDataReader context;

    public BoundsTracker(ImageDataReader context) {
        this.context = context;
    }

    /**
     * Returns a new point: offset (10, 5) and point (2, 3) give (12, 8).
     */
    final PointF add(PointF point) {
        return new PointF(offset.getX() +
                point.getX(),
                offset.getY() +
                        point.getY());
    }

    final void measure(ShapeElement node) {
        BoundsReader bounds = new BoundsReader();

        bounds.read(context, node);

        offset = new PointF(bounds.getX(),
                bounds.getY());
        size = new FrameSize(bounds.getWidth(),
                bounds.getHeight());
    }
}
