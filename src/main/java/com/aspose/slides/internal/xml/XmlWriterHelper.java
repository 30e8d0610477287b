package com.aspose.slides.internal.xml;

/** An XML writer as element writers that write attributes and text see it. */
public interface XmlWriterHelper {
    void writeStartElement(String prefix, String localName, String namespaceUri);

    void writeAttributeString(String name, String value);

    void writeString(String text);

    void writeEndElement();
}
