/*
 * Builds the decoration Segments that RenderingVisitor draws for text portions, text runs, text
 * labels, labeled points and formatted text. Each build method starts a new Segment and adds
 * TextShape and TextLine items to it in turn. Three of them finish with drawBase, which sets the
 * Segment's origin to a rectangle around the bounds. Fills, outlines and the larger circle appear
 * only when the options' highlight switch is on; text, markers, arrow heads and the inner circle
 * do not depend on it. Rectangles are passed as deepClone results because drawBase inflates the
 * rectangle it receives.
 */
package com.aspose.slides.internal.fontobfuscation;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.geometry.FormattedText;
import com.aspose.slides.internal.geometry.LabeledPoint;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.TextLabel;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.geometry.TextPortion;
import com.aspose.slides.internal.geometry.TextRun;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.StringUtil;

public class ShapeDrawingBuilder
{
    /**
     * Colours shared by all instances. Primary fills runs, labels, text boxes and the outer
     * circle, while secondary fills text portions only. Outline strokes outlines and circle edges.
     * Foreground, held in fillBrush, draws text, arrow heads, markers and the inner circle.
     */
    private static final Color primaryBrush = Color.PRIMARY;
    private static final Color secondaryBrush = Color.SECONDARY;
    private static final Color outlineBrush = Color.OUTLINE;

    private static final Color fillBrush = Color.FOREGROUND;

    /**
     * Read only for its highlight switch, which gates fills, outlines and the outer circle.
     */
    private FontMetrics options;

    public ShapeDrawingBuilder(FontMetrics options)
    {
        this.options = options;
    }

    /**
     * Returns a shape with one closed rectangle path and no pen or brush; each caller sets the pen
     * or brush it needs.
     */
    private TextShape createPathDrawing(RectangleF bounds)
    {
        TextShape rect = new TextShape();
        SegmentPath path = new SegmentPath();
        path.addRectangle(bounds.deepClone());
        path.setClosed(true);
        rect.addPath(path);
        return rect;
    }

    /**
     * Draws a circle of radius r centred at (x, y): the path is built around (0, 0) and the paint
     * matrix translates it there. The four curves run from (0, r) to (r, 0) to (0, -r) to (-r, 0)
     * and back, each ending where the next starts. With r = 3.5 the handle length is about 1.93.
     */
    private static void drawCircle(float x, float y, float r, Segment m, Brush fill)
    {
        TextShape item = new TextShape(new Pen(outlineBrush, 0.7f));
        item.setPaint(new AffineMatrix(1, 0, 0, 1, x, y));

        SegmentPath path = new SegmentPath();
        path.setClosed(true);
        item.addPath(path);

        // 0.55228 approximates a quarter circle with a cubic Bezier curve
        float edge = 0 + r;
        float handle = 0.55228f * r;
        float handle0 = 0 + handle;
        float negEdge = 0 - r;
        float negHandle = 0 - handle;

        path.addSegment(new CurveNode(
                new PointF2(0, edge), new PointF2(handle0, r),
                new PointF2(edge, handle0), new PointF2(edge, 0)
        ));

        path.addSegment(new CurveNode(
                new PointF2(edge, 0), new PointF2(edge, negHandle),
                new PointF2(handle0, negEdge), new PointF2(0, negEdge)
        ));

        path.addSegment(new CurveNode(
               new PointF2(0, negEdge), new PointF2(negHandle, negEdge),
               new PointF2(negEdge, negHandle), new PointF2(negEdge, 0)
       ));

        path.addSegment(new CurveNode(
               new PointF2(negEdge, 0), new PointF2(negEdge, handle0),
               new PointF2(negHandle, edge), new PointF2(0, edge)
       ));

        item.setBrush(fill);
        m.add(item);
    }

    /**
     * The triangle (0,0), (4,0), (2,4) spans 4 by 4 units. Shifting it by -2 on both axes centres
     * that box on point, so point (50, 20) places it from (48, 18) to (52, 22).
     */
    private void drawArrowHead(Segment m, PointF2 point)
    {
        TextShape item = new TextShape(new Pen(fillBrush));
        item.setBrush(new SolidBrush(fillBrush));

        SegmentPath path = new SegmentPath();
        path.addPolyline(new PointF2[]
        {
                new PointF2(0, 0),
                new PointF2(4, 0),
                new PointF2(2, 4),
        });
        path.setClosed(true);
        item.addPath(path);

        item.setPaint(new AffineMatrix(1, 0, 0, 1,
                point.getX() - 2, point.getY() - 2));

        m.add(item);
    }

    private void drawOutline(Segment m, RectangleF bounds)
    {
        if (!options.getHighlight().isEnabled())
            return;

        TextShape rect = createPathDrawing(bounds.deepClone());
        rect.setPen(new Pen(outlineBrush));
        m.add(rect);
    }

    private void drawFill(Segment m, RectangleF bounds, Color brush)
    {
        if (!options.getHighlight().isEnabled())
            return;

        TextShape rect = createPathDrawing(bounds.deepClone());
        rect.setBrush(new SolidBrush(brush));
        m.add(rect);
    }

    /**
     * An open three-point polyline with a pen but no brush, so it is only stroked. Its local
     * origin is placed at point, and the stroke spans 3 to 9 across and 1 to 8 down from there.
     */
    private void drawMarker(Segment m, PointF2 point)
    {
        TextShape marker = new TextShape(new Pen(fillBrush));

        SegmentPath path = new SegmentPath();
        path.addPolyline(new PointF2[]
                {
                        new PointF2(3, 5),
                        new PointF2(4, 8),
                        new PointF2(9, 1),
                });

        marker.addPath(path);
        marker.setPaint(new AffineMatrix(1, 0, 0, 1, point.getX(), point.getY()));
        m.add(marker);
    }

    /**
     * Inflates the given rectangle itself, which is why callers hand in a clone. The origin shape
     * made from it has no pen or brush set here.
     */
    private void drawBase(Segment m, RectangleF bounds)
    {
        bounds.inflate(1f, 1f);
        m.setOrigin(createPathDrawing(bounds.deepClone()));
    }

    public final Segment buildShapeDrawing(TextPortion portion)
    {
        Segment m = new Segment();
        RectangleF bounds = portion.getBounds().deepClone();

        drawFill(m, bounds.deepClone(), secondaryBrush);
        // A null or empty text gets only fill, outline and base.
        if (!StringUtil.isNullOrEmpty(portion.getText()))
        {
            TextLine text = new TextLine(portion.getFont(), fillBrush, fillBrush, new PointF2(0, 0), portion.getText(), bounds.getSize().copy(), 0);
            SizeF size = portion.getFont().measureString(portion.getText()).copy();
            PointF2 center = new PointF2(size.getWidth() / 2, size.getHeight() / 2);
            PointF2 origin = new PointF2(portion.getFormat().getWidth() / 2, portion.getFormat().getHeight() / 2);
            // Centres the measured text in the portion's format size. With a measured size of 40
            // by 10 and a format of 100 by 30, the centre is (20, 5), the origin (50, 15) and the
            // translation (30, 20).
            text.setParagraph(new AffineMatrix(1, 0, 0, 1, origin.getX() - center.getX(), origin.getY() + center.getY()));

            m.add(text);
        }

        drawOutline(m, bounds.deepClone());
        drawBase(m, bounds.deepClone());
        return m;
    }

    public final Segment buildLineDrawing(TextRun run)
    {
        Segment m = new Segment();
        // A fixed 10 by 10 box at the run's start location, not the run bounds, is filled and
        // outlined.
        RectangleF bounds = new RectangleF(run.getStart().getLocation(), new SizeF(10, 10));

        drawFill(m, bounds.deepClone(), primaryBrush);
        drawOutline(m, bounds.deepClone());

        // The marker goes at the top-left of the run bounds and is added only when isVisible2 is
        // true.
        if (run.isVisible2())
        {
            bounds = run.getBounds().deepClone();
            drawMarker(m, new PointF2(bounds.getX(), bounds.getY()));
        }

        return m;
    }

    public final Segment buildTextDrawing(TextLabel label)
    {
        Segment m = new Segment();
        RectangleF inflatedBounds = label.toFinalNode().deepClone();
        // inflate(0, 2) grows the bounds only vertically.
        inflatedBounds.inflate(0, 2);

        drawFill(m, inflatedBounds.deepClone(), primaryBrush);

        // getLineCount is used as an index into getLines, so values below 0 or at or past the list
        // size add no text. With 2 lines, a count of 2 is skipped.
        if (label.getLineCount() > -1 && label.getLineCount() < label.getLines().size())
        {
            TextLine text = new TextLine(label.getFont(), fillBrush, fillBrush, new PointF2(0, 0), (String) label.getLines().get_Item(label.getLineCount()), inflatedBounds.getSize().copy(), 0);
            // Text starts 1 unit in from the left. Its y is the top, plus half the label's text
            // height, plus half of ascent plus descent.
            text.setParagraph(new AffineMatrix(1, 0, 0, 1, inflatedBounds.getLocation().getX() + 1, inflatedBounds.getLocation().getY() + label.getTextSize().getHeight() / 2 + (label.getFont().getAscent() + label.getFont().getDescent()) / 2));

            m.add(text);
        }

        drawOutline(m, inflatedBounds.deepClone());
        // The arrow head is centred 8 units left of the right edge, at the vertical middle.
        drawArrowHead(m, new PointF2(inflatedBounds.getRight() - 8, inflatedBounds.getY() + inflatedBounds.getHeight() / 2));
        drawBase(m, inflatedBounds.deepClone());

        return m;
    }

    public final Segment buildArrowDrawing(LabeledPoint labeledPoint)
    {
        Segment m = new Segment();

        // Both circles are centred 5 units right of and below the point. No drawBase call is made
        // here, so this builder sets no origin on the segment.
        if (options.getHighlight().isEnabled())
        {
            drawCircle(labeledPoint.getPoint().getX() + 5, labeledPoint.getPoint().getY() + 5, 3.5f, m, new SolidBrush(primaryBrush));
        }

        // The 1.5-radius foreground dot is added whenever the point is checked, even with
        // highlighting off.
        if (labeledPoint.isChecked())
        {
            drawCircle(labeledPoint.getPoint().getX() + 5, labeledPoint.getPoint().getY() + 5, 1.5f, m, new SolidBrush(fillBrush));
        }

        return m;
    }

    public final Segment buildTextBoxDrawing(FormattedText text)
    {
        Segment m = new Segment();
        RectangleF inflatedBounds = text.toFinalNode().deepClone();
        inflatedBounds.inflate(0, 2);

        drawFill(m, inflatedBounds.deepClone(), primaryBrush);

        if (!StringUtil.isNullOrEmpty(text.getDisplayText()))
        {
            if (text.isWrapped())
            {
                // Wrapped text is split on CR, LF and U+2029, and each piece is drawn as its own
                // line.
                String[] lines = StringUtil.split(text.getDisplayText(), '\r', '\n', '\u2029');

                int lineNumber = 0;
                float itemHeight = text.getFont().getAscent() + text.getFont().getDescent();
                float itemDelta = text.getSpacing() > 0 ? text.getSpacing() : itemHeight + 1;

                for (String line : lines)
                {
                    TextLine item = new TextLine(text.getFont(), fillBrush, fillBrush, new PointF2(0, 0), line, inflatedBounds.getSize().copy(), 0);

                    // lineNumber is pre-incremented, so the first line already sits one pitch
                    // down, less the descent.
                    item.setParagraph(new AffineMatrix(1, 0, 0, 1, inflatedBounds.getLocation().getX() + 1, inflatedBounds.getLocation().getY() + (++lineNumber) * itemDelta - text.getFont().getDescent()));
                    m.add(item);
                }
            }
            else
            {
                float textHeight = text.getFont().getAscent() + text.getFont().getDescent();

                TextLine item = new TextLine(text.getFont(), fillBrush, fillBrush, new PointF2(0, 0), text.getDisplayText(), inflatedBounds.getSize().copy(), 0);
                // Unwrapped text is placed at the top, plus half the position's Y, plus half of
                // ascent plus descent; it starts 1 unit in from the left.
                item.setParagraph(new AffineMatrix(1, 0, 0, 1, inflatedBounds.getLocation().getX() + 1, inflatedBounds.getLocation().getY() + text.getPosition().getY() / 2 + textHeight / 2));
                m.add(item);
            }
        }

        drawOutline(m, inflatedBounds.deepClone());
        drawBase(m, inflatedBounds.deepClone());

        return m;
    }
}
