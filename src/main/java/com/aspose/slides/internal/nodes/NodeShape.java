package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.graphics.GeometryBuilder;

/**
 * The outline geometry of a stroke or fill node and the geometry its fill covers (the outline
 * itself unless a separate fill area is given).
 */
public class NodeShape {
    private final GeometryBuilder geometry;
    private final GeometryBuilder fillValue;

    public NodeShape(GeometryBuilder geometry) {
        this(geometry, geometry);
    }

    public NodeShape(GeometryBuilder geometry, GeometryBuilder fillValue) {
        this.geometry = geometry;
        this.fillValue = fillValue;
    }

    public GeometryBuilder getGeometry() {
        return geometry;
    }

    public GeometryBuilder getFillValue() {
        return fillValue == null ? geometry : fillValue;
    }
}
