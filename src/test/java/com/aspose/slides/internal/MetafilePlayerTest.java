/*
 * Checks metafile playback and two canvas state commands. A hand-built byte image with a header,
 * one rectangle record, an end record and trailing bytes is read by PlayerFrame into a list of
 * players. The same image goes through PlayerWriter into a segment tree whose root carries the
 * mapping from the picture's area onto a target size. RestoreRenderer and TranslateRenderer act on
 * a RenderContext that holds a ColorCanvas and an affine transform. The last test checks how
 * record kind numbers are turned into names.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.commands.RestoreRenderer;
import com.aspose.slides.internal.commands.TranslateRenderer;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.elements.TransformElement;
import com.aspose.slides.internal.encoding.Encodings;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.ColorCanvas;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.iobase.StreamBase;
import com.aspose.slides.internal.kinds.PlayerKind;
import com.aspose.slides.internal.pathwriters.PlayerWriter;
import com.aspose.slides.internal.rendering.PlayerFrame;
import com.aspose.slides.internal.streamadapters.StreamAdapter;
import com.aspose.slides.ms.System.TypeNames;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/** Playing an enhanced metafile into a segment tree and the canvas state commands. */
public class MetafilePlayerTest {

    /** Header (bounds 0,0-99,49), one rectangle record (10,10)-(60,40), end of file, then junk. */
    private static byte[] metafile() {
        // Four little-endian records are laid end to end. Each starts with its type and its size
        // in bytes: the header is 88 bytes, the rectangle 24, the end record 20, and the trailing
        // record 8.
        ByteBuffer b = ByteBuffer.allocate(88 + 24 + 20 + 8).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(1).putInt(88);
        // The header's bounds are inclusive, so 0..99 and 0..49 read as a 100×50 picture.
        b.putInt(0).putInt(0).putInt(99).putInt(49);
        b.putInt(0).putInt(0).putInt(2645).putInt(1322);
        b.putInt(0x464D4520).putInt(0x10000).putInt(132).putInt(3);
        b.putShort((short) 1).putShort((short) 0).putInt(0).putInt(0).putInt(0);
        b.putInt(1024).putInt(768).putInt(270).putInt(203);
        // Type 43 with size 24, followed by the rectangle's left, top, right and bottom.
        b.putInt(43).putInt(24).putInt(10).putInt(10).putInt(60).putInt(40);
        b.putInt(14).putInt(20).putInt(0).putInt(16).putInt(20);
        // A record after the end record; reading must stop before it.
        b.putInt(99).putInt(8);
        return b.array();
    }

    private static StreamBase stream(byte[] data) {
        return StreamAdapter.wrap(new MemoryStream(data));
    }

    @Test
    public void frameReadsRecordsUpToEndOfFile() {
        // There are three players: header, rectangle and end record (type 14). The trailing record
        // would have been a fourth.
        PlayerFrame frame = PlayerFrame.read(stream(metafile()), Encodings.getDefault());
        assertEquals(3, frame.getPlayers().getCount());
        assertEquals(43L, frame.getPlayers().get(1).getRecordType());
        assertEquals(14L, frame.getPlayers().get(2).getRecordType());
        RectangleF bounds = frame.getBounds();
        assertEquals(100f, bounds.getWidth(), 0f);
        assertEquals(50f, bounds.getHeight(), 0f);
        try {
            // The eight bytes hold only a type-43 record with no header in front, so parse must
            // reject them with ArgumentException.
            PlayerFrame.parse(new byte[] {43, 0, 0, 0, 8, 0, 0, 0}, null);
            fail("a file without a header is not a metafile");
        } catch (ArgumentException expected) {
            // expected
        }
    }

    @Test
    public void playerWriterMapsAreaOntoSizeAndRecordsShapes() {
        PlayerWriter writer = new PlayerWriter(stream(metafile()), Encodings.getDefault());
        // The target is 200×100 and the area is 100×50 at (10,20), so the scale is 2 on each axis.
        // The offset is then −10·2 = −20 and −20·2 = −40.
        Segment root = writer.measureChar(new SizeF(200, 100), new RectangleF(10, 20, 100, 50));
        // Scale 2 with the area origin moved to (0, 0) first.
        assertArrayEquals(new float[] {2, 0, 0, 2, -20, -40}, root.getParagraph().getElements(), 1e-5f);
        // The tree nests root → container → TextShape → container → PointPath. The points stay in
        // record units, because the scaling lives only in the root's matrix.
        ContainerNode box = (ContainerNode) root.getChild(0);
        TextShape shape = (TextShape) box.getChild(0);
        // drawn with the device's stock black pen and white brush, selected at the start
        assertNotNull(shape.getPen());
        assertNotNull(shape.getBrush());
        PointPath path = (PointPath) ((ContainerNode) shape.getChild(0)).getChild(0);
        // Four corners; index 0 is the top-left and index 2 is the opposite corner.
        assertEquals(4, path.getPoints().size());
        PointF2 first = path.getPoints().get(0);
        PointF2 third = path.getPoints().get(2);
        assertEquals(10f, first.getX(), 0f);
        assertEquals(10f, first.getY(), 0f);
        // A device starts with the black pen selected, so the outlined rectangle keeps its right
        // and bottom edges (only a rectangle drawn without a pen is one unit smaller).
        assertEquals(60f, third.getX(), 0f);
        assertEquals(40f, third.getY(), 0f);
    }

    @Test
    public void restoreBringsBackTheFirstKeptCanvasMatrix() {
        RenderContext context = new RenderContext();
        ColorCanvas canvas = new ColorCanvas(0xFF000000);
        // (5,7) is the canvas offset in place before any restore; the test expects it back later.
        canvas.setMatrix(new Matrix(1, 0, 0, 1, 5, 7));
        context.setCanvas(canvas);
        context.setTransform(new AffineMatrix(3, 0, 0, 3, 0, 0));
        // The first restore resets the context's 3× scale to identity.
        new RestoreRenderer().process(new TransformElement(0, 0, 0), context);
        assertTrue(context.getTransform().isIdentity());
        // The canvas matrix is changed after the first restore. The second restore must still
        // return the matrix from before the first restore, not this one.
        canvas.setMatrix(new Matrix(2, 0, 0, 2, 0, 0));
        new RestoreRenderer().process(new TransformElement(0, 0, 0), context);
        assertArrayEquals(new float[] {1, 0, 0, 1, 5, 7}, canvas.getMatrix().getElements(), 0f);
    }

    @Test
    public void translateGoesThroughTheLinearPartOfTheTransform() {
        RenderContext context = new RenderContext();
        ColorCanvas canvas = new ColorCanvas(0xFF000000);
        context.setCanvas(canvas);
        // Scale 2 and a shift that must not reach the offset.
        context.setTransform(new AffineMatrix(2, 0, 0, 2, 100, 100));
        new TranslateRenderer().process(new TransformElement(0, 3, 4), context);
        assertArrayEquals(new float[] {1, 0, 0, 1, 6, 8}, canvas.getMatrix().getElements(), 1e-5f);
    }

    @Test
    public void kindNamesFallBackToTheNumber() {
        // Kind 14, the end record used in the metafile above, has the name "Eof". 500 has no name,
        // so its decimal text comes back.
        assertEquals("Eof", TypeNames.formatTypeName(PlayerKind.class, 14));
        assertEquals("500", TypeNames.formatTypeName(PlayerKind.class, 500));
    }
}
