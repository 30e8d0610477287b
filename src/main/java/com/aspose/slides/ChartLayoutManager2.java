/*
 * Lays out a chart's title, legend and plot area within the chart and draws them. The constructor
 * creates the child layouts only when the chart has primary or secondary series, and measure and
 * arrange return early on that same test, so the null fields are not touched there. measure sets
 * each child's bounds, and arrange then recomputes the same rectangles and sets each child's left
 * and top. Manual layouts stored as fractions of the chart size are turned into absolute values by
 * computeLayoutBounds, and computeInnerBounds gives the space left once the title, legend and
 * padding are taken off.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatUtils;

class ChartLayoutManager2 extends AbstractChartLayout
{
	/**
	 * Gap in layout units kept between the title, the legend, the plot area and the chart edges.
	 */
	int margin = 6;
	/**
	 * Inset that shrinkRect takes off each side of the inner bounds: 12 by default, 6 for chart
	 * type 74 or when the first secondary series is of type 75.
	 */
	private int padding = 12;

	private ChartTitleLayout titleLayout;
	private LegendLayout legendLayout;
	private PlotAreaLayout plotArea;
	/**
	 * Holds a ChartLayoutBuilder, cast back by getPlotLayout, and is placed relative to plotArea
	 * in arrange.
	 */
	private ChartElement plotLayout;
	private ChartLayoutSuspension chartSize;

	public ChartLayoutManager2(ChartLayout layoutSource)
	{
		super(layoutSource);

		// Without any series no children are created and every field stays null; measure and
		// arrange skip their work on the same test.
		if (layoutSource.getPrimarySeriesList().size() == 0 && layoutSource.getSecondarySeries().size() == 0)
		{
			return;
		}

		if (layoutSource.getChart().hasTitle())
		{
			this.titleLayout = new ChartTitleLayout(layoutSource);
			addChild(this.titleLayout);
		}

		if (layoutSource.getChart().hasLegend())
		{
			this.legendLayout = new LegendLayout(layoutSource);
			addChild(this.legendLayout);
		}

		this.plotArea = new PlotAreaLayout(this);
		addChild(this.plotArea);

		this.plotLayout = new ChartLayoutBuilder(layoutSource, this.plotArea);
		addChild(this.plotLayout);

		this.chartSize = new ChartLayoutSuspension(layoutSource);
		addChild(this.chartSize);

		if (layoutSource.getChart().getType() == 74)
		{
			this.padding = 6;
		}
	}

	/**
	 * Computes the legend's space, its left and its top. A vertical legend gets 35% of the width
	 * and sits one margin from the left for position 1 or against the right edge otherwise, below
	 * any non-overlay title. A horizontal one gets 90% of the width and two thirds of the height,
	 * is centered across, and sits at the bottom for position 0 or under the title otherwise.
	 */
	private OffsetCenteredPoint createLegendLayout(LayoutPoint layoutSpace)
	{
		ILegend legend = this.getLayoutSource().getChart().getLegend();

		PointF2 legendLocation = new PointF2();
		SizeF legendSize = new SizeF();
		// One-element arrays let computeLayoutBounds replace the location and size; the results
		// are copied back into the locals.
		PointF2[] locationRef = { legendLocation };
		SizeF[] sizeRef = { legendSize };
		this.computeLayoutBounds(legend, locationRef, sizeRef);
		locationRef[0].copyTo(legendLocation);
		sizeRef[0].copyTo(legendSize);

		float titleOffset = 0;
		float legendWidth;
		float legendHeight;
		float legendLeft;
		float legendTop;

		if (this.legendLayout.isVertical())
		{
			legendWidth = layoutSpace.getWidth() * 0.35f;
			if (legend.getPosition() == 1)
			{
				legendLeft = this.margin;
			}
			else
			{
				legendLeft = layoutSpace.getWidth() - this.legendLayout.getWidth() - this.margin;
			}

			float titleBottom = (this.titleLayout != null && !this.titleLayout.isOverlay()) ? this.titleLayout.getHeight() + this.margin : titleOffset;
			legendTop = titleBottom + this.margin;
			legendHeight = layoutSpace.getHeight() - legendTop - this.margin;

			if (legend.getPosition() != 4)
			{
				// Centers the legend in the height left under the title. Example: 300 high with no
				// title gives top 6 and space 288, so a legend 100 high gets offset 94 and top
				// 100.
				float yOffset = (legendHeight - this.legendLayout.getHeight()) / 2;
				legendTop = legendTop + yOffset;
			}
			else if (this.legendLayout.getHeight() > (legendHeight / 3))
			{
				// Position 4 stays near the top; a legend taller than a third of its space moves
				// down by one more margin.
				float delta = this.margin;
				legendTop = legendTop + delta;
			}
		}
		else
		{
			legendHeight = layoutSpace.getHeight() * 0.6666f;
			legendWidth = layoutSpace.getWidth() * 0.9f;

			if (this.titleLayout != null && !this.titleLayout.isOverlay())
			{
				legendHeight = legendHeight - this.titleLayout.getHeight();
			}

			legendLeft = (layoutSpace.getWidth() - this.legendLayout.getWidth()) / 2;

			if (legend.getPosition() == 0)
			{
				// Bottom-aligned, one margin above the chart's lower edge.
				legendTop = layoutSpace.getHeight() - this.margin - this.legendLayout.getHeight();
			}
			else
			{
				if (this.titleLayout != null && !this.titleLayout.isOverlay())
				{
					titleOffset = this.margin + this.titleLayout.getHeight();
				}
				legendTop = titleOffset + this.margin;
			}
		}

		// A manually placed legend is kept inside the chart
		if (!FloatUtils.isNaN(legendLocation.getX()) && !FloatUtils.isNaN(legendLocation.getY()))
		{
			// (a place given as an offset from the place computed above: c:xMode, c:yMode factor)
			ChartLayoutable manual = ((Legend) legend).getLayout();
			// In offset mode the computed place is added to the stored one; otherwise the stored
			// place is used as it is.
			float left = legendLocation.getX() + (manual.isXOffset() ? legendLeft : 0);
			float top = legendLocation.getY() + (manual.isYOffset() ? legendTop : 0);

			// Pulls the legend back so its right and bottom edges stay within the chart: left 380
			// with width 50 on a 400-wide chart gives 350.
			legendLeft = ((legendSize.getWidth() + left) > this.getWidth()) ? getWidth() - legendSize.getWidth() : left;
			legendTop = ((legendSize.getHeight() + top) > this.getHeight()) ? getHeight() - legendSize.getHeight() : top;
		}

		return new OffsetCenteredPoint(legendWidth, legendHeight, legendLeft, legendTop, legendSize);
	}

	/**
	 * With the default padding, 400 by 300 at 0,0 becomes 376 by 276 at 12,12.
	 */
	private CenteredPoint shrinkRect(CenteredPoint point)
	{
		return new CenteredPoint(point.getWidth() - this.padding * 2, point.getHeight() - this.padding * 2, point.getCenterX() + this.padding, point.getCenterY() + this.padding);
	}

	/**
	 * Works out the title's width and height, using 80% of the width and 46% of the height while
	 * the title layout has none, and its left and top. By default it is centered across, one
	 * margin from the top: a 120-wide title in a 400-wide space goes to x 140, y 6.
	 */
	private CenteredPoint createTitleLayout(LayoutPoint layoutSpace)
	{
		PointF2 location = new PointF2();
		SizeF size = new SizeF();

		PointF2[] locationRef = { location };
		SizeF[] sizeRef = { size };
		this.computeLayoutBounds(this.getLayoutSource().getChart().getChartTitle(), locationRef, sizeRef);
		locationRef[0].copyTo(location);
		sizeRef[0].copyTo(size);

		float left = 0;
		float top = 0;

		if (this.titleLayout.getWidth() == 0)
		{
			left = layoutSpace.getWidth() * 0.8f;
		}
		else
		{
			left = this.titleLayout.getWidth();
		}

		if (this.titleLayout.getHeight() == 0)
		{
			top = layoutSpace.getHeight() * 0.46f;
		}
		else
		{
			top = this.titleLayout.getHeight();
		}

		if (FloatUtils.isNaN(location.getX()) && FloatUtils.isNaN(location.getY()))
		{
			location = new PointF2((layoutSpace.getWidth() - left) / 2, this.margin);
		}
		else
		{
			// a place given as an offset from that default place (c:xMode, c:yMode factor)
			ChartLayoutable manual = ((ChartTitle) this.getLayoutSource().getChart().getChartTitle()).getLayout();
			if (manual.isXOffset())
			{
				// In offset mode the default place is added to the stored coordinate; absolute
				// coordinates are used as they are.
				location.setX(location.getX() + (layoutSpace.getWidth() - left) / 2);
			}
			if (manual.isYOffset())
			{
				location.setY(location.getY() + this.margin);
			}
		}

		// Keeps the title's right edge within the chart; only x is clamped.
		if ((location.getX() + this.titleLayout.getWidth()) > this.getWidth())
		{
			location.setX(this.getWidth() - this.titleLayout.getWidth());
		}

		return new CenteredPoint(left, top, location.getX(), location.getY());
	}

	final ChartLayoutBuilder getPlotLayout()
	{
		return (ChartLayoutBuilder)plotLayout;
	}

	/**
	 * The children in turn, then the axes' tick labels over the series: a label next to an axis
	 * that crosses the bars (negative values) stays readable, as PowerPoint draws it. The title and
	 * the legend come last, over the plot area where they overlay it or are placed over it.
	 */
	@Override
	protected void renderChildren(LayoutPoint bounds)
	{
		for (ChartElement child : getChildren())
		{
			if (child != this.titleLayout && child != this.legendLayout)
			{
				child.render();
			}
		}
		if (this.plotArea != null && this.plotArea.isVisible())
		{
			this.plotArea.renderAxisLabels();
		}
		if (this.titleLayout != null)
		{
			this.titleLayout.render();
		}
		if (this.legendLayout != null)
		{
			this.legendLayout.render();
		}
	}

	/**
	 * Converts the element's fractional layout to absolute values. For example, x 0.25 on a
	 * 400-wide chart gives 100. Location NaN,NaN and an empty size mean "not set". Only a plot
	 * area with layout target type 0 (its inner box, which stands as placed) is then clamped into
	 * the chart.
	 */
	final void computeLayoutBounds(ILayoutable element, PointF2[] elementLocation, SizeF[] elementSize)
	{
		// Starts from the not-set values, so a location or size pair with any NaN part stays not
		// set.
		elementLocation[0] = new PointF2(Float.NaN, Float.NaN);
		SizeF.EMPTY.copyTo(elementSize[0]);

		float left = element.getX();
		float top = element.getY();
		float width = element.getWidth();
		float height = element.getHeight();

		float chartWidth = this.getWidth();
		float chartHeight = this.getHeight();

		// Layout values are fractions of the chart size
		if (!FloatUtils.isNaN(left) && !FloatUtils.isNaN(top))
		{
			elementLocation[0] = new PointF2(left * chartWidth, top * chartHeight);
		}

		if (!FloatUtils.isNaN(width) && !FloatUtils.isNaN(height))
		{
			elementSize[0] = new SizeF(width * chartWidth, height * chartHeight);
		}

		if (!TypeChecker.isInstanceOf(element, IChartPlotArea.class) || this.getLayoutSource().getChart().getPlotArea().getLayoutTargetType() != 0)
		{
			return;
		}

		// Keep the plot area within the chart
		if ((elementLocation[0].getX() + elementSize[0].getWidth()) > chartWidth)
		{
			// Moves the box back by its overflow: x 350 and width 100 on a 400-wide chart give x
			// 300.
			elementLocation[0].setX(elementLocation[0].getX() - ((elementLocation[0].getX() + elementSize[0].getWidth()) - chartWidth));
		}

		if ((elementLocation[0].getY() + elementSize[0].getHeight()) > chartHeight)
		{
			elementLocation[0].setY(elementLocation[0].getY() - ((elementLocation[0].getY() + elementSize[0].getHeight()) - chartHeight));
		}

		if (elementLocation[0].getX() < 0)
		{
			// A box that still starts before the edge is put at zero and given the full chart
			// width, so an oversized box fills the chart.
			elementLocation[0].setX(0);
			elementSize[0].setWidth(chartWidth);
		}

		if (elementLocation[0].getY() < 0)
		{
			elementLocation[0].setY(0);
			elementSize[0].setHeight(chartHeight);
		}
	}

	@Override
	protected void measure(LayoutPoint layoutSpace)
	{
		if (this.getLayoutSource().getPrimarySeriesList().size() == 0 && this.getLayoutSource().getSecondarySeries().size() == 0)
		{
			return;
		}

		// Title and legend are handled before the plot area, whose inner bounds subtract their
		// heights and widths.
		if (this.titleLayout != null)
		{
			this.titleLayout.setLayoutBounds(this.createTitleLayout(layoutSpace));
		}

		if (this.legendLayout != null)
		{
			this.legendLayout.setLayoutBounds(this.createLegendLayout(layoutSpace));
		}

		CenteredPoint plotAreaBounds = this.computeInnerBounds(layoutSpace);
		this.plotArea.setLayoutBounds(plotAreaBounds);
		// The plot area gets the inner bounds; the plot layout gets the bounds from
		// computePlotAreaBounds, which may be a manual place.
		this.plotLayout.setLayoutBounds(this.computePlotAreaBounds(layoutSpace));
		// The size child is measured against the manager's own width and height, not the given
		// space.
		this.chartSize.measureLayout(new LayoutPoint(this.getWidth(), this.getHeight()));
	}

	/**
	 * Returns the rectangle for the plot layout. A manual layout with no size or no place falls
	 * back to the inner bounds. Target type 0 uses the layout as given, taking width and height
	 * from the plot area's sources when they are present. Other target types take the insets off
	 * the layout.
	 */
	final CenteredPoint computePlotAreaBounds(LayoutPoint layoutSpace)
	{
		if (!TypeChecker.castAs(this.getLayoutSource().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated())
		{
			PointF2 elementLocation = new PointF2();
			SizeF elementSize = new SizeF();

			PointF2[] locationRef = { elementLocation };
			SizeF[] sizeRef = { elementSize };
			this.computeLayoutBounds(this.getLayoutSource().getChart().getPlotArea(), locationRef, sizeRef);
			locationRef[0].copyTo(elementLocation);
			sizeRef[0].copyTo(elementSize);

			if (!SizeF.notEquals(elementSize, SizeF.EMPTY) || FloatUtils.isNaN(elementLocation.getX()) || FloatUtils.isNaN(elementLocation.getY()))
			{
				return this.computeInnerBounds(layoutSpace);
			}

			if (this.getLayoutSource().getChart().getPlotArea().getLayoutTargetType() == 0)
			{
				float width = this.plotArea.getWidthSource() == null ? elementSize.getWidth() : this.plotArea.getWidthSource().getWidth();
				float height = this.plotArea.getHeightSource() == null ? elementSize.getHeight() : this.plotArea.getHeightSource().getHeight();

				return new CenteredPoint(width, height, elementLocation.getX(), elementLocation.getY());
			}

			// Example: width 200 with insets 10 and 15 gives 175, and x moves right by 10.
			elementSize.setWidth((elementSize.getWidth() - this.plotArea.getInset(1) - this.plotArea.getInset(2)));
			elementSize.setHeight((elementSize.getHeight() - this.plotArea.getInset(3) - this.plotArea.getInset(0)));
			elementLocation.setX(elementLocation.getX() + this.plotArea.getInset(1));
			elementLocation.setY(elementLocation.getY() + this.plotArea.getInset(3));

			return new CenteredPoint(elementSize.getWidth(), elementSize.getHeight(), elementLocation.getX(), elementLocation.getY());
		}

		// For an auto plot area, takes the plot area's size inside its axes' extents (where the
		// series are drawn, the axes' lengths) and shifts it by its offsets into the inner bounds.
		CenteredPoint innerBounds = this.computeInnerBounds(layoutSpace);
		LayoutPoint plotAreaSize = this.plotArea.computeInnerBounds();
		float left = innerBounds.getCenterX() + this.plotArea.getOffset(1);
		float top = innerBounds.getCenterY() + this.plotArea.getOffset(3);
		return new CenteredPoint(plotAreaSize.getWidth(), plotAreaSize.getHeight(), left, top);
	}

	@Override
	protected void arrange(LayoutPoint layoutSpace)
	{
		if (this.getLayoutSource().getPrimarySeriesList().size() == 0 && this.getLayoutSource().getSecondarySeries().size() == 0)
		{
			return;
		}

		// Title and legend rectangles are recomputed here, and only their left and top are applied
		// before their content is arranged.
		if (this.titleLayout != null)
		{
			CenteredPoint layout = this.createTitleLayout(layoutSpace);
			this.titleLayout.setLeft(layout.getCenterX());
			this.titleLayout.setTop(layout.getCenterY());
			this.titleLayout.arrangeContent();
		}

		if (this.legendLayout != null)
		{
			CenteredPoint layout = this.createLegendLayout(layoutSpace);
			this.legendLayout.setLeft(layout.getCenterX());
			this.legendLayout.setTop(layout.getCenterY());
			this.legendLayout.arrangeContent();
		}

		if (TypeChecker.castAs(this.getLayoutSource().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated())
		{
			CenteredPoint innerBounds = this.computeInnerBounds(layoutSpace);
			// For an auto plot area, the area is fitted into the inner bounds and the plot layout
			// follows it at the plot area's offsets.
			CenteredPoint areaBounds = this.plotArea.fitBounds(innerBounds);
			this.plotArea.setLeft(areaBounds.getCenterX());
			this.plotArea.setTop(areaBounds.getCenterY());

			this.plotLayout.setLeft(this.plotArea.getLeft() + this.plotArea.getOffset(1));
			this.plotLayout.setTop(this.plotArea.getTop() + this.plotArea.getOffset(3));

			// When the plot area has an inner element, that element's position replaces the
			// offsets.
			if (this.plotArea.getInnerElement() != null)
			{
				this.plotLayout.setLeft((this.plotArea.getLeft() + this.plotArea.getInnerElement().getLeft()));
				this.plotLayout.setTop((this.plotArea.getTop() + this.plotArea.getInnerElement().getTop()));
			}
		}
		else
		{
			// For a manual plot area, the plot layout is placed first and the plot area is set
			// back by the same offsets, the reverse of the auto branch.
			CenteredPoint layout = this.computePlotAreaBounds(layoutSpace);
			this.plotLayout.setLeft(layout.getCenterX());
			this.plotLayout.setTop(layout.getCenterY());
			this.plotArea.setLeft((this.plotLayout.getLeft() - this.plotArea.getOffset(1)));
			this.plotArea.setTop((this.plotLayout.getTop() - this.plotArea.getOffset(3)));
		}

		// Content is arranged only after every left and top has been set.
		this.plotArea.arrangeContent();
		this.plotLayout.arrangeContent();
		this.chartSize.arrangeContent();
	}

	/**
	 * Returns the space left for the plot area. A manual layout of target type 1 with a full size
	 * and place is returned unchanged, without padding. Otherwise the non-overlay title and legend
	 * are taken off the given space and shrinkRect applies the padding. Example: 400 by 300 with a
	 * title 30 high and a position-2 legend 80 wide gives top 36, height 264 and width 314, so the
	 * result is 290 by 240 at 12,48.
	 */
	final CenteredPoint computeInnerBounds(LayoutPoint layoutSpace)
	{
		if (!TypeChecker.castAs(this.getLayoutSource().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated())
		{
			if (this.getLayoutSource().getChart().getPlotArea().getLayoutTargetType() == 1)
			{
				PointF2 elementLocation = new PointF2();
				SizeF elementSize = new SizeF();
				PointF2[] locationRef = { elementLocation };
				SizeF[] sizeRef = { elementSize };
				this.computeLayoutBounds(this.getLayoutSource().getChart().getPlotArea(), locationRef, sizeRef);
				locationRef[0].copyTo(elementLocation);
				sizeRef[0].copyTo(elementSize);

				if (SizeF.notEquals(elementSize, SizeF.EMPTY) && !FloatUtils.isNaN(elementLocation.getX()) && !FloatUtils.isNaN(elementLocation.getY()))
				{
					return new CenteredPoint(elementSize.getWidth(), elementSize.getHeight(), elementLocation.getX(), elementLocation.getY());
				}
			}
		}

		float chartWidth = layoutSpace.getWidth();
		float chartHeight = layoutSpace.getHeight();
		if (this.getLayoutSource().getSecondarySeriesList().get_Item(0).getSeries().getType() == 75)
		{
			// The changed padding stays on the field for later calls as well as for shrinkRect
			// below.
			this.padding = 6;
		}

		float top = 0;
		float left = 0;

		if (this.titleLayout != null && !this.titleLayout.isOverlay())
		{
			top = this.margin;
			top = top + this.titleLayout.getHeight();
			chartHeight -= top;
		}

		// Reserve the space taken by the legend on its side
		if (this.legendLayout != null && !this.legendLayout.isOverlay())
		{
			switch (this.legendLayout.getLegendPosition())
			{
				case 0:
					// Positions 0 and 3 take the legend's height off the space, and only 3 also
					// moves the top down. Positions 1 and 2 take its width, and only 1 moves the
					// left edge.
					chartHeight -= this.margin + this.legendLayout.getHeight();
					break;
				case 1:
					left = this.margin;
					left = left + this.legendLayout.getWidth();
					chartWidth -= left;
					break;
				case 2:
					chartWidth -= this.margin + this.legendLayout.getWidth();
					break;
				case 3:
					chartHeight -= this.margin + this.legendLayout.getHeight();
					top += this.margin + this.legendLayout.getHeight();
					break;
				case 4:
					chartWidth -= this.margin + this.legendLayout.getWidth();

					// A legend shorter than a third of the remaining height moves the top down by
					// its own height; a taller one moves it by just a margin.
					float offset = this.legendLayout.getHeight() < (chartHeight / 3) ? this.legendLayout.getHeight() : this.margin;
					top += offset;
					chartHeight -= offset;
					break;
			}
		}

		return this.shrinkRect(new CenteredPoint(chartWidth, chartHeight, left, top));

	}
}
