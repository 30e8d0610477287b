/*
 * Builds one fixed preset geometry as a Geometry2DPPTXUnsupportedProps with no adjust values, five
 * guides, four points, no path segments and two connection sites.
 */
package com.aspose.slides;

class UnsupportedGeometryPresets6
{
    /**
     * Each call constructs a new object. All guides use byte code 0; the first has a false final
     * flag and the other four true, and only the last point has 0 as its third argument.
     */
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry()
{return new Geometry2DPPTXUnsupportedProps(
	new GeometryAdjustValue[]{
					
			},
	new GeometryGuide[]{
			new GeometryGuide("", (byte)0, -27273042329602L, 3, 4, false),new GeometryGuide("", (byte)0, -27273042329601L, 3, 4, true),new GeometryGuide("", (byte)0, -27273042329602L, 1, 4, true),new GeometryGuide("", (byte)0, -27273042329601L, 1, 2, true),new GeometryGuide("", (byte)0, -27273042329601L, 1, 4, true)					},
	new GeometryPoint[]{
			new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329613L),new GeometryPoint(-27273042329614L, -27273042329607L, -27273042329615L),new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329616L),new GeometryPoint(-27273042329612L, -27273042329607L, 0)					},
				null,	new PathSegmentData[]{
					
			},
			new ConnectionSite(-27273042329614L, -27273042329607L),			new ConnectionSite(-27273042329612L, -27273042329611L)			);}
}
