/*
 * Checks small helpers used when reading and writing slides: Encoding and UnicodeEncoding byte
 * forms and code-page lookup, TextBuilder formatting and editing, MetafileDetector, StringSwitch
 * and IfdEntry sizes. It also covers the SVG length, style and element types, PixelCursor and
 * standard font metrics. XPath expressions run over a W3C DOM through DomNode, and the TIFF tag
 * tables are read by reflection. Each test builds its input in place and checks exact results. The
 * XPath test alone needs helpers: ids binds an expression at the root and joins the id attributes
 * of the nodes it yields.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.bitstream.PixelCursor;
import com.aspose.slides.internal.fontmetrics.FontMetrics;
import com.aspose.slides.internal.fontmetrics.HelveticaBoldFontMetrics;
import com.aspose.slides.internal.fontmetrics.TimesRomanMetrics;
import com.aspose.slides.internal.codecs.MetafileDetector;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.textencoding.IntRef;
import com.aspose.slides.internal.textencoding.StringRef;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.textencoding.UnicodeEncoding;
import com.aspose.slides.internal.ifd.IfdEntry;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.langsupport.StringSwitch;
import com.aspose.slides.internal.raster.RasterImage;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgstyle.TextDecorationFormat;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.SvgLengthList;
import com.aspose.slides.internal.navigation.XPathNode;
import com.aspose.slides.internal.xpath.Expression;
import com.aspose.slides.internal.xpath.NodeSorter;
import com.aspose.slides.internal.xpath.NumberExpression;
import com.aspose.slides.internal.xpath.PathStep;
import com.aspose.slides.internal.xpath.PatternIterator;
import com.aspose.slides.internal.xpath.PredicateExpression;
import com.aspose.slides.internal.xpath.SingleNodeExpression;
import com.aspose.slides.internal.xpath.SingleNodeIterator;
import com.aspose.slides.internal.xslt.XsltContext;
import com.aspose.slides.internal.xslt.XsltFunction;
import com.aspose.slides.internal.xslt.XsltVariable;

import java.lang.reflect.Field;
import org.junit.Test;

/** Rules of the text, encoding and image-detection helpers that slide reading and writing rest on. */
public class TextEncodingAndImageDetectionTest {

    /** Passwords of encrypted packages are hashed over their UTF-16LE bytes, without a byte order mark. */
    @Test
    public void passwordEncodingIsUtf16LittleEndianWithoutMark() {
        // 'a' becomes 0x61 0x00 and the euro sign U+20AC becomes 0xAC 0x20, low byte first, with
        // nothing in front.
        assertArrayEquals(new byte[] {'a', 0, (byte) 0xAC, 0x20}, Encoding.getEncoding().getBytes("a\u20ac"));
        // getUnicode does carry a mark, the little-endian FF FE.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xFE}, Encoding.getUnicode().getPreamble());
        // UnicodeEncoding(true, false) puts the high byte first and gives an empty preamble.
        assertArrayEquals(new byte[] {0, 'a'}, new UnicodeEncoding(true, false).getBytes("a"));
        assertEquals(0, new UnicodeEncoding(true, false).getPreamble().length);
    }

    /** Text round-trips through each code page, and what ASCII cannot hold becomes '?'. */
    @Test
    public void codePagesRoundTripAndReplaceUnmappable() {
        String text = "Folie \u00e9t\u00e9 \u4e2d";
        Encoding utf8 = Encoding.getUtf8();
        assertEquals(text, utf8.getString(utf8.getBytes(text)));
        assertEquals(utf8.getBytes(text).length, utf8.getByteCount(text));
        // Only the first 4 bytes are decoded, so the trailing zero byte is not part of the string.
        assertEquals("OTTO", Encoding.getASCII().getString(new byte[] {'O', 'T', 'T', 'O', 0}, 0, 4));
        // é has no ASCII byte and comes back as '?'.
        assertEquals("a?", Encoding.getASCII().getString(Encoding.getASCII().getBytes("a\u00e9")));
        // The ANSI encoding maps byte 0xE9 to é.
        assertEquals("\u00e9", Encoding.getAnsi().getString(new byte[] {(byte) 0xE9}));
        char[] chars = new UnicodeEncoding().getChars(new byte[] {'h', 0, 'i', 0});
        assertArrayEquals(new char[] {'h', 'i'}, chars);
    }

    /** Code pages and charset names resolve to the same encodings, and report what they found. */
    @Test
    public void codePageLookupReportsNameAndNumber() {
        StringRef name = new StringRef("");
        IntRef codePage = new IntRef();
        // name and codePage are out parameters that the lookup fills.
        Encoding cyrillic = Encoding.getEncodingByCodePage(1251, name, codePage);
        assertEquals(1251, cyrillic.getCodePage());
        // In code page 1251 the byte 0xC6 is Ж, U+0416.
        assertEquals("\u0416", cyrillic.getString(new byte[] {(byte) 0xC6}));
        Encoding byName = Encoding.getEncodingByName("windows-1251", name, codePage);
        assertEquals(1251, codePage.value);
        // Lookup by name returns an Encoding equal to the one found by number.
        assertEquals(cyrillic, byName);
        assertEquals(Encoding.getUtf8(), Encoding.forCodePage(65001));
        // 65001 gives the UTF-8 encoding, and the name UTF-16BE gives code page 1201.
        assertEquals(1201, Encoding.forName("UTF-16BE").getCodePage());
    }

    /** Numbers append the way the slide files and PDF operators expect them, without a trailing ".0". */
    @Test
    public void textBuilderWritesNumbersWithoutTrailingZero() {
        TextBuilder b = new TextBuilder();
        // Numbers print in their shortest form: 1.0f as 1, and very large or small values in
        // exponent form with a sign and at least two exponent digits. Booleans print as True or
        // False.
        b.append(1.0f).append(' ').append(0.5).append(' ').append(-2.25f).append(' ').append(1e20).append(' ')
                .append(1.5e-7).append(' ').append(true);
        assertEquals("1 0.5 -2.25 1E+20 1.5E-07 True", b.toString());
        // clear empties the builder and returns it for chaining; replace changes every "bc", and
        // insert(0, ...) prepends.
        b.clear().append("abcabc").replace("bc", "X").insert(0, "[").append(']');
        assertEquals("[aXaX]", b.toString());
        // Removes two characters from index 1, the first "aX" of "[aXaX]".
        b.remove(1, 2);
        assertEquals("[aX]", b.toString());
        // append(char, count) repeats the character count times.
        assertEquals("xxx", new TextBuilder().append('x', 3).toString());
    }

    /** Pictures that are Windows metafiles are recognised from their first bytes, and the stream is left in place. */
    @Test
    public void metafilesAreDetectedBySignature() {
        // 60 bytes, zero except 1 at offset 0 and " EMF" at offsets 40 to 43.
        byte[] emf = new byte[60];
        emf[0] = 1;
        emf[40] = ' ';
        emf[41] = 'E';
        emf[42] = 'M';
        emf[43] = 'F';
        byte[] placeableWmf = {(byte) 0xD7, (byte) 0xCD, (byte) 0xC6, (byte) 0x9A, 0, 0};
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        MemoryStream stream = new MemoryStream(emf);
        stream.setPosition(0);
        assertTrue(MetafileDetector.isMetafile(stream));
        // isMetafile reads the header but puts the position back to 0.
        assertEquals(0, stream.getPosition());
        assertTrue(MetafileDetector.isMetafile(new MemoryStream(placeableWmf)));
        assertFalse(MetafileDetector.isMetafile(new MemoryStream(png)));
        // Two bytes are too short to match either signature.
        assertFalse(MetafileDetector.isMetafile(new MemoryStream(new byte[] {1, 0})));
    }

    /** Theme font names switch by position, and TIFF entry sizes follow the field types. */
    @Test
    public void stringSwitchAndTiffEntrySizes() {
        StringSwitch fonts = new StringSwitch("+mn-lt", "+mn-ea", "+mn-cs", "+mj-lt");
        // indexOf returns the position the string had in the constructor.
        assertEquals(0, fonts.indexOf("+mn-lt"));
        assertEquals(3, fonts.indexOf("+mj-lt"));
        // Matching is case-sensitive, and null gives -1.
        assertEquals(-1, fonts.indexOf("+MJ-LT"));
        assertEquals(-1, fonts.indexOf(null));
        // The size is count times the type size: 2 values of TIFF type 5 (8 bytes each) give 16,
        // and 3 of type 3 (2 bytes each) give 6. An unknown type has size 0.
        assertEquals(16, new IfdEntry(282, 5, 2, null).getDataSize());
        assertEquals(6, new IfdEntry(258, 3, 3, null).getDataSize());
        assertEquals(0, IfdEntry.getTypeSize(99));
    }

    /** SVG pictures: lengths keep their units, style declarations win over attributes, copies are deep. */
    @Test
    public void svgLengthsStylesAndCopies() {
        assertEquals("12pt", new SvgLength(12f, SvgLength.PT).toString());
        // A length with no unit prints just its number.
        assertEquals("0.5", SvgLength.of(0.5f).toString());
        // Commas and whitespace both separate values, leading space is ignored, and each value
        // keeps its unit.
        SvgLengthList dashes = SvgLengthList.parse(" 4, 2.5pt 50%");
        assertEquals("4 2.5pt 50%", dashes.toString());
        assertEquals(3, SvgLengthList.parse("1 2,3").size());
        assertEquals(0, SvgLengthList.parse(null).size());
        // Value 5 prints both decorations separated by a space; 0 prints none.
        assertEquals("underline line-through", TextDecorationFormat.format(5));
        assertEquals("none", TextDecorationFormat.format(0));

        SvgElement rect = new SvgElement("rect");
        rect.attributes.setAttribute("fill", "blue");
        rect.attributes.setAttribute("style", "Fill: red ; stroke-width:2;bad;");
        // applyStyles writes each style declaration over the attribute of the same name, matching
        // "Fill" to fill. The malformed "bad" entry and the trailing ';' do not make it fail.
        rect.applyStyles();
        assertEquals("red", rect.attributes.getAttribute("fill"));
        // Declarations are also kept in styles, keyed by property name.
        assertEquals("2", rect.styles.get_Item("stroke-width"));
        // Setting an attribute to null removes it.
        rect.attributes.setAttribute("fill", null);
        assertFalse(rect.attributes.hasAttribute("fill"));
        assertEquals(null, rect.attributes.getAttribute("fill"));

        SvgElement group = new SvgElement("g");
        group.appendChild(rect);
        // appendChild sets the child's parent.
        assertTrue(rect.parent == group);
        // copy clones the children too, each with the copy as its parent.
        SvgElement copy = group.copy();
        assertEquals(1, copy.getChildren().count());
        SvgElement rectCopy = copy.getChildren().get(0);
        assertTrue(rectCopy != rect && rectCopy.parent == copy);
        rectCopy.attributes.setAttribute("stroke-width", "9");
        // The change to the copied child leaves the original's stroke-width at 2.
        assertEquals("2", rect.attributes.getAttribute("stroke-width"));
    }

    /** A pixel cursor walks only its region of the raster, row by row, in bytes per pixel. */
    @Test
    public void pixelCursorWalksItsRegion() {
        // 4 by 3 pixels, 2 bytes each, so one row is 8 bytes.
        RasterImage image = new RasterImage(4, 3, 2);
        // region x 1..2, y 1..2 (2 x 2 pixels, 2 bytes each)
        PixelCursor writer = new PixelCursor(1, 1, 2, 2, image);
        int value = 1;
        for (int row = 0; row < 2; row++) {
            for (int i = 0; i < 4; i++) {
                // Each writeValue stores one byte and moves on, so four writes fill the region's
                // two 2-byte pixels in the current row.
                writer.writeValue(value++);
            }
            // advance moves to the region's start in the next row.
            writer.advance();
        }
        byte[] bytes = image.getImageData().getBuffer().getArray();
        // Row 1 starts at byte 8 and x = 1 adds 2, so values 1 to 4 land in bytes 10 to 13; row 2
        // gets 5 to 8 in bytes 18 to 21.
        assertArrayEquals(new byte[] {0, 0, 1, 2, 3, 4, 0, 0}, java.util.Arrays.copyOfRange(bytes, 8, 16));
        assertArrayEquals(new byte[] {0, 0, 5, 6, 7, 8, 0, 0}, java.util.Arrays.copyOfRange(bytes, 16, 24));
        // Row 0 is untouched.
        assertEquals(0, bytes[0] + bytes[7]);
        // The cursor on pixel (2, 2) starts at byte 16 + 2 × 2 = 20, where 7 and 8 were written.
        PixelCursor reader = new PixelCursor(2, 2, 1, 1, image);
        assertEquals(7, reader.readValue());
        assertEquals(8, reader.readValue());
    }

    /** Standard-font metrics scale 1/1000-em widths by the size and record characters they cannot map. */
    @Test
    public void standardFontMetricsScaleWidthsAndReportMisses() {
        FontMetrics times = new TimesRomanMetrics();
        // The result is size times the 1/1000-em width (722 for 'A'), not divided by 1000.
        assertEquals(12 * 722, times.getScaledWidth('A', 12));
        assertEquals('A', times.mapChar('A'));
        assertEquals(10 * 683, times.getAscent(10));
        assertEquals("Times-Roman", times.getFontName());
        assertFalse(times.getMissingCharacters().contains(0x4e2d));
        // A character the font cannot map is recorded as missing and marks the font as used.
        times.mapChar(0x4e2d);
        assertTrue(times.hasBeenUsed());
        assertTrue(times.getMissingCharacters().contains(0x4e2d));
        FontMetrics bold = new HelveticaBoldFontMetrics();
        assertTrue(bold.getScaledWidth('W', 1) > bold.getScaledWidth('i', 1));
        // For this font the family name and the full name are equal.
        assertEquals(bold.getFamilyName(), bold.getFullName());
    }


    /** XPath steps select children by name and namespace, [n] counts among matches, and patterns match a node upwards. */
    @Test
    public void xpathStepsPredicatesAndPatternsOnADocument() throws Exception {
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        org.w3c.dom.Document d = f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(
            "<p:sld xmlns:p='urn:p'><p:sp id='1'/><sp id='x'/><p:sp id='2'/><p:grp><p:sp id='3'/></p:grp></p:sld>".getBytes("UTF-8")));
        // Resolves only the prefix p, to urn:p; getFunction and getVariable return null.
        XsltContext ctx = new XsltContext(true) {
            public String lookupNamespace(String prefix) { return "p".equals(prefix) ? "urn:p" : ""; }
            public String getDefaultNamespace() { return ""; }
            public XsltFunction getFunction(String prefix, String name, int[] argTypes) { return null; }
            public XsltVariable getVariable(String prefix, String name) { return null; }
            public boolean matchesNode(XPathNode n) { return false; }
            public boolean allowsVariables() { return false; }
        };
        // The cursor starts at the document node.
        XPathNode root = new DomNode(d);
        Expression children = new PathStep(new PathStep(new SingleNodeExpression(), "sld", "p", 1), "sp", "p", 1);
        // sld, then its sp children in urn:p, gives ids 1 and 2; id 3 is a grandchild inside grp.
        assertEquals("12", ids(children, ctx, root));
        Expression second = new PredicateExpression(
            new PathStep(new PathStep(new SingleNodeExpression(), "sld", "p", 1), "sp", "p", 1), new NumberExpression(2), true);
        assertEquals("2", ids(second, ctx, root));
        // The pattern iterator finds p:sp at any depth, and NodeSorter puts the matches in
        // document order: 1, 2, 3.
        assertEquals("123", ids(new NodeSorter(new PatternIterator(new SingleNodeExpression(), "sp", "p", 1, false, true)), ctx, root));
        Expression pattern = new PathStep(new PathStep(new SingleNodeExpression(), "grp", "p", 1), "sp", "p", 1);
        pattern.setContext(ctx);
        // item(2) is id 3, whose parent is p:grp, so grp/sp matches it; item(0), id 1, sits under
        // sld and does not.
        assertTrue(pattern.filter(new DomNode(d.getElementsByTagNameNS("urn:p", "sp").item(2))) != null);
        assertFalse(pattern.filter(new DomNode(d.getElementsByTagNameNS("urn:p", "sp").item(0))) != null);
    }

    /**
     * Sets the context, binds the expression to a one-node iterator at root, then pulls nodes with
     * nextNode until it returns null, appending each element's id attribute.
     */
    private static String ids(Expression e, XsltContext ctx, XPathNode root) {
        e.setContext(ctx);
        e.bind(new SingleNodeIterator(root, true));
        StringBuilder sb = new StringBuilder();
        for (XPathNode n = e.nextNode(); n != null; n = e.nextNode()) {
            sb.append(((org.w3c.dom.Element) ((DomNode) n).node).getAttribute("id"));
        }
        return sb.toString();
    }

    /** A cursor over a W3C DOM tree, enough for the XPath steps. */
    private static final class DomNode extends XPathNode {
        org.w3c.dom.Node node;

        DomNode(org.w3c.dom.Node node) {
            this.node = node;
        }

        public int nodeType() {
            // Document, element and attribute nodes map to their XPath kinds; any other DOM node,
            // such as text or a comment, is reported as TEXT.
            switch (node.getNodeType()) {
                case org.w3c.dom.Node.DOCUMENT_NODE: return ROOT;
                case org.w3c.dom.Node.ELEMENT_NODE: return ELEMENT;
                case org.w3c.dom.Node.ATTRIBUTE_NODE: return ATTRIBUTE;
                default: return TEXT;
            }
        }

        public String getLocalName() {
            // Nodes without a local name, such as the document node, fall back to the node name.
            return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
        }

        public String getNamespaceUri() {
            // A missing namespace becomes "", the same value that lookupNamespace returns for
            // unknown prefixes.
            return node.getNamespaceURI() == null ? "" : node.getNamespaceURI();
        }

        public String getValue() {
            return node.getTextContent();
        }

        public XPathNode copy() {
            return new DomNode(node);
        }

        public boolean isSameNode(XPathNode other) {
            // Compares DOM node identity; other must also be a DomNode or the cast throws.
            return ((DomNode) other).node == node;
        }

        public boolean moveToParent() {
            org.w3c.dom.Node p = node.getParentNode();
            // node is reassigned only when p is non-null, so at the top the cursor stays put and
            // false is returned. The two methods below follow the same pattern.
            return p != null && (node = p) != null;
        }

        public boolean moveToNext() {
            org.w3c.dom.Node s = node.getNextSibling();
            return s != null && (node = s) != null;
        }

        public boolean moveToFirstChild() {
            org.w3c.dom.Node c = node.getFirstChild();
            return c != null && (node = c) != null;
        }

        public boolean moveToFirstAttribute() {
            // Attributes are never visited, so attribute steps find nothing.
            return false;
        }

        public boolean moveToNextAttribute() {
            return false;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyGroupedTiffTagHasATypeAndGroupsAreZeroToTwo() throws Exception {
        // TagRegistry is loaded by name, and its private static tables are read by reflection.
        Class<?> registry = Class.forName("com.aspose.slides.internal.tiff.TagRegistry");
        Field infoField = registry.getDeclaredField("tagInfo");
        Field groupsField = registry.getDeclaredField("tagGroups");
        infoField.setAccessible(true);
        groupsField.setAccessible(true);
        // Both fields are static, so get takes null.
        Dictionary<Integer, Object> info = (Dictionary<Integer, Object>) infoField.get(null);
        Dictionary<Integer, Integer> groups = (Dictionary<Integer, Integer>) groupsField.get(null);
        int grouped = 0;
        // Each grouped tag must also have a type entry and sit in group 0, 1 or 2.
        for (Integer tag : groups.getKeys()) {
            assertTrue("tag " + tag + " has a group but no type", info.containsKey(tag));
            int group = groups.get_Item(tag);
            assertTrue("tag " + tag + " is in group " + group, group >= 0 && group <= 2);
            grouped++;
        }
        // Keeps an empty group table from passing the loop without checking anything.
        assertTrue(grouped > 0);
        // Image width and height are primary (group 0) tags.
        assertEquals(0, (int) groups.get_Item(256));
        assertEquals(0, (int) groups.get_Item(257));
    }
}
