/*
 * Checks that a DrawingML gradient fill and an ODF linear gradient read from XML and write back as
 * expected. The same at() and write() helpers as in the other element tests place a reader on the
 * root tag and capture the writer's output. The results show that children come out in schema
 * order, that absent attributes and values equal to their defaults are left out, and that unknown
 * children are dropped along with their content. A group shape tree keeps only the shapes that
 * follow the group properties.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.GradientFill;
import com.aspose.slides.internal.odf.GroupShapeElement;
import com.aspose.slides.internal.odf.LinearGradient;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.io.StringWriter;

import org.junit.Test;

/** Rules of open document elements: a DrawingML gradient fill and an ODF linear gradient, read and written back. */
public class OdfGradientFillsTest {
    /**
     * Binds draw to the ODF drawing namespace and s to the SVG-compatible namespace. The written
     * output uses the prefix svg for that namespace, whatever prefix was read.
     */
    private static final String NS = " xmlns:draw=\"urn:oasis:names:tc:opendocument:xmlns:drawing:1.0\""
            + " xmlns:s=\"urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0\"";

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
    public void gradientFillWritesItsChildrenInSchemaOrderAndLeavesAbsentAttributesOut() {
        String a = " xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"";
        String stops = "<a:gsLst><a:gs pos=\"0\"><a:srgbClr val=\"FF0000\" /></a:gs>"
                + "<a:gs pos=\"100000\"><a:schemeClr val=\"accent1\"><a:lumMod val=\"50000\" /></a:schemeClr></a:gs></a:gsLst>";
        GradientFill fill = new GradientFill(at("<a:gradFill" + a + " rotWithShape=\"true\"><a:tileRect/>"
                + "<a:lin ang=\"5400000\" scaled=\"0\"/>" + stops + "<a:bogus/></a:gradFill>"));
        // "true" is written back as "1". The children come out as gsLst, lin, tileRect whatever
        // their input order, a:bogus is dropped, and the namespace declaration stays on the root.
        assertEquals("<a:gradFill" + a + " rotWithShape=\"1\">" + stops + "<a:lin ang=\"5400000\" scaled=\"0\" /><a:tileRect /></a:gradFill>",
                write(fill, "a", "gradFill"));
        // Only flip was given, so only flip is written, with no other attributes or children.
        assertEquals("<a:gradFill" + a + " flip=\"xy\" />", write(new GradientFill(at("<a:gradFill" + a + " flip=\"xy\"/>")), "a", "gradFill"));
    }

    @Test
    public void attributesUnderAnotherPrefixOfTheSvgNamespaceAreRead() {
        LinearGradient gradient = new LinearGradient(at("<draw:linear-gradient" + NS
                + " draw:name=\"G\" s:gradientUnits=\"userSpaceOnUse\" s:x2=\"50%\"/>"));
        // The attributes were found under the prefix s. On output they use svg, and the writer's
        // own order puts gradientUnits first, then name, then x2.
        assertEquals("<draw:linear-gradient svg:gradientUnits=\"userSpaceOnUse\" draw:name=\"G\" svg:x2=\"50%\" />",
                write(gradient, "draw", "linear-gradient"));
    }

    @Test
    public void defaultsAreLeftOutAndStopsKeepTheirOrderPastUnknownChildren() {
        LinearGradient gradient = new LinearGradient(at("<draw:linear-gradient" + NS
                + " draw:name=\"G\" s:x1=\"0%\" s:y2=\"100%\" s:spreadMethod=\"pad\" s:gradientUnits=\"objectBoundingBox\">"
                + "<s:stop s:offset=\"0\" s:stop-color=\"#ff0000\"/>"
                + "<draw:foo><s:stop s:offset=\"0.5\"/></draw:foo>"
                + "<s:stop s:offset=\"1\" s:stop-color=\"#0000ff\" s:stop-opacity=\"0.5\"/>"
                + "</draw:linear-gradient>"));
        // x1 0%, y2 100%, pad and objectBoundingBox are left out, as the test's name treats them
        // as defaults. The stop inside draw:foo is dropped with it, and the two direct stops keep
        // their order and values.
        assertEquals("<draw:linear-gradient draw:name=\"G\">"
                + "<svg:stop svg:offset=\"0\" svg:stop-color=\"#ff0000\" />"
                + "<svg:stop svg:offset=\"1\" svg:stop-color=\"#0000ff\" svg:stop-opacity=\"0.5\" />"
                + "</draw:linear-gradient>", write(gradient, "draw", "linear-gradient"));
    }

    @Test
    public void shapesAfterTheGroupPropertiesAreKept() {
        GroupShapeElement tree = new GroupShapeElement(at("<p:spTree xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\""
                + " xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"><p:nvGrpSpPr/>"
                + "<p:grpSpPr><a:xfrm/></p:grpSpPr><p:sp/><p:cxnSp/></p:spTree>"));
        // Only the shapes sp and cxnSp count as children; nvGrpSpPr and grpSpPr do not.
        assertEquals(2, tree.getChildren().length);
        assertEquals("cxnSp", tree.getChildren()[1].getName());
    }
}
