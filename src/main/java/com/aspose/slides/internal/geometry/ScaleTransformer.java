/*
 * Walks a node tree as a NodeVisitor and multiplies positions, sizes, bounds, pen thickness and
 * font sizes by one factor. applyScale stores the factor before starting the visit; until then the
 * factor is 0. Each visit method rescales the fields of one node kind, and text lines, segments
 * and color blends pass their child node or gradient back to visit. A dictionary records fonts, so
 * each Font object is scaled at most once for the life of the transformer.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.ColorBlend;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.Paint;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.internal.drawing.Font;

public class ScaleTransformer extends NodeVisitor {
    private float scale;
    private boolean scaleWidths;
    /**
     * This dictionary is never cleared, so a font seen in one applyScale call is skipped in every
     * later call on the same instance.
     */
    private Dictionary<Font, Font> visited = new Dictionary<Font, Font>();

    private float getScale() {
        return scale;
    }

    /**
     * Scales the glyph key's bounds and keeps its font face and name.
     */
    private GlyphKey scaleFinalTransform(GlyphKey value) {
        return new GlyphKey(scaleFinal(value.getBounds().copy()).copy(), value.getFontFace(), value.getFontName());
    }

    private PointF2 scalePoint(PointF2 position) {
        return new PointF2(position.getX() * getScale(), position.getY() * getScale());
    }

    private SizeF scaleSize(SizeF size) {
        return new SizeF(size.getWidth() * getScale(), size.getHeight() * getScale());
    }

    private void setScale(float value) {
        scale = value;
    }

    /**
     * Scales the matrix in place by the factor and then by its reciprocal, using two calls whose
     * third argument is interpreted by AffineMatrix. A factor of 2 gives calls with 2 and then
     * 0.5, and a factor of 0 makes the reciprocal infinite.
     */
    private void scaleMatrix(AffineMatrix matrix) {
        matrix.scale(getScale(), getScale(), 1);
        matrix.scale((float) (1.0 / getScale()), (float) (1.0 / getScale()), 0);
    }

    private void scaleLength(Pen pen) {
        pen.setThickness(pen.getThickness() * getScale());
    }

    /**
     * Only Paint brushes change, and their matrix is always scaled. Type 3 is cast to
     * GradientBrush and its transform rectangle is scaled; type 4 is cast to ColorBlend, its start
     * point is scaled and its gradient is visited.
     */
    private void scaleNode(Brush node) {
        Paint paint = TypeUtils.tryCast(node, Paint.class);
        if (paint == null) {
            return;
        }

        scaleMatrix(paint.getMatrix());

        switch (node.getType()) {
            case 3:
                GradientBrush gradientBrush = (GradientBrush) node;
                gradientBrush.applyTransform(scaleFinal(gradientBrush.getTransform().copy()).copy());
                break;
            case 4:
                ColorBlend colorBlend = (ColorBlend) node;
                colorBlend.copyStartPointTo(scalePoint(colorBlend.getStartPoint().toPointF()).copy());
                visit(colorBlend.getGradient());
                break;
        }
    }

    /**
     * The font is recorded even when scaleWidths is false, so turning scaleWidths on later does
     * not scale it.
     */
    private void scaleOnce(Font font) {
        if (visited.containsKey(font)) {
            return;
        }
        visited.addItem(font, font);
        if (scaleWidths) {
            font.setSize(font.getSize() * getScale());
        }
    }

    /**
     * Scales the position as well as the size: (1, 2, 3, 4) with factor 2 becomes (2, 4, 6, 8).
     */
    public final RectangleF scaleFinal(RectangleF r) {
        return new RectangleF(r.getX() * getScale(), r.getY() * getScale(), r.getWidth() * getScale(),
                r.getHeight() * getScale());
    }

    /**
     * The child node is visited first; the font metrics are then scaled as a point and the string
     * format as a size.
     */
    @Override
    public void visitTextLine(TextLine line) {
        if (line.getNode() != null) {
            visit(line.getNode());
        }
        if (line.getMatrix() != null) {
            scaleMatrix(line.getMatrix());
        }
        if (line.getFont() != null) {
            scaleOnce(line.getFont());
        }
        line.applyMetrics(scalePoint(line.getFontMetrics().copy()).copy());
        line.applyStringFormat(scaleSize(line.getStringFormat().copy()).copy());
    }

    @Override
    public void visitSegment(Segment glyph) {
        if (glyph.getMatrix() != null) {
            scaleMatrix(glyph.getMatrix());
        }
        if (glyph.getBounds() != null) {
            glyph.setBounds(scaleFinalTransform(glyph.getBounds()));
        }
        if (glyph.getNode() != null) {
            visit(glyph.getNode());
        }
    }

    /**
     * The run's font size is scaled whether or not scaleWidths is set, unlike line fonts.
     */
    @Override
    public void visitTextRun(TextRun run) {
        run.setLocation(scalePoint(run.getLocation().copy()).copy());
        run.setFontSize(run.getFontSize() * getScale());
    }

    @Override
    public void visitPathGeometry(PathGeometry bounds) {
        if (bounds.getBounds() != null) {
            bounds.setBounds(scaleFinalTransform(bounds.getBounds()));
        }
        bounds.copyOriginTo(scalePoint(bounds.getOrigin().copy()).copy());
        bounds.copySizeTo(scaleSize(bounds.getSize().copy()).copy());
    }

    @Override
    public void visitTextLabel(TextLabel label) {
        label.setLocation(scalePoint(label.getLocation().copy()).copy());
    }

    /**
     * Leaves a segment path's own values unchanged, and visitGroupNode below does the same for
     * groups.
     */
    @Override
    public void visitSegmentPath(SegmentPath shape) {
    }

    @Override
    public void visitPointPath(PointPath points) {
        for (int i = 0; i < points.getPoints().size(); i++) {
            points.getPoints().set_Item(i, scalePoint(points.getPoints().get_Item(i).copy()).copy());
        }
    }

    /**
     * Builds a curve from the four scaled points and copies it into the node's curve through
     * setCurve.
     */
    @Override
    public void visitCurveNode(CurveNode shape) {
        BezierCurve curve = new BezierCurve();
        curve.setControlPoint1(scalePoint(shape.getCurve().getControlPoint1().copy()).copy());
        curve.setControlPoint2(scalePoint(shape.getCurve().getControlPoint2().copy()).copy());
        curve.setEndPoint(scalePoint(shape.getCurve().getEndPoint().copy()).copy());
        curve.setStartPoint(scalePoint(shape.getCurve().getStartPoint().copy()).copy());
        shape.setCurve(curve.copy());
    }

    public final void applyScale(Node2 node, double value) {
        setScale((float) value);
        visit(node);
    }

    @Override
    public void visitLabelNode(LabelNode node) {
        node.setAnchor(scalePoint(node.getAnchor().copy()).copy());
    }

    @Override
    public void visitFormattedText(FormattedText text) {
        text.setLocation(scalePoint(text.getLocation().copy()).copy());
        text.copyPositionTo(scaleSize(text.getPosition().copy()).copy());
    }

    @Override
    public void visitNamedNode(NamedNode owner) {
        owner.setOwner(scalePoint(owner.getOwner().copy()).copy());
    }

    @Override
    public void visitGroupNode(GroupNode node) {
    }

    public final void setScaleWidths(boolean value) {
        scaleWidths = value;
    }

    /**
     * Accepts every tagged value.
     */
    @Override
    public boolean shouldVisit(TaggedValue value) {
        return true;
    }

    /**
     * Scales the matrix, the pen thickness, the brush through scaleNode and the paint matrix, each
     * only when it is present.
     */
    @Override
    public void visitTextShape(TextShape shape) {
        if (shape.getMatrix() != null) {
            scaleMatrix(shape.getMatrix());
        }
        if (shape.getPen() != null) {
            scaleLength(shape.getPen());
        }
        if (shape.getBrush() != null) {
            scaleNode(shape.getBrush());
        }
        if (shape.getPaint() != null) {
            scaleMatrix(shape.getPaint());
        }
    }

}
