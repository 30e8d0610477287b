/*
 * Builds one fixed preset shape geometry as a Geometry2DPPTXUnsupportedProps value from literal
 * tables. The tables hold two adjust values, 39 guides, four path points, two adjust handles, no
 * path segments and two connection sites. Nothing is read from outside: the whole table is one
 * expression, so any change to a code or constant is made here in place.
 */
package com.aspose.slides;

/**
 * Holds only a static factory and no state, so it needs no instance and has no call order to keep.
 */
class AltGeometryPresetProvider {
	/**
	 * Constructs a new object tree on every call instead of caching one, so each call gets its own
	 * tree.
	 */
	public static Geometry2DPPTXUnsupportedProps createAltPresetGeometry() {
		// Arguments go in this order: adjust values, guides, points, handles, path segments, then
		// two connection sites. The first two guides and the two handles share codes and bounds:
		// 27273042316901L goes with 0 and 12500, and 27273042316902L goes with -10000 and 10000.
		// The defaults 6250 and 0 lie inside those ranges, so matching numbers must be edited
		// together. The first handle puts its bounds in the last three numeric slots and
		// Long.MAX_VALUE in the first three, and the second handle does the reverse. Only the last
		// three guides pass true as their final flag.
		return new Geometry2DPPTXUnsupportedProps(
				new GeometryAdjustValue[]{
					new GeometryAdjustValue("", 6250),
					new GeometryAdjustValue("", 0)
				},
				new GeometryGuide[]{
					new GeometryGuide("", (byte)11, 0, 27273042316901L, 12500, false),
					new GeometryGuide("", (byte)11, -10000, 27273042316902L, 10000, false),
					new GeometryGuide("", (byte)0, -27273042329603L, -27273042329612L, 100000, false),
					new GeometryGuide("", (byte)0, -27273042329614L, 10, 3, false),
					new GeometryGuide("", (byte)1, -27273042329614L, 0, -27273042329615L, false),
					new GeometryGuide("", (byte)1, -27273042329614L, -27273042329615L, 0, false),
					new GeometryGuide("", (byte)1, -27273042329611L, 0, -27273042329614L, false),
					new GeometryGuide("", (byte)1, -27273042329618L, 0, -27273042329615L, false),
					new GeometryGuide("", (byte)1, -27273042329618L, -27273042329615L, 0, false),
					new GeometryGuide("", (byte)0, -27273042329602L, -27273042329613L, 100000, false),
					new GeometryGuide("", (byte)0, -27273042329602L, -27273042329613L, 50000, false),
					new GeometryGuide("", (byte)4, -27273042329621L, 0, 0, false),
					new GeometryGuide("", (byte)3, -27273042329622L, 0, -27273042329622L, false),
					new GeometryGuide("", (byte)1, -27273042329608L, 0, -27273042329624L, false),
					new GeometryGuide("", (byte)3, -27273042329622L, -27273042329622L, 0, false),
					new GeometryGuide("", (byte)1, -27273042329610L, 0, -27273042329626L, false),
					new GeometryGuide("", (byte)2, -27273042329624L, -27273042329627L, 6, false),
					new GeometryGuide("", (byte)1, -27273042329625L, -27273042329628L, 0, false),
					new GeometryGuide("", (byte)2, -27273042329624L, -27273042329627L, 3, false),
					new GeometryGuide("", (byte)1, -27273042329625L, -27273042329630L, 0, false),
					new GeometryGuide("", (byte)2, -27273042329625L, -27273042329627L, 2, false),
					new GeometryGuide("", (byte)1, -27273042329632L, -27273042329628L, 0, false),
					new GeometryGuide("", (byte)2, -27273042329633L, -27273042329627L, 2, false),
					new GeometryGuide("", (byte)1, -27273042329608L, -27273042329626L, 0, false),
					new GeometryGuide("", (byte)1, -27273042329610L, -27273042329624L, 0, false),
					new GeometryGuide("", (byte)1, -27273042329635L, -27273042329628L, 0, false),
					new GeometryGuide("", (byte)1, -27273042329635L, -27273042329630L, 0, false),
					new GeometryGuide("", (byte)2, -27273042329635L, -27273042329636L, 2, false),
					new GeometryGuide("", (byte)1, -27273042329639L, -27273042329628L, 0, false),
					new GeometryGuide("", (byte)2, -27273042329640L, -27273042329636L, 2, false),
					new GeometryGuide("", (byte)1, -27273042329610L, 0, -27273042329623L, false),
					new GeometryGuide("", (byte)1, -27273042329606L, -27273042329621L, 0, false),
					new GeometryGuide("", (byte)8, -27273042329625L, -27273042329635L, 0, false),
					new GeometryGuide("", (byte)9, -27273042329627L, -27273042329636L, 0, false),
					new GeometryGuide("", (byte)0, -27273042329603L, -27273042329612L, 50000, false),
					new GeometryGuide("", (byte)1, -27273042329611L, 0, -27273042329646L, false),
					new GeometryGuide("", (byte)0, -27273042329601L, 1, 4, true),
					new GeometryGuide("", (byte)0, -27273042329601L, 1, 2, true),
					new GeometryGuide("", (byte)0, -27273042329601L, 3, 4, true)
				},
				new GeometryPoint[]{
					new GeometryPoint(-27273042329639L, -27273042329614L, -27273042329648L),
					new GeometryPoint(-27273042329623L, -27273042329607L, -27273042329649L),
					new GeometryPoint(-27273042329632L, -27273042329618L, -27273042329650L),
					new GeometryPoint(-27273042329642L, -27273042329607L, 0)
				},
				new AdjustHandle[]{
					new AdjustHandle(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0, 12500, -27273042329608L,-27273042329614L),
					new AdjustHandle(false, 27273042316902L, -10000, 10000, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329643L,-27273042329611L)
				},
				new PathSegmentData[]{},
				new ConnectionSite(-27273042329644L, -27273042329646L),
				new ConnectionSite(-27273042329645L, -27273042329647L)
		);
	}
}
