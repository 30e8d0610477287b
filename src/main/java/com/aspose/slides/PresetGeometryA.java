/*
 * Returns a fixed preset shape definition, built anew on each call as a
 * Geometry2DPPTXUnsupportedProps from literal tables. The arguments come in the labelled order:
 * adjust values, guides, connection points, adjust handles, path segments, then two connection
 * sites. Nothing is computed or checked here, and every long and byte is passed through as
 * written, so any edit must keep the tables consistent with one another.
 */
package com.aspose.slides;

/**
 * Holds no state; the single static method builds all the data.
 */
class PresetGeometryA {
	/**
	 * There is one adjust value, adj1, defaulting to 23520, and one handle whose range of 0 to
	 * 51965 equals the bounds in guide a1. That guide also uses the same positive constant as the
	 * handle, and the default sits inside the range.
	 */
	public static Geometry2DPPTXUnsupportedProps getGeometry() {
		// The guide list holds 34 entries, and only the last three, cd2, 3cd4 and cd4, pass true
		// as the final flag. Of the four connection points, only the third has 0 as its last
		// value. The single path has 13 command bytes, 0x01, then eleven 0x02, then 0x00, and 24
		// data values, two for each command before the closing byte. Its trailing arguments 0, 0,
		// 0x01, true, true recur in PresetGeometryB and PresetGeometryC, as does Long.MAX_VALUE in
		// the same three handle positions.
		return new Geometry2DPPTXUnsupportedProps(
				// adjVal
				new GeometryAdjustValue[] { 
						new GeometryAdjustValue("adj1", 23520L) 
				},
				// gdLst
				new GeometryGuide[] { 
						new GeometryGuide("a1", (byte) 0x0B, 0L, 27273042316901L, 51965L, false),
						new GeometryGuide("th", (byte) 0x00, -27273042329604L, -27273042329612L, 100000L, false),
						new GeometryGuide("a", (byte) 0x05, -27273042329602L, -27273042329603L, 0L, false),
						new GeometryGuide("sa", (byte) 0x0D, 1L, -27273042329614L, 0L, false),
						new GeometryGuide("ca", (byte) 0x07, 1L, -27273042329614L, 0L, false),
						new GeometryGuide("ta", (byte) 0x0F, 1L, -27273042329614L, 0L, false),
						new GeometryGuide("dl", (byte) 0x0A, -27273042329602L, -27273042329603L, 0L, false),
						new GeometryGuide("rw", (byte) 0x00, -27273042329618L, 51965L, 100000L, false),
						new GeometryGuide("lM", (byte) 0x01, -27273042329618L, 0L, -27273042329619L, false),
						new GeometryGuide("xM", (byte) 0x00, -27273042329616L, -27273042329620L, 2L, false),
						new GeometryGuide("yM", (byte) 0x00, -27273042329615L, -27273042329620L, 2L, false),
						new GeometryGuide("dxAM", (byte) 0x00, -27273042329615L, -27273042329613L, 2L, false),
						new GeometryGuide("dyAM", (byte) 0x00, -27273042329616L, -27273042329613L, 2L, false),
						new GeometryGuide("xA", (byte) 0x01, -27273042329621L, 0L, -27273042329623L, false),
						new GeometryGuide("yA", (byte) 0x01, -27273042329622L, -27273042329624L, 0L, false),
						new GeometryGuide("xB", (byte) 0x01, -27273042329621L, -27273042329623L, 0L, false),
						new GeometryGuide("yB", (byte) 0x01, -27273042329622L, 0L, -27273042329624L, false),
						new GeometryGuide("xBC", (byte) 0x01, -27273042329606L, 0L, -27273042329627L, false),
						new GeometryGuide("yBC", (byte) 0x00, -27273042329629L, -27273042329617L, 1L, false),
						new GeometryGuide("yC", (byte) 0x01, -27273042329630L, -27273042329628L, 0L, false),
						new GeometryGuide("xD", (byte) 0x01, -27273042329610L, 0L, -27273042329627L, false),
						new GeometryGuide("xE", (byte) 0x01, -27273042329610L, 0L, -27273042329625L, false),
						new GeometryGuide("yFE", (byte) 0x01, -27273042329607L, 0L, -27273042329626L, false),
						new GeometryGuide("xFE", (byte) 0x00, -27273042329634L, 1L, -27273042329617L, false),
						new GeometryGuide("xF", (byte) 0x01, -27273042329633L, 0L, -27273042329635L, false),
						new GeometryGuide("xL", (byte) 0x01, -27273042329625L, -27273042329635L, 0L, false),
						new GeometryGuide("yG", (byte) 0x01, -27273042329611L, 0L, -27273042329626L, false),
						new GeometryGuide("yH", (byte) 0x01, -27273042329611L, 0L, -27273042329628L, false),
						new GeometryGuide("yI", (byte) 0x01, -27273042329611L, 0L, -27273042329631L, false),
						new GeometryGuide("xC2", (byte) 0x01, -27273042329610L, 0L, -27273042329621L, false),
						new GeometryGuide("yC3", (byte) 0x01, -27273042329611L, 0L, -27273042329622L, false),
						new GeometryGuide("cd2", (byte) 0x00, -27273042329601L, 1L, 2L, true),
						new GeometryGuide("3cd4", (byte) 0x00, -27273042329601L, 3L, 4L, true),
						new GeometryGuide("cd4", (byte) 0x00, -27273042329601L, 1L, 4L, true) 
				},
				// cxnLst
				new GeometryPoint[] {
						new GeometryPoint(-27273042329621L, -27273042329622L, -27273042329643L),
						new GeometryPoint(-27273042329641L, -27273042329622L, -27273042329644L),
						new GeometryPoint(-27273042329641L, -27273042329642L, 0L),
						new GeometryPoint(-27273042329621L, -27273042329642L, -27273042329645L)
				},
				// ahLst
				new AdjustHandle[] { 
						new AdjustHandle(
								false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 
								27273042316901L, 0L, 51965L, -27273042329608L, -27273042329613L 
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
										-27273042329625L, -27273042329626L, -27273042329627L, -27273042329628L, -27273042329606L,
										-27273042329631L, -27273042329632L, -27273042329628L, -27273042329633L, -27273042329626L,
										-27273042329636L, -27273042329607L, -27273042329633L, -27273042329638L, -27273042329632L,
										-27273042329639L, -27273042329606L, -27273042329640L, -27273042329627L, -27273042329639L,
										-27273042329625L, -27273042329638L, -27273042329637L, -27273042329607L 
								},
								0L, 0L, (byte) 0x01, true, true
						) 
				},
				new ConnectionSite(-27273042329625L, -27273042329628L),
				new ConnectionSite(-27273042329633L, -27273042329639L));
	}
}
