/*
 * Draws the axes of a 3D chart: axis lines, tick marks, number or category labels, and the nested
 * bands of category groups. drawCategoryAxis, drawValueAxis and drawSeriesAxisLabels are the entry
 * points. They place everything relative to the ChartLayout base wall and take depth offsets from
 * the chart's 3D rotation settings. They hand each label to Chart3DRenderer.placeLabel and each
 * line to AxisLayout.drawAxisPath, calling the private tick helpers and drawCategoryGroups along
 * the way. Every line is built in its own LineGeometry and disposed in a finally block right after
 * drawing. Several layouts the code does not handle throw NotImplementedException before or during
 * drawing.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.convert.TypeConverter;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.drawing.DoubleWrapper;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.graphics.StringFormat;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.ms.System.MathHelper;
import com.aspose.slides.ms.System.String2;

/**
 * Holds no fields, so calls share nothing but the AxisLayout and ChartLayout arguments passed to
 * them.
 */
class AxisRenderer
{
	/**
	 * Draws short horizontal minor ticks at column x, stepping y through [minY, maxY] by the minor
	 * unit converted to pixels; drawValueAxis passes the wall's top as minY and its bottom as
	 * maxY.
	 */
	private static void drawMinorTicks(float x, float minY, float maxY, AxisLayout axis, float offset, RectangleF plotBounds)
	{
		if (axis.getAxis().getMinorTickMark() == 2 || !axis.getAxis().isVisible())
		{
			return;
		}

		ChartLayout chartRenderContext = axis.getChartContext();

		// Tick mark value 0 draws on both sides, while 1 and 3 each pick one side from whether x
		// lies past the base wall's center Y, with 3 the mirror of 1; any other value leaves both
		// flags zero and the loop draws nothing.
		byte drawUp = 0;
		byte drawDown = 0;
		switch (axis.getAxis().getMinorTickMark())
		{
			case 0: drawUp = 1; drawDown = 1; break;
			case 1: if (x > chartRenderContext.getBaseWall().getCenterY()) { drawUp = 0; drawDown = 1; } else { drawUp = 1; drawDown = 0; } break;
			case 3: if (x > chartRenderContext.getBaseWall().getCenterY()) { drawUp = 1; drawDown = 0; } else { drawUp = 0; drawDown = 1; } break;
		}

		// Worked example: minor unit 5 on a 0 to 100 axis spanning 200 pixels gives delta 5 / 100
		// * 200 = 10, so a tick every 10 pixels.
		float delta = (float)(axis.getMinorUnit() / (axis.getMaxValue() - axis.getMinValue()) *
			(maxY - minY));

		float y = minY;

		// In normal order the walk starts at maxY, the bottom, and moves up with a negative step;
		// reversed order starts at minY and moves down.
		if (!axis.getAxis().isPlotOrderReversed())
		{
			delta = -delta;
			y = maxY;
		}

		// Minor ticks take the tick label gap as their length, so they come out shorter or longer
		// than major ticks only as those two helper values differ.
		float tickLength = AxisScaleHelper.getTickLabelGap(axis.getLabelTextBounds().getAxis());
		// The start point is an end of the range, so at least one tick is drawn; the loop stops
		// the first time y leaves [minY, maxY].
		do
		{
			if (drawUp != 0)
			{
				LineGeometry line = new LineGeometry();
				try
				{
					// The "up" tick runs from x to the right by tickLength and the "down" tick
					// from the left up to x, both passed with the caller's depth offset.
					line.addLine(x, y, x + tickLength, y);
					axis.drawAxisPath(line, 0, offset);
				}
				finally
				{
					line.dispose();
				}
			}

			if (drawDown != 0)
			{
				LineGeometry line = new LineGeometry();
				try
				{
					line.addLine(x - tickLength, y, x, y);
					axis.drawAxisPath(line, 0, offset);
				}
				finally
				{
					line.dispose();
				}
			}

			y += delta;
		}
		while (minY <= y && y <= maxY);
	}

	/**
	 * Draws a single major tick at (x, y) using the same side rules as the minor ticks, but sized
	 * by getTickMarkLength instead of the label gap.
	 */
	private static void drawMajorTicks(float x, float y, AxisLayout axis, float offset)
	{
		if (axis.getAxis().getMajorTickMark() == 2 || !axis.getAxis().isVisible())
		{
			return;
		}

		ChartLayout chartRenderContext = axis.getChartContext();

		byte drawUp = 0;
		byte drawDown = 0;
		switch (axis.getAxis().getMajorTickMark())
		{
			case 0: drawUp = 1; drawDown = 1; break;
			case 1: if (x > chartRenderContext.getBaseWall().getCenterY()) { drawUp = 0; drawDown = 1; } else { drawUp = 1; drawDown = 0; } break;
			case 3: if (x > chartRenderContext.getBaseWall().getCenterY()) { drawUp = 1; drawDown = 0; } else { drawUp = 0; drawDown = 1; } break;
		}

		float tickLength = AxisScaleHelper.getTickMarkLength(axis.getLabelTextBounds().getAxis());
		if (drawUp != 0)
		{
			LineGeometry line = new LineGeometry();
			try
			{
				line.addLine(x, y, x + tickLength, y);
				axis.drawAxisPath(line, 0, offset);
			}
			finally
			{
				line.dispose();
			}
		}

		if (drawDown != 0)
		{
			LineGeometry line = new LineGeometry();
			try
			{
				line.addLine(x - tickLength, y, x, y);
				axis.drawAxisPath(line, 0, offset);
			}
			finally
			{
				line.dispose();
			}
		}
	}

	/**
	 * Draws vertical ticks along the horizontal base edge of the wall, n being the category count
	 * and m the vertical offset the caller computed for the cross point.
	 */
	private static void drawDepthTicks(int m, int n, AxisLayout axis, float offset, RectangleF plotBounds)
	{
		ChartLayout chartRenderContext = axis.getChartContext();
		// Returns only when both major and minor tick marks are value 2, so either set alone is
		// still drawn.
		if (axis.getAxis().getMajorTickMark() == 2 && axis.getAxis().getMinorTickMark() == 2 ||
			!axis.getAxis().isVisible())
		{
			return;
		}

		// The sign of the X rotation decides for tick mark values 1 and 3 whether a tick goes
		// above or below the edge.
		float ax = chartRenderContext.getChart().getRotation3D().getRotationX();
		float tickLen = AxisScaleHelper.getTickMarkLength(axis.getLabelTextBounds().getAxis());
		float minorLen = AxisScaleHelper.getTickLabelGap(axis.getLabelTextBounds().getAxis());

		// With between-category placement or a data table there are n intervals; otherwise n - 1,
		// for example 5 categories give 4, clamped to 1 so the division below keeps a nonzero
		// divisor.
		boolean includeEdges = axis.isBetweenCategories() || axis.getChartContext().getChart().hasDataTable();
		PointF2.EMPTY.copy();

		// Axis orientation 4 throws before anything is drawn.
		switch (axis.getAxisOrientation())
		{
			case 4:
				throw new NotImplementedException("axisRenderContext.AxisType == ChartAxisType.Series");
		}

		PointF2 shiftedEdge = new PointF2(chartRenderContext.getBaseWall().getTop(),
			chartRenderContext.getBaseWall().getHeight());
		if (!includeEdges)
		{
			n--;
			if (n == 0)
			{
				n = 1;
			}
		}

		// A negative X rotation with a positive m zeroes m, so the outer loop below makes a single
		// pass.
		if (ax < 0 && m > 0)
		{
			shiftedEdge.setY(shiftedEdge.getY() - m);
			m = 0;
		}

		PointF2 edge1 = new PointF2(),
			edge2 = new PointF2();

		// Both edges share the same Y, so deltay below is zero and the ticks march only
		// horizontally; in reversed order the two edges are the same point.
		if (!axis.getAxis().isPlotOrderReversed())
		{
			edge1 = new PointF2(chartRenderContext.getBaseWall().getTop(),
				chartRenderContext.getBaseWall().getHeight());
			edge2 = new PointF2(chartRenderContext.getBaseWall().getTop() +
				chartRenderContext.getBaseWall().getWidth(), chartRenderContext.getBaseWall().getHeight());
		}
		else
		{
			edge1 = new PointF2(chartRenderContext.getBaseWall().getTop(),
				chartRenderContext.getBaseWall().getHeight());
			edge2 = new PointF2(chartRenderContext.getBaseWall().getTop(),
				chartRenderContext.getBaseWall().getHeight());
		}

		// Worked example: wall width 400 and n = 4 give deltax = 100 pixels per interval.
		float deltax = (edge2.getX() - edge1.getX()) / n;
		float deltay = (edge2.getY() - edge1.getY()) / n;

		// This return is taken when the two edges coincide, as in reversed plot order.
		if (deltax == 0 && deltay == 0) //Nothing to draw in this direction.
		{
			return;
		}

		boolean major, minor;
		// Each pass draws the major then the minor set; when m is positive a pass zeroes it and a
		// second pass follows.
		while (m >= 0)
		{
			major = false;
			minor = false;

			// Here "major" and "minor" only mean the tick goes above (y - tickLen to y) or below
			// (y to y + tickLen) the edge: value 0 draws both, 1 and 3 pick one side by the sign
			// of ax.
			switch (axis.getAxis().getMajorTickMark())
			{
				case 0: major = true; minor = true; break;
				case 1: if (ax >= 0) { major = true; minor = false; } else { major = false; minor = true; } break;
				case 3: if (ax >= 0) { major = false; minor = true; } else { major = true; minor = false; } break;
			}

			float x = edge1.getX();
			float y = edge1.getY();

			while (true)
			{
				// The loop ends once x is outside the span between the edges in either direction,
				// unless its truncated value still equals an edge's; for example x = 400.3 past
				// edge 400 truncates to 400 and is still drawn, which keeps the last tick from
				// being lost to float drift.
				if (!(edge1.getX() <= x && x <= edge2.getX()) && !(edge1.getX() >= x && x >= edge2.getX()) &&
					MathHelper.truncate(x) != MathHelper.truncate(edge1.getX()) &&
					MathHelper.truncate(x) != MathHelper.truncate(edge2.getX()))
				{
					break;
				}

				if (major)
				{
					LineGeometry geom = new LineGeometry();
					try
					{
						geom.addLine(x, y - tickLen, x, y);
						axis.drawAxisPath(geom, 0, offset);
					}
					finally
					{
						geom.dispose();
					}
				}

				if (minor)
				{
					LineGeometry geom = new LineGeometry();
					try
					{
						geom.addLine(x, y, x, y + tickLen);
						axis.drawAxisPath(geom, 0, offset);
					}
					finally
					{
						geom.dispose();
					}
				}

				// The tick mark skip multiplies the step, so a skip of 2 puts a tick on every
				// other interval.
				x += axis.getTickMarkSkip() * deltax;
				y += axis.getTickMarkSkip() * deltay;
			}

			major = false;
			minor = false;

			// The same two flags are reused for the minor tick mark setting, with the same meaning
			// of up and down.
			switch (axis.getAxis().getMinorTickMark())
			{
				case 0: major = true; minor = true; break;
				case 1: if (ax >= 0) { major = true; minor = false; } else { major = false; minor = true; } break;
				case 3: if (ax >= 0) { major = false; minor = true; } else { major = true; minor = false; } break;
			}

			// Minor ticks start half a step in, so with edge 0, deltax 100 and skip 1 they fall at
			// 50, 150, 250 and so on.
			x = edge1.getX() + (axis.getTickMarkSkip() * deltax) / 2;
			y = edge1.getY() + (axis.getTickMarkSkip() * deltay) / 2;

			while (true)
			{
				if (!(edge1.getX() <= x && x <= edge2.getX()) && !(edge1.getX() >= x && x >= edge2.getX()) &&
					MathHelper.truncate(x) != MathHelper.truncate(edge1.getX()) &&
					MathHelper.truncate(x) != MathHelper.truncate(edge2.getX()))
				{
					break;
				}

				if (major)
				{
					LineGeometry geom = new LineGeometry();
					try
					{
						geom.addLine(x, y - minorLen, x, y);
						axis.drawAxisPath(geom, 0, offset);
					}
					finally
					{
						geom.dispose();
					}
				}

				if (minor)
				{
					LineGeometry geom = new LineGeometry();
					try
					{
						geom.addLine(x, y, x, y + minorLen);
						axis.drawAxisPath(geom, 0, offset);
					}
					finally
					{
						geom.dispose();
					}
				}

				// When major tick marks are value 2, a minor-length tick is also drawn half a step
				// later, at the spot a major tick would have taken: from x = 50 it draws at 100,
				// and this holds only when that point's Y stays within the edges' Y range.
				if (axis.getAxis().getMajorTickMark() == 2)
				{
					float xm = x + (axis.getTickMarkSkip() * deltax) / 2;
					float ym = y + (axis.getTickMarkSkip() * deltay) / 2;
					if ((edge1.getY() <= ym && ym <= edge2.getY()) || (edge1.getY() >= ym && ym >= edge2.getY()) ||
						MathHelper.truncate(ym) == MathHelper.truncate(edge1.getY()) ||
						MathHelper.truncate(ym) == MathHelper.truncate(edge2.getY()))
					{
						if (major)
						{
							LineGeometry geom = new LineGeometry();
							try
							{
								geom.addLine(xm, ym - minorLen, xm, ym);
								axis.drawAxisPath(geom, 0, offset);
							}
							finally
							{
								geom.dispose();
							}
						}

						if (minor)
						{
							LineGeometry geom = new LineGeometry();
							try
							{
								geom.addLine(xm, ym, xm, ym + minorLen);
								axis.drawAxisPath(geom, 0, offset);
							}
							finally
							{
								geom.dispose();
							}
						}
					}

					// Returns x and y to the minor position so the shared step below moves on from
					// 50 to 150, not from 100.
					x = xm - (axis.getTickMarkSkip() * deltax) / 2;
					y = ym - (axis.getTickMarkSkip() * deltay) / 2;
				}

				x += axis.getTickMarkSkip() * deltax;
				y += axis.getTickMarkSkip() * deltay;
			}

			if (m > 0)
			{
				shiftedEdge.setY(shiftedEdge.getY() - m);
				m = 0;
			}
			else
			{
				break;
			}
		}
	}

	//-----------------------------------------------------------------------------
	// Draw Category Axis Labels
	//-----------------------------------------------------------------------------
	static void drawCategoryAxis(int seriesCount, RectangleConverter plotBounds, boolean reverse, AxisLayout axis,
		ChartLayout chartRenderContext)
	{
		// Draws the category axis line, one label per category in slots across the wall width, the
		// depth ticks, and optionally the category group bands below.
		IRotation3D rotation = chartRenderContext.getChart().getRotation3D();
		float ax = rotation.getRotationX();
		// Depth percent and gap depth are read as unsigned 16-bit percentages: depth offset 50
		// with 200% gives alpha 100, and a 150% gap then gives beta 150, for an offset of 250.
		float alpha = chartRenderContext.getBaseWall().getDepthOffset() *
			((rotation.getDepthPercents() & 0xffff) / 100f);
		float beta = (chartRenderContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup()
			.getGapDepth() & 0xffff) / 100f * alpha;

		ChartWallRenderContext wall = chartRenderContext.getBaseWall();
		RectangleF mRect = new RectangleF(wall.getTop(), wall.getHeight(), wall.getWidth(), wall.getSize());

		float offset = alpha + beta;
		// Without right-angle axes the labels and lines get no depth offset.
		if (!chartRenderContext.getChart().getRotation3D().getRightAngleAxes())
		{
			offset = 0;
		}

		if (axis.getAxis().getCategoryAxisType() == 1)
		{
			throw new NotImplementedException("CategoryAxisType.Date is not implemented");
		}

		PointF2 origin = new PointF2(chartRenderContext.getBaseWall().getTop(),
			chartRenderContext.getBaseWall().getHeight());
		PointF2 direction = new PointF2(chartRenderContext.getBaseWall().getTop() +
			chartRenderContext.getBaseWall().getWidth(), chartRenderContext.getBaseWall().getHeight());

		// yPos is where the cross axis's minor unit sits above its minimum, in wall pixels; for a
		// 0 to 100 axis on a 200-pixel wall, minor unit 20 gives 40.
		double yMax = chartRenderContext.getPrimaryCrossAxis().getScaledMaxValue();
		double yMin = chartRenderContext.getPrimaryCrossAxis().getScaledMinValue();
		double minus = chartRenderContext.getPrimaryCrossAxis().getScaledMinorUnit();

		boolean minusMinZero = false;
		if (chartRenderContext.getPrimaryCrossAxis().getMinValue() == chartRenderContext.getPrimaryCrossAxis().getCrossAt())
		{
			minusMinZero = true;
		}

		double at = minus - yMin;
		if (chartRenderContext.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
		{
			at = yMax - minus;
		}

		int yPos = TypeConverter.toInt(at / (yMax - yMin) * chartRenderContext.getBaseWall().getSize(), 14);

		// Only a zero pixel position is handled, so every line below works with the axis at the
		// wall's base.
		if (yPos != 0)
		{
			throw new NotImplementedException("Not implemeted rendering of Axis Category crossAt!=0");
		}

		// The axis line along the base edge is drawn only when the X rotation is zero or positive.
		if (ax >= 0)
		{
			LineGeometry line = new LineGeometry();
			try
			{
				line.addLine(wall.getTop(), wall.getHeight(), wall.getTop() + wall.getWidth(), wall.getHeight());
				axis.drawAxisPath(line, 0, offset);
			}
			finally
			{
				line.dispose();
			}
		}

		if (axis.getAxis().getTickLabelPosition() == 2)
		{
			origin.setY(origin.getY() - yPos);
			direction.setY(direction.getY() - yPos);
		}

		List<CategoryNode> categories = chartRenderContext.getPrimaryCategories();

		// Unless the label position is 3, the labels are pushed out past the tick mark length plus
		// the label gap.
		float tickPosition = axis.getTickMarkPosition();

		if (axis.getAxis().getTickLabelPosition() != 3)
		{
			float len = axis.getLabelTextBounds().getAxis();
			tickPosition += AxisScaleHelper.getTickMarkLength(len) + AxisScaleHelper.getTickLabelGap(len);
		}

		int spm;
		// Between categories or with a data table each category gets its own slot and the label is
		// centered in it; otherwise there are count - 1 slots, clamped to 1. Worked example: width
		// 300 and 3 centered categories give deltax 100.
		boolean atCenter = (axis.isBetweenCategories() || chartRenderContext.getChart().hasDataTable());
		if (atCenter)
		{
			spm = seriesCount;
		}
		else
		{
			spm = seriesCount - 1;
			if (spm == 0)
			{
				spm = 1;
			}
		}

		PointF2 labelOrigin = new PointF2(chartRenderContext.getBaseWall().getTop(), chartRenderContext.getBaseWall().getHeight());
		float deltax = mRect.getWidth() / spm;
		for (int i = 0; i < seriesCount; i++)
		{
			//Calculate raw label then measure it
			int index = i;
			// Reversed plot order reads items from the end, so slot i shows item count - 1 - i.
			if (axis.getAxis().isPlotOrderReversed())
			{
				index = seriesCount - 1 - i;
			}

			String label = String2.EMPTY;
			// Starts from the axis label color; pickNegativeRedColor may replace it depending on
			// the value and the number format.
			ArgbColor labelColor = axis.measureLabelText().copy();
			if (index < axis.items.size())
			{
				label = AxisScaleHelper.formatAxisValue(axis.items.get_Item(index), axis);
				DataLabelHelper.pickNegativeRedColor(axis.items.get_Item(index),
					axis.getAxis().getNumberFormat(), labelColor.copy()).copyTo(labelColor);
				//Explicity Format value
				if (axis.isNumberFormatLinked() && categories.size() > 0)
				{
					String linkedFormat = String2.EMPTY;
					if (index < categories.size())
					{
						linkedFormat = categories.get_Item(index).getLabel();
					}

					boolean visible = false;
					if (index < categories.size())
					{
						visible = categories.get_Item(index).isVisible();
					}

					label = DataLabelHelper.formatLabelValue(axis.items.get_Item(index), linkedFormat, visible);
					DataLabelHelper.pickNegativeRedColor(axis.items.get_Item(index), linkedFormat,
						labelColor.copy()).copyTo(labelColor);
				}
			}

			if (axis.getAxis().getTickLabelPosition() != 3)
			{
				// Only every getTickLabelSpacing-th index gets a label: spacing 2 labels indices
				// 0, 2, 4.
				if (index % axis.getTickLabelSpacing() == 0)
				{
					RectangleF lb = new RectangleF(0, 0, 0, 0);
					// Slots are computed only for the centered layout; the other layout throws
					// here.
					if (!atCenter)
					{
						throw new NotImplementedException("Not Implemented rendering of Bar Axis Categories");
					}

					// In front, the box starts at slot i, or at i + 1 when deltax is negative so
					// the box still grows rightward. It sits tickPosition below the edge and is
					// maxLabelWidth tall.
					if (ax >= 0) //is in front
					{
						lb.setX(labelOrigin.getX() + (deltax < 0 ? i + 1 : i) * deltax);
						lb.setY(labelOrigin.getY() + tickPosition);
						lb.setWidth(MathHelper.abs(deltax));
						lb.setHeight(axis.maxLabelWidth);
					}
					else if (ax < 0 && !minusMinZero && axis.getAxis().getTickLabelPosition() == 2)
					{
						if (deltax > 0)
						{
							lb.setX(labelOrigin.getX() + i * deltax);
						}
						else
						{
							lb.setX(labelOrigin.getX() + (i + 1) * deltax);
						}

						lb.setY(labelOrigin.getY() - axis.maxLabelWidth - tickPosition);
						lb.setWidth(MathHelper.abs(deltax));
						lb.setHeight(axis.maxLabelWidth);
					}

					int rotate = axis.getRotation();
					// Without right-angle axes the label rotation becomes the larger of two values
					// built from the X rotation, the axis rotation and half the perspective.
					if (!rotation.getRightAngleAxes())
					{
						int rot1, rot2;

						rot1 = TypeConverter.toInt(ax
							+ MathHelper.scale(axis.getRotation(), (rotation.getPerspective() & 0xff) / 2), 13);
						rot2 = TypeConverter.toInt(MathHelper.min(ax,
							MathHelper.max(axis.getRotation(), (rotation.getPerspective() & 0xff) / 2)), 13);

						if (MathHelper.toDouble(rot1) > MathHelper.toDouble(rot2))
						{
							rotate = rot1;
						}
						else
						{
							rotate = rot2;
						}
					}

					// Rotated text is measured on a throwaway 1x1 bitmap so the box can be placed
					// from its actual size; graphics and bitmap are both disposed in finally
					// blocks.
					if (rotate != 0)
					{
						PointF2 lbTxtRect = lb.getLocation().copy();

						SizeF txtRect = new SizeF();
						Bitmap2 mBitmap = new Bitmap2(1, 1);
						try
						{
							ImageWrapper mGraphics = ImageWrapper.fromImage(mBitmap);
							try
							{
								// Measured with format flags 3, the flags the first draft set on a
								// throwaway format.
								mGraphics.measureString(label, axis.getLabelTextBounds(), lbTxtRect.copy(),
									new StringFormat(3)).copyTo(txtRect);
							}
							finally
							{
								if (mGraphics != null)
								{
									mGraphics.dispose();
								}
							}
						}
						finally
						{
							mBitmap.dispose();
						}

						// alpha1 is the horizontal reach of the rotated text: width 60, height 10
						// at 30 degrees gives 60 * 0.866 + 10 * 0.5, about 57.
						float alpha1 = (float)(txtRect.getWidth() * MathHelper.cos(MathHelper.toDouble(rotate) / 180 * Math.PI) +
							txtRect.getHeight() * MathHelper.sin(MathHelper.toDouble(rotate) / 180 * Math.PI));
						float width = txtRect.getWidth();
						float height = txtRect.getHeight();
						float left = lbTxtRect.getX();
						float top = lbTxtRect.getY();

						// For axis position 0 the text is shifted against the slot center (x +
						// deltax / 2). At plus or minus 90 degrees it is centered on half of
						// abs(alpha1); other positive angles end at the center; 0 is centered;
						// other negative angles start at the center. With deltax 100, alpha1 57
						// and 30 degrees, left = x + 50 - 57 = x - 7.
						if (axis.getAxis().getPosition() == 0)
						{
							if (rotate > 0 || rotate == -90)
							{
								if (rotate == 90 || rotate == -90)
								{
									left = lbTxtRect.getX() + deltax / 2f - MathHelper.abs(alpha1) / 2f;
								}
								else
								{
									left = lbTxtRect.getX() + deltax / 2f - alpha1;
								}
							}
							else if (rotate == 0)
							{
								left = lbTxtRect.getX() + deltax / 2f - alpha1 / 2f;
							}
							else
							{
								left = lbTxtRect.getX() + deltax / 2f;
							}
						}

						// Alignment is 1 for unrotated text, 2 for positive angles and 0 for
						// negative ones.
						int alignment = 1;
						if (rotate > 0)
						{
							alignment = 2;
						}
						else if (rotate < 0)
						{
							alignment = 0;
						}

						Chart3DRenderer.placeLabel(new RectangleF(new PointF2(left, top), new SizeF(width, height)), label, rotate, axis.getLabelText(), labelColor.copy(), alignment, 2, chartRenderContext, offset);
					}
					else
					{
						Chart3DRenderer.placeLabel(RectangleF.fromRectangle(RectangleConverter.round(lb.copy())).copy(), label, rotate, axis.getLabelText(), labelColor.copy(), 1, 2, chartRenderContext, offset);
					}
				}
			}
		}

		// Depth ticks follow the labels; yPos is zero by this point, so drawDepthTicks makes a
		// single pass.
		drawDepthTicks(yPos, seriesCount, axis, offset, mRect.copy());

		List<CategoryNode>[] allSeries = chartRenderContext.getPrimaryGroups();
		float groupLineY = origin.getY();
		// Group bands need primary groups, at least one category and a label position other than
		// 3.
		if (allSeries != null && allSeries.length > 0)
		{
			if (categories.size() > 0)
			{
				if (axis.getAxis().getTickLabelPosition() != 3)
				{
					float firstCategoryPos = axis.getAxis().isPlotOrderReversed() ? direction.getX() : origin.getX();
					// Worked example: 2 group levels, tickPosition 10, edge Y 300 and label height
					// 12 give a first band line at 3 * 10 + 300 + 12 = 342.
					float bandHeight = (allSeries.length + 1) * tickPosition + groupLineY + axis.labelHeight;

					//Draw Category Groups
					if (direction.getY() == origin.getY())
					{
						drawCategoryGroups(allSeries, firstCategoryPos,
							bandHeight, tickPosition, false, deltax, 1,
							groupLineY, plotBounds.copy(), reverse, axis, offset);
					}
				}
			}
		}
	}

	private static void drawCategoryTicks(List<CategoryNode> items, float left, float top, float length,
		double deltax, AxisLayout axis)
	{
		for (int i = 0; i < items.size(); i++)
		{
			AxisScaleHelper.getCategoryWeight(items.get_Item(i));
			axis.getAxis().isPlotOrderReversed();
		}
	}

	//-----------------------------------------------------------------------------
	// Draw Value Axis Labels
	//-----------------------------------------------------------------------------
	static void drawValueAxis(AxisLayout axis, ChartLayout chartRenderContext)
	{
		// Draws the vertical value axis line on the wall's left edge, then a label and major tick
		// for each value that fits the major unit spacing, then minor ticks over the full wall
		// height.
		IRotation3D rotation = chartRenderContext.getChart().getRotation3D();
		int ay = rotation.getRotationY() & 0xffff;
		float alpha = chartRenderContext.getBaseWall().getDepthOffset() *
			((rotation.getDepthPercents() & 0xffff) / 100f);
		float beta = (0xffff & chartRenderContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup()
			.getGapDepth()) / 100f * alpha;

		float off = alpha + beta;
		// A Y rotation past 180 or non-right-angle axes drop the depth offset to zero.
		if (ay > 180)
		{
			off = 0;
		}

		if (!rotation.getRightAngleAxes())
		{
			off = 0;
		}

		ChartWallRenderContext wall = chartRenderContext.getBaseWall();
		RectangleF mRect = new RectangleF(wall.getTop(), wall.getHeight(), wall.getWidth(), wall.getSize());

		LineGeometry line = new LineGeometry();
		try
		{
			// The axis line runs from the rectangle's top (bottom minus height) down to its
			// bottom, at the wall's left x.
			PointF2 origin = new PointF2(mRect.getX(), mRect.getBottom() - mRect.getHeight());
			PointF2 direction = new PointF2(mRect.getX(), mRect.getBottom());

			line.addLineBetween(origin.copy(), direction.copy());
			axis.drawAxisPath(line, 0, off);
		}
		finally
		{
			line.dispose();
		}

		PointF2 origin = new PointF2(mRect.getX(), mRect.getBottom());

		// The default linked format comes from the first point of the first secondary series; once
		// a stacked type sets it to "0%" it stays that way for all later labels.
		String linkedFormat = chartRenderContext.getSecondarySeriesList().get_Item(0).getPoints().get_Item(0).getLabelText();

		float tickLength = AxisScaleHelper.getTickMarkLength(axis.getLabelTextBounds().getAxis());

		// Label boxes sit to the left of the axis, one label width plus one tick length from it.
		float labelLeft = origin.getX() - axis.labelWidth - tickLength;

		List<Object> labels = axis.items;

		// On logarithmic axes the max, min and major unit are converted with toLogValue before
		// they are used for positions.
		double yMax = !axis.getAxis().isLogarithmic()
				? axis.getMaxValue()
				: axis.toLogValue(axis.getMaxValue());
		double yMin = !axis.getAxis().isLogarithmic()
				? axis.getMinValue()
				: axis.toLogValue(axis.getMinValue());
		double unit = !axis.getAxis().isLogarithmic()
				? axis.getMajorUnit()
				: axis.toLogValue(axis.getMajorUnit());

		for (int i = 0; i < axis.items.size(); i++)
		{
			double yValue = TypeConverter.convert(axis.items.get_Item(i), double.class).doubleValue();
			double yFactorValue = yValue;

			if (axis.getAxis().isLogarithmic())
			{
				yFactorValue = axis.getLogScaledValue(yValue);
			}

			//Skip values whose spacing to a neighbouring value differs from the major unit.
			int ii = i - 1;
			if (ii > 0)
			{
				if (MathHelper.abs(yValue - TypeConverter.convert(labels.get_Item(ii), double.class).doubleValue()) != unit)
				{
					continue;
				}
			}
			else
			{
				ii = i + 1;
				if (ii < labels.size())
				{
					if (MathHelper.abs(yValue - TypeConverter.convert(labels.get_Item(ii), double.class).doubleValue()) != unit)
					{
						continue;
					}
				}
			}

			// Worked example: min 0, max 100, value 25 on a 200-pixel wall gives 50 pixels, so the
			// label sits at origin.y - 50, or at origin.y - 200 + 50 in reversed order.
			double percent = ((yValue - yMin) / (yMax - yMin));
			float val = (float)(percent * chartRenderContext.getBaseWall().getSize());
			float labelTop = axis.getAxis().isPlotOrderReversed() ?
					origin.getY() - wall.getSize() + val :
					origin.getY() - val;
			if (axis.getAxis().getTickLabelPosition() != 3)
			{
				// Chart type 73 defers to the first series' type; stacked types get their values
				// divided by 100 and shown with a "0%" format.
				int chartType = chartRenderContext.getChart().getType() != 73 ? chartRenderContext.getChart().getType() :
					chartRenderContext.getChart().getChartData().getSeries().get_Item(0).getType();
				boolean percentage = ChartTypeCharacterizer.isStacked(chartType);
				if (percentage)
				{
					yFactorValue = yFactorValue / 100;
					linkedFormat = "0%";
				}

				//Apply the axis scale factor
				if (!axis.getAxis().isLogarithmic())
				{
					// The display unit factor scales the value only on linear axes.
					yFactorValue = yFactorValue * AxisScaleHelper.getDisplayUnitFactor(axis);
				}

				String labelStr;

				ArgbColor labelColor = axis.measureLabelText().copy();
				if (axis.isNumberFormatLinked())
				{
					labelStr = DataLabelHelper.formatLabelValue(yFactorValue, linkedFormat, false);
					DataLabelHelper.pickNegativeRedColor(yFactorValue, linkedFormat, labelColor.copy()).copyTo(labelColor);
				}
				else
				{
					labelStr = AxisScaleHelper.formatAxisValue(yFactorValue, axis);
					DataLabelHelper.pickNegativeRedColor(yFactorValue, axis.getAxis().getNumberFormat(), labelColor.copy()).copyTo(labelColor);
				}

				// The label box is centered vertically on the tick position.
				float labelY = labelTop - axis.labelHeight / 2f;
				RectangleF mRect1 = new RectangleF(labelLeft, labelY, axis.labelWidth, axis.labelHeight);
				Chart3DRenderer.placeLabel(mRect1.copy(), labelStr, axis.getRotation(), axis.getLabelText(), labelColor.copy(), 1, 2, chartRenderContext, off);
			}

			// The major tick is drawn even when the label position is 3 and the label is
			// suppressed.
			drawMajorTicks(origin.getX(), labelTop, axis, off);
		}

		drawMinorTicks(origin.getX(), origin.getY() - wall.getSize(), origin.getY(), axis, off, mRect.copy());
	}

	//-----------------------------------------------------------------------------
	// Draw labels for the series axis
	//-----------------------------------------------------------------------------
	static void drawSeriesAxisLabels(AxisLayout axis, ChartLayout chartRenderContext, int seriesCount)
	{
		// Draws the series axis labels. Every label uses the same rectangle; its place along the
		// depth comes from the per-item offset xx passed to placeLabel.
		double yMaxAxis = chartRenderContext.getPrimaryCrossAxis().getScaledMaxValue();
		double yMinAxis = chartRenderContext.getPrimaryCrossAxis().getScaledMinValue();
		double minorAxis = chartRenderContext.getPrimaryCrossAxis().getScaledMinorUnit();

		double at = minorAxis - yMinAxis;

		if (chartRenderContext.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
		{
			at = yMaxAxis - minorAxis;
		}

		int yPos = TypeConverter.toInt(at / (yMaxAxis - yMinAxis) * chartRenderContext.getBaseWall().getSize(), 14);

		IRotation3D rotation = chartRenderContext.getChart().getRotation3D();
		float ay = rotation.getRotationY() & 0xffff;

		float orgX = chartRenderContext.getBaseWall().getTop() + chartRenderContext.getBaseWall().getWidth();
		float orgY = chartRenderContext.getBaseWall().getHeight();
		float tickx = axis.getTickMarkPosition();

		// A Y rotation past 180 moves the labels to the left side of the wall, one label width
		// plus the tick position away from it.
		if (ay > 180)
		{
			orgX = chartRenderContext.getBaseWall().getTop() - axis.labelWidth - tickx;
		}

		if (axis.getAxis().getTickLabelPosition() == 2)
		{
			orgY -= (float)yPos;
		}

		float depth = chartRenderContext.getBaseWall().getDepth();
		float factor = (rotation.getDepthPercents() & 0xffff) / 100f;
		float beta = (0xffff & chartRenderContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth()) / 100f;

		// deltaZ works out to depth * factor: depth 100, depth 200% and gap 50% give baseDepth 200
		// / 1.5, about 133.3, and deltaZ 200. With 3 items each step is about 66.7 and the centers
		// fall at 33.3, 100 and 166.7.
		float baseDepth = depth * factor / (1 + beta);

		float deltaZ = baseDepth + beta * baseDepth;
		float deltax = deltaZ / axis.items.size();

		for (int i = 0; i < axis.items.size(); i++)
		{
			float halfStep = deltax / 2;
			float xx = i * deltax + halfStep;

			// Without right-angle axes the offset is negative and counted from the last item: with
			// 3 items, item 0 gets -(33.3 + 133.3), about -166.7. A Y rotation past 180 overrides
			// both cases with deltax * (i + 1).
			if (!rotation.getRightAngleAxes())
			{
				xx = -(halfStep + (axis.items.size() - 1 - i) * deltax);
			}

			if (ay > 180)
			{
				xx = deltax * (i + 1);
			}

			// Items are labeled from the last to the first unless plot order is reversed.
			int index = axis.items.size() - 1 - i;
			if (axis.getAxis().isPlotOrderReversed())
			{
				index = i;
			}

			String label = AxisScaleHelper.formatAxisValue(axis.items.get_Item(index), axis);

			if (axis.getAxis().getTickLabelPosition() != 3)
			{
				if (index % axis.getTickLabelSpacing() == 0)
				{
					RectangleF mRect = new RectangleF(orgX, orgY, axis.labelWidth, axis.labelHeight);
					Chart3DRenderer.placeLabel(RectangleF.fromRectangle(RectangleConverter.round(mRect.copy())).copy(), label, axis.getRotation(), axis.getLabelText(), axis.measureLabelText().copy(), 1, 2, chartRenderContext, xx);
				}
			}
		}
	}

	//-----------------------------------------------------------------------------
	// Draw Category Block
	//-----------------------------------------------------------------------------
	static void drawCategoryGroups(List<CategoryNode>[] categoryLevels, float XLevel, float lineY, float lineLength,
		boolean drawLabel, double deltax, int level, float minY, RectangleConverter plotArea, boolean isXCategory, AxisLayout axis, float offset)
	{
		// Each level is a band: its groups are measured, each label is centered on its group's
		// span, a separator is drawn at every group's start and one after the last, and lineY then
		// moves one band outward.
		for (int j = 0; j < categoryLevels.length; j++)
		{
			List<CategoryNode> items = categoryLevels[j];
			SizeF sp = new SizeF(0, 0);

			// The measuring budget splits the plot length among the items and gives half the other
			// dimension: a 600-wide area with 3 items allows 200 by half the height.
			if (isXCategory)
			{
				sp.setWidth((float)plotArea.getWidth() / items.size());
				sp.setHeight(plotArea.getHeight() * 0.5f);
			}
			else
			{
				sp.setHeight((float)plotArea.getHeight() / items.size());
				sp.setWidth(plotArea.getWidth() * 0.5f);
			}

			FrameSize z = AxisScaleHelper.measureCategories(items, 0, sp.copy(), axis).copy();

			float lineX = XLevel;
			for (int k = 0; k < items.size(); k++)
			{
				CategoryNode group = items.get_Item(k);
				String linkedFormat = DataLabelHelper.formatLabelValue(group.getValue(), group.getLabel(), group.isVisible());

				// A group spans its weight times deltax: weight 2 with deltax 100 gives 200, so
				// the label is centered 100 pixels from lineX.
				float groupLength = (float)(AxisScaleHelper.getCategoryWeight(group) * deltax);
				float labelX;
				if (!axis.getAxis().isPlotOrderReversed())
				{
					labelX = (float)(lineX + groupLength / 2.0 - z.getWidth() / 2.0);
				}
				else
				{
					labelX = (float)(lineX - groupLength / 2.0 - z.getWidth() / 2.0);
				}

				// When drawLabel is false the label box sits above lineY by its measured height.
				float lineW = drawLabel ? lineY : lineY - z.getHeight();

				Chart3DRenderer.placeLabel(RectangleF.fromRectangle(RectangleConverter.round(new RectangleF(labelX, lineW, z.getWidth(), z.getHeight()).copy())).copy(), linkedFormat, axis.getRotation(),
					axis.getLabelText(), axis.measureLabelText().copy(), 1, level, axis.getChartContext(), offset);

				LineGeometry line = new LineGeometry();
				try
				{
					line.addLine(lineX, minY, lineX, lineY);
					axis.drawAxisPath(line, 0, offset);
				}
				finally
				{
					line.dispose();
				}

				if (axis.getAxis().getMajorTickMark() != 2)
				{
					float w = lineLength + z.getHeight();
					float tickEnd = drawLabel ? w + lineY : lineY - w;
					drawCategoryTicks(group.getChildren(), lineX, minY, tickEnd, deltax, axis);
				}

				// lineX moves in plot order, so in reversed order the groups run leftward.
				if (axis.getAxis().isPlotOrderReversed())
				{
					lineX -= groupLength;
				}
				else
				{
					lineX += groupLength;
				}
			}

			// Closes the last group with a separator at the position after its span.
			LineGeometry line1 = new LineGeometry();
			try
			{
				line1.addLine(lineX, minY, lineX, lineY);
				axis.drawAxisPath(line1, 0, offset);
			}
			finally
			{
				line1.dispose();
			}

			// The next band is lineLength plus the label height further out, downward when
			// drawLabel is true and upward otherwise.
			float step = lineLength + z.getHeight();
			if (drawLabel)
			{
				lineY += step;
			}
			else
			{
				lineY -= step;
			}
		}
	}
}
