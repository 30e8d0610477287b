package com.aspose.slides.internal.ml;

import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.xml.XmlWriter;

/** The XML writer under the short member names the element data classes use. */
public class ElementXmlWriter extends XmlWriter
{
    public ElementXmlWriter(java.io.Writer writer)
    {
        super(writer);
    }

    public ElementXmlWriter(com.aspose.slides.internal.io.ImageStream stream, Encoding encoding, boolean indent)
    {
        super(stream, encoding, indent);
    }

    /** Opens prefix:localName, bound to namespaceUri when one is given. */
    public void openElement(String prefix, String localName, String namespaceUri)
    {
        writeStartElement(prefix, localName, namespaceUri);
    }

    /** Writes name="value" on the open start tag. */
    public void attribute(String name, String value)
    {
        writeAttributeString(name, value);
    }

    /** Closes the innermost open element. */
    public void closeElement()
    {
        writeEndElement();
    }
}
