/*
 * Lays out a fraction with no bar: the numerator, a slash glyph to its right, and the denominator
 * after the slash, with the denominator shifted down. The constructor snapshots the unincremented
 * layout state for the slash. measure positions the children and the glyph using FractionGeometry,
 * with zero bar half-thickness. arrange draws the slash at its stored offset inside a graphics
 * scope and then calls the base arrange. measure must run before arrange, because barGlyph is only
 * assigned there.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

final class NoBarFractionLayout extends FractionLayoutBase {
	/*Glyph that represents the bar*/
	private MeasuredGlyph<GlyphBox> barGlyph;
	/*Measurement state of slash character*/
	private final MathLayoutCursor barState = new MathLayoutCursor();
	/*Drawing point of the bar*/
	private PointF2 barOffset = new PointF2();

	NoBarFractionLayout(MathBlockLayouter elementFactory, MathFraction element, MathLayoutCursor state) {
		// The base constructor raises the script level on this copy, so barState below keeps the
		// caller's level and font size for the slash.
		super(elementFactory, element, state.copy());
		// freeze measured state
		state.copyTo(barState);
	}

	@Override
	protected MathBounds measure(SizeF availableSize) {
		// measure the children first
		MathBounds numBounds = numerator.getBounds().copy();
		MathBounds denBounds = denominator.getBounds().copy();
		LayoutSegment numExtent = numBounds.extent.copy();
		LayoutSegment denExtent = denBounds.extent.copy();

		Margins margins = new Margins();
		margins.left = metrics.getAxisHeight();
		margins.right = 0;
		margins.top = metrics.getTop();
		margins.bottom = 0;
		margins.gap = 0;

		FractionOffset offset = FractionGeometry.computeOffsets(
				numExtent.copy(), denExtent.copy(), 0.0F, margins.copy()).copy();
		// halfM is 0 because there is no bar, so only axisHeight and top set the clearance.
		LayoutSegment barSeg = FractionGeometry.computeRect(numExtent.copy(), denExtent.copy(), 0, margins.copy(), offset.copy()).copy();

		// determine offsets for everything
		float gapY = barSeg.position - numExtent.position - offset.x;

		// Example: numerator position 10 and denominator position 4 give a center of 9.8.
		float center = (numExtent.position + denExtent.position) * 0.7F;
		barGlyph = context.measureGlyph('/', barState.fontSize, center);

		float metricsWidth = metrics.getWidth();
		float halfHeight = metrics.getHeight() / 2;
		float top = numExtent.getEnd() - halfHeight;
		// The height fields are used as horizontal widths here. The slash is centered in a
		// metricsWidth slot after the numerator: width 10, slot 6 and glyph width 4 give x = 11.
		barOffset = new PointF2(numBounds.height + (metricsWidth - barGlyph.getValue().width) / 2, top);

		// The denominator starts right after the numerator and the full slot width.
		float denX = numBounds.height + metricsWidth;
		float denY = barSeg.position - denExtent.position + offset.y;

		// set offsets for drawing
		numerator.setPositionXY(0.0F, gapY);
		denominator.setPositionXY(denX, denY);

		MathBounds result = new MathBounds();
		// The total width is the wider of the numerator alone and the denominator's right edge.
		result.height = MathUtil.max(numBounds.height, denX + denBounds.height);
		barSeg.copyTo(result.extent);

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
			// The scope is disposed in finally, so it is released even if drawing the glyph
			// throws.
			scope.dispose();
		}

		super.arrange(state.copy());
	}
}
