/*
 * Builds one preset shape geometry as a new Geometry2DPPTXUnsupportedProps on each call. It has
 * one adjust value defaulting to 12500, fourteen guides, four geometry points, one adjust handle,
 * an empty path segment list and two connection sites. Most arguments are large negative constants
 * that recur across the guides, points, handle and sites.
 */
package com.aspose.slides;

class VerticalScrollGeometry {
  public static Geometry2DPPTXUnsupportedProps createGeometry() {
    // Each call builds fresh arrays and objects, so no instance is shared between callers. The
    // first guide and the adjust handle carry the same values 27273042316901, 0 and 25000. The
    // last three guides are the only ones built with true, and each takes the same first operand
    // with the pairs 3 and 4, 1 and 4, and 1 and 2.
    return new Geometry2DPPTXUnsupportedProps(
        new GeometryAdjustValue[] { new GeometryAdjustValue("", 12500L) }, new GeometryGuide[] {
            new GeometryGuide("", (byte) 11, 0L, 27273042316901L, 25000L, false),
            new GeometryGuide("", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false),
            new GeometryGuide("", (byte) 0, -27273042329613L, 1L, 2L, false),
            new GeometryGuide("", (byte) 0, -27273042329613L, 1L, 4L, false),
            new GeometryGuide("", (byte) 1, -27273042329613L, -27273042329614L, 0L, false),
            new GeometryGuide("", (byte) 1, -27273042329613L, -27273042329613L, 0L, false),
            new GeometryGuide("", (byte) 1, -27273042329610L, 0L, -27273042329613L, false),
            new GeometryGuide("", (byte) 1, -27273042329610L, 0L, -27273042329614L, false),
            new GeometryGuide("", (byte) 1, -27273042329618L, 0L, -27273042329614L, false),
            new GeometryGuide("", (byte) 1, -27273042329611L, 0L, -27273042329613L, false),
            new GeometryGuide("", (byte) 1, -27273042329611L, 0L, -27273042329614L, false),
            new GeometryGuide("", (byte) 0, -27273042329601L, 3L, 4L, true),
            new GeometryGuide("", (byte) 0, -27273042329601L, 1L, 4L, true),
            new GeometryGuide("", (byte) 0, -27273042329601L, 1L, 2L, true) },
        new GeometryPoint[] { new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329623L),
                new GeometryPoint(-27273042329613L, -27273042329607L, 0L),
                new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329624L),
                new GeometryPoint(-27273042329618L, -27273042329607L, -27273042329625L) },
        new AdjustHandle[] { new AdjustHandle(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
            27273042316901L, 0L, 25000L, -27273042329608L, -27273042329613L) }, new PathSegmentData[] {},
        new ConnectionSite(-27273042329613L, -27273042329613L), new ConnectionSite(-27273042329618L, -27273042329622L));
  }
}
