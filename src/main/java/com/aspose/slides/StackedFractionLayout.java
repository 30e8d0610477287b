/*
 * Lays out a stacked fraction (types 1 and 4), with the numerator above the denominator and both
 * centered horizontally. measure turns the metrics and font-scaled adjustments into Margins, gets
 * the shifts and total extent from FractionGeometry, and records where the bar goes. arrange draws
 * the bar only for type 1 and then calls the base arrange. measure must run first, because barY
 * and barPlacement come from it.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.MathUtil;

final class StackedFractionLayout extends FractionLayoutBase {
	private float barY;
	private SizeF barPlacement = new SizeF();

	StackedFractionLayout(MathBlockLayouter elementFactory, MathFraction element, MathLayoutCursor state) {
		super(elementFactory, element, state.copy());
		// Any type other than 1 or 4 throws ArgumentException after the base has already built the
		// children.
		if (element.getFractionType() != 1
				&& element.getFractionType() != 4) {
			throw new ArgumentException();
		}
	}

	@Override
	protected MathBounds measure(SizeF availableSize) {
		MathBounds numBounds = numerator.getBounds().copy();
		MathBounds denBounds = denominator.getBounds().copy();
		Margins margins = new Margins();
		margins.left = metrics.getAxisHeight();
		margins.right = metrics.getRight();
		margins.top = metrics.getTop();
		margins.bottom = metrics.getBottom();
		margins.gap = metrics.getGap();

		// Example: font size 48 gives a scale of 0.5, so right grows by 7, gap by 6.5, and bottom
		// becomes 36.5. bottom is replaced, not added to.
		float scale = barThickness / 96.0F;
		margins.right += scale * 14;
		margins.gap += scale * 13;
		margins.bottom = scale * 73F;

		float barSize = metrics.getBarThickness();
		// Half the bar thickness widens the clearance on both sides of the axis inside
		// FractionGeometry.
		float half = (barSize) / 2.0F;

		FractionOffset offset = FractionGeometry.computeOffsets(
				numBounds.extent.copy(), denBounds.extent.copy(), half, margins.copy()).copy();

		MathBounds result = new MathBounds();
		result.height = MathUtil.max(numBounds.height, denBounds.height);

		// LayoutSegment representing total rectangle
		FractionGeometry.computeRect(numBounds.extent.copy(), denBounds.extent.copy(), half, margins.copy(), offset.copy())
				.copyTo(result.extent);

		// bar draw parameters
		// The bar spans the fraction's width (kept in result.height) and is barSize thick.
		barPlacement.setWidth(result.height);
		barPlacement.setHeight(barSize);
		// The bar's center line sits one axis height below the extent's position.
		barY = result.extent.position - margins.left;

		PointF2 numeratorPos = new PointF2();
		// The narrower argument is centered: width 20 against 12 gives an x of 4.
		numeratorPos.setX((result.height - numBounds.height) / 2.0F);
		numeratorPos.setY(result.extent.position - numBounds.extent.position - offset.x);

		PointF2 denominatorPos = new PointF2();
		denominatorPos.setX((result.height - denBounds.height) / 2.0F);
		// The denominator is pushed down by offset.y while the numerator is lifted by offset.x.
		denominatorPos.setY(result.extent.position - denBounds.extent.position + offset.y);

		denominator.setPositionXY(denominatorPos.getX(), denominatorPos.getY());
		numerator.setPositionXY(numeratorPos.getX(), numeratorPos.getY());

		return result;
	}

	@Override
	public void arrange(LayoutState state) {
		// only fraction type 1 draws the bar line
		if (getFraction().getFractionType() == 1) {
			float y = this.barY;
			float barSize = metrics.getBarThickness();
			// The rectangle is centered on barY, so half its thickness lies on each side of the
			// line.
			state.first.drawRect(state.second, 0.0F, y - barSize / 2.0F, barPlacement.getWidth(), barSize);
		}

		super.arrange(state.copy());
	}
}
