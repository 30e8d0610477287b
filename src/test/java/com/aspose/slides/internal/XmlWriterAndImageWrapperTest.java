/*
 * Checks two behaviours of internal helpers. The XML output writer, with the declaration and
 * standalone switched on, must put the declaration ahead of the root element and produce a
 * document a standard DOM parser reads. The image wrapper's fills must land only where asked: a
 * horizontal gradient stays inside its rectangle, and a solid fill is moved by an offset set
 * before drawing.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ColorCanvas;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.paint.LinearGradientFill;
import com.aspose.slides.ms.System.Xml.XmlOutputWriter;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/** Rules of the relationships writer and of raster fills. */
public class XmlWriterAndImageWrapperTest {

    @Test
    public void relationshipsWriterPutsStandaloneDeclarationBeforeFirstElement() throws Exception {
        MemoryStream stream = new MemoryStream();
        XmlOutputWriter writer = new XmlOutputWriter(stream, Encoding.getUtf8());
        writer.setWriteDeclaration(true);
        writer.setFormatting(0);
        writer.setStandalone(true);
        writer.writeStartElement("Relationships");
        writer.writeAttributeString("xmlns", "http://schemas.openxmlformats.org/package/2006/relationships");
        writer.writeStartElement("Relationship");
        writer.writeAttributeString("Id", "rId1");
        writer.writeAttributeString("Target", "slides/slide1.xml");
        writer.writeEndElement();
        writer.writeEndElement();
        writer.writeEndDocument();
        writer.close();

        // The writer's UTF-8 output may begin with a byte order mark, so it is stripped first; the
        // startsWith check needs the declaration at index 0.
        String xml = new String(stream.toArray(), StandardCharsets.UTF_8).replace("\uFEFF", "");
        assertTrue(xml, xml.startsWith("<?xml version=\"1.0\""));
        assertTrue(xml, xml.indexOf("standalone=\"yes\"") < xml.indexOf("<Relationships"));

        // Namespace awareness makes the parser read the root's default xmlns as a namespace rather
        // than a plain attribute; getXmlStandalone then reads standalone="yes" back from the
        // declaration.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertTrue(doc.getXmlStandalone());
        assertEquals("rId1", doc.getDocumentElement().getElementsByTagName("Relationship").item(0)
                .getAttributes().getNamedItem("Id").getNodeValue());
    }

    @Test
    public void gradientRectangleRunsFromStartToEndColourInsideTheRectangleOnly() {
        Bitmap2 bitmap = new Bitmap2(30, 6);
        ImageWrapper g = ImageWrapper.fromImage(bitmap);
        // The gradient runs along one row from x = 0 to x = 20, from opaque red 0xFFFF0000 to
        // opaque blue 0xFF0000FF, and is filled into a 20 by 4 area of the 30 by 6 bitmap.
        LinearGradientFill gradient = new LinearGradientFill(new PointF2(0, 0), new PointF2(20, 0), 0xFFFF0000, 0xFF0000FF);
        g.fillGradientRectangle(gradient, new RectangleConverter(0, 0, 20, 4));

        // Column 0 must be near the start colour (red channel above 200, blue below 40) and column
        // 19 near the end colour. Point (25, 1) lies right of the area and (5, 5) below it, so
        // both must keep the bitmap's initial 0.
        int left = bitmap.getPixel(0, 1).toArgb();
        int right = bitmap.getPixel(19, 1).toArgb();
        assertTrue(Integer.toHexString(left), ((left >> 16) & 0xFF) > 200 && (left & 0xFF) < 40);
        assertTrue(Integer.toHexString(right), (right & 0xFF) > 200 && ((right >> 16) & 0xFF) < 40);
        assertEquals(0, bitmap.getPixel(25, 1).toArgb());
        assertEquals(0, bitmap.getPixel(5, 5).toArgb());
    }

    @Test
    public void transformTakenAndPutBackMovesLaterDrawing() {
        Bitmap2 bitmap = new Bitmap2(12, 4);
        ImageWrapper g = ImageWrapper.fromImage(bitmap);
        // Moving the value from getGraphics by 6 in x and handing it back through clipTo shifts
        // the later 2 by 2 fill. The fill must then cover x 6 to 7 and y 0 to 1, leaving x 0 and x
        // 8 at 0.
        com.aspose.slides.internal.drawing2d.LineParams transform = g.getGraphics();
        transform.offsetBy(6, 0);
        g.clipTo(transform);
        g.arrangeWith(new ColorCanvas(0xFF00FF00), new RectangleF(0, 0, 2, 2));

        assertEquals(0xFF00FF00, bitmap.getPixel(6, 0).toArgb());
        assertEquals(0xFF00FF00, bitmap.getPixel(7, 1).toArgb());
        assertEquals(0, bitmap.getPixel(0, 0).toArgb());
        assertEquals(0, bitmap.getPixel(8, 0).toArgb());
    }
}
