/*
 * Checks the blend function against standard raster-operation codes, and the order in which a
 * context renderer calls its strategy and its own methods, including when drawing throws. Also
 * checks that a renderer hands each node to its layers, how text splits into lowercase and other
 * runs for small caps, and how poly records and text runs draw onto a 16 × 16 bitmap. Records are
 * drawn through a RenderContext that holds the target, pen and brush, built by the penAndBrush
 * helper.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing.TextFont;
import com.aspose.slides.internal.drawing.TextFormat;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.PenRecord;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.items.PolyPolygonItem;
import com.aspose.slides.internal.items.PolyPolylineItem;
import com.aspose.slides.internal.pipeline.Renderer;
import com.aspose.slides.internal.rasterops.ImageBrushRenderer;
import com.aspose.slides.internal.rasterops.ItemRenderer;
import com.aspose.slides.internal.rasterops.RectRenderer;
import com.aspose.slides.internal.records.ColorEntry;
import com.aspose.slides.internal.records.ShapeRecord;
import com.aspose.slides.internal.records.SolidRecord;
import com.aspose.slides.internal.render.TextSegmentIterator;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.LayerRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.rendering.BlendOps;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Rules of the raster operations, the record rendering pipeline and small-caps text runs. */
public class RenderPipelineTest {

    /**
     * Named Windows raster-operation codes, passed to BlendOps.blend as its fourth argument.
     */
    private static final long SRCCOPY = 0x00CC0020L;
    private static final long SRCPAINT = 0x00EE0086L;
    private static final long SRCAND = 0x008800C6L;
    private static final long SRCINVERT = 0x00660046L;
    private static final long NOTSRCCOPY = 0x00330008L;
    private static final long PATINVERT = 0x005A0049L;
    private static final long BLACKNESS = 0x00000042L;
    private static final long WHITENESS = 0x00FF0062L;

    @Test
    public void rasterOperationsCombineSourceDestinationAndPattern() {
        // Every operand has alpha FF, so the results also show that the alpha byte goes through
        // the operation.
        long s = 0xFF00FF00L;
        long d = 0xFF0000FFL;
        long p = 0xFFFF0000L;
        assertEquals(s, BlendOps.blend(s, d, p, SRCCOPY));
        // OR: 0xFF00FF00 | 0xFF0000FF = 0xFF00FFFF.
        assertEquals(0xFF00FFFFL, BlendOps.blend(s, d, p, SRCPAINT));
        assertEquals(0xFF000000L, BlendOps.blend(s, d, p, SRCAND));
        // XOR works on all 32 bits, so the alpha bytes cancel: FF ^ FF = 00, giving 0x0000FFFF.
        assertEquals(0x0000FFFFL, BlendOps.blend(s, d, p, SRCINVERT));
        // Negating the source over 32 bits turns 0xFF00FF00 into 0x00FF00FF.
        assertEquals(0x00FF00FFL, BlendOps.blend(s, d, p, NOTSRCCOPY));
        // Pattern XOR destination: 0xFFFF0000 ^ 0xFF0000FF = 0x00FF00FF, which equals the previous
        // result only for these inputs.
        assertEquals(0x00FF00FFL, BlendOps.blend(s, d, p, PATINVERT));
        assertEquals(0L, BlendOps.blend(s, d, p, BLACKNESS));
        assertEquals(0xFFFFFFFFL, BlendOps.blend(s, d, p, WHITENESS));
    }

    /** A strategy that logs the three steps a context renderer hands it. */
    private static final class LoggingStrategy extends RenderStrategy<String, List<String>> {
        @Override
        public void renderDirect(String node, List<String> log) {
            log.add("before " + node);
        }

        @Override
        public void renderDelegated(String node, ContextRenderer<String, List<String>> renderer, List<String> log) {
            // The node is drawn only when canRender agrees; for the empty string it refuses, so no
            // "draw" entry is logged.
            if (renderer.canRender(node, log)) {
                renderer.renderNode(node, log);
            }
        }

        @Override
        public void renderFallback(String node, List<String> log) {
            log.add("after " + node);
        }
    }

    @Test
    public void contextRendererRunsPrepareDrawAndRestoreInOrderEvenWhenDrawingFails() {
        ContextRenderer<String, List<String>> renderer = new ContextRenderer<String, List<String>>(new LoggingStrategy()) {
            @Override
            public boolean canRender(String node, List<String> log) {
                return !node.isEmpty();
            }

            @Override
            public void renderNode(String node, List<String> log) {
                if (node.equals("bad")) {
                    throw new IllegalStateException(node);
                }
                log.add("draw " + node);
            }
        };
        List<String> log = new ArrayList<String>();
        renderer.render("a", log);
        renderer.render("", log);
        try {
            renderer.render("bad", log);
        } catch (IllegalStateException expected) {
            log.add("failed");
        }
        // For "bad" the log has "after bad" before "failed", so the fallback step runs before the
        // exception leaves render.
        assertEquals("[before a, draw a, after a, before , after , before bad, after bad, failed]", log.toString());
    }

    @Test
    public void rendererHandsEachNodeToEveryAttachedLayerOnce() {
        final List<String> log = new ArrayList<String>();
        Renderer<String, Integer> renderer = new Renderer<String, Integer>();
        LayerRenderer<String, Integer> first = new LayerRenderer<String, Integer>(renderer) {
            @Override
            public void attach(String node, Integer depth) {
                log.add("first " + node + depth);
            }
        };
        // This layer is never passed to attach, yet the expected log shows it receiving both
        // nodes.
        new LayerRenderer<String, Integer>(renderer) {
            @Override
            public void attach(String node, Integer depth) {
                log.add("second " + node + depth);
            }
        };
        renderer.attach(first);
        // Rendering through the first layer also reaches the second, in creation order, and
        // attaching first explicitly does not make it get any node twice.
        first.render("x", Integer.valueOf(1));
        renderer.render("y", Integer.valueOf(2));
        assertEquals("[first x1, second x1, first y2, second y2]", log.toString());
    }

    @Test
    public void smallCapsTextSplitsIntoLowercaseAndOtherRuns() {
        // Runs are maximal stretches of lowercase or of anything else; spaces and digits count as
        // other, which gives the runs " W" and " 42".
        TextSegmentIterator iterator = new TextSegmentIterator("Hello World 42x");
        StringBuilder runs = new StringBuilder();
        // hasNext must also move to the next run, since nothing else advances the iterator before
        // current() is read.
        while (iterator.hasNext()) {
            runs.append(iterator.current().isLowerCase() ? "l:" : "o:").append(iterator.current().getText()).append('|');
        }
        assertEquals("o:H|l:ello|o: W|l:orld|o: 42|l:x|", runs.toString());
        // An empty string yields no runs.
        assertEquals(false, new TextSegmentIterator("").hasNext());
    }

    /** A surface with a red pen 4 wide and a blue solid brush selected. */
    private static RenderContext penAndBrush(Bitmap2 surface) {
        RenderContext context = new RenderContext();
        context.setTarget(ImageWrapper.fromImage(surface));
        // The pen is 4 units wide, so centred on an edge it covers 2 units on each side, for
        // example x 1 to 5 for the edge at x 3.
        context.setPen(new PenRecord(ArgbColor.fromArgb(0xFFFF0000), 4f));
        context.setBrush(new ShapeRecord(0, new SolidRecord(new ColorEntry(0xFF0000FF))));
        return context;
    }

    /** A square from (3, 3) to (13, 13), closed by its last point. */
    private static final PointF2[] SQUARE = {new PointF2(3, 3), new PointF2(13, 3), new PointF2(13, 13), new PointF2(3, 13), new PointF2(3, 3)};

    @Test
    public void polyPolygonRecordDrawsTheOutlineOverTheFill() {
        Bitmap2 surface = new Bitmap2(16, 16);
        // Pixel (4, 8) lies within the pen's inner half at the left edge, and pixel (8, 8) is well
        // inside the square.
        new ImageBrushRenderer(null).renderNode(new PolyPolygonItem(8, new int[] {5}, SQUARE), penAndBrush(surface));
        // The inner half of the outline (x 3 to 5) keeps the pen's colour; inside it is the brush.
        assertEquals(0xFFFF0000, surface.getPixel(4, 8).toArgb());
        assertEquals(0xFF0000FF, surface.getPixel(8, 8).toArgb());
    }

    @Test
    public void polyPolylineRecordDrawsTheOutlineOverTheFill() {
        Bitmap2 surface = new Bitmap2(16, 16);
        // A polyline record drawn through this renderer is filled as well, so it gives the same
        // pixels as the polygon.
        new RectRenderer(null).renderNode(new PolyPolylineItem(7, new int[] {5}, SQUARE), penAndBrush(surface));
        assertEquals(0xFFFF0000, surface.getPixel(4, 8).toArgb());
        assertEquals(0xFF0000FF, surface.getPixel(8, 8).toArgb());
    }

    /** Draws text runs as a metafile text record does. */
    private static final class TextRuns extends ItemRenderer {
        TextRuns() {
            super(null);
        }

        void draw(String text, RectangleF bounds, RenderContext context, boolean flipY) {
            renderRunWithSpacing(text, new TextFont("Arial", 12f, 0), new SolidBrush(0xFF000000), bounds, new TextFormat(), (byte) 0, 0L, context, flipY);
        }
    }

    @Test
    public void flippedClearTypeTextOutsideTheSurfacePutsTheMatrixBack() {
        Bitmap2 surface = new Bitmap2(16, 16);
        ImageWrapper target = ImageWrapper.fromImage(surface);
        // Mode 5 (ClearType) keeps the pixels under the text; a run placed beyond the surface
        // has none, so nothing is drawn.
        target.setTextRenderingHint(5);
        RenderContext context = new RenderContext();
        context.setTarget(target);
        context.setImage(surface);
        // The run's bounds start at (100, 100), outside the 16 × 16 surface, and flipY is true.
        new TextRuns().draw("A", new RectangleF(100, 100, 0, 0), context, true);
        float[] m = target.getMatrix().getElements();
        // m[3] is the vertical scale of the target's matrix; a value of 1 shows the flip applied
        // for the run was undone, even though nothing was drawn.
        assertEquals(1f, m[3], 0f);
    }
}
