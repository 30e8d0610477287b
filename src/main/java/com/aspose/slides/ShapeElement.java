package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.LineGeometry;

/**
 * One path of a shape's drawing and how it is painted: its outline, its fill source (the path's
 * fill mode, in the order internal.odf.PathFillMode reads them: 0 none, 1 norm, then lighten,
 * lightenLess, darken, darkenLess) and its stroke source (1 stroked, 0 not). Type 0 is a path of
 * the shape's geometry.
 */
class ShapeElement {
    private final byte type;
    private final LineGeometry geometry;
    private final byte fillSource;
    private final byte strokeSource;

    ShapeElement(byte type, LineGeometry geometry, byte fillSource, byte strokeSource) {
        this.type = type;
        this.geometry = geometry;
        this.fillSource = fillSource;
        this.strokeSource = strokeSource;
    }

    final byte getType() {
        return type;
    }

    final LineGeometry getGeometry() {
        return geometry;
    }

    final byte getFillSource() {
        return fillSource;
    }

    final byte getStrokeSource() {
        return strokeSource;
    }
}
