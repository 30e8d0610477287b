package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An extent given by its cx and cy attributes (the size of a shape, drawing or grid spacing), kept
 * as the numbers written in the document. Child elements are skipped.
 */
public class ExtentElement extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("cx", "cy");

    private double cx;
    private double cy;

    public ExtentElement()
    {
        initialize();
    }

    public ExtentElement(XmlReader reader)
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
                cx = XmlConvert.toDouble(reader.getValue());
            else if (index == 1)
                cy = XmlConvert.toDouble(reader.getValue());
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        cx = 0;
        cy = 0;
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
        writer.writeAttribute("cx", XmlConvert.toString((long) MathUtil.round(cx)));
        writer.writeAttribute("cy", XmlConvert.toString((long) MathUtil.round(cy)));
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

    public final double getCx()
    {
        return cx;
    }

    public final void setCx(double value)
    {
        cx = value;
    }

    public final double getCy()
    {
        return cy;
    }

    public final void setCy(double value)
    {
        cy = value;
    }

    public static abstract class AddGridSpacingDelegate extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract ExtentElement invoke();
    }

    public static abstract class SetExtentDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
