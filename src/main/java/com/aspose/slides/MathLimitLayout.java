/*
 * Lays out a limit expression: a base, with a limit placed below it at one script level deeper and
 * in a smaller font. The constructor creates the base layout first and the limit layout second, so
 * measure reads them as children 0 and 1. measure centres both children on the larger of their
 * height values. It then puts the limit one leading gap below the end of the base's extent.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.RoundingMath;

final class MathLimitLayout extends MathLayoutNode {
	public MathLimitLayout(MathLimit limit, MathBlockLayouter layouter, MathLayoutCursor metrics) {
		super(limit, layouter);

		// Field initializers run before this constructor body, so the metrics field already exists
		// to copy into.
		metrics.copyTo(this.metrics);

		float scaleFactor = MathScriptLayout.getScaleFactor(metrics.scriptLevel,
				metrics.scriptLevel + 1, layouter.getFractionMetrics(metrics.fontSize));
		MathLayoutCursor lowerLimitMetrics = metrics.copy();
		lowerLimitMetrics.scriptLevel++;
		lowerLimitMetrics.fontSize = scaleFactor * metrics.fontSize;

		layouter.createLayout(limit.getBase(), this, metrics.copy());
		layouter.createLayout(limit.getLimit(), this, lowerLimitMetrics.copy());
	}

	public final MathLayoutCursor metrics = new MathLayoutCursor();

	@Override
	protected MathBounds measure(SizeF avail) {
		MathLayoutNode upper = readOnlyChildren.get_Item(0);
		MathLayoutNode lower = readOnlyChildren.get_Item(1);

		MathBounds mainBounds = upper.getBounds().copy();
		LayoutSegment mainHeight = mainBounds.extent.copy();
		MathBounds limitBounds = lower.getBounds().copy();

		// The gap grows with the font size: a font size of 16 gives 16 * 9 / 96 = 1.5.
		float leading = metrics.fontSize * 9.0f / 96.0f;

		float maxHeight = RoundingMath.maxOf(mainBounds.height, lower.getBounds().height);
		upper.setPositionXY(((maxHeight - mainBounds.height) / 2), 0);

		float lowerPosition = mainHeight.getEnd() + leading;
		lower.setPositionXY(((maxHeight - limitBounds.height) / 2), lowerPosition);

		MathBounds bounds = new MathBounds();
		// The extent starts where the base's extent starts and ends at whichever end lies lower,
		// the limit's or the base's.
		bounds.extent = new LayoutSegment(mainHeight.position,
				RoundingMath.maxOf(lowerPosition + limitBounds.extent.getEnd(),
						mainHeight.getEnd()) - mainHeight.position);
		bounds.height = maxHeight;
		return bounds;
	}
}
