package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:s element: a run of spaces in ODF text, as many as its text:c attribute gives (1 when the
 * attribute is absent, and then it is not written).
 */
public class SpaceElement extends PlainAttributeElement
{
    private static final FormatNameTable attributeNames = new FormatNameTable("text:c");
    private int count;

    public SpaceElement()
    {
        initialize();
    }

    public SpaceElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected FormatNameTable getAttributeNames()
    {
        return attributeNames;
    }

    @Override
    protected boolean readAttribute(int index, XmlReader reader)
    {
        switch (index)
        {
            case 0:
                count = XmlConvert.toInt32(reader.getValue());
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void reset()
    {
        count = 1;
    }

    @Override
    protected void writeAttributes(XmlWriter writer)
    {
        if (count != 1)
            writer.writeAttributeString("text:c", XmlConvert.toString(count));
    }

    public final int getCount()
    {
        return count;
    }

    public final void setCount(int value)
    {
        count = value;
    }
}
