package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An extLst element: its ext children are kept as XML documents (see {@link GenericElement}), in the
 * order read or added, and written back under the list's prefix. Other children are skipped.
 */
public class ExtLst extends ExtensionListData
{
    private static final FormatNameTable childNames = new FormatNameTable("ext");

    private List<XmlDocumentElementData> items;
    private XmlDocumentElementData.CreateXmlDocumentDelegate itemFactory;

    public ExtLst()
    {
        initialize();
    }

    public ExtLst(XmlReader reader)
    {
        load(reader);
    }

    /** Adds an empty ext child; its content is set through setInnerXml or setDocument. */
    private XmlDocumentElementData addItem()
    {
        XmlDocumentElementData item = new GenericElement();
        items.addItem(item);
        return item;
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

        // Node type 15 is EndElement and 1 is Element. A skipped child and an item leave the
        // reader on the next node already, so it is not read again.
        boolean advanced = false;
        while ((advanced && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringExtensions.isEqual(reader.getLocalName(), elementName))
                break;
            advanced = false;
            if (reader.getNodeType() != 1)
                continue;

            if (childNames.indexOf(reader.getLocalName()) == 0)
            {
                // An item leaves the reader on the node after it, as a skip does.
                items.addItem(new GenericElement(reader));
                advanced = true;
            }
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
        for (XmlDocumentElementData item : items)
            item.writeContent(prefix, writer, "ext");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
        items = new List<XmlDocumentElementData>();
    }

    @Override
    protected void initDelegates()
    {
        itemFactory = new XmlDocumentElementData.CreateXmlDocumentDelegate()
        {
            @Override
            public XmlDocumentElementData invoke()
            {
                return addItem();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData.AddExtInternal()";
            }
        };
    }

    @Override
    public XmlDocumentElementData[] getItems()
    {
        return items.toArray(new XmlDocumentElementData[0]);
    }

    @Override
    public XmlDocumentElementData.CreateXmlDocumentDelegate getItemFactory()
    {
        return itemFactory;
    }

    @Override
    protected ExtLstHolder createInstance()
    {
        return new ExtLst();
    }
}
