/*
 * Builds a new Geometry2DPPTXUnsupportedProps on each call from fixed tables: no adjust values,
 * thirteen guides, four geometry points, a null handle argument, an empty path segment list and
 * two connection sites. Only the last three guides pass true as their final flag; the rest pass
 * false. The large long constants in guides, points and sites are used as given, alongside small
 * literals such as 3 and 8 in the first guide.
 */
package com.aspose.slides;

class PresetGeometryFactory3 {
    /**
     * Unlike ShapeGeometryFactory, the adjust-value array is empty, the handle argument is null
     * and no path segment is supplied.
     */
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {
        return new Geometry2DPPTXUnsupportedProps(
                new GeometryAdjustValue[0],
                new GeometryGuide[] {
                        new GeometryGuide("", (byte)0, -27273042329604L, 3L, 8L, false ),
                        new GeometryGuide("", (byte)1, -27273042329607L, 0L, -27273042329612L, false ),
                        new GeometryGuide("", (byte)1, -27273042329607L, -27273042329612L, 0L, false ),
                        new GeometryGuide("", (byte)1, -27273042329606L, 0L, -27273042329612L, false ),
                        new GeometryGuide("", (byte)1, -27273042329606L, -27273042329612L, 0L, false ),
                        new GeometryGuide("", (byte)0, -27273042329604L, 3L, 4L, false ),
                        new GeometryGuide("", (byte)0, -27273042329617L, 1L, 8L, false ),
                        new GeometryGuide("", (byte)0, -27273042329617L, 1L, 4L, false ),
                        new GeometryGuide("", (byte)1, -27273042329615L, -27273042329618L, 0L, false ),
                        new GeometryGuide("", (byte)1, -27273042329615L, -27273042329619L, 0L, false ),
                        new GeometryGuide("", (byte)0, -27273042329601L, 1L, 4L, true ),
                        new GeometryGuide("", (byte)0, -27273042329601L, 1L, 2L, true ),
                        new GeometryGuide("", (byte)0, -27273042329601L, 3L, 4L, true )
                },
                new GeometryPoint[] {
                        new GeometryPoint(-27273042329610L, -27273042329607L, 0L ),
                        new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329622L ),
                        new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329623L ),
                        new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329624L )
                },
                null,
                new PathSegmentData[] {},
                new ConnectionSite(-27273042329608L, -27273042329609L),
                new ConnectionSite(-27273042329610L, -27273042329611L)
        );
    }
}
