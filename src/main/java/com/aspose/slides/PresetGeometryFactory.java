/*
 * Builds a new set of shape-geometry data on each call and passes it to
 * Geometry2DPPTXUnsupportedProps, together with two ConnectionSite values. The data is two adjust
 * values, eighteen named guides, four connection sites, two adjust handles and one path. Nothing
 * is cached, so each call returns independent arrays.
 */
package com.aspose.slides;

class PresetGeometryFactory
{
	public static Geometry2DPPTXUnsupportedProps create()
	{
		// Both adjustments start at 25000, half of the 50000 literal in the maxAdj guide.
		GeometryAdjustValue[] adjustValues = new GeometryAdjustValue[] {
			new GeometryAdjustValue("adj1", 25000L),
			new GeometryAdjustValue("adj2", 25000L)};
		
		// Guides a1 and a2 share operation byte 11, a first operand of 0 and the same third
		// operand, and differ only in their middle operand. The five guides from wd3 onward pass
		// true with small literal pairs instead of large constants.
		GeometryGuide[] guides = new GeometryGuide[] {
			new GeometryGuide("maxAdj", (byte) 0, 50000L, -27273042329602L, -27273042329604L, false),
			new GeometryGuide("a1", (byte) 11, 0L, 27273042316901L, -27273042329612L, false),
			new GeometryGuide("a2", (byte) 11, 0L, 27273042316902L, -27273042329612L, false),
			new GeometryGuide("x1", (byte) 0, -27273042329604L, -27273042329613L, 200000L, false),
			new GeometryGuide("x2", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false),
			new GeometryGuide("dx3", (byte) 0, -27273042329604L, -27273042329614L, 100000L, false),
			new GeometryGuide("x3", (byte) 1, -27273042329610L, 0L, -27273042329617L, false),
			new GeometryGuide("x4", (byte) 2, -27273042329610L, -27273042329618L, 2L, false),
			new GeometryGuide("il", (byte) 0, -27273042329625L, -27273042329613L, -27273042329612L, false),
			new GeometryGuide("adjm", (byte) 8, -27273042329613L, -27273042329614L, 0L, false),
			new GeometryGuide("it", (byte) 0, -27273042329626L, -27273042329621L, -27273042329612L, false),
			new GeometryGuide("irt", (byte) 0, -27273042329625L, -27273042329614L, -27273042329612L, false),
			new GeometryGuide("ir", (byte) 1, -27273042329610L, 0L, -27273042329623L, false),
			new GeometryGuide("wd3", (byte) 0, -27273042329602L, 1L, 3L, true),
			new GeometryGuide("hd3", (byte) 0, -27273042329603L, 1L, 3L, true),
			new GeometryGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
			new GeometryGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
			new GeometryGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)};
		
		GeometryPoint[] connectionSites = new GeometryPoint[] {
			new GeometryPoint(-27273042329619L, -27273042329607L, 0L),
			new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329627L),
			new GeometryPoint(-27273042329615L, -27273042329607L, -27273042329628L),
			new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329629L)};
		
		// Both handles set only the first slot group and leave the second group as Long.MAX_VALUE.
		// They differ only in the first value of that group and in the second-last argument.
		AdjustHandle[] adjustHandles = new AdjustHandle[] {
			new AdjustHandle(false, 27273042316901L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE,
				Long.MAX_VALUE, -27273042329616L, -27273042329609L),
			new AdjustHandle(false, 27273042316902L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE,
				Long.MAX_VALUE, -27273042329618L, -27273042329609L)};
		
		// The path has four non-zero command bytes and eight coordinate values, two per non-zero
		// command. Change both arrays together.
		PathSegmentData[] pathSegments = new PathSegmentData[] {
			new PathSegmentData(new byte[] {1, 2, 2, 2, 0},
				new long[] {-27273042329608L, -27273042329611L, -27273042329616L, -27273042329609L, -27273042329618L, -27273042329609L, -27273042329610L, -27273042329611L},
				0L, 0L, (byte) 1, true, true)};
		
		return new Geometry2DPPTXUnsupportedProps(adjustValues, guides, connectionSites, adjustHandles, pathSegments, 
			new ConnectionSite(-27273042329620L, -27273042329622L), 
			new ConnectionSite(-27273042329624L, -27273042329611L));		
	}
}
