/*
 * Holds the updateAutomatic flag and an optional extLst child of an OLE link element, parsing them
 * from an XmlReader and writing them with an XmlWriter. readContent reads the flag through
 * readAttributes, then scans children until the end tag with the element's own name, loading an
 * extLst and skipping other elements. The delegates built in initDelegates forward factory and
 * setter calls to addExtLstInternal and setExtLstInternal, which share the extLst field with the
 * reader and writer.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class OleLinkData extends ElementBase
{
    /**
     * Index 0 is the extLst child element and index 1 the updateAutomatic attribute; the reading
     * code depends on these positions.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("extLst", "updateAutomatic");
    private ExtLstHolder.ExtLstFactory extLstFactory;
    private ExtLstHolder.ExtLstSetter extLstSetterOf_p_CT_OleObjectLinkElementData;
    private ExtLstElement extLst;
    private boolean updateAutomatic;

    public OleLinkData()
    {
        this.initialize();
    }

	public OleLinkData(XmlReader xmlReader)
    {
        this.load(xmlReader);
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        extLstFactory = new ExtLstHolder.ExtLstFactory() {
            public ExtLstHolder create()
            {
                return OleLinkData.this.addExtLstInternal();
            }

            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectLinkElementData.AddExtLstInternal()";
            }
        };
        extLstSetterOf_p_CT_OleObjectLinkElementData = new ExtLstHolder.ExtLstSetter() {
            public void assign(ExtLstHolder obj)
            {
                OleLinkData.this.setExtLstInternal(obj);
            }

            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectLinkElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void reset()
    {
        // False is the default, matching the writer, which omits the attribute unless the flag is
        // true.
        this.updateAutomatic = false;
    }

    private void setExtLstInternal(ExtLstHolder extLstHolder)
    {
        // The holder must be an ExtLstElement, otherwise the cast throws ClassCastException.
        this.extLst = (ExtLstElement) extLstHolder;
    }

    private ExtLstHolder addExtLstInternal()
    {
        // Only the factory path refuses a duplicate; readContent overwrites extLst when the input
        // holds more than one.
        if (this.extLst != null)
            throw new Exception("Only one <extLst> element can be added.");
        extLst = new ExtLstElement();
        return extLst;
    }

    public final boolean isUpdateAutomatic()
    {
        return updateAutomatic;
    }

    public final void setUpdateAutomatic(boolean value)
    {
        updateAutomatic = value;
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            String prefix = xmlReader.getPrefix();
            if ("xmlns".equals(prefix))
                continue;

            String localName = xmlReader.getName();
            // The getName form is matched first and the getQualifiedName form second; the value
            // goes through XmlConvert.toBoolean, and unmatched attributes are ignored.
            if (attributeNames.indexOf(localName) == 1)
                updateAutomatic = XmlConvert.toBoolean(xmlReader.getValue());
            else
            {
                localName = getQualifiedName(xmlReader);
                if (attributeNames.indexOf(localName) == 1)
                    updateAutomatic = XmlConvert.toBoolean(xmlReader.getValue());
            }
        }
        // Moves back from the attributes to the element node so readContent can test
        // isEmptyElement and read children.
        xmlReader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader xmlReader)
    {
        // Saved so the loop stops at the end tag with this local name.
        String name = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        // A self-closing element has nothing more to read; continuing would consume sibling nodes.
        if (xmlReader.isEmptyElement())
            return;

        // After skip() the reader already stands on the next node, so no read is needed.
        boolean toSkip = false;
        // With toSkip set at EOF, read() runs and its false result ends the loop.
        while ((toSkip && !xmlReader.isEOF()) || xmlReader.read())
        {
            toSkip = false;
            switch (xmlReader.getNodeType())
            {
                // Type 1 is treated as a child element start, type 15 as an end tag; other node
                // types are ignored.
                case 1:
                    {
                        String localName = xmlReader.getLocalName();
                        if (attributeNames.indexOf(localName) == 0)
                            extLst = new ExtLstElement(xmlReader);
                        else
                        {
                            xmlReader.skip();
                            toSkip = true;
                        }
                        break;
                    }
                case 15:
                    if (StringExtensions.equals(xmlReader.getLocalName(), name))
                        return;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter, String elementName)
    {
        xmlWriter.writeStartElement(prefix, elementName, null);

        // Because the attribute is written only when true, the value emitted is "1"; false is
        // expressed by leaving the attribute out.
        if (this.updateAutomatic)
            xmlWriter.writeAttribute("updateAutomatic", this.updateAutomatic ? "1" : "0");

        // The extLst child is always written with the p prefix.
        if (extLst != null)
            extLst.writeContent("p", xmlWriter, "extLst");

        xmlWriter.writeEndElement();
    }
}
