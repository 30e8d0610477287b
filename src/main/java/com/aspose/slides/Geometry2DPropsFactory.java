package com.aspose.slides;

class Geometry2DPropsFactory
{
	public static Geometry2DPPTXUnsupportedProps createUnsupportedProps()
    {

        return new Geometry2DPPTXUnsupportedProps(
		new GeometryAdjustValue[0],
		    new GeometryGuide[]
			{
				new GeometryGuide("", (byte)0, (long)-27273042329604L, (long)3L, (long)8L, false),
				new GeometryGuide("", (byte)1, (long)-27273042329607L, (long)0L, (long)-27273042329612L, false),
				new GeometryGuide("", (byte)1, (long)-27273042329606L, (long)0L, (long)-27273042329612L, false),
				new GeometryGuide("", (byte)0, (long)-27273042329604L, (long)3L, (long)4L, false),

				new GeometryGuide("", (byte)0, (long)-27273042329615L, (long)1L, (long)7L, false),
				new GeometryGuide("", (byte)0, (long)-27273042329615L, (long)3L, (long)14L, false),
				new GeometryGuide("", (byte)0, (long)-27273042329615L, (long)2L, (long)7L, false),
				new GeometryGuide("", (byte)0, (long)-27273042329615L, (long)3L, (long)7L, false),
				new GeometryGuide("", (byte)0, (long)-27273042329615L, (long)4L, (long)7L, false),
				new GeometryGuide("", (byte)0, (long)-27273042329615L, (long)17L, (long)28L, false),
				new GeometryGuide("", (byte)0, (long)-27273042329615L, (long)21L, (long)28L, false),
				new GeometryGuide("", (byte)0, (long)-27273042329615L, (long)11L, (long)14L, false),

				new GeometryGuide("", (byte)1, (long)-27273042329613L, (long)-27273042329618L, (long)0L, false),
				new GeometryGuide("", (byte)1, (long)-27273042329613L, (long)-27273042329621L, (long)0L, false),
				new GeometryGuide("", (byte)1, (long)-27273042329613L, (long)-27273042329622L, (long)0L, false),
				new GeometryGuide("", (byte)1, (long)-27273042329613L, (long)-27273042329623L, (long)0L, false),
				new GeometryGuide("", (byte)1, (long)-27273042329614L, (long)-27273042329617L, (long)0L, false),
				new GeometryGuide("", (byte)1, (long)-27273042329614L, (long)-27273042329619L, (long)0L, false),
				new GeometryGuide("", (byte)1, (long)-27273042329614L, (long)-27273042329620L, (long)0L, false),

				new GeometryGuide("", (byte)0, (long)-27273042329615L, (long)1L, (long)14L, false),
				new GeometryGuide("", (byte)0, (long)-27273042329615L, (long)3L, (long)28L, false),

				new GeometryGuide("", (byte)0, (long)-27273042329601L, (long)1L, (long)4L, true),
				new GeometryGuide("", (byte)0, (long)-27273042329601L, (long)1L, (long)2L, true),
				new GeometryGuide("", (byte)0, (long)-27273042329601L, (long)3L, (long)4L, true)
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
