/*
 * Builds one fixed shape description entirely from literal data and returns it as a
 * Geometry2DPPTXUnsupportedProps. The constructor receives, in order, two named adjust values, a
 * list of named guides, four points, two adjust handles, one path and two connection sites. Each
 * guide entry passes a name, a byte code, three long operands and a flag, and the flag is true
 * only for the last five entries, wd2 through 3cd4. Nothing is cached or shared between calls, so
 * every call builds its arrays and entries anew.
 */
package com.aspose.slides;

/**
 * Has no fields and no instance members, so its single static method is used without creating an
 * instance.
 */
class ArcPresetGeometry {
    /**
     * Array literals are evaluated on each call, so the results of two calls never share an array
     * or an entry object.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometry() {
        // Some constants recur across sections. 27273042316901L and 27273042316902L appear as
        // operands of the stAng and enAng guides and again in the first and second adjust handle,
        // each time next to 0L and 21599999L. The first handle's last pair, -27273042329621L and
        // -27273042329622L, is also the first operand pair of the path. Both handles fill their
        // first three long fields with Long.MAX_VALUE.
        return new Geometry2DPPTXUnsupportedProps(
                new GeometryAdjustValue[]{
                        new GeometryAdjustValue("adj1", 0L),
                        new GeometryAdjustValue("adj2", 16200000L),
                },
                new GeometryGuide[]{
                        new GeometryGuide("stAng", (byte) 11, 0L, 27273042316901L, 21599999L, false),
                        new GeometryGuide("enAng", (byte) 11, 0L, 27273042316902L, 21599999L, false),
                        new GeometryGuide("sw1", (byte) 1, -27273042329613L, 0L, -27273042329612L, false),
                        new GeometryGuide("sw2", (byte) 1, -27273042329614L, 21600000L, 0L, false),
                        new GeometryGuide("swAng", (byte) 3, -27273042329614L, -27273042329614L, -27273042329615L, false),
                        new GeometryGuide("wt1", (byte) 13, -27273042329635L, -27273042329612L, 0L, false),
                        new GeometryGuide("ht1", (byte) 7, -27273042329636L, -27273042329612L, 0L, false),
                        new GeometryGuide("dx1", (byte) 6, -27273042329635L, -27273042329618L, -27273042329617L, false),
                        new GeometryGuide("dy1", (byte) 12, -27273042329636L, -27273042329618L, -27273042329617L, false),
                        new GeometryGuide("x1", (byte) 1, -27273042329606L, -27273042329619L, 0L, false),
                        new GeometryGuide("y1", (byte) 1, -27273042329607L, -27273042329620L, 0L, false),
                        new GeometryGuide("wt2", (byte) 13, -27273042329635L, -27273042329613L, 0L, false),
                        new GeometryGuide("ht2", (byte) 7, -27273042329636L, -27273042329613L, 0L, false),
                        new GeometryGuide("dx2", (byte) 6, -27273042329635L, -27273042329624L, -27273042329623L, false),
                        new GeometryGuide("dy2", (byte) 12, -27273042329636L, -27273042329624L, -27273042329623L, false),
                        new GeometryGuide("x2", (byte) 1, -27273042329606L, -27273042329625L, 0L, false),
                        new GeometryGuide("y2", (byte) 1, -27273042329607L, -27273042329626L, 0L, false),
                        new GeometryGuide("idx", (byte) 7, -27273042329635L, 2700000L, 0L, false),
                        new GeometryGuide("idy", (byte) 13, -27273042329636L, 2700000L, 0L, false),
                        new GeometryGuide("il", (byte) 1, -27273042329606L, 0L, -27273042329629L, false),
                        new GeometryGuide("ir", (byte) 1, -27273042329606L, -27273042329629L, 0L, false),
                        new GeometryGuide("it", (byte) 1, -27273042329607L, 0L, -27273042329630L, false),
                        new GeometryGuide("ib", (byte) 1, -27273042329607L, -27273042329630L, 0L, false),
                        new GeometryGuide("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
                        new GeometryGuide("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
                        new GeometryGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new GeometryGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GeometryGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                },
                new GeometryPoint[]{
                        new GeometryPoint(-27273042329610L, -27273042329607L, 0L),
                        new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329637L),
                        new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329638L),
                        new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329639L),
                },
                new AdjustHandle[]{
                        new AdjustHandle(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 21599999L, -27273042329621L, -27273042329622L),
                        new AdjustHandle(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, 21599999L, -27273042329627L, -27273042329628L),
                },
                new PathSegmentData[]{
                        new PathSegmentData(
                                new byte[]{
                                        1,
                                        3,
                                        2,
                                        0,
                                },
                                new long[]{
                                        -27273042329621L,
                                        -27273042329622L,
                                        -27273042329635L,
                                        -27273042329636L,
                                        -27273042329612L,
                                        -27273042329616L,
                                        -27273042329606L,
                                        -27273042329607L,
                                },
                                0L,
                                0L,
                                (byte) 1,
                                true,
                                true
                        ),
                },
                // the text rectangle: il,it and ir,ib (left/top and right/bottom)
                new ConnectionSite(-27273042329631L, -27273042329633L),
                new ConnectionSite(-27273042329632L, -27273042329634L)
        );
    }
}
