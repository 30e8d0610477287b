/*
 * Lays out a skewed fraction (fraction type 3) as numerator, slash glyph and denominator side by
 * side. measure sizes the slash around the midpoint of the two children's positions, merges the
 * child extents with the slash extent, and aligns all three to that merged position. arrange draws
 * the slash inside a graphics scope and then calls the base arrange. measure must run before
 * arrange, because barGlyph is only assigned there.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.IDisposable;

final class SkewedFractionLayout extends FractionLayoutBase {
	/*Measured slash glyph*/
	private MeasuredGlyph<GlyphBox> barGlyph;
	/*Measurement state of slash character*/
	private final MathLayoutCursor barState = new MathLayoutCursor();
	/*base draw point of the slash*/
	private PointF2 barOffset = new PointF2();

	SkewedFractionLayout(MathBlockLayouter elementFactory, MathFraction element, MathLayoutCursor state) {
		super(elementFactory, element, state.copy());
		// The check runs after the base constructor, so the child layouts have already been
		// created when a wrong type throws.
		if (element.getFractionType() != 3) {
			throw new ArgumentException();
		}
		// freeze measurement state of slash character
		state.copyTo(barState);
	}

	@Override
	protected MathBounds measure(SizeF availableSize) {
		// measure the children first
		MathBounds numBounds = numerator.getBounds().copy();
		MathBounds denBounds = denominator.getBounds().copy();
		LayoutSegment numExtent = numBounds.extent.copy();
		LayoutSegment denExtent = denBounds.extent.copy();

		// measure the slash glyph
		float center = (numExtent.position + denExtent.position) / 2.0F;
		barGlyph = context.measureGlyph('/', barState.fontSize, center);

		float half = (barGlyph.getValue().height) / 2.0F + metrics.getAxisHeight();
		// Example: glyph height 10 and axis height 2 give half 7, so the slash extent is (7, 3),
		// shifted up by the axis height.
		LayoutSegment barSegment = new LayoutSegment(half, barGlyph.getValue().height - half);

		// initial aggregation
		LayoutSegment mid = LayoutSegment.merge(numExtent.copy(), denExtent.copy()).copy();
		// mid is now the union of the numerator, denominator and slash extents; every element is
		// offset from its position.
		LayoutSegment.merge(mid.copy(), barSegment.copy()).copyTo(mid);

		// The denominator's x is the numerator width plus the slash width, so the three pieces sit
		// side by side with no gap.
		PointF2 numPoint = new PointF2(numBounds.height + barGlyph.getValue().width, mid.position - denExtent.position);
		float offsetY = mid.position - numExtent.position;
		barOffset = new PointF2(numBounds.height, (mid.position - barSegment.position));

		// set offsets for elements to draw
		numerator.setPositionXY(0.0F, offsetY);
		denominator.setPositionXY(numPoint.getX(), numPoint.getY());

		// define new reference bounds for this
		MathBounds result = new MathBounds();
		// The total width is the denominator's right edge, which assumes the denominator ends
		// farthest to the right.
		result.height = numPoint.getX() + denBounds.height;
		mid.copyTo(result.extent);

		// measurements done
		return result;
	}

	@Override
	public void arrange(LayoutState state) {
		// draw bar slash
		ImageWrapper graphics = state.first;
		IDisposable scope = new MathLayoutScope(graphics);
		try {
			graphics.translate(barOffset.getX(), barOffset.getY());
			barGlyph.draw(graphics, state.second);
		} finally {
			scope.dispose();
		}

		super.arrange(state.copy());
	}
}
