/*
 * Builds a new Geometry2DPPTXUnsupportedProps on each call from fixed tables: one adjust value
 * starting at 50000, eleven guides, four geometry points, one adjust handle, one path segment and
 * two connection sites. Only the last three guides pass true as their final flag. Operands are
 * large long constants used as given, and some recur across tables, such as 27273042316901L and
 * -27273042329612L in the second guide and in the handle.
 */
package com.aspose.slides;

class ShapeGeometryFactory {
    /**
     * The path segment carries the command bytes {1, 2, 2, 2, 2, 2, 0} with an empty long array
     * and two true flags, and the handle passes Long.MAX_VALUE for three of its fields.
     */
    public static Geometry2DPPTXUnsupportedProps createShapeGeometry() {
        return new Geometry2DPPTXUnsupportedProps(
                new GeometryAdjustValue[] {
                        new GeometryAdjustValue("", 50000L)
                },
                new GeometryGuide[] {
                        new GeometryGuide("", (byte)0, 100000L, -27273042329602L, -27273042329604L, false),
                        new GeometryGuide("", (byte)11, 0L, 27273042316901L, -27273042329612L, false),
                        new GeometryGuide("", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
                        new GeometryGuide("", (byte)1, -27273042329610L, 0L, -27273042329614L, false),
                        new GeometryGuide("", (byte)0, -27273042329615L, 1L, 2L, false),
                        new GeometryGuide("", (byte)1, -27273042329615L, 0L, -27273042329614L, false),
                        new GeometryGuide("", (byte)3, -27273042329617L, -27273042329614L, -27273042329608L, false),
                        new GeometryGuide("", (byte)3, -27273042329617L, -27273042329615L, -27273042329610L, false),
                        new GeometryGuide("", (byte)0, -27273042329601L, 3L, 4L, true),
                        new GeometryGuide("", (byte)0, -27273042329601L, 1L, 2L, true),
                        new GeometryGuide("", (byte)0, -27273042329601L, 1L, 4L, true)
                },
                new GeometryPoint[] {
                        new GeometryPoint(-27273042329616L, -27273042329609L, -27273042329620L),
                        new GeometryPoint(-27273042329614L, -27273042329607L, -27273042329621L),
                        new GeometryPoint(-27273042329616L, -27273042329611L, -27273042329622L),
                        new GeometryPoint(-27273042329610L, -27273042329607L, 0)
                },
                new AdjustHandle[] {
                        new AdjustHandle(
                                false,
                                27273042316901L, 0,
                                -27273042329612L,
                                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                -27273042329615L, -27273042329609L)
                },
                new PathSegmentData[] {
                        new PathSegmentData(
                                new byte[] {1, 2, 2, 2, 2, 2, 0},
                                new long[] {},
                                0, 0, (byte)1, true, true),
                },
                new ConnectionSite(-27273042329618L, -27273042329609L),
                new ConnectionSite(-27273042329619L, -27273042329611L)
        );
    }
}
