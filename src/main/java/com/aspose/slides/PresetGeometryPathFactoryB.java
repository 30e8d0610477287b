/*
 * Builds a fixed preset geometry from literal constants with no adjust values: fourteen guides,
 * four geometry points, one path segment and two connection sites. A new object is returned on
 * each call.
 */
package com.aspose.slides;

class PresetGeometryPathFactoryB {
    public static Geometry2DPPTXUnsupportedProps createGeometry() {
        // The segment is given a 21600 by 21600 extent, the largest coordinate it uses, and holds
        // 28 coordinate pairs and 29 command bytes, one per pair plus a closing zero. Each x or y
        // guide repeats a path coordinate next to 21600. For example, x2 = 9722 and y2 = 1887 form
        // the pair (9722, 1887), and x16 = 11612 with y16 = 18842 form (11612, 18842). The last
        // three guides hold 3/4, 1/2 and 1/4 with the final flag set.
        return new Geometry2DPPTXUnsupportedProps(new GeometryAdjustValue[0], new GeometryGuide[]{new GeometryGuide("x2", (byte) 0, -27273042329602L, 9722L, 21600L, false), new GeometryGuide("x5", (byte) 0, -27273042329602L, 5372L, 21600L, false), new GeometryGuide("x16", (byte) 0, -27273042329602L, 11612L, 21600L, false), new GeometryGuide("x19", (byte) 0, -27273042329602L, 14640L, 21600L, false), new GeometryGuide("y2", (byte) 0, -27273042329603L, 1887L, 21600L, false), new GeometryGuide("y3", (byte) 0, -27273042329603L, 6382L, 21600L, false), new GeometryGuide("y8", (byte) 0, -27273042329603L, 12877L, 21600L, false), new GeometryGuide("y14", (byte) 0, -27273042329603L, 19712L, 21600L, false), new GeometryGuide("y16", (byte) 0, -27273042329603L, 18842L, 21600L, false), new GeometryGuide("y17", (byte) 0, -27273042329603L, 15935L, 21600L, false), new GeometryGuide("y24", (byte) 0, -27273042329603L, 6645L, 21600L, false), new GeometryGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true), new GeometryGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new GeometryGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)}, new GeometryPoint[]{new GeometryPoint(-27273042329612L, -27273042329616L, -27273042329623L), new GeometryPoint(-27273042329608L, -27273042329618L, -27273042329624L), new GeometryPoint(-27273042329614L, -27273042329620L, -27273042329625L), new GeometryPoint(-27273042329610L, -27273042329622L, 0L)}, null, new PathSegmentData[]{new PathSegmentData(new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0}, new long[]{11462L, 4342L, 14790L, 0L, 14525L, 5777L, 18007L, 3172L, 16380L, 6532L, 21600L, 6645L, 16985L, 9402L, 18270L, 11290L, 16380L, 12310L, 18877L, 15632L, 14640L, 14350L, 14942L, 17370L, 12180L, 15935L, 11612L, 18842L, 9872L, 17370L, 8700L, 19712L, 7527L, 18125L, 4917L, 21600L, 4805L, 18240L, 1285L, 17825L, 3330L, 15370L, 0L, 12877L, 3935L, 11592L, 1172L, 8270L, 5372L, 7817L, 4502L, 3625L, 8550L, 6382L, 9722L, 1887L}, 21600L, 21600L, (byte) 1, true, true)}, new ConnectionSite(-27273042329613L, -27273042329617L), new ConnectionSite(-27273042329615L, -27273042329621L));
    }
}
