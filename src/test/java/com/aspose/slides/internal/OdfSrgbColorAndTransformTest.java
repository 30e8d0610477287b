/*
 * Checks that an RGB colour element with its colour transforms and a shape's 2-D transform read
 * from XML and write back as expected. Through the shared at() and write() helpers, the tests show
 * hex values normalised to upper case, transforms kept in order while an unknown child and its
 * content are skipped, rotation turned into degrees, and flips written only when set. They also
 * show that an extension list keeps each entry whole.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.QuickTimeFile;
import com.aspose.slides.internal.odf.SrgbClr;
import com.aspose.slides.internal.odf.Transform2D2;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.io.StringWriter;

import org.junit.Test;

/** Rules of open document elements: an RGB colour with its transforms, a shape's 2-D transform. */
public class OdfSrgbColorAndTransformTest {
    private static final String A = " xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"";

    private static XmlReader at(String xml) {
        XmlReader reader = new XmlReader(xml);
        while (reader.read() && reader.getNodeType() != 1) {
        }
        return reader;
    }

    private static String write(ElementBase element, String prefix, String name) {
        StringWriter out = new StringWriter();
        XmlWriter writer = new XmlWriter(out);
        element.writeContent(prefix, writer, name);
        writer.flush();
        return out.toString();
    }

    @Test
    public void rgbValueIsSixUpperCaseHexDigitsAndTransformsKeepTheirOrder() {
        SrgbClr color = new SrgbClr(at("<a:srgbClr" + A + " val=\"0f8800\"><a:lumMod val=\"75000\"/>"
                + "<a:foo><a:alpha val=\"1\"/></a:foo><a:alpha val=\"50000\"/></a:srgbClr>"));
        // "0f8800" parses to the number 0x0F8800 and is written back as six upper-case hex digits.
        // The alpha inside the unknown a:foo is skipped, leaving lumMod and the outer alpha in
        // order.
        assertEquals(0x0F8800L, color.getValue());
        assertEquals(2, color.getTransforms().length);
        assertEquals("<a:srgbClr val=\"0F8800\"><a:lumMod val=\"75000\" /><a:alpha val=\"50000\" /></a:srgbClr>",
                write(color, "a", "srgbClr"));
    }

    @Test
    public void rotationIsInSixtyThousandthsOfADegreeAndOnlySetFlipsAreWritten() {
        Transform2D2 xfrm = new Transform2D2(at("<a:xfrm" + A + " rot=\"5400000\" flipH=\"1\" flipV=\"0\">"
                + "<a:off x=\"1\" y=\"2\"/><a:ext cx=\"3\" cy=\"4\"/></a:xfrm>"));
        // 5400000 / 60000 = 90 degrees.
        assertEquals(90f, xfrm.getRotation(), 0f);
        // flipH="1" is written and flipV="0" is left out; off and ext keep their order and values.
        assertEquals("<a:xfrm" + A + " rot=\"5400000\" flipH=\"1\"><a:off x=\"1\" y=\"2\" /><a:ext cx=\"3\" cy=\"4\" /></a:xfrm>",
                write(xfrm, "a", "xfrm"));
    }

    @Test
    public void bothEntriesOfAnExtensionListAreKeptWhole() {
        String out = write(new QuickTimeFile(at("<a:quickTimeFile" + A + "><a:extLst><a:ext uri=\"{A}\"><a:x/></a:ext>"
                + "<a:ext uri=\"{B}\"/></a:extLst></a:quickTimeFile>")), "a", "quickTimeFile");
        // The substring runs from the list's start tag to the closing tag of quickTimeFile. Each
        // ext comes back with its uri, its own namespace declaration and its content.
        assertEquals("<a:extLst><a:ext uri=\"{A}\"" + A + "><a:x /></a:ext><a:ext uri=\"{B}\"" + A + " /></a:extLst>",
                out.substring(out.indexOf("<a:extLst>"), out.indexOf("</a:quickTimeFile>")));
    }
}
