package com.aspose.slides.internal.dom;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.PtElement;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The point list of a diagram's data model (dgm:ptLst): its points (dgm:pt, see
 * {@link PtElement}) in document order. Other children are skipped on read.
 */
public class PtListElement extends ElementBase
{
    private List<PtElement> points;

    public PtListElement()
    {
        initialize();
    }

    public PtListElement(XmlReader reader)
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
        points = new List<PtElement>();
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
            if ("pt".equals(reader.getLocalName()))
            {
                points.addItem(new PtElement(reader));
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
        for (int i = 0; i < points.size(); i++)
            points.get_Item(i).writeContent(prefix, writer, "pt");
        writer.writeEndElement();
    }

    /** The points in order. */
    public final PtElement[] getPtArray()
    {
        return points.toArray(new PtElement[0]);
    }

    /** The list of the points itself: a point added to it is written with the others. */
    public final List<PtElement> getPtList()
    {
        return points;
    }
}
