/*
 * Builds a fixed preset shape description as one Geometry2DPPTXUnsupportedProps value from literal
 * tables: a single adjust value, a list of named guides, eight geometry points, one adjust handle,
 * one path and two connection sites. Nothing is computed here; every argument is a constant, and
 * the geometry classes that receive the value interpret the guide formulas, operand codes and path
 * commands. Each call constructs fresh arrays and objects, so a caller can change its result
 * without affecting later calls.
 */
package com.aspose.slides;

/**
 * Holds no state; its only member is the static factory below.
 */
class PresetGeometries
{
    /**
     * Returns a new instance on every call. The arguments below go in constructor order: adjust
     * values, guides, points, handles, path segments, then two connection sites.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometry()
    {
        // The adjust value "adj" starts at 100000, and both the guide "a" and the adjust handle
        // carry the bounds 0 and 200000. Only the last five guides (wd2, hd2, cd4, cd2, 3cd4) pass
        // true as their final flag, and they share one shape of arguments: an operand, then 1 or
        // 3, then 2 or 4. The handle passes Long.MAX_VALUE in three positions. The single path has
        // seven command bytes and twenty-two long operands, followed by two zeros, the byte 1 and
        // two true flags.
        return new Geometry2DPPTXUnsupportedProps(
                new GeometryAdjustValue[] 
                {

                        new GeometryAdjustValue("adj", 100000L) },
                new GeometryGuide[] 
                {

                        new GeometryGuide("a", (byte)11, 0L, 27273042316901L, 200000L, false),
                        new GeometryGuide("r2", (byte)14, 2L, 0L, 0L, false),
                        new GeometryGuide("tw", (byte)0, -27273042329630L, -27273042329613L, 1L, false),
                        new GeometryGuide("th", (byte)0, -27273042329631L, -27273042329613L, 1L, false),
                        new GeometryGuide("sw", (byte)0, -27273042329614L, -27273042329612L, 100000L, false),
                        new GeometryGuide("sh", (byte)0, -27273042329615L, -27273042329612L, 100000L, false),
                        new GeometryGuide("dx1", (byte)7, -27273042329616L, 2700000L, 0L, false),
                        new GeometryGuide("dy1", (byte)13, -27273042329617L, 2700000L, 0L, false),
                        new GeometryGuide("x1", (byte)1, -27273042329606L, -27273042329618L, 0L, false),
                        new GeometryGuide("y1", (byte)1, -27273042329607L, 0L, -27273042329619L, false),
                        new GeometryGuide("x2", (byte)2, -27273042329606L, -27273042329620L, 2L, false),
                        new GeometryGuide("y2", (byte)2, -27273042329607L, -27273042329621L, 2L, false),
                        new GeometryGuide("idx", (byte)7, -27273042329630L, 2700000L, 0L, false),
                        new GeometryGuide("idy", (byte)13, -27273042329631L, 2700000L, 0L, false),
                        new GeometryGuide("il", (byte)1, -27273042329606L, 0L, -27273042329624L, false),
                        new GeometryGuide("ir", (byte)1, -27273042329606L, -27273042329624L, 0L, false),
                        new GeometryGuide("it", (byte)1, -27273042329607L, 0L, -27273042329625L, false),
                        new GeometryGuide("ib", (byte)1, -27273042329607L, -27273042329625L, 0L, false),
                        new GeometryGuide("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
                        new GeometryGuide("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
                        new GeometryGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                        new GeometryGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                        new GeometryGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true) },
                new GeometryPoint[] 
                {

                        new GeometryPoint(-27273042329610L, -27273042329607L, 0L),
                        new GeometryPoint(-27273042329627L, -27273042329629L, -27273042329632L),
                        new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329632L),
                        new GeometryPoint(-27273042329626L, -27273042329629L, -27273042329632L),
                        new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329633L),
                        new GeometryPoint(-27273042329626L, -27273042329628L, -27273042329634L),
                        new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329634L),
                        new GeometryPoint(-27273042329620L, -27273042329621L, -27273042329634L) },
                new AdjustHandle[] 
                {

                        new AdjustHandle(false, 27273042316901L, 0L, 200000L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, -27273042329620L, -27273042329609L) },
                new PathSegmentData[] 
                {

                        new PathSegmentData(
                                new byte[] 
                                {

                                        (byte)1, (byte)3, (byte)4, (byte)4, (byte)3, (byte)3, (byte)0 },
                                new long[] 
                                {

                                        -27273042329608L, -27273042329607L, -27273042329630L, -27273042329631L, -27273042329633L, -27273042329632L, -27273042329622L, -27273042329609L, -27273042329620L, -27273042329621L, -27273042329610L, -27273042329623L, -27273042329610L, -27273042329607L, -27273042329630L, -27273042329631L, 0L, -27273042329632L, -27273042329630L, -27273042329631L, -27273042329632L, -27273042329632L },
                                0L,
                                0L,
                                (byte)1,
                                true,
                                true) }, new ConnectionSite(-27273042329626L, -27273042329628L),
                new ConnectionSite(-27273042329627L, -27273042329629L));
    }
}
