/*
 * Builds one fixed preset geometry definition from constant data. It has an adjust value named adj
 * defaulting to 50000, nine named guides, four points, one adjust handle, one path and two
 * connection sites. The long constants are passed to the constructors unchanged and nothing is
 * computed here. Only the cd2 and 3cd4 guides pass true as their last argument.
 */
package com.aspose.slides;

class PresetGeometryFactory5
{

    /**
     * Every call constructs new arrays and new objects, so no instance is shared between calls.
     */
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry()
    {
        // The path pairs five command bytes with eight long values, followed by two zero longs, a
        // byte of 1 and two true flags.
        return new Geometry2DPPTXUnsupportedProps(
                new GeometryAdjustValue[]{
                        new GeometryAdjustValue("adj", 50000L)
                },
                new GeometryGuide[]{
                        new GeometryGuide("a", (byte) 11, 0L, 27273042316901L, 100000L, false),
                        new GeometryGuide("x2", (byte) 0, -27273042329602L, -27273042329612L, 100000L, false),
                        new GeometryGuide("x1", (byte) 0, -27273042329613L, 1L, 2L, false),
                        new GeometryGuide("x3", (byte) 2, -27273042329613L, -27273042329610L, 2L, false),
                        new GeometryGuide("y2", (byte) 0, -27273042329603L, -27273042329612L, 100000L, false),
                        new GeometryGuide("y1", (byte) 0, -27273042329616L, 1L, 2L, false),
                        new GeometryGuide("y3", (byte) 2, -27273042329616L, -27273042329611L, 2L, false),
                        new GeometryGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GeometryGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
                },
                new GeometryPoint[]{
                        new GeometryPoint(-27273042329606L, -27273042329607L, 0L),
                        new GeometryPoint(-27273042329608L, -27273042329618L, -27273042329619L),
                        new GeometryPoint(-27273042329614L, -27273042329617L, -27273042329619L),
                        new GeometryPoint(-27273042329615L, -27273042329609L, -27273042329620L)

                },
                new AdjustHandle[]{
                        new AdjustHandle(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                27273042316901L, 0L, 100000L,
                                -27273042329608L, -27273042329616L)
                },
                new PathSegmentData[]{
                        new PathSegmentData(new byte[]{1, 2, 2, 2, 0},
                        new long[]{-27273042329608L, -27273042329616L, -27273042329613L,
                                -27273042329609L, -27273042329610L, -27273042329609L, -27273042329608L,
                                -27273042329611L}, 0L, 0L, (byte) 1, true, true)
                },
                new ConnectionSite(-27273042329608L, -27273042329609L),
                new ConnectionSite(-27273042329615L, -27273042329618L)

        );
    }

}
