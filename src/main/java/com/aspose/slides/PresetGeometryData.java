/*
 * Builds the geometry of one fixed preset shape and returns it as a
 * Geometry2DPPTXUnsupportedProps. Each call creates new guide, vertex, path and connection site
 * objects, so a caller can change the result without affecting later calls. The shape has no
 * adjust values, seventeen guides, seven vertices, a single path and two connection sites.
 */
package com.aspose.slides;

class PresetGeometryData {

	public static Geometry2DPPTXUnsupportedProps getPresetGeometry() {
		// Fourteen guides hold a fraction over 21600, such as x1 at 5022/21600. The last three
		// hold the fractions 3/4, 1/2 and 1/4 and differ from the others in their final flag.
		GeometryGuide[] adjustments = new GeometryGuide[] {
				new GeometryGuide("x1", (byte) 0, -27273042329602L, 5022L, 21600L, false),
				new GeometryGuide("x3", (byte) 0, -27273042329602L, 8472L, 21600L, false),
				new GeometryGuide("x4", (byte) 0, -27273042329602L, 8757L, 21600L, false),
				new GeometryGuide("x5", (byte) 0, -27273042329602L, 10012L, 21600L, false),
				new GeometryGuide("x8", (byte) 0, -27273042329602L, 12860L, 21600L, false),
				new GeometryGuide("x9", (byte) 0, -27273042329602L, 13917L, 21600L, false),
				new GeometryGuide("x11", (byte) 0, -27273042329602L, 16577L, 21600L, false),
				new GeometryGuide("y1", (byte) 0, -27273042329603L, 3890L, 21600L, false),
				new GeometryGuide("y2", (byte) 0, -27273042329603L, 6080L, 21600L, false),
				new GeometryGuide("y4", (byte) 0, -27273042329603L, 7437L, 21600L, false),
				new GeometryGuide("y6", (byte) 0, -27273042329603L, 9705L, 21600L, false),
				new GeometryGuide("y7", (byte) 0, -27273042329603L, 12007L, 21600L, false),
				new GeometryGuide("y10", (byte) 0, -27273042329603L, 14277L, 21600L, false),
				new GeometryGuide("y11", (byte) 0, -27273042329603L, 14915L, 21600L, false),
				new GeometryGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
				new GeometryGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
				new GeometryGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),};

		GeometryPoint[] vertices = new GeometryPoint[] {
				new GeometryPoint(-27273042329613L, -27273042329609L, -27273042329626L),
				new GeometryPoint(-27273042329608L, -27273042329619L, -27273042329627L),
				new GeometryPoint(-27273042329612L, -27273042329622L, -27273042329627L),
				new GeometryPoint(-27273042329615L, -27273042329625L, -27273042329627L),
				new GeometryPoint(-27273042329610L, -27273042329611L, -27273042329628L),
				new GeometryPoint(-27273042329618L, -27273042329623L, 0L),
				new GeometryPoint(-27273042329616L, -27273042329620L, 0L),
		};

		// The path's coordinates run from 0 to 21600, the same as its width and height, so its
		// points lie on a 21600 by 21600 grid.
		PathSegmentData[] segments = new PathSegmentData[] { new PathSegmentData(
				new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
				new long[] { 8472L, 0L, 12860L, 6080L, 11050L, 6797L, 16577L, 12007L, 14767L, 12877L,
						21600L, 21600L, 10012L, 14915L, 12222L, 13987L, 5022L, 9705L, 7602L, 8382L, 0L,
						3890L, },
				21600L, 21600L, (byte) 1, true, true) };

		return new Geometry2DPPTXUnsupportedProps(new GeometryAdjustValue[0], adjustments, vertices, null,
				segments, new ConnectionSite(-27273042329614L, -27273042329621L),
				new ConnectionSite(-27273042329617L, -27273042329624L));
	}
}
