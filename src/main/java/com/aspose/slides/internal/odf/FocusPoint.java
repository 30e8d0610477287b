package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;

/**
 * Holds a single <pt>. writeChildren needs point to be set, either by createChildren or by a
 * parsed <pt>.
 */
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
        String currentElement = reader.long__2();

        readAttributes(reader);

        if (reader.float__2()) return;

        String nameFromTag;
        // Set after skipping an element, since the reader then already stands on the next node
        boolean wasStarted = false;

        while (((wasStarted && !reader.while__2()) || reader.aI_())
                && (reader.else__2() != 15 || !com.aspose.slides.ms.System.StringOps.new__5(reader.long__2(), currentElement)))
        {
            wasStarted = false;

            if (reader.else__2() != 1)
                continue;

            nameFromTag = reader.long__2();
            switch (ptTags.indexOf(nameFromTag))
            {
                case 0:
                {
                    // A later <pt> replaces the earlier one.
                    point = new PointElement(reader);
                    break;
                }
                default:
                {
                    reader.import__2();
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

        // Exactly one <pt> is always written, under prefix "a".
        point.writeContent("a", writer, "pt");
        writer.writeEndElement();
    }

    public final PointElement getPoint()
    {
        return point;
    }
}
