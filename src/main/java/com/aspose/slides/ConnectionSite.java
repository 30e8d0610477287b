package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * A point of a shape geometry, such as a connection site or the corner of the text rectangle, as
 * two encoded operands: each is either a literal coordinate or a reference to a guide or an
 * adjust value.
 */
class ConnectionSite {
    private long x;
    private long y;

    ConnectionSite(long x, long y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Names resolve through guideMap and guides; a missing coordinate (null) becomes
     * Long.MAX_VALUE.
     */
    ConnectionSite(String x, String y, Dictionary<String, Integer> guideMap, List<GeometryGuide> guides) {
        this(Geometry2DPPTXUnsupportedProps.evaluateCoordinate(x, guideMap, guides),
                Geometry2DPPTXUnsupportedProps.evaluateCoordinate(y, guideMap, guides));
    }

    final long getX() {
        return x;
    }

    final void setX(long value) {
        x = value;
    }

    final long getY() {
        return y;
    }

    final void setY(long value) {
        y = value;
    }

    final ConnectionSite copy() {
        return new ConnectionSite(x, y);
    }
}
