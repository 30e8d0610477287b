/*
 * Builds a fixed preset geometry description in one static call: six adjust values, nine guides,
 * four points, no adjust handles, no path segments and two connection sites. Each call creates new
 * objects, so no two callers share an instance. The arguments are passed to the constructors
 * exactly as written.
 */
package com.aspose.slides;

class GeometryPropsFactoryA {
	public static Geometry2DPPTXUnsupportedProps createGeometry() {
		// The first six guides take the same form with a final false flag, while the last three
		// take the small value pairs 1 and 4, 1 and 2, and 3 and 4 with a true flag; both
		// connection sites reuse numbers also found in the points.
		return new Geometry2DPPTXUnsupportedProps(
				new GeometryAdjustValue[] {
						new GeometryAdjustValue("", 18750L)
						,new GeometryAdjustValue("", -8333L)
						,new GeometryAdjustValue("", 18750L)
						,new GeometryAdjustValue("", -16667L)
						,new GeometryAdjustValue("", 112500L)
						,new GeometryAdjustValue("", -46667L)
				},
				new GeometryGuide[] {
						new GeometryGuide("", (byte)0x00, -27273042329603L, 27273042316901L, 100000L, false)
						,new GeometryGuide("", (byte)0x00, -27273042329602L, 27273042316902L, 100000L, false)
						,new GeometryGuide("", (byte)0x00, -27273042329603L, 27273042316903L, 100000L, false)
						,new GeometryGuide("", (byte)0x00, -27273042329602L, 27273042316904L, 100000L, false)
						,new GeometryGuide("", (byte)0x00, -27273042329603L, 27273042316905L, 100000L, false)
						,new GeometryGuide("", (byte)0x00, -27273042329602L, 27273042316906L, 100000L, false)
						,new GeometryGuide("", (byte)0x00, -27273042329601L, 1L, 4L, true)
						,new GeometryGuide("", (byte)0x00, -27273042329601L, 1L, 2L, true)
						,new GeometryGuide("", (byte)0x00, -27273042329601L, 3L, 4L, true)
				},
				new GeometryPoint[] {
						new GeometryPoint(-27273042329610L, -27273042329607L, 0L)
						,new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329618L)
						,new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329619L)
						,new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329620L)
				},
				new AdjustHandle[] {
				},
				new PathSegmentData[] {
				},
				new ConnectionSite (-27273042329608L, -27273042329609L),
				new ConnectionSite (-27273042329610L, -27273042329611L));
	}
}
