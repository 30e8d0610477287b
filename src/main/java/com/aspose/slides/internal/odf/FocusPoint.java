/*
 * Holds one point that is read from, and written as, a single <pt> child of its element. Reading
 * walks the children of the current element up to its matching end tag. It builds the point from a
 * <pt> child and skips every other element, so a later <pt> replaces an earlier one. Writing emits
 * the element with the given prefix and name, then the point under prefix a, so the point must
 * already be set; createChildren sets it to an empty PointElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class FocusPoint extends ElementBase
{
    private static final FormatNameTable ptTags = new FormatNameTable(
            "pt"
    );

    private PointElement point;

    public FocusPoint()
    {
        initialize();
    }

    public FocusPoint(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void reset() { }

    @Override
    protected void readContent(XmlReader reader)
    {
        String currentElement = reader.currentLocalName();

        readAttributes(reader);

        if (reader.isSelfClosing()) return;

        String nameFromTag;
        // Set after skipping an element, since the reader then already stands on the next node
        boolean wasStarted = false;

        // The loop runs until the reader reaches the end tag of the element that was open on
        // entry. After a skip, the reader already stands on the next node, so hasReachedEnd is
        // checked instead of advancing again.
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
                    point = new PointElement(reader);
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
        point = new PointElement();
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        point.writeContent("a", writer, "pt");
        writer.writeEndElement();
    }

    public final PointElement getPoint()
    {
        return point;
    }
}
