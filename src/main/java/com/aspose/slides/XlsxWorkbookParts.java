/*
 * Holds the workbook-level XLSX sections that are kept as parsed elements rather than turned into
 * worksheets. ChartWorkbookXlsxSerializer.readWorkbook fills them through the setters, and
 * writeWorkbook reads them back through the getters, so they survive a read and write round trip.
 * Fields filled by the reader stay null until set, while the relationship table, named ranges and
 * document properties are created with the object.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ApplicationInfo;
import com.aspose.slides.internal.odf.CellDataElement;
import com.aspose.slides.internal.odf.ChartPartsElement;
import com.aspose.slides.internal.odf.CommentsElement;
import com.aspose.slides.internal.odf.DataSourcesElement;
import com.aspose.slides.internal.odf.DefinedNamesTableElement;
import com.aspose.slides.internal.odf.DrawingPartsElement;
import com.aspose.slides.internal.odf.ExtLst;
import com.aspose.slides.internal.odf.FiltersElement;
import com.aspose.slides.internal.odf.PageSetupsElement;
import com.aspose.slides.internal.odf.RecoveryProperties;
import com.aspose.slides.internal.odf.SharedStringsElement;
import com.aspose.slides.internal.odf.SheetsElement;
import com.aspose.slides.internal.odf.StylesheetElement;
import com.aspose.slides.internal.odf.TablesElement;
import com.aspose.slides.internal.odf.WorkbookPropertiesElement;
import com.aspose.slides.internal.odf.WorkbookViewsElement;
import com.aspose.slides.internal.odf.WriteProtectionProperties;

class XlsxWorkbookParts extends WorkbookContextBase {
    /**
     * Section fields start null and change only through their setters, which readWorkbook calls
     * with whatever the parsed element held, including null.
     */
    private SharedStringsElement sharedStrings;
    private DrawingPartsElement drawingParts;
    private ChartPartsElement chartParts;
    /**
     * Array of external link entries; writeWorkbook appends each entry and skips the whole list
     * when the array is null.
     */
    private RecoveryProperties[] externalLinks;
    /**
     * Filled by setDefinedNamesTable and returned by getDefinedNames; both names refer to this one
     * field.
     */
    private DefinedNamesTableElement definedNames;
    private SheetsElement sheets;
    private ExtLst pivotCaches;
    private ApplicationInfo worksheetParts;
    private CellDataElement cellData;
    /**
     * Created eagerly and given no setter, so getRelationshipTable never returns null.
     */
    private RelationshipCollection relationshipTable = new RelationshipCollection();
    /**
     * Created empty; the getter hands out this same list, so callers add entries to it directly.
     */
    private List<ElementDescriptor> namedRanges = new List<ElementDescriptor>();
    private StylesheetElement stylesheet;
    private TablesElement tables;
    private WriteProtectionProperties connections;
    private PageSetupsElement pageSetups;
    private FiltersElement filters;
    private DataSourcesElement dataSources;
    /**
     * Exposed by its getter only through the IDocumentProperties interface.
     */
    private DocumentProperties documentProperties = new DocumentProperties();
    private WorkbookViewsElement workbookViews;
    private CommentsElement comments;
    private WorkbookPropertiesElement workbookProperties;

    /**
     * Getters return the stored objects themselves, not copies, so writeWorkbook emits any changes
     * made to them.
     */
    public final SharedStringsElement getSharedStrings() {
        return sharedStrings;
    }

    public final DrawingPartsElement getDrawingParts() {
        return drawingParts;
    }

    public final ChartPartsElement getChartParts() {
        return chartParts;
    }

    public final RecoveryProperties[] getExternalLinks() {
        return externalLinks;
    }

    public final DefinedNamesTableElement getDefinedNames() {
        return definedNames;
    }

    public final SheetsElement getSheets() {
        return sheets;
    }

    public final ExtLst getPivotCaches() {
        return pivotCaches;
    }

    public final ApplicationInfo getWorksheetParts() {
        return worksheetParts;
    }

    public final CellDataElement getCellData() {
        return cellData;
    }

    public final RelationshipCollection getRelationshipTable() {
        return relationshipTable;
    }

    public final List<ElementDescriptor> getNamedRanges() {
        return this.namedRanges;
    }

    public final StylesheetElement getStylesheet() {
        return this.stylesheet;
    }

    public final TablesElement getTables() {
        return tables;
    }

    public final WriteProtectionProperties getConnections() {
        return connections;
    }

    public final PageSetupsElement getPageSetups() {
        return pageSetups;
    }

    public final FiltersElement getFilters() {
        return filters;
    }

    public final DataSourcesElement getDataSources() {
        return dataSources;
    }

    public final IDocumentProperties getDocumentProperties() {
        return documentProperties;
    }

    public final WorkbookViewsElement getWorkbookViews() {
        return workbookViews;
    }

    public final CommentsElement getComments() {
        return comments;
    }

    public final WorkbookPropertiesElement getWorkbookProperties() {
        return workbookProperties;
    }

    /**
     * Setters only store the reference. readWorkbook calls every one of them for each workbook
     * element it parses, so a later element overwrites earlier values.
     */
    public final void setWorkbookViews(WorkbookViewsElement value) {
        workbookViews = value;
    }

    public final void setWorkbookProperties(WorkbookPropertiesElement value) {
        workbookProperties = value;
    }

    public final void setSheets(SheetsElement value) {
        sheets = value;
    }

    public final void setSharedStrings(SharedStringsElement value) {
        sharedStrings = value;
    }

    public final void setStylesheet(StylesheetElement value) {
        stylesheet = value;
    }

    public final void setPageSetups(PageSetupsElement value) {
        pageSetups = value;
    }

    public final void setDataSources(DataSourcesElement value) {
        dataSources = value;
    }

    public final void setTables(TablesElement value) {
        tables = value;
    }

    public final void setDefinedNamesTable(DefinedNamesTableElement value) {
        definedNames = value;
    }

    public final void setComments(CommentsElement value) {
        comments = value;
    }

    public final void setChartParts(ChartPartsElement value) {
        chartParts = value;
    }

    public final void setPivotCaches(ExtLst value) {
        pivotCaches = value;
    }

    public final void setDrawingParts(DrawingPartsElement value) {
        drawingParts = value;
    }

    public final void setConnections(WriteProtectionProperties value) {
        connections = value;
    }

    public final void setWorksheetParts(ApplicationInfo value) {
        worksheetParts = value;
    }

    public final void setFilters(FiltersElement value) {
        filters = value;
    }

    public final void setCellData(CellDataElement value) {
        cellData = value;
    }

    /**
     * Stores the array reference as given; the array is not copied, so later changes to its
     * elements reach writeWorkbook.
     */
    public final void setExternalLinks(RecoveryProperties[] value) {
        externalLinks = value;
    }
}
