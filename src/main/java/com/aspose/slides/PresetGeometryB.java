/*
 * Returns a fixed preset shape definition with three adjustable values, built anew on each call as
 * a Geometry2DPPTXUnsupportedProps from literal tables. Arguments follow the labelled order of
 * adjust values, guides, connection points, adjust handles, path segments and two connection
 * sites. No value is computed or validated here, so guides, handles, path data and sites must be
 * edited together to stay consistent. It shares the table layout of PresetGeometryA and
 * PresetGeometryC but carries more guides, handles and path commands.
 */
package com.aspose.slides;

/**
 * Holds no state; all data is created inside getGeometry.
 */
class PresetGeometryB {
	/**
	 * The adjust values default to adj1 23520, adj2 6600000 and adj3 11760. Each of the three
	 * handles mirrors one guide and passes the same positive constant as that guide. The first
	 * uses the range 0 to 50000, as guide a1 does. The second, the only handle whose first flag is
	 * true, uses 4200000 to 6600000, as guide crAng does, so adj2 starts at the top of its range.
	 * The third runs from 0 to a negative long rather than a literal bound, the same long that
	 * guide a3 uses as its upper argument.
	 */
	public static Geometry2DPPTXUnsupportedProps getGeometry() {
		// The guide list holds 59 entries, and only the last four, cd4, hd2, cd2 and 3cd4, pass
		// true as the final flag. Guides rx7 through rx2 all take the same long as their second
		// argument, and dx67, dx57, dx47 and dx37 share their first and third arguments. Of the
		// six connection points, only the first two end in 0. The single path has 21 command
		// bytes, 0x01, then nineteen 0x02, then 0x00, and 40 data values, two for each command
		// before the closing byte. The first connection site equals the opening data pair and the
		// second equals the eleventh pair.
		return new Geometry2DPPTXUnsupportedProps(
				// adjVal
				new GeometryAdjustValue[] {
						new GeometryAdjustValue("adj1", 23520L),
						new GeometryAdjustValue("adj2", 6600000L),
						new GeometryAdjustValue("adj3", 11760L) 
				},
				// gdLst
				new GeometryGuide[] { 
						new GeometryGuide("a1", (byte) 0x0B, 0L, 27273042316901L, 50000L, false),
						new GeometryGuide("crAng", (byte) 0x0B, 4200000L, 27273042316902L, 6600000L, false),
						new GeometryGuide("2a1", (byte) 0x00, -27273042329612L, 2L, 1L, false),
						new GeometryGuide("maxAdj3", (byte) 0x01, 100000L, 0L, -27273042329614L, false),
						new GeometryGuide("a3", (byte) 0x0B, 0L, 27273042316903L, -27273042329615L, false),
						new GeometryGuide("dy1", (byte) 0x00, -27273042329603L, -27273042329612L, 100000L, false),
						new GeometryGuide("dy2", (byte) 0x00, -27273042329603L, -27273042329616L, 200000L, false),
						new GeometryGuide("dx1", (byte) 0x00, -27273042329602L, 73490L, 200000L, false),
						new GeometryGuide("x1", (byte) 0x01, -27273042329606L, 0L, -27273042329619L, false),
						new GeometryGuide("x8", (byte) 0x01, -27273042329606L, -27273042329619L, 0L, false),
						new GeometryGuide("y2", (byte) 0x01, -27273042329607L, 0L, -27273042329618L, false),
						new GeometryGuide("y3", (byte) 0x01, -27273042329607L, -27273042329618L, 0L, false),
						new GeometryGuide("y1", (byte) 0x01, -27273042329622L, 0L, -27273042329617L, false),
						new GeometryGuide("y4", (byte) 0x01, -27273042329623L, -27273042329617L, 0L, false),
						new GeometryGuide("cadj2", (byte) 0x01, -27273042329613L, 0L, -27273042329667L, false),
						new GeometryGuide("xadj2", (byte) 0x0F, -27273042329668L, -27273042329626L, 0L, false),
						new GeometryGuide("len", (byte) 0x0A, -27273042329627L, -27273042329668L, 0L, false),
						new GeometryGuide("bhw", (byte) 0x00, -27273042329628L, -27273042329617L, -27273042329668L, false),
						new GeometryGuide("bhw2", (byte) 0x00, -27273042329629L, 1L, 2L, false),
						new GeometryGuide("x7", (byte) 0x01, -27273042329606L, -27273042329627L, -27273042329630L, false),
						new GeometryGuide("dx67", (byte) 0x00, -27273042329627L, -27273042329624L, -27273042329668L, false),
						new GeometryGuide("x6", (byte) 0x01, -27273042329631L, 0L, -27273042329632L, false),
						new GeometryGuide("dx57", (byte) 0x00, -27273042329627L, -27273042329622L, -27273042329668L, false),
						new GeometryGuide("x5", (byte) 0x01, -27273042329631L, 0L, -27273042329634L, false),
						new GeometryGuide("dx47", (byte) 0x00, -27273042329627L, -27273042329623L, -27273042329668L, false),
						new GeometryGuide("x4", (byte) 0x01, -27273042329631L, 0L, -27273042329636L, false),
						new GeometryGuide("dx37", (byte) 0x00, -27273042329627L, -27273042329625L, -27273042329668L, false),
						new GeometryGuide("x3", (byte) 0x01, -27273042329631L, 0L, -27273042329638L, false),
						new GeometryGuide("dx27", (byte) 0x00, -27273042329627L, 2L, 1L, false),
						new GeometryGuide("x2", (byte) 0x01, -27273042329631L, 0L, -27273042329640L, false),
						new GeometryGuide("rx7", (byte) 0x01, -27273042329631L, -27273042329629L, 0L, false),
						new GeometryGuide("rx6", (byte) 0x01, -27273042329633L, -27273042329629L, 0L, false),
						new GeometryGuide("rx5", (byte) 0x01, -27273042329635L, -27273042329629L, 0L, false),
						new GeometryGuide("rx4", (byte) 0x01, -27273042329637L, -27273042329629L, 0L, false),
						new GeometryGuide("rx3", (byte) 0x01, -27273042329639L, -27273042329629L, 0L, false),
						new GeometryGuide("rx2", (byte) 0x01, -27273042329641L, -27273042329629L, 0L, false),
						new GeometryGuide("dx7", (byte) 0x00, -27273042329617L, -27273042329668L, -27273042329628L, false),
						new GeometryGuide("rxt", (byte) 0x01, -27273042329631L, -27273042329648L, 0L, false),
						new GeometryGuide("lxt", (byte) 0x01, -27273042329642L, 0L, -27273042329648L, false),
						new GeometryGuide("rx", (byte) 0x03, -27273042329626L, -27273042329649L, -27273042329642L, false),
						new GeometryGuide("lx", (byte) 0x03, -27273042329626L, -27273042329631L, -27273042329650L, false),
						new GeometryGuide("dy3", (byte) 0x00, -27273042329617L, -27273042329627L, -27273042329628L, false),
						new GeometryGuide("dy4", (byte) 0x01, 0L, 0L, -27273042329653L, false),
						new GeometryGuide("ry", (byte) 0x03, -27273042329626L, -27273042329653L, -27273042329609L, false),
						new GeometryGuide("ly", (byte) 0x03, -27273042329626L, -27273042329609L, -27273042329654L, false),
						new GeometryGuide("dlx", (byte) 0x01, -27273042329602L, 0L, -27273042329651L, false),
						new GeometryGuide("drx", (byte) 0x01, -27273042329602L, 0L, -27273042329652L, false),
						new GeometryGuide("dly", (byte) 0x01, -27273042329603L, 0L, -27273042329655L, false),
						new GeometryGuide("dry", (byte) 0x01, -27273042329603L, 0L, -27273042329656L, false),
						new GeometryGuide("xC1", (byte) 0x02, -27273042329651L, -27273042329652L, 2L, false),
						new GeometryGuide("xC2", (byte) 0x02, -27273042329658L, -27273042329657L, 2L, false),
						new GeometryGuide("yC1", (byte) 0x02, -27273042329655L, -27273042329656L, 2L, false),
						new GeometryGuide("yC2", (byte) 0x02, -27273042329624L, -27273042329622L, 2L, false),
						new GeometryGuide("yC3", (byte) 0x02, -27273042329623L, -27273042329625L, 2L, false),
						new GeometryGuide("yC4", (byte) 0x02, -27273042329660L, -27273042329659L, 2L, false),
						new GeometryGuide("cd4", (byte) 0x00, -27273042329601L, 1L, 4L, true),
						new GeometryGuide("hd2", (byte) 0x00, -27273042329603L, 1L, 2L, true),
						new GeometryGuide("cd2", (byte) 0x00, -27273042329601L, 1L, 2L, true),
						new GeometryGuide("3cd4", (byte) 0x00, -27273042329601L, 3L, 4L, true) 
				},
				// cxnLst
				new GeometryPoint[] { 
						new GeometryPoint(-27273042329621L, -27273042329664L, 0L),
						new GeometryPoint(-27273042329621L, -27273042329665L, 0L),
						new GeometryPoint(-27273042329662L, -27273042329666L, -27273042329667L),
						new GeometryPoint(-27273042329620L, -27273042329664L, -27273042329669L),
						new GeometryPoint(-27273042329620L, -27273042329665L, -27273042329669L),
						new GeometryPoint(-27273042329661L, -27273042329663L, -27273042329670L)
				},
				// ahLst
				new AdjustHandle[] { 
						new AdjustHandle(
								false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 
								27273042316901L, 0L, 50000L, -27273042329608L, -27273042329624L 
						),
						new AdjustHandle(
								true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 
								27273042316902L, 4200000L, 6600000L, -27273042329652L, -27273042329609L 
						),	
						new AdjustHandle(
								false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 
								27273042316903L, 0L, -27273042329615L, -27273042329610L, -27273042329622L 
						) 
				},
				// pathLst
				new PathSegmentData[] { 
						new PathSegmentData(
								// commands
								new byte[] {
										0x01, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02,
										0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02,
										0x02, 0x02, 0x02, 0x02, 0x00 
								},
								// data
								new long[] {
										-27273042329620L, -27273042329624L, -27273042329633L, -27273042329624L, -27273042329652L,
										-27273042329656L, -27273042329651L, -27273042329655L, -27273042329643L, -27273042329624L,
										-27273042329621L, -27273042329624L, -27273042329621L, -27273042329622L, -27273042329644L,
										-27273042329622L, -27273042329645L, -27273042329623L, -27273042329621L, -27273042329623L,
										-27273042329621L, -27273042329625L, -27273042329646L, -27273042329625L, -27273042329658L,
										-27273042329660L, -27273042329657L, -27273042329659L, -27273042329639L, -27273042329625L,
										-27273042329620L, -27273042329625L, -27273042329620L, -27273042329623L, -27273042329637L,
										-27273042329623L, -27273042329635L, -27273042329622L, -27273042329620L, -27273042329622L
								},
								0L, 0L, (byte) 0x01, true, true
						)
				},
				new ConnectionSite(-27273042329620L, -27273042329624L),
				new ConnectionSite(-27273042329621L, -27273042329625L));
	}
}
