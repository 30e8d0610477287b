/*
 * Builds geometry properties with empty adjust-value, guide and path arrays and null for every
 * other part.
 */
package com.aspose.slides;

class EmptyGeometry
{
	public static Geometry2DPPTXUnsupportedProps create()
	{
		return new Geometry2DPPTXUnsupportedProps(new GeometryAdjustValue[0], new GeometryGuide[0], null, null, new PathSegmentData[] {},
				null, null);
	}
}
