/*
 * Lays out the labels, shapes, connector lines and trendlines of a bar or column chart element,
 * and builds the series lines that join its points. createConnectorLines must run before
 * applyRenderOptions and finalizeConnectorLines, because both only walk the lines it stored in
 * connectorLines. updateDataPointVisibility pairs each shape with the label at the same index and
 * shows the shape only when that label was moved off its point. The gap width and overlap settings
 * of the series group are turned into plain ratios for subclasses.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

abstract class BarChartBase extends AxisElement
{
	/**
	 * Filled only by createConnectorLines; nothing here clears it, so each call of that method
	 * appends another set of lines.
	 */
	protected List<SeriesLine> connectorLines = new List<SeriesLine>();

	protected BarChartBase(AxisElementGroup axiselementgroup,
			ChartSeriesAdapter2 chartseriesadapter)
	{
		super(axiselementgroup, chartseriesadapter);
	}

	/**
	 * Shapes and labels are paired by index, so labels needs at least as many items as shapes, and
	 * each paired label must be a LeaderLine whose target is a ColumnPointBase, or the casts fail.
	 */
	protected final void updateDataPointVisibility()
	{
		for (int i = 0; i < shapes.size(); i++)
		{
			ChartShape chartshape = shapes.get_Item(i);
			LeaderLine leaderline = (LeaderLine) labels.get_Item(i);
			ColumnPointBase columnpointbase = (ColumnPointBase) leaderline
					.getTargetPoint();
			PointF2 labelPosition = columnpointbase.getLabelPosition(leaderline)
					.rounded();
			PointF2 targetPoints[];
			// The alternate points are used when the anchor x lies outside the label's horizontal
			// span: a label at x 10 with width 20 ends at 30, so an anchor at x 35 takes the
			// alternate points.
			if (leaderline.getX() > labelPosition.getX()
					|| leaderline.getX()
							+ leaderline.getWidth() < labelPosition
							.getX())
			{
				targetPoints = leaderline.getAlternatePoints();
			} else
			{
				targetPoints = leaderline.getAnchorPoints();
			}
			// All three checks must hold for the shape to show, so a label left at offset 0,0
			// never shows its shape, whatever it overlaps.
			if (chartshape.intersects(leaderline.getLabelBox().getRectangle(),
					new PointF2[] {labelPosition}, targetPoints)
					&& !leaderline.getLabelBox().intersectsWith(
							columnpointbase.getLabelBox()
							.getRectangle())
					&& (leaderline.getOffsetX() != 0.0F
							|| leaderline.getOffsetY() != 0.0F))
			{
				chartshape.setVisible(true);
			} else
			{
				chartshape.setVisible(false);
			}
			// Refresh runs for hidden shapes too, so a shape that was shown before is redrawn as
			// hidden.
			chartshape.refresh();
		}

	}

	/**
	 * Gap width is a percentage, so 150 becomes 1.5.
	 */
	protected final float getGapWidthRatio()
	{
		return (float) getLayoutContext().getSeriesGroup().getGapWidth()
				/ 100F;
	}

	/**
	 * Overlap is a percentage as well, so 50 becomes 0.5.
	 */
	protected final float getOverlapRatio()
	{
		return (float) getLayoutContext().getSeriesGroup().getOverlap()
				/ 100F;
	}

	/**
	 * Labels are laid out at their own layout points and not at the argument; shapes, connector
	 * lines and trendlines take the given point, and layoutElements runs last, after all of them.
	 */
	protected final void applyRenderOptions(LayoutPoint layoutpoint)
	{
		Iterator labelIterator = labels.iterator();

		try
		{
			while (labelIterator.hasNext())
			{
				ChartLabelBase chartlabelbase = (ChartLabelBase) labelIterator.next();
				chartlabelbase.layout(chartlabelbase.getLayoutPoint());
			}
		} finally
		{
			// The finally block disposes the iterator when it implements IDisposable, even if a
			// layout call throws.
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(
					labelIterator, IDisposable.class))
			{
				((IDisposable) labelIterator).dispose();
			}
		}
		Iterator<ChartShape> shapeIterator = shapes.iterator();

		try
		{
			while (shapeIterator.hasNext())
			{
				ChartShape chartshape = shapeIterator.next();
				chartshape.layout(layoutpoint);
			}
		} finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(
					shapeIterator, IDisposable.class))
			{
				((IDisposable) shapeIterator).dispose();
			}
		}
		Iterator<SeriesLine> lineIterator = connectorLines.iterator();

		try
		{
			while (lineIterator.hasNext())
			{
				SeriesLine seriesline = lineIterator.next();
				seriesline.layout(layoutpoint);
			}
		} finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(
					lineIterator, IDisposable.class))
			{
				((IDisposable) lineIterator).dispose();
			}
		}
		Iterator trendlineIterator = trendlines.iterator();

		try
		{
			while (trendlineIterator.hasNext())
			{
				Trendline2 trendline2 = (Trendline2) trendlineIterator.next();
				trendline2.measureLayout(layoutpoint);
			}
		} finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(
					trendlineIterator, IDisposable.class))
			{
				((IDisposable) trendlineIterator).dispose();
			}
		}
		layoutElements(layoutpoint);
	}

	/**
	 * Does nothing until createConnectorLines has filled connectorLines.
	 */
	protected final void finalizeConnectorLines()
	{
		Iterator<SeriesLine> iterator = connectorLines.iterator();

		try
		{
			while (iterator.hasNext())
			{
				SeriesLine seriesline = iterator.next();
				seriesline.finalizeGeometry();
			}
		} finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(
					iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	protected final void createConnectorLines()
	{
		// The series' own group: this runs while the layout is built, before the group's element
		// list (AxisElementGroup.getSeriesGroup reads its first element) holds this element.
		if (points.size() > 0
				&& getSeriesAdapter().getSeriesGroup().hasSeriesLines())
		{
			// The last point is never a start, since it has nothing after it; with fewer than two
			// points no line is made.
			for (int i = 0; i < points.size() - 1; i++)
			{
				if (points.get_Item(i).getAxisElement().isHidden())
				{
					continue;
				}
				// connect to the next visible point
				for(int j = i + 1; j < points.size(); j++)
				{
					if (points.get_Item(j).getAxisElement().isHidden())
					{
						continue;
					}
					SeriesLine seriesline = new SeriesLine(
							(ColumnPointBase) points.get_Item(i),
							(ColumnPointBase) points.get_Item(j));
					connectorLines.addItem(seriesline);
					onConnectorCreated(seriesline);
					// Stopping at the first visible successor gives each visible point at most one
					// outgoing line.
					break;
				}

			}

		}
	}

	/**
	 * A new series line becomes one of this element's children, so that it is drawn with it.
	 */
	protected void onConnectorCreated(SeriesLine seriesline)
	{
		addElement(seriesline);
	}
}
