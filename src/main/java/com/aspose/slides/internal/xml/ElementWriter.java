package com.aspose.slides.internal.xml;

/** What element writers of the document parts call on the XML writer. */
public interface ElementWriter {
    void writeStartElement(String prefix, String localName, String namespaceUri);

    void writeAttribute(String name, String value);

    void writeAttributeString(String prefix, String localName, String namespaceUri, String value);

    void writeEndElement();

    String lookupPrefix(String namespaceUri);
}
