/*
 * Lays out an n-ary math operator. The constructor creates child layouts for the base and each
 * visible script. measure stretches the operator glyph, positions the children around it and
 * returns the combined bounds. arrange draws the glyph only once measure has set it, translated by
 * the offset measure computed, and then lets the base class arrange the children.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

final class NaryOperatorLayout extends MathLayoutNode
{
	public NaryOperatorLayout(MathNaryOperator element, MathBlockLayouter layouter, MathLayoutCursor cursor)
	{
		super(element, layouter);

		// filling math layout state for children layout calculation
		cursor.copyTo(this.mathState);

		// layout base element
		layouter.createLayout(element.getBase(), this, cursor.copy());

		// updating scaling factor for subscripts and superscripts
		final MathLayoutCursor layout = cursor.copy();

		// Scripts move one script level deeper and get a font size scaled from the parent's size
		// through the fraction metrics, while the base keeps the unchanged cursor.
		layout.scriptLevel++;

		layout.fontSize = MathScriptLayout.getScaleFactor(cursor.scriptLevel, layout.scriptLevel, layouter.getFractionMetrics(cursor.fontSize)) * cursor.fontSize;
		layout.suppressSpacing = true;

		// layout superscript element
		// if not hidden
		if (!element.getHideSuperscript())
		{
			// Children are laid out in the order base, superscript, subscript; a hidden script is
			// left out, so the subscript is child 1 when the superscript is hidden.
			layouter.createLayout(element.getSuperscript(), this, layout.copy());
		}

		// layout subscript element
		// if not hidden
		if (!element.getHideSubscript())
		{
			// Each child receives its own cursor copy, so no child shares a cursor object with
			// another child or with this node.
			layouter.createLayout(element.getSubscript(), this, layout.copy());
		}
	}

	private boolean isIntegral()
	{
		return getNaryOperator().getOperator() == '\u222B';
	}

	public final MathNaryOperator getNaryOperator()
	{
		return (MathNaryOperator)element;
	}

	@Override
	protected MathBounds measure(SizeF availableSize)
	{
		MathLayoutNode baseNode = readOnlyChildren.get_Item(0);
		MathBounds baseBounds = baseNode.getBounds().copy();

		// Offsets are given in units of a size-96 font and then scaled; for font size 24 the scale
		// is 0.25, so the base offsets become 4 and 6.5.
		float scale = mathState.fontSize / 96.f;

		float baseXOffset = 16 * scale, baseYOffset = 26 * scale, // for base offset
				superscriptXOffset = 0; // for script offset

		float naryOperatorWidth;

		if (isIntegral())
		{
			// Target glyph width is 130 units for an integral and 142 for other operators; at
			// scale 0.25 that is 32.5 versus 35.5.
			naryOperatorWidth = 130 * scale;
			if (getNaryOperator().getLimitLocation() != 1 && (TypeChecker.isInstanceOf(getNaryOperator().getBase(), MathematicalText.class)))
			{
				baseXOffset = 0;
			}
		}
		else
			naryOperatorWidth = 142 * scale;

		stretchedGlyph = context.measureGlyph(getNaryOperator().getOperator(), mathState.fontSize, naryOperatorWidth);

		GlyphBox glyGlyph = stretchedGlyph.getValue();

		float superscriptTop = 0;
		if (!getNaryOperator().getHideSuperscript())
			superscriptTop = baseYOffset + readOnlyChildren.get_Item(1).getBounds().copy().extent.getEnd();
		limitOffset.setX(0);

		LayoutSegment limit = new LayoutSegment();
		LayoutSegment.merge(new LayoutSegment(glyGlyph.top + superscriptTop, glyGlyph.bottom - glyGlyph.top).copy(), baseBounds.extent.copy()).copyTo(limit);
		LayoutSegment.merge(limit.copy(), new LayoutSegment(naryOperatorWidth, 0)).copyTo(limit);
		limitOffset.setY(limit.position - glyGlyph.top);

		PointF2 baseResult = new PointF2(baseXOffset + glyGlyph.width, limit.position - baseBounds.extent.position);

		if (!getNaryOperator().getHideSuperscript())
		{
			MathLayoutNode superscriptNode = readOnlyChildren.get_Item(1);
			// Integrals with limit location 1 centre the superscript at three quarters of the
			// glyph width and the subscript at a quarter; all other cases use half. Half of the
			// script's height, which this layout treats as horizontal size (see the total), is
			// then subtracted.
			if (isIntegral() && getNaryOperator().getLimitLocation() == 1)
				superscriptXOffset = glyGlyph.width * 3.f / 4 - superscriptNode.getBounds().height / 2;
			else
				superscriptXOffset = glyGlyph.width / 2 - superscriptNode.getBounds().height / 2;
		}

		PointF2 subscriptResult = new PointF2(0, 0);

		if (!getNaryOperator().getHideSubscript())
		{
			MathLayoutNode subscriptNode = readOnlyChildren.get_Item(getNaryOperator().getHideSuperscript() ? 1 : 2);
			if (isIntegral() && getNaryOperator().getLimitLocation() == 1)
				subscriptResult.setX(glyGlyph.width / 4);
			else
				subscriptResult.setX(glyGlyph.width / 2);

			MathBounds subscriptBounds = subscriptNode.getBounds().copy();
			// The gap below the glyph is at least 12 units and grows as the subscript's extent
			// position drops below 58 units; at scale 0.25 with extent position 4, the gap is
			// max(3, 10.5) = 10.5.
			float subscriptSpaceL = MathUtil.max(12 * scale, 58 * scale - subscriptBounds.extent.position);
			subscriptResult.setX(subscriptResult.getX() - subscriptBounds.height / 2);
			subscriptResult.setY(limitOffset.getY() + glyGlyph.bottom + subscriptSpaceL);

			float naryOperatorBoundingHeight = subscriptResult.getY() + subscriptBounds.extent.getEnd();
			float naryOperatorBoundingDepth = limit.position;
			float ascent = naryOperatorBoundingHeight - naryOperatorBoundingDepth;

			limit.size = MathUtil.max(limit.size, ascent);
			limit.initialSize = MathUtil.max(limit.initialSize, ascent);
		}

		// shift all parts so that none of them starts left of zero
		float horizontalConstraint = MathUtil.min(MathUtil.min(0, superscriptXOffset), subscriptResult.getX());
		// horizontalConstraint is never positive, and subtracting it moves every part right by the
		// same amount. With superscript x at -5 and subscript x at 2 it is -5, so the superscript
		// lands at 0, the subscript at 7, and the base 5 further right.
		float superscriptConstraint = superscriptXOffset - horizontalConstraint;

		subscriptResult.setX(subscriptResult.getX() - horizontalConstraint);
		baseResult.setX(baseResult.getX() - horizontalConstraint);
		limitOffset.setX(limitOffset.getX() - horizontalConstraint);

		if (!getNaryOperator().getHideSuperscript())
			readOnlyChildren.get_Item(1).setPositionXY(superscriptConstraint, 0);
		if (!getNaryOperator().getHideSubscript())
			readOnlyChildren.get_Item(getNaryOperator().getHideSuperscript() ? 1 : 2).setPositionXY(subscriptResult.getX(), subscriptResult.getY());

		baseNode.setPositionXY(baseResult.getX(), baseResult.getY());

		MathBounds total = new MathBounds();
        limit.copyTo(total.extent);
		total.height = baseResult.getX() + baseBounds.height;
		return total;
	}

	@Override
	public void arrange(LayoutState renderState)
	{
		ImageWrapper context = renderState.first;

		if (stretchedGlyph != null)
		{
			// The glyph is drawn translated by limitOffset inside the scope, and the scope is
			// disposed in finally even if drawing throws.
			IDisposable scope = new MathLayoutScope(context);
			try
			{
				context.translate(limitOffset.getX(), limitOffset.getY());
				stretchedGlyph.draw(context, renderState.second);
			}
			finally
			{
				scope.dispose();
			}
		}

		super.arrange(renderState.copy());
	}

	private final MathLayoutCursor mathState = new MathLayoutCursor();

	private PointF2 limitOffset = new PointF2();

	private MeasuredGlyph<GlyphBox> stretchedGlyph;
}
