package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.odf.VerbatimElement;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The Signature element of a signature part (XML digital signature). Its content (signed info,
 * value, key info and the signed objects) is kept as read, whitespace included, and written back
 * unchanged, since any change would break the signature (see {@link VerbatimElement}).
 */
public class SignatureElement extends VerbatimElement
{
    public SignatureElement()
    {
    }

    public SignatureElement(XmlReader reader)
    {
        super(reader);
    }

    /**
     * Makes this element hold what source holds: source is written out and read back into this
     * element.
     */
    public final void copyFrom(SignatureElement source)
    {
        java.io.StringWriter xml = new java.io.StringWriter();
        XmlWriter writer = new XmlWriter(xml);
        source.writeContent(null, writer, "Signature");
        writer.flush();
        XmlReader reader = new XmlReader(xml.toString());
        while (reader.read() && reader.getNodeType() != 1)
        {
            // up to the element's start tag
        }
        load(reader);
    }
}
