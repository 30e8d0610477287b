package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A series of a chart in chart data (cx:series): its attributes (layoutId, hidden, ownerIdx,
 * uniqueId, formatIdx) kept as read, its text (cx:tx, see {@link TextSource}), the data it takes
 * (cx:dataId, see {@link DataIdElement}) and its layout properties (cx:layoutPr, see
 * {@link SeriesLayoutProperties}); its other children are kept as read (see
 * {@link VerbatimElement}). Children are written in the order of the schema, those of one name in
 * the order read; unknown children are skipped.
 */
public class SeriesEntry extends ElementBase implements SeriesLayoutTarget, SeriesElement
{
    /** The children in schema order; positions 0, 6 and 7 are the ones read into their own classes. */
    private static final FormatNameTable childNames = new FormatNameTable("tx", "spPr", "valueColors",
            "valueColorPositions", "dataPt", "dataLabels", "dataId", "layoutPr", "axisId", "extLst");

    /** The layouts a series takes (layoutId); a layout's position plus one is its series type. */
    private static final FormatNameTable layoutIds = new FormatNameTable("boxWhisker", "clusteredColumn", "funnel",
            "paretoLine", "regionMap", "sunburst", "treemap", "waterfall");

    /** Pairs of name and value, in the order read. */
    private List<String[]> attributes;
    /** The children with their names, in the order read or added. */
    private List<NamedValue> children;
    private SeriesLayoutProperties.Setter propertiesSetter;

    public SeriesEntry()
    {
        initialize();
    }

    public SeriesEntry(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        attributes = new List<String[]>();
    }

    @Override
    protected void createChildren()
    {
        children = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        propertiesSetter = new SeriesLayoutProperties.Setter()
        {
            @Override
            public void invoke(SeriesLayoutProperties value)
            {
                setChild("layoutPr", value);
            }

            @Override
            public String getDelegateId()
            {
                return "SeriesEntry.getPropertiesSetter()";
            }
        };
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                continue;
            attributes.addItem(new String[] {reader.getName(), reader.getValue()});
        }
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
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
            String name = reader.getLocalName();
            switch (childNames.indexOf(name))
            {
                case 0:
                    children.addItem(new NamedValue(name, new TextSource(reader)));
                    break;
                case 6:
                    children.addItem(new NamedValue(name, new DataIdElement(reader)));
                    break;
                case 7:
                    children.addItem(new NamedValue(name, new SeriesLayoutProperties(reader)));
                    break;
                case -1:
                    reader.skip();
                    moved = true;
                    break;
                default:
                    children.addItem(new NamedValue(name, new VerbatimElement(reader)));
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        for (int i = 0; i < attributes.size(); i++)
            writer.writeAttributeString(attributes.get_Item(i)[0], attributes.get_Item(i)[1]);
        for (int index = 0; index < childNames.size(); index++)
        {
            String name = childNames.nameOf(index);
            for (int i = 0; i < children.size(); i++)
            {
                NamedValue child = children.get_Item(i);
                if (StringUtil.areEqual(child.getName(), name))
                    child.getValueAsParsableElement().writeContent(prefix, writer, name);
            }
        }
        writer.writeEndElement();
    }

    /** The first child of the given name; null when there is none. */
    private ElementBase getChild(String name)
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (StringUtil.areEqual(children.get_Item(i).getName(), name))
                return children.get_Item(i).getValueAsParsableElement();
        }
        return null;
    }

    /** Replaces the first child of the given name, or adds the child when there is none. */
    private void setChild(String name, ElementBase value)
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (StringUtil.areEqual(children.get_Item(i).getName(), name))
            {
                children.set_Item(i, new NamedValue(name, value));
                return;
            }
        }
        children.addItem(new NamedValue(name, value));
    }

    /** The text (cx:tx); null when absent. */
    public final TextSource getText()
    {
        return (TextSource) getChild("tx");
    }

    /** The data the series takes (cx:dataId); null when absent. */
    public final DataIdElement getDataIndex()
    {
        return (DataIdElement) getChild("dataId");
    }

    /** The layout properties (cx:layoutPr); null when absent. */
    public final SeriesLayoutProperties getLayoutProperties()
    {
        return (SeriesLayoutProperties) getChild("layoutPr");
    }

    public final SeriesLayoutProperties.Setter getPropertiesSetter()
    {
        return propertiesSetter;
    }

    /** The series type of the layout (layoutId), see SeriesElement; 0 when absent or unknown. */
    public final int getSeriesType()
    {
        for (int i = 0; i < attributes.size(); i++)
        {
            if (StringUtil.areEqual(attributes.get_Item(i)[0], "layoutId"))
                return layoutIds.indexOf(attributes.get_Item(i)[1]) + 1;
        }
        return 0;
    }

    /** Sets the layout (layoutId) of the given series type, see getSeriesType; 0 removes it. */
    public final void setSeriesType(int value)
    {
        for (int i = 0; i < attributes.size(); i++)
        {
            if (StringUtil.areEqual(attributes.get_Item(i)[0], "layoutId"))
            {
                if (value == 0)
                    attributes.removeAt(i);
                else
                    attributes.get_Item(i)[1] = layoutIds.nameOf(value - 1);
                return;
            }
        }
        if (value != 0)
            attributes.addItem(new String[] {"layoutId", layoutIds.nameOf(value - 1)});
    }

    /** Sets the text (cx:tx). */
    public final void setText(TextSource value)
    {
        setChild("tx", value);
    }

    /** Sets the data the series takes (cx:dataId). */
    public final void setDataIndex(DataIdElement value)
    {
        setChild("dataId", value);
    }
}
