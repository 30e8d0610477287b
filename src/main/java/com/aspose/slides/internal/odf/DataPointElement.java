package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The format of one data point of a chart series (c:dPt): its index (idx, see {@link IdxElement}),
 * whether it is inverted when negative (invertIfNegative), its marker (see {@link MarkerElement}),
 * whether a bubble is drawn in 3-D (bubble3D), its explosion, its shape properties (spPr), its
 * picture options and an extension list. The explosion, the picture options and the extension
 * list are kept as read (see {@link VerbatimElement}). The index is required and exists before
 * anything is read; every other child is null until read or set. Children are written in that
 * order under the c prefix.
 */
public class DataPointElement extends ElementBase
{
    /** Each name's position is its case number in readContent; the order is the order written. */
    private static final FormatNameTable childNames = new FormatNameTable("idx", "invertIfNegative", "marker",
            "bubble3D", "explosion", "spPr", "pictureOptions", "extLst");

    private IdxElement idx;
    private BooleanElementData invertIfNegative;
    private MarkerElement marker;
    private BooleanElementData bubble3D;
    private VerbatimElement explosion;
    private ShapeProperties spPr;
    private VerbatimElement pictureOptions;
    private VerbatimElement extLst;
    private MarkerElement.Setter markerHolder;

    public DataPointElement()
    {
        initialize();
    }

    public DataPointElement(XmlReader reader)
    {
        load(reader);
    }

    /** The data points of a series in order: a point added here is one of them. */
    public static class Collection
    {
        private final List<DataPointElement> points = new List<DataPointElement>();

        /** Adds a new, empty data point after the others and returns it. */
        public final DataPointElement addNew()
        {
            DataPointElement point = new DataPointElement();
            points.addItem(point);
            return point;
        }

        /** The data points in order. */
        public final DataPointElement[] toArray()
        {
            return points.toArray(new DataPointElement[0]);
        }
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
        idx = new IdxElement();
        invertIfNegative = null;
        marker = null;
        bubble3D = null;
        explosion = null;
        spPr = null;
        pictureOptions = null;
        extLst = null;
    }

    @Override
    protected void initDelegates()
    {
        markerHolder = new MarkerElement.Setter()
        {
            @Override
            public void invoke(MarkerElement value)
            {
                marker = value;
            }

            @Override
            public String getDelegateId()
            {
                return "DataPointElement.getMarkerHolder()";
            }
        };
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
                    idx = new IdxElement(reader);
                    break;
                case 1:
                    invertIfNegative = new BooleanElementData(reader);
                    break;
                case 2:
                    marker = new MarkerElement(reader);
                    break;
                case 3:
                    bubble3D = new BooleanElementData(reader);
                    break;
                case 4:
                    explosion = new VerbatimElement(reader);
                    break;
                case 5:
                    spPr = new ShapeProperties(reader);
                    break;
                case 6:
                    pictureOptions = new VerbatimElement(reader);
                    break;
                case 7:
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
        idx.writeContent("c", writer, "idx");
        if (invertIfNegative != null)
            invertIfNegative.writeContent("c", writer, "invertIfNegative");
        if (marker != null)
            marker.writeContent("c", writer, "marker");
        if (bubble3D != null)
            bubble3D.writeContent("c", writer, "bubble3D");
        if (explosion != null)
            explosion.writeContent("c", writer, "explosion");
        if (spPr != null)
            spPr.writeContent("c", writer, "spPr");
        if (pictureOptions != null)
            pictureOptions.writeContent("c", writer, "pictureOptions");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    /** Sets the index of the point (idx), an unsigned 32-bit value. */
    public final void setIndex(long value)
    {
        idx.setValue(Long.toString(value & 0xFFFFFFFFL));
    }

    /** The marker of the point; null when absent. */
    public final MarkerElement getMarker()
    {
        return marker;
    }

    /** Puts a marker in the point, replacing the one it had. */
    public final MarkerElement.Setter getMarkerHolder()
    {
        return markerHolder;
    }

    /** The shape properties of the point (spPr); null when absent. */
    public final ShapeProperties getShapeProperties()
    {
        return spPr;
    }

    /** The shape properties of the point, added when absent. */
    public final ShapeProperties getOrCreateShapeProperties()
    {
        if (spPr == null)
            spPr = new ShapeProperties();
        return spPr;
    }
}
