/*
 * A list of polygons with getPolygon as a named reader, which returns get_Item at the same index.
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.List;

/** The polygons a tessellation gives. */
public final class PolygonList extends List<Polygon> {
    public PolygonList() {
    }

    public final Polygon getPolygon(int index) {
        return get_Item(index);
    }
}
