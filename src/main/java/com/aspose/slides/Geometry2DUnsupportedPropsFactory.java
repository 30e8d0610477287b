/*
 * Builds a new, fixed set of 2D geometry data on each call: an empty adjust-value list, seven
 * guides, six points, a null fourth argument, one path and two connection sites, all given as
 * literal values passed straight to the Geometry2DPPTXUnsupportedProps constructor.
 */
package com.aspose.slides;

class Geometry2DUnsupportedPropsFactory
{
	public static Geometry2DPPTXUnsupportedProps createUnsupportedProps()
	{
		// The guides' last flag is false for the first three and true for the last four; the
		// path's six coordinate values all reappear among the point values.
		return new Geometry2DPPTXUnsupportedProps(
				new GeometryAdjustValue[] {},
				new GeometryGuide[] {
						new GeometryGuide("it", (byte)0, -27273042329603L, 7L, 12L, false),
						new GeometryGuide("ir", (byte)0, -27273042329602L, 7L, 12L, false),
						new GeometryGuide("ib", (byte)0, -27273042329603L, 11L, 12L, false),
						new GeometryGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
						new GeometryGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
						new GeometryGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
						new GeometryGuide("wd12", (byte)0, -27273042329602L, 1L, 12L, true)
				},
				new GeometryPoint[] {
						new GeometryPoint(-27273042329608L, -27273042329609L, -27273042329615L),
						new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329616L),
						new GeometryPoint(-27273042329608L, -27273042329611L, -27273042329617L),
						new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329617L),
						new GeometryPoint(-27273042329610L, -27273042329611L, -27273042329617L),
						new GeometryPoint(-27273042329606L, -27273042329607L, 0L)
				},
				null,
				new PathSegmentData[] {
						new PathSegmentData(new byte[] {1, 2, 2, 0}, new long[] {-27273042329608L, -27273042329611L, -27273042329608L, -27273042329609L, -27273042329610L, -27273042329611L}, 0L, 0L, (byte)1, true, true)
				},
				new ConnectionSite(-27273042329618L, -27273042329612L),
				new ConnectionSite(-27273042329613L, -27273042329614L)
		);
	}
}
