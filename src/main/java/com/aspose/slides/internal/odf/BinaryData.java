package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Binary data carried as base64 text: the content of an element such as the cx:binary element of a
 * geography cache, or the value of an attribute such as the o:gfxdata of a VML shape. It is read
 * from the reader standing on the element or on the attribute, and written back as base64 by
 * writeContent (element) or toAttributeValue (attribute).
 */
public class BinaryData extends ElementBase
{
    private byte[] data;

    public BinaryData()
    {
        initialize();
    }

    public BinaryData(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        data = new byte[0];
    }

    /**
     * On an attribute, reads its value. On an element, reads its text and leaves the reader on the
     * node after the element. White space in the text is ignored.
     */
    @Override
    protected void readContent(XmlReader reader)
    {
        if (reader.getNodeType() == 2)
            data = Convert.fromBase64String(reader.getValue());
        else
            data = Convert.fromBase64String(reader.readElementText());
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeString(Convert.toBase64String(data));
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /** The data as base64 text, the form an attribute holds. */
    public final String toAttributeValue()
    {
        return Convert.toBase64String(data);
    }
}
