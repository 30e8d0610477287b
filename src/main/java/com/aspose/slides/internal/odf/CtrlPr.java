package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The control properties of a math object (m:ctrlPr): the run properties (a:rPr) its control
 * characters are drawn with. Other children are skipped.
 */
public class CtrlPr extends ElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("rPr");

    private TextCharacterProperties runProperties;
    private TextCharacterProperties.Creator runPropertiesFactory;

    public CtrlPr()
    {
        initialize();
    }

    public CtrlPr(XmlReader reader)
    {
        load(reader);
    }

    /** Backs runPropertiesFactory. Throws when rPr already exists. */
    private TextCharacterProperties addRunProperties()
    {
        if (runProperties != null)
            throw new Exception("Only one <rPr> element can be added.");

        runProperties = new TextCharacterProperties();
        return runProperties;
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

        // Node type 15 is EndElement and 1 is Element. A skipped child leaves the reader on the
        // next node already, so it is not read again. A repeated rPr replaces the earlier.
        boolean advanced = false;
        while ((advanced && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringExtensions.isEqual(reader.getLocalName(), elementName))
                break;
            advanced = false;
            if (reader.getNodeType() != 1)
                continue;

            if (childNames.indexOf(reader.getLocalName()) == 0)
                runProperties = new TextCharacterProperties(reader);
            else
            {
                reader.skip();
                advanced = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The run properties are always written in the drawing namespace.
        if (runProperties != null)
            runProperties.writeContent("a", writer, "rPr");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        runPropertiesFactory = new TextCharacterProperties.Creator()
        {
            @Override
            public TextCharacterProperties create()
            {
                return addRunProperties();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData.AddRPrInternal()";
            }
        };
    }

    public final TextCharacterProperties getRunProperties()
    {
        return runProperties;
    }

    public final TextCharacterProperties.Creator getRunPropertiesFactory()
    {
        return runPropertiesFactory;
    }

    public static abstract class AddCtrlPrDelegate extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract CtrlPr invoke();
    }

    public static abstract class CtrlPrSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
