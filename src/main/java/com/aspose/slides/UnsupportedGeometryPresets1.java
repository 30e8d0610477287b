/*
 * Builds one fixed preset geometry as a Geometry2DPPTXUnsupportedProps with no adjust values,
 * eleven guides, eight points, no path segments and two connection sites; the fourth constructor
 * argument is null.
 */
package com.aspose.slides;

class UnsupportedGeometryPresets1
{
    /**
     * Each call constructs a new object with new arrays. Only the first guide is named. The first
     * two guides use byte codes 7 and 13 with 2700000, the next four use code 1, and the last five
     * use code 0 with a true final flag. The seventh point is the only one whose third argument is
     * 0.
     */
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry()
{return new Geometry2DPPTXUnsupportedProps(
	new GeometryAdjustValue[]{
					
			},
	new GeometryGuide[]{
			new GeometryGuide("idx", (byte)7, -27273042329618L, 2700000, 0, false),new GeometryGuide("", (byte)13, -27273042329619L, 2700000, 0, false),new GeometryGuide("", (byte)1, -27273042329606L, 0, -27273042329612L, false),new GeometryGuide("", (byte)1, -27273042329606L, -27273042329612L, 0, false),new GeometryGuide("", (byte)1, -27273042329607L, 0, -27273042329613L, false),new GeometryGuide("", (byte)1, -27273042329607L, -27273042329613L, 0, false),new GeometryGuide("", (byte)0, -27273042329602L, 1, 2, true),new GeometryGuide("", (byte)0, -27273042329603L, 1, 2, true),new GeometryGuide("", (byte)0, -27273042329601L, 3, 4, true),new GeometryGuide("", (byte)0, -27273042329601L, 1, 2, true),new GeometryGuide("", (byte)0, -27273042329601L, 1, 4, true)					},
	new GeometryPoint[]{
			new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329620L),new GeometryPoint(-27273042329614L, -27273042329616L, -27273042329620L),new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329621L),new GeometryPoint(-27273042329614L, -27273042329617L, -27273042329622L),new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329622L),new GeometryPoint(-27273042329615L, -27273042329617L, -27273042329622L),new GeometryPoint(-27273042329610L, -27273042329607L, 0),new GeometryPoint(-27273042329615L, -27273042329616L, -27273042329620L)					},
				null,	new PathSegmentData[]{
					
			},
			new ConnectionSite(-27273042329614L, -27273042329616L),			new ConnectionSite(-27273042329615L, -27273042329617L)			);}
}
