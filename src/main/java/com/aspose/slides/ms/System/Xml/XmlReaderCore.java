/*
 * Reads a whole XML input into one string with normalized line ends, then moves a position through
 * it one node per read(). readNode picks the node kind from the next characters and fills the
 * current node's fields. Stacks for namespace scopes, xml:space and open element names grow at
 * each start tag and shrink one read after an element closes. The property getters report the
 * current node, or the current attribute once an attribute move has set attributeIndex, so read()
 * must come before any property is meaningful. skip, readString, readElementText and readInnerXml
 * are built on read() plus the depth counter.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.IDisposable;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A forward-only XML reader with the .NET XmlReader model: read() walks the nodes in document
 * order, an empty element is one Element node (isEmptyElement) with no EndElement, attributes are
 * visited with moveToNextAttribute/moveToElement, and node types follow XmlNodeType (1 Element,
 * 2 Attribute, 3 Text, 4 CDATA, 7 ProcessingInstruction, 8 Comment, 10 DocumentType,
 * 13 Whitespace, 14 SignificantWhitespace, 15 EndElement, 17 XmlDeclaration).
 *
 * <p>The reader types of this package (XmlSource, ..., XmlReader, ..., cd, ...) form one chain of
 * subclasses under this class, ordered so that the readers callers hand around most can be passed
 * to the parsers that take them.
 *
 * <p>Several callers know the same members under other names (isEof/isEOF/getEOF, readNext for
 * read, attributeValue for getValue, ...); those are kept as aliases.
 */
public class XmlReaderCore implements IDisposable {
    public static final int NONE = 0;
    public static final int ELEMENT = 1;
    public static final int ATTRIBUTE = 2;
    public static final int TEXT = 3;
    public static final int CDATA = 4;
    public static final int PROCESSING_INSTRUCTION = 7;
    public static final int COMMENT = 8;
    public static final int DOCUMENT_TYPE = 10;
    /**
     * Whitespace-only text is 13 normally and 14 inside an element whose xml:space is "preserve".
     */
    public static final int WHITESPACE = 13;
    public static final int SIGNIFICANT_WHITESPACE = 14;
    public static final int END_ELEMENT = 15;
    public static final int XML_DECLARATION = 17;

    private static final String XML_NS = "http://www.w3.org/XML/1998/namespace";
    private static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";

    /**
     * The whole input with \r\n and lone \r already turned into \n. Every position below indexes
     * into it.
     */
    private String text;
    private int pos;
    /**
     * Becomes true at the first read; moveToContent and getReadState use it to tell "not yet read"
     * from a real node.
     */
    private boolean started;
    private boolean eof;
    private boolean closed;

    private int nodeType = NONE;
    private String prefix = "";
    private String localName = "";
    private String namespaceUri = "";
    private String value = "";
    private boolean emptyElement;
    /**
     * Element nesting of the current node: 0 for the root element and one more per open ancestor.
     * An end element gets the same depth as its start tag.
     */
    private int depth;
    /** Start of the current element's content in the text, for readInnerXml. */
    private int contentStart;
    private boolean popPending;

    private final ArrayList<Attr> attributes = new ArrayList<Attr>();
    /**
     * -1 while the reader is on the node itself. An attribute index makes the name and value
     * getters report that attribute instead.
     */
    private int attributeIndex = -1;
    /**
     * Qualified names of the non-empty elements not yet closed, innermost last. End tags must
     * match the last entry textually.
     */
    private final ArrayList<String> openElements = new ArrayList<String>();
    /**
     * One map of prefix bindings per element being read, on top of a root map that is never
     * popped. Lookups go from the top down.
     */
    private final ArrayList<HashMap<String, String>> scopes = new ArrayList<HashMap<String, String>>();
    /**
     * Parallel to scopes: whether xml:space="preserve" is in force for each level.
     */
    private final ArrayList<Boolean> preserveSpace = new ArrayList<Boolean>();

    private static final class Attr {
        String prefix;
        String localName;
        String value;
        String namespaceUri = "";

        String name() {
            return prefix.length() == 0 ? localName : prefix + ":" + localName;
        }
    }

    /** Reads XML text from a character reader. */
    public XmlReaderCore(java.io.Reader reader) {
        // A null reader fails at once. Otherwise the whole reader is drained into memory before
        // any node is read.
        if (reader == null) {
            throw new ArgumentNullException("input");
        }
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[8192];
        try {
            int n;
            while ((n = reader.read(buffer, 0, buffer.length)) > 0) {
                sb.append(buffer, 0, n);
            }
        } catch (java.io.IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
        init(sb.toString());
    }

    /** Reads XML bytes from a stream, decoding them by byte order mark or declared encoding. */
    public XmlReaderCore(ImageStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("input");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reads until the stream returns 0 or less, then decodes all the bytes at once.
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            bytes.write(buffer, 0, n);
        }
        init(decode(bytes.toByteArray()));
    }

    /** Reads the given XML text. */
    public XmlReaderCore(String xml) {
        if (xml == null) {
            throw new ArgumentNullException("input");
        }
        init(xml);
    }

    private void init(String xml) {
        // Applies the XML line-end rule before parsing. For example, "a\r\nb\rc" becomes
        // "a\nb\nc", so the reader's values and positions never contain \r.
        text = xml.indexOf('\r') >= 0 ? xml.replace("\r\n", "\n").replace('\r', '\n') : xml;
        // A leading U+FEFF left in text input is stepped over rather than read as character data.
        if (text.length() > 0 && text.charAt(0) == '\uFEFF') {
            pos = 1;
        }
        // The root scope predefines xml and xmlns and maps the empty prefix to "", so an
        // unprefixed name with no default declaration resolves to no namespace.
        HashMap<String, String> root = new HashMap<String, String>();
        root.put("xml", XML_NS);
        root.put("xmlns", XMLNS_NS);
        root.put("", "");
        scopes.add(root);
        preserveSpace.add(Boolean.FALSE);
    }

    /**
     * Matches only a declaration at the very start of the input and captures the encoding name
     * from either quote style.
     */
    private static final Pattern ENCODING = Pattern.compile("^<\\?xml[^>]*encoding\\s*=\\s*[\"']([A-Za-z0-9._:-]+)[\"']");

    /** Text of XML bytes: UTF-8/16 by byte order mark, else the encoding named in the declaration. */
    public static String decode(byte[] bytes) {
        // A UTF-8 byte order mark is dropped and the rest is decoded as UTF-8. The two checks
        // after it handle little- and big-endian UTF-16 marks the same way.
        if (bytes.length >= 3 && (bytes[0] & 0xFF) == 0xEF && (bytes[1] & 0xFF) == 0xBB && (bytes[2] & 0xFF) == 0xBF) {
            return new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8);
        }
        if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xFE) {
            return new String(bytes, 2, bytes.length - 2, StandardCharsets.UTF_16LE);
        }
        if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFE && (bytes[1] & 0xFF) == 0xFF) {
            return new String(bytes, 2, bytes.length - 2, StandardCharsets.UTF_16BE);
        }
        // Without a mark, a first character '<' stored with a zero byte after or before it shows
        // UTF-16 little- or big-endian. Those bytes are decoded whole.
        if (bytes.length >= 2 && bytes[0] == '<' && bytes[1] == 0) {
            return new String(bytes, StandardCharsets.UTF_16LE);
        }
        if (bytes.length >= 2 && bytes[0] == 0 && bytes[1] == '<') {
            return new String(bytes, StandardCharsets.UTF_16BE);
        }
        // The first 200 bytes are read as ISO-8859-1, one char per byte, so the regex can find the
        // declared name whatever the real encoding.
        String head = new String(bytes, 0, Math.min(bytes.length, 200), StandardCharsets.ISO_8859_1);
        Matcher m = ENCODING.matcher(head);
        if (m.find()) {
            try {
                Charset cs = Charset.forName(m.group(1));
                // A declared UTF-16 name is not used here. Such input, having no mark and no zero
                // byte around '<', falls through to UTF-8.
                if (!cs.name().startsWith("UTF-16")) {
                    return new String(bytes, cs);
                }
            } catch (IllegalArgumentException e) {
                // Charset.forName throws IllegalArgumentException subclasses for both malformed
                // and unsupported names; either becomes an XmlException naming the encoding.
                throw new XmlException("System does not support '" + m.group(1) + "' encoding.");
            }
        }
        // Input with no mark and no usable declaration is read as UTF-8.
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private boolean ignoreWhitespace;
    private boolean namespaces = true;

    /** With true, white-space-only text between elements is skipped by read(). */
    public void setIgnoreWhitespace(boolean value) {
        ignoreWhitespace = value;
    }

    /** With false, prefixes are not resolved and an undeclared prefix is no error. */
    public void setNamespaces(boolean value) {
        namespaces = value;
    }

    // ---- reading ----

    /** Moves to the next node; false at the end of the document. */
    public boolean read() {
        boolean result = readNode();
        // Only plain WHITESPACE is skipped. SIGNIFICANT_WHITESPACE, inside xml:space="preserve",
        // is still returned.
        while (result && ignoreWhitespace && nodeType == WHITESPACE) {
            result = readNode();
        }
        return result;
    }

    private boolean readNode() {
        // Once closed or at the end, read keeps returning false without touching the state.
        if (closed || eof) {
            return false;
        }
        // Every read first leaves attribute mode, so the getters describe the new node.
        attributeIndex = -1;
        // Scope and depth changes are applied one read late. After an empty element its own scope
        // is popped; after a non-empty start tag depth rises so its children sit one deeper. For
        // example, <a><b/></a> gives a at 0, b at 1, and </a> back at 0.
        if (nodeType == ELEMENT) {
            if (emptyElement) {
                popScope();
            } else {
                depth++;
            }
        } else if (nodeType == END_ELEMENT) {
            // An end element's scope is popped only now, so while the reader is on the end element
            // its prefix still resolved against the element's own declarations.
            popScope();
        }
        started = true;
        attributes.clear();
        emptyElement = false;
        prefix = "";
        localName = "";
        namespaceUri = "";
        value = "";
        if (pos >= text.length()) {
            // Running out of text with elements still open is an error that names the innermost
            // one.
            if (!openElements.isEmpty()) {
                throw error("Unexpected end of file has occurred. The following elements are not closed: "
                        + openElements.get(openElements.size() - 1) + ".");
            }
            eof = true;
            nodeType = NONE;
            return false;
        }
        char c = text.charAt(pos);
        if (c != '<') {
            readTextNode();
        } else if (text.startsWith("</", pos)) {
            readEndTag();
        } else if (text.startsWith("<!--", pos)) {
            int end = indexOrFail("-->", pos + 4);
            nodeType = COMMENT;
            value = text.substring(pos + 4, end);
            pos = end + 3;
        } else if (text.startsWith("<![CDATA[", pos)) {
            // CDATA content is taken verbatim; references inside it are not unescaped.
            int end = indexOrFail("]]>", pos + 9);
            nodeType = CDATA;
            value = text.substring(pos + 9, end);
            pos = end + 3;
        } else if (text.startsWith("<?", pos)) {
            int end = indexOrFail("?>", pos + 2);
            String body = text.substring(pos + 2, end);
            int sp = 0;
            while (sp < body.length() && !isSpace(body.charAt(sp))) {
                sp++;
            }
            localName = body.substring(0, sp);
            value = body.substring(sp).trim();
            nodeType = "xml".equals(localName) ? XML_DECLARATION : PROCESSING_INSTRUCTION;
            if (nodeType == XML_DECLARATION) {
                standalone = STANDALONE_YES.matcher(value).find();
            }
            pos = end + 2;
        } else if (text.startsWith("<!DOCTYPE", pos)) {
            int i = pos + 9;
            int bracket = 0;
            while (i < text.length() && (text.charAt(i) != '>' || bracket > 0)) {
                if (text.charAt(i) == '[') {
                    bracket++;
                } else if (text.charAt(i) == ']') {
                    bracket--;
                }
                i++;
            }
            String body = text.substring(pos + 9, Math.min(i, text.length())).trim();
            int sp = 0;
            while (sp < body.length() && !isSpace(body.charAt(sp)) && body.charAt(sp) != '[') {
                sp++;
            }
            localName = body.substring(0, sp);
            nodeType = DOCUMENT_TYPE;
            // Without a closing '>' the position stops at the end of the text rather than past it.
            pos = Math.min(i + 1, text.length());
        } else {
            readStartTag();
        }
        return true;
    }

    private void popScope() {
        // The root scope and its preserveSpace entry stay, whatever the number of pops.
        if (scopes.size() > 1) {
            scopes.remove(scopes.size() - 1);
            preserveSpace.remove(preserveSpace.size() - 1);
        }
    }

    private int indexOrFail(String token, int from) {
        int i = text.indexOf(token, from);
        if (i < 0) {
            throw error("Unexpected end of file while parsing.");
        }
        return i;
    }

    private XmlException error(String message) {
        int line = 1;
        int column = 1;
        for (int i = 0; i < Math.min(pos, text.length()); i++) {
            if (text.charAt(i) == '\n') {
                line++;
                column = 1;
            } else {
                column++;
            }
        }
        return new XmlException(message + " Line " + line + ", position " + column + ".", null, line, column);
    }

    private static boolean isSpace(char c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r';
    }

    /**
     * Text runs to the next '<' or to the end of the input.
     */
    private void readTextNode() {
        int end = text.indexOf('<', pos);
        if (end < 0) {
            end = text.length();
        }
        String raw = text.substring(pos, end);
        pos = end;
        boolean white = true;
        for (int i = 0; i < raw.length() && white; i++) {
            white = isSpace(raw.charAt(i));
        }
        // Whitespace-only text is kept raw and allowed outside any element. Its type depends on
        // xml:space where it appears.
        if (white) {
            nodeType = preserveSpace.get(preserveSpace.size() - 1) ? SIGNIFICANT_WHITESPACE : WHITESPACE;
            value = raw;
        } else {
            // Any other text outside the root element is an error. Inside an element the character
            // references are replaced.
            if (openElements.isEmpty()) {
                throw error("Data at the root level is invalid.");
            }
            nodeType = TEXT;
            value = unescape(raw);
        }
    }

    private void readEndTag() {
        int end = indexOrFail(">", pos + 2);
        String name = text.substring(pos + 2, end).trim();
        // The end tag must repeat the innermost open start tag's qualified name exactly, so the
        // prefix must match textually and not just the namespace.
        if (openElements.isEmpty() || !openElements.get(openElements.size() - 1).equals(name)) {
            throw error("The '" + (openElements.isEmpty() ? "" : openElements.get(openElements.size() - 1))
                    + "' start tag does not match the end tag of '" + name + "'.");
        }
        openElements.remove(openElements.size() - 1);
        // Decremented at once, which gives the end element the depth of its start tag.
        depth--;
        setName(name);
        nodeType = END_ELEMENT;
        namespaceUri = resolve(prefix, true);
        pos = end + 1;
    }

    private void setName(String qualified) {
        // Splits at the first colon only; a name with no colon has an empty prefix.
        int colon = qualified.indexOf(':');
        prefix = colon < 0 ? "" : qualified.substring(0, colon);
        localName = colon < 0 ? qualified : qualified.substring(colon + 1);
    }

    private void readStartTag() {
        int i = pos + 1;
        int start = i;
        // The element name ends at whitespace, '>' or '/'. An empty name, such as "< a", is
        // refused.
        while (i < text.length() && !isSpace(text.charAt(i)) && text.charAt(i) != '>' && text.charAt(i) != '/') {
            i++;
        }
        String name = text.substring(start, i);
        if (name.length() == 0) {
            throw error("Name cannot begin with the '" + (i < text.length() ? text.charAt(i) : ' ') + "' character.");
        }
        HashMap<String, String> scope = new HashMap<String, String>();
        // Each element inherits the xml:space setting of its parent unless it sets xml:space
        // itself.
        Boolean preserve = preserveSpace.get(preserveSpace.size() - 1);
        while (true) {
            while (i < text.length() && isSpace(text.charAt(i))) {
                i++;
            }
            if (i >= text.length()) {
                throw error("Unexpected end of file while parsing Name has occurred.");
            }
            char c = text.charAt(i);
            if (c == '>') {
                i++;
                break;
            }
            // "/>" marks an empty element. It gets no end element and is not pushed onto
            // openElements.
            if (c == '/' && i + 1 < text.length() && text.charAt(i + 1) == '>') {
                emptyElement = true;
                i += 2;
                break;
            }
            int nameStart = i;
            while (i < text.length() && text.charAt(i) != '=' && !isSpace(text.charAt(i)) && text.charAt(i) != '>') {
                i++;
            }
            String attrName = text.substring(nameStart, i);
            while (i < text.length() && isSpace(text.charAt(i))) {
                i++;
            }
            if (i >= text.length() || text.charAt(i) != '=') {
                throw error("'" + attrName + "' is missing its value.");
            }
            i++;
            while (i < text.length() && isSpace(text.charAt(i))) {
                i++;
            }
            char quote = i < text.length() ? text.charAt(i) : ' ';
            if (quote != '"' && quote != '\'') {
                throw error("'" + quote + "' is an unexpected token. The expected token is '\"' or '''.");
            }
            // The value runs to the next matching quote, so the other quote character and '>' may
            // appear inside it.
            int close = text.indexOf(quote, i + 1);
            if (close < 0) {
                throw error("Unexpected end of file while parsing an attribute value.");
            }
            Attr a = new Attr();
            int colon = attrName.indexOf(':');
            a.prefix = colon < 0 ? "" : attrName.substring(0, colon);
            a.localName = colon < 0 ? attrName : attrName.substring(colon + 1);
            // Tabs and newlines become spaces before references are replaced, so a newline written
            // as &#xA; survives as a newline while a raw one does not.
            a.value = unescape(normalizeAttribute(text.substring(i + 1, close)));
            // Duplicates are found by the qualified name as written, so p:a and q:a on one element
            // are both accepted even if p and q name the same URI.
            for (Attr other : attributes) {
                if (other.name().equals(attrName)) {
                    throw error("'" + attrName + "' is a duplicate attribute name.");
                }
            }
            attributes.add(a);
            // Namespace declarations go into the element's new scope. xml:space sets preserve only
            // when its value is exactly "preserve".
            if (a.prefix.equals("xmlns")) {
                scope.put(a.localName, a.value);
            } else if (a.prefix.length() == 0 && a.localName.equals("xmlns")) {
                scope.put("", a.value);
            } else if (a.prefix.equals("xml") && a.localName.equals("space")) {
                preserve = "preserve".equals(a.value);
            }
            i = close + 1;
        }
        pos = i;
        contentStart = i;
        // The element's scope is pushed before its own name and attributes are resolved. In <p:a
        // xmlns:p="u" p:b="1"/>, both p:a and p:b therefore resolve to u.
        scopes.add(scope);
        preserveSpace.add(preserve);
        setName(name);
        nodeType = ELEMENT;
        namespaceUri = resolve(prefix, true);
        for (Attr a : attributes) {
            // Declarations get the xmlns namespace. Unprefixed attributes keep "", because a
            // default namespace does not apply to attributes.
            if (a.prefix.equals("xmlns") || a.prefix.length() == 0 && a.localName.equals("xmlns")) {
                a.namespaceUri = XMLNS_NS;
            } else if (a.prefix.length() > 0) {
                a.namespaceUri = resolve(a.prefix, true);
            }
        }
        if (!emptyElement) {
            openElements.add(name);
        }
    }

    /**
     * For example, "a\tb" becomes "a b", while "&#9;" is left for unescape to turn into a tab.
     */
    private static String normalizeAttribute(String raw) {
        return raw.indexOf('\n') >= 0 || raw.indexOf('\t') >= 0 ? raw.replace('\n', ' ').replace('\t', ' ') : raw;
    }

    private String resolve(String p, boolean required) {
        // Searches from the innermost scope outwards, so the nearest declaration of a prefix wins.
        for (int i = scopes.size() - 1; i >= 0; i--) {
            String uri = scopes.get(i).get(p);
            if (uri != null) {
                return uri;
            }
        }
        // Required prefixes that are undeclared are an error only while namespaces are on. With
        // namespaces off, an unknown prefix resolves to null, and that null becomes the node's
        // namespace URI.
        if (required && p.length() > 0 && namespaces) {
            throw error("'" + p + "' is an undeclared prefix.");
        }
        return p.length() == 0 ? "" : null;
    }

    /** Replaces the predefined and numeric character references. */
    private String unescape(String s) {
        int amp = s.indexOf('&');
        if (amp < 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length());
        int i = 0;
        while (amp >= 0) {
            sb.append(s, i, amp);
            // Each & needs a ; after it, or reading fails. Text between references is copied
            // unchanged.
            int semi = s.indexOf(';', amp);
            if (semi < 0) {
                throw error("An error occurred while parsing EntityName.");
            }
            String ref = s.substring(amp + 1, semi);
            if (ref.equals("lt")) {
                sb.append('<');
            } else if (ref.equals("gt")) {
                sb.append('>');
            } else if (ref.equals("amp")) {
                sb.append('&');
            } else if (ref.equals("quot")) {
                sb.append('"');
            } else if (ref.equals("apos")) {
                sb.append('\'');
            } else if (ref.startsWith("#")) {
                try {
                    // Decimal (&#65;) and lowercase-x hex (&#x41;) are accepted. "&#X41;" reaches
                    // parseInt with the X and is refused, as is any number appendCodePoint
                    // rejects. For example, "a&lt;b&#x41;" becomes "a<bA".
                    int code = ref.startsWith("#x") ? Integer.parseInt(ref.substring(2), 16) : Integer.parseInt(ref.substring(1));
                    sb.appendCodePoint(code);
                } catch (IllegalArgumentException e) {
                    throw error("Invalid character reference '&" + ref + ";'.");
                }
            } else {
                // Only the five predefined names are known; any other named entity is an error.
                throw error("Reference to undeclared entity '" + ref + "'.");
            }
            i = semi + 1;
            amp = s.indexOf('&', i);
        }
        sb.append(s, i, s.length());
        return sb.toString();
    }

    // ---- node properties ----

    public int getNodeType() {
        // Once an attribute move has set attributeIndex, the attribute's type, name and value are
        // reported until moveToElement or the next read.
        return attributeIndex >= 0 ? ATTRIBUTE : nodeType;
    }

    public int nodeType() {
        return getNodeType();
    }

    public String getLocalName() {
        return attributeIndex >= 0 ? attributes.get(attributeIndex).localName : localName;
    }

    public String localName() {
        return getLocalName();
    }

    public String getElementName() {
        return getLocalName();
    }

    public String getAttributeLocalName() {
        return getLocalName();
    }

    /** The qualified name (prefix:localName). */
    public String getName() {
        String p = getPrefix();
        String l = getLocalName();
        return p.length() == 0 ? l : p + ":" + l;
    }

    public String getQualifiedName() {
        return getName();
    }

    public String getPrefixedName() {
        return getName();
    }

    public String getAttributeName() {
        return getName();
    }

    public String getAttributeQualifiedName() {
        return getName();
    }

    public String attributeName() {
        return getName();
    }

    public String getPrefix() {
        return attributeIndex >= 0 ? attributes.get(attributeIndex).prefix : prefix;
    }

    public String getAttributePrefix() {
        return getPrefix();
    }

    public String attributePrefix() {
        return getPrefix();
    }

    public String attrPrefix() {
        return getPrefix();
    }

    public String getNamespaceURI() {
        return attributeIndex >= 0 ? attributes.get(attributeIndex).namespaceUri : namespaceUri;
    }

    public String getNamespaceUri() {
        return getNamespaceURI();
    }

    /** The namespace bound to a prefix where the reader stands, or null. */
    public String lookupNamespace(String p) {
        // Unlike the resolution of element and attribute names, an unknown prefix here gives null
        // rather than an error. A null prefix is treated as the default one.
        return resolve(p == null ? "" : p, false);
    }

    /** The text of a text-like node or attribute; "" for elements. */
    public String getValue() {
        return attributeIndex >= 0 ? attributes.get(attributeIndex).value : value;
    }

    public String attributeValue() {
        return getValue();
    }

    public String getAttributeValue() {
        return getValue();
    }

    public String getText() {
        return getValue();
    }

    /**
     * Elements, end elements, document types and the start state have no value.
     */
    public boolean hasValue() {
        int t = getNodeType();
        return t == ATTRIBUTE || t == TEXT || t == CDATA || t == COMMENT || t == PROCESSING_INSTRUCTION
                || t == WHITESPACE || t == SIGNIFICANT_WHITESPACE || t == XML_DECLARATION;
    }

    public boolean isEmptyElement() {
        // Answers false while on an attribute, even if the owning element is empty.
        return attributeIndex < 0 && nodeType == ELEMENT && emptyElement;
    }

    public int getDepth() {
        if (attributeIndex >= 0) {
            // An attribute counts as one level deeper than its element.
            return depth + 1;
        }
        return depth;
    }

    public boolean isEof() {
        return eof;
    }

    public boolean isEOF() {
        return eof;
    }

    public boolean getEOF() {
        return eof;
    }

    public boolean isEndOfFile() {
        return eof;
    }

    public boolean isAtEnd() {
        return eof;
    }

    public boolean isFinished() {
        return eof;
    }

    public boolean isEndElement() {
        return eof;
    }

    public boolean isEndOfElement() {
        return eof;
    }

    public boolean isAtElementEnd() {
        return eof;
    }

    public boolean isAtEndElement() {
        return eof;
    }

    public boolean hasSkippedSubtree() {
        return eof;
    }

    public boolean hasSkippedContent() {
        return eof;
    }

    public boolean isSkipped() {
        return eof;
    }

    public boolean isNodeConsumed() {
        return eof;
    }

    public boolean isEmptyNode() {
        return eof;
    }

    public boolean isText() {
        return eof;
    }

    public boolean canRead() {
        return eof;
    }

    public boolean readNextNode() {
        return eof;
    }

    public boolean readNext() {
        return read();
    }

    public boolean hasNextNode() {
        return read();
    }

    public boolean hasNext() {
        return read();
    }

    public boolean hasMore() {
        return read();
    }

    public boolean moveToNext() {
        return read();
    }

    public boolean moveToNextNode() {
        return read();
    }

    public boolean advance() {
        return read();
    }

    // ---- attributes ----

    public int getAttributeCount() {
        // nodeType stays ELEMENT during attribute navigation, so the count is still available
        // while on an attribute.
        return nodeType == ELEMENT ? attributes.size() : 0;
    }

    public boolean hasAttributes() {
        return getAttributeCount() > 0;
    }

    public boolean moveToNextAttribute() {
        // From the element itself (index -1) this moves to attribute 0. Past the last attribute it
        // returns false and stays where it is.
        if (nodeType != ELEMENT || attributeIndex + 1 >= attributes.size()) {
            return false;
        }
        attributeIndex++;
        return true;
    }

    public boolean hasMoreAttributes() {
        return moveToNextAttribute();
    }

    public boolean hasNextAttribute() {
        return moveToNextAttribute();
    }

    public boolean moveNextAttribute() {
        return moveToNextAttribute();
    }

    public String readName() {
        return getName();
    }

    public boolean moveToFirstAttribute() {
        if (nodeType != ELEMENT || attributes.isEmpty()) {
            return false;
        }
        attributeIndex = 0;
        return true;
    }

    public void moveToAttribute(int index) {
        if (nodeType != ELEMENT || index < 0 || index >= attributes.size()) {
            // Out-of-range indexes and non-element nodes throw instead of returning false.
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("i");
        }
        attributeIndex = index;
    }

    public boolean moveToAttribute(String name) {
        for (int i = 0; nodeType == ELEMENT && i < attributes.size(); i++) {
            if (attributes.get(i).name().equals(name)) {
                attributeIndex = i;
                return true;
            }
        }
        return false;
    }

    /** Back from an attribute to its element; false when not on an attribute. */
    public boolean moveToElement() {
        if (attributeIndex < 0) {
            return false;
        }
        attributeIndex = -1;
        return true;
    }

    /** The value of the attribute with this qualified name, or null. */
    public String getAttribute(String name) {
        // Matches the qualified name as written, such as "r:id", not the namespace.
        for (int i = 0; nodeType == ELEMENT && i < attributes.size(); i++) {
            if (attributes.get(i).name().equals(name)) {
                return attributes.get(i).value;
            }
        }
        return null;
    }

    public String getAttribute(String localName, String namespaceUri) {
        for (int i = 0; nodeType == ELEMENT && i < attributes.size(); i++) {
            Attr a = attributes.get(i);
            // A null namespace URI is matched as "", which is what unprefixed attributes carry.
            if (a.localName.equals(localName) && a.namespaceUri.equals(namespaceUri == null ? "" : namespaceUri)) {
                return a.value;
            }
        }
        return null;
    }

    public String getAttribute(int index) {
        // No node-type check here: the index goes straight into the current attribute list, and an
        // index out of range throws from ArrayList.
        return attributes.get(index).value;
    }

    // ---- skipping and content ----

    /** Skips the children of the current element (or the current node) and moves past it. */
    public void skip() {
        moveToElement();
        // Reads until the end element at the start tag's depth, then reads once more to step past
        // it. For example, skip on a in <a><b/></a><c/> ends on c. A non-element, or an empty
        // element, needs only the final read.
        if (nodeType == ELEMENT && !emptyElement) {
            int target = depth;
            while (read()) {
                if (nodeType == END_ELEMENT && depth == target) {
                    break;
                }
            }
        }
        read();
    }

    public void skipElement() {
        skip();
    }

    public void skipNode() {
        skip();
    }

    /**
     * Concatenates the text, CDATA and white space from the current position up to the next
     * other node; on an element it reads its leading text content. Empty elements give "".
     */
    public String readString() {
        // On an element this first moves to its first child. It then collects consecutive text,
        // CDATA and whitespace, and stops on the first other node, leaving the reader there. For
        // example, <a>x<![CDATA[y]]><b/></a> gives "xy" with the reader on b.
        moveToElement();
        if (nodeType == ELEMENT) {
            if (emptyElement) {
                return "";
            }
            if (!read()) {
                return "";
            }
        }
        StringBuilder sb = new StringBuilder();
        while (isTextLike(nodeType)) {
            sb.append(value);
            if (!read()) {
                break;
            }
        }
        return sb.toString();
    }

    public String readText() {
        return readString();
    }

    public String readTextContent() {
        return readString();
    }

    private static boolean isTextLike(int type) {
        return type == TEXT || type == CDATA || type == WHITESPACE || type == SIGNIFICANT_WHITESPACE;
    }

    /** The text content of a text-only element; the reader moves past the element. */
    public String readElementText() {
        moveToElement();
        // Only an element (or one of its attributes) can be read this way; any other node throws.
        if (nodeType != ELEMENT) {
            throw new XmlException("The ReadElementContentAsString method is not supported on node type " + nodeType + ".");
        }
        if (emptyElement) {
            read();
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Comments and processing instructions inside are skipped, so <a>1<!--c-->2</a> gives
        // "12". A child element throws. After the end element one more read leaves the reader on
        // the node that follows.
        while (read()) {
            if (nodeType == END_ELEMENT) {
                read();
                return sb.toString();
            }
            if (nodeType == ELEMENT) {
                throw new XmlException("ReadElementContentAsString method is not supported on node type Element.");
            }
            if (isTextLike(nodeType)) {
                sb.append(value);
            }
        }
        return sb.toString();
    }

    /** The markup inside the current element, as written; the reader moves past the element. */
    public String readInnerXml() {
        if (attributeIndex >= 0) {
            // On an attribute this returns its value escaped for markup and does not move the
            // reader.
            return escapeAttribute(attributes.get(attributeIndex).value);
        }
        if (nodeType != ELEMENT) {
            read();
            return "";
        }
        if (emptyElement) {
            read();
            return "";
        }
        // contentStart is copied now because nested start tags overwrite it while the loop reads.
        int start = contentStart;
        int target = depth;
        int end = start;
        while (true) {
            // The position before each read is kept, so when the matching end element is found the
            // slice stops at its "</". For example, <a>x<b/></a> gives "x<b/>". Because the text
            // was normalized, a \r\n in the source comes back as \n.
            int before = pos;
            if (!read()) {
                break;
            }
            if (nodeType == END_ELEMENT && depth == target) {
                end = before;
                break;
            }
        }
        // Steps past the end element, as readElementText does.
        read();
        return text.substring(start, end);
    }

    private static String escapeAttribute(String s) {
        // Escapes only &, < and the double quote.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    /** Moves to the next content node (element, text, end element...) unless already on one. */
    public int moveToContent() {
        do {
            moveToElement();
            int t = nodeType;
            // Before the first read, started is false, so the loop always reads at least once. It
            // skips declarations, comments, processing instructions, whitespace and document
            // types, and returns NONE at the end of input.
            if (started && (t == ELEMENT || t == END_ELEMENT || t == TEXT || t == CDATA)) {
                return t;
            }
        } while (read());
        return nodeType;
    }

    private static final Pattern STANDALONE_YES = Pattern.compile("standalone\\s*=\\s*[\"']yes[\"']");
    private boolean standalone;
    private String baseUri = "";
    private Object typedValue;
    private Object schemaType;

    /** The URI the document was read from; "" when it was given as text or a stream. */
    public String getBaseUri() {
        return baseUri;
    }

    public String getBaseURI() {
        return baseUri;
    }

    public void setBaseUri(String value) {
        baseUri = value == null ? "" : value;
    }

    /** Whether the XML declaration read so far said standalone="yes". */
    public boolean isStandalone() {
        return standalone;
    }

    /**
     * Whether the current attribute was supplied as a default by a DTD rather than written in
     * the document. This reader never adds default attributes, so every attribute it reports was
     * written.
     */
    public boolean isDefault() {
        return false;
    }

    /** The value of the current node as typed by a validator, or null. */
    public Object getTypedValue() {
        return typedValue;
    }

    public void setTypedValue(Object value) {
        typedValue = value;
    }

    /** The schema type a validator assigned to the current node, or null. */
    public Object getSchemaType() {
        return schemaType;
    }

    public void setSchemaType(Object value) {
        schemaType = value;
    }

    /** Accepted for compatibility: namespaces are resolved from the document itself. */
    public void setNamespaceManager(Object manager) {
        // Passing null is accepted and does nothing. Any other manager throws.
        if (manager != null) {
            throw new InvalidOperationException("An external namespace manager is not supported.");
        }
    }

    public int getReadState() {
        // Gives 4 once closed, 3 at end of input, 1 after the first read and 0 before it.
        return closed ? 4 : eof ? 3 : started ? 1 : 0;
    }

    public void close() {
        // Later reads return false and the node getters report NONE.
        closed = true;
        eof = true;
        nodeType = NONE;
        attributeIndex = -1;
    }

    public void dispose() {
        // Same as close.
        close();
    }

    // ---- the same members under the names some parsers use ----

    public boolean nextNode() {
        return read();
    }

    public String attrValue() {
        return getValue();
    }

    public String currentLocalName() {
        return getLocalName();
    }

    public String attrLocalName() {
        return getLocalName();
    }

    public int currentNodeType() {
        return getNodeType();
    }

    public boolean isSelfClosing() {
        return isEmptyElement();
    }

    public boolean hasReachedEnd() {
        return isEOF();
    }

    public void skipSubtree() {
        skip();
    }

    public boolean nextAttribute() {
        return moveToNextAttribute();
    }

    public boolean returnToElement() {
        return moveToElement();
    }

    public String readContentAsString() {
        return readString();
    }
}
