/*
 * Builds a fresh preset shape geometry from fixed tables on every call: one adjust value, twelve
 * guides, four points, one adjust handle, one path and two connection sites, passed in that order
 * to Geometry2DPPTXUnsupportedProps.
 */
package com.aspose.slides;

class GeometryPreset2Factory {
	/**
	 * Every call allocates new arrays and objects, so no two results share these tables.
	 */
	public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {
		// Every value is a constant. Only the last three guides pass true as their final flag, and
		// the single path has thirteen command bytes and an empty long array.
		return new Geometry2DPPTXUnsupportedProps(
			new GeometryAdjustValue[] {
				new GeometryAdjustValue("", 25000)
				},
			new GeometryGuide[] {
				new GeometryGuide("", (byte)11, 0, 27273042316901L, 50000, false),
				new GeometryGuide("", (byte) 0, -27273042329604L, -27273042329612L, 100000, false),
				new GeometryGuide("", (byte) 1, -27273042329610L, 0, -27273042329613L, false),
				new GeometryGuide("", (byte) 1, -27273042329611L, 0, -27273042329613L, false),
				new GeometryGuide("", (byte) 1, -27273042329602L, 0, -27273042329603L, false),
				new GeometryGuide("", (byte) 3, -27273042329616L, -27273042329608L, -27273042329613L, false),
				new GeometryGuide("", (byte) 3, -27273042329616L, -27273042329610L, -27273042329614L, false),
				new GeometryGuide("", (byte) 3, -27273042329616L, -27273042329613L, -27273042329609L, false),
				new GeometryGuide("", (byte) 3, -27273042329616L, -27273042329615L, -27273042329611L, false),
				new GeometryGuide("", (byte) 0, -27273042329601L, 3, 4, true),
				new GeometryGuide("", (byte) 0, -27273042329601L, 1, 2, true),
				new GeometryGuide("", (byte) 0, -27273042329601L, 1, 4, true),
				},
			new GeometryPoint[] {
				new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329621L),
				new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329622L),
				new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329623L),
				new GeometryPoint(-27273042329610L, -27273042329607L, 0)
				},
			new AdjustHandle[] {
				new AdjustHandle(false, 27273042316901L, 0, 50000, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329609L)
				},
			new PathSegmentData[] {
				new PathSegmentData(
					new byte[] {
						(byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)0,
						},
					new long[] {
						},
					0, 0, (byte)1, true, true),
				},
			new ConnectionSite(-27273042329617L, -27273042329619L),
			new ConnectionSite(-27273042329618L, -27273042329620L)
		);
	}
}
