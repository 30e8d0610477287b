package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.navigation.XPathNode;
import com.aspose.slides.internal.navigation.XPathNodeIterator;
import com.aspose.slides.internal.svgtext.SvgTextBase;
import com.aspose.slides.internal.svgtext.SvgTextNode;
import com.aspose.slides.internal.svgtext.SvgTspan;
import com.aspose.slides.internal.svgtext.TextNode;
import com.aspose.slides.internal.values.FloatList;
import com.aspose.slides.internal.values.Length;
import com.aspose.slides.internal.values.NumberList;
import com.aspose.slides.internal.values.PercentBase;

import java.io.ByteArrayInputStream;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** Rules of the part-1 SVG text and value helpers that slide text export and page layout rest on. */
public class Part1cReadyTest {

    /** A cloned run keeps its text, index, attributes and text children, and is independent of the original. */
    @Test
    public void clonedTspanIsDeepAndIndependent() {
        SvgTspan run = new SvgTspan();
        run.setText("Hello");
        run.setIndex(3);
        run.setFill("#FF0000");
        run.appendChild(new SvgTextNode("Hello"));
        SvgTextBase copy = run.cloneNode();
        assertNotSame(run, copy);
        assertEquals("tspan", copy.tagName);
        assertEquals("Hello", copy.getText());
        assertEquals(3, copy.getIndex());
        assertEquals("#FF0000", copy.attributes.getAttribute("fill"));
        assertEquals("Hello", ((TextNode) copy.getChildren().iterator().next()).getText());
        copy.setFill("#00FF00");
        assertEquals("#FF0000", run.attributes.getAttribute("fill"));
    }

    /** Per-glyph positions and angles are read from the attributes, separated by commas or spaces. */
    @Test
    public void glyphPositionListsParse() {
        SvgTspan run = new SvgTspan();
        run.attributes.setAttribute("x", "10, 20.5 30");
        run.attributes.setAttribute("rotate", "15 -30");
        NumberList x = run.getX();
        assertEquals(3, x.size());
        FloatList rotate = run.getRotate();
        assertEquals(2, rotate.size());
        assertEquals(-30f, rotate.get_Item(1).floatValue(), 0f);
        assertEquals(0, run.getDy().size());
    }

    /** A percentage length is taken of its base and rounded; a fixed length ignores the base. */
    @Test
    public void percentLengthsResolveAgainstTheirBase() {
        PercentBase pageWidth = new PercentBase(595275);
        assertEquals(59528, Length.fromPercent(10).resolve(pageWidth));
        assertEquals(0, Length.fromPercent(10).resolve(null));
        assertEquals(7200, new Length(7200).resolve(pageWidth));
        assertTrue(Length.fromPercent(1).isPercent());
    }

    /** A navigator over a W3C DOM node, enough to drive the XPath node selection. */
    private static final class DomNode extends XPathNode {
        private Node node;

        DomNode(Node node) {
            this.node = node;
        }

        @Override
        public int nodeType() {
            switch (node.getNodeType()) {
                case Node.DOCUMENT_NODE: return ROOT;
                case Node.ELEMENT_NODE: return ELEMENT;
                case Node.ATTRIBUTE_NODE: return ATTRIBUTE;
                case Node.COMMENT_NODE: return 8;
                case Node.PROCESSING_INSTRUCTION_NODE: return 7;
                default: return TEXT;
            }
        }

        @Override
        public String getLocalName() {
            return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
        }

        @Override
        public String getNamespaceUri() {
            return node.getNamespaceURI() == null ? "" : node.getNamespaceURI();
        }

        @Override
        public String getValue() {
            return node.getTextContent();
        }

        @Override
        public XPathNode copy() {
            return new DomNode(node);
        }

        @Override
        public boolean isSameNode(XPathNode other) {
            return other instanceof DomNode && ((DomNode) other).node == node;
        }

        private boolean moveTo(Node target) {
            if (target == null) {
                return false;
            }
            node = target;
            return true;
        }

        @Override
        public boolean moveToParent() {
            return moveTo(node instanceof Attr ? ((Attr) node).getOwnerElement() : node.getParentNode());
        }

        @Override
        public boolean moveToNext() {
            return !(node instanceof Attr) && moveTo(node.getNextSibling());
        }

        @Override
        public boolean moveToFirstChild() {
            return moveTo(node.getFirstChild());
        }

        @Override
        public boolean moveToFirstAttribute() {
            return node instanceof Element && moveTo(node.getAttributes().item(0));
        }

        @Override
        public boolean moveToNextAttribute() {
            if (!(node instanceof Attr)) {
                return false;
            }
            NamedNodeMap all = ((Attr) node).getOwnerElement().getAttributes();
            for (int i = 0; i + 1 < all.getLength(); i++) {
                if (all.item(i) == node) {
                    return moveTo(all.item(i + 1));
                }
            }
            return false;
        }
    }

    private static XPathNode parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        return new DomNode(doc.getDocumentElement());
    }

    /** Descendants come in document order and stay inside the subtree; the start node only when asked. */
    @Test
    public void descendantSelectionKeepsDocumentOrderAndSubtree() throws Exception {
        XPathNode root = parse("<r><a id='1'><b n='1'/>text<b n='2'><b n='3'/></b></a><b n='4'/></r>");
        XPathNodeIterator it = root.selectNamedOrdered("b", "", false);
        StringBuilder order = new StringBuilder();
        while (it.hasNode()) {
            order.append(((Element) ((DomNode) it.getNode()).node).getAttribute("n")).append(it.getPosition());
        }
        assertEquals("11223344", order.toString());
        assertEquals(6, root.selectAxisOrdered(XPathNode.ELEMENT, true).count());
        assertEquals(5, root.selectAxisOrdered(XPathNode.ELEMENT, false).count());
        assertEquals(1, root.selectAxisOrdered(XPathNode.TEXT, false).count());

        XPathNode a = root.copy();
        assertTrue(a.moveToFirstChild());
        assertEquals(2, a.selectNamed("b", "").count());
        assertEquals(3, a.selectAxis(XPathNode.ALL).count());
        assertTrue(a.moveToParent());
        assertTrue(a.isSameNode(root));
    }
}
