package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The slides of the outline view (p:sldLst): one p:sld for each slide, in order. Other children
 * are skipped.
 */
public class OutlineSlideList extends ElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("sld");

    private List<OutlineSlideEntry> slides;

    public OutlineSlideList()
    {
        initialize();
    }

    public OutlineSlideList(XmlReader reader)
    {
        load(reader);
    }

    /** Appends a new slide entry and returns it for the caller to fill. */
    public final OutlineSlideEntry addSlide()
    {
        OutlineSlideEntry slide = new OutlineSlideEntry();
        slides.addItem(slide);
        return slide;
    }

    @Override
    protected void reset()
    {
        slides = new List<OutlineSlideEntry>();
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
            if (childNames.indexOf(reader.getLocalName()) == 0)
            {
                slides.addItem(new OutlineSlideEntry(reader));
            }
            else
            {
                reader.skip();
                moved = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        for (int i = 0; i < slides.size(); i++)
            slides.get_Item(i).writeContent(prefix, writer, "sld");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    public final OutlineSlideEntry[] getSlides()
    {
        return slides.toArray(new OutlineSlideEntry[0]);
    }
}
