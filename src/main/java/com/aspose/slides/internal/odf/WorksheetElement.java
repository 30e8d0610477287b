/*
 * Loads a worksheet root element child by child into one field per known child and writes those
 * fields back under the spreadsheet namespace. readContent picks the field by the child's position
 * in childNames, and writeContent writes the fields in that same position order, each under the
 * name at its position, whatever the field is called. Two positions append to lists and sheetData
 * goes into a RowData that createChildren makes empty. tableParts goes into a TablePartsSlot,
 * which adds a create method, and every other child fills an ElementSlot. Callers reach each child
 * through a value getter and through a slot or list getter, and changes made through the latter
 * are what the next write emits.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A worksheet part's root (worksheet): its rows of cells (sheetData, see {@link RowData}) and its
 * tables (tableParts, see {@link TablePartReferenceList}), which the chart data reads, and every
 * other child, kept as read and written back in the order of the schema. cols and
 * conditionalFormatting may repeat; the other children are kept once each, a later one replacing
 * an earlier one. Unknown children are skipped.
 *
 * The holders carry the names the sheet settings give them, which do not tell the element: they
 * stand in the order of the element names sorted by name, as the sheet settings read them (both
 * page break lists, rowBreaks and colBreaks, share one holder type there, as do legacyDrawing and
 * legacyDrawingHF). Each getter's comment names its element.
 */
public class WorksheetElement extends ElementBase
{
    /**
     * The spreadsheet namespace: the root is started in it, and writeContent also binds it to the
     * prefix ssml unless the writer already maps ssml to it.
     */
    private static final String MAIN = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    /**
     * The relationships namespace, which writeContent binds to the prefix r unless r already maps
     * to it.
     */
    private static final String RELATIONSHIPS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

    /** The children in schema order; positions are the case labels of readContent. */
    private static final FormatNameTable childNames = new FormatNameTable("sheetPr", "dimension", "sheetViews", "sheetFormatPr", "cols", "sheetData", "sheetCalcPr", "sheetProtection", "protectedRanges", "scenarios", "autoFilter", "sortState", "dataConsolidate", "customSheetViews", "mergeCells", "phoneticPr", "conditionalFormatting", "dataValidations", "hyperlinks", "printOptions", "pageMargins", "pageSetup", "headerFooter", "rowBreaks", "colBreaks", "customProperties", "cellWatches", "ignoredErrors", "smartTags", "drawing", "legacyDrawing", "legacyDrawingHF", "picture", "oleObjects", "controls", "webPublishItems", "tableParts", "extLst");

    /** The place of the tables (tableParts): empty until read, set or made. */
    public static final class TablePartsSlot
    {
        /**
         * Null until a tableParts child is read, a list is set, or create is called.
         */
        private TablePartReferenceList value;

        public TablePartReferenceList getValue()
        {
            return value;
        }

        /**
         * Accepts null, which empties the slot so that write then emits nothing.
         */
        public void setValue(TablePartReferenceList value)
        {
            this.value = value;
        }

        /** Makes a new, empty list of tables, replacing the one there was, and returns it. */
        public TablePartReferenceList create()
        {
            // Replaces any earlier list, so the tables it held are no longer written.
            value = new TablePartReferenceList();
            return value;
        }

        /**
         * Writes the list under the given name only when one is held; an empty slot adds nothing
         * to the output.
         */
        void write(String prefix, XmlWriter writer, String localName)
        {
            if (value != null)
                value.writeContent(prefix, writer, localName);
        }
    }

    /** The rows of a worksheet (sheetData): its row children in order (see {@link ListedChildrenElement}). */
    public static class RowData extends ListedChildrenElement<Row>
    {
        /**
         * One RowList per RowData; as an inner class it lists and adds the children of this
         * RowData.
         */
        private final RowList rows = new RowList();

        public RowData()
        {
            // Both constructors give the base list the child name row before initialize or load
            // runs.
            super("row");
            initialize();
        }

        public RowData(XmlReader reader)
        {
            super("row");
            load(reader);
        }

        @Override
        protected Row readChild(XmlReader reader)
        {
            // Builds a Row from the reader as it stands on a child element.
            return new Row(reader);
        }

        /** The rows: they are listed and added through this. */
        public final RowList getRows()
        {
            // The same RowList on every call.
            return rows;
        }

        /** The rows of the sheet data it belongs to. */
        public final class RowList
        {
            /** The rows in document order. */
            public Row[] toArray()
            {
                // The zero-length array only types the result as Row[].
                return getChildren(new Row[0]);
            }

            /** Appends a new, empty row and returns it. */
            public Row addNew()
            {
                // Appends to the enclosing RowData and returns what addChild returns.
                return addChild(new Row());
            }
        }
    }

    /**
     * Each slot holds one element or none. This one holds sheetPr, position 0, which is written
     * first among the children.
     */
    private final ElementSlot<SheetProtectionElement> sheetProtection = new ElementSlot<SheetProtectionElement>();
    private final ElementSlot<AutoFilterElement> autoFilter = new ElementSlot<AutoFilterElement>();
    /**
     * Holds sheetViews, position 2: readContent fills it from sheetViews and writeContent writes
     * it back under that name.
     */
    private final ElementSlot<ColumnBreaksElement> columnBreaks = new ElementSlot<ColumnBreaksElement>();
    private final ElementSlot<SheetDataElement> sheetData = new ElementSlot<SheetDataElement>();
    /**
     * A list for cols, position 4: each cols read is appended, so two cols in the input are
     * written back as two, in the order read.
     */
    private final ElementList<IgnoredErrorElement> ignoredErrors = new ElementList<IgnoredErrorElement>();
    /**
     * sheetData is held directly rather than in a slot; createChildren gives an empty RowData, and
     * a sheetData read later replaces it.
     */
    private RowData rowData;
    private final ElementSlot<TableStylesElement> tableStyles = new ElementSlot<TableStylesElement>();
    private final ElementSlot<ColumnInfosElement> columnInfos = new ElementSlot<ColumnInfosElement>();
    private final ElementSlot<PageSetupElement> pageSetup = new ElementSlot<PageSetupElement>();
    private final ElementSlot<CellStylesElement> cellStyles = new ElementSlot<CellStylesElement>();
    private final ElementSlot<SheetPropertiesElement> sheetProperties = new ElementSlot<SheetPropertiesElement>();
    private final ElementSlot<DimensionsElement> dimensions = new ElementSlot<DimensionsElement>();
    private final ElementSlot<ScenariosElement> scenarios = new ElementSlot<ScenariosElement>();
    private final ElementSlot<TablePartsElement> tableParts = new ElementSlot<TablePartsElement>();
    private final ElementSlot<MergedCellsExtElement> mergedCellsExt = new ElementSlot<MergedCellsExtElement>();
    private final ElementSlot<SheetViewsElement> sheetViews = new ElementSlot<SheetViewsElement>();
    /**
     * A list for conditionalFormatting, position 16, appending each one read.
     */
    private final ElementList<DataValidationElement> dataValidations = new ElementList<DataValidationElement>();
    private final ElementSlot<HyperlinksElement> hyperlinks = new ElementSlot<HyperlinksElement>();
    private final ElementSlot<PrintOptionsElement> printOptions = new ElementSlot<PrintOptionsElement>();
    private final ElementSlot<MergedCellsElement> mergedCells = new ElementSlot<MergedCellsElement>();
    private final ElementSlot<HeaderFooterElement> headerFooter = new ElementSlot<HeaderFooterElement>();
    private final ElementSlot<LegacyDrawingElement> legacyDrawing = new ElementSlot<LegacyDrawingElement>();
    private final ElementSlot<HyperlinkListElement> hyperlinkList = new ElementSlot<HyperlinkListElement>();
    /**
     * Holds rowBreaks, position 23; the next field holds colBreaks, position 24, in the same
     * holder type.
     */
    private final ElementSlot<ReferenceListElement> cellWatches = new ElementSlot<ReferenceListElement>();
    private final ElementSlot<ReferenceListElement> colBreaks = new ElementSlot<ReferenceListElement>();
    private final ElementSlot<SheetFormatPropertiesElement> sheetFormatProperties = new ElementSlot<SheetFormatPropertiesElement>();
    private final ElementSlot<DefinedNamesElement> definedNames = new ElementSlot<DefinedNamesElement>();
    private final ElementSlot<ProtectedRangesElement> protectedRanges = new ElementSlot<ProtectedRangesElement>();
    private final ElementSlot<PrinterSettingsElement> printerSettings = new ElementSlot<PrinterSettingsElement>();
    private final ElementSlot<SmartTagsElement> smartTags = new ElementSlot<SmartTagsElement>();
    /**
     * Holds legacyDrawing, position 30; the next field holds legacyDrawingHF, position 31, in the
     * same holder type.
     */
    private final ElementSlot<ItemListElement> sortStates = new ElementSlot<ItemListElement>();
    private final ElementSlot<ItemListElement> webPublishItems = new ElementSlot<ItemListElement>();
    private final ElementSlot<DifferentialFormatsElement> differentialFormats = new ElementSlot<DifferentialFormatsElement>();
    private final ElementSlot<CalcPropertiesElement> calcProperties = new ElementSlot<CalcPropertiesElement>();
    private final ElementSlot<RowBreaksElement> rowBreaks = new ElementSlot<RowBreaksElement>();
    private final ElementSlot<ConditionalFormatsElement> conditionalFormats = new ElementSlot<ConditionalFormatsElement>();
    /**
     * Holds tableParts, position 36, in the slot type that offers create.
     */
    private final TablePartsSlot tablePartReferences = new TablePartsSlot();
    /**
     * Holds extLst, position 37, the last child written.
     */
    private final ElementSlot<ExtensionListElement> extLst = new ElementSlot<ExtensionListElement>();

    public WorksheetElement()
    {
        initialize();
    }

    public WorksheetElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
        // sheetData is required by the schema, so a new worksheet has an empty one.
        rowData = new RowData();
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // The element's own name is kept so that the loop can tell the worksheet's end tag from
        // the end tags of its children.
        String elementName = reader.getLocalName();
        // Moves the reader off any attribute back onto the element, so that isEmptyElement answers
        // for the element itself.
        reader.moveToElement();
        // A self-closing worksheet has no content and no end tag that could stop the loop, so
        // reading ends here and the fields keep what they held.
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        // After a skip the reader already stands on the next node, so read is not called again,
        // which would pass over a sibling; at end of input read returns false and the loop ends.
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            // 15 is XmlNodeType.EndElement; the end tag that carries the worksheet's own name
            // closes its content.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            // Cleared before the type check, so only the iteration straight after a skip avoids
            // read.
            skipped = false;
            // 1 is XmlNodeType.Element; text, whitespace and comments between children are passed
            // over.
            if (reader.getNodeType() != 1)
                continue;
            // The child's position picks its field. For example, legacyDrawingHF is at position
            // 31, so case 31 fills webPublishItems, which writeContent writes back as
            // legacyDrawingHF.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    sheetProtection.setValue(new SheetProtectionElement(reader));
                    break;
                case 1:
                    autoFilter.setValue(new AutoFilterElement(reader));
                    break;
                case 2:
                    columnBreaks.setValue(new ColumnBreaksElement(reader));
                    break;
                case 3:
                    sheetData.setValue(new SheetDataElement(reader));
                    break;
                case 4:
                    // Appends rather than replaces, so every cols child is kept.
                    ignoredErrors.add(new IgnoredErrorElement(reader));
                    break;
                case 5:
                    // A later sheetData replaces every row read so far.
                    rowData = new RowData(reader);
                    break;
                case 6:
                    tableStyles.setValue(new TableStylesElement(reader));
                    break;
                case 7:
                    columnInfos.setValue(new ColumnInfosElement(reader));
                    break;
                case 8:
                    pageSetup.setValue(new PageSetupElement(reader));
                    break;
                case 9:
                    cellStyles.setValue(new CellStylesElement(reader));
                    break;
                case 10:
                    sheetProperties.setValue(new SheetPropertiesElement(reader));
                    break;
                case 11:
                    dimensions.setValue(new DimensionsElement(reader));
                    break;
                case 12:
                    scenarios.setValue(new ScenariosElement(reader));
                    break;
                case 13:
                    tableParts.setValue(new TablePartsElement(reader));
                    break;
                case 14:
                    mergedCellsExt.setValue(new MergedCellsExtElement(reader));
                    break;
                case 15:
                    sheetViews.setValue(new SheetViewsElement(reader));
                    break;
                case 16:
                    // Appends, so every conditionalFormatting child is kept.
                    dataValidations.add(new DataValidationElement(reader));
                    break;
                case 17:
                    hyperlinks.setValue(new HyperlinksElement(reader));
                    break;
                case 18:
                    printOptions.setValue(new PrintOptionsElement(reader));
                    break;
                case 19:
                    mergedCells.setValue(new MergedCellsElement(reader));
                    break;
                case 20:
                    headerFooter.setValue(new HeaderFooterElement(reader));
                    break;
                case 21:
                    legacyDrawing.setValue(new LegacyDrawingElement(reader));
                    break;
                case 22:
                    hyperlinkList.setValue(new HyperlinkListElement(reader));
                    break;
                case 23:
                    // Both break lists build a ReferenceListElement; the position alone decides
                    // the slot, 23 for rowBreaks here and 24 for colBreaks below.
                    cellWatches.setValue(new ReferenceListElement(reader));
                    break;
                case 24:
                    colBreaks.setValue(new ReferenceListElement(reader));
                    break;
                case 25:
                    sheetFormatProperties.setValue(new SheetFormatPropertiesElement(reader));
                    break;
                case 26:
                    definedNames.setValue(new DefinedNamesElement(reader));
                    break;
                case 27:
                    protectedRanges.setValue(new ProtectedRangesElement(reader));
                    break;
                case 28:
                    printerSettings.setValue(new PrinterSettingsElement(reader));
                    break;
                case 29:
                    smartTags.setValue(new SmartTagsElement(reader));
                    break;
                case 30:
                    // Both legacy drawing children build an ItemListElement; position 30 goes to
                    // sortStates and position 31 to webPublishItems.
                    sortStates.setValue(new ItemListElement(reader));
                    break;
                case 31:
                    webPublishItems.setValue(new ItemListElement(reader));
                    break;
                case 32:
                    differentialFormats.setValue(new DifferentialFormatsElement(reader));
                    break;
                case 33:
                    calcProperties.setValue(new CalcPropertiesElement(reader));
                    break;
                case 34:
                    rowBreaks.setValue(new RowBreaksElement(reader));
                    break;
                case 35:
                    conditionalFormats.setValue(new ConditionalFormatsElement(reader));
                    break;
                case 36:
                    // Sets the TablePartsSlot directly; a later tableParts replaces the earlier
                    // list.
                    tablePartReferences.setValue(new TablePartReferenceList(reader));
                    break;
                case 37:
                    extLst.setValue(new ExtensionListElement(reader));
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
     * prefix ssml), with the relationships prefix r its children use, and its children in schema order.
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
        // position, which puts the output in schema order whatever order the input had.
        sheetProtection.write(prefix, writer, "sheetPr");
        autoFilter.write(prefix, writer, "dimension");
        columnBreaks.write(prefix, writer, "sheetViews");
        sheetData.write(prefix, writer, "sheetFormatPr");
        // Writes each cols entry, in the order read.
        ignoredErrors.write(prefix, writer, "cols");
        // sheetData is written by the RowData itself, not through a slot.
        rowData.writeContent(prefix, writer, "sheetData");
        tableStyles.write(prefix, writer, "sheetCalcPr");
        columnInfos.write(prefix, writer, "sheetProtection");
        pageSetup.write(prefix, writer, "protectedRanges");
        cellStyles.write(prefix, writer, "scenarios");
        sheetProperties.write(prefix, writer, "autoFilter");
        dimensions.write(prefix, writer, "sortState");
        scenarios.write(prefix, writer, "dataConsolidate");
        tableParts.write(prefix, writer, "customSheetViews");
        mergedCellsExt.write(prefix, writer, "mergeCells");
        sheetViews.write(prefix, writer, "phoneticPr");
        // Writes each conditionalFormatting entry, in the order read.
        dataValidations.write(prefix, writer, "conditionalFormatting");
        hyperlinks.write(prefix, writer, "dataValidations");
        printOptions.write(prefix, writer, "hyperlinks");
        mergedCells.write(prefix, writer, "printOptions");
        headerFooter.write(prefix, writer, "pageMargins");
        legacyDrawing.write(prefix, writer, "pageSetup");
        hyperlinkList.write(prefix, writer, "headerFooter");
        // rowBreaks comes from cellWatches and colBreaks from colBreaks, keeping the two break
        // lists in schema order.
        cellWatches.write(prefix, writer, "rowBreaks");
        colBreaks.write(prefix, writer, "colBreaks");
        sheetFormatProperties.write(prefix, writer, "customProperties");
        definedNames.write(prefix, writer, "cellWatches");
        protectedRanges.write(prefix, writer, "ignoredErrors");
        printerSettings.write(prefix, writer, "smartTags");
        smartTags.write(prefix, writer, "drawing");
        sortStates.write(prefix, writer, "legacyDrawing");
        webPublishItems.write(prefix, writer, "legacyDrawingHF");
        differentialFormats.write(prefix, writer, "picture");
        calcProperties.write(prefix, writer, "oleObjects");
        rowBreaks.write(prefix, writer, "controls");
        conditionalFormats.write(prefix, writer, "webPublishItems");
        // Written only when the slot holds a list.
        tablePartReferences.write(prefix, writer, "tableParts");
        extLst.write(prefix, writer, "extLst");
        writer.writeEndElement();
    }

    /** sheetPr, null when absent. */
    public final SheetProtectionElement getSheetProtection()
    {
        return sheetProtection.getValue();
    }

    /**
     * The slot itself; a value set on it is written as sheetPr.
     */
    public final ElementSlot<SheetProtectionElement> getSheetProtectionSlot()
    {
        return sheetProtection;
    }

    /** dimension, null when absent. */
    public final AutoFilterElement getAutoFilter()
    {
        return autoFilter.getValue();
    }

    public final ElementSlot<AutoFilterElement> getAutoFilterSlot()
    {
        return autoFilter;
    }

    /** sheetViews, null when absent. */
    public final ColumnBreaksElement getColumnBreaks()
    {
        return columnBreaks.getValue();
    }

    public final ElementSlot<ColumnBreaksElement> getColumnBreaksSlot()
    {
        return columnBreaks;
    }

    /** sheetFormatPr, null when absent. */
    public final SheetDataElement getSheetData()
    {
        return sheetData.getValue();
    }

    public final ElementSlot<SheetDataElement> getSheetDataSlot()
    {
        return sheetData;
    }

    /** cols, in order; null when the worksheet has none. */
    public final IgnoredErrorElement[] getIgnoredErrors()
    {
        // An empty list gives null, not an empty array; otherwise it gives a new array of the
        // entries in the order read.
        return ignoredErrors.size() == 0 ? null : ignoredErrors.toArray(new IgnoredErrorElement[0]);
    }

    /**
     * The list itself: entries added or removed through it are the ones writeContent writes as
     * cols.
     */
    public final ElementList<IgnoredErrorElement> getIgnoredErrorsSlot()
    {
        return ignoredErrors;
    }

    /** sheetData, the rows of cells; always there. */
    public final RowData getRowData()
    {
        return rowData;
    }

    /** sheetData, the rows of cells; always there. */
    public final RowData getRowDataSlot()
    {
        // Returns the same RowData as getRowData; there is no separate slot object.
        return rowData;
    }

    /** sheetCalcPr, null when absent. */
    public final TableStylesElement getTableStyles()
    {
        return tableStyles.getValue();
    }

    public final ElementSlot<TableStylesElement> getTableStylesSlot()
    {
        return tableStyles;
    }

    /** sheetProtection, null when absent. */
    public final ColumnInfosElement getColumnInfos()
    {
        return columnInfos.getValue();
    }

    public final ElementSlot<ColumnInfosElement> getColumnInfosSlot()
    {
        return columnInfos;
    }

    /** protectedRanges, null when absent. */
    public final PageSetupElement getPageSetup()
    {
        return pageSetup.getValue();
    }

    public final ElementSlot<PageSetupElement> getPageSetupSlot()
    {
        return pageSetup;
    }

    /** scenarios, null when absent. */
    public final CellStylesElement getCellStyles()
    {
        return cellStyles.getValue();
    }

    public final ElementSlot<CellStylesElement> getCellStylesSlot()
    {
        return cellStyles;
    }

    /** autoFilter, null when absent. */
    public final SheetPropertiesElement getSheetProperties()
    {
        return sheetProperties.getValue();
    }

    public final ElementSlot<SheetPropertiesElement> getSheetPropertiesSlot()
    {
        return sheetProperties;
    }

    /** sortState, null when absent. */
    public final DimensionsElement getDimensions()
    {
        return dimensions.getValue();
    }

    public final ElementSlot<DimensionsElement> getDimensionsSlot()
    {
        return dimensions;
    }

    /** dataConsolidate, null when absent. */
    public final ScenariosElement getScenarios()
    {
        return scenarios.getValue();
    }

    public final ElementSlot<ScenariosElement> getScenariosSlot()
    {
        return scenarios;
    }

    /** customSheetViews, null when absent. */
    public final TablePartsElement getTableParts()
    {
        return tableParts.getValue();
    }

    public final ElementSlot<TablePartsElement> getTablePartsSlot()
    {
        return tableParts;
    }

    /** mergeCells, null when absent. */
    public final MergedCellsExtElement getMergedCellsExt()
    {
        return mergedCellsExt.getValue();
    }

    public final ElementSlot<MergedCellsExtElement> getMergedCellsExtSlot()
    {
        return mergedCellsExt;
    }

    /** phoneticPr, null when absent. */
    public final SheetViewsElement getSheetViews()
    {
        return sheetViews.getValue();
    }

    public final ElementSlot<SheetViewsElement> getSheetViewsSlot()
    {
        return sheetViews;
    }

    /** conditionalFormatting, in order; null when the worksheet has none. */
    public final DataValidationElement[] getDataValidations()
    {
        // Null for an empty list, otherwise a new array in the order read.
        return dataValidations.size() == 0 ? null : dataValidations.toArray(new DataValidationElement[0]);
    }

    /**
     * The list itself; entries added through it are written as conditionalFormatting.
     */
    public final ElementList<DataValidationElement> getDataValidationsSlot()
    {
        return dataValidations;
    }

    /** dataValidations, null when absent. */
    public final HyperlinksElement getHyperlinks()
    {
        return hyperlinks.getValue();
    }

    public final ElementSlot<HyperlinksElement> getHyperlinksSlot()
    {
        return hyperlinks;
    }

    /** hyperlinks, null when absent. */
    public final PrintOptionsElement getPrintOptions()
    {
        return printOptions.getValue();
    }

    public final ElementSlot<PrintOptionsElement> getPrintOptionsSlot()
    {
        return printOptions;
    }

    /** printOptions, null when absent. */
    public final MergedCellsElement getMergedCells()
    {
        return mergedCells.getValue();
    }

    public final ElementSlot<MergedCellsElement> getMergedCellsSlot()
    {
        return mergedCells;
    }

    /** pageMargins, null when absent. */
    public final HeaderFooterElement getHeaderFooter()
    {
        return headerFooter.getValue();
    }

    public final ElementSlot<HeaderFooterElement> getHeaderFooterSlot()
    {
        return headerFooter;
    }

    /** pageSetup, null when absent. */
    public final LegacyDrawingElement getLegacyDrawing()
    {
        return legacyDrawing.getValue();
    }

    public final ElementSlot<LegacyDrawingElement> getLegacyDrawingSlot()
    {
        return legacyDrawing;
    }

    /** headerFooter, null when absent. */
    public final HyperlinkListElement getHyperlinkList()
    {
        return hyperlinkList.getValue();
    }

    public final ElementSlot<HyperlinkListElement> getHyperlinkListSlot()
    {
        return hyperlinkList;
    }

    /** rowBreaks, null when absent. */
    public final ReferenceListElement getCellWatches()
    {
        return cellWatches.getValue();
    }

    public final ElementSlot<ReferenceListElement> getCellWatchesSlot()
    {
        // The slot written as rowBreaks.
        return cellWatches;
    }

    /** colBreaks, null when absent. */
    public final ReferenceListElement getColBreaks()
    {
        return colBreaks.getValue();
    }

    public final ElementSlot<ReferenceListElement> getColBreaksSlot()
    {
        // The slot written as colBreaks.
        return colBreaks;
    }

    /** customProperties, null when absent. */
    public final SheetFormatPropertiesElement getSheetFormatProperties()
    {
        return sheetFormatProperties.getValue();
    }

    public final ElementSlot<SheetFormatPropertiesElement> getSheetFormatPropertiesSlot()
    {
        return sheetFormatProperties;
    }

    /** cellWatches, null when absent. */
    public final DefinedNamesElement getDefinedNames()
    {
        return definedNames.getValue();
    }

    public final ElementSlot<DefinedNamesElement> getDefinedNamesSlot()
    {
        return definedNames;
    }

    /** ignoredErrors, null when absent. */
    public final ProtectedRangesElement getProtectedRanges()
    {
        return protectedRanges.getValue();
    }

    public final ElementSlot<ProtectedRangesElement> getProtectedRangesSlot()
    {
        return protectedRanges;
    }

    /** smartTags, null when absent. */
    public final PrinterSettingsElement getPrinterSettings()
    {
        return printerSettings.getValue();
    }

    public final ElementSlot<PrinterSettingsElement> getPrinterSettingsSlot()
    {
        return printerSettings;
    }

    /** drawing, null when absent. */
    public final SmartTagsElement getSmartTags()
    {
        return smartTags.getValue();
    }

    public final ElementSlot<SmartTagsElement> getSmartTagsSlot()
    {
        return smartTags;
    }

    /** legacyDrawing, null when absent. */
    public final ItemListElement getSortStates()
    {
        return sortStates.getValue();
    }

    public final ElementSlot<ItemListElement> getSortStatesSlot()
    {
        // The slot written as legacyDrawing.
        return sortStates;
    }

    /** legacyDrawingHF, null when absent. */
    public final ItemListElement getWebPublishItems()
    {
        return webPublishItems.getValue();
    }

    public final ElementSlot<ItemListElement> getWebPublishItemsSlot()
    {
        // The slot written as legacyDrawingHF.
        return webPublishItems;
    }

    /** picture, null when absent. */
    public final DifferentialFormatsElement getDifferentialFormats()
    {
        return differentialFormats.getValue();
    }

    public final ElementSlot<DifferentialFormatsElement> getDifferentialFormatsSlot()
    {
        return differentialFormats;
    }

    /** oleObjects, null when absent. */
    public final CalcPropertiesElement getCalcProperties()
    {
        return calcProperties.getValue();
    }

    public final ElementSlot<CalcPropertiesElement> getCalcPropertiesSlot()
    {
        return calcProperties;
    }

    /** controls, null when absent. */
    public final RowBreaksElement getRowBreaks()
    {
        return rowBreaks.getValue();
    }

    public final ElementSlot<RowBreaksElement> getRowBreaksSlot()
    {
        return rowBreaks;
    }

    /** webPublishItems, null when absent. */
    public final ConditionalFormatsElement getConditionalFormats()
    {
        return conditionalFormats.getValue();
    }

    public final ElementSlot<ConditionalFormatsElement> getConditionalFormatsSlot()
    {
        return conditionalFormats;
    }

    /** tableParts, null when absent. */
    public final TablePartReferenceList getTablePartReferences()
    {
        // Null until tableParts is read, set or created.
        return tablePartReferences.getValue();
    }

    public final TablePartsSlot getTablePartReferencesSlot()
    {
        // The TablePartsSlot, whose create makes an empty list that writeContent then writes as
        // tableParts, replacing any list held before.
        return tablePartReferences;
    }

    /** extLst, null when absent. */
    public final ExtensionListElement getExtLst()
    {
        return extLst.getValue();
    }

    public final ElementSlot<ExtensionListElement> getExtLstSlot()
    {
        // The slot itself; a value set on it is written last, as extLst.
        return extLst;
    }
}
