/*
 * Lays out the walls of a 3D chart from its rotation, perspective, depth percent, gap depth and
 * width, point and series counts, and the plot bounds. layout3DChart derives a depth unit from the
 * counts and scales the wall so that it fits the bounds together with its depth shift. It then
 * writes positions into the layout's base wall, back wall, side wall and floor contexts. The chart
 * needs at least one series, since the gap values come from the first series' group. swapAxes
 * decides whether the depth scale follows width or height, and which of side wall and floor gets
 * setPointGeometry or setLabelBounds.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathFunctions;

class ChartLayout3DHelper {

	static void layout3DChart(com.aspose.slides.ChartLayout layout, boolean swapAxes, com.aspose.slides.internal.graphics.RectangleConverter bounds) {
		if (isRadarLikeType(layout.getChart().getType()))
			return;

		com.aspose.slides.IRotation3D rotation = layout.getChart().getRotation3D();

		// Masked percentages become ratios: depth percent 100 gives 1.0 and gap depth 150 gives
		// 1.5.
		float depthPercent = (float)((rotation.getDepthPercents() & 0xFFFF)) / 100;
		int gapDepth = layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth();

		float gapDepthRatio = (float)(gapDepth & 0xFFFF) / 100;
		int gapWidth = layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth();
		float gapWidthRatio = (float)(gapWidth & 0xFFFF) / 100;

		// Category axis type 1 replaces the level count. Surface types use the tick unit count;
		// the others use the base units between the axis minimum and maximum, plus one.
		int pointCount = ChartLayout.getMaxLevelCount(layout.getSecondarySeriesList());
		if (layout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
			if (isSurface3DType(layout.getChart().getType()))
				pointCount = layout.getPrimaryAxis().getTickUnitCount();
			else
				pointCount = DateAxisHelper.getUnitsBetween(
						layout.getPrimaryAxis().getAxis().getBaseUnitScale(),
						TypeChecker.toInt(layout.getPrimaryAxis().getMaxValue(),14),
						TypeChecker.toInt(layout.getPrimaryAxis().getMinValue(),14),
						false) + 1;
		} else {
			if (isSurface3DType(layout.getChart().getType()))
				pointCount = AxisLayout.adjustCount(layout.getPrimaryAxis(), pointCount);
		}

		// The listed bar types count as one series when sizing depth.
		int seriesCount = is3DBarType(layout.getChart().getType())
				? 1
				: layout.getSecondarySeriesList().size();

		float pointExtent = pointCount;
		float seriesExtent = seriesCount;
		// Outside the special types, each point's width holds its series plus the gap. With 4
		// points, 2 series, gap width 150 and gap depth 150, pointExtent is 4 × 3.5 = 14 and
		// seriesExtent 2.5, so depthUnit is 5.6. Special types divide points by series directly.
		if (!isSpecialChartType(layout.getChart().getType())){
			pointExtent *= seriesExtent + gapWidthRatio;

			seriesExtent = gapDepthRatio + 1;
		}

		float depthUnit = pointExtent / seriesExtent;

		float scale;
		final float vScale;
		// vScale shrinks the vertical size to 0.67 for a single series of types 6, 10, 14 or 18,
		// to 0.7 for type 6 otherwise, and leaves it at 1 elsewhere.
		if( layout.getSecondarySeriesList().size() == 1
				&& (   layout.getChart().getType() == 6
				|| layout.getChart().getType() == 14
				|| layout.getChart().getType() == 10
				|| layout.getChart().getType() == 18
		)
		)
			vScale = 0.67F;
		else if (layout.getChart().getType() == 6)
			vScale = 0.7F;
		else vScale = 1;

		// rotationX takes the rotation's Y value masked to 16 bits and rotationY its X value
		// unmasked; the rest of the method uses them under these names.
		float rotationX = (0xffff & rotation.getRotationY());


		float rotationY = rotation.getRotationX();

		float wallSize = bounds.getWidth();
		float vSize = bounds.getHeight()  * vScale;
		// Only non-right-angle axes with at least 10 combined degrees are adjusted. Type 6 also
		// scales the width by vScale, and the listed types divide both sizes by 1 +
		// perspective/200, so perspective 30 divides them by 1.15.
		if (!rotation.getRightAngleAxes()
				&& (MathFunctions.abs(rotationX) + MathFunctions.abs(rotationY)) >= 10) {
			if (layout.getChart().getType() == 6) {
				vSize = bounds.getHeight() * vScale;
				wallSize = bounds.getWidth() * vScale;
			}
			if (layout.getChart().getType() == 3
					|| layout.getChart().getType() == 4
					|| layout.getChart().getType() == 5
					|| layout.getChart().getType() == 33
					|| layout.getChart().getType() == 36
					|| layout.getChart().getType() == 37) {
				float RAnglePerspective = 1 + ((float)(rotation.getPerspective() & 0xff)) / 200;
				wallSize /= RAnglePerspective;
				vSize /= RAnglePerspective;
			}
		}

		// scale is pixels per depth unit: a 560-wide wall over depthUnit 5.6 gives 100.
		if (!swapAxes)
			scale = wallSize / depthUnit;
		else
			scale = vSize / depthUnit;

		// The shift ratios are cosines of the angles in degrees. With non-right-angle axes some
		// types double them and type 6 halves them, so rotationX 20 gives about 0.94, 1.88 or
		// 0.47.
		double borderRatioY = MathFunctions.cos(rotationX * 3.141592653589793 / 180.0);
		double borderRatioX = MathFunctions.cos(rotationY * 3.141592653589793 / 180.0);
		if (!rotation.getRightAngleAxes()) {
			borderRatioY = MathFunctions.cos(rotationX * 3.141592653589793 / 180.0);
			borderRatioX = MathFunctions.cos(rotationY * 3.141592653589793 / 180.0);
			if ((layout.getChart().getType() == 3)
				||	(layout.getChart().getType() == 33)
				|| (layout.getChart().getType() == 5)) {
				borderRatioY = MathFunctions.cos(rotationX * 3.141592653589793 / 180.0) * 2;
				borderRatioX = MathFunctions.cos(rotationY * 3.141592653589793 / 180.0) * 2;
			} else if (layout.getChart().getType() == 6) {
				borderRatioY = MathFunctions.cos(rotationX * 3.141592653589793 / 180.0) / 2;
				borderRatioX = MathFunctions.cos(rotationY * 3.141592653589793 / 180.0) / 2;
			}
		}


		// The depth shifts are the wall depth, scale times depth percent, projected by these
		// cosines.
		double labelWallSize = scale * depthPercent;

		float shiftx = (float)(borderRatioY * labelWallSize);

		float shifty = (float)(labelWallSize * borderRatioX);

		//Label area size
		float LabelWallSize = MathFunctions.max(
				MathFunctions.max(
						(MathFunctions.abs(shiftx) + wallSize - 2) / bounds.getWidth(),
						(MathFunctions.abs(shifty) + vSize - 2)  / bounds.getHeight()),
				1);

		// LabelWallSize is at least 1: it is the larger of (|shift| + size - 2) over the bound in
		// each direction. Width 500 with wallSize 500 and shiftx 52 gives 550/500 = 1.1, and a
		// wall of about 454.5 that fits together with its shift.
		wallSize = wallSize / LabelWallSize;
		vSize = vSize / LabelWallSize;

		// These are -1, 0 or 1, and in the placement below each unit moves the wall by four
		// pixels.
		float wallWidth = computeDepthOffset(shiftx);
		float vWallWidth = computeDepthOffset(shifty);

		float wallLeft;
		float wallTop;
		// wallTop is the wall's lower y, since the back wall spans wallTop - vSize to wallTop.
		// Each branch centers the wall in the bounds with its own allowance for the depth shift.
		if (layout.getChart().getRotation3D().getRightAngleAxes()) {
			wallLeft = bounds.getX() + (bounds.getWidth() - wallSize + (shiftx / LabelWallSize) - (wallWidth * 4)) / 2;
			wallTop = bounds.getY() + vSize + (bounds.getHeight() - vSize -  (shifty / LabelWallSize) +  (vWallWidth * 4)) / 2;
		} else if (layout.getChart().hasDataTable()
						|| layout.getChart().getType() == 6
						|| layout.getChart().getType() == 37
						|| layout.getChart().getType() == 36
						|| layout.getChart().getType() == 5) {
			wallLeft = bounds.getX() + (bounds.getWidth() - wallSize - shiftx - (wallWidth * 4)) / 2;
			wallTop = bounds.getY() + vSize + (bounds.getHeight() - vSize) / 2;
			if (layout.getChart().getType() == 6) {
				wallTop += shifty;
			}
		} else {
			wallLeft = bounds.getX() + (bounds.getWidth() - wallSize) / 2;
			wallTop = bounds.getY() + vSize + (bounds.getHeight() - vSize + (shifty / LabelWallSize) + (vWallWidth * 4)) / 2;
		}
		// The base wall keeps the left edge in top and the lower edge in height. Its scale and
		// border width hold the depth shifts divided by LabelWallSize, which it keeps as padding.
		layout.getBaseWall().setTop(wallLeft);
		layout.getBaseWall().setHeight(wallTop);
		layout.getBaseWall().setWidth(wallSize);
		layout.getBaseWall().setSize(vSize);
		layout.getBaseWall().setDepth(scale / LabelWallSize);
		layout.getBaseWall().setScale(shiftx / LabelWallSize);
		layout.getBaseWall().setBorderWidth(shifty / LabelWallSize);

		layout.getBaseWall().setPadding(LabelWallSize);
		// The back wall has zero depth and spans wallLeft to wallLeft + wallSize horizontally.
		layout.getBackWall().setTop(wallLeft);
		layout.getBackWall().setHeight(wallTop);
		layout.getBackWall().setWidth(wallSize);
		layout.getBackWall().setSize(vSize);
		layout.getBackWall().setDepth(0);
		layout.getBackWall().setLeft(wallLeft);
		layout.getBackWall().setBottom(wallTop - vSize);
		layout.getBackWall().setFront(wallLeft + wallSize);
		layout.getBackWall().setRight(wallTop);

		// Dividing by 1 + gapDepthRatio and adding the gap back returns base depth times depth
		// percent, apart from float rounding.
		float ptWidth = layout.getBaseWall().getDepth() * depthPercent / (1 + gapDepthRatio);
		ptWidth += gapDepthRatio * ptWidth;

		if (!swapAxes) {
			setPointGeometry(layout.getSideWall(), rotationX, rotationY, wallLeft, wallTop, vSize, wallSize, ptWidth);
			setLabelBounds(layout.getFloor(), rotationX, rotationY, wallLeft, wallTop, vSize, wallSize, ptWidth);
		} else {
			setPointGeometry(layout.getFloor(), rotationX, rotationY, wallLeft, wallTop, vSize, wallSize, ptWidth);
			setLabelBounds(layout.getSideWall(), rotationX, rotationY, wallLeft, wallTop, vSize, wallSize, ptWidth);
		}
	}

	/**
	 * Builds a one-unit-wide wall at the left edge when xr is below 180, and at the right edge
	 * otherwise. At the left edge, a y of zero or more sets right to wallTop - 1, while a negative
	 * or NaN y leaves it at wallTop.
	 */
	private static void setPointGeometry(com.aspose.slides.ChartWallRenderContext point, float xr, float y, float wallLeft,
			float wallTop, float vSize, float wallSize, float wallOffset) {
		if (xr < 180) {
			point.setTop(wallLeft);
			point.setHeight(wallTop);
			point.setSize(vSize);
			point.setWidth(1);
			point.setDepth(wallOffset);
			point.setLeft(wallLeft);
			point.setBottom(wallTop - vSize - 1);
			point.setFront(wallLeft + 1);
			point.setRight(wallTop);
			if (!(y >= 0)) {
				return;
			}
			wallTop -= 1;
		} else {
			wallLeft += wallSize;
			point.setTop(wallLeft);
			point.setHeight(wallTop);
			point.setSize(vSize);
			point.setWidth(1);
			point.setDepth(wallOffset);
			point.setLeft(wallLeft);
			point.setBottom(wallTop - vSize);
			point.setFront(wallLeft + 1);
		}
		point.setRight(wallTop);
	}

	/**
	 * These types take the depth unit as points over series, without gap width and gap depth.
	 */
	static boolean isSpecialChartType(int chartType) {
		return chartType == 6
				|| chartType == 10
				|| chartType == 14
				|| chartType == 18
				|| chartType == 0x19
				|| chartType == 0x32;
	}

	/**
	 * For these types the point count comes from tick units or from AxisLayout.adjustCount.
	 */
	private static boolean isSurface3DType(int chartType) {
		return chartType == 0x19 || chartType == 0x32 || chartType == 0x33 || chartType == 0x34;
	}

	/**
	 * A negative or NaN y zeroes every edge and the depth. Otherwise left and right sit one pixel
	 * before wallLeft and wallTop, bottom two pixels before wallTop, and the depth is wallOffset.
	 */
	private static void setLabelBounds(com.aspose.slides.ChartWallRenderContext point, float xr, float y, float wallLeft, float wallTop, float vSize, float wallSize, float wallOffset) {
		if (!(y >= 0)) {
			point.setLeft(0);
			point.setBottom(0);
			point.setFront(0);
			point.setRight(0);
			point.setDepth(0);
		} else {
			point.setLeft(wallLeft - 1);
			point.setBottom(wallTop - 2);
			point.setFront(wallLeft + wallSize);
			point.setRight(wallTop - 1);
			point.setDepth(wallOffset);
		}
	}

	/**
	 * These types count as one series in layout3DChart.
	 */
	private static boolean is3DBarType(int n) {
		return n == 4
				|| n == 5
				|| n == 8
				|| n == 9
				|| n == 12
				|| n == 13
				|| n == 16
				|| n == 17
				|| n == 36
				|| n == 37
				|| n == 39
				|| n == 40
				|| n == 42
				|| n == 43
				|| n == 45
				|| n == 46;
	}

	/**
	 * layout3DChart leaves these chart types untouched.
	 */
	private static boolean isRadarLikeType(int chartType) {
		return chartType == 0x1b || chartType == 0x1e;
	}

	/**
	 * The wall-edge offset for a depth shift: one pixel in the direction of the shift (its sign),
	 * 0 when there is no shift.
	 */
	private static float computeDepthOffset(float shift) {
		// A NaN shift gives NaN.
		return Math.signum(shift);
	}
}
