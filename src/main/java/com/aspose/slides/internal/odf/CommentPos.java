package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A point given by its x and y attributes (a comment position, an offset, a wrap polygon vertex),
 * kept as the numbers written in the document. Child elements are skipped.
 */
public class CommentPos extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("x", "y");

    private double x;
    private double y;

    public CommentPos()
    {
        initialize();
    }

    public CommentPos(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Matched by the name as written, then under the standard prefix of its namespace.
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0)
                index = attributeNames.indexOf(getQualifiedName(reader));
            if (index == 0)
                x = XmlConvert.toDouble(reader.getValue());
            else if (index == 1)
                y = XmlConvert.toDouble(reader.getValue());
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        x = 0;
        y = 0;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        readAttributes(reader);
        skipContent(reader);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The coordinates are whole numbers in the document, so they are rounded on write.
        writer.writeAttribute("x", XmlConvert.toString((long) MathUtil.round(x)));
        writer.writeAttribute("y", XmlConvert.toString((long) MathUtil.round(y)));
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

    public final double getX()
    {
        return x;
    }

    public final void setX(double value)
    {
        x = value;
    }

    public final double getY()
    {
        return y;
    }

    public final void setY(double value)
    {
        y = value;
    }

    public static abstract class CreateOffsetDelegate extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract CommentPos invoke();

        /** As invoke (the name callers use). */
        public final CommentPos add()
        {
            return invoke();
        }
    }

    public static abstract class SetOffsetDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class AppendOffsetDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
