package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * A connection site of a shape geometry (a cxnLst entry): a position and the angle at which a
 * connector leaves it, all three as encoded operands.
 */
class GeometryPoint {
    private final ConnectionSite position;
    private final long angle;

    GeometryPoint(long x, long y, long angle) {
        this.position = new ConnectionSite(x, y);
        this.angle = angle;
    }

    GeometryPoint(String x, String y, String angle, Dictionary<String, Integer> guideMap, List<GeometryGuide> guides) {
        this(Geometry2DPPTXUnsupportedProps.evaluateCoordinate(x, guideMap, guides),
                Geometry2DPPTXUnsupportedProps.evaluateCoordinate(y, guideMap, guides),
                Geometry2DPPTXUnsupportedProps.evaluateCoordinate(angle, guideMap, guides));
    }

    final ConnectionSite getPosition() {
        return position;
    }

    final long getAngle() {
        return angle;
    }
}
