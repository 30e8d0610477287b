/*
 * Sizes the axis label areas around a chart's plot area in two passes. layout() gets the plot
 * bounds from the layout manager, gives each of the four axis elements a size limit, and sets
 * needsAlternate when labels or paddings do not fit beside the plot area. It then either
 * recomputes the bounds through placeAxisElements or narrows the horizontal axis limits through
 * placeLabelsWithinBounds. adjustLayoutBounds reads needsAlternate, so it depends on a prior
 * layout() call; when the flag is set it reserves side paddings and shrinks the plot rectangle to
 * fit inside the chart width.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

class AxisLabelLayout2 extends AxisLayoutBase {
	/**
	 * Set by layout when the side paddings do not fit; adjustLayoutBounds then reserves them.
	 */
	private boolean needsAlternate;

	public AxisLabelLayout2(PlotAreaLayout plotAreaLayout, ChartLayoutManager2 manager) {
		super(plotAreaLayout, manager);
	}

	/**
	 * Works on copies passed in by layout(), so the position and size it changes affect only the
	 * size limits it assigns, not the caller's bounds.
	 */
	private void placeAxisElements(PointF2 position, SizeF size) {
		PointF2 initialPosition = position.copy();
		SizeF initialSize = size.copy();

		// computeLayoutBounds returns its results through the array slots, so the values are
		// wrapped in one-element arrays and copied back with copyTo.
		PointF2[] positions = { position };
		SizeF[] sizes = { size };
		getLayoutManager().computeLayoutBounds(getChart().getPlotArea(), positions, sizes);
		positions[0].copyTo(position);
		sizes[0].copyTo(size);

		// Horizontal axes get half the chart width and the current plot height as their limit.
		if (getHorizontalAxisElement() != null) {
			getHorizontalAxisElement().setSizeLimit(new LayoutPoint(getChart().getWidth() / 2, size.getHeight()));
		}
		if (getSecondaryHorizontalAxisElement() != null) {
			getSecondaryHorizontalAxisElement().setSizeLimit(new LayoutPoint(getChart().getWidth() / 2, size.getHeight()));
		}

		// Recalculate the plot area when the side paddings do not fit
		if (getLayoutElements().sumPaddingOf(1) > initialPosition.getX()
				|| getLayoutElements().sumPaddingOf(2) > getChart().getWidth()
						- (initialPosition.getX() + initialSize.getWidth())) {
			// The second pass starts from the bounds of the first; for example, an initial X of 40
			// with left paddings summing to 55 triggers it, since 55 > 40.
			positions[0] = position;
			sizes[0] = size;

			getLayoutManager().computeLayoutBounds(getChart().getPlotArea(), positions, sizes);
			positions[0].copyTo(position);
			sizes[0].copyTo(size);
			// After the second pass, vertical axes are limited to the new plot width and the full
			// chart height.
			if (getVerticalAxisElement() != null) {
				getVerticalAxisElement().setSizeLimit(new LayoutPoint(size.getWidth(), getChart().getHeight()));
			}
			if (getSecondaryVerticalAxisElement() != null) {
				getSecondaryVerticalAxisElement().setSizeLimit(new LayoutPoint(size.getWidth(), getChart().getHeight()));
			}
		}
	}

	/**
	 * space2 is the gap left of the plot and space3 the gap right of it; with chart width 500, X
	 * 60 and width 380, both are 60. A horizontal axis at position 1 or 2 whose measured label
	 * width exceeds its gap is limited to half of sizeLimit's X when the gap is smaller than the
	 * label width from its axis info, otherwise to the gap itself.
	 */
	private void placeLabelsWithinBounds(PointF2 position, SizeF size, LayoutPoint sizeLimit) {
		PointF2 initialPosition = position.copy();
		SizeF initialSize = size.copy();
		float space2 = initialPosition.getX();
		float space3 = (getChart().getWidth() - (initialPosition.getX() + initialSize.getWidth()));

		if (getHorizontalAxisElement() != null) {
			float actualSize = getHorizontalAxisElement().getAxisInfo().getLabelSize().getWidth();
			if (getHorizontalAxisElement().getAxisPosition() == 1 && getHorizontalAxisElement().measureLabelSize().getWidth() > space2) {
				// Example: measured width 80, gap 60, label width 70 gives 60 < 70, so the limit
				// is half of sizeLimit's X; with label width 50 the limit is 60.
				if (space2 < actualSize) {
					getHorizontalAxisElement().setSizeLimit(new LayoutPoint(sizeLimit.getX() / 2f, size.getHeight()));
				} else {
					getHorizontalAxisElement().setSizeLimit(new LayoutPoint(space2, size.getHeight()));
				}
			}
			if (getHorizontalAxisElement().getAxisPosition() == 2 && getHorizontalAxisElement().measureLabelSize().getWidth() > space3) {
				if (space3 < actualSize) {
					getHorizontalAxisElement().setSizeLimit(new LayoutPoint(sizeLimit.getX() / 2f, size.getHeight()));
				} else {
					getHorizontalAxisElement().setSizeLimit(new LayoutPoint(space3, size.getHeight()));
				}
			}
		}

		// The secondary horizontal axis follows the same rules as the primary one.
		if (getSecondaryHorizontalAxisElement() != null) {
			float actualSize = getSecondaryHorizontalAxisElement().getAxisInfo().getLabelSize().getWidth();
			if (getSecondaryHorizontalAxisElement().getAxisPosition() == 1 && getSecondaryHorizontalAxisElement().measureLabelSize().getWidth() > space2) {
				if (space2 < actualSize) {
					getSecondaryHorizontalAxisElement().setSizeLimit(new LayoutPoint(sizeLimit.getX() / 2f, size.getHeight()));
				} else {
					getSecondaryHorizontalAxisElement().setSizeLimit(new LayoutPoint(space2, size.getHeight()));
				}
			}
			if (getSecondaryHorizontalAxisElement().getAxisPosition() == 2 && getSecondaryHorizontalAxisElement().measureLabelSize().getWidth() > space3) {
				if (space3 < actualSize) {
					getSecondaryHorizontalAxisElement().setSizeLimit(new LayoutPoint(sizeLimit.getX() / 2f, size.getHeight()));
				} else {
					getSecondaryHorizontalAxisElement().setSizeLimit(new LayoutPoint(space3, size.getHeight()));
				}
			}
		}
	}

	@Override
	void layout(LayoutPoint sizeLimit) {
		PointF2 position = new PointF2();
		SizeF size = new SizeF();

		PointF2[] positions = new PointF2[1];

		positions[0] = position;
		SizeF[] sizes = { size };
		getLayoutManager().computeLayoutBounds(getChart().getPlotArea(), positions, sizes);
		positions[0].copyTo(position);
		sizes[0].copyTo(size);
		// Horizontal axes start with half the available width and the plot height; vertical axes
		// start with the plot width and half the available height.
		if (getHorizontalAxisElement() != null) {
			getHorizontalAxisElement().setSizeLimit(new LayoutPoint(sizeLimit.getX() / 2f, size.getHeight()));
		}
		if (getSecondaryHorizontalAxisElement() != null) {
			getSecondaryHorizontalAxisElement().setSizeLimit(new LayoutPoint(sizeLimit.getX() / 2f, size.getHeight()));
		}

		if (getVerticalAxisElement() != null) {
			getVerticalAxisElement().setSizeLimit(new LayoutPoint(size.getWidth(), sizeLimit.getY() / 2f));
		}
		if (getSecondaryVerticalAxisElement() != null) {
			getSecondaryVerticalAxisElement().setSizeLimit(new LayoutPoint(size.getWidth(), sizeLimit.getY() / 2f));
		}

		// Top and bottom reservations are the larger of the summed paddings and the axis size plus
		// margin, using 0 when the axis size is 0; for example, padding 12, axis size 20 and
		// margin 5 give 25.
		float sumPaddings2 = MathUtil.max(getLayoutElements().sumPaddingOf(3),
				getLayoutElements().getAxisSize(3) > 0 ? (getLayoutElements().getAxisSize(3) + getLayoutManager().margin) : 0);
		float sumPaddings3 = MathUtil.max(getLayoutElements().sumPaddingOf(0),
				getLayoutElements().getAxisSize(0) > 0 ? (getLayoutElements().getAxisSize(0) + getLayoutManager().margin) : 0);

		float leftLabelsSize = getLayoutElements().getAxisSize(1);
		float rightLabelsSize = getLayoutElements().getAxisSize(2);
		// The alternate placement is needed when any side does not fit around the plot area
		needsAlternate = leftLabelsSize > position.getX()
				|| rightLabelsSize > getChart().getWidth() - (position.getX() + size.getWidth())
				|| sumPaddings2 > (position.getY())
				|| sumPaddings3 > getChart().getHeight() - (position.getY() + size.getHeight());

		// Only visible axes are checked; tick label position 1 or 0 forces the alternate placement
		// whatever the sizes are.
		if (getHorizontalAxisElement() != null && getHorizontalAxisElement().isVisible()) {
			if (getHorizontalAxisElement().getAxisInfo().getAxis().getTickLabelPosition() == 1
					|| getHorizontalAxisElement().getAxisInfo().getAxis().getTickLabelPosition() == 0) {
				needsAlternate = true;
			}
			// A category axis whose measured labels are wider than the left axis size also forces
			// the alternate placement.
			if (TypeChecker.isInstanceOf(getHorizontalAxisElement(), AxisCategoryElementBase.class)) {
				if (TypeChecker.tryCast(getHorizontalAxisElement(), AxisCategoryElementBase.class)
						.measureLabelsWidth(sizeLimit) > leftLabelsSize) {
					needsAlternate = true;
				}
			}
		}
		if (getSecondaryHorizontalAxisElement() != null && getSecondaryHorizontalAxisElement().isVisible()) {
			if (getSecondaryHorizontalAxisElement().getAxisInfo().getAxis().getTickLabelPosition() == 1
					|| getSecondaryHorizontalAxisElement().getAxisInfo().getAxis().getTickLabelPosition() == 0) {
				needsAlternate = true;
			}
		}

		// Copies are passed so the placement passes cannot change this method's own bounds.
		if (needsAlternate) {
			placeAxisElements(position.copy(), size.copy());
		} else {
			placeLabelsWithinBounds(position.copy(), size.copy(), sizeLimit);
		}
	}

	@Override
	void adjustLayoutBounds(PointF2[] position, SizeF[] sizeLimit) {
		float space = getLayoutManager().margin;
		float leftLabelsSize = getLayoutElements().getAxisSize(1);
		float rightLabelsSize = getLayoutElements().getAxisSize(2);

		leftLabelsSize = leftLabelsSize > 0 ? getLayoutElements().getAxisSize(1) + space : 0;
		rightLabelsSize = rightLabelsSize > 0 ? getLayoutElements().getAxisSize(2) + space : 0;

		// For tick label position 1 or 0, alignment 1 widens the left reservation to the left
		// padding sum and alignment 2 widens the right one to the right padding sum.
		if (getHorizontalAxisElement() != null && getHorizontalAxisElement().isVisible()) {
			if (getHorizontalAxisElement().getAxisInfo().getAxis().getTickLabelPosition() == 1
					|| getHorizontalAxisElement().getAxisInfo().getAxis().getTickLabelPosition() == 0) {
				if (getHorizontalAxisElement().getTickLabelAlignment() == 1) {
					leftLabelsSize = MathUtil.max(leftLabelsSize, getLayoutElements().sumPaddingOf(1));
				}
				if (getHorizontalAxisElement().getTickLabelAlignment() == 2) {
					rightLabelsSize = MathUtil.max(rightLabelsSize, getLayoutElements().sumPaddingOf(2));
				}
			}
		}

		float topLabelsSize = MathUtil.max(getLayoutElements().sumPaddingOf(3),
				getLayoutElements().getAxisSize(3) > 0 ? (getLayoutElements().getAxisSize(3) + space) : 0);
		float bottomLabelsSize = MathUtil.max(getLayoutElements().sumPaddingOf(0),
				getLayoutElements().getAxisSize(0) > 0 ? (getLayoutElements().getAxisSize(0) + space) : 0);

		// Nothing is reserved unless the last layout() call set needsAlternate.
		if (needsAlternate) {
			applyPaddings(position, sizeLimit, leftLabelsSize, rightLabelsSize, topLabelsSize, bottomLabelsSize);

			// If the left padding still exceeds X, the plot start moves to it and the width
			// shrinks by the difference; for example, X 20 and padding 35 move X to 35 and reduce
			// the width by 15.
			float actualLeftSize = getLayoutElements().sumPaddingOf(1);
			if (actualLeftSize > position[0].getX()) {
				sizeLimit[0].setWidth(sizeLimit[0].getWidth() - (actualLeftSize - position[0].getX()));
				position[0].setX(actualLeftSize);
			}
			float actualRightSize = getLayoutElements().sumPaddingOf(2);
			// Any overflow past the chart width is taken from the width; for example, X 35, width
			// 450, right padding 30 and chart width 500 overflow by 15, leaving width 435.
			if (position[0].getX() + sizeLimit[0].getWidth() + actualRightSize > getChart().getWidth()) {
				sizeLimit[0].setWidth(sizeLimit[0].getWidth() - (position[0].getX() + sizeLimit[0].getWidth()
						+ actualRightSize - getChart().getWidth()));
			}
		}
	}
}
