package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Text data of a chart (c:strCache, c:strLit): the point count (c:ptCount, null when absent), the
 * points (c:pt) in order and an optional extension list, written in that order.
 */
public class StringLiteral extends ElementBase implements StringCacheLevel
{
    /** Positions 0 to 2 are the child names. */
    private static final FormatNameTable names = new FormatNameTable("ptCount", "pt", "extLst");

    private PointCountElement pointCount;
    private PointCountElement.Factory ptCountFactory;
    private List<StringPoint> points;
    private ExtensionListElementData extLst;

    public StringLiteral()
    {
        initialize();
    }

    public StringLiteral(XmlReader reader)
    {
        load(reader);
    }

    /** Appends a new, empty point and returns it for the caller to fill. */
    public final StringPoint addPoint()
    {
        StringPoint point = new StringPoint();
        points.addItem(point);
        return point;
    }

    @Override
    protected void reset()
    {
        pointCount = null;
        points = new List<StringPoint>();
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
                    points.addItem(new StringPoint(reader));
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
        for (int i = 0; i < points.size(); i++)
            points.get_Item(i).writeContent("c", writer, "pt");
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
                return "StringLiteral.createPointCount()";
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

    public final StringPoint[] getPoints()
    {
        return points.toArray(new StringPoint[0]);
    }

    public final ExtLstHolder getExtLst()
    {
        return extLst;
    }

    public abstract static class Factory extends DelegateBase
    {
        public abstract StringLiteral create();

        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    /** The point list of the literal: it adds points after the others (see addPoint). */
    public final PointList getPointList()
    {
        return new PointList();
    }

    /** Adds points to its literal; both methods append a new, empty point and return it. */
    public final class PointList
    {
        public StringPoint create()
        {
            return StringLiteral.this.addPoint();
        }

        public StringPoint addPoint()
        {
            return StringLiteral.this.addPoint();
        }
    }
}
