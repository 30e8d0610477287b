/*
 * Builds a fixed preset shape geometry from literal tables: one adjust value, 15 guides, eight
 * path points, one adjust handle, no path segments and two connection sites. Each call returns
 * them inside a new Geometry2DPPTXUnsupportedProps.
 */
package com.aspose.slides;

class GeometryPresetProvider {
	public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {
		// The single handle reuses the first guide's code 27273042316901L and its bounds 0 and
		// 50000 in its first numeric slots, with Long.MAX_VALUE in the other three. The default
		// 25000 lies between those bounds, so these numbers must be edited together. The guide
		// named idx is the only one with a non-empty name, and only the last five guides pass true
		// as their final flag.
		return new Geometry2DPPTXUnsupportedProps(
				new GeometryAdjustValue[]{
					new GeometryAdjustValue("", 25000)
				},
				new GeometryGuide[]{
					new GeometryGuide("", (byte)11, 0, 27273042316901L, 50000, false),
					new GeometryGuide("", (byte)0, -27273042329604L, -27273042329612L, 100000, false),
					new GeometryGuide("", (byte)1, -27273042329622L, 0, -27273042329613L, false),
					new GeometryGuide("", (byte)1, -27273042329623L, 0, -27273042329613L, false),
					new GeometryGuide("idx", (byte)7, -27273042329622L, 2700000, 0, false),
					new GeometryGuide("", (byte)13, -27273042329623L, 2700000, 0, false),
					new GeometryGuide("", (byte)1, -27273042329606L, 0, -27273042329616L, false),
					new GeometryGuide("", (byte)1, -27273042329606L, -27273042329616L, 0, false),
					new GeometryGuide("", (byte)1, -27273042329607L, 0, -27273042329617L, false),
					new GeometryGuide("", (byte)1, -27273042329607L, -27273042329617L, 0, false),
					new GeometryGuide("", (byte)0, -27273042329602L, 1, 2, true),
					new GeometryGuide("", (byte)0, -27273042329603L, 1, 2, true),
					new GeometryGuide("", (byte)0, -27273042329601L, 3, 4, true),
					new GeometryGuide("", (byte)0, -27273042329601L, 1, 2, true),
					new GeometryGuide("", (byte)0, -27273042329601L, 1, 4, true)
				},
				new GeometryPoint[]{
					new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329624L),
					new GeometryPoint(-27273042329618L, -27273042329620L, -27273042329624L),
					new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329625L),
					new GeometryPoint(-27273042329618L, -27273042329621L, -27273042329626L),
					new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329626L),
					new GeometryPoint(-27273042329619L, -27273042329621L, -27273042329626L),
					new GeometryPoint(-27273042329610L, -27273042329607L, 0),
					new GeometryPoint(-27273042329619L, -27273042329620L, -27273042329624L)
				},
				new AdjustHandle[]{
					new AdjustHandle(true, 27273042316901L, 0, 50000, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L,-27273042329607L)
				},
				new PathSegmentData[]{},
				new ConnectionSite(-27273042329618L, -27273042329620L),
				new ConnectionSite(-27273042329619L, -27273042329621L)
		);
	}
}
