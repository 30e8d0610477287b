/*
 * Tests three chart paths and one number helper. A workbook part's root element and a factory-made
 * element must each report prefix, local name and namespace separately. A stacked fraction laid
 * out at a 48-point cursor is drawn onto a bitmap, and its widest row of inked pixels is measured
 * against the laid-out width. Trendline number text must drop trailing fractional zeros. Every
 * test builds its own objects, so the tests share no state.
 */
package com.aspose.slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ColorCanvas;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElementBase;

import org.junit.Test;

/**
 * The chart workbook's XML element factories read (prefix, local name, namespace) in order; a
 * stacked fraction draws its bar across the whole fraction.
 */
public class ChartXmlAndWorksheetTest {
    private static final String MAIN = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

    @Test
    public void workbookPartReadsItsRootAsAChartXmlPartWithNameAndNamespace() {
        // The context is built with null; only loadXml and getWorkbook are used on it here.
        SpreadsheetDocumentContext part = new SpreadsheetDocumentContext(null);
        part.loadXml("<x:workbook xmlns:x=\"" + MAIN + "\"><x:sheets/></x:workbook>");
        ChartXmlPart workbook = part.getWorkbook();
        assertEquals("workbook", workbook.getLocalName());
        assertEquals("x", workbook.getPrefix());
        assertEquals(MAIN, workbook.getNamespaceURI());
        // findChild matches by local name plus namespace URI, so the prefixed x:sheets is found
        // under "sheets" and MAIN.
        assertTrue(workbook.findChild("sheets", MAIN) != null);
    }

    @Test
    public void chartXmlElementFactoryKeepsNameAndNamespaceApart() {
        XmlElementBase element = ChartXmlElement.getFactory().create("x", "sheetData", MAIN, new XmlDocument());
        assertTrue(element instanceof ChartXmlElement);
        assertEquals("x", element.getPrefix());
        assertEquals("sheetData", element.getLocalName());
        assertEquals(MAIN, element.getNamespaceURI());
    }

    @Test
    public void stackedFractionBarSpansTheFractionWidth() {
        MathBlockLayouter layouter = new MathBlockLayouter();
        MathFraction fraction = new MathFraction(new MathematicalText("1234"), new MathematicalText("5678"), 1);
        MathLayoutNode node = layouter.createLayout(fraction, null, new MathLayoutCursor(48f));
        // propagate must run before the bounds are read, and 1000 by 1000 leaves the fraction room
        // so it is not squeezed.
        node.propagate(new SizeF(1000f, 1000f));
        float width = node.getBounds().height; // a fraction keeps its width in height

        Bitmap2 bitmap = new Bitmap2(400, 300);
        LayoutState state = new LayoutState();
        state.first = ImageWrapper.fromImage(bitmap);
        // The translate moves the drawing origin to (50, 150), so the fraction lands inside the
        // 400 by 300 bitmap.
        state.first.translate(50f, 150f);
        state.second = new ColorCanvas(0xFF000000);
        node.arrange(state);

        int longestRun = 0;
        // Each row is scanned for its longest run of pixels whose ARGB is not zero, and the
        // longest over all rows stands for the bar's length.
        for (int y = 0; y < 300; y++) {
            int run = 0;
            for (int x = 0; x < 400; x++) {
                run = bitmap.getPixel(x, y).toArgb() != 0 ? run + 1 : 0;
                longestRun = Math.max(longestRun, run);
            }
        }
        // width > 50 rules out an empty layout, and the bar's run may fall up to 2 pixels short of
        // the width.
        assertTrue("bar run " + longestRun + " for width " + width, width > 50f && longestRun >= width - 2f);
    }

    @Test
    public void trendlineNumbersLoseOnlyTheirFractionsTrailingZeros() {
        // "1.2500" loses its two trailing zeros, and "0.0000" loses its point too, leaving "0";
        // "100" has no point, so its zeros are kept.
        assertEquals("1.25", TrendlineLabels.trimNumber("1.2500"));
        assertEquals("0", TrendlineLabels.trimNumber("0.0000"));
        assertEquals("100", TrendlineLabels.trimNumber("100"));
    }
}
