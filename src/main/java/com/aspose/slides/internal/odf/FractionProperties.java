package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a fraction (m:fPr): its type (m:type) and its control run properties
 * (m:ctrlPr). Each child is optional and left out on write when
 * absent; a repeated child replaces the earlier one and other children are skipped.
 */
public class FractionProperties extends ElementBase
{
    /** Each name's position is its case number in readContent. */
    private static final FormatNameTable elementNames = new FormatNameTable("type", "ctrlPr");

    private MathValueElement type;
    private CtrlPr controlProperties;
    private CtrlPr.AddCtrlPrDelegate controlPropertiesFactory;

    public FractionProperties()
    {
        initialize();
    }

    public FractionProperties(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;
        // Node type 15 is EndElement and 1 is Element; after a skip the reader already stands on
        // the next node.
        boolean advanced = false;
        while ((advanced && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringExtensions.isEqual(reader.getLocalName(), elementName))
                break;
            advanced = false;
            if (reader.getNodeType() != 1)
                continue;
            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    type = new MathValueElement(reader);
                    break;
                case 1:
                    controlProperties = new CtrlPr(reader);
                    break;
                default:
                    reader.skip();
                    advanced = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The schema order: type, ctrlPr.
        if (type != null)
            type.writeContent("m", writer, "type");
        if (controlProperties != null)
            controlProperties.writeContent("m", writer, "ctrlPr");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        controlPropertiesFactory = new CtrlPr.AddCtrlPrDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "FractionProperties.getControlPropertiesFactory()";
            }

            @Override
            public CtrlPr invoke()
            {
                // Replaces any m:ctrlPr already there, as a repeated ctrlPr does on read.
                controlProperties = new CtrlPr();
                return controlProperties;
            }
        };
    }

    /** m:type, null when absent (the fraction keeps its default type). */
    public final MathValueElement getType()
    {
        return type;
    }

    public final void setType(MathValueElement value)
    {
        type = value;
    }

    /** m:ctrlPr, null when absent. */
    public final CtrlPr getControlProperties()
    {
        return controlProperties;
    }

    public final void setControlProperties(CtrlPr value)
    {
        controlProperties = value;
    }

    /** Makes a new m:ctrlPr for writers that take a factory. */
    public final CtrlPr.AddCtrlPrDelegate getControlPropertiesFactory()
    {
        return controlPropertiesFactory;
    }
}
