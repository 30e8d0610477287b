/*
 * Builds the fixed unsupported geometry properties for a preset shape. The set has no adjust
 * values, seven guides and four points. The fourth argument is null, and there is one path segment
 * with empty arrays. It ends with two connection sites. Each call makes new objects, so callers
 * never share an instance.
 */
package com.aspose.slides;

class ShapeGeometryDefaults {

    // Fixed guide, point and connection-site data for this preset geometry
    public static Geometry2DPPTXUnsupportedProps createDefaults() {
        // The guides' last argument is mixed: the first two pass false and the other five pass
        // true. The long constants are used exactly as written, and any change alters every
        // caller's geometry.
        return new Geometry2DPPTXUnsupportedProps(
                new GeometryAdjustValue[] {},
                new GeometryGuide[] {
                        new GeometryGuide("", (byte)0, -27273042329602L, 3L, 4L, false),
                        new GeometryGuide("", (byte)0, -27273042329603L, 3L, 4L, false),
                        new GeometryGuide("", (byte)0, -27273042329601L, 3L, 4L, true),
                        new GeometryGuide("", (byte)0, -27273042329601L, 1L, 2L, true),
                        new GeometryGuide("", (byte)0, -27273042329601L, 1L, 4L, true),
                        new GeometryGuide("", (byte)0, -27273042329602L, 1L, 4L, true),
                        new GeometryGuide("", (byte)0, -27273042329603L, 1L, 4L, true)
                },
                new GeometryPoint[] {
                        new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329614L),
                        new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329615L),
                        new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329616L),
                        new GeometryPoint(-27273042329610L, -27273042329607L, 0L)
                },
                null,
                new PathSegmentData[] {
                        new PathSegmentData(new byte[] {}, new long[] {}, 0L, 0L, (byte)1, true, true)
                },
                new ConnectionSite(-27273042329617L, -27273042329618L),
                new ConnectionSite(-27273042329612L, -27273042329613L));
    }
}
