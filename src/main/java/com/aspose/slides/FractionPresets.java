package com.aspose.slides;

/*Preset shape geometry with one adjust value*/
class FractionPresets {
	/**
	 * Returns a new object with new arrays on each call. It holds one adjust value, adj1 at 12500,
	 * seven guides, four connection points, one adjust handle, one path entry and two connection
	 * sites.
	 */
	public static Geometry2DPPTXUnsupportedProps createFractionPreset()
	{
		return new Geometry2DPPTXUnsupportedProps(
				new GeometryAdjustValue[] { new GeometryAdjustValue("adj1", 12500L) }, new GeometryGuide[] { new GeometryGuide("a1", (byte)11, 0L, 27273042316901L, 50000L, false), new GeometryGuide("x1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false), new GeometryGuide("x4", (byte)1, -27273042329610L, 0L, -27273042329613L, false), new GeometryGuide("y4", (byte)1, -27273042329611L, 0L, -27273042329613L, false), new GeometryGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), new GeometryGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new GeometryGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true) },
				new GeometryPoint[] { new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329616L), new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329617L), new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329618L), new GeometryPoint(-27273042329610L, -27273042329607L, 0L) },
				new AdjustHandle[] { new AdjustHandle(false, 27273042316901L, 0L, 50000L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, -27273042329613L, -27273042329609L) },
				new PathSegmentData[] { new PathSegmentData(new byte[] { 1, 2, 2, 2, 0, 1, 2, 2, 2, 0 }, new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329615L, -27273042329614L, -27273042329615L, -27273042329614L, -27273042329613L }, 0L, 0L, (byte)1, true, true) },
				new ConnectionSite(-27273042329613L, -27273042329613L), new ConnectionSite(-27273042329614L, -27273042329615L));
	}
}
