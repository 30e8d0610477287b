package com.aspose.slides.internal.ooxml;

import com.aspose.slides.internal.odf.Background;
import com.aspose.slides.internal.odf.ControlList;
import com.aspose.slides.internal.odf.CustDataLstElement;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.ExtLst;
import com.aspose.slides.internal.odf.GroupShapeElement;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:cSld element of a slide, a layout or a master: its name, its background (bg), its shape
 * tree (spTree), its custom data (custDataLst), its ActiveX controls (controls) and an extLst,
 * written in that order. A new element has an empty shape tree, which the schema requires.
 */
public class CommonSlideDataElement extends ElementBase
{
    /** Positions 0 to 4 are the child names; readContent switches on them. */
    private static final FormatNameTable childNames = new FormatNameTable("bg", "spTree", "custDataLst", "controls", "extLst");

    private String name;
    private Background background;
    private GroupShapeElement shapeTree;
    private CustDataLstElement customData;
    private ControlList controls;
    private ExtLst extLst;

    public CommonSlideDataElement()
    {
        initialize();
    }

    public CommonSlideDataElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        name = "";
    }

    @Override
    protected void createChildren()
    {
        shapeTree = new GroupShapeElement();
    }

    @Override
    protected void initDelegates()
    {
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            if ("name".equals(reader.getLocalName()))
            {
                name = reader.getValue();
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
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
                    background = new Background(reader);
                    break;
                case 1:
                    shapeTree = new GroupShapeElement(reader);
                    break;
                case 2:
                    customData = new CustDataLstElement(reader);
                    break;
                case 3:
                    controls = new ControlList(reader);
                    break;
                case 4:
                    extLst = new ExtLst(reader);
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
        // An empty name is the default and is not written.
        if (name != null && name.length() > 0)
        {
            writer.writeAttribute("name", name);
        }
        if (background != null)
        {
            background.writeContent(prefix, writer, "bg");
        }
        shapeTree.writeContent(prefix, writer, "spTree");
        if (customData != null)
        {
            customData.writeContent(prefix, writer, "custDataLst");
        }
        if (controls != null)
        {
            controls.writeContent(prefix, writer, "controls");
        }
        if (extLst != null)
        {
            extLst.writeContent(prefix, writer, "extLst");
        }
        writer.writeEndElement();
    }

    /** The name of the slide ("" when it has none). */
    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    /** The background, or null when the slide takes the one of its layout or master. */
    public final Background getBackground()
    {
        return background;
    }

    public final void setBackground(Background value)
    {
        background = value;
    }

    /** The shape tree of the slide. */
    public final GroupShapeElement getShapeTree()
    {
        return shapeTree;
    }

    /** The custom data of the slide, or null. */
    public final CustDataLstElement getCustomData()
    {
        return customData;
    }

    public final void setCustomData(CustDataLstElement value)
    {
        customData = value;
    }

    /** The ActiveX controls of the slide, or null. */
    public final ControlList getControls()
    {
        return controls;
    }

    public final void setControls(ControlList value)
    {
        controls = value;
    }

    /** The extension list of the slide data, or null. */
    public final ExtLst getExtLst()
    {
        return extLst;
    }

    public final void setExtLst(ExtLst value)
    {
        extLst = value;
    }
}
