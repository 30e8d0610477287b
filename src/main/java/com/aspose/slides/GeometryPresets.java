/*
 * Builds one fixed preset geometry as a Geometry2DPPTXUnsupportedProps: no adjust values, three
 * guides, four points, a null fourth argument, one path and two connection sites. Each call to
 * create constructs new arrays and a new object.
 */
package com.aspose.slides;

class GeometryPresets {
    /**
     * The three guides, named 3cd4, cd2 and cd4, share one constant and carry the ratios 3/4, 1/2
     * and 1/4. The path has five command bytes and eight coordinate values, read as four pairs.
     * Its first and third pairs equal the first and second connection sites.
     */
    public static Geometry2DPPTXUnsupportedProps create() {
        return new Geometry2DPPTXUnsupportedProps(
                new GeometryAdjustValue[]{},
                new GeometryGuide[]{
                        new GeometryGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                        new GeometryGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GeometryGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
                },
                new GeometryPoint[]{
                        new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329612L),
                        new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329613L),
                        new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329614L),
                        new GeometryPoint(-27273042329610L, -27273042329607L, 0L)
                },
                null,
                new PathSegmentData[]{
                        new PathSegmentData(
                                new byte[]{1, 2, 2, 2, 0},
                                new long[]{
                                        -27273042329608L, -27273042329609L,
                                        -27273042329610L, -27273042329609L,
                                        -27273042329610L, -27273042329611L,
                                        -27273042329608L, -27273042329611L},
                                0L, 0L, (byte) 1, true, true
                        )
                },
                new ConnectionSite(-27273042329608L, -27273042329609L),
                new ConnectionSite(-27273042329610L, -27273042329611L));
    }
}
