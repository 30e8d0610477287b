package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Math properties made of one on/off flag (see {@link MathOnOffElement}) and the control run
 * properties (m:ctrlPr), each optional and written in that order: m:radPr with m:degHide,
 * m:sSubSupPr with m:alnScr. A repeated child replaces the earlier one; other children are skipped.
 */
public abstract class MathFlagProperties extends ElementBase
{
    private final String flagName;
    private MathOnOffElement flag;
    private CtrlPr controlProperties;
    private CtrlPr.AddCtrlPrDelegate controlPropertiesFactory;

    protected MathFlagProperties(String flagName)
    {
        this.flagName = flagName;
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
        // after a skip the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            if (StringUtil.areEqual(reader.getLocalName(), flagName))
            {
                flag = new MathOnOffElement(reader);
            }
            else if (StringUtil.areEqual(reader.getLocalName(), "ctrlPr"))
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
        if (flag != null)
            flag.writeContent("m", writer, flagName);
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
                return "MathFlagProperties.getControlPropertiesFactory()";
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

    /** The flag, null when absent. */
    protected final MathOnOffElement getFlag()
    {
        return flag;
    }

    protected final void setFlag(MathOnOffElement value)
    {
        flag = value;
    }

    /** m:ctrlPr, null when absent. */
    public final CtrlPr getControlProperties()
    {
        return controlProperties;
    }

    /** m:ctrlPr, made now when absent. */
    public final CtrlPr ensureControlProperties()
    {
        if (controlProperties == null)
            controlProperties = new CtrlPr();
        return controlProperties;
    }

    /** Makes a new m:ctrlPr for writers that take a factory. */
    public final CtrlPr.AddCtrlPrDelegate getControlPropertiesFactory()
    {
        return controlPropertiesFactory;
    }
}
