package com.aspose.slides.internal.xml;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.IDisposable;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Forward-only XML writer. Elements are opened and closed in order; attributes follow their
 * start tag until the first content. Namespace declarations (written as xmlns attributes or
 * through the prefix/namespace overloads) are scoped to their element and answer
 * {@link #lookupPrefix(String)}. Text and attribute values are escaped.
 */
public class XmlWriter extends XmlElementWriter implements IDisposable, ElementWriter, MarkupWriter, PartXmlWriter,
        XmlOutputWriter, XmlWriterHelper {
    private static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";
    private static final String XML_URI = "http://www.w3.org/XML/1998/namespace";

    /**
     * Percentages are written in the strict form ("50%") instead of thousandths ("50000").
     * Readers of each spelling (these two and percentageFormat) see their own flag; set all
     * together.
     */
    public boolean usePercent;
    public boolean usePercentage;

    private final Writer writer;
    private final com.aspose.slides.internal.io.ImageStream stream;
    private final Encoding encoding;
    private final StringBuilder pending = new StringBuilder();
    private boolean indent;
    private String indentChars = "  ";
    private boolean documentStarted;
    /** Whether anything has been written (flushed or not). */
    private boolean written;
    private final ArrayList<Scope> scopes = new ArrayList<Scope>();
    private boolean startTagOpen;
    private boolean closed;

    private static final class Scope {
        final String name;
        final Map<String, String> prefixToUri = new HashMap<String, String>();
        boolean hasChildElements;

        Scope(String name) {
            this.name = name;
        }
    }

    /** Writes to a character writer. */
    public XmlWriter(Writer writer) {
        this.writer = writer;
        this.stream = null;
        this.encoding = null;
        this.indent = false;
    }

    /** Writes to a stream, turning the text into bytes with the given encoding. */
    public XmlWriter(MemoryStream stream, Encoding encoding, boolean indent) {
        this((com.aspose.slides.internal.io.ImageStream) stream, encoding, indent);
    }

    /** Writes to any stream, turning the text into bytes with the given encoding (UTF-8 if null). */
    public XmlWriter(com.aspose.slides.internal.io.ImageStream stream, Encoding encoding, boolean indent) {
        if (stream == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("stream");
        }
        this.writer = null;
        this.stream = stream;
        this.encoding = encoding == null ? Encoding.getUtf8() : encoding;
        this.indent = indent;
    }

    /** Whether child elements go on new, indented lines. Takes effect from the next tag. */
    protected void setIndent(boolean value) {
        indent = value;
    }

    protected boolean isIndent() {
        return indent;
    }

    /** The text written once per level before an indented tag. */
    protected void setIndentChars(String value) {
        indentChars = value == null ? "" : value;
    }

    /** The encoding named in the XML declaration: the stream's, or null for a character writer. */
    protected Encoding getDeclaredEncoding() {
        return encoding;
    }

    /** Writes the XML declaration without a standalone part; it must come first. */
    public void writeStartDocument() {
        startDocument(null);
    }

    /** Writes the XML declaration with standalone="yes" or "no"; it must come first. */
    public void writeStartDocument(boolean standalone) {
        startDocument(standalone ? "yes" : "no");
    }

    private void startDocument(String standalone) {
        checkOpen();
        if (documentStarted || written) {
            throw new InvalidOperationException("WriteStartDocument must be the first call.");
        }
        documentStarted = true;
        append("<?xml version=\"1.0\"");
        Encoding declared = getDeclaredEncoding();
        if (declared != null) {
            append(" encoding=\"").append(declared.getWebName()).append("\"");
        }
        if (standalone != null) {
            append(" standalone=\"").append(standalone).append("\"");
        }
        append("?>");
    }

    /** Writes &lt;!DOCTYPE name PUBLIC "pubid" "sysid" [subset]&gt; before the root element. */
    public void writeDocType(String name, String pubid, String sysid, String subset) {
        checkOpen();
        if (name == null || name.length() == 0) {
            throw new com.aspose.slides.exceptions.ArgumentException("The DOCTYPE name cannot be empty.");
        }
        if (!scopes.isEmpty()) {
            throw new InvalidOperationException("The DOCTYPE must come before the root element.");
        }
        newLine(0);
        append("<!DOCTYPE ").append(name);
        if (pubid != null) {
            append(" PUBLIC \"").append(pubid).append("\" \"").append(sysid == null ? "" : sysid).append("\"");
        } else if (sysid != null) {
            append(" SYSTEM \"").append(sysid).append("\"");
        }
        if (subset != null) {
            append(" [").append(subset).append("]");
        }
        append(">");
    }

    public XmlWriter getTextWriter() {
        return this;
    }

    /** The prefix bound to the namespace in the current scope, or null. */
    public String lookupPrefix(String namespaceUri) {
        if (namespaceUri == null) {
            return null;
        }
        if (XML_URI.equals(namespaceUri)) {
            return "xml";
        }
        if (XMLNS_URI.equals(namespaceUri)) {
            return "xmlns";
        }
        for (int i = scopes.size() - 1; i >= 0; i--) {
            for (Map.Entry<String, String> e : scopes.get(i).prefixToUri.entrySet()) {
                if (namespaceUri.equals(e.getValue())
                        && namespaceUri.equals(lookupNamespace(e.getKey()))) {
                    return e.getKey();
                }
            }
        }
        return null;
    }

    public String getPrefixOfNamespace(String namespaceUri) {
        return lookupPrefix(namespaceUri);
    }

    public String getPrefix(String namespaceUri) {
        return lookupPrefix(namespaceUri);
    }

    /** The namespace bound to the prefix in the current scope, or null. */
    public String lookupNamespace(String prefix) {
        for (int i = scopes.size() - 1; i >= 0; i--) {
            String uri = scopes.get(i).prefixToUri.get(prefix);
            if (uri != null) {
                return uri;
            }
        }
        return null;
    }

    public void writeRootElement(String name) {
        if (!scopes.isEmpty()) {
            throw new InvalidOperationException("The document already has a root element.");
        }
        writeStartElement(name);
    }

    public void writeStartElement(String name) {
        checkOpen();
        closeStartTag();
        if (!scopes.isEmpty()) {
            scopes.get(scopes.size() - 1).hasChildElements = true;
        }
        newLine(scopes.size());
        append("<").append(name);
        scopes.add(new Scope(name));
        startTagOpen = true;
    }

    /**
     * Opens prefix:localName. With a namespace the prefix is bound to it (declared here unless
     * already in scope); with a null namespace the prefix is taken as it is.
     */
    public void writeStartElement(String prefix, String localName, String namespaceUri) {
        String p = prefix;
        if (namespaceUri != null && (p == null || p.length() == 0)) {
            String found = lookupPrefix(namespaceUri);
            if (found != null) {
                p = found;
            }
        }
        writeStartElement(p == null || p.length() == 0 ? localName : p + ":" + localName);
        if (namespaceUri != null) {
            String key = p == null ? "" : p;
            if (!namespaceUri.equals(lookupNamespace(key))) {
                writeAttributeString(key.length() == 0 ? "xmlns" : "xmlns:" + key, namespaceUri);
            }
        }
    }

    public void startElement(String prefix, String localName, String namespaceUri) {
        writeStartElement(prefix, localName, namespaceUri);
    }

    public void endElement() {
        writeEndElement();
    }

    public void writeEndElement() {
        checkOpen();
        if (scopes.isEmpty()) {
            throw new InvalidOperationException("There was no XML start tag open.");
        }
        Scope scope = scopes.remove(scopes.size() - 1);
        if (startTagOpen) {
            append(" />");
            startTagOpen = false;
        } else {
            if (scope.hasChildElements) {
                newLine(scopes.size());
            }
            append("</").append(scope.name).append(">");
        }
    }

    public void writeEndDocument() {
        while (!scopes.isEmpty()) {
            writeEndElement();
        }
        flush();
    }

    public void writeElementString(String name, String value) {
        writeStartElement(name);
        if (value != null) {
            writeString(value);
        }
        writeEndElement();
    }

    /** Writes name="value"; a name xmlns or xmlns:p also declares the namespace. */
    public void writeAttributeString(String name, String value) {
        checkOpen();
        if (!startTagOpen) {
            throw new InvalidOperationException("Attributes can only follow a start tag.");
        }
        if ("xmlns".equals(name)) {
            currentScope().prefixToUri.put("", value == null ? "" : value);
        } else if (name.startsWith("xmlns:")) {
            currentScope().prefixToUri.put(name.substring(6), value == null ? "" : value);
        }
        append(" ").append(name).append("=\"");
        escape(value == null ? "" : value, true);
        append("\"");
    }

    public void writeAttribute(String name, String value) {
        writeAttributeString(name, value);
    }

    /** Writes prefix:localName="value"; the prefix xmlns declares localName as a prefix. */
    public void writeAttributeString(String prefix, String localName, String namespaceUri, String value) {
        String p = prefix;
        if ((p == null || p.length() == 0) && namespaceUri != null && namespaceUri.length() > 0) {
            p = lookupPrefix(namespaceUri);
        }
        String name = p == null || p.length() == 0 ? localName : p + ":" + localName;
        boolean declare = p != null && p.length() > 0 && !"xmlns".equals(p) && !"xml".equals(p)
                && namespaceUri != null && !namespaceUri.equals(lookupNamespace(p));
        writeAttributeString(name, value);
        if (declare) {
            writeAttributeString("xmlns:" + p, namespaceUri);
        }
    }

    public void writeNamespacedAttribute(String prefix, String localName, String namespaceUri, String value) {
        writeAttributeString(prefix, localName, namespaceUri, value);
    }

    public void writeAttribute(String prefix, String localName, String namespaceUri, String value) {
        writeAttributeString(prefix, localName, namespaceUri, value);
    }

    public void writeQualifiedAttribute(String prefix, String localName, String namespaceUri, String value) {
        writeAttributeString(prefix, localName, namespaceUri, value);
    }

    public void writePrefixedAttribute(String prefix, String localName, String namespaceUri, String value) {
        writeAttributeString(prefix, localName, namespaceUri, value);
    }

    public void writeFullAttribute(String prefix, String localName, String namespaceUri, String value) {
        writeAttributeString(prefix, localName, namespaceUri, value);
    }

    public void addNamespace(String prefix, String localName, String namespaceUri, String value) {
        writeAttributeString(prefix, localName, namespaceUri, value);
    }

    public void writeAttributeNs(String prefix, String localName, String namespaceUri, String value) {
        writeAttributeString(prefix, localName, namespaceUri, value);
    }

    public void writeNamespace(String prefix, String localName, String namespaceUri, String value) {
        writeAttributeString(prefix, localName, namespaceUri, value);
    }

    /** Escaped character data. */
    public void writeString(String text) {
        checkOpen();
        closeStartTag();
        if (text != null) {
            escape(text, false);
        }
    }

    public void writeText(String text) {
        writeString(text);
    }

    /** A comment, <!--text-->. */
    public void writeComment(String text) {
        checkOpen();
        closeStartTag();
        append("<!--").append(text == null ? "" : text).append("-->");
    }

    /** Text written as it is, without escaping. */
    public void writeRaw(String text) {
        checkOpen();
        closeStartTag();
        if (text != null) {
            append(text);
        }
    }

    /** Hands the text written so far on to the output. */
    public void flush() {
        try {
            if (writer != null) {
                writer.write(pending.toString());
                writer.flush();
            } else if (stream != null && pending.length() > 0) {
                byte[] bytes = encoding.getBytes(pending.toString());
                stream.write(bytes, 0, bytes.length);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pending.setLength(0);
    }

    public void close() {
        if (!closed) {
            writeEndDocument();
            closed = true;
        }
    }

    public void dispose() {
        close();
    }

    private Scope currentScope() {
        return scopes.get(scopes.size() - 1);
    }

    private void checkOpen() {
        if (closed) {
            throw new InvalidOperationException("The writer is closed.");
        }
    }

    private void closeStartTag() {
        if (startTagOpen) {
            append(">");
            startTagOpen = false;
        }
    }

    private void newLine(int depth) {
        if (indent && (depth > 0 || pending.length() > 0)) {
            append("\n");
            for (int i = 0; i < depth; i++) {
                append(indentChars);
            }
        }
    }

    private StringBuilder append(String s) {
        written = true;
        return pending.append(s);
    }

    private void escape(String text, boolean inAttribute) {
        written = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<':
                    pending.append("&lt;");
                    break;
                case '>':
                    pending.append("&gt;");
                    break;
                case '&':
                    pending.append("&amp;");
                    break;
                case '"':
                    pending.append(inAttribute ? "&quot;" : "\"");
                    break;
                case '\n':
                    pending.append(inAttribute ? "&#xA;" : "\n");
                    break;
                case '\r':
                    pending.append("&#xD;");
                    break;
                case '\t':
                    pending.append(inAttribute ? "&#x9;" : "\t");
                    break;
                default:
                    // a char XML 1.0 does not allow (control chars, U+FFFE/U+FFFF) is left out: a
                    // reference to one (&#x7;) is not well-formed either
                    if (!com.aspose.slides.ms.System.Xml.XmlCharUtil.isInvalidChar(c) || Character.isSurrogate(c)) {
                        pending.append(c);
                    }
            }
        }
    }
}
