/*
 * Builds a new Geometry2DPPTXUnsupportedProps whose adjust values, guides and path segments are
 * empty arrays and whose other four arguments are null.
 */
package com.aspose.slides;

class EmptyGeometryFactory {
    public static Geometry2DPPTXUnsupportedProps createEmptyGeometry() {
        return new Geometry2DPPTXUnsupportedProps(
                new GeometryAdjustValue[0],
                new GeometryGuide[0],
                null,
                null,
                new PathSegmentData[] {},
                null,
                null
        );
    }
}
