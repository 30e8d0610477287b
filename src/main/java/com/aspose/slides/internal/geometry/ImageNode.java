package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;

/** Encoded image bytes placed at an origin with a size, as geometry of a segment. */
public class ImageNode extends PathGeometry {
    public ImageNode(PointF2 origin, SizeF size, byte[] image) {
        super(origin, size, image);
    }
}
