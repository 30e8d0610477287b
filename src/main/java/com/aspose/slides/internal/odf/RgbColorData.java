/*
 * Keeps three float components in percent. readAttribute converts each incoming attribute by the
 * same rule as RelativeRect. writeAttributes emits all three on every write, zeros included,
 * because it has no default check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A change of color by red, green and blue amounts (p:rgb in the by of p:animClr): the r, g and b
 * attributes, each kept in percent and written in thousandths or, when the writer asks for it, as "50%".
 */
public class RgbColorData extends PlainAttributeElement
{
    /**
     * The table order gives the readAttribute index: r 0, g 1, b 2.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("r", "g", "b");
    private float red;
    private float green;
    private float blue;

    public RgbColorData()
    {
        initialize();
    }

    public RgbColorData(XmlReader reader)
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
                // With a trailing %, "-20%" gives -20. Without it the value is in thousandths, so
                // "-20000" also gives -20. The g and b attributes follow the same rule.
                red = (reader.getValue().endsWith("%")) ? XmlConvert.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlConvert.toSingle(reader.getValue()) / 1000.0f;
                return true;
            case 1:
                green = (reader.getValue().endsWith("%")) ? XmlConvert.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlConvert.toSingle(reader.getValue()) / 1000.0f;
                return true;
            case 2:
                blue = (reader.getValue().endsWith("%")) ? XmlConvert.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlConvert.toSingle(reader.getValue()) / 1000.0f;
                return true;
            default:
                // Any other index is reported as not read by this element.
                return false;
        }
    }

    @Override
    protected void reset()
    {
        // All three start at 0, and a 0 is still written out as "0" or "0%".
        red = 0f;
        green = 0f;
        blue = 0f;
    }

    @Override
    protected void writeAttributes(XmlWriter writer)
    {
        // Each component is written every time. With usePercentage set, 33.3 becomes "33.3%";
        // otherwise 33.3 times 1000 is rounded to "33300".
        writer.writeAttributeString("r", (writer.usePercentage) ? StringUtil.concat(XmlConvert.toString(red), "%") : XmlConvert.toString(TypeChecker.toInt32(Double.valueOf(MathUtil.round(red * 1000.0f)), 14)));
        writer.writeAttributeString("g", (writer.usePercentage) ? StringUtil.concat(XmlConvert.toString(green), "%") : XmlConvert.toString(TypeChecker.toInt32(Double.valueOf(MathUtil.round(green * 1000.0f)), 14)));
        writer.writeAttributeString("b", (writer.usePercentage) ? StringUtil.concat(XmlConvert.toString(blue), "%") : XmlConvert.toString(TypeChecker.toInt32(Double.valueOf(MathUtil.round(blue * 1000.0f)), 14)));
    }

    /**
     * The red amount in percent, as read or set. The setters store any value without range checks,
     * negative ones included.
     */
    public final float getRed()
    {
        return red;
    }

    public final void setRed(float value)
    {
        red = value;
    }

    public final float getGreen()
    {
        return green;
    }

    public final void setGreen(float value)
    {
        green = value;
    }

    public final float getBlue()
    {
        return blue;
    }

    public final void setBlue(float value)
    {
        blue = value;
    }
}
