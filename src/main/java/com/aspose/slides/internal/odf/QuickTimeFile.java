/*
 * Holds a relationship id from the r:link attribute and an optional extLst child, read from XML
 * and written back. readContent stores the id, builds an ExtLst from an extLst child and skips
 * everything else, stopping at the element's own end tag. writeContent makes sure the
 * relationships namespace is bound to r before writing r:link, then writes the extension list in
 * the a namespace. Callers can create the list once through extLstFactory or replace it through
 * extLstSetter.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class QuickTimeFile extends ElementBase
{
    /**
     * The value is cast, so it must be an ExtLst or null; this replaces any list already held,
     * unlike addExtLst.
     */
    private void setExtLst(ExtLstHolder value)
    {
        extLst = (ExtLst)value;
    }


    /**
     * Throws if a list exists, so this path gives each element at most one list.
     */
    private ExtLstHolder addExtLst()
    {
        if (extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtLst();
        return extLst;
    }


    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean flag = true;
            // An attribute written as r:link matches position 1 by its name as read;
            // getQualifiedName gives a second chance when the name as read differs.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 1:
                    relationshipId = reader.getValue();
                    break;
                default:
                    flag = false;
                    break;
            }
            if (!flag)
            {
                switch (attributeNames.indexOf(getQualifiedName(reader)))
                {
                    case 1:
                        relationshipId = reader.getValue();
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * Position 0 is the child element name and position 1 the attribute name; readContent and
     * readAttributes look up different positions in the same table.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("extLst", "r:link");
    private String relationshipId;


    public QuickTimeFile()
    {
        initialize();
    }


    public QuickTimeFile(XmlReader reader)
    {
        load(reader);
    }


    private ExtLstHolder.ExtLstFactory extLstFactory;


    private ExtLstHolder.ExtLstSetter extLstSetter;


    private ExtLst extLst;


    /**
     * Clears nothing: relationshipId and extLst keep whatever they hold.
     */
    @Override
    protected void reset()
    {
    }


    @Override
    protected void readContent(XmlReader reader)
    {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // set after skip(), which already moves the reader to the next node
        boolean flag = false;
        while ((flag && !reader.isEOF()) || reader.read())
        {
            flag = false;
            if (reader.getNodeType() == 15)
            {
                if (StringUtil.areEqual(reader.getLocalName(), name))
                {
                    break;
                }
            }
            if (reader.getNodeType() == 1)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // Assigned directly, so a second extLst child replaces the first instead
                        // of throwing.
                        extLst = new ExtLst(reader);
                        continue;
                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }


    @Override
    public void writeContent(String namespaceUri, XmlWriter writer, String localName)
    {
        writer.writeStartElement(namespaceUri, localName, null);
        // Declares xmlns:r only when no prefix is bound to the relationships namespace yet, so the
        // declaration is not repeated where an outer element already made it.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
        {
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        writer.writeAttribute("r:link", relationshipId);
        if (extLst != null)
        {
            extLst.writeContent("a", writer, "extLst");
        }
        writer.writeEndElement();
    }


    @Override
    protected void createChildren()
    {
    }


    @Override
    protected void initDelegates()
    {
        extLstFactory = new ExtLstHolder.ExtLstFactory()
        {
            @Override
            public ExtLstHolder create()
            {
                return addExtLst();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_QuickTimeFileElementData.AddExtLstInternal()";
            }
        };
        // extLstSetter routes assign, and through it set, setValue, invoke, getOrCreate and write
        // from ExtLstHolder, to setExtLst.
        extLstSetter = new ExtLstHolder.ExtLstSetter()
        {
            @Override
            public void assign(ExtLstHolder value)
            {
                setExtLst(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_QuickTimeFileElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }
}
