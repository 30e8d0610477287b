/*
 * Fits axis titles around the plot area. layout() gets the plot bounds from the layout manager and
 * sets size limits on the axis elements and category and value lines, then repeats both steps
 * starting from the first result. adjustLayoutBounds then reserves space on each side with
 * applyPaddings, adding the margin only where the matching elements are visible.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.MathUtil;

class AxisTitleLayout extends AxisLayoutBase {
	public AxisTitleLayout(PlotAreaLayout plotAreaLayout, ChartLayoutManager2 manager) {
		super(plotAreaLayout, manager);
	}

	/**
	 * Vertical elements get the plot width and half the given height, and horizontal ones get half
	 * the given width and the plot height. The secondary value line and primary category line take
	 * the secondary category line's laid-out width and half its height, so that line is sized
	 * first.
	 */
	private void positionTitles(SizeF size, float height, float width) {
		if (getVerticalAxisElement() != null) {
			getVerticalAxisElement().setSizeLimit(new LayoutPoint(size.getWidth(), height / 2f));
		}
		if (getHorizontalAxisElement() != null) {
			getHorizontalAxisElement().setSizeLimit(new LayoutPoint(width / 2f, size.getHeight()));
		}
		if (getSecondaryVerticalAxisElement() != null) {
			getSecondaryVerticalAxisElement().setSizeLimit(new LayoutPoint(size.getWidth(), height / 2f));
		}
		if (getSecondaryHorizontalAxisElement() != null) {
			getSecondaryHorizontalAxisElement().setSizeLimit(new LayoutPoint(width / 2f, size.getHeight()));
		}
		if (getLayoutElements().getSecondaryCategoryLine() != null) {
			getLayoutElements().getSecondaryCategoryLine()
					.setSizeLimit(new LayoutPoint(size.getWidth(), size.getHeight()));
		}
		if (getLayoutElements().getSecondaryValueLine() != null) {
			getLayoutElements().getSecondaryValueLine().setSizeLimit(
					new LayoutPoint(getLayoutElements().getSecondaryCategoryLine().getLayoutWidth(),
							getLayoutElements().getSecondaryCategoryLine().getLayoutHeight() / 2f));
		}
		if (getLayoutElements().getPrimaryCategoryLine() != null) {
			getLayoutElements().getPrimaryCategoryLine().setSizeLimit(
					new LayoutPoint(getLayoutElements().getSecondaryCategoryLine().getLayoutWidth(),
							getLayoutElements().getSecondaryCategoryLine().getLayoutHeight() / 2f));
		}
	}

	@Override
	void layout(LayoutPoint size) {
		PointF2 position = new PointF2();
		SizeF chartPlaneSize = new SizeF();

		PointF2[] positions = { position };
		SizeF[] sizes = { chartPlaneSize };
		getLayoutManager().computeLayoutBounds(getChart().getPlotArea(), positions, sizes);

		positions[0].copyTo(position);
		sizes[0].copyTo(chartPlaneSize);

		// size's Y is passed as the height and its X as the width, and a copy of the plot size is
		// passed so chartPlaneSize keeps the manager's result.
		positionTitles(chartPlaneSize.copy(), size.getY(), size.getX());

		// Second pass starts from the bounds computed by the first one
		positions[0] = position;
		sizes[0] = chartPlaneSize;

		getLayoutManager().computeLayoutBounds(getChart().getPlotArea(), positions, sizes);

		positions[0].copyTo(position);
		sizes[0].copyTo(chartPlaneSize);

		positionTitles(chartPlaneSize.copy(), size.getY(), size.getX());
	}

	@Override
	void adjustLayoutBounds(PointF2[] position, SizeF[] sizeLimit) {
		float space = getLayoutManager().margin;
		float bottomLabelsSize = MathUtil.max(getLayoutElements().sumPaddingOf(3),
				getLayoutElements().getAxisSize(3));
		float topLabelsSize = MathUtil.max(getLayoutElements().sumPaddingOf(0), getLayoutElements().getAxisSize(0));
		float rightLabelsSize = MathUtil.max(getLayoutElements().sumPaddingOf(1),
				(getLayoutElements().getLeftSideElement() != null && getLayoutElements().getLeftSideElement().isVisible())
						|| (getLayoutElements().getSecondaryLeftSideElement() != null
								&& getLayoutElements().getSecondaryLeftSideElement().isVisible())
										? getLayoutElements().getAxisSize(1) + space
										: 0);
		float leftLabelsSize = MathUtil.max(getLayoutElements().sumPaddingOf(2),
				(getVerticalAxisElement() != null && getVerticalAxisElement().isVisible())
						|| (getSecondaryVerticalAxisElement() != null && getSecondaryVerticalAxisElement().isVisible())
								? getLayoutElements().getAxisSize(2) + space
								: 0);

		// The four values are passed in the order right, left, bottom, top as named here.
		applyPaddings(position, sizeLimit, rightLabelsSize, leftLabelsSize, bottomLabelsSize, topLabelsSize);
	}
}
