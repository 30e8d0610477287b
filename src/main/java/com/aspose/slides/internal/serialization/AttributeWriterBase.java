package com.aspose.slides.internal.serialization;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Writes a UTF-8 XML document of elements and attributes to a stream. Subclasses add the typed
 * attribute writers (numbers, points, matrices, colors) on top of {@link #writeAttribute}.
 */
public abstract class AttributeWriterBase {
    private final ImageStream stream;
    private final boolean closeStream;
    private final XmlWriter xmlWriter;

    /** With closeStream set, {@link #endDocument} also closes the stream. */
    protected AttributeWriterBase(ImageStream stream, boolean closeStream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        this.stream = stream;
        this.closeStream = closeStream;
        this.xmlWriter = new XmlWriter(stream, Encoding.getUtf8(), false);
    }

    /** The underlying writer, for markup this class has no method for (comments, text). */
    public XmlWriter getXmlWriter() {
        return xmlWriter;
    }

    /** Writes the XML declaration and opens the root element. */
    public void startDocument(String rootName) {
        xmlWriter.writeStartDocument();
        xmlWriter.writeStartElement(rootName);
    }

    /** Closes every open element, flushes the text into the stream and, if asked, closes it. */
    public void endDocument() {
        xmlWriter.writeEndDocument();
        if (closeStream) {
            stream.close();
        }
    }

    public void startElement(String name) {
        xmlWriter.writeStartElement(name);
    }

    public void endElement() {
        xmlWriter.writeEndElement();
    }

    /** Writes the attribute on the open start tag; a null value writes nothing. */
    public void writeAttribute(String name, String value) {
        if (value != null) {
            xmlWriter.writeAttributeString(name, value);
        }
    }

    /** Writes a value of any type as the invariant text .NET gives it (1 not 1.0, True/False). */
    public void writeFormattedAttribute(String name, Object value) {
        writeAttribute(name, value == null ? null : StringUtil.toString(value));
    }
}
