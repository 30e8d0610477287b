/*
 * Builds a fixed preset geometry description in one static call: eight adjust values, eleven
 * guides, four points, no adjust handles, two path segments and two connection sites. Each call
 * creates new objects, so no two callers share an instance. The arguments are passed to the
 * constructors exactly as written.
 */
package com.aspose.slides;

class GeometryPropsFactoryB {
	public static Geometry2DPPTXUnsupportedProps createGeometry() {
		// The first four adjust values, the point layout, the guide forms and both connection
		// sites match GeometryPropsFactoryA's, with two more adjust values and two more guides of
		// the false-flag form. The first path segment has empty byte and long arrays with the byte
		// 0x01; the second has the four bytes 1, 2, 2, 2, no longs, the byte 0x00 and a true flag.
		return new Geometry2DPPTXUnsupportedProps(
				new GeometryAdjustValue[] {
						new GeometryAdjustValue("", 18750L)
						,new GeometryAdjustValue("", -8333L)
						,new GeometryAdjustValue("", 18750L)
						,new GeometryAdjustValue("", -16667L)
						,new GeometryAdjustValue("", 100000L)
						,new GeometryAdjustValue("", -16667L)
						,new GeometryAdjustValue("", 112963L)
						,new GeometryAdjustValue("", -8333L)
				},
				new GeometryGuide[] {
						new GeometryGuide("", (byte)0x00, -27273042329603L, 27273042316901L, 100000L, false)
						,new GeometryGuide("", (byte)0x00, -27273042329602L, 27273042316902L, 100000L, false)
						,new GeometryGuide("", (byte)0x00, -27273042329603L, 27273042316903L, 100000L, false)
						,new GeometryGuide("", (byte)0x00, -27273042329602L, 27273042316904L, 100000L, false)
						,new GeometryGuide("", (byte)0x00, -27273042329603L, 27273042316905L, 100000L, false)
						,new GeometryGuide("", (byte)0x00, -27273042329602L, 27273042316906L, 100000L, false)
						,new GeometryGuide("", (byte)0x00, -27273042329603L, 27273042316907L, 100000L, false)
						,new GeometryGuide("", (byte)0x00, -27273042329602L, 27273042316908L, 100000L, false)
						,new GeometryGuide("", (byte)0x00, -27273042329601L, 1L, 4L, true)
						,new GeometryGuide("", (byte)0x00, -27273042329601L, 1L, 2L, true)
						,new GeometryGuide("", (byte)0x00, -27273042329601L, 3L, 4L, true)
				},
				new GeometryPoint[] {
						new GeometryPoint(-27273042329610L, -27273042329607L, 0L)
						,new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329620L)
						,new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329621L)
						,new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329622L)
				},
				new AdjustHandle[] {
				},
				new PathSegmentData[] {
						new PathSegmentData(new byte[] {
						}, new long[] {
						}, 0L, 0L, (byte)0x01, false, false)
						,new PathSegmentData(new byte[] {
								(byte)0x01
								,(byte)0x02
								,(byte)0x02
								,(byte)0x02
						}, new long[] {
						}, 0L, 0L, (byte)0x00, true, false)
				},
				new ConnectionSite (-27273042329608L, -27273042329609L),
				new ConnectionSite (-27273042329610L, -27273042329611L));
	}
}
