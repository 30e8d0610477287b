/*
 * Returns a fixed preset shape definition with one adjustable value, built anew on each call as a
 * Geometry2DPPTXUnsupportedProps from literal tables in the labelled order, ending with two
 * connection sites; nothing is computed or validated here.
 */
package com.aspose.slides;

class PresetGeometryC {
	/**
	 * Adj1 defaults to 23520, and its single handle runs from 0 to 73490, the same bounds as guide
	 * a1; 73490 also appears in guides dx1 and dy1 alongside 200000. There are 15 guides, with
	 * only the last three flagged true, and four connection points, with only the first ending in
	 * 0.
	 */
	public static Geometry2DPPTXUnsupportedProps getGeometry() {
		// The path has 13 command bytes and 24 data values, two per command before the closing
		// 0x00, and uses the same command sequence as PresetGeometryA. Both connection sites equal
		// data pairs: the first matches the opening pair and the second matches the seventh pair.
		return new Geometry2DPPTXUnsupportedProps(
				// adjVal
				new GeometryAdjustValue[] { 
						new GeometryAdjustValue("adj1", 23520L) 
				},
				// gdLst
				new GeometryGuide[] { 
						new GeometryGuide("a1", (byte) 0x0B, 0L, 27273042316901L, 73490L, false),
						new GeometryGuide("dx1", (byte) 0x00, -27273042329602L, 73490L, 200000L, false),
						new GeometryGuide("dy1", (byte) 0x00, -27273042329603L, 73490L, 200000L, false),
						new GeometryGuide("dx2", (byte) 0x00, -27273042329604L, -27273042329612L, 200000L, false),
						new GeometryGuide("x1", (byte) 0x01, -27273042329606L, 0L, -27273042329613L, false),
						new GeometryGuide("x2", (byte) 0x01, -27273042329606L, 0L, -27273042329615L, false),
						new GeometryGuide("x3", (byte) 0x01, -27273042329606L, -27273042329615L, 0L, false),
						new GeometryGuide("x4", (byte) 0x01, -27273042329606L, -27273042329613L, 0L, false),
						new GeometryGuide("y1", (byte) 0x01, -27273042329607L, 0L, -27273042329614L, false),
						new GeometryGuide("y2", (byte) 0x01, -27273042329607L, 0L, -27273042329615L, false),
						new GeometryGuide("y3", (byte) 0x01, -27273042329607L, -27273042329615L, 0L, false),
						new GeometryGuide("y4", (byte) 0x01, -27273042329607L, -27273042329614L, 0L, false),
						new GeometryGuide("cd4", (byte) 0x00, -27273042329601L, 1L, 4L, true),
						new GeometryGuide("cd2", (byte) 0x00, -27273042329601L, 1L, 2L, true),
						new GeometryGuide("3cd4", (byte) 0x00, -27273042329601L, 3L, 4L, true)
				},
				// cxnLst
				new GeometryPoint[] {
						new GeometryPoint(-27273042329619L, -27273042329607L, 0L),
						new GeometryPoint(-27273042329606L, -27273042329623L, -27273042329624L),
						new GeometryPoint(-27273042329616L, -27273042329607L, -27273042329625L),
						new GeometryPoint(-27273042329606L, -27273042329620L, -27273042329626L)
				},
				// ahLst
				new AdjustHandle[] {
						new AdjustHandle(
								false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
								27273042316901L, 0L, 73490L, -27273042329608L, -27273042329621L
						) 
				},
				// pathLst
				new PathSegmentData[] {
						new PathSegmentData(
								// commands
								new byte[] {
										0x01, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02,
										0x02, 0x02, 0x02, 0x02, 0x00 
								},
								// data
								new long[] {
										-27273042329616L, -27273042329621L, -27273042329617L, -27273042329621L, -27273042329617L,
										-27273042329620L, -27273042329618L, -27273042329620L, -27273042329618L, -27273042329621L,
										-27273042329619L, -27273042329621L, -27273042329619L, -27273042329622L, -27273042329618L,
										-27273042329622L, -27273042329618L, -27273042329623L, -27273042329617L, -27273042329623L,
										-27273042329617L, -27273042329622L, -27273042329616L, -27273042329622L 
								},
								0L, 0L, (byte) 0x01, true, true
						) 
				},
				new ConnectionSite(-27273042329616L, -27273042329621L),
				new ConnectionSite(-27273042329619L, -27273042329622L));
	}
}
