package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A section of a presentation (p14:section): its name and id (a GUID in braces), its slides
 * (p14:sldIdLst, see {@link SectionSlideIdList}, always written as the schema requires) and an
 * optional extension list. Other children are skipped. (The ODF text section is
 * {@link SectionElement}.)
 */
public class SlideSectionElement extends ElementBase
{
    /** Positions 0 and 1 are the child names, 2 and 3 the attribute names. */
    private static final FormatNameTable names = new FormatNameTable("sldIdLst", "extLst", "name", "id");

    private String name;
    private String id;
    private SectionSlideIdList slideIdList;
    private ExtLst extLst;

    public SlideSectionElement()
    {
        initialize();
    }

    public SlideSectionElement(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (names.indexOf(getQualifiedName(reader)))
            {
                case 2:
                    name = reader.getValue();
                    break;
                case 3:
                    id = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        name = "";
        id = "";
    }

    @Override
    protected void createChildren()
    {
        slideIdList = new SectionSlideIdList();
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            switch (names.indexOf(reader.getLocalName()))
            {
                case 0:
                    slideIdList = new SectionSlideIdList(reader);
                    break;
                case 1:
                    extLst = new ExtLst(reader);
                    break;
                default:
                    reader.skip();
                    moved = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("name", name);
        writer.writeAttributeString("id", id);
        slideIdList.writeContent(prefix, writer, "sldIdLst");
        if (extLst != null)
            extLst.writeContent(prefix, writer, "extLst");
        writer.writeEndElement();
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    public final String getId()
    {
        return id;
    }

    public final void setId(String value)
    {
        id = value;
    }

    /** The slides of the section (p14:sldIdLst). */
    public final SectionSlideIdList getSlideIdList()
    {
        return slideIdList;
    }
}
