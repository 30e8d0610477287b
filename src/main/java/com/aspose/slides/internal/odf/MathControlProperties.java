package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a math structure whose one child is the control run properties (m:ctrlPr):
 * m:sSubPr, m:sSupPr, m:sPrePr and m:funcPr. A repeated ctrlPr replaces the earlier one and other children
 * are skipped; an absent ctrlPr is left out on write.
 */
public abstract class MathControlProperties extends ElementBase
{
    private CtrlPr controlProperties;
    private CtrlPr.AddCtrlPrDelegate controlPropertiesFactory;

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
        // after a skip the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            if (StringUtil.areEqual(reader.getLocalName(), "ctrlPr"))
            {
                controlProperties = new CtrlPr(reader);
            }
            else
            {
                reader.skip();
                moved = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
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
                return "MathControlProperties.getControlPropertiesFactory()";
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

    /** m:ctrlPr, the run properties the structure is drawn with; null when absent. */
    public final CtrlPr getPortionProperties()
    {
        return controlProperties;
    }

    /** Makes a new m:ctrlPr for writers that take a factory. */
    public final CtrlPr.AddCtrlPrDelegate getControlPropertiesFactory()
    {
        return controlPropertiesFactory;
    }
}
