package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A color transform with one percentage, the val attribute (a:tint, a:shade, a:alpha, a:alphaOff, a:alphaMod,
 * a:hueMod, a:sat, a:satOff, a:satMod, a:lum, a:lumOff, a:lumMod and the like). The value is kept in percent
 * (50 for half) and written in thousandths ("50000") or, when the writer asks for it, as "50%".
 */
public class ValueTransform extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("val");
    private float value;

    public ValueTransform()
    {
        initialize();
    }

    public ValueTransform(XmlReader reader)
    {
        load(reader);
    }

    private boolean readAttribute(int index, XmlReader reader)
    {
        switch (index)
        {
            case 0:
                value = (reader.getValue().endsWith("%")) ? XmlConvert.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlConvert.toSingle(reader.getValue()) / 1000.0f;
                return true;
            default:
                return false;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // The name as written first, then under the standard prefix of its namespace.
            if (!readAttribute(attributeNames.indexOf(reader.getName()), reader))
                readAttribute(attributeNames.indexOf(getQualifiedName(reader)), reader);
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        value = 0f;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Children are not kept: each is skipped whole, which leaves the reader on the next node.
        boolean skipped = false;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            skipped = false;
            if (reader.getNodeType() != 1)
                continue;
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("val", (writer.usePercentage) ? StringUtil.concat(XmlConvert.toString(value), "%") : XmlConvert.toString(TypeChecker.toInt32(Double.valueOf(MathUtil.round(value * 1000.0f)), 14)));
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

    public final float getValue()
    {
        return value;
    }

    public final void setValue(float value)
    {
        value = value;
    }
}
