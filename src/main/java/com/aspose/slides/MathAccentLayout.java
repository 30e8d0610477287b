/*
 * Lays out a math accent over its base. The constructor keeps a cursor copy and asks the context
 * to create the base's layout with this node as parent. measure sizes the accent glyph, shifts the
 * base down by the glyph height and stores a horizontal offset. arrange draws the glyph at that
 * offset and then arranges the children.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

final class MathAccentLayout extends MathLayoutNode
{
	private float offset;
	private MeasuredGlyph<GlyphBox> layoutBox;
	private final MathLayoutCursor cursor = new MathLayoutCursor();

	public MathAccentLayout(MathAccent accent, MathBlockLayouter context, MathLayoutCursor slot)
	{
		super(accent, context);
		// Keeps its own cursor, whose font size is used when measuring the accent glyph.
		slot.copyTo(this.cursor);
		this.context.createLayout(accent.getBase(), this, slot.copy());
	}

	public final MathAccent getAccent()
	{
		return (MathAccent)this.element;
	}

	@Override
	protected MathBounds measure(SizeF availableSize)
	{
		// Relies on at least one child being present at index 0.
		MathLayoutNode baseChild = this.readOnlyChildren.get_Item(0);
        MathBounds baseSize = baseChild.getBounds().copy();
		this.layoutBox = this.context.measureGlyph(this.getAccent().getCharacter(), this.cursor.fontSize, 0);
        GlyphBox boxSize = this.layoutBox.getValue();

        // For example, base height 30 and glyph width 10 give boxStartY 30 and an offset of (30 -
        // 10) / 2 = 10.
        float boxStartY = MathUtil.max(baseSize.height,  boxSize.width);

        // center the narrower of accent and base
        this.offset = (boxStartY - boxSize.width) / 2.0f;
		float extra = boxSize.height;
        float baseStartY = extra;
        // The base is placed below the glyph, lowered by the glyph's height.
        baseChild.setPositionXY(0, baseStartY);

		MathBounds bounds = baseSize.copy();
		bounds.extent.position += extra;
		// The bounds keep the base size, extend the position by the glyph height and take
		// boxStartY as the height.
		bounds.height = boxStartY;

        return bounds;
	}

	@Override
	public void arrange(LayoutState state)
	{
		ImageWrapper context = state.first;

		// The translation and drawing run inside a scope that is disposed in finally, even if
		// drawing throws.
		IDisposable scope = new MathLayoutScope(context);
		try
		{
			context.translate(this.offset, 0);
			this.layoutBox.draw(context, state.second);
		}
		finally
		{
			scope.dispose();
		}

		// Children are arranged after the glyph is drawn, using a copy of the state.
		super.arrange(state.copy());
	}
}
