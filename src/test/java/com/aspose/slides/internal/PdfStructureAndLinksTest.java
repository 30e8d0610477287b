/*
 * Builds a minimal tagged PDF by hand with the object writer and a structure tree, reads it back
 * with PDFBox and checks the structure elements, then checks how link keys compare. In the first
 * test, object numbers for the catalog, the pages node and the page come from the writer context
 * before the tree is created. The catalog embeds the tree's reference before the tree writes its
 * own objects. The page's /StructParents number is tied to the heading through the tree, and all
 * objects go out before the cross-reference table. The other two tests build GlyphKey values
 * directly and compare them by equality, hash code and accessors.
 */
package com.aspose.slides.internal;

import com.aspose.slides.internal.geometry.GlyphKey;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pagelabels.StructureNode;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.PdfSaveOptions;
import com.aspose.slides.internal.pdfwriter.WriterContext;
import com.aspose.slides.internal.structure.StructTreeRef;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Rules of PDF output: the tagged structure tree as written, and link keys. */
public class PdfStructureAndLinksTest {

    @Test
    public void headingLanguageIsWrittenToItsStructureElementAndReadsBackInPdfBox() throws Exception {
        // The context hands out object numbers; the three reserved here are the numbers used in
        // the catalog, pages and page objects written below.
        WriterContext context = new WriterContext(null, new PdfSaveOptions());
        int catalog = context.nextObjectId();
        int pages = context.nextObjectId();
        int page = context.nextObjectId();
        StructTreeRef tree = new StructTreeRef(context);
        // This number goes into the page's /StructParents entry; addMarkedContent then maps it to
        // the heading's id, linking the page's marked content to the H1 element.
        int structParent = tree.nextStructParentId();
        // The page node is what reads back as the "Part" element under "Document"; its children
        // keep the order of the addChild calls.
        StructureNode part = tree.getPageNode(page);
        StructureNode heading = part.addChild("/H1", "Overview");
        heading.setAttribute("de-DE");
        part.addChild("/P", "Body text");
        tree.addMarkedContent(structParent, heading.getId());

        MemoryStream out = new MemoryStream();
        PdfObjectWriter w = new PdfObjectWriter(out);
        w.writeLine("%PDF-1.7");
        w.beginObject(catalog);
        // The tree's reference is used here, before tree.writeTo emits the tree, so it must
        // already be fixed at this point; /MarkInfo with /Marked true declares the file as tagged.
        w.writeLine("<< /Type /Catalog /Pages " + pages + " 0 R /StructTreeRoot " + tree.getReference()
                + " /MarkInfo << /Marked true >> >>");
        w.endObject();
        w.beginObject(pages);
        w.writeLine("<< /Type /Pages /Kids [" + page + " 0 R] /Count 1 >>");
        w.endObject();
        w.beginObject(page);
        w.writeLine("<< /Type /Page /Parent " + pages + " 0 R /MediaBox [0 0 200 100] /StructParents "
                + structParent + " >>");
        w.endObject();
        // The tree's objects go through the same writer before writeXref, so the cross-reference
        // table written next can cover them as well.
        tree.writeTo(w);
        int xref = w.writeXref();
        w.writeLine("trailer");
        // The object count is read only after every object has been written, so /Size covers the
        // tree's objects too.
        w.writeLine("<< /Size " + w.getObjectCount() + " /Root " + catalog + " 0 R >>");
        w.writeLine("startxref");
        w.writeLine(Integer.toString(xref));
        w.writeRaw("%%EOF");

        PDDocument doc = Loader.loadPDF(out.toArray());
        try {
            // The first kid of the structure tree root is the "Document" element that wraps the
            // page's "Part".
            PDStructureElement document = (PDStructureElement) doc.getDocumentCatalog()
                    .getStructureTreeRoot().getKids().get(0);
            assertEquals("Document", document.getStructureType());
            PDStructureElement partElement = (PDStructureElement) document.getKids().get(0);
            assertEquals("Part", partElement.getStructureType());
            PDStructureElement h1 = (PDStructureElement) partElement.getKids().get(0);
            PDStructureElement p = (PDStructureElement) partElement.getKids().get(1);
            assertEquals("H1", h1.getStructureType());
            assertEquals("Overview", h1.getActualText());
            // Only the node that carries a language gets a /Lang entry.
            assertEquals("de-DE", h1.getLanguage());
            assertEquals("P", p.getStructureType());
            assertNull(p.getLanguage());
        } finally {
            // Closing in finally releases the loaded document even when an assertion fails.
            doc.close();
        }
    }

    @Test
    public void linkKeysDifferByTargetAndByNewWindow() {
        RectangleF area = new RectangleF(10f, 20f, 30f, 40f);
        GlyphKey sameWindow = new GlyphKey(area, "https://example.org/a", false);
        // A copied rectangle with the same values gives an equal key and an equal hash, so the
        // area is compared by value.
        assertEquals(sameWindow, new GlyphKey(area.copy(), "https://example.org/a", false));
        assertEquals(sameWindow.hashCode(), new GlyphKey(area.copy(), "https://example.org/a", false).hashCode());
        // Only the boolean differs here, and the keys are unequal; the next line does the same
        // with only the target changed.
        assertFalse(sameWindow.equals(new GlyphKey(area, "https://example.org/a", true)));
        assertFalse(sameWindow.equals(new GlyphKey(area, "https://example.org/b", false)));
    }

    @Test
    public void markedTargetKeepsItsMarkerThroughTheKey() {
        RectangleF area = new RectangleF(0f, 0f, 5f, 5f);
        // The "@" prefix marks this target.
        GlyphKey marked = new GlyphKey(area, "@Intro", "desc");
        // The key stores the target without its marker and flags it; the argument restores it,
        // so a key rebuilt from it equals the original.
        assertEquals("Intro", marked.getFontFace());
        assertEquals("@Intro", marked.getArgument());
        // Feeding getArgument and getFontName back into the constructor rebuilds a key equal to
        // the first one.
        assertEquals(marked, new GlyphKey(area, marked.getArgument(), marked.getFontName()));
        // An unmarked target comes back from getArgument exactly as it was passed in.
        assertEquals("https://x.org", new GlyphKey(area, "https://x.org", "d").getArgument());
    }
}
