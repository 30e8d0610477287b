/*
 * Builds one fixed preset geometry as a Geometry2DPPTXUnsupportedProps with no adjust values, nine
 * guides, six points, one path segment and two connection sites.
 */
package com.aspose.slides;

class UnsupportedGeometryPresets7
{
    /**
     * Each call constructs a new object. All guides use byte code 0, the first four with a false
     * final flag and the last five true. The single path segment has empty byte and long arrays
     * and passes 5 twice, and only the last point has 0 as its third argument.
     */
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry()
{return new Geometry2DPPTXUnsupportedProps(
	new GeometryAdjustValue[]{
					
			},
	new GeometryGuide[]{
			new GeometryGuide("", (byte)0, -27273042329602L, 2, 5, false),new GeometryGuide("", (byte)0, -27273042329602L, 3, 5, false),new GeometryGuide("", (byte)0, -27273042329602L, 4, 5, false),new GeometryGuide("", (byte)0, -27273042329602L, 9, 10, false),new GeometryGuide("", (byte)0, -27273042329601L, 3, 4, true),new GeometryGuide("", (byte)0, -27273042329602L, 1, 10, true),new GeometryGuide("", (byte)0, -27273042329601L, 1, 2, true),new GeometryGuide("", (byte)0, -27273042329601L, 1, 4, true),new GeometryGuide("", (byte)0, -27273042329602L, 1, 5, true)					},
	new GeometryPoint[]{
			new GeometryPoint(-27273042329613L, -27273042329609L, -27273042329616L),new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329616L),new GeometryPoint(-27273042329617L, -27273042329607L, -27273042329618L),new GeometryPoint(-27273042329612L, -27273042329611L, -27273042329619L),new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329619L),new GeometryPoint(-27273042329615L, -27273042329607L, 0)					},
				null,	new PathSegmentData[]{new PathSegmentData(new byte[]{
			}, new long[0],
			5,
			5,
	(byte)1, true, true)		},
			new ConnectionSite(-27273042329620L, -27273042329609L),			new ConnectionSite(-27273042329614L, -27273042329611L)			);}
}
