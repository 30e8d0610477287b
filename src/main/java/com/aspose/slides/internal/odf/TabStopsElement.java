package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The style:tab-stops element of paragraph properties: its style:tab-stop children in order.
 * Other children are skipped.
 */
public class TabStopsElement extends ElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("tab-stop");

    private List<TabStopParser> tabStops;

    public TabStopsElement()
    {
        initialize();
    }

    public TabStopsElement(XmlReader reader)
    {
        load(reader);
    }

    /** Appends a new, empty tab stop and returns it for the caller to fill. */
    public final TabStopParser addTabStop()
    {
        TabStopParser tabStop = new TabStopParser();
        tabStops.addItem(tabStop);
        return tabStop;
    }

    public final TabStopParser[] getTabStops()
    {
        return tabStops.toArray(new TabStopParser[0]);
    }

    @Override
    protected void reset()
    {
        tabStops = new List<TabStopParser>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            skipped = false;
            if (reader.getNodeType() != 1)
                continue;
            if (childNames.indexOf(reader.getLocalName()) == 0)
            {
                tabStops.addItem(new TabStopParser(reader));
            }
            else
            {
                reader.skip();
                skipped = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        for (int i = 0; i < tabStops.size(); i++)
            tabStops.get_Item(i).writeContent("style", writer, "tab-stop");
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
}
