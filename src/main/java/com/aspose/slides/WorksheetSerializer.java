/*
 * Reads and writes a chart's embedded worksheet part. writeWorksheetProperties scans the part for
 * the worksheet element, loads its cells into the worksheet's sheet data writer, reads each
 * referenced table part, and stores the other elements in the worksheet's SheetSettings.
 * serializeWorksheet does the reverse: it creates a new table part for each table that passes
 * checkMergeRange, writes the cells grouped into rows, copies the stored SheetSettings elements
 * into a new worksheet element and writes it. Each method works between its beginRead/endRead or
 * beginWrite/endWrite pair.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.odf.DataValidationElement;
import com.aspose.slides.internal.odf.IgnoredErrorElement;
import com.aspose.slides.internal.odf.Row;
import com.aspose.slides.internal.odf.TablePartReference;
import com.aspose.slides.internal.odf.TablePartReferenceList;
import com.aspose.slides.internal.odf.WorksheetElement;

class WorksheetSerializer extends ChartDataBase {
/**
 * Builds a serializer over an existing worksheet part source, without copying any related parts.
 */
public WorksheetSerializer(com.aspose.slides.internal.packaging.RelatedPart workbookContext, WorksheetPartSource dataSource) {
super(workbookContext, dataSource);
}

/**
 * Besides setting up the base with the workbook cells, copies into workbookContext the parts
 * related to the source worksheet's workbook part, together with that worksheet's stored extra
 * elements.
 */
public WorksheetSerializer(com.aspose.slides.internal.packaging.RelatedPart workbookContext, ChartDataWorkbookCells workbook, ChartDataWorksheet worksheet) {
super(workbookContext, workbook);
ExtraPartsCopier.copyRelatedParts(workbookContext, worksheet.getWorkbook().getPart().getRelationships(), worksheet.getStylesheetContext().getExtraElements());
}

// Every cell of the table's row after its first column must have value type 3.
private boolean checkMergeRange(ChartTable range) {
// Only the header row is checked, and the first column is skipped. For columns 2 to 4, cells in
// columns 3 and 4 are tested; a one-column table passes with no checks.
for (int i = range.getFirstColumn(); i <= range.getLastColumn(); i++) {
if (i != range.getFirstColumn()) 
if (range.getWorksheet().getSheetDataWriter().getCell(i, range.getHeaderRow()).getDataType() != 3) 
return false;
}

return true;
}

final void writeWorksheetProperties(ChartDataWorksheet worksheet) {
// The reader is used only between beginRead and endRead.
beginRead();
while (getReader().read()) {
// Only nodes of type 1 named worksheet are handled and all other nodes are skipped. A second such
// element would load cells again and overwrite the settings stored from the first.
if (getReader().getNodeType() == 1 && "worksheet".equals(getReader().getLocalName())) {
WorksheetElement worksheetReader = new WorksheetElement(getReader());
// The data workbook's relationships are fetched once, so each table part id can be resolved to its
// target part.
com.aspose.slides.internal.packaging.RelationshipCollection dataWorkbook = getDataWorkbook().getRelationships();
// Cells are loaded into the worksheet before any table part is read.
SheetDataReader.read(worksheet.getSheetDataWriter(), worksheetReader, getDataWorkbook());
// A worksheet without table part references skips this step. Otherwise each reference id is looked
// up in the relationships, and its target part is read into the worksheet.
if (worksheetReader.getTablePartReferences() != null) {
for (TablePartReference cell : worksheetReader.getTablePartReferences().getReferences()) {
new TableSerializer(dataWorkbook.get(cell.getId()).getTargetPart(), getDataWorkbook()).read(worksheet);

}

}

// Each remaining element is handed to the worksheet's SheetSettings as parsed, and
// serializeWorksheet writes the same set back.
SheetSettings sheetSet = worksheet.getStylesheetContext();
sheetSet.setSheetProperties(worksheetReader.getSheetProperties());
sheetSet.setDefinedNames(worksheetReader.getDefinedNames());
sheetSet.setColBreaks(worksheetReader.getColBreaks());
sheetSet.setIgnoredErrors(worksheetReader.getIgnoredErrors());
sheetSet.setDataValidations(worksheetReader.getDataValidations());
sheetSet.setRowBreaks(worksheetReader.getRowBreaks());
sheetSet.setSheetFormatProperties(worksheetReader.getSheetFormatProperties());
sheetSet.setTableParts(worksheetReader.getTableParts());
sheetSet.setScenarios(worksheetReader.getScenarios());
sheetSet.setHyperlinks(worksheetReader.getHyperlinks());
sheetSet.setAutoFilter(worksheetReader.getAutoFilter());
sheetSet.setSmartTags(worksheetReader.getSmartTags());
sheetSet.setHyperlinkList(worksheetReader.getHyperlinkList());
sheetSet.setPrintOptions(worksheetReader.getPrintOptions());
sheetSet.setProtectedRanges(worksheetReader.getProtectedRanges());
sheetSet.setSortStates(worksheetReader.getSortStates());
sheetSet.setWebPublishItems(worksheetReader.getWebPublishItems());
sheetSet.setMergedCellsExt(worksheetReader.getMergedCellsExt());
sheetSet.setCalcProperties(worksheetReader.getCalcProperties());
sheetSet.setHeaderFooter(worksheetReader.getHeaderFooter());
sheetSet.setLegacyDrawing(worksheetReader.getLegacyDrawing());
sheetSet.setSheetViews(worksheetReader.getSheetViews());
sheetSet.setDifferentialFormats(worksheetReader.getDifferentialFormats());
sheetSet.setMergedCells(worksheetReader.getMergedCells());
sheetSet.setPageSetup(worksheetReader.getPageSetup());

sheetSet.setCellWatches(worksheetReader.getCellWatches());
sheetSet.setCellStyles(worksheetReader.getCellStyles());
sheetSet.setTableStyles(worksheetReader.getTableStyles());
sheetSet.setSheetData(worksheetReader.getSheetData());
sheetSet.setSheetProtection(worksheetReader.getSheetProtection());
sheetSet.setColumnInfos(worksheetReader.getColumnInfos());
sheetSet.setColumnBreaks(worksheetReader.getColumnBreaks());
sheetSet.setPrinterSettings(worksheetReader.getPrinterSettings());
sheetSet.setDimensions(worksheetReader.getDimensions());
sheetSet.setConditionalFormats(worksheetReader.getConditionalFormats());
sheetSet.setExtLst(worksheetReader.getExtLst());

}

}

endRead();
}

final void serializeWorksheet(ChartDataWorksheet worksheet) {
beginWrite();
// The output element starts empty; its content comes only from the worksheet's cells and tables
// and from what SheetSettings holds.
WorksheetElement writer = new WorksheetElement();

SheetSettings sheetSet = worksheet.getStylesheetContext();

// Table parts are created only when the sheet holds cells. For an empty sheet, the table part
// references slot is never created.
if (worksheet.getSheetDataWriter().getCount() > 0) {
TablePartReferenceList cellWriterFactory = writer.getTablePartReferencesSlot().create();

for (ChartTable tableRange : worksheet.getTableParts()) {
// A table that fails checkMergeRange gets no part, no relationship and no reference.
if (!checkMergeRange(tableRange)) 
continue;



// The part name takes its number from the data source's next table file number, supplied through
// the key of the Context2 object.
com.aspose.slides.internal.packaging.RelatedPart rel = getDataSource().getOwner().createPart("/xl/tables/table{0}.xml", new com.aspose.slides.internal.packaging.FileFormatLoader.Context2() { @Override public int getKey() { return getDataSource().getNextTableFileNumber(); } @Override public String getDelegateId(){return System.identityHashCode(getDataSource()) + "Aspose.Slides.XlsxSerialization.XlsxSerializationContext.GetNextTableFileNumber()";} }, new com.aspose.slides.internal.packaging.TablePart());
new TableSerializer(rel, getDataSource()).write(tableRange);
// The relationship from this worksheet part to the new table part supplies the id stored in the
// reference list.
com.aspose.slides.internal.packaging.Relationship child = getPart().addRelationship(rel);
cellWriterFactory.getReferenceList().addNew().setId(child.getId());
}

}

// Cells arrive in a three-level sorted structure and are regrouped by row key getRow() + 1, with
// each row sorted by column. For example, a cell at row 0, column 2 lands under key 1, column 2.
SortedList<Integer, SortedList<Integer, ChartDataCell>> cellsGroupedByRow = new SortedList<Integer, SortedList<Integer, ChartDataCell>>();
for (SortedList<Integer, SortedList<Integer, ChartDataCell>> row : worksheet.getSheetDataWriter().cells.getValues()) {
for (SortedList<Integer, ChartDataCell> cell : row.getValues()) {
for (ChartDataCell c : cell.getValues()) {
if (!cellsGroupedByRow.containsKey(c.getRow() + 1)) 
cellsGroupedByRow.addItem(c.getRow() + 1, new SortedList<Integer, ChartDataCell>());

cellsGroupedByRow.get_Item(c.getRow() + 1).addItem(c.getColumn(), c);
}

}

}

for (int key : cellsGroupedByRow.getKeys()) {
Row r = writer.getRowDataSlot().getRows().addNew();
// The key is widened to an unsigned 32-bit value, so a key of 5 stays 5.
r.setRowIndex(((int)(key)) & 0xFFFFFFFFL);
// The row is hidden only when its lowest-column cell is hidden; the flags of the other cells are
// not consulted.
if (cellsGroupedByRow.get_Item(key).size() > 0 && cellsGroupedByRow.get_Item(key).getValues().get_Item(0).isHidden()) 
r.setHidden(true);


for (ChartDataCell cell : cellsGroupedByRow.get_Item(key).getValues()) {
// Cells are converted in column order into new cell entries of the row.
ChartDataCellConverter.saveCell(cell, r.getCellFactory().addNew(), getDataSource());
}

}

// Stored elements are copied back slot by slot, mirroring the setters in writeWorksheetProperties.
// The stored table parts element goes to its own slot, apart from the references built above.
writer.getSheetPropertiesSlot().setValue(sheetSet.getSheetProperties());

writer.getDefinedNamesSlot().setValue(sheetSet.getDefinedNames());
writer.getColBreaksSlot().setValue(sheetSet.getColBreaks());
// Array-valued settings are added entry by entry, and a null array adds nothing.
if (sheetSet.getIgnoredErrors() != null) 
for (IgnoredErrorElement ign : sheetSet.getIgnoredErrors()) 
writer.getIgnoredErrorsSlot().add(ign);



if (sheetSet.getDataValidations() != null) 
for (DataValidationElement val : sheetSet.getDataValidations()) 
writer.getDataValidationsSlot().add(val);



writer.getRowBreaksSlot().setValue(sheetSet.getRowBreaks());

writer.getSheetFormatPropertiesSlot().setValue(sheetSet.getSheetFormatProperties());
writer.getTablePartsSlot().setValue(sheetSet.getTableParts());

writer.getScenariosSlot().setValue(sheetSet.getScenarios());


writer.getHyperlinksSlot().setValue(sheetSet.getHyperlinks());
writer.getAutoFilterSlot().setValue(sheetSet.getAutoFilter());
writer.getSmartTagsSlot().setValue(sheetSet.getSmartTags());
writer.getHyperlinkListSlot().setValue(sheetSet.getHyperlinkList());
writer.getPrintOptionsSlot().setValue(sheetSet.getPrintOptions());
writer.getProtectedRangesSlot().setValue(sheetSet.getProtectedRanges());
writer.getSortStatesSlot().setValue(sheetSet.getSortStates());
writer.getWebPublishItemsSlot().setValue(sheetSet.getWebPublishItems());
writer.getMergedCellsExtSlot().setValue(sheetSet.getMergedCellsExt());
writer.getCalcPropertiesSlot().setValue(sheetSet.getCalcProperties());
writer.getHeaderFooterSlot().setValue(sheetSet.getHeaderFooter());
writer.getLegacyDrawingSlot().setValue(sheetSet.getLegacyDrawing());
writer.getSheetViewsSlot().setValue(sheetSet.getSheetViews());
writer.getDifferentialFormatsSlot().setValue(sheetSet.getDifferentialFormats());
writer.getMergedCellsSlot().setValue(sheetSet.getMergedCells());
writer.getPageSetupSlot().setValue(sheetSet.getPageSetup());

writer.getCellWatchesSlot().setValue(sheetSet.getCellWatches());
writer.getCellStylesSlot().setValue(sheetSet.getCellStyles());
writer.getTableStylesSlot().setValue(sheetSet.getTableStyles());
writer.getSheetDataSlot().setValue(sheetSet.getSheetData());
writer.getSheetProtectionSlot().setValue(sheetSet.getSheetProtection());
writer.getColumnInfosSlot().setValue(sheetSet.getColumnInfos());
writer.getColumnBreaksSlot().setValue(sheetSet.getColumnBreaks());
writer.getPrinterSettingsSlot().setValue(sheetSet.getPrinterSettings());
writer.getDimensionsSlot().setValue(sheetSet.getDimensions());
writer.getConditionalFormatsSlot().setValue(sheetSet.getConditionalFormats());
writer.getExtLstSlot().setValue(sheetSet.getExtLst());

// The element is written under the root name worksheet before endWrite closes the pass.
writer.write(null, getWriter(), "worksheet");
endWrite();
}

}
