package com.aspose.slides.internal.xml;

/** An XML writer as code that only opens and closes elements sees it. */
public interface MarkupWriter {
    void writeStartElement(String prefix, String localName, String namespaceUri);

    void writeEndElement();
}
