/*
 * Names the six attributes of a polar adjust handle for PositionedHandle, which reads, keeps and
 * writes them together with the handle's position. Each getter and setter pair reaches one value
 * by its index in the name table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:ahPolar adjust handle of a custom geometry: gdRefR, minR, maxR, gdRefAng, minAng, maxAng, and its position.
 */
public class PolarAdjustHandle extends PositionedHandle
{
    /**
     * Each name's position is the index its getter and setter use, so reordering this table moves
     * values between attributes. PositionedHandle holds exactly six values.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("gdRefR", "minR", "maxR", "gdRefAng", "minAng", "maxAng");

    public PolarAdjustHandle()
    {
        initialize();
    }

    public PolarAdjustHandle(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected FormatNameTable getAttributeNames()
    {
        return attributeNames;
    }

    public final String getGdRefR()
    {
        // Null when the attribute was neither read nor set; a null value is left out when written.
        return getValue(0);
    }

    public final void setGdRefR(String value)
    {
        setValue(0, value);
    }

    public final String getMinR()
    {
        return getValue(1);
    }

    public final void setMinR(String value)
    {
        setValue(1, value);
    }

    public final String getMaxR()
    {
        return getValue(2);
    }

    public final void setMaxR(String value)
    {
        setValue(2, value);
    }

    public final String getGdRefAng()
    {
        return getValue(3);
    }

    public final void setGdRefAng(String value)
    {
        setValue(3, value);
    }

    public final String getMinAng()
    {
        return getValue(4);
    }

    public final void setMinAng(String value)
    {
        setValue(4, value);
    }

    public final String getMaxAng()
    {
        return getValue(5);
    }

    public final void setMaxAng(String value)
    {
        setValue(5, value);
    }
}
