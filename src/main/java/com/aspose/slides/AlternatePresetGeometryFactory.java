/*
 * Builds a new set of shape-geometry data on each call and passes it to the
 * Geometry2DPPTXUnsupportedProps constructor, together with two ConnectionSite values. The data is
 * two adjust values, fourteen named guides, four connection sites, two adjust handles and one
 * path. No state is kept between calls, so each caller receives freshly created arrays.
 */
package com.aspose.slides;

class AlternatePresetGeometryFactory
{
	public static Geometry2DPPTXUnsupportedProps create()
	{
		// Both adjustments start at 50000, half of the 100000 literal that is the last operand of
		// guide a1 and also appears in the first handle.
		GeometryAdjustValue[] adjustValues = new GeometryAdjustValue[] {
			new GeometryAdjustValue("adj1", 50000L),
			new GeometryAdjustValue("adj2", 50000L)};
		
		// The last four guides (hd2, 3cd4, cd2, cd4) pass true as the final argument. Instead of
		// the large constants used above, they take small literal pairs: 1 and 2, 3 and 4, 1 and
		// 2, 1 and 4.
		GeometryGuide[] guides = new GeometryGuide[] {
			new GeometryGuide("maxAdj2", (byte) 0, 100000L, -27273042329602L, -27273042329604L, false),
			new GeometryGuide("a1", (byte) 11, 0L, 27273042316901L, 100000L, false),
			new GeometryGuide("a2", (byte) 11, 0L, 27273042316902L, -27273042329612L, false),
			new GeometryGuide("dx2", (byte) 0, -27273042329604L, -27273042329614L, 100000L, false),
			new GeometryGuide("x2", (byte) 1, -27273042329610L, 0L, -27273042329615L, false),
			new GeometryGuide("dy1", (byte) 0, -27273042329603L, -27273042329613L, 200000L, false),
			new GeometryGuide("y1", (byte) 1, -27273042329607L, 0L, -27273042329617L, false),
			new GeometryGuide("y2", (byte) 1, -27273042329607L, -27273042329617L, 0L, false),
			new GeometryGuide("x1", (byte) 0, -27273042329617L, -27273042329615L, -27273042329622L, false),
			new GeometryGuide("x3", (byte) 1, -27273042329610L, 0L, -27273042329620L, false),
			new GeometryGuide("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
			new GeometryGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
			new GeometryGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
			new GeometryGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)};
		
		GeometryPoint[] connectionSites = new GeometryPoint[] {
			new GeometryPoint(-27273042329616L, -27273042329609L, -27273042329623L),
			new GeometryPoint(-27273042329620L, -27273042329607L, -27273042329624L),
			new GeometryPoint(-27273042329616L, -27273042329611L, -27273042329625L),
			new GeometryPoint(-27273042329610L, -27273042329607L, 0L)};
		
		// Each handle fills one group of three slots with Long.MAX_VALUE. The first handle sets
		// only the second group, which ends at 100000, and the second handle sets only the first
		// group.
		AdjustHandle[] adjustHandles = new AdjustHandle[] {
			new AdjustHandle(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L,
				100000L, -27273042329610L, -27273042329618L),
			new AdjustHandle(false, 27273042316902L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE,
				Long.MAX_VALUE, -27273042329616L, -27273042329609L)};
		
		// The command array has eight non-zero entries and the coordinate array has sixteen
		// values, which matches two values per non-zero command. Edit both arrays together.
		PathSegmentData[] pathSegments = new PathSegmentData[] {
			new PathSegmentData(new byte[] {1, 2, 2, 2, 2, 2, 2, 2, 0},
				new long[] {-27273042329608L, -27273042329618L, -27273042329616L, -27273042329618L, -27273042329616L, -27273042329609L, -27273042329610L, -27273042329607L, -27273042329616L, -27273042329611L, -27273042329616L, -27273042329619L, -27273042329608L, -27273042329619L, -27273042329620L, -27273042329607L},
				0L, 0L, (byte) 1, true, true)};
		
		return new Geometry2DPPTXUnsupportedProps(adjustValues, guides, connectionSites, adjustHandles, pathSegments, 
			new ConnectionSite(-27273042329620L, -27273042329618L), 
			new ConnectionSite(-27273042329621L, -27273042329619L));
	}
}
