/*
 * Builds a fixed description of a block arc shape: one adjust value, a table of named guides,
 * eight points, one adjust handle, one path and two connection sites, all handed together to a
 * Geometry2DPPTXUnsupportedProps. Create takes no input and allocates every array again on each
 * call, so no two returned geometries share arrays. The guides, points, handle, path and sites
 * reuse many of the same long operands, so a change to one table has to be matched in the others.
 */
package com.aspose.slides;

class BlockArcGeometry
{
	/**
	 * Each call returns a new geometry. The local arrays are built in the same order that the
	 * constructor at the end takes them.
	 */
	public static Geometry2DPPTXUnsupportedProps Create()
	{
		// The one adjust value is named "adj" and starts at 18750. The handle below and the first
		// guide "a" both pair 0 and 50000 with the same operand, 27273042316901.
		GeometryAdjustValue[] adjValues =  new GeometryAdjustValue[] 
		{ 
				new GeometryAdjustValue("adj", 18750L)
		};
		// Each guide holds a name, a one-byte operation code, three long operands and a boolean
		// flag. Only the last five guides, wd2, hd2, cd2, 3cd4 and cd4, set that flag to true.
		// Like drd2, they use operation code 0 with small literal pairs such as 1 and 2, 3 and 4,
		// or 1 and 4.
		GeometryGuide[] guides = 
		{ 
				new GeometryGuide("a", (byte) 11, 0L, 27273042316901L, 50000L, false), 
				new GeometryGuide("dr", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false), 
				new GeometryGuide("iwd2", (byte) 1, -27273042329644L, 0L, -27273042329613L, false), 
				new GeometryGuide("ihd2", (byte) 1, -27273042329645L, 0L, -27273042329613L, false), 
				new GeometryGuide("ang", (byte) 5, -27273042329602L, -27273042329603L, 0L, false), 
				new GeometryGuide("ct", (byte) 7, -27273042329615L, -27273042329616L, 0L, false), 
				new GeometryGuide("st", (byte) 13, -27273042329614L, -27273042329616L, 0L, false), 
				new GeometryGuide("m", (byte) 10, -27273042329617L, -27273042329618L, 0L, false), 
				new GeometryGuide("n", (byte) 0, -27273042329614L, -27273042329615L, -27273042329619L, false), 
				new GeometryGuide("drd2", (byte) 0, -27273042329613L, 1L, 2L, false), 
				new GeometryGuide("dang", (byte) 5, -27273042329620L, -27273042329621L, 0L, false), 
				new GeometryGuide("2dang", (byte) 0, -27273042329622L, 2L, 1L, false), 
				new GeometryGuide("swAng", (byte) 1, -10800000L, -27273042329623L, 0L, false), 
				new GeometryGuide("t3", (byte) 5, -27273042329602L, -27273042329603L, 0L, false), 
				new GeometryGuide("stAng1", (byte) 1, -27273042329625L, 0L, -27273042329622L, false), 
				new GeometryGuide("stAng2", (byte) 1, -27273042329626L, 0L, -27273042329646L, false), 
				new GeometryGuide("ct1", (byte) 7, -27273042329615L, -27273042329626L, 0L, false), 
				new GeometryGuide("st1", (byte) 13, -27273042329614L, -27273042329626L, 0L, false), 
				new GeometryGuide("m1", (byte) 10, -27273042329628L, -27273042329629L, 0L, false), 
				new GeometryGuide("n1", (byte) 0, -27273042329614L, -27273042329615L, -27273042329630L, false), 
				new GeometryGuide("dx1", (byte) 7, -27273042329631L, -27273042329626L, 0L, false), 
				new GeometryGuide("dy1", (byte) 13, -27273042329631L, -27273042329626L, 0L, false), 
				new GeometryGuide("x1", (byte) 1, -27273042329606L, -27273042329632L, 0L, false), 
				new GeometryGuide("y1", (byte) 1, -27273042329607L, -27273042329633L, 0L, false), 
				new GeometryGuide("x2", (byte) 1, -27273042329606L, 0L, -27273042329632L, false), 
				new GeometryGuide("y2", (byte) 1, -27273042329607L, 0L, -27273042329633L, false), 
				new GeometryGuide("idx", (byte) 7, -27273042329644L, 2700000L, 0L, false), 
				new GeometryGuide("idy", (byte) 13, -27273042329645L, 2700000L, 0L, false), 
				new GeometryGuide("il", (byte) 1, -27273042329606L, 0L, -27273042329638L, false), 
				new GeometryGuide("ir", (byte) 1, -27273042329606L, -27273042329638L, 0L, false), 
				new GeometryGuide("it", (byte) 1, -27273042329607L, 0L, -27273042329639L, false), 
				new GeometryGuide("ib", (byte) 1, -27273042329607L, -27273042329639L, 0L, false), 
				new GeometryGuide("wd2", (byte) 0, -27273042329602L, 1L, 2L, true), 
				new GeometryGuide("hd2", (byte) 0, -27273042329603L, 1L, 2L, true), 
				new GeometryGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), 
				new GeometryGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true), 
				new GeometryGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
		};
		// There are eight points, and each is given by three long operands.
		GeometryPoint[] points =  new GeometryPoint[] 
		{ 
				new GeometryPoint(-27273042329606L, -27273042329609L, -27273042329647L), 
				new GeometryPoint(-27273042329640L, -27273042329642L, -27273042329647L), 
				new GeometryPoint(-27273042329608L, -27273042329607L, -27273042329646L), 
				new GeometryPoint(-27273042329640L, -27273042329643L, -27273042329648L), 
				new GeometryPoint(-27273042329606L, -27273042329611L, -27273042329648L), 
				new GeometryPoint(-27273042329641L, -27273042329643L, -27273042329648L), 
				new GeometryPoint(-27273042329610L, -27273042329607L, 0L), 
				new GeometryPoint(-27273042329641L, -27273042329642L, -27273042329647L)
		};
		// There is a single handle. Its first numeric slots repeat the operand and the 0 and 50000
		// of guide "a", and three slots are filled with Long.MAX_VALUE.
		AdjustHandle[] handles = 
		{ 
			new AdjustHandle(true, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329607L)
		};
		// There is one path segment. Its twelve command bytes and thirty long operands are read
		// together, and they are followed by two zero longs, a byte of 1 and two true flags.
		PathSegmentData[] segments = 
		{
			new PathSegmentData(new byte[] { 1, 3, 3, 3, 3, 0, 1, 3, 0, 1, 3, 0 }, new long[] { -27273042329608L, -27273042329607L, -27273042329644L, -27273042329645L, -27273042329646L, -27273042329648L, -27273042329644L, -27273042329645L, -27273042329647L, -27273042329648L, -27273042329644L, -27273042329645L, 0L, -27273042329648L, -27273042329644L, -27273042329645L, -27273042329648L, -27273042329648L, -27273042329634L, -27273042329635L, -27273042329614L, -27273042329615L, -27273042329626L, -27273042329624L, -27273042329636L, -27273042329637L, -27273042329614L, -27273042329615L, -27273042329627L, -27273042329624L }, 0L, 0L, (byte) 1, true, true)
		};
		// site1 reuses the first two operands of the second point, and site2 reuses those of the
		// sixth point.
		ConnectionSite site1 = new ConnectionSite(-27273042329640L, -27273042329642L);
		ConnectionSite site2 = new ConnectionSite(-27273042329641L, -27273042329643L);
		// The constructor argument order is adjust values, guides, points, handles, segments, then
		// the two sites in that order.
		return new Geometry2DPPTXUnsupportedProps(adjValues, guides, points, handles, segments, site1, site2);
	}

}
