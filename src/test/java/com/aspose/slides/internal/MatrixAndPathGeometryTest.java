/*
 * Checks geometric rules of several drawing types against hand-computed values. It covers Matrix2D
 * built from a rectangle and three target corners, axis-aligned bounds of transformed rectangles,
 * GraphicsPath bounds per figure, WriteBuffer byte order and positioning, triangular Blend
 * factors, pen transforms during stroking, and ElementRenderer's point mapping. A Matrix takes
 * (m11, m12, m21, m22, dx, dy) and maps (x, y) to (x·m11 + y·m21 + dx, x·m12 + y·m22 + dy), which
 * every Matrix expectation here follows. assertRect compares each field within EPS.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.aspose.slides.internal.drawing.GraphicsPath;
import com.aspose.slides.internal.drawing.Matrix2D;
import com.aspose.slides.internal.drawing.PathOptions;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.StrokeBuilder;
import com.aspose.slides.internal.drawing2d.Blend;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.renderers.ElementRenderer;
import com.aspose.slides.internal.textoutput.WordValue;
import com.aspose.slides.internal.textoutput.WriteBuffer;
import org.junit.Test;

/** Rules of the drawing, geometry and text output packages. */
public class MatrixAndPathGeometryTest {
    private static final float EPS = 1e-4f;

    private static void assertRect(float x, float y, float w, float h, RectangleF r) {
        assertEquals(x, r.getX(), EPS);
        assertEquals(y, r.getY(), EPS);
        assertEquals(w, r.getWidth(), EPS);
        assertEquals(h, r.getHeight(), EPS);
    }

    @Test
    public void matrixMapsRectangleOntoParallelogram() {
        RectangleF rect = new RectangleF(10, 20, 100, 50);
        PointF2[] target = {new PointF2(5, 5), new PointF2(205, 45), new PointF2(-15, 105)};
        // The rectangle's top-left, top-right and bottom-left corners go to the three target
        // points, in that order.
        Matrix2D m = new Matrix2D(rect, target);
        PointF2[] corners = {new PointF2(10, 20), new PointF2(110, 20), new PointF2(10, 70), new PointF2(110, 70)};
        m.transformPoints(corners);
        assertEquals(5, corners[0].getX(), EPS);
        assertEquals(5, corners[0].getY(), EPS);
        assertEquals(205, corners[1].getX(), EPS);
        assertEquals(45, corners[1].getY(), EPS);
        assertEquals(-15, corners[2].getX(), EPS);
        assertEquals(105, corners[2].getY(), EPS);
        // the fourth corner completes the parallelogram
        assertEquals(185, corners[3].getX(), EPS);
        assertEquals(145, corners[3].getY(), EPS);
        // a copy keeps the mapping
        PointF2 p = m.copy().transformPoint(new PointF2(60, 45));
        assertEquals(95, p.getX(), EPS);
        assertEquals(75, p.getY(), EPS);
    }

    @Test
    public void transformedRectangleIsBoundsOfItsCorners() {
        // a quarter turn: (x, y) -> (-y, x)
        Matrix rotate = new Matrix(0f, 1f, -1f, 0f, 0f, 0f);
        // The corners of (0, 0, 10, 20) map to x from −20 to 0 and y from 0 to 10, giving the box
        // (−20, 0, 20, 10).
        assertRect(-20, 0, 20, 10, rotate.transformRect(new RectangleF(0, 0, 10, 20)));
        Matrix scaleMove = new Matrix(2f, 0f, 0f, -1f, 5f, 5f);
        // x′ = 2x + 5 takes 1..11 to 7..27. y′ = −y + 5 takes 0..10 to 5..−5, so the box starts at
        // the smaller value, −5.
        assertRect(7, -5, 20, 10, scaleMove.mapRectangle(new RectangleF(1, 0, 10, 10)));
    }

    @Test
    public void pathGivesOneRectanglePerFigureAfterTransform() {
        GraphicsPath path = new GraphicsPath();
        path.addLine(0, 0, 10, 5);
        path.addLine(10, 5, 4, 8);
        // startFigure splits the path, so the next line begins a second figure with its own
        // rectangle instead of extending the first.
        path.startFigure();
        path.addLine(20, 30, 25, 40);
        Matrix move = new Matrix(1f, 0f, 0f, 1f, 1f, 2f);
        RectangleF[] rects = path.toRectangles(new PathOptions(move));
        assertEquals(2, rects.length);
        // The first figure, (0, 0), (10, 5), (4, 8), spans 10 by 8 and is moved by (1, 2). The
        // second, (20, 30) to (25, 40), spans 5 by 10 from (21, 32).
        assertRect(1, 2, 10, 8, rects[0]);
        assertRect(21, 32, 5, 10, rects[1]);
        // the path itself is left untransformed
        assertEquals(0f, path.getPathPoints()[0].getX(), EPS);
    }

    @Test
    public void writeBufferWritesWordsLowByteFirstFromOpenPosition() {
        WriteBuffer buffer = new WriteBuffer();
        try {
            buffer.writeByte(1);
            fail("writing a closed buffer must fail");
        } catch (RuntimeException expected) {
            // not open yet
        }
        Object owner = new Object();
        buffer.open(0, owner);
        // 70000 is 0x11170. Only its low 16 bits, 0x1170, are written: low byte 0x70 first, then
        // 0x11.
        buffer.writeWord(new WordValue(70000));
        buffer.writeByte(0x7F);
        assertArrayEquals(new byte[] {0x70, 0x11, 0x7F}, buffer.toArray());
        // reopening inside the data overwrites from there and keeps the rest
        buffer.open(1, owner);
        buffer.writeByte(0x22);
        assertArrayEquals(new byte[] {0x70, 0x22, 0x7F}, buffer.toArray());
        try {
            // Position 5 lies past the 3-byte end, so open refuses it.
            buffer.open(5, owner);
            fail("opening past the end must fail");
        } catch (RuntimeException expected) {
            // out of range
        }
    }

    @Test
    public void triangularBlendRisesToFocusAndFallsBack() {
        Blend b = Blend.triangular(0.5f, 0.8f);
        assertEquals(0f, b.factorAt(0f), EPS);
        // With focus 0.5 and scale 0.8, the factor rises linearly from 0 to 0.8 at the focus and
        // falls back to 0 at 1. At 0.25 it is 0.8 × 0.25 / 0.5 = 0.4.
        assertEquals(0.4f, b.factorAt(0.25f), EPS);
        assertEquals(0.8f, b.factorAt(0.5f), EPS);
        assertEquals(0f, b.factorAt(1f), EPS);
        Blend edge = Blend.triangular(0f, 1f);
        // With the focus at 0 there is no rising part: the factor starts at the peak of 1 and has
        // fallen to 0.5 halfway.
        assertEquals(1f, edge.factorAt(0f), EPS);
        assertEquals(0.5f, edge.factorAt(0.5f), EPS);
        try {
            Blend.triangular(1.5f, 1f);
            fail("a focus outside 0..1 must be refused");
        } catch (RuntimeException expected) {
            // out of range
        }
    }

    @Test
    public void penTransformScalesTheStrokedBand() {
        LineGeometry line = new LineGeometry();
        line.addLine(0, 0, 10, 0);
        // applyStroke changes the path it is called on, so each variant starts from its own deep
        // copy of the same line.
        LineGeometry plain = line.deepClone();
        plain.applyStroke(new StrokeBuilder(0xFF000000, 2f));
        // A width of 2 centred on y = 0 gives a band from −1 to 1, and the band does not extend
        // past x 0 or x 10.
        assertRect(0, -1, 10, 2, plain.getBounds());

        StrokeBuilder pen = new StrokeBuilder(0xFF000000, 2f);
        // Scaling the pen by 2 doubles its width to 4, so the band runs from −2 to 2 while the
        // line's length stays 10.
        pen.applyMatrix(new Matrix(2f, 0f, 0f, 2f, 0f, 0f));
        LineGeometry wide = line.deepClone();
        wide.applyStroke(pen);
        assertRect(0, -2, 10, 4, wide.getBounds());
    }

    @Test
    public void elementRendererMapsPointsAsTheMatrixDoes() {
        // a quarter turn, (x, y) -> (-y, x), then 5 to the right
        Matrix rotate = new Matrix(0f, 1f, -1f, 0f, 5f, 0f);
        // getElements supplies the six values in constructor order. (2, 0) maps to (−0 + 5, 2) =
        // (5, 2).
        float[] p = ElementRenderer.transformCoords(2, 0, rotate.getElements());
        assertEquals(5, p[0], EPS);
        assertEquals(2, p[1], EPS);
        PointF2 q = ElementRenderer.transformPoint(new PointF2(0, 3), rotate);
        // (0, 3) maps to (−3 + 5, 0) = (2, 0), the same result the matrix gives.
        assertEquals(2, q.getX(), EPS);
        assertEquals(0, q.getY(), EPS);
    }
}
