/*
 * Lays out and draws a series line in a chart. measure places the element at the given point and
 * measures every DataPoint, draw strokes a segment between each pair of consecutive points, and
 * renderChildren renders each child. The stroke colour comes from the series base colour,
 * lightened and made fully opaque.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;

/**
 * A chart element holding count data points, joined into one polyline in draw.
 */
class MathTokenLayout extends ChartElement
{

	private ChartSeriesAdapter2 owner;
	private DataPoint[] cells;
	MathTokenLayout(int count, ChartSeriesAdapter2 series)
	{
		owner = series;
		cells = new DataPoint[count];
		for (int i = 0; i < cells.length; i++)
		{
			cells[i] = new DataPoint();
			addChild(cells[i]);
		}
	}

	@Override
	protected void measure(LayoutPoint layoutPoint)
	{
		setLeft(layoutPoint.getX());
		setTop(layoutPoint.getY());
		for (DataPoint point : getCells())
		{
			point.measureLayout(layoutPoint);
		}
	}

	@Override
	protected void draw()
	{
		final ArgbColor lightColor = ChartPaletteUtil.lighten(owner.getSeries().getBaseColor().getColor(), 0.25d).getNativeColor();
		// Forces alpha to 255 while keeping the lightened RGB values.
		ArgbColor.fromArgb(255, lightColor.getNativeColor()).copyTo(lightColor);

		LineFormatState outline = new LineFormatState(lightColor.getNativeColor(), 0.1f);
		outline.setCapStyle((byte) 2);


		LineGeometry geom = new LineGeometry();
		try
		{
			// With fewer than two points the loop adds no line.
			for (int i = 1; i < cells.length; i++)
			{
				geom.addLine(new PointF2(cells[i-1].getX(), cells[i-1].getY()), new PointF2(cells[i].getX(), cells[i].getY()));
			}

			// A clone goes to drawPath, while geom itself is disposed in finally.
			LineGeometry shape = geom.deepClone();
			owner.getChart().getRenderedImage().drawPath(shape, outline, new ShapeRenderable(ArgbColor.TRANSPARENT.getNativeColor()));
		}
		finally
		{
			geom.dispose();
		}

	}

	@Override
	protected void renderChildren(LayoutPoint layoutPoint)
	{
		// The layout point is not used here; every child, including the points created in the
		// constructor, renders itself.
		for (ChartElement item : getChildren())
		{
			item.render();
		}
	}

	final DataPoint[] getCells()
	{
		return cells;
	}
}
