/*
 * Finds the smallest and largest of every number it reads from a node tree: point coordinates,
 * widths, heights, pen thicknesses, font sizes and rectangle values all go into one shared range.
 * reset clears the range and walks the tree through the inherited visit, whose dispatch calls the
 * hooks overridden here. Each hook hands its numbers to updateRange through applyClass,
 * applyThrowBounds or applyFinalStyle. Text lines, segments and text shapes also visit the node
 * returned by getNext, so nodes reached that way count too. Read getMinimum and getMaximum only
 * after reset; isInitialized tells whether any number was seen.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.ColorBlend;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.Paint;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.drawing.Font;

public class BoundsVisitor extends NodeVisitor {
    /**
     * False until the first number arrives; while false, minimum and maximum stay at 0.
     */
    private boolean initialized;

    private float minimum;

    private float maximum;

    // The first value seeds both the minimum and the maximum.
    private void updateRange(float value) {
        if (!isInitialized()) {
            initialized = true;
            minimum = value;
        } else {
            if (value < getMinimum()) {
                minimum = value;
            }

            // A value above the maximum falls through to the assignment below, and any other value
            // returns here. For 5, 2, 9: 5 sets both bounds to 5, 2 lowers the minimum and
            // returns, and 9 raises the maximum to 9.
            if (value > getMaximum()) {
            } else {
                return;
            }
        }

        maximum = value;
    }

    private static void skipStyle(AffineMatrix matrix) {
    }

    private void applyElseHeight(Pen pen) {
        updateRange(pen.getThickness());
    }

    private void applyFrame(Brush brush) {
        // When the cast gives null, the brush adds nothing to the range.
        Paint paint = TypeChecker.cast(brush, Paint.class);
        if (paint == null) {
            return;
        }

        skipStyle(paint.getMatrix());
        // Type 3 adds the four values of a copy of the gradient brush's transform; type 4 adds the
        // start point and then visits the blend's gradient node, whose numbers join the same
        // range; other types add nothing.
        switch (brush.getType()) {
        case 3: {
            applyFinalStyle(((GradientBrush) brush).getTransform().copy());
            break;
        }
        case 4: {
            ColorBlend gb = (ColorBlend) brush;
            applyClass(gb.getStartPoint().toPointF());
            visit(gb.getGradient());
            break;
        }
        default:
            break;
        }
    }

    private void applyFinalPosition(GlyphKey glyph) {
        applyFinalStyle(glyph.getBounds().getRect());
    }

    private void applyClass(PointF2 pt) {
        updateRange(pt.getX());
        updateRange(pt.getY());
    }

    private void applyThrowBounds(SizeF size) {
        updateRange(size.getHeight());
        updateRange(size.getWidth());
    }

    private static void skipMeasure(Font font) {
    }

    public final float getMaximum() {
        return maximum;
    }

    @Override
    public void visitBreak(TextLine node) {
        // The next node is visited before this line's own numbers, but the order does not change
        // the final minimum and maximum.
        if (node.getNext() != null) {
            visit(node.getNext());
        }

        if (node.getMatrix() != null) {
            skipStyle(node.getMatrix());
        }

        if (node.getFont() != null) {
            skipMeasure(node.getFont());
        }

        // Adds the font metrics point's x and y, then the layout size's height and width.
        applyClass(node.getFontMetrics().copy());
        applyThrowBounds(node.getLayoutSize().copy());
    }

    @Override
    public void visitChar(Segment node) {
        if (node.getMatrix() != null) {
            skipStyle(node.getMatrix());
        }

        if (node.getBounds() != null) {
            applyFinalPosition(node.getBounds());
        }

        if (node.getNext() != null) {
            visit(node.getNext());
        }
    }

    @Override
    public void visitElse(TextRun node) {
        applyClass(node.getPosition().copy());
        updateRange(node.getFontSize());
    }

    @Override
    public void visitFloat(PathGeometry node) {
        if (node.getBounds() != null) {
            applyFinalPosition(node.getBounds());
        }

        applyClass(node.getOrigin().copy());
        applyThrowBounds(node.getSize().copy());
    }

    @Override
    public void visitGoto(TextLabel node) {
        applyClass(node.getOrigin().copy());
    }

    @Override
    public void visitNative(PointPath node) {
        for (int i = 0; i < node.getPoints().size(); i++) {
            applyClass(node.getPoints().get_Item(i).copy());
        }
    }

    @Override
    public void visitNew(CurveNode node) {
        applyClass(node.getCurve().getStart().copy());
        applyClass(node.getCurve().getControl1().copy());
        applyClass(node.getCurve().getControl2().copy());
        applyClass(node.getCurve().getEnd().copy());
    }

    /**
     * Clears the range so values from an earlier walk do not carry over; if the tree yields no
     * number, both bounds stay 0 and isInitialized stays false.
     */
    public final void reset(Node2 item) {
        minimum = 0;
        maximum = 0;
        initialized = false;
        visit(item);
    }

    @Override
    public void visitThrow(LabelNode node) {
        applyClass(node.getAnchor().copy());
    }

    @Override
    public void visitThrows(FormattedText node) {
        applyClass(node.getContainer().copy());
        applyThrowBounds(node.getPosition().copy());
    }

    @Override
    public void visitTry(NamedNode node) {
        applyClass(node.getOwner().copy());
    }

    public final void applyFinalStyle(RectangleF r) {
        updateRange(r.getX());
        updateRange(r.getY());
        updateRange(r.getWidth());
        updateRange(r.getHeight());
    }

    @Override
    public boolean shouldVisit(TaggedValue node) {
        return true;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final float getMinimum() {
        return minimum;
    }

    @Override
    public void beforeDouble(TextShape node) {
        if (node.getMatrix() != null) {
            skipStyle(node.getMatrix());
        }

        // Adds the pen thickness, then the brush's values, then the next node's, all before the
        // dispatcher visits the shape's children.
        if (node.getPen() != null) {
            applyElseHeight(node.getPen());
        }

        if (node.getBrush() != null) {
            applyFrame(node.getBrush());
        }

        if (node.getNext() != null) {
            visit(node.getNext());
        }
    }
}
