/*
 * Builds one fixed geometry description in a single call. The description has six adjust values,
 * nine guides, four points, no adjust handles, no path segments and two connection sites. The
 * first six guides share one argument pattern, and the last three take small literal operands with
 * a true flag. Both connection sites take their two arguments from values that also appear among
 * the points' arguments. Each call constructs new arrays and objects, so one result never shares
 * them with another.
 */
package com.aspose.slides;

class GeometryPresets2
{
	public static Geometry2DPPTXUnsupportedProps create()
	{
		return new Geometry2DPPTXUnsupportedProps(new GeometryAdjustValue[] {
				new GeometryAdjustValue("", 18750l), new GeometryAdjustValue("", -8333l),
				new GeometryAdjustValue("", 18750l), new GeometryAdjustValue("", -16667l),
				new GeometryAdjustValue("", 112500l), new GeometryAdjustValue("", -46667l) }, new
				GeometryGuide[] { new GeometryGuide("", (byte)0, -27273042329603l, 27273042316901l, 100000l, false),
						new GeometryGuide("", (byte)0, -27273042329602l, 27273042316902l, 100000l, false),
						new GeometryGuide("", (byte)0, -27273042329603l, 27273042316903l, 100000l, false),
						new GeometryGuide("", (byte)0, -27273042329602l, 27273042316904l, 100000l, false),
						new GeometryGuide("", (byte)0, -27273042329603l, 27273042316905l, 100000l, false),
						new GeometryGuide("", (byte)0, -27273042329602l, 27273042316906l, 100000l, false),
						new GeometryGuide("", (byte)0, -27273042329601l, 1l, 4l, true),
						new GeometryGuide("", (byte)0, -27273042329601l, 1l, 2l, true),
						new GeometryGuide("", (byte)0, -27273042329601l, 3l, 4l, true) }, new GeometryPoint[] {
						new GeometryPoint(-27273042329610l, -27273042329607l, 0l),
						new GeometryPoint(-27273042329606l, -27273042329611l, -27273042329618l),
						new GeometryPoint(-27273042329608l, -27273042329607l, -27273042329619l),
						new GeometryPoint(-27273042329606l, -27273042329609l, -27273042329620l) }, new AdjustHandle[] {},
				new PathSegmentData[] {}, new ConnectionSite(-27273042329608l, -27273042329609l),
				new ConnectionSite(-27273042329610l, -27273042329611l));
	}
}
