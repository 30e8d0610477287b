/*
 * Builds a fixed preset geometry description and returns a new Geometry2DPPTXUnsupportedProps on
 * each call. The constructor receives, in order, two adjust values both starting at 50000, fifteen
 * named guides, four points, two adjust handles, one path and two connection sites. Nothing is
 * read from outside, so every call yields the same values in fresh objects.
 */
package com.aspose.slides;

class PresetGeometryFactory4 {
    /**
     * Static and holding no state, so it can be called any number of times, and each result is
     * independent of the others.
     */
    public static Geometry2DPPTXUnsupportedProps getPresetGeometry() {
        // Only the guides cd4, cd2 and 3cd4 pass true as their last argument; the twelve others
        // pass false. The first handle fills its first three numeric slots with Long.MAX_VALUE,
        // and the second handle fills its fourth to sixth. The single path has seven command bytes
        // and twelve long values, followed by two zeros, the byte 1 and two true flags.
        return new Geometry2DPPTXUnsupportedProps(
                new GeometryAdjustValue[] {
                        new GeometryAdjustValue("adj1", 50000L),
                        new GeometryAdjustValue("adj2", 50000L)
                },
                new GeometryGuide[]{
                        new GeometryGuide("maxAdj1", (byte) 0, 100000L, -27273042329603L, -27273042329604L, false),
                        new GeometryGuide("maxAdj2", (byte) 0, 100000L, -27273042329602L, -27273042329604L, false),
                        new GeometryGuide("a1", (byte) 11, 0L, 27273042316901L, -27273042329612L, false),
                        new GeometryGuide("a2", (byte) 11, 0L, 27273042316902L, -27273042329613L, false),
                        new GeometryGuide("x1", (byte) 0, -27273042329604L, -27273042329615L, 100000L, false),
                        new GeometryGuide("dy1", (byte) 0, -27273042329604L, -27273042329614L, 100000L, false),
                        new GeometryGuide("y1", (byte) 1, -27273042329611L, 0L, -27273042329617L, false),
                        new GeometryGuide("cx1", (byte) 0, -27273042329616L, 1L, 2L, false),
                        new GeometryGuide("cy1", (byte) 2, -27273042329618L, -27273042329611L, 2L, false),
                        new GeometryGuide("d", (byte) 1, -27273042329602L, 0L, -27273042329603L, false),
                        new GeometryGuide("it", (byte) 3, -27273042329621L, -27273042329618L, -27273042329609L, false),
                        new GeometryGuide("ir", (byte) 3, -27273042329621L, -27273042329610L, -27273042329616L, false),
                        new GeometryGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new GeometryGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GeometryGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
                },
                new GeometryPoint[]{
                        new GeometryPoint(-27273042329610L, -27273042329620L, 0L),
                        new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329624L),
                        new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329625L),
                        new GeometryPoint(-27273042329619L, -27273042329609L, -27273042329626L)
                },
                new AdjustHandle[]{
                        new AdjustHandle(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329612L, -27273042329608L, -27273042329618L),
                        new AdjustHandle(false, 27273042316902L, 0L, -27273042329613L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329609L)
                },
                new PathSegmentData[]{
                        new PathSegmentData(
                                new byte[]{ 1, 2, 2, 2, 2, 2, 0 },
                                new long[]{
                                        -27273042329608L, -27273042329609L, -27273042329616L, -27273042329609L,
                                        -27273042329616L, -27273042329618L, -27273042329610L, -27273042329618L,
                                        -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L
                                },
                                0L, 0L, (byte) 1, true, true)
                },
                new ConnectionSite(-27273042329608L, -27273042329622L),
                new ConnectionSite(-27273042329623L, -27273042329611L)
        );
    }
}
