package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A bevel of a 3-D shape (a:bevelT, a:bevelB): its width (w) and height (h), written in EMU and
 * given in points, and its preset type (prst). The types are numbered from 0 in the order of the
 * schema (relaxedInset 0, circle 1, ... artDeco 11); an absent attribute takes the schema's
 * default (76200 EMU, 6 points; circle) and is not written. Children are skipped.
 */
public class BevelElement extends ElementBase
{
    /** What holds a bevel and makes it on demand. */
    public interface Parent
    {
        /** The bevel, made now when there is none yet. */
        BevelElement getOrCreateBevel();
    }

    private static final FormatNameTable attributeNames = new FormatNameTable("w", "h", "prst");
    private static final EnumNames presets = new EnumNames(0, new String[] {"relaxedInset", "circle", "slope",
            "cross", "angle", "softRound", "convex", "coolSlant", "divot", "riblet", "hardEdge", "artDeco"});

    private static final long DEFAULT_SIZE = 76200;
    private static final int DEFAULT_PRESET = 1;
    private static final double EMU_PER_POINT = 12700.0;

    /** In EMU; -1 when absent. */
    private long width;
    private long height;
    /** -1 when absent. */
    private int preset;

    public BevelElement()
    {
        initialize();
    }

    public BevelElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        width = -1;
        height = -1;
        preset = -1;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (attributeNames.indexOf(getQualifiedName(reader)))
            {
                case 0:
                    width = XmlConvert.toInt64(reader.getValue());
                    break;
                case 1:
                    height = XmlConvert.toInt64(reader.getValue());
                    break;
                case 2:
                    preset = presets.indexOf(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
        skipContent(reader);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (width != -1)
            writer.writeAttributeString("w", XmlConvert.toString(width));
        if (height != -1)
            writer.writeAttributeString("h", XmlConvert.toString(height));
        if (preset != -1)
            writer.writeAttributeString("prst", presets.nameOf(preset));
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

    /** The width in points. */
    public final double getWidth()
    {
        return (width == -1 ? DEFAULT_SIZE : width) / EMU_PER_POINT;
    }

    public final void setWidth(double value)
    {
        width = Math.round(value * EMU_PER_POINT);
    }

    /** The height in points. */
    public final double getHeight()
    {
        return (height == -1 ? DEFAULT_SIZE : height) / EMU_PER_POINT;
    }

    public final void setHeight(double value)
    {
        height = Math.round(value * EMU_PER_POINT);
    }

    /** The preset type, numbered from 0 in the order of the schema. */
    public final int getBevelType()
    {
        return preset == -1 ? DEFAULT_PRESET : preset;
    }

    public final void setBevelType(int value)
    {
        preset = value;
    }
}
