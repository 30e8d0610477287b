package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The outline view properties of a presentation (p:outlineViewPr): the common view properties
 * (p:cViewPr, kept as read, see {@link VerbatimElement}), the slides of the outline with their
 * collapsed state (p:sldLst, null when absent) and an optional extension list (kept as read).
 * Children are written in that order; other children are skipped.
 */
public class OutlineViewPrElementData extends ElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("cViewPr", "sldLst", "extLst");

    private VerbatimElement commonViewProperties;
    private OutlineSlideList slideList;
    private VerbatimElement extLst;

    public OutlineViewPrElementData()
    {
        initialize();
    }

    public OutlineViewPrElementData(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
    }

    /** The common view properties are required, so they exist before anything is read. */
    @Override
    protected void createChildren()
    {
        commonViewProperties = new VerbatimElement();
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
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
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    commonViewProperties = new VerbatimElement(reader);
                    break;
                case 1:
                    slideList = new OutlineSlideList(reader);
                    break;
                case 2:
                    extLst = new VerbatimElement(reader);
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
        commonViewProperties.writeContent(prefix, writer, "cViewPr");
        if (slideList != null)
            slideList.writeContent(prefix, writer, "sldLst");
        if (extLst != null)
            extLst.writeContent(prefix, writer, "extLst");
        writer.writeEndElement();
    }

    /** p:sldLst, null when absent. */
    public final OutlineSlideList getSlideList()
    {
        return slideList;
    }

    public final void setSlideList(OutlineSlideList value)
    {
        slideList = value;
    }

    public abstract static class AddOutlineViewPrDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class SetOutlineViewPrDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
