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
public class ValueTransform extends PlainAttributeElement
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
                value = (reader.getValue().endsWith("%")) ? XmlConvert.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlConvert.toSingle(reader.getValue()) / 1000.0f;
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void reset()
    {
        value = 0f;
    }

    @Override
    protected void writeAttributes(XmlWriter writer)
    {
        writer.writeAttributeString("val", (writer.usePercentage) ? StringUtil.concat(XmlConvert.toString(value), "%") : XmlConvert.toString(TypeChecker.toInt32(Double.valueOf(MathUtil.round(value * 1000.0f)), 14)));
    }

    public final float getValue()
    {
        return value;
    }

    public final void setValue(float value)
    {
        this.value = value;
    }

    /** Sets the amount (val), as setValue (the name callers use). */
    public final void setAmount(float value)
    {
        setValue(value);
    }
}
