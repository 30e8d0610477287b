/*
 * Builds a second fixed preset shape description as a Geometry2DPPTXUnsupportedProps in one
 * constructor call, with new arrays and objects on every call. It passes two adjust values, ten
 * guides, four points, two handles, one path and two connection sites. The long constants are
 * passed as they stand.
 */
package com.aspose.slides;

/**
 * Holds no state; its only member is the static factory below.
 */
class PresetGeometryDefinitionB {
    /**
     * Both adjust values start at 16667. Each handle takes the constant of guide a1 or a2 with
     * bounds 0 and 50000, the same bounds those guides take. Long.MAX_VALUE fills the three slots
     * after them.
     */
    public static Geometry2DPPTXUnsupportedProps createAlternateGeometryDefinition() {
        // Only the last three guides, cd4, cd2 and 3cd4, pass true as the final flag. The path has
        // eight command bytes ending with 0 and sixteen values, eight pairs. Unlike the sibling
        // definition, there are seven non-zero bytes for eight pairs, so the pairs don't map one
        // to one.
        return new Geometry2DPPTXUnsupportedProps(new GeometryAdjustValue[]
                {new GeometryAdjustValue("adj1", 16667), new GeometryAdjustValue("adj2", 16667)},
                new GeometryGuide[] {
                        new GeometryGuide("a1", (byte) 11, 0, 27273042316901L, 50000, false),
                        new GeometryGuide("a2", (byte) 11, 0, 27273042316902L, 50000, false),
                        new GeometryGuide("x1", (byte) 0, -27273042329604L, -27273042329612L, 100000, false),
                        new GeometryGuide("dx2", (byte) 0, -27273042329604L, -27273042329613L, 100000, false),
                        new GeometryGuide("x2", (byte) 1, -27273042329610L, 0, -27273042329615L, false),
                        new GeometryGuide("il", (byte) 0, -27273042329614L, 29289, 100000, false),
                        new GeometryGuide("ir", (byte) 2, -27273042329616L, -27273042329610L, 2, false),
                        new GeometryGuide("cd4", (byte) 0, -27273042329601L, 1, 4, true),
                        new GeometryGuide("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                        new GeometryGuide("3cd4", (byte) 0, -27273042329601L, 3, 4, true)
                },
                new GeometryPoint[] {
                        new GeometryPoint(-27273042329610L, -27273042329607L, 0),
                        new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329619L),
                        new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329620L),
                        new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329621L)
                },
                new AdjustHandle[] {
                        new AdjustHandle(false, 27273042316901L, 0, 50000, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329614L, -27273042329609L),
                        new AdjustHandle(false, 27273042316902L, 0, 50000, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329609L)
                },
                new PathSegmentData[] {
                        new PathSegmentData(
                                new byte[]{1, 2, 2, 2, 2, 2, 3, 0},
                                new long[]{-27273042329614L, -27273042329609L, -27273042329616L, -27273042329609L,
                                        -27273042329610L, -27273042329615L, -27273042329610L, -27273042329611L,
                                        -27273042329608L, -27273042329611L, -27273042329608L, -27273042329614L,
                                        -27273042329614L, -27273042329614L, -27273042329620L, -27273042329619L},
                                0, 0, (byte) 1, true, true)
                },
                new ConnectionSite(-27273042329617L, -27273042329617L), new ConnectionSite(-27273042329618L, -27273042329611L));
    }
}
