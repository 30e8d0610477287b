package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Text data of a chart (c:strCache, c:strLit): the point count (the val of c:ptCount, -1 when
 * absent), the points (c:pt) in order and an optional extension list, written in that order.
 */
public class StringLiteral extends ElementBase
{
    /** Positions 0 to 2 are the child names and 3 the val attribute of ptCount. */
    private static final FormatNameTable names = new FormatNameTable("ptCount", "pt", "extLst", "val");

    private long pointCount;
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

    /** Reads the val attribute of the c:ptCount element the reader stands on and skips the rest. */
    private void readPointCount(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if (names.indexOf(reader.getName()) == 3 || names.indexOf(getQualifiedName(reader)) == 3)
                pointCount = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
        }
        reader.moveToElement();
        reader.skip();
    }

    @Override
    protected void reset()
    {
        pointCount = -1;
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
                    readPointCount(reader);
                    moved = true;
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
        if (pointCount >= 0)
        {
            writer.writeStartElement("c", "ptCount", null);
            writer.writeAttributeString("val", XmlConvert.toString(pointCount));
            writer.writeEndElement();
        }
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
    }

    /** The val of c:ptCount, -1 when the element has none. */
    public final long getPointCount()
    {
        return pointCount;
    }

    public final void setPointCount(long value)
    {
        pointCount = value;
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
