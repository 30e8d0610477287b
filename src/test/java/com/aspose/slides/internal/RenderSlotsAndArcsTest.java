/*
 * Checks how LineGeometry builds arc, clip, glyph and rectangle paths and measures their bounds.
 * It also checks how the chain, slot-array and brush renderers turn node entries into slots or
 * pixels under a RenderState. The renderer tests share STRATEGY, whose delegated path calls
 * straight back into the renderer it is handed, so renderNode runs that renderer's own logic.
 * Recorder stands in for the drawing target in direct mode. State set before a call (pending pen,
 * pending point, direct flag, canvas) decides which output path a renderer takes, and each test
 * reads the result back from the state, the target or a bitmap.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.nodes.ArrayNode;
import com.aspose.slides.internal.nodes.ChainNode;
import com.aspose.slides.internal.nodes.PathNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.rasterops.BrushRenderer;
import com.aspose.slides.internal.rendererbases.ArraySlotBase;
import com.aspose.slides.internal.rendererbases.ChainSlotBase;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.state.RenderTarget;

import org.junit.Test;

/** Path building and slot chaining of the node renderers. */
public class RenderSlotsAndArcsTest {
    /**
     * Absolute tolerance for the float coordinate checks in this class.
     */
    private static final float EPS = 1e-3f;

    /** A strategy that renders every node directly with the renderer given. */
    private static final RenderStrategy<RenderNode, RenderState> STRATEGY = new RenderStrategy<RenderNode, RenderState>() {
        @Override
        public void renderDirect(RenderNode node, RenderState state) {
        }

        @Override
        public void renderDelegated(RenderNode node, ContextRenderer<RenderNode, RenderState> renderer, RenderState state) {
            renderer.renderNode(node, state);
        }

        @Override
        public void renderFallback(RenderNode node, RenderState state) {
        }
    };

    /** Keeps the slots of the last slot-array call. */
    private static final class Recorder implements RenderTarget {
        /**
         * Last array passed to drawSlotArray, null until that method runs; every other draw call
         * is ignored.
         */
        Slot[] slots;

        public void drawArc(LineGeometry geometry, boolean closed) {
        }

        public void drawPath(LineGeometry geometry, boolean closed) {
        }

        public void drawSlotArray(Slot[] value) {
            slots = value;
        }

        public void drawSlots(Slot[] value) {
        }

        public void drawConst(RectangleConverter rect) {
        }

        public void drawElement(PointF2 from, Slot to) {
        }
    }

    /**
     * Compares both coordinates of p with (x, y) within EPS, so rounding in the path maths does
     * not fail a test.
     */
    private static void assertPoint(float x, float y, PointF2 p) {
        assertEquals(x, p.getX(), EPS);
        assertEquals(y, p.getY(), EPS);
    }

    @Test
    public void arcRunsClockwiseAndStaysOpen() {
        LineGeometry g = new LineGeometry();
        g.addLine(0, 0, 5, 5);
        // setArc replaces what was there: a quarter of the circle in (0,0)-(100,100) from 0 degrees.
        g.setArc(new RectangleF(0, 0, 100, 100), 0, 90);
        g.finish();
        // The bounding box gives centre (50, 50) and radius 50, so 0 degrees is (100, 50) and 90
        // degrees, turning clockwise with y pointing down, is (50, 100).
        PointF2[] pts = g.getPathPoints();
        byte[] types = g.getPathTypes();
        assertEquals(4, pts.length);
        assertPoint(100, 50, pts[0]);
        assertPoint(50, 100, pts[3]);
        // The last point carries no CLOSE bit, so the arc is left as an open figure.
        assertEquals(0, types[3] & LineGeometry.CLOSE);
    }

    @Test
    public void clipPointsCloseTheFigureAndGlyphPointsDoNot() {
        PointF[] pts = {new PointF(0, 0), new PointF(10, 0), new PointF(10, 10)};
        LineGeometry clip = new LineGeometry();
        // addClipPoints marks its last point with CLOSE, which ends the figure.
        clip.addClipPoints(pts);
        byte[] clipTypes = clip.getPathTypes();
        assertEquals(LineGeometry.CLOSE, clipTypes[2] & LineGeometry.CLOSE);

        LineGeometry glyphs = new LineGeometry();
        // Each call appends its three points without closing them.
        glyphs.addGlyphPoints(pts);
        glyphs.addGlyphPoints(pts);
        byte[] glyphTypes = glyphs.getPathTypes();
        // Two runs of three points give six types.
        assertEquals(6, glyphTypes.length);
        assertEquals(0, glyphTypes[2] & LineGeometry.CLOSE);
        // The second run starts a figure of its own instead of joining the first.
        assertEquals(LineGeometry.START, glyphTypes[3] & LineGeometry.TYPE_MASK);
    }

    @Test
    public void boundsFollowTheMatrixAndGrowByHalfThePen() {
        LineGeometry g = new LineGeometry();
        g.addRectangle(new RectangleF(0, 0, 10, 20));
        // The matrix moves rectangle (0, 0, 10, 20) by 5 in x to (5, 0, 10, 20). Half of the
        // 4-wide pen, 2, is added on every side, giving (3, -2, 14, 24).
        RectangleF r = g.getBounds(new com.aspose.slides.internal.drawing2d.Matrix(1f, 0f, 0f, 1f, 5f, 0f),
                new com.aspose.slides.internal.graphics.Pen(0xFF000000, 4f));
        assertEquals(3, r.getX(), EPS);
        assertEquals(-2, r.getY(), EPS);
        assertEquals(14, r.getWidth(), EPS);
        assertEquals(24, r.getHeight(), EPS);
        // The path itself is not moved.
        assertEquals(0, g.getBounds().getX(), EPS);
    }

    @Test
    public void chainIsOutlinedWithThePendingPenFromThePositionAndMovesItToTheLastEntry() {
        final Slot[][] seen = new Slot[1][];
        // applyToChain only records its argument, so the test sees exactly the slot array that the
        // chain would be outlined with.
        ChainSlotBase chain = new ChainSlotBase(STRATEGY) {
            @Override
            protected void applyToChain(Slot[] slots, RenderState state) {
                seen[0] = slots;
            }
        };
        // Neither an image nor a target is given.
        RenderState state = new RenderState(null, null);
        ChainNode node = new ChainNode();
        node.addEntry(new Slot(new PointF2(10, 10)));
        node.addEntry(new Slot(new PointF2(20, 30)));

        // Without a pending pen nothing is drawn, but the chain's end becomes the current position.
        chain.renderNode(node, state);
        assertNull(seen[0]);
        assertPoint(20, 30, state.getAltStartSlot().getPoint());

        state.setPending(new com.aspose.slides.internal.drawing.NativePen(new com.aspose.slides.internal.drawing.SolidFill(0xFF000000)));
        // The pending point (1, 2) becomes the first slot of the outline, ahead of the two
        // entries, which gives three slots.
        state.pushPending(new PointF2(1, 2));
        chain.renderNode(node, state);
        assertNotNull(seen[0]);
        assertEquals(3, seen[0].length);
        assertPoint(1, 2, seen[0][0].getPoint());
        assertPoint(10, 10, seen[0][1].getPoint());
        assertPoint(20, 30, seen[0][2].getPoint());
        // After drawing, the current position again moves to the last entry, (20, 30).
        assertPoint(20, 30, state.getAltStartSlot().getPoint());
    }

    @Test
    public void directSlotArrayGetsTheEntryPositions() {
        // applyToSlots throws, so the test fails if direct mode takes the non-direct path.
        ArraySlotBase array = new ArraySlotBase(STRATEGY) {
            @Override
            protected void applyToSlots(Slot[] slots, RenderState state) {
                throw new AssertionError("direct mode draws on the target");
            }
        };
        Recorder target = new Recorder();
        RenderState state = new RenderState(null, target);
        // In direct mode the entries' slots go to the target's drawSlotArray, which Recorder
        // keeps.
        state.setDirect(true);
        ArrayNode node = new ArrayNode();
        node.addEntry(new Slot(new PointF2(3, 4)));
        node.addEntry(new Slot(new PointF2(5, 6)));
        array.renderNode(node, state);
        assertEquals(2, target.slots.length);
        assertPoint(3, 4, target.slots[0].getPoint());
        assertPoint(5, 6, target.slots[1].getPoint());
    }

    @Test
    public void arcWithCanvasAndPendingPenIsOutlinedOverTheFill() {
        // A 24 by 24 bitmap is wrapped as the state's image, so the renderer draws pixels that the
        // asserts read back.
        com.aspose.slides.internal.graphics.Bitmap2 surface = new com.aspose.slides.internal.graphics.Bitmap2(24, 24);
        RenderState state = new RenderState(com.aspose.slides.internal.graphics.ImageWrapper.fromImage(surface), null);
        // The blue canvas fills the arc's area and the red pending pen outlines it.
        state.setCanvas(new com.aspose.slides.internal.graphics.ColorCanvas(0xFF0000FF));
        com.aspose.slides.internal.drawing.NativePen pen = new com.aspose.slides.internal.drawing.NativePen(new com.aspose.slides.internal.drawing.SolidFill(0xFFFF0000));
        pen.setWidth(4f);
        state.setPending(pen);
        // Half a turn of the circle in (2,2)-(22,22), from the right end (0 degrees) down to the left.
        new BrushRenderer(STRATEGY).renderNode(new PathNode(new PointF2(22, 12), new PointF2(2, 12), new RectangleF(2, 2, 20, 20)), state);
        // Just inside the lowest point of the arc (12, 22) lies the inner half of the outline.
        assertEquals(0xFFFF0000, surface.getPixel(12, 20).toArgb());
        // The circle has centre (12, 12) and radius 10. A 4-wide pen covers radius 8 to 12, so
        // (12, 14), 2 from the centre, lies inside the inner edge and shows only the blue fill.
        assertEquals(0xFF0000FF, surface.getPixel(12, 14).toArgb());
    }
}
