package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * An adjust handle of a shape geometry (an ahLst entry), as encoded operands. For an XY handle the
 * A group is the x axis and the B group the y axis; for a polar handle A is the radius and B the
 * angle. Each group holds the adjust value the handle moves and its range; a group the handle
 * does not use holds Long.MAX_VALUE.
 */
class AdjustHandle {
    final boolean isPolar;
    final long refA;
    final long minA;
    final long maxA;
    final long refB;
    final long minB;
    final long maxB;
    final ConnectionSite pos;

    AdjustHandle(boolean isPolar, long refA, long minA, long maxA, long refB, long minB, long maxB, long x, long y) {
        this.isPolar = isPolar;
        this.refA = refA;
        this.minA = minA;
        this.maxA = maxA;
        this.refB = refB;
        this.minB = minB;
        this.maxB = maxB;
        this.pos = new ConnectionSite(x, y);
    }

    /**
     * Names resolve through guideMap and guides; a missing attribute (null) becomes
     * Long.MAX_VALUE.
     */
    AdjustHandle(boolean isPolar, String refA, String minA, String maxA, String refB, String minB, String maxB, String x, String y, Dictionary<String, Integer> guideMap, List<GeometryGuide> guides) {
        this(isPolar,
                Geometry2DPPTXUnsupportedProps.evaluateCoordinate(refA, guideMap, guides),
                Geometry2DPPTXUnsupportedProps.evaluateCoordinate(minA, guideMap, guides),
                Geometry2DPPTXUnsupportedProps.evaluateCoordinate(maxA, guideMap, guides),
                Geometry2DPPTXUnsupportedProps.evaluateCoordinate(refB, guideMap, guides),
                Geometry2DPPTXUnsupportedProps.evaluateCoordinate(minB, guideMap, guides),
                Geometry2DPPTXUnsupportedProps.evaluateCoordinate(maxB, guideMap, guides),
                Geometry2DPPTXUnsupportedProps.evaluateCoordinate(x, guideMap, guides),
                Geometry2DPPTXUnsupportedProps.evaluateCoordinate(y, guideMap, guides));
    }
}
