package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleF;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The SVG text of a shape that the PPT format cannot hold as such (a chart, ink): the PPT writer
 * stores it as an SVG picture in a picture frame in the shape's place.
 */
class SvgExporter
{
	/** The chart drawn as SVG on a canvas of its own size. */
	static String chartToSvg(Shape chart)
	{
		return toSvg(chart);
	}

	/**
	 * The ink drawn as SVG. Its canvas is the ink's rendered bounds, which the caller gives as
	 * the picture frame's rectangle (the shape's SVG writer takes the same bounds itself).
	 */
	static String inkToSvg(Shape ink, RectangleF bounds)
	{
		return toSvg(ink);
	}

	private static String toSvg(Shape shape)
	{
		ByteArrayOutputStream svg = new ByteArrayOutputStream();
		shape.writeAsSvg(svg);
		return new String(svg.toByteArray(), StandardCharsets.UTF_8);
	}
}
