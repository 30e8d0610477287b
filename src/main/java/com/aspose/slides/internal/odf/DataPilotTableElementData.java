/*
 * Reads and writes one data-pilot-table element. readContent copies the table's attributes into
 * fields, then walks the child elements, keeping one data source and a list of data-pilot-field
 * children; writeContent emits the same shape back. reset sets the attribute defaults that
 * writeContent compares against, so an attribute still equal to its default is left out of the
 * output. The single source is kept as a ColorChoice that pairs the child element name with its
 * parsed object, and that name later picks both the cast and the element name on writing.
 * addSource, reachable through addSourceHandler, creates an empty source by name instead of
 * reading one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.odf.ColorChoice.ColorChoiceFactory;
import com.aspose.slides.internal.odf.DataPilotFieldElement.DataPilotFieldAdder;
import com.aspose.slides.internal.odf.DataPilotFieldElement.DataPilotFieldSetter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataPilotTableElementData extends ElementBase
{
    /**
     * Lookup table shared by parsing and writing. Indices 0–4 are the source child names, 5 is the
     * field child, and 6–14 are qualified attribute names. Every switch in this class hard-codes
     * these indices, so inserting or reordering a name shifts every case after it.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("database-source-sql", "database-source-query", "database-source-table", "source-service", "source-cell-range", "data-pilot-field", "table:name", "table:application-data", "table:grand-total", "table:ignore-empty-rows", "table:identify-categories", "table:target-range-address", "table:buttons", "table:show-filter-button", "table:drill-down-on-double-click");

    public DataPilotTableElementData()
    {
        initialize();
    }

    /**
     * Builds the element from the reader through load. readContent below treats the reader's
     * current node as this element, taking its local name as the end tag to stop at.
     */
    public DataPilotTableElementData(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Creates an empty source of the kind named by localName and stores it as the single source.
     * It throws if a source is already present, and it throws for any name outside indices 0–4, so
     * "data-pilot-field" (index 5) or "table:name" is rejected. Example: "source-cell-range" maps
     * to index 4 and yields a ColorChoice wrapping a new CellRangeSource.
     */
    private ColorChoice addSource(String localName)
    {
        ColorChoice return_v;
        if (source != null)
        {
            throw new Exception("Source already is initialized.");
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
            case 3:  // source-service
                return_v = new ColorChoice("source-service", new ServiceSource());
                break;
            case 4:  // source-cell-range
                return_v = new ColorChoice("source-cell-range", new CellRangeSource());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", localName));
        }

        source = return_v;
        return source;
    }

    /**
     * Factory delegate that forwards to addSource; assigned in initDelegates.
     */
    private ColorChoiceFactory addSourceHandler;
    /**
     * Abstract delegate type that only exposes an identifier; DataPilotTablesElementData
     * subclasses it for its table handlers.
     */
    public abstract static class DataPilotTableAppender extends Delegate
    {
        public abstract String getDelegateId();
    }

    public abstract static class DataPilotTableAdder extends Delegate
    {
        public abstract String getDelegateId();
    }

    /**
     * Copies each recognized attribute of the current element into its field. Attributes with the
     * xmlns prefix are passed over, and names that match no table entry are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if (!"xmlns".equals(reader.getPrefix()))
            {
                // First match is on the name as written, such as "table:name". On a hit, continue
                // moves to the next attribute, so the second switch runs only for names not found
                // literally.
                switch (elementNames.indexOf(reader.getName()))
                {
                    case 6:  // table:name
                        name = reader.getValue();
                        continue;
                    case 7:  // table:application-data
                        applicationData = reader.getValue();
                        continue;
                    case 8:  // table:grand-total
                        // GrandTotalConverter turns the text into the int code kept in grandTotal;
                        // writeContent turns it back with format.
                        grandTotal = GrandTotalConverter.parse(reader.getValue());
                        continue;
                    case 9:  // table:ignore-empty-rows
                        ignoreEmptyRows = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 10:  // table:identify-categories
                        identifyCategories = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 11:  // table:target-range-address
                        targetRangeAddress = reader.getValue();
                        continue;
                    case 12:  // table:buttons
                        buttons = reader.getValue();
                        continue;
                    case 13:  // table:show-filter-button
                        showFilterButton = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 14:  // table:drill-down-on-double-click
                        drillDownOnDoubleClick = XmlConvert.toBoolean(reader.getValue());
                        continue;
                }
                // Fallback match on the name returned by getQualifiedName, reached only when the
                // raw name matched no entry.
                switch (elementNames.indexOf(getQualifiedName(reader)))
                {
                    case 6:  // table:name
                        name = reader.getValue();
                        break;
                    case 7:  // table:application-data
                        applicationData = reader.getValue();
                        break;
                    case 8:  // table:grand-total
                        grandTotal = GrandTotalConverter.parse(reader.getValue());
                        break;
                    case 9:  // table:ignore-empty-rows
                        ignoreEmptyRows = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 10:  // table:identify-categories
                        identifyCategories = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 11:  // table:target-range-address
                        targetRangeAddress = reader.getValue();
                        break;
                    case 12:  // table:buttons
                        buttons = reader.getValue();
                        break;
                    case 13:  // table:show-filter-button
                        showFilterButton = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 14:  // table:drill-down-on-double-click
                        drillDownOnDoubleClick = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so readContent's
        // isEmptyElement and read calls act on the element itself.
        reader.moveToElement();
    }

    /**
     * Sets the values assumed when an attribute is absent. writeContent omits each optional
     * attribute whose value still equals these, so a default changed here must also change there.
     * fields gets a fresh list, so each reset starts with no fields. name, targetRangeAddress,
     * buttons, applicationData and source are not touched here.
     */
    @Override
    protected void reset()
    {

        grandTotal = defaultGrandTotal;
        ignoreEmptyRows = false;
        identifyCategories = false;
        showFilterButton = true;
        drillDownOnDoubleClick = true;
        fields = new List<DataPilotFieldElement>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // Captured before readAttributes moves across the attributes. It is the end-tag name that
        // stops the child loop below.
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so reading on would consume the
        // following siblings.
        if (reader.isEmptyElement())
        {
            return;
        }

        // Guards against a second advance: when true, the loop condition only checks for end of
        // input instead of calling read.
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
                            // Each source child is parsed by its own class from the reader. A
                            // later source element replaces an earlier one here instead of
                            // throwing as addSource does.
                            return_v = new ColorChoice("database-source-sql", new SqlSource(reader));
                            break;
                        case 1:  // database-source-query
                            return_v = new ColorChoice("database-source-query", new QuerySource(reader));
                            break;
                        case 2:  // database-source-table
                            return_v = new ColorChoice("database-source-table", new TableSource(reader));
                            break;
                        case 3:  // source-service
                            return_v = new ColorChoice("source-service", new ServiceSource(reader));
                            break;
                        case 4:  // source-cell-range
                            return_v = new ColorChoice("source-cell-range", new CellRangeSource(reader));
                            break;
                        case 5:  // data-pilot-field
                            // Fields are appended in document order, which is also the order
                            // writeContent writes them back. readed is cleared so the next pass
                            // calls read past the node the field left the reader on.
                            DataPilotFieldElement field = new DataPilotFieldElement(reader);
                            fields.addItem(field);
                            readed = false;
                            continue;
                        default:
                            // Any other element, including unknown ones, is passed over together
                            // with its subtree.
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
     * Writes the element with the given prefix and name: attributes first, then the source, then
     * the fields, then the closing tag. table:name and table:target-range-address are written
     * unconditionally; the rest only when set or when they differ from reset's defaults.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        writer.writeAttribute("table:name", name);
        if (applicationData != null)
        {
            writer.writeAttribute("table:application-data", applicationData);
        }
        // Compared with the same constant reset assigns, so a table left at "both" writes no
        // grand-total attribute.
        if (grandTotal != defaultGrandTotal)
        {
            writer.writeAttribute("table:grand-total", GrandTotalConverter.format(grandTotal));
        }
        // Inside each boolean branch the value is already fixed, so ignoreEmptyRows and
        // identifyCategories only ever write "true", and the filter-button and drill-down flags
        // below only ever write "false".
        if (ignoreEmptyRows)
        {
            writer.writeAttribute("table:ignore-empty-rows", ignoreEmptyRows ? "true" : "false");
        }
        if (identifyCategories)
        {
            writer.writeAttribute("table:identify-categories", identifyCategories ? "true" : "false");
        }
        writer.writeAttribute("table:target-range-address", targetRangeAddress);
        if (buttons != null)
        {
            writer.writeAttribute("table:buttons", buttons);
        }
        if (!showFilterButton)
        {
            writer.writeAttribute("table:show-filter-button", showFilterButton ? "true" : "false");
        }
        if (!drillDownOnDoubleClick)
        {
            writer.writeAttribute("table:drill-down-on-double-click", drillDownOnDoubleClick ? "true" : "false");
        }
        if (source != null)
        {
            // The stored element name picks the cast, so it must match the value class that
            // addSource or readContent paired with it, or the cast throws ClassCastException.
            // Sources are written with prefix "table" regardless of the prefix passed in.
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
                case 3:  // source-service
                    ((ServiceSource)source.getValue()).writeContent("table", writer, source.getName());
                    break;
                case 4:  // source-cell-range
                    ((CellRangeSource)source.getValue()).writeContent("table", writer, source.getName());
                    break;
            }
        }
        // The iterator is disposed in finally when it implements IDisposable, so it is released
        // even if writing a field throws.
        Iterator iterator = fields.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((DataPilotFieldElement)iterator.next()).writeContent("table", writer, "data-pilot-field");
            }
        }
        finally
        {
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Nothing is built up front; the source and fields come from readContent, and the source can
     * also come from addSource.
     */
    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Binds addSource to a delegate whose getDelegateId returns a fixed identifier string.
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTableElementData.AddSourceInternal(System.String)";
            }
        }

;

        // The field handlers override only getDelegateId, each returning a fixed identifier
        // string.
        addFieldHandler = new DataPilotFieldAdder()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTableElementData.AddDataPilotFieldInternal()";
            }
        }

;

        appendFieldHandler = new DataPilotFieldSetter()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTableElementData.AppendDataPilotFieldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData)";
            }
        }

;
    }

    /**
     * Parsed once when the class loads. Both reset and writeContent's omission check use it.
     */
    public static final int defaultGrandTotal =  GrandTotalConverter.parse("both");
    private String targetRangeAddress;
    private String buttons;
    private boolean showFilterButton;
    private boolean drillDownOnDoubleClick;
    private String applicationData;
    /**
     * Holds at most one source; null until readContent meets a source child or addSource runs.
     */
    private ColorChoice source;
    private String name;

    private int grandTotal;

    private List<DataPilotFieldElement> fields;
    private DataPilotFieldAdder addFieldHandler;
    private DataPilotFieldSetter appendFieldHandler;

    private boolean ignoreEmptyRows;

    private boolean identifyCategories;
}
