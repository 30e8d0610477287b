package com.aspose.slides.internal.xml;

/** An XML writer as the simple element writers of a part see it. */
public interface PartXmlWriter {
    void writeStartElement(String prefix, String localName, String namespaceUri);

    void writeAttribute(String name, String value);

    void writeEndElement();
}
