package com.aspose.slides;

import com.aspose.slides.internal.model.PointD;

/**
 * A point of ink drawing (such as the start and end points of InkRenderState), with double
 * coordinates.
 */
class CoordinatePoint extends PointD {
    CoordinatePoint(double x, double y) {
        super(x, y);
    }
}
