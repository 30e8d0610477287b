package com.aspose.slides.internal.xml;

/**
 * The operations element writers call on an XML writer, and the percentage flag they read: with
 * percentageFormat set, percentages are written as "50%" instead of thousandths ("50000").
 */
public abstract class XmlElementWriter {
    public boolean percentageFormat;

    public abstract void writeStartElement(String prefix, String localName, String namespaceUri);

    public abstract void writeAttribute(String name, String value);

    public abstract void writeAttributeString(String name, String value);

    public abstract void writeAttributeString(String prefix, String localName, String namespaceUri, String value);

    public abstract void writeNamespacedAttribute(String prefix, String localName, String namespaceUri, String value);

    public abstract void writeQualifiedAttribute(String prefix, String localName, String namespaceUri, String value);

    public abstract void writeEndElement();

    public abstract String lookupPrefix(String namespaceUri);
}
