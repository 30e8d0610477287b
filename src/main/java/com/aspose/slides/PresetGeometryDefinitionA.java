/*
 * Builds one fixed preset shape description as a Geometry2DPPTXUnsupportedProps through a single
 * constructor call. That call receives two adjust values, a list of named guides, four points, two
 * drag handles, one path and two connection sites. Each call creates new arrays and objects, so
 * callers share nothing. The large long constants pass through unchanged, mixed with plain
 * literals such as 5, 32 or 100000.
 */
package com.aspose.slides;

/**
 * Holds no state; its only member is the static factory below.
 */
class PresetGeometryDefinitionA {
    /**
     * Returns a fresh object on every call, with adj1 and adj2 both starting at 50000. The first
     * handle takes the same long constant and the same bounds, 0 and 100000, that guide a1 takes.
     * The second handle takes guide a2's constant, lower bound 0, and guide a2's last operand as
     * its upper bound. Long.MAX_VALUE fills the other three slots of each handle.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometryDefinition() {
        // Guides are kept in array order: there are eighteen, and only the last seven, hd2 through
        // ssd8, pass true as the final flag. The path has eighteen command bytes in three groups,
        // each ending with 0. Its fifteen non-zero bytes line up with the fifteen x,y pairs in the
        // thirty-value coordinate array, one pair per byte.
        return new Geometry2DPPTXUnsupportedProps(new GeometryAdjustValue[]
                {new GeometryAdjustValue("adj1", 50000), new GeometryAdjustValue("adj2", 50000)},
                new GeometryGuide[] {
                        new GeometryGuide("maxAdj2", (byte) 0, 84375, -27273042329602L, -27273042329604L, false),
                        new GeometryGuide("a1", (byte) 11, 0, 27273042316901L, 100000, false),
                        new GeometryGuide("a2", (byte) 11, 0, 27273042316902L, -27273042329612L, false),
                        new GeometryGuide("x4", (byte) 0, -27273042329604L, 5, 32, false),
                        new GeometryGuide("dx5", (byte) 0, -27273042329604L, -27273042329614L, 100000, false),
                        new GeometryGuide("x5", (byte) 1, -27273042329610L, 0, -27273042329616L, false),
                        new GeometryGuide("dy1", (byte) 0, -27273042329603L, -27273042329613L, 200000, false),
                        new GeometryGuide("y1", (byte) 1, -27273042329607L, 0, -27273042329618L, false),
                        new GeometryGuide("y2", (byte) 1, -27273042329607L, -27273042329618L, 0, false),
                        new GeometryGuide("dx6", (byte) 0, -27273042329618L, -27273042329616L, -27273042329623L, false),
                        new GeometryGuide("x6", (byte) 1, -27273042329610L, 0, -27273042329621L, false),
                        new GeometryGuide("hd2", (byte) 0, -27273042329603L, 1, 2, true),
                        new GeometryGuide("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                        new GeometryGuide("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                        new GeometryGuide("cd4", (byte) 0, -27273042329601L, 1, 4, true),
                        new GeometryGuide("ssd32", (byte) 0, -27273042329604L, 1, 32, true),
                        new GeometryGuide("ssd16", (byte) 0, -27273042329604L, 1, 16, true),
                        new GeometryGuide("ssd8", (byte) 0, -27273042329604L, 1, 8, true)
                },
                new GeometryPoint[] {
                        new GeometryPoint(-27273042329617L, -27273042329609L, -27273042329624L),
                        new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329625L),
                        new GeometryPoint(-27273042329617L, -27273042329611L, -27273042329626L),
                        new GeometryPoint(-27273042329610L, -27273042329607L, 0)
                },
                new AdjustHandle[] {
                        new AdjustHandle(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0, 100000, -27273042329608L, -27273042329619L),
                        new AdjustHandle(false, 27273042316902L, 0, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329617L, -27273042329609L)
                },
                new PathSegmentData[] {
                        new PathSegmentData(
                                new byte[]{1, 2, 2, 2, 0, 1, 2, 2, 2, 0, 1, 2, 2, 2, 2, 2, 2, 0},
                                new long[]{-27273042329608L, -27273042329619L, -27273042329627L, -27273042329619L,
                                        -27273042329627L, -27273042329620L, -27273042329608L, -27273042329620L,
                                        -27273042329628L, -27273042329619L, -27273042329629L, -27273042329619L,
                                        -27273042329629L, -27273042329620L, -27273042329628L, -27273042329620L,
                                        -27273042329615L, -27273042329619L, -27273042329617L, -27273042329619L,
                                        -27273042329617L, -27273042329609L, -27273042329610L, -27273042329607L,
                                        -27273042329617L, -27273042329611L, -27273042329617L, -27273042329620L,
                                        -27273042329615L, -27273042329620L},
                                0, 0, (byte) 1, true, true)
                },
                new ConnectionSite(-27273042329615L, -27273042329619L), new ConnectionSite(-27273042329622L, -27273042329620L));
    }
}
