package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.Nullable;

final class MathFunctionLayout extends MathLayoutNode {
	public final MathLayoutCursor state = new MathLayoutCursor();

	/**
	 * The state is handed to metrics before the children are laid out, each at the position
	 * metrics reports.
	 */
	public MathFunctionLayout(MathFunction source, MathBlockLayouter layouter, MathLayoutCursor metrics) {
		super(source, layouter);
		metrics.copyTo(this.state);

		for (IMathElement el : source.getChildren()) {
			layouter.createLayout(el, this, metrics.copy());
		}
	}

	@Override
	protected MathBounds measure(SizeF availableSize) {
		MathBounds bounds = MathBlockLayout.layoutElements(readOnlyChildren, state.copy()).copy();

		// An extra gap proportional to the font size: a font size of 96 gives 15.
		float height = state.fontSize * 15.0f / 96.0f;

		// shift the function argument down by the extra height
		MathLayoutNode argument = readOnlyChildren.get_Item(1);
		// Needs at least two children; the one at index 1 is the one moved down.
		PointF2 argumentPosition = argument.getPosition2().getValue().copy();
		argumentPosition.setY(argumentPosition.getY() + height);
		argument.setPosition(new Nullable<PointF2>(argumentPosition.copy()));
		// The bounds grow by the same amount, so the moved argument stays inside them.
		bounds.height += height;

		return bounds;
	}
}
