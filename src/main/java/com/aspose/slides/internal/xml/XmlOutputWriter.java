package com.aspose.slides.internal.xml;

/** An XML writer as element writers that look up namespace prefixes see it. */
public interface XmlOutputWriter {
    void writeStartElement(String prefix, String localName, String namespaceUri);

    void writeAttribute(String name, String value);

    void writeEndElement();

    String lookupPrefix(String namespaceUri);
}
