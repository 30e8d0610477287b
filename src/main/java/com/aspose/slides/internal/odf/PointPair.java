/*
 * Holds an ordered list of points and exposes and writes the first two as <pt> children. reset
 * gives an empty list, and createChildren adds two empty PointElements to that list, so
 * createChildren needs the list that reset creates. Reading collects each <pt> child in document
 * order into a new list and skips other elements. writeContent and both getters need at least two
 * entries in the list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class PointPair extends ElementBase
{
    private static final FormatNameTable ptTags = new FormatNameTable(
            "pt"
    );

    private List<PointElement> points;

    public PointPair()
    {
        initialize();
    }

    public PointPair(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        points = new List<PointElement>();
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String currentElement = reader.currentLocalName();
        // Tracks whether the first <pt> has been seen, so the list is replaced only once and later
        // points are appended to it.
        boolean pointsRead = false;

        readAttributes(reader);

        if (reader.isSelfClosing()) return;

        String nameFromTag;
        // Set after skipping an element, since the reader then already stands on the next node
        boolean wasStarted = false;

        // The loop exits on the end tag of the entry element. After a skip, the reader already
        // stands on the next node, so it is not advanced again.
        while (((wasStarted && !reader.hasReachedEnd()) || reader.nextNode())
                && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), currentElement)))
        {
            wasStarted = false;

            if (reader.currentNodeType() != XmlReaderCore.ELEMENT)
                continue;

            nameFromTag = reader.currentLocalName();
            switch (ptTags.indexOf(nameFromTag))
            {
                case 0:
                {
                    // Every <pt> is appended in document order; the first two become the first and
                    // second point.
                    // The points read replace the two default points load made first
                    // (createChildren); appended after them, the curve kept its empty defaults.
                    if (!pointsRead)
                    {
                        points = new List<PointElement>();
                        pointsRead = true;
                    }
                    points.addItem(new PointElement(reader));
                    break;
                }
                default:
                {
                    reader.skipSubtree();
                    wasStarted = true;
                    break;
                }
            }
        }
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
        // Two entries give getFirstPoint and getSecondPoint something at indexes 0 and 1.
        points.addItem(new PointElement());
        points.addItem(new PointElement());
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        getFirstPoint().writeContent("a", writer, "pt");
        getSecondPoint().writeContent("a", writer, "pt");
        writer.writeEndElement();
    }

    public final PointElement getFirstPoint()
    {
        // Returns index 0 of the list. If three <pt> elements were read, the third is kept in the
        // list but is never returned here or written.
        return points.get_Item(0);
    }

    public final PointElement getSecondPoint()
    {
        return points.get_Item(1);
    }
}
