/*
 * Builds one fixed preset geometry description: a single adjust value "adj" with 50000 as its
 * value, nine named guides, four points, one adjust handle, a single path and two connection
 * sites. Each call creates new objects.
 */
package com.aspose.slides;

class GeometryPresetFactory4 {
    /**
     * Takes no input and builds everything in one expression. The path pairs a six-entry command
     * byte array with ten coordinate values, and the adjust handle's Long.MAX_VALUE arguments are
     * passed through as given.
     */
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {
        return new Geometry2DPPTXUnsupportedProps(new GeometryAdjustValue[]{new GeometryAdjustValue("adj", 50000L)}, new GeometryGuide[]{new GeometryGuide("maxAdj", (byte) 0, 100000L, -27273042329602L, -27273042329604L, false), new GeometryGuide("a", (byte) 11, 0L, 27273042316901L, -27273042329612L, false), new GeometryGuide("dx1", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false), new GeometryGuide("x1", (byte) 1, -27273042329610L, 0L, -27273042329614L, false), new GeometryGuide("ir", (byte) 2, -27273042329615L, -27273042329610L, 2L, false), new GeometryGuide("x2", (byte) 0, -27273042329615L, 1L, 2L, false), new GeometryGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true), new GeometryGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new GeometryGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)}, new GeometryPoint[]{new GeometryPoint(-27273042329617L, -27273042329609L, -27273042329618L), new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329619L), new GeometryPoint(-27273042329615L, -27273042329611L, -27273042329620L), new GeometryPoint(-27273042329610L, -27273042329607L, 0L)}, new AdjustHandle[]{new AdjustHandle(false, 27273042316901L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L)}, new PathSegmentData[]{new PathSegmentData(new byte[]{1, 2, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329609L, -27273042329615L, -27273042329609L, -27273042329610L, -27273042329607L, -27273042329615L, -27273042329611L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte) 1, true, true)}, new ConnectionSite(-27273042329608L, -27273042329609L), new ConnectionSite(-27273042329616L, -27273042329611L));
    }
}
