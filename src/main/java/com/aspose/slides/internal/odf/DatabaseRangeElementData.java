/*
 * Reads and writes one database-range element. readContent copies the range's attributes into
 * fields and collects one source, one filter, one sort and one subtotal-rules child; writeContent
 * emits them back in that order. reset supplies the defaults that decide which boolean attributes
 * writeContent leaves out. The source is a ColorChoice holding the child element name and its
 * parsed object, and the name drives the cast when writing. addSource, exposed through
 * addSourceHandler, creates an empty SQL, query or table source by name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.odf.ColorChoice.ColorChoiceFactory;
import com.aspose.slides.internal.odf.FilterElement.ConditionDelegate;
import com.aspose.slides.internal.odf.FilterElement.NodeFactoryDelegate;
import com.aspose.slides.internal.odf.SortElement.SortAdder;
import com.aspose.slides.internal.odf.SortElement.SortSetter;
import com.aspose.slides.internal.odf.SubtotalRules.AddDelegate;
import com.aspose.slides.internal.odf.SubtotalRules.AppendDelegate;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DatabaseRangeElementData extends ElementBase
{
    /**
     * Indices 0–2 are source children, 3–5 are the filter, sort and subtotal-rules children, and
     * 6–15 are qualified attribute names. Every switch below depends on this order.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("database-source-sql", "database-source-query", "database-source-table", "filter", "sort", "subtotal-rules", "table:name", "table:is-selection", "table:on-update-keep-styles", "table:on-update-keep-size", "table:has-persistent-data", "table:orientation", "table:contains-header", "table:display-filter-buttons", "table:target-range-address", "table:refresh-delay");

    public DatabaseRangeElementData()
    {
        initialize();
    }

    /**
     * Builds the range from the reader through load. readContent takes the reader's current node
     * as this element and stops at its end tag.
     */
    public DatabaseRangeElementData(XmlReader reader)
    {
        load(reader);
    }

    public abstract static class DatabaseRangeAppender extends Delegate
    {
        public abstract String getDelegateId();
    }

    public abstract static class DatabaseRangeAdder extends Delegate
    {
        public abstract String getDelegateId();
    }

    /**
     * Only the three database sources are accepted, so a name like "filter" (index 3) throws, and
     * so does a second call once source is set. Example: "database-source-query" maps to index 1
     * and yields a ColorChoice around a new QuerySource.
     */
    private ColorChoice addSource(String localName)
    {
        ColorChoice return_v;
        if (source != null)
        {
            throw new Exception("DatabaseSource already is initialized.");
        }
        switch (elementNames.indexOf(localName))
        {
            case 0:  // database-source-sql
                return_v = new ColorChoice("database-source-sql", new SqlSource());
                break;
            case 1:  // database-source-query
                return_v = new ColorChoice("database-source-query", new QuerySource());
                break;
            case 2:  // database-source-table
                return_v = new ColorChoice("database-source-table", new TableSource());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", localName));
        }

        source = return_v;
        return source;
    }

    /**
     * Copies recognized attributes into fields, skipping xmlns declarations and ignoring unknown
     * names.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if (!"xmlns".equals(reader.getPrefix()))
            {
                // Literal name match comes first. On a hit, continue goes straight to the next
                // attribute, so the getQualifiedName fallback runs only for names not found as
                // written.
                switch (elementNames.indexOf(reader.getName()))
                {
                    case 6:  // table:name
                        name = reader.getValue();
                        continue;
                    case 7:  // table:is-selection
                        isSelection = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 8:  // table:on-update-keep-styles
                        keepStylesOnUpdate = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 9:  // table:on-update-keep-size
                        keepSizeOnUpdate = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 10:  // table:has-persistent-data
                        persistentData = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 11:  // table:orientation
                        // OrientationConverter2 maps the text to the int kept in orientation;
                        // writeContent uses format for the reverse.
                        orientation = OrientationConverter2.parse(reader.getValue());
                        continue;
                    case 12:  // table:contains-header
                        containsHeader = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 13:  // table:display-filter-buttons
                        displayFilterButtons = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 14:  // table:target-range-address
                        targetRangeAddress = reader.getValue();
                        continue;
                    case 15:  // table:refresh-delay
                        refreshDelay = XmlConvert.toBoolean(reader.getValue());
                        continue;
                }
                switch (elementNames.indexOf(getQualifiedName(reader)))
                {
                    case 6:  // table:name
                        name = reader.getValue();
                        break;
                    case 7:  // table:is-selection
                        isSelection = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 8:  // table:on-update-keep-styles
                        keepStylesOnUpdate = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 9:  // table:on-update-keep-size
                        keepSizeOnUpdate = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 10:  // table:has-persistent-data
                        persistentData = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 11:  // table:orientation
                        orientation = OrientationConverter2.parse(reader.getValue());
                        break;
                    case 12:  // table:contains-header
                        containsHeader = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 13:  // table:display-filter-buttons
                        displayFilterButtons = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 14:  // table:target-range-address
                        targetRangeAddress = reader.getValue();
                        break;
                    case 15:  // table:refresh-delay
                        refreshDelay = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Moves back to the element node, so isEmptyElement and read in readContent refer to the
        // element.
        reader.moveToElement();
    }

    /**
     * Defaults for absent attributes. writeContent omits is-selection, on-update-keep-styles and
     * display-filter-buttons while they are false, and on-update-keep-size, has-persistent-data
     * and contains-header while they are true. name, targetRangeAddress, refreshDelay and the
     * child slots are not touched here.
     */
    @Override
    protected void reset()
    {

        isSelection = false;
        keepStylesOnUpdate = false;
        keepSizeOnUpdate = true;
        persistentData = true;
        orientation = 0;
        containsHeader = true;
        displayFilterButtons = false;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // Recorded before attribute navigation; its end tag ends the child loop.
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children, and reading on would pass into siblings.
        if (reader.isEmptyElement())
        {
            return;
        }

        // Set after skip, so the loop checks for end of input instead of advancing again.
        boolean readed = false;
        while (true)
        {
            // node type 1 = element, 15 = end element; after skip() the reader already stands on the next node
            while ((readed && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringExtensions.areEqual(reader.getLocalName(), elementName)))
            {
                if (reader.getNodeType() == 1)
                {
                    ColorChoice return_v;
                    switch (elementNames.indexOf(reader.getLocalName()))
                    {
                        case 0:  // database-source-sql
                            // Source children parse themselves. A repeated source replaces the
                            // earlier one without the check addSource makes.
                            return_v = new ColorChoice("database-source-sql", new SqlSource(reader));
                            break;
                        case 1:  // database-source-query
                            return_v = new ColorChoice("database-source-query", new QuerySource(reader));
                            break;
                        case 2:  // database-source-table
                            return_v = new ColorChoice("database-source-table", new TableSource(reader));
                            break;
                        case 3:  // filter
                            // Filter, sort and subtotal-rules are single slots, so a repeated
                            // child overwrites the earlier one.
                            filter = new FilterElement(reader);
                            readed = false;
                            continue;
                        case 4:  // sort
                            sort = new SortElement(reader);
                            readed = false;
                            continue;
                        case 5:  // subtotal-rules
                            subtotalRules = new SubtotalRules(reader);
                            readed = false;
                            continue;
                        default:
                            // Unrecognized elements are skipped whole, and readed is set because
                            // skip has already moved the reader.
                            reader.skip();
                            readed = true;
                            continue;
                    }

                    source = return_v;
                    readed = false;
                }
                else
                {
                    readed = false;
                }
            }
            return;

        }
    }

    /**
     * Writes the start tag, then the attributes, then the source, filter, sort and subtotal rules
     * in that fixed order, and closes the element. name, orientation, target-range-address and
     * refresh-delay are written every time; the other flags only when they differ from reset's
     * defaults.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        writer.writeAttribute("table:name", name);
        if (isSelection)
        {
            writer.writeAttribute("table:is-selection", isSelection ? "true" : "false");
        }
        if (keepStylesOnUpdate)
        {
            writer.writeAttribute("table:on-update-keep-styles", keepStylesOnUpdate ? "true" : "false");
        }
        if (!keepSizeOnUpdate)
        {
            writer.writeAttribute("table:on-update-keep-size", keepSizeOnUpdate ? "true" : "false");
        }
        if (!persistentData)
        {
            writer.writeAttribute("table:has-persistent-data", persistentData ? "true" : "false");
        }
        // orientation is always written, even at reset's value 0, through
        // OrientationConverter2.format.
        writer.writeAttribute("table:orientation", OrientationConverter2.format(orientation));
        if (!containsHeader)
        {
            writer.writeAttribute("table:contains-header", containsHeader ? "true" : "false");
        }
        if (displayFilterButtons)
        {
            writer.writeAttribute("table:display-filter-buttons", displayFilterButtons ? "true" : "false");
        }
        writer.writeAttribute("table:target-range-address", targetRangeAddress);
        // refresh-delay is always written as either "true" or "false".
        writer.writeAttribute("table:refresh-delay", refreshDelay ? "true" : "false");
        if (source != null)
        {
            // The stored name picks both the cast and the element name, so it must match the value
            // class it was paired with. Only the three database sources are handled, so any other
            // name writes no source.
            switch (elementNames.indexOf(source.getName()))
            {
                case 0:  // database-source-sql
                    ((SqlSource)source.getValue()).writeContent("table", writer, source.getName());
                    break;
                case 1:  // database-source-query
                    ((QuerySource)source.getValue()).writeContent("table", writer, source.getName());
                    break;
                case 2:  // database-source-table
                    ((TableSource)source.getValue()).writeContent("table", writer, source.getName());
                    break;
            }
        }
        // Each optional child is written only when present, with prefix "table" and its fixed
        // element name.
        if (filter != null)
        {
            filter.writeContent("table", writer, "filter");
        }
        if (sort != null)
        {
            sort.writeContent("table", writer, "sort");
        }
        if (subtotalRules != null)
        {
            subtotalRules.writeContent("table", writer, "subtotal-rules");
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Binds addSource to a delegate with a fixed identifier.
        addSourceHandler = new ColorChoiceFactory()
        {
            @java.lang.Override
            public ColorChoice invoke(String arg)
            {
                return addSource(arg);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.AddDatabaseSourceInternal(System.String)";
            }
        }

;

        // The filter, sort and subtotal-rules handlers override only getDelegateId, returning
        // fixed identifier strings.
        addFilterHandler = new NodeFactoryDelegate()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.AddFilterInternal()";
            }
        }

;

        setFilterHandler = new ConditionDelegate()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.SetFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterElementData)";
            }
        }

;

        addSortHandler = new SortAdder()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.AddSortInternal()";
            }
        }

;

        setSortHandler = new SortSetter()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.SetSortInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SortElementData)";
            }
        }

;

        addSubtotalRulesHandler = new AddDelegate()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.AddSubtotalRulesInternal()";
            }
        }

;

        setSubtotalRulesHandler = new AppendDelegate()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData.SetSubtotalRulesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData)";
            }
        }

;
    }

    private ColorChoiceFactory addSourceHandler;
    private NodeFactoryDelegate addFilterHandler;
    private ConditionDelegate setFilterHandler;
    private SortAdder addSortHandler;
    private SortSetter setSortHandler;
    private AddDelegate addSubtotalRulesHandler;
    private AppendDelegate setSubtotalRulesHandler;
    private boolean containsHeader;
    private boolean displayFilterButtons;
    private String targetRangeAddress;
    private boolean refreshDelay;
    private FilterElement filter;
    private SortElement sort;

    private SubtotalRules subtotalRules;
    /**
     * At most one source; null until readContent or addSource sets it.
     */
    private ColorChoice source;
    private String name;

    private boolean isSelection;
    private boolean keepStylesOnUpdate;
    private boolean keepSizeOnUpdate;
    private boolean persistentData;
    /**
     * Int code produced by OrientationConverter2.parse; reset sets it to 0.
     */
    private int orientation;
}
