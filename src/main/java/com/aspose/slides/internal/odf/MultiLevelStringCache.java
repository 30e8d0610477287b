package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Multi-level text data of a chart (c:multiLvlStrCache): the point count (c:ptCount, null when
 * absent), the levels (c:lvl) in order and an optional extension list, written in that
 * order. A level holds its points (c:pt) and an optional extension list, as text data without a
 * point count does, so each level is kept as a {@link StringLiteral}.
 */
public class MultiLevelStringCache extends ElementBase
{
    /** Positions 0 to 2 are the child names; readContent's switch depends on them. */
    private static final FormatNameTable names = new FormatNameTable("ptCount", "lvl", "extLst");

    private PointCountElement pointCount;
    private PointCountElement.Factory ptCountFactory;
    private List<StringLiteral> levels;
    private ExtensionListElementData extLst;

    public MultiLevelStringCache()
    {
        initialize();
    }

    public MultiLevelStringCache(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        pointCount = null;
        levels = new List<StringLiteral>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        reader.moveToElement();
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
                    pointCount = new PointCountElement(reader);
                    break;
                case 1:
                    levels.addItem(new StringLiteral(reader));
                    break;
                case 2:
                    extLst = new ExtensionListElementData(reader);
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
        if (pointCount != null)
            pointCount.writeContent("c", writer, "ptCount");
        for (int i = 0; i < levels.size(); i++)
            levels.get_Item(i).writeContent("c", writer, "lvl");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        ptCountFactory = new PointCountElement.Factory()
        {
            @Override
            public PointCountElement create()
            {
                pointCount = new PointCountElement();
                return pointCount;
            }

            @Override
            public String getDelegateId()
            {
                return "MultiLevelStringCache.createPointCount()";
            }
        };
    }

    /** The point count (c:ptCount), null when the element has none. */
    public final PointCountElement getPointCount()
    {
        return pointCount;
    }

    /** Makes a new point count, replacing the one the element had. */
    public final PointCountElement.Factory getPtCount()
    {
        return ptCountFactory;
    }

    /** Sets the point count, making c:ptCount when the element has none. */
    public final void setPointCount(long value)
    {
        if (pointCount == null)
            pointCount = new PointCountElement();
        pointCount.setValue(value);
    }

    public final StringLiteral[] getLevels()
    {
        return levels.toArray(new StringLiteral[0]);
    }

    public final ExtLstHolder getExtLst()
    {
        return extLst;
    }
}
