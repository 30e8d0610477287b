/*
 * Holds the six attributes of an XY adjust handle. Each getter and setter passes a fixed index to
 * the inherited getValue or setValue, and those indexes follow the order of the names in the
 * attribute table, so index 0 is gdRefX and 5 is maxY.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:ahXY adjust handle of a custom geometry: gdRefX, minX, maxX, gdRefY, minY, maxY, and its position.
 */
public class XYAdjustHandle extends PositionedHandle
{
    /**
     * The position of each name here is the index its accessor uses below, so reordering or
     * inserting names would point the accessors at the wrong attributes.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("gdRefX", "minX", "maxX", "gdRefY", "minY", "maxY");

    public XYAdjustHandle()
    {
        initialize();
    }

    public XYAdjustHandle(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected FormatNameTable getAttributeNames()
    {
        return attributeNames;
    }

    public final String getGdRefX()
    {
        return getValue(0);
    }

    public final void setGdRefX(String value)
    {
        setValue(0, value);
    }

    public final String getMinX()
    {
        return getValue(1);
    }

    public final void setMinX(String value)
    {
        setValue(1, value);
    }

    public final String getMaxX()
    {
        return getValue(2);
    }

    public final void setMaxX(String value)
    {
        setValue(2, value);
    }

    public final String getGdRefY()
    {
        return getValue(3);
    }

    public final void setGdRefY(String value)
    {
        setValue(3, value);
    }

    public final String getMinY()
    {
        return getValue(4);
    }

    public final void setMinY(String value)
    {
        setValue(4, value);
    }

    public final String getMaxY()
    {
        return getValue(5);
    }

    public final void setMaxY(String value)
    {
        setValue(5, value);
    }
}
