/*
 * Checks that open document elements read from XML and write back as expected. Each element is
 * built from an XmlReader placed on its root tag by at(), then written under a chosen prefix and
 * name by write(). The tests cover colour-map slots numbered from 1, attributes equal to their
 * default being left out, the arrow-head name table, and unknown children being skipped along with
 * anything inside them. Curve points, ruby properties and revision wrappers keep their children
 * and attributes on the way back.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.aspose.slides.internal.odf.ArrowHeadType;
import com.aspose.slides.internal.odf.BackgroundFormattingElementData;
import com.aspose.slides.internal.odf.ColorMappingElement;
import com.aspose.slides.internal.odf.CubicBezierTo;
import com.aspose.slides.internal.odf.Direction;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.ParagraphContentParser;
import com.aspose.slides.internal.odf.RubyPrElement;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.io.StringWriter;

import org.junit.Test;

/** Rules of open document elements: the colour map of a master, defaults left out, name tables. */
public class OdfColorMapAndDirectionTest {
    /**
     * Namespace declaration for the DrawingML main prefix, appended to the root tags in these
     * tests.
     */
    private static final String A = " xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"";

    /** A reader standing on the root element's start tag. */
    private static XmlReader at(String xml) {
        XmlReader reader = new XmlReader(xml);
        // Reads nodes until one of type 1 turns up, so an element constructor starts on the root
        // tag. If none does, the reader is left at the end of the input.
        while (reader.read() && reader.getNodeType() != 1) {
        }
        return reader;
    }

    private static String write(ElementBase element, String prefix, String name) {
        StringWriter out = new StringWriter();
        XmlWriter writer = new XmlWriter(out);
        element.writeContent(prefix, writer, name);
        // Flushing before toString makes sure everything the writer produced has reached the
        // StringWriter.
        writer.flush();
        return out.toString();
    }

    @Test
    public void colorMapSlotsAreReadAndWrittenBackAndUnknownChildrenSkipped() {
        String attrs = " bg1=\"lt1\" tx1=\"dk1\" bg2=\"lt2\" tx2=\"dk2\" accent1=\"accent1\" accent2=\"accent2\""
                + " accent3=\"accent3\" accent4=\"accent4\" accent5=\"accent5\" accent6=\"accent6\""
                + " hlink=\"hlink\" folHlink=\"folHlink\"";
        ColorMappingElement map = new ColorMappingElement(
                at("<p:clrMap xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"" + attrs
                        + "><p:foo><p:extLst/></p:foo></p:clrMap>"));
        // Slots are numbered from 1 in schema order: dk1 1, lt1 2, dk2 3, lt2 4, ..., folHlink 12.
        assertEquals(2, map.getBg1());
        assertEquals(1, map.getTx1());
        assertEquals(4, map.getBg2());
        assertEquals(12, map.getFolHlink());
        // The extLst inside the unknown child is passed over with it.
        assertNull(map.getExtLst());
        // The attributes come back in their original order, the prefix changes from p to a, and
        // nothing is written inside because the unknown child was dropped. The writer puts a space
        // before "/>".
        assertEquals("<a:clrMap" + attrs + " />", write(map, "a", "clrMap"));
    }

    @Test
    public void directionEqualToItsDefaultIsLeftOut() {
        // "l" is the default direction, so it is left out and only the bare tag remains. "r" is
        // written, and the unknown child a:x is dropped.
        assertEquals("<a:dir />", write(new Direction(at("<a:dir" + A + " dir=\"l\"/>")), "a", "dir"));
        assertEquals("<a:dir dir=\"r\" />", write(new Direction(at("<a:dir" + A + " dir=\"r\"><a:x/></a:dir>")), "a", "dir"));
    }

    @Test
    public void arrowHeadNamesCountFromOneAndUnknownTextIsZero() {
        // Names count from 1 in the type's table: none 1, oval 4, open 6. Text not found in the
        // table parses to 0.
        assertEquals(1, ArrowHeadType.parse("none"));
        assertEquals(4, ArrowHeadType.parse("oval"));
        assertEquals(0, ArrowHeadType.parse("arrow"));
        assertEquals("open", ArrowHeadType.format(6));
    }

    @Test
    public void fillUnderAPrefixedParentIsMatchedByItsLocalName() {
        BackgroundFormattingElementData bg = new BackgroundFormattingElementData(at("<dgm:bg" + A
                + " xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"><a:noFill/></dgm:bg>"));
        // The parent is in the diagram namespace, yet its a:noFill child is still recognised, and
        // it reports its local name without a prefix.
        assertEquals("noFill", bg.getFill().getName());
    }

    @Test
    public void aCubicCurveKeepsTheThreePointsItReads() {
        CubicBezierTo curve = new CubicBezierTo(at("<a:cubicBezTo" + A + "><a:pt x=\"1\" y=\"2\"/><a:pt x=\"3\" y=\"4\"/>"
                + "<a:pt x=\"5\" y=\"6\"/></a:cubicBezTo>"));
        StringWriter out = new StringWriter();
        XmlWriter writer = new XmlWriter(out);
        curve.writeContent("a", writer, "cubicBezTo");
        writer.flush();
        // All three a:pt children are written in reading order with their x and y unchanged.
        assertEquals("<a:cubicBezTo><a:pt x=\"1\" y=\"2\" /><a:pt x=\"3\" y=\"4\" /><a:pt x=\"5\" y=\"6\" /></a:cubicBezTo>",
                out.toString());
    }

    @Test
    public void rubyPropertiesKeepTheirAlignmentAndLanguage() {
        String rubyPr = "<w:rubyAlign w:val=\"distributeSpace\" /><w:hps w:val=\"10\" /><w:hpsRaise w:val=\"18\" />"
                + "<w:hpsBaseText w:val=\"20\" /><w:lid w:val=\"ja-JP\" />";
        RubyPrElement properties = new RubyPrElement(at("<w:rubyPr xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">"
                + rubyPr + "</w:rubyPr>"));
        StringWriter out = new StringWriter();
        XmlWriter writer = new XmlWriter(out);
        properties.writeContent("w", writer, "rubyPr");
        writer.flush();
        // The five ruby properties come back unchanged and in their original order.
        assertEquals("<w:rubyPr>" + rubyPr + "</w:rubyPr>", out.toString());
    }

    @Test
    public void revisionWrappersKeepTheirIdAuthorAndDate() {
        // The insertion carries an id, an author and a timestamp, and holds a proofing mark and a
        // nested deletion. The deletion has an id and an author but no timestamp.
        ParagraphContentParser insertion = new ParagraphContentParser(at("<w:ins xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\""
                + " w:id=\"3\" w:author=\"Ann\" w:date=\"2024-05-01T10:00:00Z\"><w:proofErr w:type=\"spellStart\"/>"
                + "<w:del w:id=\"4\" w:author=\"Bob\"><w:proofErr w:type=\"spellEnd\"/></w:del></w:ins>"));
        // No timestamp attribute is written for the nested deletion, because none was read.
        assertEquals("<w:ins w:id=\"3\" w:author=\"Ann\" w:date=\"2024-05-01T10:00:00Z\"><w:proofErr w:type=\"spellStart\" />"
                + "<w:del w:id=\"4\" w:author=\"Bob\"><w:proofErr w:type=\"spellEnd\" /></w:del></w:ins>", write(insertion, "w", "ins"));
    }
}
