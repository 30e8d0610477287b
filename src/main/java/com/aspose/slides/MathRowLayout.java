/*
 * Lays out a math array's arguments side by side in one row. The constructor builds one child
 * layout per argument through the layouter and stores a copy of the metrics for later font size
 * lookups. measure first finds the tallest child, then centers each child vertically in that
 * height while advancing a horizontal offset. It then splits the total width into two parts around
 * the fraction axis height.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.ObjectModel.ReadOnlyCollection;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

import java.util.Iterator;

final class MathRowLayout extends MathLayoutNode {
    /**
     * Private copy of the metrics as passed, read in measure for the font size.
     */
    private final MathLayoutCursor metrics = new MathLayoutCursor();
    private final float scaleFactor;

    public MathRowLayout(MathArray mathArray, MathBlockLayouter layouter, MathLayoutCursor layoutMetrics) {
        super(mathArray, layouter);

        layoutMetrics.copyTo(metrics);
        {
            Iterator<IMathElement> args_iterator = mathArray.getArguments().iterator();
            try {
                while (args_iterator.hasNext()) {
                    IMathElement argument = args_iterator.next();
                    // Each argument gets its own copy of the metrics, so a child's changes do not
                    // leak to its siblings.
                    layouter.createLayout(argument, this, layoutMetrics.copy());
                }
            } finally {
                if (TypeChecker.implementsType(args_iterator, IDisposable.class)) {
                    ((IDisposable) args_iterator).dispose();
                }

            }
        }

        // Spacing step as 68/96 of the font size; a font size of 24 gives 17.
        scaleFactor = 68.0f * layoutMetrics.fontSize / 96.0f;
    }

    /**
     * Splits a size into two parts around half of it plus an offset. A total of 10 with an offset
     * of 2 gives 7 and 3.
     */
    static LayoutSegment splitEvenly(float totalSize, float referenceOffset) {
        float firstSize = (totalSize / 2) + referenceOffset;
        float secondSize = totalSize - firstSize;
        return new LayoutSegment(firstSize, secondSize);
    }

    @Override
    protected MathBounds measure(SizeF maxSize) {
        ReadOnlyCollection<MathLayoutNode> children = readOnlyChildren;
        float height = 0;
        float nextOffset = 0;

        {
            java.util.Iterator<MathLayoutNode> children_iterator = children.iterator();
            try {
                while (children_iterator.hasNext()) {
                    MathLayoutNode node = children_iterator.next();
                    MathBounds nodeBounds = node.getBounds().copy();
                    // First pass: the row height is the tallest child's height, or 0 with no
                    // children.
                    height = MathUtil.max(height, nodeBounds.height);
                }
            } finally {
                if (TypeChecker.implementsType(children_iterator, IDisposable.class)) {
                    ((IDisposable) children_iterator).dispose();
                }

            }

        }

        for (int $i = 0; $i < children.size(); $i++) {
            MathLayoutNode child = children.get_Item($i);
            MathBounds bounds = child.getBounds().copy();
            // Centers the child vertically: a row height of 20 and a child height of 12 give an
            // offset of 4.
            float nodeYOffset = (height - bounds.height) / 2;
            float nodeXOffset = nextOffset;
            child.setPositionXY(nodeYOffset, nodeXOffset);

            // Advances by the child's extent end. Between children it also adds scaleFactor minus
            // the extent size: end 30, size 10 and step 17 advance the offset by 37.
            nextOffset += bounds.extent.getEnd();
            if (($i + 1) < children.size())
                nextOffset += scaleFactor - bounds.extent.size;
        }

        FractionMetrics fractionMetrics = context.getFractionMetrics(metrics.fontSize);
        float referenceOffset = fractionMetrics.getAxisHeight();
        float totalWidth = nextOffset;
        MathBounds bounds = new MathBounds();

        // The extent comes from splitting the total width around the fraction axis height for the
        // stored font size.
        splitEvenly(totalWidth, referenceOffset).copyTo(bounds.extent);
        bounds.height = height;
        return bounds;
    }
}
