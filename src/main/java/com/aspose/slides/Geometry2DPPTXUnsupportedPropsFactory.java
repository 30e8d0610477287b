/*
 * Builds a fixed geometry property set for one shape. It has one adjust value, nine guides, five
 * points, one adjust handle, no path segments and two connection sites, all passed to the
 * Geometry2DPPTXUnsupportedProps constructor. Every numeric argument is a constant handed on
 * unchanged, and all names are empty. Each call builds new arrays, so callers do not share
 * instances.
 */
package com.aspose.slides;

class Geometry2DPPTXUnsupportedPropsFactory {
    public static Geometry2DPPTXUnsupportedProps create() {

        // A single adjust value with a default of 25000.
        GeometryAdjustValue[] adjustValues = new GeometryAdjustValue[]
        {
                new GeometryAdjustValue("", 25000),
        };

        GeometryGuide[] guideList = new GeometryGuide[]
        {
                new GeometryGuide("", (byte) 0, 50000, -27273042329603L, -27273042329604L, false),
                new GeometryGuide("", (byte) 11, 0, 27273042316901L, -27273042329612L, false),
                new GeometryGuide("", (byte) 0, -27273042329604L, -27273042329613L, 200000, false),
                new GeometryGuide("", (byte) 1, -27273042329614L, -27273042329614L, 0, false),
                new GeometryGuide("", (byte) 1, -27273042329611L, 0, -27273042329614L, false),
                new GeometryGuide("", (byte) 0, -27273042329601L, 3, 4, true),
                new GeometryGuide("", (byte) 0, -27273042329601L, 1, 2, true),
                new GeometryGuide("", (byte) 0, -27273042329601L, 1, 4, true),
                new GeometryGuide("", (byte) 0, -27273042329602L, 1, 2, true),
        };

        GeometryPoint[] points = new GeometryPoint[]
        {
                new GeometryPoint(-27273042329606L, -27273042329615L, -27273042329617L),
                new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329617L),
                new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329618L),
                new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329619L),
                new GeometryPoint(-27273042329610L, -27273042329607L, 0),
        };

        AdjustHandle[] handles = new AdjustHandle[]
        {
                new AdjustHandle(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0,
                        -27273042329612L, -27273042329606L, -27273042329615L),
        };

        // No path segments are given, so the result carries an empty path list.
        PathSegmentData[] pathData = new PathSegmentData[]
        {

        };

        ConnectionSite[] sites = new ConnectionSite[]
        {
                new ConnectionSite(-27273042329608L, -27273042329615L),
                new ConnectionSite(-27273042329610L, -27273042329616L),
        };

        // The two connection sites are passed as separate arguments, not as an array.
        return new Geometry2DPPTXUnsupportedProps(adjustValues, guideList, points, handles, pathData, sites[0],
                sites[1]);
    }
}
