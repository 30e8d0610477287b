/*
 * Holds the followColorScheme attribute and an optional extLst child of an OLE embed element,
 * reading them from an XmlReader and writing them back with an XmlWriter. readContent first takes
 * the attribute through readAttributes, then walks child nodes up to the matching end tag,
 * building an ExtLstElement for an extLst child and skipping anything else. The two delegates made
 * in initDelegates route factory and setter calls into the private add and set methods, which
 * share the extLst field with the reader and the writer.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;

public class OleEmbedData extends ElementBase
{
    /**
     * Value the writer compares against: a followColorScheme equal to the code parsed from "none"
     * is left out, so a default value produces no attribute on output.
     */
    public final static int defaultFollowColorScheme = FollowColorSchemeHelper.parse("none");
    /**
     * Index 0 names the child element and index 1 the attribute; readAttributes and readContent
     * test these exact positions, so reordering the table changes what gets parsed.
     */
    private static final FormatNameTable childNames = new FormatNameTable("extLst", "followColorScheme");
    private ExtLstHolder.ExtLstFactory extLstFactory;
    private ExtLstHolder.ExtLstSetter extLstSetterOf_p_CT_OleObjectEmbedElementData;
    private ExtLstElement extLst;
    private int followColorScheme;

    public OleEmbedData()
    {
        this.initialize();
    }

	public OleEmbedData(XmlReader xmlReader)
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
                return OleEmbedData.this.addExtLstInternal();
            }

            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectEmbedElementData.AddExtLstInternal()";
            }
        };
        extLstSetterOf_p_CT_OleObjectEmbedElementData = new ExtLstHolder.ExtLstSetter() {
            public void assign(ExtLstHolder obj)
            {
                OleEmbedData.this.setExtLstInternal(obj);
            }

            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectEmbedElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void reset()
    {
        // Only followColorScheme is reset here; extLst is not cleared by this method.
        this.followColorScheme = defaultFollowColorScheme;
    }

    private void setExtLstInternal(ExtLstHolder extLstHolder)
    {
        // The cast requires the holder to be an ExtLstElement; any other holder type throws
        // ClassCastException.
        this.extLst = (ExtLstElement) extLstHolder;
    }

    private ExtLstHolder addExtLstInternal()
    {
        // Refuses a second extLst through the factory path, while readContent assigns the field
        // directly, so a repeated extLst in the input replaces the earlier one instead of
        // throwing.
        if (this.extLst != null)
            throw new Exception("Only one <extLst> element can be added.");
        extLst = new ExtLstElement();
        return extLst;
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            String prefix = xmlReader.getPrefix();
            if ("xmlns".equals(prefix))
                continue;

            // The name from getName is tried first and the getQualifiedName form second; either
            // match parses the value, and attributes matching neither are ignored.
            String localName = xmlReader.getName();
            if (childNames.indexOf(localName) == 1)
                followColorScheme = FollowColorSchemeHelper.parse(xmlReader.getValue());
            else
            {
                localName = getQualifiedName(xmlReader);
                if (childNames.indexOf(localName) == 1)
                    followColorScheme = FollowColorSchemeHelper.parse(xmlReader.getValue());
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and child reading in readContent start from the element itself.
        xmlReader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader xmlReader)
    {
        // The start tag's local name is kept so that the loop ends only at an end tag carrying
        // that same name.
        String name = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so returning here keeps the loop
        // from reading into the following siblings.
        if (xmlReader.isEmptyElement())
            return;

        // After skip() the reader already stands on the next node, so no read is needed.
        boolean toSkip = false;
        // If toSkip is set but the reader is at EOF, read() is called and its false result ends
        // the loop.
        while ((toSkip && !xmlReader.isEOF()) || xmlReader.read())
        {
            toSkip = false;
            switch (xmlReader.getNodeType())
            {
                // Node type 1 is handled as a child element start and type 15 as an end tag; every
                // other node type is passed over.
                case 1:
                    {
                        String localName = xmlReader.getLocalName();
                        if (childNames.indexOf(localName) == 0)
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

        // The attribute is written only for a non-default value, turned back into text by
        // FollowColorSchemeHelper.format.
        if (this.followColorScheme != defaultFollowColorScheme)
            xmlWriter.writeAttribute("followColorScheme", FollowColorSchemeHelper.format(this.followColorScheme));

        // The child is written with the fixed prefix p, whatever prefix was passed to this method.
        if (extLst != null)
            extLst.writeContent("p", xmlWriter, "extLst");

        xmlWriter.writeEndElement();
    }
}
