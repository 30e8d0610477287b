/*
 * Reads and writes an element whose only recognized child is header-footer-properties, held in a
 * single field; every other child is skipped on read. The element has no attributes, and
 * writeContent emits the child only when the field is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

public class FooterStyleElement extends ElementBase
{
    /**
     * A one-entry name table, so index 0 is the only recognized child.
     */
    private static final FormatNameTable headerFooterPropertiesKey = new FormatNameTable("header-footer-properties");

    @Override
    protected void readContent(XmlReader reader)
    {
        // Captured first so the loop below can stop on the end tag that has this local name.
        String elName = reader.getLocalName();

        this.readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Set after an unknown child was skipped: the reader already stands on the next node.
        boolean empty = false;

        for(;;)
        {
            // After skip() the reader already sits on the next node, so that node is examined
            // without calling read(); at end of input the condition falls back to read(), which
            // ends the loop.
            while (empty && !reader.isEOF() || reader.read())
            {
                if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elName))
                    break;

                empty = false;

                if (reader.getNodeType() == 1)
                {
                    switch (headerFooterPropertiesKey.indexOf(reader.getLocalName()))
                    {
                    // A repeated header-footer-properties child replaces the earlier one.
                    case 0: this.headerFooterProperties = new HeaderFooterPropertiesElement(reader); break;
                    default:
                        reader.skip();
                        empty = true;
                        break;
                    }
                }
            }

            return;
        }
    }

    /**
     * No attributes are read, and because the reader is never moved onto an attribute, no
     * moveToElement call is needed.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public FooterStyleElement()
    {
        initialize();
    }

    public FooterStyleElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localNmae)
    {
        writer.writeStartElement(prefix, localNmae, null);

        // Without the child, the output is an empty element with the given prefix and name.
        if (this.headerFooterProperties != null)
            this.headerFooterProperties.writeContent("style", writer, "header-footer-properties");

        writer.writeEndElement();
    }

    @Override
    protected void reset()
    {
    }

    /**
     * Delegate objects whose only shown behavior is returning fixed identifier strings from
     * getDelegateId.
     */
    private AddDelegate headerFooterPropertiesAdder;
    public abstract static class SetDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }
    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }
    private SetDelegate headerFooterPropertiesSetter;
    private HeaderFooterPropertiesElement headerFooterProperties;

    /**
     * There are no lists to create: the single child stays null until it is read.
     */
    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        this.headerFooterPropertiesAdder =
            new AddDelegate()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterStyleElementData.AddHeaderFooterPropertiesInternal()"; }
            }

            ;

        this.headerFooterPropertiesSetter =
            new SetDelegate()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterStyleElementData.SetHeaderFooterPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData)"; }
            }

            ;
    }
}
