/*
 * Loads a workbook root element into one field per known child and writes those fields back in a
 * fixed order. readContent picks the field for each child start tag by the child's position in
 * childNames, and writeContent writes the fields in that same position order, each under the name
 * at its position. The two methods share the fields and this position scheme, so a read followed
 * by a write gives the children back in schema order whatever order the input had. sheets lives in
 * a SheetList that createChildren makes empty; the other children stay absent until read or set
 * through their slot or list getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The workbook part's root (workbook): its sheets (sheets, see {@link SheetList}) and defined names
 * (definedNames, see {@link ChartPartsElement}), which the chart data reads, and every other child,
 * kept as read and written back in the order of the schema. fileRecoveryPr may repeat; the other
 * children are kept once each, a later one replacing an earlier one. Unknown children are skipped.
 *
 * The holder classes carry the names the workbook context gives them; a name does not always tell
 * the element (DataSourcesElement holds bookViews, for one). Each holder's comment names its element.
 */
public class WorkbookElement extends ElementBase
{
    /**
     * The spreadsheet namespace: writeContent starts the root element in it, and also binds it to
     * the prefix ssml when the writer does not already map ssml to it.
     */
    private static final String MAIN = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    /**
     * The relationships namespace, which writeContent binds to the prefix r unless the writer
     * already maps r to it.
     */
    private static final String RELATIONSHIPS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

    /** Positions 0 to 18 are the children in schema order and the case labels of readContent. */
    private static final FormatNameTable childNames = new FormatNameTable(
            "fileVersion", "fileSharing", "workbookPr", "workbookProtection", "bookViews", "sheets",
            "functionGroups", "externalReferences", "definedNames", "calcPr", "oleSize",
            "customWorkbookViews", "pivotCaches", "smartTagPr", "smartTagTypes", "webPublishing",
            "fileRecoveryPr", "webPublishObjects", "extLst");

    /**
     * The sheets of a workbook (sheets): its sheet children in order (see
     * {@link ListedChildrenElement}).
     */
    public static class SheetList extends ListedChildrenElement<SheetElement>
    {
        /**
         * One collection per list, made with it; as an inner class it adds to this SheetList, so
         * getSheetCollection().addNew() grows the same children that getEntries returns.
         */
        private final SheetCollection sheetCollection = new SheetCollection();

        public SheetList()
        {
            // Both constructors give the base list the child name sheet before initialize or load
            // runs.
            super("sheet");
            initialize();
        }

        public SheetList(XmlReader reader)
        {
            super("sheet");
            load(reader);
        }

        @Override
        protected SheetElement readChild(XmlReader reader)
        {
            // Builds one SheetElement from the reader as it stands on a child element.
            return new SheetElement(reader);
        }

        /** The sheets in document order. */
        public final SheetElement[] getEntries()
        {
            // The zero-length array is passed so that the result is typed as SheetElement[].
            return getChildren(new SheetElement[0]);
        }

        /** Adds sheets after the others. */
        public final SheetCollection getSheetCollection()
        {
            // Returns the collection made with the list, the same one on every call.
            return sheetCollection;
        }

        /** Adds sheets to the list it belongs to. */
        public final class SheetCollection
        {
            /** Appends a new, empty sheet and returns it. */
            public SheetElement addNew()
            {
                // addChild appends to the enclosing SheetList, and its return value is handed
                // back.
                return addChild(new SheetElement());
            }
        }
    }

    /**
     * Each slot holds one element or none. Field names follow the workbook context, not the
     * element: worksheetParts holds fileVersion, position 0, and writeContent writes it under that
     * name.
     */
    private final ElementSlot<ApplicationInfo> worksheetParts = new ElementSlot<ApplicationInfo>();
    private final ElementSlot<WriteProtectionProperties> connections = new ElementSlot<WriteProtectionProperties>();
    private final ElementSlot<StylesheetElement> stylesheet = new ElementSlot<StylesheetElement>();
    private final ElementSlot<PageSetupsElement> pageSetups = new ElementSlot<PageSetupsElement>();
    private final ElementSlot<DataSourcesElement> dataSources = new ElementSlot<DataSourcesElement>();
    /**
     * sheets is held directly rather than in a slot; createChildren gives an empty list, and a
     * sheets element read later replaces it.
     */
    private SheetList sheetList;
    private final ElementSlot<CommentsElement> comments = new ElementSlot<CommentsElement>();
    private final ElementSlot<DrawingPartsElement> drawingParts = new ElementSlot<DrawingPartsElement>();
    private final ElementSlot<ChartPartsElement> chartParts = new ElementSlot<ChartPartsElement>();
    private final ElementSlot<DefinedNamesTableElement> definedNames = new ElementSlot<DefinedNamesTableElement>();
    private final ElementSlot<CellDataElement> cellData = new ElementSlot<CellDataElement>();
    private final ElementSlot<TablesElement> tables = new ElementSlot<TablesElement>();
    private final ElementSlot<FiltersElement> filters = new ElementSlot<FiltersElement>();
    private final ElementSlot<WorkbookViewsElement> workbookViews = new ElementSlot<WorkbookViewsElement>();
    private final ElementSlot<WorkbookPropertiesElement> workbookProperties = new ElementSlot<WorkbookPropertiesElement>();
    private final ElementSlot<SheetsElement> sheets = new ElementSlot<SheetsElement>();
    /**
     * The only list: each fileRecoveryPr, position 16, is appended, so three in the input give
     * three entries, written back in the order read.
     */
    private final ElementList<RecoveryProperties> externalLinks = new ElementList<RecoveryProperties>();
    private final ElementSlot<SharedStringsElement> sharedStrings = new ElementSlot<SharedStringsElement>();
    private final ElementSlot<ExtLst> pivotCaches = new ElementSlot<ExtLst>();

    public WorkbookElement()
    {
        initialize();
    }

    public WorkbookElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        // Only the repeating list is emptied here: readContent appends fileRecoveryPr entries to
        // it, while each single slot is overwritten by its next read.
        externalLinks.clear();
    }

    @Override
    protected void createChildren()
    {
        // sheets is required by the schema, so a new workbook has an empty list.
        sheetList = new SheetList();
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // The element's own name is kept so that the loop can tell the workbook's end tag from the
        // end tags of its children.
        String elementName = reader.getLocalName();
        // Moves the reader off any attribute back onto the element, so that isEmptyElement answers
        // for the element itself.
        reader.moveToElement();
        // A self-closing workbook has no content and no end tag that could stop the loop, so
        // reading ends here.
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        // After a skip the reader already stands on the next node, so read is not called again,
        // which would pass over a sibling; at end of input read returns false and the loop ends.
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            // 15 is XmlNodeType.EndElement; the end tag that carries the workbook's own name
            // closes its content.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            skipped = false;
            // 1 is XmlNodeType.Element; text, whitespace and comments between children are passed
            // over.
            if (reader.getNodeType() != 1)
                continue;
            // The child's position picks its field. For example, bookViews is at position 4, so it
            // goes into dataSources, which writeContent writes back as bookViews.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    worksheetParts.setValue(new ApplicationInfo(reader));
                    break;
                case 1:
                    connections.setValue(new WriteProtectionProperties(reader));
                    break;
                case 2:
                    stylesheet.setValue(new StylesheetElement(reader));
                    break;
                case 3:
                    pageSetups.setValue(new PageSetupsElement(reader));
                    break;
                case 4:
                    dataSources.setValue(new DataSourcesElement(reader));
                    break;
                case 5:
                    // A second sheets element replaces the whole list instead of merging its
                    // sheets into it.
                    sheetList = new SheetList(reader);
                    break;
                case 6:
                    comments.setValue(new CommentsElement(reader));
                    break;
                case 7:
                    drawingParts.setValue(new DrawingPartsElement(reader));
                    break;
                case 8:
                    chartParts.setValue(new ChartPartsElement(reader));
                    break;
                case 9:
                    definedNames.setValue(new DefinedNamesTableElement(reader));
                    break;
                case 10:
                    cellData.setValue(new CellDataElement(reader));
                    break;
                case 11:
                    tables.setValue(new TablesElement(reader));
                    break;
                case 12:
                    filters.setValue(new FiltersElement(reader));
                    break;
                case 13:
                    workbookViews.setValue(new WorkbookViewsElement(reader));
                    break;
                case 14:
                    workbookProperties.setValue(new WorkbookPropertiesElement(reader));
                    break;
                case 15:
                    sheets.setValue(new SheetsElement(reader));
                    break;
                case 16:
                    // The one case that appends, so repeated fileRecoveryPr children are all kept.
                    externalLinks.add(new RecoveryProperties(reader));
                    break;
                case 17:
                    sharedStrings.setValue(new SharedStringsElement(reader));
                    break;
                case 18:
                    pivotCaches.setValue(new ExtLst(reader));
                    break;
                default:
                    // A name not in the table skips the child with its whole subtree.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /**
     * Writes the element in the spreadsheet namespace (declared unless in scope, also under the
     * prefix ssml), with the relationships prefix r the sheets use, and its children in schema order.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        // The root is started under the caller's prefix in the spreadsheet namespace.
        writer.writeStartElement(prefix, localName, MAIN);
        // The declaration is written only when r is not already bound to the relationships
        // namespace in the writer's scope, so a nested write does not repeat it.
        if (!RELATIONSHIPS.equals(writer.lookupNamespace("r")))
            writer.writeAttributeString("xmlns:r", RELATIONSHIPS);
        // The spreadsheet elements write some of their children under the prefix ssml.
        if (!MAIN.equals(writer.lookupNamespace("ssml")))
            writer.writeAttributeString("xmlns:ssml", MAIN);
        // Fields are written in position order, each under the element name of its readContent
        // position, which puts the output in schema order.
        worksheetParts.write(prefix, writer, "fileVersion");
        connections.write(prefix, writer, "fileSharing");
        stylesheet.write(prefix, writer, "workbookPr");
        pageSetups.write(prefix, writer, "workbookProtection");
        dataSources.write(prefix, writer, "bookViews");
        // sheets is written by the list itself, not through a slot.
        sheetList.writeContent(prefix, writer, "sheets");
        comments.write(prefix, writer, "functionGroups");
        drawingParts.write(prefix, writer, "externalReferences");
        chartParts.write(prefix, writer, "definedNames");
        definedNames.write(prefix, writer, "calcPr");
        cellData.write(prefix, writer, "oleSize");
        tables.write(prefix, writer, "customWorkbookViews");
        filters.write(prefix, writer, "pivotCaches");
        workbookViews.write(prefix, writer, "smartTagPr");
        workbookProperties.write(prefix, writer, "smartTagTypes");
        sheets.write(prefix, writer, "webPublishing");
        // Writes every fileRecoveryPr entry, in the order they were read.
        externalLinks.write(prefix, writer, "fileRecoveryPr");
        sharedStrings.write(prefix, writer, "webPublishObjects");
        pivotCaches.write(prefix, writer, "extLst");
        writer.writeEndElement();
    }

    /** The sheets (sheets). */
    public final SheetList getSheetList()
    {
        return sheetList;
    }

    /** The defined names (definedNames); null when the workbook has none. */
    public final ChartPartsElement getChartParts()
    {
        // The value held in the chartParts slot, which readContent fills from definedNames at
        // position 8.
        return chartParts.getValue();
    }

    public final ElementSlot<ChartPartsElement> getChartPartsProperty()
    {
        // Returns the slot itself, so a value set through it is what writeContent writes as
        // definedNames.
        return chartParts;
    }

    /** fileVersion. */
    public final ApplicationInfo getWorksheetParts()
    {
        return worksheetParts.getValue();
    }

    public final ElementSlot<ApplicationInfo> getWorksheetPartsProperty()
    {
        // The slot itself; a value set on it is written as fileVersion, first among the children.
        return worksheetParts;
    }

    /** fileSharing. */
    public final WriteProtectionProperties getConnections()
    {
        return connections.getValue();
    }

    public final ElementSlot<WriteProtectionProperties> getConnectionsProperty()
    {
        return connections;
    }

    /** workbookPr. */
    public final StylesheetElement getStylesheet()
    {
        return stylesheet.getValue();
    }

    public final ElementSlot<StylesheetElement> getStylesheetProperty()
    {
        return stylesheet;
    }

    /** workbookProtection. */
    public final PageSetupsElement getPageSetups()
    {
        return pageSetups.getValue();
    }

    public final ElementSlot<PageSetupsElement> getPageSetupsProperty()
    {
        return pageSetups;
    }

    /** bookViews. */
    public final DataSourcesElement getDataSources()
    {
        return dataSources.getValue();
    }

    public final ElementSlot<DataSourcesElement> getDataSourcesProperty()
    {
        return dataSources;
    }

    /** functionGroups. */
    public final CommentsElement getComments()
    {
        return comments.getValue();
    }

    public final ElementSlot<CommentsElement> getCommentsProperty()
    {
        return comments;
    }

    /** externalReferences. */
    public final DrawingPartsElement getDrawingParts()
    {
        return drawingParts.getValue();
    }

    public final ElementSlot<DrawingPartsElement> getDrawingPartsProperty()
    {
        return drawingParts;
    }

    /** calcPr. */
    public final DefinedNamesTableElement getDefinedNames()
    {
        return definedNames.getValue();
    }

    public final ElementSlot<DefinedNamesTableElement> getDefinedNamesProperty()
    {
        return definedNames;
    }

    /** oleSize. */
    public final CellDataElement getCellData()
    {
        return cellData.getValue();
    }

    public final ElementSlot<CellDataElement> getCellDataProperty()
    {
        return cellData;
    }

    /** customWorkbookViews. */
    public final TablesElement getTables()
    {
        return tables.getValue();
    }

    public final ElementSlot<TablesElement> getTablesProperty()
    {
        return tables;
    }

    /** pivotCaches. */
    public final FiltersElement getFilters()
    {
        return filters.getValue();
    }

    public final ElementSlot<FiltersElement> getFiltersProperty()
    {
        return filters;
    }

    /** smartTagPr. */
    public final WorkbookViewsElement getWorkbookViews()
    {
        return workbookViews.getValue();
    }

    public final ElementSlot<WorkbookViewsElement> getWorkbookViewsProperty()
    {
        return workbookViews;
    }

    /** smartTagTypes. */
    public final WorkbookPropertiesElement getWorkbookProperties()
    {
        return workbookProperties.getValue();
    }

    public final ElementSlot<WorkbookPropertiesElement> getWorkbookPropertiesProperty()
    {
        return workbookProperties;
    }

    /** webPublishing. */
    public final SheetsElement getSheets()
    {
        return sheets.getValue();
    }

    public final ElementSlot<SheetsElement> getSheetsProperty()
    {
        return sheets;
    }

    /** fileRecoveryPr, in order; null when the workbook has none. */
    public final RecoveryProperties[] getExternalLinks()
    {
        // An empty list gives null, not an empty array; otherwise it gives a new array of the
        // entries in the order read.
        return externalLinks.size() == 0 ? null : externalLinks.toArray(new RecoveryProperties[0]);
    }

    public final ElementList<RecoveryProperties> getExternalLinksList()
    {
        // The list itself: entries added or removed through it are the ones writeContent writes as
        // fileRecoveryPr.
        return externalLinks;
    }

    /** webPublishObjects. */
    public final SharedStringsElement getSharedStrings()
    {
        return sharedStrings.getValue();
    }

    public final ElementSlot<SharedStringsElement> getSharedStringsProperty()
    {
        return sharedStrings;
    }

    /** extLst. */
    public final ExtLst getPivotCaches()
    {
        return pivotCaches.getValue();
    }

    public final ElementSlot<ExtLst> getPivotCachesProperty()
    {
        return pivotCaches;
    }
}
