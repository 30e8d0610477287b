/*
 * Builds a second fixed preset geometry: no adjust values, 44 guides, four GeometryPoint entries,
 * a null fourth argument, four path segments and two connection sites. Every call returns a new
 * object built from the same constant data, and nothing here depends on input.
 */
package com.aspose.slides;

/**
 * The first six and last three guides, the first point and both connection sites match
 * GeometryPresetFactory22. This preset differs in its middle guides, in the third argument of the
 * other three points, and in having path data.
 */
class GeometryPresetFactory3
{
	/**
	 * Seventeen middle guides all pass 21600 as their fifth argument with differing fourth
	 * arguments. They are followed by eight and then ten guides whose second argument is 1. The
	 * last three guides are the only ones with a true final flag.
	 */
	public static Geometry2DPPTXUnsupportedProps createDefaultGeometry()
	{
		// The four segments carry byte code arrays of 25, 20, 20 and 0 entries and empty long
		// arrays. The first array holds two runs, each opening with code 1 and closing with code
		// 0; the second and third hold one such run each. Their fifth arguments are 1, 4, 0 and 0.
		// The last segment, with no codes, is the only one whose final flag is true.
		return new Geometry2DPPTXUnsupportedProps(
			new GeometryAdjustValue[] {
			},
		new GeometryGuide[]{
new GeometryGuide("", (byte)0, -27273042329604L, 3, 8, false),
new GeometryGuide("", (byte)1, -27273042329607L, 0, -27273042329612L, false),
new GeometryGuide("", (byte)1, -27273042329607L, -27273042329612L, 0, false),
new GeometryGuide("", (byte)1, -27273042329606L, 0, -27273042329612L, false),
new GeometryGuide("", (byte)1, -27273042329606L, -27273042329612L, 0, false),
new GeometryGuide("", (byte)0, -27273042329604L, 3, 4, false),
new GeometryGuide("", (byte)0, -27273042329617L, 1455, 21600, false),
new GeometryGuide("", (byte)0, -27273042329617L, 1905, 21600, false),
new GeometryGuide("", (byte)0, -27273042329617L, 2325, 21600, false),
new GeometryGuide("", (byte)0, -27273042329617L, 16155, 21600, false),
new GeometryGuide("", (byte)0, -27273042329617L, 17010, 21600, false),
new GeometryGuide("", (byte)0, -27273042329617L, 19335, 21600, false),
new GeometryGuide("", (byte)0, -27273042329617L, 19725, 21600, false),
new GeometryGuide("", (byte)0, -27273042329617L, 20595, 21600, false),
new GeometryGuide("", (byte)0, -27273042329617L, 5280, 21600, false),
new GeometryGuide("", (byte)0, -27273042329617L, 5730, 21600, false),
new GeometryGuide("", (byte)0, -27273042329617L, 6630, 21600, false),
new GeometryGuide("", (byte)0, -27273042329617L, 7492, 21600, false),
new GeometryGuide("", (byte)0, -27273042329617L, 9067, 21600, false),
new GeometryGuide("", (byte)0, -27273042329617L, 9555, 21600, false),
new GeometryGuide("", (byte)0, -27273042329617L, 13342, 21600, false),
new GeometryGuide("", (byte)0, -27273042329617L, 14580, 21600, false),
new GeometryGuide("", (byte)0, -27273042329617L, 15592, 21600, false),
new GeometryGuide("", (byte)1, -27273042329615L, -27273042329618L, 0, false),
new GeometryGuide("", (byte)1, -27273042329615L, -27273042329619L, 0, false),
new GeometryGuide("", (byte)1, -27273042329615L, -27273042329620L, 0, false),
new GeometryGuide("", (byte)1, -27273042329615L, -27273042329621L, 0, false),
new GeometryGuide("", (byte)1, -27273042329615L, -27273042329622L, 0, false),
new GeometryGuide("", (byte)1, -27273042329615L, -27273042329623L, 0, false),
new GeometryGuide("", (byte)1, -27273042329615L, -27273042329624L, 0, false),
new GeometryGuide("", (byte)1, -27273042329615L, -27273042329625L, 0, false),
new GeometryGuide("", (byte)1, -27273042329613L, -27273042329626L, 0, false),
new GeometryGuide("", (byte)1, -27273042329613L, -27273042329627L, 0, false),
new GeometryGuide("", (byte)1, -27273042329613L, -27273042329628L, 0, false),
new GeometryGuide("", (byte)1, -27273042329613L, -27273042329629L, 0, false),
new GeometryGuide("", (byte)1, -27273042329613L, -27273042329630L, 0, false),
new GeometryGuide("", (byte)1, -27273042329613L, -27273042329631L, 0, false),
new GeometryGuide("", (byte)1, -27273042329613L, -27273042329632L, 0, false),
new GeometryGuide("", (byte)1, -27273042329613L, -27273042329633L, 0, false),
new GeometryGuide("", (byte)1, -27273042329613L, -27273042329634L, 0, false),
new GeometryGuide("", (byte)1, -27273042329613L, -27273042329635L, 0, false),
new GeometryGuide("", (byte)0, -27273042329601L, 1, 4, true),
new GeometryGuide("", (byte)0, -27273042329601L, 1, 2, true),
new GeometryGuide("", (byte)0, -27273042329601L, 3, 4, true)},
		new GeometryPoint[]{
new GeometryPoint(-27273042329610L, -27273042329607L, 0),
new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329653L),
new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329654L),
new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329655L)}
			,
null, 
//    Segments:
new PathSegmentData[]{
new PathSegmentData(
new byte[]{1, 2, 2, 2, 0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
new long[]{},
 0, 0, (byte)1, false, false
),
new PathSegmentData(
new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
new long[]{},
 0, 0, (byte)4, false, false
),
new PathSegmentData(
new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
new long[]{},
 0, 0, (byte)0, true, false
),
new PathSegmentData(
new byte[]{},
new long[]{},
 0, 0, (byte)0, true, true
)}, 
new ConnectionSite(-27273042329608L, -27273042329609L), 
new ConnectionSite(-27273042329610L, -27273042329611L));
	}
}
