/*
 * Wraps a single rPr child inside an element. readContent keeps an rPr child as a
 * RunPropertiesData, skips any other child up to the element's matching end tag, and ignores the
 * element's own attributes. writeContent writes the start tag, the rPr child with prefix w and the
 * end tag. createChildren supplies an empty RunPropertiesData; because writeContent has no null
 * check, runProperties must be set by createChildren or by reading an rPr child before writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RunPropertiesWrapperData extends ElementBase2
{
    public abstract static class SetRPrDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }
    public abstract static class AddRPrDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }

    public RunPropertiesWrapperData()
    {
        initialize();
    }

    public RunPropertiesWrapperData(XmlReader reader)
    {
        load(reader);
    }

    private RunPropertiesData runProperties;

    // region innerContent
    private static final FormatNameTable rPrName = new FormatNameTable("rPr");

    private void readAttributes(XmlReader xmlReader)
    {
        // attributes of this element are not read
    }

    // endregion

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader xmlReader)
    {
        String sName = xmlReader.getName();
        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        for (;;)
        {
            boolean canRead;
            if (skipped && !xmlReader.isEndOfElement())
                canRead = true;
            else
                canRead = xmlReader.read();
            skipped = false;

            // node type 15 is an end element, 1 an element
            if (!canRead || (xmlReader.getNodeType() == 15 &&
                StringUtil.equals(xmlReader.getName(), sName)))
            {
                break;
            }

            if (xmlReader.getNodeType() != 1)
                continue;

            String attrName = xmlReader.getName();
            switch (rPrName.indexOf(attrName))
            {
                case 0:
                    // A later rPr replaces an earlier one. The object reads itself from the
                    // reader's current position, and no skip flag is set, so the next pass calls
                    // read.
                    this.runProperties = new RunPropertiesData(xmlReader);
                    break;
                default:
                    // Other children are dropped with their subtrees and are not written back.
                    xmlReader.skip();
                    skipped = true;
                    break;
            }
        }
    }



    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // The child is always written as w:rPr, regardless of the prefix argument.
        this.runProperties.writeContent("w", writer, "rPr");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
        this.runProperties = new RunPropertiesData();
    }

    @Override
    protected void initDelegates()
    {
    }
}
