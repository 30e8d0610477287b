/*
 * Lays out the elements of one math block in a single row. The constructor keeps a copy of the
 * cursor metrics and asks the shared layouter to create a layout for each element, giving each its
 * own metrics copy. measure later runs layoutElements over this node's children, placing them left
 * to right, aligned on their merged extent, with optional spacing around text boxes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

final class MathBlockLayout extends MathLayoutNode
{
	public final MathLayoutCursor state = new MathLayoutCursor();

    MathBlockLayout(MathBlockLayouter context, MathBlock element, MathLayoutCursor metrics)
    {
		super(element, context);
		metrics.copyTo(this.state);
        Iterator<IMathElement> iterator = element.iterator();
        try {
            while (iterator.hasNext()) {
                final IMathElement e = iterator.next();
                context.createLayout(e, this, metrics.copy());
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.canCast(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

	public static MathBounds layoutElements(IGenericList<MathLayoutNode> children, MathLayoutCursor metrics)
	{
		// Zero children give empty bounds, and a single child's bounds are returned unchanged,
		// without setting that child's position or adding any spacing.
		if (children.size() == 0)
			return new MathBounds();
		else if (children.size() == 1)
			return children.get_Item(0).getBounds();

        // Despite its name, height is the running horizontal offset: it is passed as x to
        // setPositionXY and grows by each child's bounds.height.
        float height = 0;
        LayoutSegment segment = new LayoutSegment();

        // The first pass merges every child's extent into one segment, which becomes the result's
        // extent and the common line all children align to.
        for (int i = 0; i < children.size(); i++) {
            MathLayoutNode child = children.get_Item(i);
            LayoutSegment.merge(segment.copy(), child.getBounds().extent.copy())
                    .copyTo(segment);
        }

        MathBounds result = new MathBounds();
        segment.copyTo(result.extent);

        for (int i = 0; i < children.size(); i++) {
            MathLayoutNode child = children.get_Item(i);
            boolean shouldApplySpacings = !metrics.suppressSpacing && com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(child, MathTextBox.class);
            MathBounds bounds = child.getBounds().copy();

            if (shouldApplySpacings) {
                float[] heightBox = {height};
                boolean hasLeadingSpacing = applyLeadingSpace((MathTextBox) child, heightBox);
				height = heightBox[0];
                // extra gap when the spaced text directly follows a script element
                if (hasLeadingSpacing && i > 0 &&
                        com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(children.get_Item(i - 1), MathScriptLayout.class)) {
                    // For example, a font size of 24 adds 24 * 7 / 96 = 1.75.
                    height += metrics.fontSize * 7.0F / 96.0F;
                }
            }

            // A y of segment.position minus the child's own extent position lines every child up
            // on the merged segment.
            child.setPositionXY(height, segment.position - bounds.extent.position);
            height += bounds.height;
            // The result ends with the offset reached after the last child; trailing spacing is
            // added only when another child follows, so it never widens the total.
            result.height = height;

            if (shouldApplySpacings && com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(child, MathTextBox.class) && i + 1 < children.size()) {
                float[] heightBox = {height};
                applyTrailingSpace((MathTextBox) child, heightBox);
				height = heightBox[0];
            }
        }

        return result;
	}

	/**
	 * Takes the offset as a one-element array so the spacing can be added in place. Empty content,
	 * or a first character that needs no spacing, leaves the offset unchanged and returns false.
	 */
	private static boolean applyLeadingSpace(MathTextBox textBox, float[] height)
	{
		String content = textBox.content;

		if (content.length() < 1)
			return false;

		if (MathCharParser.needsSpacing(content.charAt(0))) {
			height[0] += FractionMetrics.getSpacing(textBox.fontSize);
            return true;
		}

        return false;
	}

	/**
	 * Works like applyLeadingSpace but tests the last character; layoutElements ignores its return
	 * value.
	 */
	private static boolean applyTrailingSpace(MathTextBox textBox, float[] height)
	{
		String content = textBox.content;

		if (content.length() < 1)
			return false;

        if (MathCharParser.needsSpacing(content.charAt(content.length() - 1))) {
			height[0] += FractionMetrics.getSpacing(textBox.fontSize);
            return true;
        }

        return false;
	}

	@Override
	protected MathBounds measure(SizeF availableSize)
	{
        // Passes a copy of state, so layoutElements cannot change the stored metrics.
        return layoutElements(readOnlyChildren, state.copy());
	}
}
