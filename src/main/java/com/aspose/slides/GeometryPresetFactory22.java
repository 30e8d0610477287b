/*
 * Builds one fixed preset geometry: no adjust values, 23 guides, four GeometryPoint entries, a
 * null fourth argument, no path segments and two connection sites. Every call returns a new object
 * built from the same constant data.
 */
package com.aspose.slides;

class GeometryPresetFactory22
{
	/**
	 * This guide list opens with the same six guides and closes with the same three guides as
	 * GeometryPresetFactory3, and those last three are the only ones whose final flag is true. The
	 * two ConnectionSite arguments are also identical there. The path segment array is empty, so
	 * this shape carries guides and points but no path data.
	 */
	public static Geometry2DPPTXUnsupportedProps createDefaultGeometry()
	{
		// Every guide passes an empty string as its first argument.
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
new GeometryGuide("", (byte)0, -27273042329617L, 7, 8, false),
new GeometryGuide("", (byte)0, -27273042329617L, 3, 4, false),
new GeometryGuide("", (byte)0, -27273042329617L, 5, 8, false),
new GeometryGuide("", (byte)0, -27273042329617L, 3, 8, false),
new GeometryGuide("", (byte)0, -27273042329617L, 1, 4, false),
new GeometryGuide("", (byte)1, -27273042329613L, -27273042329619L, 0, false),
new GeometryGuide("", (byte)1, -27273042329613L, -27273042329620L, 0, false),
new GeometryGuide("", (byte)1, -27273042329613L, -27273042329622L, 0, false),
new GeometryGuide("", (byte)1, -27273042329615L, -27273042329618L, 0, false),
new GeometryGuide("", (byte)1, -27273042329615L, -27273042329619L, 0, false),
new GeometryGuide("", (byte)1, -27273042329615L, -27273042329620L, 0, false),
new GeometryGuide("", (byte)1, -27273042329615L, -27273042329621L, 0, false),
new GeometryGuide("", (byte)1, -27273042329615L, -27273042329622L, 0, false),
new GeometryGuide("", (byte)0, -27273042329617L, 1, 8, false),
new GeometryGuide("", (byte)0, -27273042329601L, 1, 4, true),
new GeometryGuide("", (byte)0, -27273042329601L, 1, 2, true),
new GeometryGuide("", (byte)0, -27273042329601L, 3, 4, true)},
		new GeometryPoint[]{
new GeometryPoint(-27273042329610L, -27273042329607L, 0),
new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329632L),
new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329633L),
new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329634L)}
			,
null, 
//    Segments:
new PathSegmentData[]{},
new ConnectionSite(-27273042329608L, -27273042329609L), 
new ConnectionSite(-27273042329610L, -27273042329611L));
	}
}
