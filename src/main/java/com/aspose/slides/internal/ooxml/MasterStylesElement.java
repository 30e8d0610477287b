package com.aspose.slides.internal.ooxml;

import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.ExtLst;
import com.aspose.slides.internal.odf.ExtensionListData;
import com.aspose.slides.internal.odf.ListStyleData;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:txStyles element of a master: the text styles of its titles (titleStyle), of its body
 * placeholders (bodyStyle) and of all other text (otherStyle), each optional, and an extLst,
 * written in that order.
 */
public class MasterStylesElement extends ElementBase
{
    /** Positions 0 to 3 are the child names; readContent switches on them. */
    private static final FormatNameTable childNames = new FormatNameTable("titleStyle", "bodyStyle", "otherStyle", "extLst");

    private ListStyleData titleStyle;
    private ListStyleData bodyStyle;
    private ListStyleData otherStyle;
    private ExtensionListSlot primaryProps;
    private ListStyleData.Factory titleStyleFactory;
    private ListStyleData.Factory bodyStyleFactory;
    private ListStyleData.Factory otherStyleFactory;

    public MasterStylesElement()
    {
        initialize();
    }

    public MasterStylesElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
        primaryProps = new ExtensionListSlot();
    }

    @Override
    protected void initDelegates()
    {
        titleStyleFactory = new ListStyleData.Factory()
        {
            @Override
            public ListStyleData createListStyleData()
            {
                titleStyle = new ListStyleData();
                return titleStyle;
            }

            @Override
            public String getDelegateId()
            {
                return "MasterStylesElement.addTitleStyle()";
            }
        };
        bodyStyleFactory = new ListStyleData.Factory()
        {
            @Override
            public ListStyleData createListStyleData()
            {
                bodyStyle = new ListStyleData();
                return bodyStyle;
            }

            @Override
            public String getDelegateId()
            {
                return "MasterStylesElement.addBodyStyle()";
            }
        };
        otherStyleFactory = new ListStyleData.Factory()
        {
            @Override
            public ListStyleData createListStyleData()
            {
                otherStyle = new ListStyleData();
                return otherStyle;
            }

            @Override
            public String getDelegateId()
            {
                return "MasterStylesElement.addOtherStyle()";
            }
        };
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        reader.moveToElement();
        if (reader.isEmptyElement())
        {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
            {
                break;
            }
            skipped = false;
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    titleStyle = new ListStyleData(reader);
                    break;
                case 1:
                    bodyStyle = new ListStyleData(reader);
                    break;
                case 2:
                    otherStyle = new ListStyleData(reader);
                    break;
                case 3:
                    primaryProps.setValue(new ExtLst(reader));
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (titleStyle != null)
        {
            titleStyle.writeContent(prefix, writer, "titleStyle");
        }
        if (bodyStyle != null)
        {
            bodyStyle.writeContent(prefix, writer, "bodyStyle");
        }
        if (otherStyle != null)
        {
            otherStyle.writeContent(prefix, writer, "otherStyle");
        }
        if (primaryProps.getValue() != null)
        {
            primaryProps.getValue().writeContent(prefix, writer, "extLst");
        }
        writer.writeEndElement();
    }

    /** The text style of the titles, or null. */
    public final ListStyleData getTitleStyleElement()
    {
        return titleStyle;
    }

    /** The text style of the body placeholders, or null. */
    public final ListStyleData getBodyStyleElement()
    {
        return bodyStyle;
    }

    /** The text style of all other text, or null. */
    public final ListStyleData getOtherStyleElement()
    {
        return otherStyle;
    }

    /** Makes a new title style in place of the one there is. */
    public final ListStyleData.Factory createTitleStyle()
    {
        return titleStyleFactory;
    }

    /** Makes a new body style in place of the one there is. */
    public final ListStyleData.Factory createBodyStyle()
    {
        return bodyStyleFactory;
    }

    /** Makes a new style of other text in place of the one there is. */
    public final ListStyleData.Factory createOtherStyle()
    {
        return otherStyleFactory;
    }

    /** The extension list of the styles, or null. */
    public final ExtensionListData getPrimaryProps()
    {
        return primaryProps.getValue();
    }

    /** The place of the extension list of the styles. */
    public final ExtensionListSlot getPrimaryPropsElement()
    {
        return primaryProps;
    }

    /** Makes the text styles of a master. */
    public abstract static class MasterStylesFactory extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract MasterStylesElement createMasterStyles();
    }
}
