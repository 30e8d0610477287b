/*
 * Lays out a horizontal rule above or below a math base: the constructor copies the parent's
 * cursor and creates the base's child layout, measure places the rule rectangle against the base's
 * bounds, and arrange hands that rectangle on before arranging the children.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;

final class MathBarLayout extends MathLayoutNode {
    private final MathLayoutCursor metrics = new MathLayoutCursor();
    private RectangleF bounds2 = new RectangleF();

    public MathBarLayout(MathBar element, MathBlockLayouter parent, MathLayoutCursor parentState) {
        super(element, parent);
        parentState.copyTo(metrics);
        context.createLayout(element.getBase(), this, parentState.copy());
    }

    public final MathBar getBar() {
        return (MathBar) element;
    }

    @Override
    protected MathBounds measure(SizeF maxSize) {
        MathLayoutNode base = readOnlyChildren.get_Item(0);
        MathBounds bounds = base.getBounds().copy();

        // Sizes are given in 96ths of the font size. At font size 192 the bar is 14 thick with a 32 gap.
        float scale = metrics.fontSize / 96f;
        float rulex = scale * 7;
        float hscale = scale * 16;

        // Position 2 puts the rule below the base after the gap, and the extent grows to the
        // rule's bottom; at font size 96 the gap is 16 and the rule 7.
        if (getBar().getPosition() == 2) {
            float y = bounds.extent.getEnd() + hscale;
            bounds2 = new RectangleF(0, y, bounds.height, rulex);
            MathBounds result = bounds.copy();
            result.extent.size = (y + rulex) - result.extent.position;
            return result;
        }

        // Otherwise the rule sits at the top and the base moves down by rule plus gap.
        bounds2 = new RectangleF(0, 0, bounds.height, rulex);
        float delta = rulex + hscale;
        base.setPositionXY(0, delta);
        MathBounds original = bounds.copy();
        original.extent.position += delta;
        return original;
    }

    @Override
    public void arrange(LayoutState parentState) {
        parentState.first.arrangeWith(parentState.second, bounds2.normalize());
        super.arrange(parentState.copy());
    }
}
