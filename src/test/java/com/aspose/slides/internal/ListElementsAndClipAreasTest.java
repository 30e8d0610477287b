/*
 * Parses ODF text elements from XML through ParserXmlReader, writes them back with
 * ElementXmlWriter and compares the exact markup. It also combines ClipArea regions with
 * intersect, subtract, xor and union and checks the resulting paths with two local helpers: area,
 * a signed shoelace sum over every figure, and covers, a nonzero winding test. Both helpers read a
 * path as straight edges between its points, which is exact for the rectangles and polygons used
 * here.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.emfplayback.ClipArea;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.odftext.ListItemElement;
import com.aspose.slides.internal.odftext.BulletListLevelStyle;
import com.aspose.slides.internal.odftext.NamedChildElement;
import com.aspose.slides.internal.ml.ElementXmlWriter;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;

import java.io.StringWriter;

import org.junit.Test;

/** ODF list elements read and written back, and the clip-region algebra of the metafile player. */
public class ListElementsAndClipAreasTest {
    /**
     * These URIs, not the prefixes, decide which elements and attributes match. On output the
     * writer uses the prefixes text and style.
     */
    private static final String TEXT_NS = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
    private static final String STYLE_NS = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";

    /** A reader standing on the first element of the XML. */
    private static ParserXmlReader readerAt(String xml) {
        ParserXmlReader reader = new ParserXmlReader(xml);
        // Advances until node type 1, an element in System.Xml node numbering, so the constructors
        // receive a reader on the start tag. If no element exists, the reader is left at its end.
        while (reader.nextNode() && reader.currentNodeType() != 1) {
        }
        return reader;
    }

    @Test
    public void listItemKeepsNumberAndChildrenInOrderAndSkipsUnknownElements() {
        String xml = "<text:list-item xmlns:text=\"" + TEXT_NS + "\" text:start-value=\"3\">"
                + "<text:p text:style-name=\"P1\">One &amp; <text:span>two</text:span></text:p>"
                + "<text:unknown><text:p>lost</text:p></text:unknown>"
                + "<text:list><text:list-item><text:p/></text:list-item></text:list>"
                + "<text:number>3.</text:number>"
                + "</text:list-item>";
        // The constructor consumes the whole element. text:unknown and the paragraph inside it are
        // dropped, and text:number is kept apart from the children.
        ListItemElement item = new ListItemElement(readerAt(xml));

        NamedChildElement[] children = item.getChildren();
        assertEquals(2, children.length);
        assertEquals("p", children[0].getName());
        assertEquals("list", children[1].getName());

        StringWriter out = new StringWriter();
        ElementXmlWriter writer = new ElementXmlWriter(out);
        // The output carries no xmlns declarations and writes an empty element as "<text:p />",
        // with a space before the slash.
        item.writeElement("text", writer, "list-item");
        writer.flush();
        // The number goes before the children wherever it stood; the unknown element is gone.
        assertEquals("<text:list-item text:start-value=\"3\"><text:number>3.</text:number>"
                + "<text:p text:style-name=\"P1\">One &amp; <text:span>two</text:span></text:p>"
                + "<text:list><text:list-item><text:p /></text:list-item></text:list></text:list-item>",
                out.toString());
    }

    @Test
    public void bulletLevelReadsAttributesUnderAnyPrefixAndWritesOdfPrefixes() {
        String xml = "<t:list-level-style-bullet xmlns:t=\"" + TEXT_NS + "\" xmlns:s=\"" + STYLE_NS + "\""
                + " t:level=\"2\" t:bullet-char=\"\u2022\" s:num-suffix=\")\">"
                + "<s:list-level-properties s:list-level-position-and-space-mode=\"label-alignment\"/>"
                + "</t:list-level-style-bullet>";
        // Attributes match by namespace, so t:level and s:num-suffix are found even though the
        // input uses the prefixes t and s.
        BulletListLevelStyle level = new BulletListLevelStyle(readerAt(xml));

        // The level comes back as a long, hence 2L.
        assertEquals(2L, level.getLevel());
        assertEquals('\u2022', level.getBulletChar());

        StringWriter out = new StringWriter();
        ElementXmlWriter writer = new ElementXmlWriter(out);
        level.writeElement("text", writer, "list-level-style-bullet");
        writer.flush();
        // On output the prefixes become text and style, whatever the input used.
        assertEquals("<text:list-level-style-bullet text:level=\"2\" text:bullet-char=\"\u2022\" style:num-suffix=\")\">"
                + "<style:list-level-properties style:list-level-position-and-space-mode=\"label-alignment\" />"
                + "</text:list-level-style-bullet>", out.toString());
    }

    /**
     * Sums the signed shoelace area of every figure. A figure starts at each point typed START and
     * closes back to its first point, so figures of opposite orientation subtract from each other.
     */
    private static double area(LineGeometry path) {
        PointF2[] pts = path.getPathPoints();
        byte[] types = path.getPathTypes();
        double total = 0;
        int start = 0;
        for (int i = 1; i <= pts.length; i++) {
            if (i == pts.length || (types[i] & LineGeometry.TYPE_MASK) == LineGeometry.START) {
                double twice = 0;
                for (int k = start; k < i; k++) {
                    PointF2 u = pts[k];
                    // The last point of a figure pairs with the figure's first point, which closes
                    // the figure without a repeated vertex.
                    PointF2 v = pts[k + 1 < i ? k + 1 : start];
                    twice += (double) u.getX() * v.getY() - (double) v.getX() * u.getY();
                }
                total += twice / 2;
                start = i;
            }
        }
        return total;
    }

    /** Whether the point lies inside the path under the nonzero winding rule. */
    private static boolean covers(LineGeometry path, double x, double y) {
        PointF2[] pts = path.getPathPoints();
        byte[] types = path.getPathTypes();
        int winding = 0;
        int start = 0;
        for (int i = 1; i <= pts.length; i++) {
            if (i == pts.length || (types[i] & LineGeometry.TYPE_MASK) == LineGeometry.START) {
                for (int k = start; k < i; k++) {
                    PointF2 u = pts[k];
                    PointF2 v = pts[k + 1 < i ? k + 1 : start];
                    double cross = (v.getX() - u.getX()) * (y - u.getY()) - (x - u.getX()) * (v.getY() - u.getY());
                    // An edge counts only when it crosses the horizontal line through the point:
                    // +1 if it rises with the point on its positive side (cross > 0), −1 if it
                    // falls with the point on its negative side. The half-open test u.y <= y < v.y
                    // counts a vertex that lies on the line once, not twice.
                    if (u.getY() <= y && v.getY() > y && cross > 0) {
                        winding++;
                    } else if (u.getY() > y && v.getY() <= y && cross < 0) {
                        winding--;
                    }
                }
                start = i;
            }
        }
        return winding != 0;
    }

    @Test
    public void clipAreasCombineLikeGdiRegions() {
        // Two overlapping 100 x 100 squares: the overlap is a quarter of each.
        ClipArea a = ClipArea.of(new RectangleF(0, 0, 100, 100));
        ClipArea b = ClipArea.of(new RectangleF(50, 50, 100, 100));
        // The overlap is 50 × 50 = 2500, and subtracting it leaves 10000 − 2500 = 7500. xor keeps
        // both remainders: 7500 + 7500 = 15000.
        assertEquals(2500, area(a.intersect(b).toPath()), 1e-3);
        assertEquals(7500, area(a.subtract(b).toPath()), 1e-3);
        assertEquals(15000, area(a.xor(b).toPath()), 1e-3);
        // The union keeps both squares as overlapping figures, filled by the winding rule.
        LineGeometry union = a.union(b).toPath();
        assertEquals(1, union.getFillMode());
        // (10, 10) lies only in a, (75, 75) in both squares, (140, 140) only in b, and (140, 10)
        // in neither.
        assertTrue(covers(union, 10, 10));
        assertTrue(covers(union, 75, 75));
        assertTrue(covers(union, 140, 140));
        assertFalse(covers(union, 140, 10));
    }

    @Test
    public void clipAreaOfAlternatePathKeepsHolesAndCutsConcaveShapes() {
        LineGeometry frame = new LineGeometry(0);
        frame.addRectangle(new RectangleF(0, 0, 100, 100));
        frame.addRectangle(new RectangleF(25, 25, 50, 50));
        // Under alternate filling, the inner square is a hole, so the expected area is 10000 −
        // 2500 = 7500.
        assertEquals(7500, area(ClipArea.of(frame).toPath()), 1e-3);

        // A square with a notch down to its centre: three quarters of the square.
        LineGeometry notch = new LineGeometry(0);
        // The notch removes the triangle (0, 100), (50, 50), (100, 100), whose area is 100 × 50 /
        // 2 = 2500, so the polygon covers 7500. Subtracting the polygon from the square leaves
        // exactly that triangle.
        notch.addPolygon(new PointF2[] { new PointF2(0, 0), new PointF2(100, 0), new PointF2(100, 100),
                new PointF2(50, 50), new PointF2(0, 100) });
        ClipArea square = ClipArea.of(new RectangleF(0, 0, 100, 100));
        assertEquals(7500, area(square.intersect(ClipArea.of(notch)).toPath()), 1e-3);
        assertEquals(2500, area(square.subtract(ClipArea.of(notch)).toPath()), 1e-3);
    }
}
