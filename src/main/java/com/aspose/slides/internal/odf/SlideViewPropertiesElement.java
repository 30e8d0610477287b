/*
 * Reads and writes a slide view properties element made of one common view properties child and an
 * optional extension list. readContent walks the children up to the element's own end tag. For
 * cSldViewPr or extLst it replaces the stored child, and it skips any other child. writeContent
 * always emits cSldViewPr and then extLst when present, so viewProperties must be non-null before
 * writing. The extension list delegates built in initDelegates route to createExtensionList and
 * setExtensionList.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

/// <summary>
/// Represents CT_SlideViewProperties XML type.
/// </summary>
public class SlideViewPropertiesElement extends ElementBase 
{
    //static constructor

    private static final FormatNameTable viewPropertiesNames = new FormatNameTable(
            "cSldViewPr",
            "extLst"
    );

    //instance constructors
    public SlideViewPropertiesElement()
    {
        initialize();
    }

    public SlideViewPropertiesElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    //object methods

    private void setExtensionList(ExtensionListData extList)
    {
        // The argument must be an ExtLstElement or null; another subtype throws
        // ClassCastException.
        extensionList = (ExtLstElement)extList;
    }


    private ExtensionListData createExtensionList()
    {
        // Only this path forbids a second list; readContent assigns the field directly.
        if (extensionList != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

        extensionList = new ExtLstElement();

        return extensionList;
    }

    // the element has no attributes to read
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    //methods

    /// <summary> 
    /// Performs default values initialization.
    /// </summary> 
    @Override
    protected void reset()
    {
    }

    /// <summary>
    /// Parses an element.
    /// </summary>
    /// <param name="reader">The xml reader.</param>
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Saved so the loop stops at the end tag carrying this name.
        String elemName = reader.getLocalName();

        //read attributes
        readAttributes(reader);

        // A self-closing element has no children to read.
        if (reader.isEmptyElement())
            return;

        // set after an unknown element was skipped: the reader already stands on the next node
        boolean bUnknown = false;

        do
        {
            // After a skip the reader already stands on the next node, so read is not called
            // again.
            if (!((bUnknown && !reader.isEof()) || reader.read()))
                break;

            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elemName))
                break;

            bUnknown = false;

            // Only element nodes (type 1) are dispatched.
            if (reader.getNodeType() != 1)
                continue;

            switch (viewPropertiesNames.getIndex(reader.getLocalName()))
            {
                // Replaces the object from createChildren, or an earlier cSldViewPr.
                case 0: /*cSldViewPr*/
                    viewProperties = new CommonViewProperties(reader);
                    continue;

                case 1: /*extLst*/
                    extensionList = new ExtLstElement(reader);
                    continue;

                // break leaves only the switch; the do-while then runs again with bUnknown set,
                // just as continue would.
                default:
                    bUnknown = true; 
                    reader.skip();
                    break;
            }
        }
        while (true);
    }

    /// <summary> 
    /// Writes the element to the xml writer.
    /// </summary>
    /// <param name="prefix">Name of the tag prefix.</param>
    /// <param name="writer">The xml writer.</param>
    /// <param name="name">Name of the tag.</param>
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // No null check is made here, so this relies on createChildren or a parsed cSldViewPr
        // having set viewProperties.
        viewProperties.writeContent("p", writer, "cSldViewPr");

        ExtLstElement tempExtensionList = extensionList;
        if (tempExtensionList != null)
            tempExtensionList.writeContent("p", writer, "extLst");

        writer.writeEndElement();
    }

    /// <summary> 
    /// Performs fields initialization.
    /// </summary> 
    @Override
    protected void createChildren()
    {
        // Gives viewProperties a default object so writeContent can emit cSldViewPr even when none
        // was read.
        viewProperties = new CommonViewProperties();
    }

    private CommonViewProperties viewProperties;

    private ExtLstElement extensionList;

    private ExtensionListData.ExtLstFactory extensionListFactory;

    private ExtensionListData.ExtLstSetter extensionListSetter;


    /// <summary> 
    /// Initializes delegates.
    /// </summary> 
    @Override
    protected void initDelegates()
    {
        extensionListFactory = new ExtensionListData.ExtLstFactory() {
            @Override
            public ExtensionListData create() {
                return createExtensionList();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideViewPropertiesElementData.AddExtLstInternal()";
            }
        };
        extensionListSetter = new ExtensionListData.ExtLstSetter() {
            @Override
            public void assign(ExtensionListData extList) {
                setExtensionList(extList);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideViewPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final CommonViewProperties getViewProperties()
    {
        return viewProperties;
    }


    /**
     * Delegate type whose create yields a SlideViewPropertiesElement.
     */
    public abstract static class ViewProvider extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
        public abstract SlideViewPropertiesElement create();
    }

    public abstract static class ViewCallback extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }

}
