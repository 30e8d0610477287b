/*
 * Builds one fixed set of geometry properties: no adjust values, 24 guides, 4 points, a null
 * fourth argument, no path segments and two connection sites. Every call allocates new arrays and
 * objects, so returned instances share nothing.
 */
package com.aspose.slides;

/**
 * Has only a static factory method and no state.
 */
class Geometry2DPropsFactory
{
	public static Geometry2DPPTXUnsupportedProps createUnsupportedProps()
    {

        // Guide operands mix small literals such as 3 and 8 with large negative constants. Only
        // the last three guides pass true as their final flag. The points reuse some constants
        // that also appear among the guides, and both connection sites reuse constants that appear
        // among the points. Keep these references consistent if any entry is changed.
        return new Geometry2DPPTXUnsupportedProps(
		new GeometryAdjustValue[0],
		    new GeometryGuide[]
			{
				new GeometryGuide("", (byte)0, -27273042329604L, 3L, 8L, false),
				new GeometryGuide("", (byte)1, -27273042329607L, 0L, -27273042329612L, false),
				new GeometryGuide("", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
				new GeometryGuide("", (byte)0, -27273042329604L, 3L, 4L, false),

				new GeometryGuide("", (byte)0, -27273042329615L, 1L, 7L, false),
				new GeometryGuide("", (byte)0, -27273042329615L, 3L, 14L, false),
				new GeometryGuide("", (byte)0, -27273042329615L, 2L, 7L, false),
				new GeometryGuide("", (byte)0, -27273042329615L, 3L, 7L, false),
				new GeometryGuide("", (byte)0, -27273042329615L, 4L, 7L, false),
				new GeometryGuide("", (byte)0, -27273042329615L, 17L, 28L, false),
				new GeometryGuide("", (byte)0, -27273042329615L, 21L, 28L, false),
				new GeometryGuide("", (byte)0, -27273042329615L, 11L, 14L, false),

				new GeometryGuide("", (byte)1, -27273042329613L, -27273042329618L, 0L, false),
				new GeometryGuide("", (byte)1, -27273042329613L, -27273042329621L, 0L, false),
				new GeometryGuide("", (byte)1, -27273042329613L, -27273042329622L, 0L, false),
				new GeometryGuide("", (byte)1, -27273042329613L, -27273042329623L, 0L, false),
				new GeometryGuide("", (byte)1, -27273042329614L, -27273042329617L, 0L, false),
				new GeometryGuide("", (byte)1, -27273042329614L, -27273042329619L, 0L, false),
				new GeometryGuide("", (byte)1, -27273042329614L, -27273042329620L, 0L, false),

				new GeometryGuide("", (byte)0, -27273042329615L, 1L, 14L, false),
				new GeometryGuide("", (byte)0, -27273042329615L, 3L, 28L, false),

				new GeometryGuide("", (byte)0, -27273042329601L, 1L, 4L, true),
				new GeometryGuide("", (byte)0, -27273042329601L, 1L, 2L, true),
				new GeometryGuide("", (byte)0, -27273042329601L, 3L, 4L, true)
			},
		    new GeometryPoint[]
			{
				new GeometryPoint(-27273042329610L, -27273042329607L, 0L),
				new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329633L),
				new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329634L),
				new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329635L)
			},
		    null,
		    new PathSegmentData[] { },
				new ConnectionSite(-27273042329608L, -27273042329609L),
				new ConnectionSite(-27273042329610L, -27273042329611L)
			);
	}
}
