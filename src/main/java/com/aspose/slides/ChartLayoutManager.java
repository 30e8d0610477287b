/*
 * Lays out and draws a chart whose base wall is projected with X and Y rotation. initSeriesLayout
 * runs layoutChartAndTitles first, then draws the series, axis labels, titles, data table and
 * legend, with the ChartLayout disabled meanwhile. layoutChartAndTitles starts from the chart
 * frame minus a margin. It reserves room in turn for the chart title, legend, axis titles, data
 * table and each axis's labels, and re-runs ChartBoxLayout.layoutBars after most changes so later
 * steps measure against fresh geometry. The helpers take the plot rectangle as a one-element array
 * and change it in place, reading positions from computeBarCorners, computeBarEnds and
 * computeBarCenter. Those three rebuild the projected base-wall corners for the current 45-degree
 * rotation sector. All state lives in the ChartLayout (axes, title renderers, data table,
 * plotAreaElement.bounds) and in the static margin and gap.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.Single;

/**
 Contains methods for laying out chart.
 */
class ChartLayoutManager extends StructBase
{
	/**
	 * Inset taken from every side of the chart frame to form the first plot rectangle: a 400 x 300
	 * frame at (0, 0) becomes 378 x 278 at (11, 11).
	 */
	private static int margin = 11;

	/**
	 * Spacing kept between titles and the plot rectangle. It is also the one-step inset applied to
	 * the rectangle before the axis labels are measured.
	 */
	private static int gap = 2;

	/**
	 * Instances hold no fields; all layout work is done by the static methods, and the instance
	 * members exist only for the cloning and equality contract.
	 */
	public ChartLayoutManager()
	{
	}

	/**
	 Computes the offset an axis label block needs at the current Y rotation.
	*/
	private static int computeAngleOffset(ChartLayout layout, FrameSize titleSize)
	{
		// Folds the Y rotation so that mirrored angles in each quadrant give the same slant: 30
		// stays 30, while 70 gives 70 % 90 = 70 and then 90 − 70 = 20.
		int rot = layout.getClampedRotationY() % 90;
		if (rot >= 45)
		{
			rot = 90 - rot;
		}

		// Sector index of the Y rotation, one per 45 degrees: 0–44 gives 0, 45–89 gives 1, and so
		// on. For sectors 0, 3, 4, 7 and 8 the block's width and height swap roles below.
		int basePlane = layout.getClampedRotationY() / 45;
		int w;
		int h;
		if (basePlane != 0 && basePlane != 3 && basePlane != 4 && basePlane != 7 && basePlane != 8)
		{
			w = titleSize.getWidth();
			h = titleSize.getHeight();
		}
		else
		{
			w = titleSize.getHeight();
			h = titleSize.getWidth();
		}

		// Horizontal room the block needs is its leading side plus the other side times the sine
		// of the folded angle. Example: a 40 x 20 block at Y rotation 30 is in sector 0, so w = 20
		// and h = 40, giving 20 + 40 · sin 30° = 40.
		return w + Operators.castToInt32(h * MathUtil.sin(rot * Math.PI / 180.0), 14);
	}

	/**
	 Positions an axis title next to the already laid out plot area.
	*/
	private static void layoutAxisTitle(AxisLayout axis, RectangleConverter plotArea, boolean keepHeight, FrameSize rectTitle, FrameSize labelsSize, int axisSize)
	{
		// box is the size of the label block the title has to clear; it starts empty and one of
		// the two branches below fills it.
		FrameSize box = FrameSize.EMPTY.copy();

		ChartLayout layout = axis.getChartContext();

		// keepHeight selects the placement path. For axis orientation 2 the choice is inverted and
		// the passed rectTitle size is used; other axes use labelsSize instead.
		boolean rectYext = keepHeight;
		if (axis.getAxisOrientation() == 2)
		{
			rectTitle.copyTo(box);
			rectYext = !keepHeight;
		}
		else
		{
			labelsSize.copyTo(box);
			// Unless the tick label position is 3, the label block also gets axisSize added to its
			// height; the caller passes labelsOffset there.
			if (axis.getAxis().getTickLabelPosition() != 3)
			{
				box.setHeight(box.getHeight() + axisSize);
			}
		}
		ChartElementFormatter title = axis.getTitleLayout().titleFormatter;
		if (rectYext)
		{
			// block is the title size stored while it was measured. Here its height acts as the
			// horizontal extent and its width as the vertical extent.
			FrameSize block = title.bounds.getLabelSize().copy();
			// Reference point from computeBarCenter. Comparing its x with the base wall's
			// getCenterY() picks the left or the right side for the title.
			PointF2 barPoint = computeBarCenter(layout).copy();

			if (barPoint.getX() < layout.getBaseWall().getCenterY())
			{
				// Left side: with tick label position 3 the title ends right at the point,
				// otherwise it also clears the label block. Example: point x 120, box height 30,
				// block height 18 gives x = 120 − 30 − 18 = 72.
				title.bounds.setX(Operators.castToInt32((axis.getAxis().getTickLabelPosition() == 3 ? barPoint.getX() : barPoint.getX() - box.getHeight()) - block.getHeight(), 13));
			}
			else
			{
				// Right side: if the plot's right edge is nearer to the point than the block
				// height, the method returns, and the title keeps the position set while it was
				// measured.
				if (Operators.castToInt32(plotArea.getRight() - barPoint.getX(), 13) < block.getHeight())
				{
					return;
				}
				title.bounds.setX(Operators.castToInt32(axis.getAxis().getTickLabelPosition() == 3 ? barPoint.getX() : barPoint.getX() + box.getHeight(), 13));
			}
			// Centers the title on a spot half the wall size above the point: point y 200, wall
			// size 100, block width 40 gives y = 200 − 50 − 20 = 130.
			title.bounds.setY(Operators.castToInt32(barPoint.getY() - layout.getBaseWall().getSize() / 2.0 - block.getWidth() / 2.0, 14));
		}
		else
		{
			PointF2[] bar = computeBarCorners(layout);
			// A level front edge (equal y on the first two corners) only centers x on that edge,
			// and only when rotation X is not negative; y keeps its earlier value.
			if (bar[0].getY() == bar[1].getY())
			{
				if (layout.getClampedRotationX() >= 0)
				{
					title.bounds.setX(Operators.castToInt32((bar[0].getX() + bar[1].getX()) / 2.0 - title.bounds.getWidth() / 2.0, 14));
				}
			}
			else
			{
				// Y rotation in [45, 90) or [225, 270) puts the title left of the edge midpoint by
				// its own width plus the angle offset; any other rotation puts it right of the
				// midpoint by the angle offset.
				if (((layout.getClampedRotationY() >= 45) && (layout.getClampedRotationY() < 90)) || ((layout.getClampedRotationY() >= 225) && (layout.getClampedRotationY() < 270)))
				{
					title.bounds.setX(Operators.castToInt32(MathUtil.abs(bar[0].getX() + bar[1].getX()) / 2.0F - title.bounds.getWidth() - computeAngleOffset(layout, box.copy()), 13));
				}
				else
				{
					title.bounds.setX(Operators.castToInt32(MathUtil.abs(bar[0].getX() + bar[1].getX()) / 2.0F + computeAngleOffset(layout, box.copy()), 13));
				}
				// The midpoint is taken from the absolute value of the summed coordinates. For
				// non-negative coordinates this equals the plain average.
				title.bounds.setY(Operators.castToInt32(MathUtil.abs(bar[0].getY() + bar[1].getY()) / 2.0F, 13));
			}
		}
	}

	/**
	 Measures an axis title and reserves room for it in the plot area.
	*/
	private static void layoutRotatedAxisTitle(AxisLayout axis, RectangleConverter plotArea, RectangleConverter[] rects, boolean standartOrientation, ChartLayout layout)
	{
		// tmp receives the title size measured by layoutText in whichever branch runs.
		FrameSize tmp = FrameSize.EMPTY.copy();
		boolean rotX2d;
		// rotX2d picks side placement over bottom placement. Orientation 2 inverts
		// standartOrientation, so an axis with orientation 2 always takes the opposite path from
		// one without it.
		if (axis.getAxisOrientation() == 2)
		{
			rotX2d = !standartOrientation;
		}
		else
		{
			rotX2d = standartOrientation;
		}

		ChartTitleRenderer oTitleLayout = axis.getTitleLayout();
		if (rotX2d)
		{
			// Text is fitted into 80 % of the rectangle: 300 x 200 gives a 240 x 160 box. The
			// measured size is stored as the title's label size, which layoutAxisTitle reads
			// later.
			oTitleLayout.layoutText(new SizeF(rects[0].getWidth() * 0.8F, rects[0].getHeight() * 0.8F).copy()).copyTo(tmp);

			oTitleLayout.titleFormatter.bounds.setLabelSize(tmp.copy());

			PointF2 barPoint = computeBarCenter(layout).copy();
			// When the point is left of the wall's getCenterY() and the gap to the plot's left
			// edge is below the title height, the rectangle's left edge moves right by that height
			// and the rectangle narrows by the same amount.
			if (barPoint.getX() < layout.getBaseWall().getCenterY())
			{
				if (Operators.castToInt32(barPoint.getX() - plotArea.getX(), 13) < tmp.getHeight())
				{
					rects[0].setX(rects[0].getX() + tmp.getHeight());
					rects[0].setWidth(rects[0].getWidth() - tmp.getHeight());
				}
			}
			else if (Operators.castToInt32(rects[0].getRight() - barPoint.getX(), 13) < tmp.getHeight())
			{
				// Too little room on the right: the title is pinned to the rectangle's right edge
				// and centered vertically, using its width as vertical extent, and the rectangle
				// narrows by the title height. Example: y 10, height 200, title width 60 gives
				// title y 80.
				oTitleLayout.titleFormatter.bounds.setX(rects[0].getRight() - tmp.getHeight());
				oTitleLayout.titleFormatter.bounds.setY(rects[0].getY() + (rects[0].getHeight() - tmp.getWidth()) / 2);
				rects[0].setWidth(rects[0].getWidth() - tmp.getHeight());
			}
		}
		else
		{
			PointF2[] bar = computeBarCorners(layout);
			// Rotation X decides the bottom handling. Zero and positive values each have a branch,
			// and a negative value changes nothing before the closing bar layout.
			int rotX = layout.getClampedRotationX();
			// set when the title is placed at the bottom of the area
			boolean titleAtBottom = false;

			if (rotX == 0)
			{
				// Flat view: the title is laid out within 80 % of the width and 70 % of the
				// height.
				SizeF bbox = new SizeF(rects[0].getWidth() * 0.8F, rects[0].getHeight() * 0.7F);
				axis.getTitleLayout().layoutText(bbox.copy()).copyTo(tmp);

				// Unless both plot-area height and width are NaN, the reference rectangle is the
				// current one extended downward by the title width minus gap. Example: y 10,
				// height 200, title width 20: the extended bottom 228 gives title y 206, while
				// with both NaN the bottom 210 gives 188.
				RectangleConverter area = (!(Single.isNaN(layout.getChart().getPlotArea().getHeight()) && Single.isNaN(layout.getChart().getPlotArea().getWidth()))
					? new RectangleConverter(rects[0].getX(), rects[0].getY(), rects[0].getWidth(), rects[0].getHeight() + tmp.getWidth() - gap)
					: rects[0]).toRectangle();

				oTitleLayout.titleFormatter.bounds.setLabelSize(tmp.copy());
				oTitleLayout.titleFormatter.bounds.setY(area.getBottom() - tmp.getWidth() - gap);
				// offset is the room between the rectangle bottom and the first corner. When it is
				// below the title width plus gap, the rectangle gives up the shortfall: offset 15,
				// width 20, gap 2 takes 7 off the height.
				int offset = rects[0].getBottom() - Operators.castToInt32(bar[0].getY(), 13);
				if (offset < tmp.getWidth() + gap)
				{
					rects[0].setHeight(rects[0].getHeight() - (tmp.getWidth() + gap - offset));
				}
			}
			else if (layout.getClampedRotationX() > 0)
			{
				if (bar[0].getY() != bar[1].getY())
				{
					// Slanted front edge: a smaller box of 30 % of each side is used.
					SizeF bbox = new SizeF(rects[0].getWidth() * 0.3F, rects[0].getHeight() * 0.3F);
					axis.getTitleLayout().layoutText(bbox.copy()).copyTo(tmp);
					oTitleLayout.titleFormatter.bounds.setLabelSize(tmp.copy());

					// Sectors 2 and 6 take room from the right, sectors 1 and 5 from the left.
					// Each takes the amount by which the edge midpoint's distance to that side
					// falls short of the title height; other sectors make no horizontal change.
					int basePlane = layout.getClampedRotationY() / 45;
					switch (basePlane)
					{
						case 2:
						case 6:
							// Example: right edge 400, summed corner x 700 (midpoint 350), title
							// height 70: room 50, so the width drops by 20.
							if (rects[0].getRight() - Operators.castToInt32(MathUtil.abs(bar[0].getX() + bar[1].getX()), 13) / 2 < tmp.getHeight())
							{
								int val = tmp.getHeight() - (rects[0].getRight() - Operators.castToInt32(MathUtil.abs(bar[0].getX() + bar[1].getX()), 13) / 2);
								rects[0].setWidth(rects[0].getWidth() - val);
							}
							break;
						case 1:
						case 5:
							if (Operators.castToInt32(MathUtil.abs(bar[0].getX() + bar[1].getX()), 13) / 2 - rects[0].getX() < tmp.getHeight())
							{
								int val = tmp.getHeight() - (Operators.castToInt32(MathUtil.abs(bar[0].getX() + bar[1].getX()), 13) / 2 - rects[0].getX());
								// Moving the left edge right by val and narrowing by val keeps the
								// right edge fixed.
								rects[0].setX(rects[0].getX() + val);
								rects[0].setWidth(rects[0].getWidth() - val);
							}
							break;
						default:
							break;
					}

					// move rectangle to the top
					if (rects[0].getBottom() - Operators.castToInt32(MathUtil.abs(bar[0].getY() + bar[1].getY()), 13) / 2 < tmp.getWidth())
					{
						// The test compares with the title width alone, but the reduction also
						// includes gap: bottom 300, midpoint y 290, title width 25 takes 25 + 2 −
						// 10 = 17 off the height.
						rects[0].setHeight(rects[0].getHeight() - (tmp.getWidth() + gap - (rects[0].getBottom() - Operators.castToInt32(MathUtil.abs(bar[0].getY() + bar[1].getY()), 13) / 2)));
					}
				}
				else
				{
					// Level front edge: the title gets the larger box of 80 % by 70 %.
					SizeF bbox = new SizeF(rects[0].getWidth() * 0.8F, rects[0].getHeight() * 0.7F);
					axis.getTitleLayout().layoutText(bbox.copy()).copyTo(tmp);
					oTitleLayout.titleFormatter.bounds.setLabelSize(tmp.copy());

					if (standartOrientation)
					{
						// An axis with orientation 2 on a 3-D bar chart whose vertical axis has
						// cross type 1 gets its title at the top. The rectangle's top then moves
						// down by title width plus gap, and its height drops by the same amount.
						if (axis.getAxisOrientation() == 2 && ChartTypeCharacterizer.isBar3DChart(layout.getChart().getType()) && layout.getChart().getAxes().getVerticalAxis().getCrossType() == 1)
						{
							oTitleLayout.titleFormatter.bounds.setY(rects[0].getY());
							rects[0].setY(rects[0].getY() + (tmp.getWidth() + gap));
							rects[0].setHeight(rects[0].getHeight() - (tmp.getWidth() + gap - 0));
						}
						else
						{
							oTitleLayout.titleFormatter.bounds.setY(rects[0].getBottom() - tmp.getWidth() - gap);
							titleAtBottom = true;
						}
					}
					else
					{
						// Without standard orientation the title's y comes from the plotArea
						// argument rather than the working rectangle, sitting four gaps (8 units)
						// above its bottom.
						oTitleLayout.titleFormatter.bounds.setY(plotArea.getBottom() - tmp.getWidth() - gap * 4);
						titleAtBottom = true;
					}
					int offset = rects[0].getBottom() - Operators.castToInt32(bar[0].getY(), 13);
					// The bottom shortfall is reclaimed only when the title was actually placed at
					// the bottom; a top-placed title already reserved its room.
					if (offset < tmp.getWidth() + gap && titleAtBottom)
					{
						rects[0].setHeight(rects[0].getHeight() - (tmp.getWidth() + gap - offset));
					}
				}
			}
		}
		// Every call ends by laying out the bars again in the adjusted rectangle, so the corner
		// helpers see the new geometry.
		ChartBoxLayout.layoutBars(rects[0].toRectangle(), rotX2d, layout);
	}

	/**
	 Measures the series axis title and reserves room for it in the plot area.
	*/
	private static void layoutSecondaryTitle(AxisLayout axis, RectangleConverter[] rects, ChartLayout layout)
	{
		// An empty rectangle leaves both the title and the rectangle untouched.
		if (DoubleMath.isEmpty(rects[0].toRectangle()))
		{
			return;
		}
		FrameSize tmp = FrameSize.EMPTY.copy();

		// Two base-wall corners the series axis runs along. Their y values are equal for sectors
		// 1, 2, 5 and 6 and differ for the others when rotation X is non-zero.
		PointF2[] corners = computeBarEnds(layout);

		ChartTitleRenderer oTitleLayout = axis.getTitleLayout();

		// Every adjustment below is signed by this flag and the layout target type. With a manual
		// location and target type 0 the rectangle grows by each shortfall; in every other case it
		// shrinks.
		boolean auto = Operators.as(layout.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();

		if (layout.getClampedRotationX() == 0)
		{
			// Flat view: the title is laid out within 80 % of the width and 70 % of the height and
			// placed one gap above the rectangle bottom.
			SizeF bbox = new SizeF(rects[0].getWidth() * 0.8F, rects[0].getHeight() * 0.7F);
			axis.getTitleLayout().layoutText(bbox.copy()).copyTo(tmp);

			oTitleLayout.titleFormatter.bounds.setLabelSize(tmp.copy());
			oTitleLayout.titleFormatter.bounds.setY(rects[0].getBottom() - tmp.getWidth() - gap);
			if (!auto && layout.getChart().getPlotArea().getLayoutTargetType() == 0)
			{
				// Example: bottom 300, corner y 290, title width 20, gap 2: offset 10 is short by
				// 12, so the height grows by 12 here.
				int offset = rects[0].getBottom() - Operators.castToInt32(corners[0].getY(), 13);
				if (offset < tmp.getWidth() + gap)
				{
					rects[0].setHeight(rects[0].getHeight() + (tmp.getWidth() + gap - offset));
				}
			}
			else
			{
				// Same shortfall as in the other branch, but here the height shrinks by it.
				int offset = rects[0].getBottom() - Operators.castToInt32(corners[0].getY(), 13);
				if (offset < tmp.getWidth() + gap)
				{
					rects[0].setHeight(rects[0].getHeight() - (tmp.getWidth() + gap - offset));
				}
			}
		}
		if (layout.getClampedRotationX() > 0)
		{
			// A level corner pair with positive rotation X repeats the flat-view placement and
			// bottom reservation.
			if (corners[0].getY() == corners[1].getY())
			{
				SizeF bbox = new SizeF(rects[0].getWidth() * 0.8F, rects[0].getHeight() * 0.7F);
				axis.getTitleLayout().layoutText(bbox.copy()).copyTo(tmp);
				oTitleLayout.titleFormatter.bounds.setLabelSize(tmp.copy());
				oTitleLayout.titleFormatter.bounds.setY(rects[0].getBottom() - tmp.getWidth() - gap);
				if (!auto && layout.getChart().getPlotArea().getLayoutTargetType() == 0)
				{
					int offset = rects[0].getBottom() - Operators.castToInt32(corners[0].getY(), 13);
					if (offset < tmp.getWidth() + gap)
					{
						rects[0].setHeight(rects[0].getHeight() + (tmp.getWidth() + gap - offset));
					}
				}
				else
				{
					int offset = rects[0].getBottom() - Operators.castToInt32(corners[0].getY(), 13);
					if (offset < tmp.getWidth() + gap)
					{
						rects[0].setHeight(rects[0].getHeight() - (tmp.getWidth() + gap - offset));
					}
				}
			}
			else
			{
				// Slanted corner pair: the title is measured in the smaller 30 % box.
				SizeF bbox = new SizeF(rects[0].getWidth() * 0.3F, rects[0].getHeight() * 0.3F);
				axis.getTitleLayout().layoutText(bbox.copy()).copyTo(tmp);
				oTitleLayout.titleFormatter.bounds.setLabelSize(tmp.copy());

				// Sectors 3 and 7 make room on the left and sectors 0, 4 and 8 on the right.
				// Sectors 1, 2, 5 and 6 leave the width alone.
				int basePlane = layout.getClampedRotationY() / 45;
				switch (basePlane)
				{
					case 3:
					case 7:
						// move rectangle to the right
						if (Operators.castToInt32(MathUtil.abs(corners[0].getX() + corners[1].getX()), 13) / 2 - rects[0].getX() < tmp.getHeight())
						{
							// Example: summed corner x 300 (midpoint 150), left edge 120, title
							// height 50: room 30, so val is 20.
							int val = tmp.getHeight() - (Operators.castToInt32(MathUtil.abs(corners[0].getX() + corners[1].getX()), 13) / 2 - rects[0].getX());
							if (!auto && layout.getChart().getPlotArea().getLayoutTargetType() == 0)
							{
								// The left edge moves out and the width grows by the same amount,
								// so the right edge stays fixed. The else branch moves it in,
								// again keeping the right edge.
								rects[0].setX(rects[0].getX() - val);
								rects[0].setWidth(rects[0].getWidth() + val);
							}
							else
							{
								rects[0].setX(rects[0].getX() + val);
								rects[0].setWidth(rects[0].getWidth() - val);
							}
						}
						break;
					case 0:
					case 4:
					case 8:
						if (rects[0].getRight() - Operators.castToInt32(MathUtil.abs(corners[0].getX() + corners[1].getX()), 13) / 2 < tmp.getHeight())
						{
							// Shortfall between the title height and the room from the corner
							// midpoint to the right edge; only the width changes, so the left edge
							// stays put.
							int val = tmp.getHeight() - (rects[0].getRight() - Operators.castToInt32(MathUtil.abs(corners[0].getX() + corners[1].getX()), 13) / 2);
							if (auto || layout.getChart().getPlotArea().getLayoutTargetType() != 0)
							{
								rects[0].setWidth(rects[0].getWidth() - val);
							}
							else
							{
								rects[0].setWidth(rects[0].getWidth() + val);
							}
						}
						break;
					default:
						break;
				}

				// move rectangle to the top
				if (rects[0].getBottom() - Operators.castToInt32(MathUtil.abs(corners[0].getY() + corners[1].getY()), 13) / 2 < tmp.getWidth())
				{
					// Reservation uses title width plus gap against the room below the corner
					// midpoint, grown or shrunk by the manual-layout rule.
					if (!auto && layout.getChart().getPlotArea().getLayoutTargetType() == 0)
					{
						rects[0].setHeight(rects[0].getHeight() + (tmp.getWidth() + gap - (rects[0].getBottom() - Operators.castToInt32(MathUtil.abs(corners[0].getY() + corners[1].getY()), 13) / 2)));
					}
					else
					{
						rects[0].setHeight(rects[0].getHeight() - (tmp.getWidth() + gap - (rects[0].getBottom() - Operators.castToInt32(MathUtil.abs(corners[0].getY() + corners[1].getY()), 13) / 2)));
					}
				}
			}

			// Bars are laid out again only for positive rotation X, and only when the location is
			// automatic or the target type is 1.
			if (auto || layout.getChart().getPlotArea().getLayoutTargetType() == 1)
			{
				ChartBoxLayout.layoutBars(rects[0].toRectangle(), false, layout);
			}
		}
	}

	/**
	 Lays out the plot area, legend, axis titles, axis labels and data table of the chart.
	*/
	static void layoutChartAndTitles(ChartLayout layout)
	{
		// All work is skipped unless there is a secondary series and their maximum level count is
		// non-zero. That non-zero count is what the later divisions by layers rely on.
		if (layout.getSecondarySeriesList().size() != 0 && ChartLayout.getMaxLevelCount(layout.getSecondarySeriesList()) != 0)
		{
			List<ChartSeriesAdapter2> seriesList = layout.getSecondarySeriesList();
			AxisLayout primaryAxis = layout.getPrimaryAxis();
			AxisLayout crossAxis = layout.getPrimaryCrossAxis();
			// Readies the category axis and the cross axis from the series list and its first
			// group before anything is measured.
			AxisGroupSync.prepareAxes(layout.getSecondarySeriesList(), layout.getSecondarySeriesList().get_Item(0), primaryAxis, crossAxis);
			boolean isBarChart = ChartTypeCharacterizer.isChartTypeBar(layout.getChart().getType());
			// bar3DChart comes from ChartBoxLayout.isStackedType. It gates both the series-axis
			// setup and the series-axis title reservation below.
			boolean bar3DChart = ChartBoxLayout.isStackedType(layout.getChart().getType());
			ChartSeriesAdapter2 primarySeriesGroup = layout.getSecondarySeriesList().get_Item(0);

			// The start rectangle is the chart frame inset by margin: X3 = 0, Y3 = 0, 400 x 300
			// gives (11, 11, 378, 278).
			RectangleConverter plotArea = new RectangleConverter(Operators.castToInt32(Float.valueOf(layout.getX3()), 13) + margin,
				Operators.castToInt32(Float.valueOf(layout.getY3()), 13) + margin,
				Operators.castToInt32(Float.valueOf(layout.getChartWidth()), 13) - margin * 2,
				Operators.castToInt32(Float.valueOf(layout.getChartHeight()), 13) - margin * 2);
			// area is a one-element holder, so the helpers can alter or replace the rectangle;
			// after each call its result is copied back into plotArea.
			RectangleConverter[] area = {plotArea};
			AxisScaleCalculator.layoutTitle(layout, area);
			area[0].copyTo(plotArea);

			if (layout.getChart().hasLegend())
			{
				RectangleConverter layoutArea2;
				// Chart types 27 and 30, and any chart whose legend reports isSpecialChart, use
				// the legend layout driven by the first series group. Every other chart uses the
				// automatic legend layout.
				if (layout.getChart().getType() != 30 && layout.getChart().getType() != 27 && !layout.getLegend().isSpecialChart())
				{
					area[0] = plotArea;
					LegendLayoutHelper.layoutLegendAuto(area, layout);
					layoutArea2 = area[0];
				}
				else
				{
					ChartSeriesAdapter2 seriesGroup = layout.getSecondarySeriesList().get_Item(0);
					area[0] = plotArea;
					LegendLayoutHelper.layoutLegend(seriesGroup, area, layout);
					layoutArea2 = area[0];
				}
				layoutArea2.copyTo(plotArea);
			}

			// First bar layout in the space left after title and legend, so the corner helpers
			// have geometry to measure from.
			ChartBoxLayout.layoutBars(plotArea.toRectangle(), isBarChart, layout);
			// pv is a snapshot taken before axis titles claim space. Both axis-title calls get
			// this same snapshot as their plotArea, while area carries the shrinking rectangle.
			RectangleConverter pv = new RectangleConverter(plotArea.getX(), plotArea.getY(), plotArea.getWidth(), plotArea.getHeight());

			if (primaryAxis.getAxis() != null && primaryAxis.getAxis().hasTitle() && primaryAxis.getAxis().isVisible())
			{
				area[0] = plotArea;
				layoutRotatedAxisTitle(primaryAxis, pv.toRectangle(), area, isBarChart, layout);
				area[0].copyTo(plotArea);
			}

			if (crossAxis.getAxis() != null && crossAxis.getAxis().hasTitle() && crossAxis.getAxis().isVisible())
			{
				// A cross-axis title whose rotation is NaN gets 90 degrees before it is measured,
				// so its size is measured in that orientation.
				if (FloatChecks.isNaN(crossAxis.getTitleLayout().getRotationAngle2()))
				{
					crossAxis.getTitleLayout().setRotationAngle(90.0F);
				}
				area[0] = plotArea;
				layoutRotatedAxisTitle(crossAxis, pv.toRectangle(), area, isBarChart, layout);
				area[0].copyTo(plotArea);
			}

			area[0] = plotArea;
			// adjustArea fits the rectangle to the first series group before the bounds are
			// recorded.
			SeriesAreaLayout.adjustArea(area, primarySeriesGroup);
			area[0].copyTo(plotArea);
			// The bounds are stored here and again after the optional second title pass, so
			// plotAreaElement.bounds matches plotArea before the axis ranges are computed.
			layout.plotAreaElement.bounds = new RectangleConverter(plotArea.getX(), plotArea.getY(), plotArea.getWidth(), plotArea.getHeight());

			boolean autoLayout = Operators.as(layout.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();

			// With a manually set location the chart-title layout runs a second time on the
			// reduced rectangle.
			if (!Operators.as(layout.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated())
			{
				area[0] = plotArea;
				AxisScaleCalculator.layoutTitle(layout, area);
				area[0].copyTo(plotArea);
			}
			layout.plotAreaElement.bounds = new RectangleConverter(plotArea.getX(), plotArea.getY(), plotArea.getWidth(), plotArea.getHeight());

			// Calculate Range to learn correct axis lengths
			double[] rangeMin = {0.0};
			double[] rangeMax = {0.0};
			// The value range is returned through the one-element arrays and kept as minVal and
			// maxVal for the later tick recomputation.
			AxisScaleCalculator.computeValueRange(seriesList, rangeMin, rangeMax, crossAxis);
			double minVal = rangeMin[0];
			double maxVal = rangeMax[0];

			// customMax is true when there is no cross axis or its major unit is automatic;
			// customMin likewise for the minor unit. Both are read again when the ticks are
			// recomputed.
			boolean customMax = crossAxis.getAxis() == null || crossAxis.isAutoMajorUnit();
			boolean customMin = crossAxis.getAxis() == null || crossAxis.isAutoMinorUnit();

			// First tick pass on the current rectangle; label sizes measured below depend on these
			// tick items.
			AxisScaleCalculator.fillTickValues(maxVal, minVal, crossAxis.items, layout.getChart().getType(), plotArea.toRectangle(), isBarChart, seriesList.get_Item(0), layout.getPrimaryCrossAxis());
			AxisScaleCalculator.computeCategoryTicks(primaryAxis.items, plotArea.toRectangle(), layout.getChart().getType(), seriesList, isBarChart, primaryAxis);

			if (bar3DChart)
			{
				// The series axis is filled with series names only for charts where bar3DChart
				// holds.
				initSeriesAxis(layout);
			}

			// A non-empty rectangle is inset by gap on every side and the bars are laid out again:
			// 378 x 278 at (11, 11) becomes 374 x 274 at (13, 13).
			if (!DoubleMath.isEmpty(plotArea.toRectangle()))
			{
				plotArea.setX(plotArea.getX() + gap);
				plotArea.setY(plotArea.getY() + gap);
				plotArea.setWidth(plotArea.getWidth() - gap * 2);
				plotArea.setHeight(plotArea.getHeight() - gap * 2);
				ChartBoxLayout.layoutBars(plotArea.toRectangle(), isBarChart, layout);
			}

			if (layout.getSeriesAxis2().getAxis() != null && bar3DChart && layout.getSeriesAxis2().getAxis().hasTitle() && layout.getSeriesAxis2().getAxis().isVisible())
			{
				area[0] = plotArea;
				layoutSecondaryTitle(layout.getSeriesAxis2(), area, layout);
				area[0].copyTo(plotArea);
			}

			// Sector index of the Y rotation, one per 45 degrees, shared by the label and
			// data-table steps below.
			int angleIndex = layout.getClampedRotationY() / 45;
			area[0] = plotArea;
			// Data table measurement and reservation happen before axis labels claim space.
			layoutChartElements2(layout, area, angleIndex);
			area[0].copyTo(plotArea);

			AxisLayout axis = layout.getSeriesAxis2();
			int layers = ChartLayout.getMaxLevelCount(layout.getSecondarySeriesList());

			// depth is the size of the series-axis labels, measured against the current rectangle.
			FrameSize depth = AxisTickRenderer.measureLabels(axis.items, plotArea.toRectangle(), axis).copy();
			// band_gap scales the tick-mark skip by chart height in integer arithmetic: skip 2 at
			// height 3000 gives 6000 / 4000 = 1, while any height below 2000 with skip 1 gives 0.
			int band_gap = axis.getTickMarkSkip() * Operators.castToInt32(layout.getChartHeight(), 13) / 4000;

			// make room for the series axis labels
			if (!DoubleMath.isEmpty(plotArea.toRectangle()) && axis.getAxis() != null && axis.getAxis().getTickLabelPosition() != 3 && axis.getAxis().isVisible())
			{
				// imgSize is the series-axis title size, or zero when there is no title renderer.
				FrameSize imgSize = new FrameSize(0, 0);
				if (axis.getTitleLayout() != null)
				{
					axis.getTitleLayout().titleFormatter.bounds.getLabelSize().copyTo(imgSize);
				}

				if (!isBarChart)
				{
					// Non-bar charts read the series-axis edge from computeBarEnds.
					PointF2[] bar = computeBarEnds(layout);

					// i points at whichever end lies lower on screen, that is the one with the
					// larger y.
					int i = (bar[0].getY() < bar[1].getY()) ? 1 : 0;

					// yLen is the edge's vertical span per series layer. The guard at the top
					// ensures layers is not zero.
					float yLen = MathUtil.abs((bar[1].getY() - bar[0].getY()) / layers);
					// Room needed below the edge is the label width plus band_gap.
					int range = depth.getWidth() + band_gap;

					if (layout.getClampedRotationX() > 0)
					{
						// Only positive rotation X reserves room for series labels on non-bar
						// charts.
						if (bar[0].getY() == bar[1].getY())
						{
							// Example: bottom 300, title width 20, edge y 260: room 20 against
							// range 30 gives a 10 change, growing the height in the manual
							// target-type-0 case and shrinking it otherwise.
							if (plotArea.getBottom() - imgSize.getWidth() - Operators.castToInt32(bar[0].getY(), 13) < range)
							{
								plotArea.setHeight(!autoLayout && layout.getChart().getPlotArea().getLayoutTargetType() == 0
									? plotArea.getHeight() + (range - (plotArea.getBottom() - imgSize.getWidth() - Operators.castToInt32(Float.valueOf(bar[0].getY()), 13)))
									: plotArea.getHeight() - (range - (plotArea.getBottom() - imgSize.getWidth() - Operators.castToInt32(Float.valueOf(bar[0].getY()), 13))));
							}
						}
						else
						{
							FrameSize y2AxisBandTitle = depth.copy();
							if (axis.getAxis().getTickLabelPosition() != 3)
							{
								y2AxisBandTitle.setHeight(y2AxisBandTitle.getHeight() + band_gap);
							}
							// maxCorner is the horizontal room needed: the series title height
							// plus the rotated label width from computeAngleOffset, with band_gap
							// added to the labels' height unless the tick label position is 3.
							int maxCorner = imgSize.getHeight() + computeAngleOffset(layout, y2AxisBandTitle.copy());

							// Sectors 3 and 7 need room on the left, sectors 0, 4 and 8 on the
							// right; these are the sectors where the two ends differ in y.
							switch (angleIndex)
							{
								case 3:
								case 7:
									if (Operators.castToInt32(MathUtil.abs(bar[0].getX() + bar[1].getX()), 13) / 2 - plotArea.getX() < maxCorner)
									{
										// Example: summed end x 300 (midpoint 150), left edge 130,
										// maxCorner 50: room 20, so shift is 30.
										int shift = maxCorner - (Operators.castToInt32(MathUtil.abs(bar[0].getX() + bar[1].getX()), 13) / 2 - plotArea.getX());
										if (!autoLayout && layout.getChart().getPlotArea().getLayoutTargetType() == 0)
										{
											plotArea.setX(plotArea.getX() - shift);
											plotArea.setWidth(plotArea.getWidth() + shift);
										}
										else
										{
											plotArea.setX(plotArea.getX() + shift);
											plotArea.setWidth(plotArea.getWidth() - shift);
										}
									}
									break;
								case 0:
								case 4:
								case 8:
									if (plotArea.getRight() - Operators.castToInt32(MathUtil.abs(bar[0].getX() + bar[1].getX()), 13) / 2 < maxCorner)
									{
										int shift = maxCorner - (plotArea.getRight() - Operators.castToInt32(MathUtil.abs(bar[0].getX() + bar[1].getX()), 13) / 2);
										if (autoLayout || layout.getChart().getPlotArea().getLayoutTargetType() != 0)
										{
											plotArea.setWidth(plotArea.getWidth() - shift);
										}
										else
										{
											plotArea.setWidth(plotArea.getWidth() + shift);
										}
									}
									break;
								default:
									break;
							}

							// y_offset is one layer's vertical span scaled by the sine of rotation
							// X: yLen 30 at 30 degrees gives 15.
							float y_offset = yLen * (float) MathUtil.sin(layout.getClampedRotationX() * Math.PI / 180.0);
							// Room from the lower end to the bottom, plus y_offset, must fit the
							// label width. Any shortfall is applied to the height with the
							// manual-layout sign.
							if (Operators.castToInt32(plotArea.getBottom() - bar[i].getY() + y_offset, 13) < depth.getWidth())
							{
								plotArea.setHeight(!autoLayout && layout.getChart().getPlotArea().getLayoutTargetType() == 0
									? plotArea.getHeight() + (depth.getWidth() - Operators.castToInt32(Float.valueOf(plotArea.getBottom() - bar[i].getY() + y_offset), 13))
									: plotArea.getHeight() - (depth.getWidth() - Operators.castToInt32(Float.valueOf(plotArea.getBottom() - bar[i].getY() + y_offset), 13)));
							}
						}
					}
				}
				else // horizontal
				{
					// Bar charts keep the series labels to the left of the reference point,
					// needing their height plus band_gap.
					PointF2 bar = computeBarCenter(layout).copy();
					int range = depth.getHeight() + band_gap;

					// Example: point x 100, left edge 80, range 35: 20 < 35, so the left edge
					// moves by the full 35, not by the 15 shortfall.
					if (Operators.castToInt32(bar.getX() - plotArea.getX(), 13) < range)
					{
						if (!autoLayout && layout.getChart().getPlotArea().getLayoutTargetType() == 0)
						{
							plotArea.setX(plotArea.getX() - range);
							plotArea.setWidth(plotArea.getWidth() + range);
						}
						else
						{
							plotArea.setX(plotArea.getX() + range);
							plotArea.setWidth(plotArea.getWidth() - range);
						}
					}
				}
				// Bars are refreshed only for automatic location or target type 1.
				if (autoLayout || layout.getChart().getPlotArea().getLayoutTargetType() == 1)
				{
					ChartBoxLayout.layoutBars(plotArea.toRectangle(), false, layout);
				}
			}

			// adjust Band Axes
			FrameSize y1AxisBandTitle = AxisLabelLayout.measureValueLabels(crossAxis, seriesList.get_Item(0), isBarChart).copy();

			// Value-label size is stored on the cross axis before the visibility check, so it is
			// set even when no room is reserved.
			crossAxis.setBounds(y1AxisBandTitle.copy());

			if (crossAxis.getAxis() != null && !DoubleMath.isEmpty(plotArea.toRectangle()) && crossAxis.getAxis().getTickLabelPosition() != 3 && crossAxis.getAxis().isVisible())
			{
				if (!isBarChart)
				{
					PointF2 point = computeBarCenter(layout).copy();

					// The reference point's side decides where the value labels need room: the
					// left of the plot or the right.
					if (point.getX() < layout.getBaseWall().getCenterY())
					{
						// space is the gap to the left edge less the cross-axis title height
						// already placed there.
						int space = Operators.castToInt32(point.getX() - plotArea.getX(), 13);
						if (crossAxis.getTitleLayout() != null)
						{
							space -= crossAxis.getTitleLayout().titleFormatter.bounds.getLabelSize().getHeight();
						}
						int val = y1AxisBandTitle.getHeight();
						// With a data table the needed width shrinks by the table header's height.
						if (layout.getChart().hasDataTable())
						{
							val -= layout.getDataTable().getHeaderSize().getHeight();
						}
						// When room falls short, the full label width val is applied, not only the
						// difference: space 40 against val 55 moves the edge by 55.
						if (space < val)
						{
							if (autoLayout || layout.getChart().getPlotArea().getLayoutTargetType() != 0)
							{
								plotArea.setX(plotArea.getX() + val);
								plotArea.setWidth(plotArea.getWidth() - val);
							}
							else
							{
								plotArea.setX(plotArea.getX() - val);
								plotArea.setWidth(plotArea.getWidth() + val);
							}
						}
					}
					else if (Operators.castToInt32(plotArea.getRight() - point.getX(), 13) < y1AxisBandTitle.getHeight())
					{
						if (autoLayout || layout.getChart().getPlotArea().getLayoutTargetType() != 0)
						{
							plotArea.setWidth(plotArea.getWidth() - y1AxisBandTitle.getHeight());
						}
						else
						{
							plotArea.setWidth(plotArea.getWidth() + y1AxisBandTitle.getHeight());
						}
					}

					// When rotation X is not negative, only sectors 1, 2, 5 and 6 check the
					// bottom, against half the label width. A negative rotation checks the top
					// instead.
					if (layout.getClampedRotationX() >= 0)
					{
						if ((angleIndex == 1 || angleIndex == 2 || angleIndex == 5 || angleIndex == 6)
							&& plotArea.getBottom() - point.getY() < y1AxisBandTitle.getWidth() / 2)
						{
							if (autoLayout || layout.getChart().getPlotArea().getLayoutTargetType() != 0)
							{
								plotArea.setHeight(plotArea.getHeight() - y1AxisBandTitle.getWidth() / 2);
							}
							else
							{
								plotArea.setHeight(plotArea.getHeight() + y1AxisBandTitle.getWidth() / 2);
							}
						}
					}
					else
					{
						// If the room above the wall is below half the label width, the top edge
						// moves. The height changes by half the label width whether or not the top
						// moved.
						if (point.getY() - layout.getBaseWall().getSize() - plotArea.getY() < y1AxisBandTitle.getWidth() / 2)
						{
							plotArea.setY(!autoLayout && layout.getChart().getPlotArea().getLayoutTargetType() == 0
								? plotArea.getY() - y1AxisBandTitle.getWidth() / 2
								: plotArea.getY() + y1AxisBandTitle.getWidth() / 2);
						}
						if (autoLayout || layout.getChart().getPlotArea().getLayoutTargetType() != 0)
						{
							plotArea.setHeight(plotArea.getHeight() - y1AxisBandTitle.getWidth() / 2);
						}
						else
						{
							plotArea.setHeight(plotArea.getHeight() + y1AxisBandTitle.getWidth() / 2);
						}
					}
				}
				else
				{
					// Bar charts put the value labels below the front edge; their width is the
					// vertical extent needed.
					PointF2[] bar = computeBarCorners(layout);
					int labelsHeight = y1AxisBandTitle.getWidth();
					if (plotArea.getBottom() - Operators.castToInt32(bar[0].getY(), 13) < labelsHeight)
					{
						if (!autoLayout && layout.getChart().getPlotArea().getLayoutTargetType() == 0)
						{
							plotArea.setHeight(plotArea.getHeight() + (labelsHeight - (plotArea.getBottom() - Operators.castToInt32(bar[0].getY(), 13))));
						}
						else if (ChartTypeCharacterizer.isBar3DChart(layout.getChart().getType()) && primaryAxis.getAxis().isPlotOrderReversed() || primaryAxis.getAxis().getCrossType() == 1)
						{
							plotArea.setHeight(plotArea.getHeight() - (labelsHeight - (plotArea.getBottom() - Operators.castToInt32(bar[0].getY(), 13))));
							plotArea.setY(plotArea.getY() + labelsHeight);
						}
						else
						{
							plotArea.setHeight(plotArea.getHeight() - (labelsHeight - (plotArea.getBottom() - Operators.castToInt32(bar[0].getY(), 13))));
						}
					}
				}
				if (autoLayout || layout.getChart().getPlotArea().getLayoutTargetType() == 1)
				{
					ChartBoxLayout.layoutBars(plotArea.toRectangle(), isBarChart, layout);
				}
			}

			// Category-label size is measured against the rectangle as it stands after the value
			// labels took their room.
			FrameSize x1AxisBandTitle = AxisLabelLayout.measureAxisLabels(primaryAxis, plotArea.toRectangle(), layers, isBarChart, seriesList.get_Item(0)).copy();
			primaryAxis.setBounds(x1AxisBandTitle.copy());

			float fontSize;
			if (primaryAxis.getAxis() != null)
			{
				fontSize = primaryAxis.getLabelText().getFontSize();
			}
			else
			{
				fontSize = 0.0F;
			}
			// labelHeight is one label row: the label height plus top and bottom padding for the
			// font size, plus 0.5 before conversion. With no primary axis the font size is 0.
			int labelHeight = Operators.castToInt32(primaryAxis.getLabelHeight() + AxisScaleHelper.getTopPadding(fontSize) + AxisScaleHelper.getBottomPadding(fontSize) + 0.5, 14);
			// one extra row of labels per category level
			int labelsOffset = layout.getPrimaryGroups() != null ? labelHeight + layout.getPrimaryGroups().length * labelHeight : labelHeight;

			// Category labels claim room only when the axis exists, the rectangle is not empty,
			// the tick label position is not 3 and the axis is visible.
			if (primaryAxis.getAxis() != null && !DoubleMath.isEmpty(plotArea.toRectangle()) && primaryAxis.getAxis().getTickLabelPosition() != 3 && primaryAxis.getAxis().isVisible())
			{
				FrameSize titleSize = new FrameSize(0, 0);
				if (primaryAxis.getAxis() != null && primaryAxis.getAxis().hasTitle())
				{
					primaryAxis.getTitleLayout().titleFormatter.bounds.getLabelSize().copyTo(titleSize);
				}

				if (!isBarChart)
				{
					// Non-bar charts measure from the front edge corners; i again picks the lower
					// corner.
					PointF2[] bar = computeBarCorners(layout);

					int i = (bar[0].getY() < bar[1].getY()) ? 1 : 0;

					float yLen = MathUtil.abs((bar[1].getY() - bar[0].getY()) / layers);
					// Room needed below the edge is the label width plus labelsOffset, which
					// covers the extra level rows.
					int range = x1AxisBandTitle.getWidth() + labelsOffset;

					// Unlike the series labels, zero rotation X is included here.
					if (layout.getClampedRotationX() >= 0)
					{
						if (bar[0].getY() == bar[1].getY())
						{
							// Example: bottom 300, title width 20, edge y 240: room 40 against
							// range 55 gives a 15 change to the height.
							if (plotArea.getBottom() - titleSize.getWidth() - Operators.castToInt32(bar[0].getY(), 13) < range)
							{
								plotArea.setHeight(!autoLayout && layout.getChart().getPlotArea().getLayoutTargetType() == 0
									? plotArea.getHeight() + (range - (plotArea.getBottom() - titleSize.getWidth() - Operators.castToInt32(Float.valueOf(bar[0].getY()), 13)))
									: plotArea.getHeight() - (range - (plotArea.getBottom() - titleSize.getWidth() - Operators.castToInt32(Float.valueOf(bar[0].getY()), 13))));
							}
						}
						else
						{
							FrameSize x1LabelsSize = x1AxisBandTitle.copy();
							if (primaryAxis.getAxis().getTickLabelPosition() != 3)
							{
								x1LabelsSize.setHeight(x1LabelsSize.getHeight() + labelsOffset);
							}
							// maxCorner is the title height plus the rotated label block from
							// computeAngleOffset, with labelsOffset added to the block height
							// unless the tick label position is 3.
							int maxCorner = titleSize.getHeight() + computeAngleOffset(layout, x1LabelsSize.copy());

							// Sectors 2 and 6 need room on the right, sectors 1 and 5 on the left;
							// these are the sectors where the front corners differ in y.
							switch (angleIndex)
							{
								case 2:
								case 6:
									if (plotArea.getRight() - Operators.castToInt32(MathUtil.abs(bar[0].getX() + bar[1].getX()), 13) / 2 < maxCorner)
									{
										int shift = maxCorner - (plotArea.getRight() - Operators.castToInt32(MathUtil.abs(bar[0].getX() + bar[1].getX()), 13) / 2);
										if (!autoLayout && layout.getChart().getPlotArea().getLayoutTargetType() == 0)
										{
											plotArea.setWidth(plotArea.getWidth() + shift);
										}
										else
										{
											plotArea.setWidth(plotArea.getWidth() - shift);
										}
									}
									break;
								case 1:
								case 5:
									if (Operators.castToInt32(MathUtil.abs(bar[0].getX() + bar[1].getX()), 13) / 2 - plotArea.getX() < maxCorner)
									{
										int shift = maxCorner - (Operators.castToInt32(MathUtil.abs(bar[0].getX() + bar[1].getX()), 13) / 2 - plotArea.getX());
										if (autoLayout || layout.getChart().getPlotArea().getLayoutTargetType() != 0)
										{
											plotArea.setX(plotArea.getX() + shift);
											plotArea.setWidth(plotArea.getWidth() - shift);
										}
										else
										{
											plotArea.setX(plotArea.getX() - shift);
											plotArea.setWidth(plotArea.getWidth() + shift);
										}
									}
									break;
								default:
									break;
							}

							// Same per-layer slant as for the series labels, applied to the lower
							// front corner.
							float y_offset = yLen * (float) MathUtil.sin(layout.getClampedRotationX() * Math.PI / 180.0);
							if (Operators.castToInt32(plotArea.getBottom() - bar[i].getY() + y_offset, 13) < x1AxisBandTitle.getWidth())
							{
								plotArea.setHeight(!autoLayout && layout.getChart().getPlotArea().getLayoutTargetType() == 0
									? plotArea.getHeight() + (x1AxisBandTitle.getWidth() - Operators.castToInt32(Float.valueOf(plotArea.getBottom() - bar[i].getY() + y_offset), 13))
									: plotArea.getHeight() - (x1AxisBandTitle.getWidth() - Operators.castToInt32(Float.valueOf(plotArea.getBottom() - bar[i].getY() + y_offset), 13)));
							}
						}
					}
				}
				else
				{
					// Bar charts keep category labels left of the reference point, and the full
					// range is applied when room falls short.
					PointF2 point = computeBarCenter(layout).copy();
					int range = x1AxisBandTitle.getHeight() + labelsOffset;
					if (Operators.castToInt32(point.getX() - plotArea.getX(), 13) < range)
					{
						if (!autoLayout && layout.getChart().getPlotArea().getLayoutTargetType() == 0)
						{
							plotArea.setX(plotArea.getX() - range);
							plotArea.setWidth(plotArea.getWidth() + range);
						}
						else
						{
							plotArea.setX(plotArea.getX() + range);
							plotArea.setWidth(plotArea.getWidth() - range);
						}
					}
				}
				if (autoLayout || layout.getChart().getPlotArea().getLayoutTargetType() == 1)
				{
					ChartBoxLayout.layoutBars(plotArea.toRectangle(), isBarChart, layout);
				}
			}

			area[0] = plotArea;
			// Grows the data table if its rows now need more height, taking that height from the
			// rectangle.
			layoutDataTableRow(layout, area, angleIndex);
			area[0].copyTo(plotArea);

			// recompute the value ticks when the labels do not fit the wall
			if (crossAxis.getAxis() != null && crossAxis.getAxis().isVisible())
			{
				// labelSpace is the span the value labels need along the series direction,
				// compared with the wall's depth for bar charts and its size otherwise.
				float labelSpace = AxisScaleCalculator.measureSeriesSpan(isBarChart, layout.getSecondarySeriesList().get_Item(0), plotArea.toRectangle(), layout.getPrimaryCrossAxis());
				ChartWallRenderContext baseWall = layout.getBaseWall();
				int wallSize = DoubleMath.round(isBarChart ? baseWall.getDepth() : baseWall.getSize());
				// Ticks are rebuilt only with an automatic major unit, more than 3 items, a
				// non-zero wall and labels wider than the wall. Example: labelSpace 220 against
				// wall 180 with 6 items clears and refills them.
				if (customMax && crossAxis.items.size() > 3 && labelSpace > wallSize && wallSize != 0)
				{
					// The old items are dropped and the units reset to 0 with the auto flags set,
					// so fillTickValues derives the units again for the final rectangle.
					crossAxis.items.clear();
					crossAxis.setAutoMajorUnit(customMax);
					crossAxis.setAutoMinorUnit(customMin);
					if (customMax)
					{
						crossAxis.setMajorUnit(0.0);
					}
					if (customMin)
					{
						crossAxis.setMinorUnit(0.0);
					}
					AxisScaleCalculator.fillTickValues(maxVal, minVal, crossAxis.items, layout.getSecondarySeriesList().get_Item(0).getSeries().getType(),
						plotArea.toRectangle(), isBarChart, layout.getSecondarySeriesList().get_Item(0), crossAxis);
				}
			}

			// In the manual target-type-0 case the two rectangles swap: plotAreaElement.bounds
			// takes the grown inner rectangle, and plotArea reverts to the bounds stored earlier
			// for title placement.
			if (!autoLayout && layout.getChart().getPlotArea().getLayoutTargetType() == 0)
			{
				RectangleConverter innerArea = new RectangleConverter(plotArea.getX(), plotArea.getY(), plotArea.getWidth(), plotArea.getHeight());
				plotArea = new RectangleConverter(layout.plotAreaElement.bounds.getX(), layout.plotAreaElement.bounds.getY(),
					layout.plotAreaElement.bounds.getWidth(), layout.plotAreaElement.bounds.getHeight());
				layout.plotAreaElement.bounds = new RectangleConverter(innerArea.getX(), innerArea.getY(), innerArea.getWidth(), innerArea.getHeight());
			}

			if (primaryAxis.getAxis() != null && primaryAxis.getAxis().hasTitle() && primaryAxis.getAxis().isVisible())
			{
				// Titles are placed last, against the final rectangle, using the value and
				// category label sizes measured above.
				layoutAxisTitle(primaryAxis, plotArea.toRectangle(), isBarChart, y1AxisBandTitle.copy(), x1AxisBandTitle.copy(), labelsOffset);
			}
			if (crossAxis.getAxis() != null && crossAxis.getAxis().hasTitle() && crossAxis.getAxis().isVisible())
			{
				layoutAxisTitle(crossAxis, plotArea.toRectangle(), isBarChart, y1AxisBandTitle.copy(), x1AxisBandTitle.copy(), labelsOffset);
			}
			if (layout.getSeriesAxis2().getAxis() != null && layout.getSeriesAxis2().getAxis().hasTitle() && layout.getSeriesAxis2().getAxis().isVisible())
			{
				// The series title clears the series labels, with band_gap added to their height
				// unless the tick label position is 3.
				FrameSize seriesLabelsSize = depth.copy();
				if (layout.getSeriesAxis2().getAxis().getTickLabelPosition() != 3)
				{
					seriesLabelsSize.setHeight(seriesLabelsSize.getHeight() + band_gap);
				}
				PointF2[] bar = computeBarEnds(layout);
				ChartTitleRenderer titleLayout = layout.getSeriesAxis2().getTitleLayout();
				// A level pair of ends only centers x, and only for non-negative rotation X; a
				// slanted pair sets x by sector and y to the ends' midpoint.
				if (bar[0].getY() == bar[1].getY())
				{
					if (layout.getClampedRotationX() >= 0)
					{
						titleLayout.titleFormatter.bounds.setX(Operators.castToInt32((bar[0].getX() + bar[1].getX()) / 2.0 - titleLayout.titleFormatter.bounds.getWidth() / 2.0, 13));
					}
				}
				else
				{
					// Sectors 3 and 7 put the title left of the midpoint by its width plus the
					// angle offset, sectors 0, 4 and 8 right of it by the angle offset, and other
					// sectors keep x.
					switch (angleIndex)
					{
						case 3:
						case 7:
							titleLayout.titleFormatter.bounds.setX(Operators.castToInt32(MathUtil.abs(bar[0].getX() + bar[1].getX()) / 2.0F
								- titleLayout.titleFormatter.bounds.getWidth() - computeAngleOffset(layout, seriesLabelsSize.copy()), 13));
							break;
						case 0:
						case 4:
						case 8:
							titleLayout.titleFormatter.bounds.setX(Operators.castToInt32(MathUtil.abs(bar[0].getX() + bar[1].getX()) / 2.0F
								+ computeAngleOffset(layout, seriesLabelsSize.copy()), 13));
							break;
						default:
							break;
					}
					titleLayout.titleFormatter.bounds.setY(Operators.castToInt32(MathUtil.abs(bar[0].getY() + bar[1].getY()) / 2.0F, 13));
				}
			}

			if (layout.getChart().hasDataTable() && !isBarChart)
			{
				PointF2[] bar = computeBarCorners(layout);
				// For non-bar charts with positive rotation X in sectors 0, 3, 4, 7 or 8, where
				// the front corners share one y, the table is anchored on the edge itself.
				if (layout.getClampedRotationX() > 0 && (angleIndex == 0 || angleIndex == 3 || angleIndex == 4 || angleIndex == 7 || angleIndex == 8))
				{
					int j;
					// j picks the left corner of the front edge, and the table width is the edge's
					// horizontal span.
					if (bar[0].getX() < bar[1].getX())
					{
						j = 0;
					}
					else
					{
						j = 1;
					}
					layout.getDataTable().bounds.setX(Operators.castToInt32(bar[j].getX(), 13));
					layout.getDataTable().bounds.setY(Operators.castToInt32(bar[j].getY(), 13));
					layout.getDataTable().bounds.setWidth(Operators.castToInt32(MathUtil.abs(bar[1].getX() - bar[0].getX()), 13));
				}
			}
		}
	}

	private static void drawAxisTitle(ChartLayout layout, AxisLayout axis)
	{
		// Delegates to the title renderer, which draws at the bounds set during layout.
		axis.getTitleLayout().drawTitle(layout);
	}

	/**
	 Grows the data table when its rows need more height and shrinks the plot area accordingly.
	*/
	private static void layoutDataTableRow(ChartLayout layout, RectangleConverter[] rect, int basePlane)
	{
		// Same chart-type and layout flags as the other helpers, re-read from the chart.
		boolean isBarChart = ChartTypeCharacterizer.isChartTypeBar(layout.getChart().getType());

		boolean autoLayout = Operators.as(layout.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();

		DataTableLayout dataTable = layout.getDataTable();

		// Nothing happens for an empty rectangle or a chart without a data table.
		if (!DoubleMath.isEmpty(rect[0].toRectangle()) && layout.getChart().hasDataTable())
		{
			// Row height is measured again against the current, narrower rectangle; rows may need
			// more height once the labels have taken space.
			int newHeight = ChartDataTableRenderer.computeDataTableHeight(rect[0].toRectangle(), layout);
			// Only growth is handled; a smaller result leaves the table and rectangle unchanged.
			if (newHeight > dataTable.getCount())
			{
				// The increase is taken before the new height is stored.
				int heightIncrease = newHeight - dataTable.getCount();
				// Example: stored count 40, new height 55: the increase is 15 and the table bounds
				// grow by 15.
				dataTable.setCount(newHeight);
				dataTable.bounds.setHeight(dataTable.bounds.getHeight() + heightIncrease);
				// Positive rotation X on a non-bar chart picks by sector: 0, 3, 4, 7 and 8 change
				// only the rectangle height and add gap, while 1, 2, 5 and 6 also shift the
				// table's y.
				if (layout.getClampedRotationX() > 0 && !isBarChart)
				{
					switch (basePlane)
					{
						case 0:
						case 3:
						case 4:
						case 7:
						case 8:
							if (!autoLayout && layout.getChart().getPlotArea().getLayoutTargetType() == 0)
							{
								// Manual target-type-0 layout grows the rectangle by the increase
								// plus gap instead of shrinking it.
								rect[0].setHeight(rect[0].getHeight() + (heightIncrease + gap));
								break;
							}
							rect[0].setHeight(rect[0].getHeight() - (heightIncrease + gap));
							break;
						case 1:
						case 2:
						case 5:
						case 6:
							if (!autoLayout && layout.getChart().getPlotArea().getLayoutTargetType() == 0)
							{
								// The table moves down and the rectangle grows by the same amount,
								// so the table stays under the rectangle's new bottom.
								dataTable.bounds.setY(dataTable.bounds.getY() + heightIncrease);
								rect[0].setHeight(rect[0].getHeight() + heightIncrease);
								break;
							}
							rect[0].setHeight(rect[0].getHeight() - heightIncrease);
							dataTable.bounds.setY(dataTable.bounds.getY() - heightIncrease);
							break;
						default:
							break;
					}
				}
				else if (autoLayout || layout.getChart().getPlotArea().getLayoutTargetType() != 0)
				{
					// Automatic layout or another target type: the rectangle gives up the increase
					// and the table moves up by it, keeping the two adjacent.
					rect[0].setHeight(rect[0].getHeight() - heightIncrease);
					dataTable.bounds.setY(dataTable.bounds.getY() - heightIncrease);
				}
				else
				{
					dataTable.bounds.setY(dataTable.bounds.getY() + heightIncrease);
					rect[0].setHeight(rect[0].getHeight() + heightIncrease);
				}
				// Bars are refreshed only for automatic location or target type 1.
				if (autoLayout || layout.getChart().getPlotArea().getLayoutTargetType() == 1)
				{
					ChartBoxLayout.layoutBars(rect[0].toRectangle(), isBarChart, layout);
				}
			}
		}
	}

	/**
	 Computes the four projected corners of the base wall for the current rotation.
	*/
	static PointF2[] computeBarCorners(ChartLayout layout)
	{
		// The projection center is built from the wall's getCenterY() as x and getHeight() as y.
		PointF2 center = new PointF2(layout.getBaseWall().getCenterY(), layout.getBaseWall().getHeight());
		// Same 45-degree fold as computeAngleOffset: 70 becomes 20.
		int rotY = layout.getClampedRotationY() % 90;
		if (rotY >= 45)
		{
			rotY = 90 - rotY;
		}

		int angleIndex = layout.getClampedRotationY() / 45;

		float trueW;
		float trueDepth;
		// For sectors 0, 3, 4, 7 and 8 the wall's depth is used as the front-edge length and its
		// width as the receding length.
		if (angleIndex != 0 && angleIndex != 3 && angleIndex != 4 && angleIndex != 7 && angleIndex != 8)
		{
			trueW = layout.getBaseWall().getWidth();
			trueDepth = layout.getBaseWall().getDepth();
		}
		else
		{
			trueW = layout.getBaseWall().getDepth();
			trueDepth = layout.getBaseWall().getWidth();
		}
		// offset is the horizontal slant of the receding edges and offsetY their vertical rise.
		// Example: receding length 60, folded rotation Y 30 and rotation X 20 give offset 30 and
		// offsetY about 20.5.
		float offset = (float) MathUtil.sin(rotY * Math.PI / 180.0) * trueDepth;
		float offsetY = trueDepth * (float) MathUtil.sin(layout.getClampedRotationX() * Math.PI / 180.0);

		// Working corners and the result array, four points each. The cases set coordinates on the
		// working array and hand its points to dest through linkTo.
		PointF2[] corners = (PointF2[]) ArrayHelper.unbox(ArrayHelper.createInstance(Operators.typeOf(PointF2.class), 4));
		PointF2[] dest = (PointF2[]) ArrayHelper.unbox(ArrayHelper.createInstance(Operators.typeOf(PointF2.class), 4));

		PointF2 last;
		PointF2 lastDest;
		switch (angleIndex)
		{
			case 0:
			case 8:
				// Sector 0 or 8: with center (200, 150), front length 100, offset 30 and offsetY
				// 20.5, the corners are x 135, 235, 265, 165 and y about 160.3, 160.3, 139.7,
				// 139.7. The result's first two points therefore share y.
				corners[0].setX(center.getX() - (trueW + offset) / 2.0F);
				corners[1].setX(corners[0].getX() + trueW);
				corners[2].setX(corners[1].getX() + offset);
				corners[3].setX(corners[0].getX() + offset);

				corners[0].setY(center.getY() + offsetY / 2.0F);
				corners[1].setY(corners[0].getY());
				corners[2].setY(corners[1].getY() - offsetY);
				corners[3].setY(corners[2].getY());

				// Sectors 0, 1, 6, 7 and 8 hand over the corners in order 0, 1, 3, 2. Sectors 2 to
				// 5 use order 3, 2, 0, 1. In sectors 0, 3, 4, 7 and 8 the result's first two
				// points share y; in sectors 1, 2, 5 and 6 they differ whenever offsetY is
				// non-zero.
				corners[0].linkTo(dest[0]);
				corners[1].linkTo(dest[1]);
				corners[3].linkTo(dest[2]);
				last = corners[2];
				lastDest = dest[3];
				break;
			case 1:
				// Sector 1 slants the other way: corners 1 and 2 lie offsetY below corners 0 and
				// 3, so the first two result points differ in y.
				corners[0].setX(center.getX() - (trueW + offset) / 2.0F);
				corners[1].setX(corners[0].getX() + offset);
				corners[2].setX(corners[1].getX() + trueW);
				corners[3].setX(corners[0].getX() + trueW);

				corners[0].setY(center.getY() - offsetY / 2.0F);
				corners[1].setY(corners[0].getY() + offsetY);
				corners[2].setY(corners[1].getY());
				corners[3].setY(corners[0].getY());

				corners[0].linkTo(dest[0]);
				corners[1].linkTo(dest[1]);
				corners[3].linkTo(dest[2]);
				last = corners[2];
				lastDest = dest[3];
				break;
			case 2:
				// Sector 2 starts from corner 1 and hands corners 3 and 2 out first; their y
				// values differ by offsetY.
				corners[1].setX(center.getX() - (trueW + offset) / 2.0F);
				corners[0].setX(corners[1].getX() + offset);
				corners[2].setX(corners[1].getX() + trueW);
				corners[3].setX(corners[0].getX() + trueW);

				corners[0].setY(center.getY() - offsetY / 2.0F);
				corners[1].setY(corners[0].getY() + offsetY);
				corners[2].setY(corners[1].getY());
				corners[3].setY(corners[0].getY());

				corners[3].linkTo(dest[0]);
				corners[2].linkTo(dest[1]);
				corners[0].linkTo(dest[2]);
				last = corners[1];
				lastDest = dest[3];
				break;
			case 3:
				// Sector 3 puts corners 2 and 3 offsetY lower, so the first two result points,
				// corners 3 and 2, share y.
				corners[1].setX(center.getX() - (trueW + offset) / 2.0F);
				corners[0].setX(corners[1].getX() + trueW);
				corners[2].setX(corners[1].getX() + offset);
				corners[3].setX(corners[2].getX() + trueW);

				corners[0].setY(center.getY() - offsetY / 2.0F);
				corners[1].setY(corners[0].getY());
				corners[2].setY(corners[1].getY() + offsetY);
				corners[3].setY(corners[2].getY());

				corners[3].linkTo(dest[0]);
				corners[2].linkTo(dest[1]);
				corners[0].linkTo(dest[2]);
				last = corners[1];
				lastDest = dest[3];
				break;
			case 4:
				// Sectors 4 to 7 mirror sectors 0 to 3, starting from the right of the center and
				// stepping left.
				corners[0].setX(center.getX() + (trueW + offset) / 2.0F);
				corners[1].setX(corners[0].getX() - trueW);
				corners[2].setX(corners[1].getX() - offset);
				corners[3].setX(corners[2].getX() + trueW);

				corners[0].setY(center.getY() - offsetY / 2.0F);
				corners[1].setY(corners[0].getY());
				corners[2].setY(corners[1].getY() + offsetY);
				corners[3].setY(corners[2].getY());

				corners[3].linkTo(dest[0]);
				corners[2].linkTo(dest[1]);
				corners[0].linkTo(dest[2]);
				last = corners[1];
				lastDest = dest[3];
				break;
			case 5:
				corners[0].setX(center.getX() + (trueW + offset) / 2.0F);
				corners[1].setX(corners[0].getX() - offset);
				corners[2].setX(corners[1].getX() - trueW);
				corners[3].setX(corners[0].getX() - trueW);

				corners[0].setY(center.getY() + offsetY / 2.0F);
				corners[1].setY(corners[0].getY() - offsetY);
				corners[2].setY(corners[1].getY());
				corners[3].setY(corners[0].getY());

				corners[3].linkTo(dest[0]);
				corners[2].linkTo(dest[1]);
				corners[0].linkTo(dest[2]);
				last = corners[1];
				lastDest = dest[3];
				break;
			case 6:
				corners[1].setX(center.getX() + (trueW + offset) / 2.0F);
				corners[0].setX(corners[1].getX() - offset);
				corners[2].setX(corners[1].getX() - trueW);
				corners[3].setX(corners[0].getX() - trueW);

				corners[0].setY(center.getY() + offsetY / 2.0F);
				corners[1].setY(corners[0].getY() - offsetY);
				corners[2].setY(corners[1].getY());
				corners[3].setY(corners[0].getY());

				corners[0].linkTo(dest[0]);
				corners[1].linkTo(dest[1]);
				corners[3].linkTo(dest[2]);
				last = corners[2];
				lastDest = dest[3];
				break;
			case 7:
				corners[1].setX(center.getX() + (trueW + offset) / 2.0F);
				corners[0].setX(corners[1].getX() - trueW);
				corners[2].setX(corners[1].getX() - offset);
				corners[3].setX(corners[2].getX() - trueW);

				corners[0].setY(center.getY() + offsetY / 2.0F);
				corners[1].setY(corners[0].getY());
				corners[2].setY(corners[1].getY() - offsetY);
				corners[3].setY(corners[2].getY());

				corners[0].linkTo(dest[0]);
				corners[1].linkTo(dest[1]);
				corners[3].linkTo(dest[2]);
				last = corners[2];
				lastDest = dest[3];
				break;
			default:
				// A sector index outside 0–8 returns dest with nothing linked into it.
				return dest;
		}
		// The fourth result point is linked after the switch for every case that set last.
		last.linkTo(lastDest);
		return dest;
	}

	/**
	 Draws the series, axes, titles, data table and legend of the chart.
	*/
	static void initSeriesLayout(ChartLayout layout)
	{
		// Layout must be complete before drawing, since every draw step below reads the bounds it
		// produced.
		layoutChartAndTitles(layout);
		// The layout stays disabled for the whole drawing pass and is re-enabled at the end
		// whether or not anything was drawn.
		layout.setEnabled(false);
		layout.redraw();
		// Same guard as in layoutChartAndTitles; without series only the layout call, redraw and
		// enable toggle run.
		if (layout.getSecondarySeriesList().size() != 0 && ChartLayout.getMaxLevelCount(layout.getSecondarySeriesList()) != 0)
		{
			boolean isBarChart = ChartTypeCharacterizer.isChartTypeBar(layout.getChart().getType());
			int layers = ChartLayout.getMaxLevelCount(layout.getSecondarySeriesList());
			// valueRangeSpan comes from the wall's left edge and depth; categoryRangeSpan from its
			// height less its size, and its size. The per-type series layouts below take one of
			// them.
			float valueRangeSpan = AxisScaleCalculator.computeCrossPosition(Operators.castToInt32(layout.getBaseWall().getLeft(), 13),
				Operators.castToInt32(layout.getBaseWall().getDepth(), 13), isBarChart, layout.getPrimaryCrossAxis());
			double majorUnit = layout.getPrimaryCrossAxis().getMajorUnit();
			float categoryRangeSpan = AxisScaleCalculator.computeCrossPosition(Operators.castToInt32(layout.getBaseWall().getHeight() - layout.getBaseWall().getSize(), 13),
				Operators.castToInt32(layout.getBaseWall().getSize(), 13), isBarChart, layout.getPrimaryCrossAxis());
			// Styles are applied before the plot rectangle is read, and the box points are laid
			// out before any series.
			layout.plotAreaElement.applyStyles();
			RectangleConverter plotRect = layout.plotAreaElement.bounds.toRectangle();
			ChartBoxLayout.layoutBoxPoints(isBarChart, layout);
			ChartSeriesAdapter2 primarySeriesGroup = layout.getSecondarySeriesList().get_Item(0);
			int type = layout.getChart().getType();
			// Chart type codes select the series layout routine. Codes not listed here lay out no
			// series but still get axes, titles, table and legend.
			switch (type)
			{
				case 25:
					BarChartLayout.layoutStackedBars(categoryRangeSpan, majorUnit, layers, layout);
					break;
				case 27:
				case 30:
					PlotAreaLayout.layoutSeries(layout);
					break;
				case 33:
				case 38:
				case 41:
				case 44:
					ChartBarLayout.layoutClusteredBars(valueRangeSpan, majorUnit, layers, layout);
					break;
				case 3:
				case 7:
				case 11:
				case 15:
					BarChartLayout.layoutSeriesBars(categoryRangeSpan, majorUnit, layers, layout);
					break;
				case 4:
				case 8:
				case 12:
				case 16:
					BarChartLayout.layoutClusteredBars(majorUnit, layers, layout);
					break;
				case 5:
				case 9:
				case 13:
				case 17:
					BarChartLayout.layoutBarsAtBase(majorUnit, layers, layout);
					break;
				case 6:
				case 10:
				case 14:
				case 18:
					BarChartLayout.layoutBarsWithGap(categoryRangeSpan, majorUnit, layers, layout);
					break;
				case 36:
				case 39:
				case 42:
				case 45:
					ChartBarLayout.layoutBars(majorUnit, layers, layout);
					break;
				case 37:
				case 40:
				case 43:
				case 46:
					ChartBarLayout.layoutPositionedBars(majorUnit, layers, layout);
					break;
				case 50:
					// Surface types 51 and 52 share one routine and differ only by its boolean
					// argument.
					SurfaceSeriesLayout.layoutSurface(categoryRangeSpan, majorUnit, layers, layout);
					break;
				case 51:
					SurfaceSeriesLayout.layoutSurfaceVariant(categoryRangeSpan, majorUnit, layers, false, layout);
					break;
				case 52:
					SurfaceSeriesLayout.layoutSurfaceVariant(categoryRangeSpan, majorUnit, layers, true, layout);
					break;
				default:
					break;
			}

			if (layout.getPrimaryCrossAxis().getAxis() != null && layout.getPrimaryCrossAxis().getAxis().isVisible())
			{
				AxisLayout valueAxis = layout.getPrimaryCrossAxis();
				// Bar charts draw value labels through drawSeriesDataLabels, all others through
				// drawBarDataLabels.
				if (isBarChart)
				{
					AxisTickRenderer.drawSeriesDataLabels(valueAxis);
				}
				else
				{
					AxisTickRenderer.drawBarDataLabels(valueAxis, layout);
				}
			}
			if (layout.getPrimaryAxis().getAxis() != null && layout.getPrimaryAxis().getAxis().isVisible())
			{
				RectangleConverter axisRect = plotRect.toRectangle();
				AxisLayout categoryAxis = layout.getPrimaryAxis();
				if (isBarChart)
				{
					// Category labels are drawn within the plot rectangle captured after
					// applyStyles, with the layer count for multi-level rows.
					AxisTickRenderer.drawCategoryLabels(layers, axisRect, categoryAxis, layout);
				}
				else
				{
					AxisTickRenderer.drawValueLabels(layers, axisRect, isBarChart, categoryAxis, layout);
				}
			}
			if (layout.getSeriesAxis2().getAxis() != null && layout.getSeriesAxis2().getAxis().isVisible())
			{
				AxisTickRenderer.drawBarEndLabels(layout.getSeriesAxis2(), layout);
			}
			if (layout.getPrimaryCrossAxis().getAxis() != null && layout.getPrimaryCrossAxis().getAxis().hasTitle()
				&& layout.getPrimaryCrossAxis().getAxis().isVisible())
			{
				drawAxisTitle(layout, layout.getPrimaryCrossAxis());
			}
			if (layout.getPrimaryAxis().getAxis() != null && layout.getPrimaryAxis().getAxis().hasTitle()
				&& layout.getPrimaryAxis().getAxis().isVisible())
			{
				drawAxisTitle(layout, layout.getPrimaryAxis());
			}
			if (layout.getSeriesAxis2().getAxis() != null && layout.getSeriesAxis2().getAxis().hasTitle()
				&& layout.getSeriesAxis2().getAxis().isVisible())
			{
				drawAxisTitle(layout, layout.getSeriesAxis2());
			}
			if (layout.getChart().hasTitle())
			{
				layout.getTitle().drawTitle(layout);
			}
			if (layout.getChart().hasDataTable())
			{
				DataTableLayout dataTable = layout.getDataTable();
				// The data table is drawn at the x, y and width set during layout.
				ChartDataTableRenderer.drawDataTable(dataTable.bounds.getX(), dataTable.bounds.getY(), dataTable.bounds.getWidth(), isBarChart, layout);
			}
			if (layout.getChart().hasLegend())
			{
				// The same type and isSpecialChart test as in the legend layout picks the matching
				// legend-drawing routine.
				if (layout.getChart().getType() != 30 && layout.getChart().getType() != 27 && !layout.getLegend().isSpecialChart())
				{
					LegendLayoutHelper.layoutLegendEntries(isBarChart, primarySeriesGroup, layout, (Legend) layout.getChart().getLegend());
				}
				else
				{
					LegendLayoutHelper.drawLegendEntries(primarySeriesGroup, layout, (Legend) layout.getChart().getLegend(), layout.getSecondarySeriesList().get_Item(0));
				}
			}
		}
		layout.setEnabled(true);
	}

	/**
	 Measures the data table and reserves room for it in the plot area.
	*/
	private static void layoutChartElements2(ChartLayout layout, RectangleConverter[] area, int depth)
	{
		// Same chart-type and layout flags as layoutDataTableRow.
		boolean isBarChart = ChartTypeCharacterizer.isChartTypeBar(layout.getChart().getType());
		boolean autoLayout = Operators.as(layout.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();
		DataTableLayout dataTable = layout.getDataTable();
		if (!DoubleMath.isEmpty(area[0].toRectangle()) && layout.getChart().hasDataTable())
		{
			// The header size is stored on the table first; its width is later added to the row
			// height and its height used as the table's left indent.
			FrameSize headerSize = ChartDataTableRenderer.computeDataTableSize(layout).copy();
			dataTable.setHeaderSize(headerSize.copy());
			int rowsHeight = ChartDataTableRenderer.computeDataTableHeight(area[0].toRectangle(), layout);
			dataTable.setCount(rowsHeight);
			// Example: header 20 wide and 50 high, rows 60: the table height is 80 and the table
			// starts 50 right of the rectangle's left edge.
			int tableHeight = headerSize.getWidth() + rowsHeight;
			dataTable.bounds.setHeight(tableHeight);
			if (layout.getClampedRotationX() > 0 && !isBarChart)
			{
				// For sectors 0, 3, 4, 7 and 8 the table is not positioned here; the rectangle
				// just loses the table height plus gap and the header indent on the left. The
				// caller later anchors the table on the front edge.
				switch (depth)
				{
					case 0:
					case 3:
					case 4:
					case 7:
					case 8:
						if (!autoLayout && layout.getChart().getPlotArea().getLayoutTargetType() == 0)
						{
							// Manual target-type-0 layout grows the rectangle and widens it to the
							// left instead of shrinking it.
							area[0].setHeight(area[0].getHeight() + (tableHeight + gap));
							area[0].setX(area[0].getX() - headerSize.getHeight());
							area[0].setWidth(area[0].getWidth() + headerSize.getHeight());
							break;
						}
						area[0].setHeight(area[0].getHeight() - (tableHeight + gap));
						area[0].setX(area[0].getX() + headerSize.getHeight());
						area[0].setWidth(area[0].getWidth() - headerSize.getHeight());
						break;
					case 1:
					case 2:
					case 5:
					case 6:
						if (!autoLayout && layout.getChart().getPlotArea().getLayoutTargetType() == 0)
						{
							// Sectors 1, 2, 5 and 6 put the table under the rectangle, taking its
							// bottom before the rectangle grows.
							dataTable.bounds.setX(area[0].getX() + headerSize.getHeight());
							dataTable.bounds.setY(area[0].getBottom());
							dataTable.bounds.setWidth(area[0].getWidth() - headerSize.getHeight());
							area[0].setHeight(area[0].getHeight() + tableHeight);
							break;
						}
						// Shrinking first lets the table take the reduced rectangle's bottom, so
						// it sits just below it.
						area[0].setHeight(area[0].getHeight() - tableHeight);
						dataTable.bounds.setX(area[0].getX() + headerSize.getHeight());
						dataTable.bounds.setY(area[0].getBottom());
						dataTable.bounds.setWidth(area[0].getWidth() - headerSize.getHeight());
						break;
					default:
						break;
				}
			}
			else if (autoLayout || layout.getChart().getPlotArea().getLayoutTargetType() != 0)
			{
				// Flat, negative-rotation and bar cases in automatic layout: the rectangle shrinks
				// by the table height and the table goes directly under it.
				area[0].setHeight(area[0].getHeight() - tableHeight);
				dataTable.bounds.setX(area[0].getX() + headerSize.getHeight());
				dataTable.bounds.setY(area[0].getBottom());
				dataTable.bounds.setWidth(area[0].getWidth() - headerSize.getHeight());
			}
			else
			{
				// Manual target-type-0 layout: the table is placed at the current bottom and the
				// rectangle then grows by the table height.
				dataTable.bounds.setX(area[0].getX() + headerSize.getHeight());
				dataTable.bounds.setY(area[0].getBottom());
				dataTable.bounds.setWidth(area[0].getWidth() - headerSize.getHeight());
				area[0].setHeight(area[0].getHeight() + tableHeight);
			}
			// Bars are refreshed only for automatic location or target type 1.
			if (autoLayout || layout.getChart().getPlotArea().getLayoutTargetType() == 1)
			{
				ChartBoxLayout.layoutBars(area[0].toRectangle(), isBarChart, layout);
			}
		}
	}

	/**
	 Finds whether state of instance is same as other instance.

	 @param other The other instance to compare with.
	 @return Boolean value representing whether state of instance is same as other instance.
	*/
	private boolean isSameState(ChartLayoutManager other)
	{
		// With no instance fields there is nothing to compare, so any two instances count as
		// equal.
		return true;
	}

	/**
	 Computes the two base wall corners the series axis labels are placed along.
	*/
	static PointF2[] computeBarEnds(ChartLayout layout)
	{
		// Same center, fold, sector and slant set-up as computeBarCorners; only the corners handed
		// out differ.
		PointF2 center = new PointF2(layout.getBaseWall().getCenterY(), layout.getBaseWall().getHeight());
		int rotY = layout.getClampedRotationY() % 90;
		if (rotY >= 45)
		{
			rotY = 90 - rotY;
		}

		int angleIndex = layout.getClampedRotationY() / 45;

		float trueW;
		float trueDepth;
		if (angleIndex != 0 && angleIndex != 3 && angleIndex != 4 && angleIndex != 7 && angleIndex != 8)
		{
			trueW = layout.getBaseWall().getWidth();
			trueDepth = layout.getBaseWall().getDepth();
		}
		else
		{
			trueW = layout.getBaseWall().getDepth();
			trueDepth = layout.getBaseWall().getWidth();
		}
		float offset = (float) MathUtil.sin(rotY * Math.PI / 180.0) * trueDepth;
		float offsetY = trueDepth * (float) MathUtil.sin(layout.getClampedRotationX() * Math.PI / 180.0);

		PointF2[] corners = (PointF2[]) ArrayHelper.unbox(ArrayHelper.createInstance(Operators.typeOf(PointF2.class), 4));
		// Two result points: the ends of the receding side edge.
		PointF2[] dest = (PointF2[]) ArrayHelper.unbox(ArrayHelper.createInstance(Operators.typeOf(PointF2.class), 2));

		PointF2 last;
		PointF2 lastDest;
		switch (angleIndex)
		{
			case 0:
			case 8:
				corners[0].setX(center.getX() - (trueW + offset) / 2.0F);
				corners[1].setX(corners[0].getX() + trueW);
				corners[2].setX(corners[1].getX() + offset);
				corners[3].setX(corners[0].getX() + offset);

				corners[0].setY(center.getY() + offsetY / 2.0F);
				corners[1].setY(corners[0].getY());
				corners[2].setY(corners[1].getY() - offsetY);
				corners[3].setY(corners[2].getY());

				// Sectors 0 to 3 and 8 hand out corners 1 and 2, sectors 4 to 7 corners 0 and 3.
				// The pair shares y in sectors 1, 2, 5 and 6 and differs elsewhere when offsetY is
				// non-zero.
				corners[1].linkTo(dest[0]);
				last = corners[2];
				lastDest = dest[1];
				break;
			case 1:
				corners[0].setX(center.getX() - (trueW + offset) / 2.0F);
				corners[1].setX(corners[0].getX() + offset);
				corners[2].setX(corners[1].getX() + trueW);
				corners[3].setX(corners[0].getX() + trueW);

				corners[0].setY(center.getY() - offsetY / 2.0F);
				corners[1].setY(corners[0].getY() + offsetY);
				corners[2].setY(corners[1].getY());
				corners[3].setY(corners[0].getY());

				corners[1].linkTo(dest[0]);
				last = corners[2];
				lastDest = dest[1];
				break;
			case 2:
				corners[1].setX(center.getX() - (trueW + offset) / 2.0F);
				corners[0].setX(corners[1].getX() + offset);
				corners[2].setX(corners[1].getX() + trueW);
				corners[3].setX(corners[0].getX() + trueW);

				corners[0].setY(center.getY() - offsetY / 2.0F);
				corners[1].setY(corners[0].getY() + offsetY);
				corners[2].setY(corners[1].getY());
				corners[3].setY(corners[0].getY());

				corners[1].linkTo(dest[0]);
				last = corners[2];
				lastDest = dest[1];
				break;
			case 3:
				corners[1].setX(center.getX() - (trueW + offset) / 2.0F);
				corners[0].setX(corners[1].getX() + trueW);
				corners[2].setX(corners[1].getX() + offset);
				corners[3].setX(corners[2].getX() + trueW);

				corners[0].setY(center.getY() - offsetY / 2.0F);
				corners[1].setY(corners[0].getY());
				corners[2].setY(corners[1].getY() + offsetY);
				corners[3].setY(corners[2].getY());

				corners[1].linkTo(dest[0]);
				last = corners[2];
				lastDest = dest[1];
				break;
			case 4:
				corners[0].setX(center.getX() + (trueW + offset) / 2.0F);
				corners[1].setX(corners[0].getX() - trueW);
				corners[2].setX(corners[1].getX() - offset);
				corners[3].setX(corners[2].getX() + trueW);

				corners[0].setY(center.getY() - offsetY / 2.0F);
				corners[1].setY(corners[0].getY());
				corners[2].setY(corners[1].getY() + offsetY);
				corners[3].setY(corners[2].getY());

				corners[0].linkTo(dest[0]);
				last = corners[3];
				lastDest = dest[1];
				break;
			case 5:
				corners[0].setX(center.getX() + (trueW + offset) / 2.0F);
				corners[1].setX(corners[0].getX() - offset);
				corners[2].setX(corners[1].getX() - trueW);
				corners[3].setX(corners[0].getX() - trueW);

				corners[0].setY(center.getY() + offsetY / 2.0F);
				corners[1].setY(corners[0].getY() - offsetY);
				corners[2].setY(corners[1].getY());
				corners[3].setY(corners[0].getY());

				corners[0].linkTo(dest[0]);
				last = corners[3];
				lastDest = dest[1];
				break;
			case 6:
				corners[1].setX(center.getX() + (trueW + offset) / 2.0F);
				corners[0].setX(corners[1].getX() - offset);
				corners[2].setX(corners[1].getX() - trueW);
				corners[3].setX(corners[0].getX() - trueW);

				corners[0].setY(center.getY() + offsetY / 2.0F);
				corners[1].setY(corners[0].getY() - offsetY);
				corners[2].setY(corners[1].getY());
				corners[3].setY(corners[0].getY());

				corners[0].linkTo(dest[0]);
				last = corners[3];
				lastDest = dest[1];
				break;
			case 7:
				corners[1].setX(center.getX() + (trueW + offset) / 2.0F);
				corners[0].setX(corners[1].getX() - trueW);
				corners[2].setX(corners[1].getX() - offset);
				corners[3].setX(corners[2].getX() - trueW);

				corners[0].setY(center.getY() + offsetY / 2.0F);
				corners[1].setY(corners[0].getY());
				corners[2].setY(corners[1].getY() - offsetY);
				corners[3].setY(corners[2].getY());

				corners[0].linkTo(dest[0]);
				last = corners[3];
				lastDest = dest[1];
				break;
			default:
				// A sector index outside 0–8 returns the result array with nothing linked into it.
				return dest;
		}
		last.linkTo(lastDest);
		return dest;
	}

	/**
	 Computes the base wall corner the axis titles are positioned against.
	*/
	static PointF2 computeBarCenter(ChartLayout layout)
	{
		// Same center, fold, sector and slant set-up as computeBarCorners, but only one corner is
		// returned.
		PointF2 center = new PointF2(layout.getBaseWall().getCenterY(), layout.getBaseWall().getHeight());
		int rotY = layout.getClampedRotationY() % 90;
		if (rotY >= 45)
		{
			rotY = 90 - rotY;
		}

		int angleIndex = layout.getClampedRotationY() / 45;

		float trueW;
		float trueDepth;
		if (angleIndex != 0 && angleIndex != 3 && angleIndex != 4 && angleIndex != 7 && angleIndex != 8)
		{
			trueW = layout.getBaseWall().getWidth();
			trueDepth = layout.getBaseWall().getDepth();
		}
		else
		{
			trueW = layout.getBaseWall().getDepth();
			trueDepth = layout.getBaseWall().getWidth();
		}
		float offset = (float) MathUtil.sin(rotY * Math.PI / 180.0) * trueDepth;
		float offsetY = trueDepth * (float) MathUtil.sin(layout.getClampedRotationX() * Math.PI / 180.0);

		PointF2[] corners = (PointF2[]) ArrayHelper.unbox(ArrayHelper.createInstance(Operators.typeOf(PointF2.class), 4));
		// For a sector index outside 0–8 this empty point is returned unchanged.
		PointF2 result = PointF2.EMPTY.copy();

		PointF2 selected;
		switch (angleIndex)
		{
			case 0:
			case 8:
				corners[0].setX(center.getX() - (trueW + offset) / 2.0F);
				corners[1].setX(corners[0].getX() + trueW);
				corners[2].setX(corners[1].getX() + offset);
				corners[3].setX(corners[0].getX() + offset);

				corners[0].setY(center.getY() + offsetY / 2.0F);
				corners[1].setY(corners[0].getY());
				corners[2].setY(corners[1].getY() - offsetY);
				corners[3].setY(corners[2].getY());

				// Chosen corner per sector: 0 and 8 take corner 0, 1 takes 2, 2 takes 1, 3 takes
				// 3, 4 takes 2, 5 takes 0, 6 takes 3, 7 takes 1.
				selected = corners[0];
				break;
			case 1:
				corners[0].setX(center.getX() - (trueW + offset) / 2.0F);
				corners[1].setX(corners[0].getX() + offset);
				corners[2].setX(corners[1].getX() + trueW);
				corners[3].setX(corners[0].getX() + trueW);

				corners[0].setY(center.getY() - offsetY / 2.0F);
				corners[1].setY(corners[0].getY() + offsetY);
				corners[2].setY(corners[1].getY());
				corners[3].setY(corners[0].getY());

				selected = corners[2];
				break;
			case 2:
				corners[1].setX(center.getX() - (trueW + offset) / 2.0F);
				corners[0].setX(corners[1].getX() + offset);
				corners[2].setX(corners[1].getX() + trueW);
				corners[3].setX(corners[0].getX() + trueW);

				corners[0].setY(center.getY() - offsetY / 2.0F);
				corners[1].setY(corners[0].getY() + offsetY);
				corners[2].setY(corners[1].getY());
				corners[3].setY(corners[0].getY());

				selected = corners[1];
				break;
			case 3:
				corners[1].setX(center.getX() - (trueW + offset) / 2.0F);
				corners[0].setX(corners[1].getX() + trueW);
				corners[2].setX(corners[1].getX() + offset);
				corners[3].setX(corners[2].getX() + trueW);

				corners[0].setY(center.getY() - offsetY / 2.0F);
				corners[1].setY(corners[0].getY());
				corners[2].setY(corners[1].getY() + offsetY);
				corners[3].setY(corners[2].getY());

				selected = corners[3];
				break;
			case 4:
				corners[0].setX(center.getX() + (trueW + offset) / 2.0F);
				corners[1].setX(corners[0].getX() - trueW);
				corners[2].setX(corners[1].getX() - offset);
				corners[3].setX(corners[2].getX() + trueW);

				corners[0].setY(center.getY() - offsetY / 2.0F);
				corners[1].setY(corners[0].getY());
				corners[2].setY(corners[1].getY() + offsetY);
				corners[3].setY(corners[2].getY());

				selected = corners[2];
				break;
			case 5:
				corners[0].setX(center.getX() + (trueW + offset) / 2.0F);
				corners[1].setX(corners[0].getX() - offset);
				corners[2].setX(corners[1].getX() - trueW);
				corners[3].setX(corners[0].getX() - trueW);

				corners[0].setY(center.getY() + offsetY / 2.0F);
				corners[1].setY(corners[0].getY() - offsetY);
				corners[2].setY(corners[1].getY());
				corners[3].setY(corners[0].getY());

				selected = corners[0];
				break;
			case 6:
				corners[1].setX(center.getX() + (trueW + offset) / 2.0F);
				corners[0].setX(corners[1].getX() - offset);
				corners[2].setX(corners[1].getX() - trueW);
				corners[3].setX(corners[0].getX() - trueW);

				corners[0].setY(center.getY() + offsetY / 2.0F);
				corners[1].setY(corners[0].getY() - offsetY);
				corners[2].setY(corners[1].getY());
				corners[3].setY(corners[0].getY());

				selected = corners[3];
				break;
			case 7:
				corners[1].setX(center.getX() + (trueW + offset) / 2.0F);
				corners[0].setX(corners[1].getX() - trueW);
				corners[2].setX(corners[1].getX() - offset);
				corners[3].setX(corners[2].getX() - trueW);

				corners[0].setY(center.getY() + offsetY / 2.0F);
				corners[1].setY(corners[0].getY());
				corners[2].setY(corners[1].getY() - offsetY);
				corners[3].setY(corners[2].getY());

				selected = corners[1];
				break;
			default:
				return result;
		}
		// The chosen corner is linked into result, which the callers copy before use.
		selected.linkTo(result);
		return result;
	}

	/**
	 Fills the series axis with one item per series and sets up its scale.
	*/
	private static void initSeriesAxis(ChartLayout layout)
	{
		// Adds one series-axis item per series name, appended to any items already present.
		AxisLayout seriesAxis = layout.getSeriesAxis2();
		List<Object> items = seriesAxis.items;
		List<ChartSeriesAdapter2> seriesList = layout.getSecondarySeriesList();
		for (int i = 0; i < seriesList.size(); i++)
		{
			items.addItem(seriesList.get_Item(i).getName());
		}
		// Scale spans 0 to the series count: 5 series give 0–5. The major unit is the tick-mark
		// skip, and the minor unit half of getActualMajorUnit().
		seriesAxis.setMinValue(0.0);
		seriesAxis.setMaxValue(seriesList.size());
		seriesAxis.setMajorUnit(seriesAxis.getTickMarkSkip());
		seriesAxis.setMinorUnit(seriesAxis.getActualMajorUnit() / 2.0);
	}

	/**
	 Clone the instance.

	 @return Cloned instance that has same properties and field values (deep copy).
	*/
	@Override
	public java.lang.Object Clone()
	{
		// Both clone entry points go through deepClone.
		return this.deepClone();
	}

	/**
	 Copies the properties and fields of an object to another.

	*/
	@Override
	public void CloneTo(java.lang.Object target)
	{
		// The target must be a ChartLayoutManager; any other type makes the cast throw.
		this.copyTo((ChartLayoutManager) target);
	}

	/**
	 Clone the instance.

	 @return Cloned instance that has same properties and field values (deep copy).
	*/
	@Override
	public java.lang.Object clone()
	{
		return this.deepClone();
	}

	/**
	 Clone the instance.

	 @return Cloned instance that has same properties and field values (deep copy).
	*/
	public ChartLayoutManager deepClone()
	{
		// A fresh instance plus copyTo, which has no fields to transfer.
		ChartLayoutManager targetObj = new ChartLayoutManager();
		copyTo(targetObj);
		return targetObj;
	}

	/**
	 Copies the properties and fields of an object to another.

	*/
	public void copyTo(ChartLayoutManager target)
	{
	}

	@Override
	public boolean equals(Object obj)
	{
		// Null is never equal and the same reference always is.
		if (ObjectComparer.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectComparer.referenceEquals(this, obj))
		{
			return true;
		}
		// Any other ChartLayoutManager reaches isSameState, which returns true.
		if (!(obj instanceof ChartLayoutManager))
		{
			return false;
		}
		return this.isSameState((ChartLayoutManager) obj);
	}
}
