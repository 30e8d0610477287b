/*
 * Writes a one-page PDF through the stream writer, tracking object offsets by hand to build the
 * xref table, and reads it back with PDFBox to check the page box, the title and the shown text.
 * The other tests feed the same TextLineBuilder with text-state operators or with positioned text
 * segments, measure a string through a font resource built from hand-set glyph metrics, and trace
 * a rounded top edge made by the corner path builder. The last test drives a renderer subclass
 * with two text groups carrying the same structure key and reads the text node it builds.
 */
package com.aspose.slides.internal;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codepage.TextLine;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.extraction.TextLineBuilder;
import com.aspose.slides.internal.formulas.TextMatrixOperator;
import com.aspose.slides.internal.formulas.TextMoveOperator;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontPostTable;
import com.aspose.slides.internal.fonts.GlyphMapping;
import com.aspose.slides.internal.formulas.TextSegment;
import com.aspose.slides.internal.geometry.BezierCurve;
import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdfwriter.PdfStreamWriter;
import com.aspose.slides.internal.areageometry.CornerPathBuilder;
import com.aspose.slides.internal.areageometry.FopRenderer;
import com.aspose.slides.internal.area.AreaTraits;
import com.aspose.slides.internal.attributes.AttributeKey;
import com.aspose.slides.internal.geometry.FormattedText;
import com.aspose.slides.internal.geometry.GroupNode;
import com.aspose.slides.internal.instructions.Instruction;
import com.aspose.slides.internal.instructions.TextPart;
import com.aspose.slides.internal.text.FontResource;
import com.aspose.slides.internal.fontobfuscation.ResourceEntry;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rules of PDF output: PDF objects as the writer emits them, text operators, text extraction. */
public class PdfWriterAndLayoutTest {

    /** A one-page document written with the PDF stream writer, offsets and xref included. */
    private static byte[] writeOnePageDocument(String title, String text) {
        // The offsets array is indexed by object number; slot 0 stays unused because object 0 is
        // the free head entry of the xref table.
        MemoryStream out = new MemoryStream();
        PdfStreamWriter w = new PdfStreamWriter(out);
        long[] offsets = new long[6];
        w.writeLine("%PDF-1.4");

        // Each offset is the stream position just before the "N 0 obj" line, which is where the
        // xref entry for that object has to point.
        offsets[1] = out.getPosition();
        w.writeLine("1 0 obj");
        w.beginDict();
        w.writeNamedRaw("/Type", "/Catalog");
        w.writeSpace();
        w.writeNamedRaw("/Pages", 2);
        w.endDict();
        w.writeNewLine();
        w.writeLine("endobj");

        offsets[2] = out.getPosition();
        w.writeLine("2 0 obj");
        w.writeLine("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        w.writeLine("endobj");

        offsets[3] = out.getPosition();
        w.writeLine("3 0 obj");
        w.beginDict();
        w.writeNamedRaw("/Type", "/Page");
        w.writeSpace();
        w.writeNamedRaw("/Parent", 2);
        w.writeSpace();
        // The fractional height checks that the writer keeps the .5 when formatting the box, as
        // the read-back height asserts.
        w.writeNamedRectangle("/MediaBox", new RectangleF(0f, 0f, 612f, 396.5f));
        // The leading space separates this text from the previous entry, because writeLine is used
        // here in place of writeSpace.
        w.writeLine(" /Resources << /Font << /F1 << /Type /Font /Subtype /Type1 /BaseFont /Helvetica >> >> >>");
        w.writeNamedRaw("/Contents", 4);
        w.endDict();
        w.writeNewLine();
        w.writeLine("endobj");

        // The content stream is built in its own buffer so that its byte count is known before
        // /Length is written.
        MemoryStream contentBytes = new MemoryStream();
        PdfStreamWriter content = new PdfStreamWriter(contentBytes);
        content.writeLine("BT /F1 12 Tf 72 300 Td");
        // writeString emits a parenthesised literal string with escapes, so the "Tj" that follows
        // gets a well-formed operand.
        content.writeString(text);
        content.writeLine(" Tj ET");
        byte[] data = contentBytes.toArray();

        offsets[4] = out.getPosition();
        w.writeLine("4 0 obj");
        w.beginDict();
        w.writeNamedInt("/Length", data.length);
        w.endDict();
        w.writeNewLine();
        w.writeLine("stream");
        // The bytes are copied unchanged, so /Length equals the number of bytes between "stream"
        // and "endstream".
        w.writeBytes(data, 0, data.length);
        w.writeLine("endstream");
        w.writeLine("endobj");

        offsets[5] = out.getPosition();
        w.writeLine("5 0 obj");
        w.beginDict();
        // The title contains a character outside Latin-1, so it must be written in a Unicode form
        // for the title to read back equal.
        w.writeNamedHexString("/Title", title);
        w.endDict();
        w.writeNewLine();
        w.writeLine("endobj");

        long xref = out.getPosition();
        w.writeLine("xref");
        // One subsection of six entries starting at object 0, matching /Size 6 in the trailer.
        w.writeLine("0 6");
        // Object 0 is the head of the free list, with generation 65535.
        w.writeLine("0000000000 65535 f");
        for (int i = 1; i <= 5; i++) {
            // %010d pads each offset to ten digits, so an offset of 9 is written as 0000000009,
            // followed by generation 00000 and the in-use flag n.
            w.writeLine(String.format("%010d 00000 n", offsets[i]));
        }
        w.writeLine("trailer");
        w.writeLine("<< /Size 6 /Root 1 0 R /Info 5 0 R >>");
        w.writeLine("startxref");
        // startxref holds the byte offset of the "xref" keyword, which was taken before that
        // keyword was written.
        w.writeLine(Long.toString(xref));
        w.writeRaw("%%EOF");
        return out.toArray();
    }

    @Test
    public void pageWrittenWithTheStreamWriterReadsBackInPdfBox() throws Exception {
        // The title mixes Latin-1 letters, a symbol outside Latin-1 and parentheses, so it
        // exercises both encoding and escaping.
        String title = "Gr\u00fc\u00dfe \u263a (draft)";
        byte[] pdf = writeOnePageDocument(title, "Price (net) \\ 12");
        PDDocument doc = Loader.loadPDF(pdf);
        try {
            assertEquals(1, doc.getNumberOfPages());
            PDPage page = doc.getPage(0);
            assertEquals(612f, page.getMediaBox().getWidth(), 0.001f);
            assertEquals(396.5f, page.getMediaBox().getHeight(), 0.001f);
            // The title goes out as UTF-16BE with a byte order mark, escaped in a literal string.
            assertEquals(title, doc.getDocumentInformation().getTitle());
            // Parentheses and backslash in the shown text are escaped, so the string ends where
            // it should.
            assertEquals("Price (net) \\ 12", new PDFTextStripper().getText(doc).trim());
        } finally {
            doc.close();
        }
    }

    @Test
    public void carriageReturnInALiteralStringIsAnOctalEscape() {
        MemoryStream out = new MemoryStream();
        // A carriage return becomes the three-digit octal escape \015 and each parenthesis gets a
        // backslash; the expected value is Java-escaped, so "\\015" stands for a backslash
        // followed by 015.
        new PdfStreamWriter(out).writeString("a\r(b)");
        // Decoding as ISO-8859-1 maps each written byte to exactly one char.
        assertEquals("(a\\015\\(b\\))", new String(out.toArray(), StandardCharsets.ISO_8859_1));
    }

    /**
     * The doubles are wrapped as CosNumber operands in the order given, which is the order the
     * operators read them.
     */
    private static List<CosObject> numbers(double... values) {
        List<CosObject> list = new List<CosObject>();
        for (double v : values) {
            list.addItem(new CosNumber(v));
        }
        return list;
    }

    @Test
    public void textMoveIsAppliedInTheSpaceOfTheLineMatrix() {
        TextLineBuilder builder = new TextLineBuilder();
        // Tm sets both the text matrix and the line matrix to scale 2 with the origin at (100,
        // 200); the first argument is passed as null.
        new TextMatrixOperator(builder).apply(null, numbers(2, 0, 0, 2, 100, 200));
        new TextMoveOperator(builder).apply(null, numbers(10, -5));
        // Td: the new line matrix is translate(10, -5) times the old one, so the move is scaled
        // by 2: (100 + 20, 200 - 10).
        assertArrayEquals(new float[] {2, 0, 0, 2, 120, 190}, builder.getClipState().getElements(), 1e-4f);
        assertArrayEquals(new float[] {2, 0, 0, 2, 120, 190}, builder.getSecondaryClipState().getElements(), 1e-4f);
        // The text matrix and the line matrix are separate objects.
        Matrix text = builder.getClipState();
        // This is a reference check: because the two matrices are distinct objects, changing one
        // later leaves the other as it is.
        assertTrue(text != builder.getSecondaryClipState());
    }

    @Test
    public void segmentsOnOneBaselineJoinWithASpaceAndALowerBaselineStartsANewLine() {
        ResourceEntry font = new ResourceEntry("Helvetica", null, new byte[0]);
        ArgbColor black = ArgbColor.BLACK;
        TextLineBuilder builder = new TextLineBuilder();
        // The first two segments share the baseline y 700 and the third sits lower at y 660, so
        // the builder returns two lines in that order.
        builder.addText(new TextSegment(100f, 700f, 30f, 12f, "Hello", font, 12f, black.copy(), 0f));
        builder.addText(new TextSegment(136f, 700f, 32f, 12f, "world", font, 12f, black.copy(), 0f));
        builder.addText(new TextSegment(100f, 660f, 24f, 12f, "Next", font, 12f, black.copy(), 0f));
        List<TextLine> lines = builder.getLines();
        assertEquals(2, lines.size());
        assertEquals("Hello world", lines.get_Item(0).getText());
        assertEquals("Next", lines.get_Item(1).getText());
    }

    @Test
    public void fontResourceMeasuresAdvanceAndInkInPoints() {
        // All metrics are in font units on a 1000-unit em, so a value v converts to v × size /
        // 1000 points.
        FontFace face = new FontFace();
        face.setUnitsPerEm(1000);
        face.setEmSquare(1000);
        face.setAscent(800);
        face.setCapHeight(700);
        face.setXHeight(500);
        FontPostTable glyphs = new FontPostTable(false);
        // Per the assertions below, the third value is the advance and the fourth the left
        // bearing: 700 and 50 for "H".
        glyphs.addGlyph(new GlyphMapping('H', 1, 700, 50));
        glyphs.addGlyph(new GlyphMapping(' ', 2, 250, 0));
        glyphs.addGlyph(new GlyphMapping('i', 3, 300, 80));
        face.setPostTable(glyphs);
        // The size is 10 pt, so each font unit here is 0.01 pt.
        FontResource font = new FontResource(10f, 0, face, 0);
        FontResource.TextExtent extent = font.measure("Hi ");
        // (700 + 300 + 250) units at 10 pt on a 1000-unit em.
        assertEquals(12.5f, extent.getAdvanceWidth(), 1e-4f);
        // The ink leaves out the bearing of "H" and the trailing space: (1000 - 50) units.
        assertEquals(9.5f, extent.getInkWidth(), 1e-4f);
        // getXHeight returns the raw unit value, 500, unconverted.
        assertEquals(500, font.getMetrics().getXHeight());
        // 700 units × 10 pt / 1000 = 7 pt.
        assertEquals(7f, font.getMetrics().toPoints(font.getMetrics().getCapHeight(), font.getSize()), 1e-4f);
    }

    private static void assertPoint(float x, float y, PointF2 p) {
        assertEquals(x, p.getX(), 1e-3f);
        assertEquals(y, p.getY(), 1e-3f);
    }

    @Test
    public void roundedTopSideIsTwoQuarterCurvesJoinedByALine() {
        // Corners sized 0.2 of the box: 20 wide and 10 high on a 100 x 50 box.
        SegmentPath top = new CornerPathBuilder().buildA(new RectangleF(0f, 0f, 100f, 50f),
                new PointF2(0.2f, 0.2f), new PointF2(0.2f, 0.2f));
        assertEquals(3, top.size());
        // k = 0.5 − (2/3)(√2 − 1) ≈ 0.2239, so 10k = 5 − 5κ and 20k = 10 − 10κ, with κ = (4/3)(√2
        // − 1) ≈ 0.5523 the usual quarter-ellipse handle length; the corner arcs have radii 10 by
        // 5, half the corner size.
        float k = (float) (0.5 - (Math.sqrt(2.0) - 1.0) * 2.0 / 3.0);
        BezierCurve left = ((CurveNode) top.getSegments().get_Item(0)).getCurve();
        assertPoint(0f, 5f, left.getStartPoint());
        assertPoint(0f, 10f * k, left.getControlPoint1());
        assertPoint(20f * k, 0f, left.getControlPoint2());
        assertPoint(10f, 0f, left.getEndPoint());
        // The straight edge runs from the end of the left corner, x 10, to the start of the right
        // one, x 100 − 10 = 90.
        PointPath edge = (PointPath) top.getSegments().get_Item(1);
        assertPoint(10f, 0f, edge.getPoints().get_Item(0));
        assertPoint(90f, 0f, edge.getPoints().get_Item(1));
        BezierCurve right = ((CurveNode) top.getSegments().get_Item(2)).getCurve();
        assertPoint(90f, 0f, right.getStartPoint());
        // The right curve mirrors the left one, ending on the right side at half the corner
        // height, y 5.
        assertPoint(100f, 5f, right.getEndPoint());
    }

    /** Feeds text groups of one form field (opcode 207, id "f1") to the renderer. */
    private static class FieldRenderer extends FopRenderer {
        /**
         * beginNode opens the node that rendered text goes into; the test reads it back through
         * currentNode.
         */
        FieldRenderer(List<GroupNode> pages) {
            super(null, pages, false);
            beginNode();
        }

        void text(String text) {
            Instruction group = new Instruction();
            // Both calls use the same structure key, which is what makes the two texts belong to
            // one field.
            group.setTrait(AreaTraits.STRUCTURE_KEY, "f1");
            group.setAttribute(AttributeKey.OPCODE, 207);
            group.setAttribute(AttributeKey.WIDTH, 50000);
            group.setAttribute(AttributeKey.HEIGHT, 20000);
            group.setAttribute(AttributeKey.TEXT, 149);
            group.parts.addItem(new TextPart(text));
            // Each call renders a fresh group that holds a single text part.
            renderGroup(group);
        }
    }

    @Test
    public void secondTextOfAFormFieldGoesOnANewLine() {
        List<GroupNode> pages = new List<GroupNode>();
        pages.addItem(new GroupNode(100, 100));
        FieldRenderer renderer = new FieldRenderer(pages);
        renderer.text("first");
        renderer.text("second");
        // Both texts land in one FormattedText at child 0, joined by a newline, not in two
        // separate children.
        assertEquals("first\nsecond", ((FormattedText) renderer.currentNode().getChild(0)).getText());
    }
}
