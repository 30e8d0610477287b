package com.aspose.slides.internal.serialization;

/** A destination of XML markup as the element serializers write it. */
public interface XmlOutput {
    void writeStartElement(String prefix, String localName, String namespaceUri);

    void writeAttribute(String name, String value);

    void writeAttributeString(String prefix, String localName, String namespaceUri, String value);

    void writeString(String text);

    void writeEndElement();

    /** The prefix bound to a namespace where the writer stands, or null. */
    String lookupPrefix(String namespaceUri);
}
