/*
 * Builds a fixed preset geometry from literal constants with no adjust values: eleven guides, four
 * geometry points, one path segment and two connection sites. A new object is returned on each
 * call.
 */
package com.aspose.slides;

class PresetGeometryPathFactoryA {
    public static Geometry2DPPTXUnsupportedProps createGeometry() {
        // The segment is given a 21600 by 21600 extent, the largest coordinate it uses, and lists
        // 24 coordinate pairs and 25 command bytes, one per pair plus a final zero. Each x or y
        // guide repeats a path coordinate next to 21600. For example, x5 = 4627 is the x of the
        // pair (4627, 7617), and y3 = 6320 is the y of (7312, 6320). The last three guides hold
        // 3/4, 1/2 and 1/4 with the final flag set.
        return new Geometry2DPPTXUnsupportedProps(new GeometryAdjustValue[0], new GeometryGuide[]{new GeometryGuide("x5", (byte) 0, -27273042329602L, 4627L, 21600L, false), new GeometryGuide("x12", (byte) 0, -27273042329602L, 8485L, 21600L, false), new GeometryGuide("x21", (byte) 0, -27273042329602L, 16702L, 21600L, false), new GeometryGuide("x24", (byte) 0, -27273042329602L, 14522L, 21600L, false), new GeometryGuide("y3", (byte) 0, -27273042329603L, 6320L, 21600L, false), new GeometryGuide("y6", (byte) 0, -27273042329603L, 8615L, 21600L, false), new GeometryGuide("y9", (byte) 0, -27273042329603L, 13937L, 21600L, false), new GeometryGuide("y18", (byte) 0, -27273042329603L, 13290L, 21600L, false), new GeometryGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true), new GeometryGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new GeometryGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)}, new GeometryPoint[]{new GeometryPoint(-27273042329615L, -27273042329609L, -27273042329620L), new GeometryPoint(-27273042329608L, -27273042329617L, -27273042329621L), new GeometryPoint(-27273042329613L, -27273042329611L, -27273042329622L), new GeometryPoint(-27273042329610L, -27273042329619L, 0L)}, null, new PathSegmentData[]{new PathSegmentData(new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0}, new long[]{10800L, 5800L, 14522L, 0L, 14155L, 5325L, 18380L, 4457L, 16702L, 7315L, 21097L, 8137L, 17607L, 10475L, 21600L, 13290L, 16837L, 12942L, 18145L, 18095L, 14020L, 14457L, 13247L, 19737L, 10532L, 14935L, 8485L, 21600L, 7715L, 15627L, 4762L, 17617L, 5667L, 13937L, 135L, 14587L, 3722L, 11775L, 0L, 8615L, 4627L, 7617L, 370L, 2295L, 7312L, 6320L, 8352L, 2295L}, 21600L, 21600L, (byte) 1, true, true)}, new ConnectionSite(-27273042329612L, -27273042329616L), new ConnectionSite(-27273042329614L, -27273042329618L));
    }
}
