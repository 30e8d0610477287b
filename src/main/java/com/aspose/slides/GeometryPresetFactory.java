/*
 * Builds the full description of one preset shape as a single Geometry2DPPTXUnsupportedProps,
 * passing its parts to the constructor in a fixed order: three named adjust values with defaults,
 * a list of named guides, four points, three adjust handles, one path and two connection sites.
 * The same large signed long values recur across guides, points, handle slots and path arguments,
 * so editing one occurrence leaves the others as they were. Nothing is cached, and every call
 * allocates new arrays and objects.
 */
package com.aspose.slides;

/**
 * Holds no state, and its one static method is its only member.
 */
class GeometryPresetFactory
{
    /**
     * Takes no input and always returns a new instance with the same fixed defaults: adj1 is
     * 23520, which is twice adj3 at 11760 and four times adj2 at 5880.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometryProps()
    {
        // Each guide has a name, a byte op code, three long operands and a flag that is true only
        // for cd4, cd2 and 3cd4, whose last two operands are 1 and 4, 1 and 2, and 3 and 4. The
        // three handles repeat, in their value slots, the three operands of guides a1, a2 and a3,
        // the only guides with op code 11. For example, the first handle holds 1000,
        // 27273042316901 and 36745 just as a1 does, so a guide edited alone no longer matches its
        // handle. The first two handles put Long.MAX_VALUE in their first three slots, and the
        // third puts it in the next three. The path passes 11 command bytes and 20 long arguments.
        return new Geometry2DPPTXUnsupportedProps(
                new GeometryAdjustValue[]{
                        new GeometryAdjustValue("adj1", 23520L),
                        new GeometryAdjustValue("adj2", 5880L),
                        new GeometryAdjustValue("adj3", 11760L)
                },
                new GeometryGuide[]{
                        new GeometryGuide("a1", (byte) 11, 1000L, 27273042316901L, 36745L, false),
                        new GeometryGuide("ma1", (byte) 1, 0L, 0L, -27273042329612L, false),
                        new GeometryGuide("ma3h", (byte) 2, 73490L, -27273042329613L, 4L, false),
                        new GeometryGuide("ma3w", (byte) 0, 36745L, -27273042329602L, -27273042329603L, false),
                        new GeometryGuide("maxAdj3", (byte) 9, -27273042329614L, -27273042329615L, 0L, false),
                        new GeometryGuide("a3", (byte) 11, 1000L, 27273042316903L, -27273042329616L, false),
                        new GeometryGuide("m4a3", (byte) 0, -4L, -27273042329617L, 1L, false),
                        new GeometryGuide("maxAdj2", (byte) 1, 73490L, -27273042329618L, -27273042329612L, false),
                        new GeometryGuide("a2", (byte) 11, 0L, 27273042316902L, -27273042329619L, false),
                        new GeometryGuide("dy1", (byte) 0, -27273042329603L, -27273042329612L, 200000L, false),
                        new GeometryGuide("yg", (byte) 0, -27273042329603L, -27273042329620L, 100000L, false),
                        new GeometryGuide("rad", (byte) 0, -27273042329603L, -27273042329617L, 100000L, false),
                        new GeometryGuide("dx1", (byte) 0, -27273042329602L, 73490L, 200000L, false),
                        new GeometryGuide("y3", (byte) 1, -27273042329607L, 0L, -27273042329621L, false),
                        new GeometryGuide("y4", (byte) 1, -27273042329607L, -27273042329621L, 0L, false),
                        new GeometryGuide("a", (byte) 1, -27273042329622L, -27273042329623L, 0L, false),
                        new GeometryGuide("y2", (byte) 1, -27273042329625L, 0L, -27273042329627L, false),
                        new GeometryGuide("y1", (byte) 1, -27273042329628L, 0L, -27273042329623L, false),
                        new GeometryGuide("y5", (byte) 1, -27273042329611L, 0L, -27273042329629L, false),
                        new GeometryGuide("x1", (byte) 1, -27273042329606L, 0L, -27273042329624L, false),
                        new GeometryGuide("x3", (byte) 1, -27273042329606L, -27273042329624L, 0L, false),
                        new GeometryGuide("x2", (byte) 1, -27273042329606L, 0L, -27273042329623L, false),
                        new GeometryGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new GeometryGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GeometryGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
                },
                new GeometryPoint[]{
                        new GeometryPoint(-27273042329632L, -27273042329607L, 0L),
                        new GeometryPoint(-27273042329606L, -27273042329630L, -27273042329634L),
                        new GeometryPoint(-27273042329631L, -27273042329607L, -27273042329635L),
                        new GeometryPoint(-27273042329606L, -27273042329629L, -27273042329636L)
                },
                new AdjustHandle[]{
                        new AdjustHandle(
                                false,
                                Long.MAX_VALUE, Long.MAX_VALUE,
                                Long.MAX_VALUE, 27273042316901L,
                                1000L, 36745L,
                                -27273042329608L, -27273042329625L),
                        new AdjustHandle(
                                false,
                                Long.MAX_VALUE, Long.MAX_VALUE,
                                Long.MAX_VALUE, 27273042316902L,
                                0L, -27273042329619L,
                                -27273042329610L, -27273042329628L),
                        new AdjustHandle(
                                false,
                                27273042316903L, 1000L,
                                -27273042329616L, Long.MAX_VALUE,
                                Long.MAX_VALUE, Long.MAX_VALUE,
                                -27273042329633L, -27273042329609L)
                },
                new PathSegmentData[]{
                        new PathSegmentData(
                                new byte[]{
                                        (byte) 1, (byte) 3, (byte) 0, (byte) 1, (byte) 3, (byte) 0, (byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 0
                                },
                                new long[]{
                                        -27273042329606L, -27273042329629L, -27273042329623L, -27273042329623L, -27273042329636L, 21600000L,
                                        -27273042329606L, -27273042329630L, -27273042329623L, -27273042329623L, -27273042329634L, 21600000L,
                                        -27273042329631L, -27273042329625L,
                                        -27273042329632L, -27273042329625L,
                                        -27273042329632L, -27273042329626L,
                                        -27273042329631L, -27273042329626L
                                },
                                0L, 0L, (byte) 1, true, true
                        )
                },
                new ConnectionSite(-27273042329631L, -27273042329625L),
                new ConnectionSite(-27273042329632L, -27273042329626L)
        );
    }
}
