/*
 * Builds geometry properties with empty adjust-value, guide and path arrays and everything else
 * null.
 */
package com.aspose.slides;

class DefaultGeometryFactory
{
	public static Geometry2DPPTXUnsupportedProps createDefaultProps()
	{
		return new Geometry2DPPTXUnsupportedProps(new GeometryAdjustValue[0], new GeometryGuide[0],
				null, null, new PathSegmentData[] {}, null, null);

	}
}
