/*
 * Holds the parsed elements of one worksheet so they can be written back with the sheet.
 * WorksheetSerializer.writeWorksheetProperties fills each element field through the setters after
 * reading a worksheet element, and serializeWorksheet reads them back through the getters into the
 * matching slots of a new worksheet element. Every element field is null until its setter runs. No
 * setter checks its argument, so a null value is stored as given.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.CellStylesElement;
import com.aspose.slides.internal.odf.DifferentialFormatsElement;
import com.aspose.slides.internal.odf.TableStylesElement;
import com.aspose.slides.internal.odf.AutoFilterElement;
import com.aspose.slides.internal.odf.SheetDataElement;
import com.aspose.slides.internal.odf.SheetProtectionElement;
import com.aspose.slides.internal.odf.ColumnInfosElement;
import com.aspose.slides.internal.odf.ColumnBreaksElement;
import com.aspose.slides.internal.odf.PrinterSettingsElement;
import com.aspose.slides.internal.odf.DimensionsElement;
import com.aspose.slides.internal.odf.ConditionalFormatsElement;
import com.aspose.slides.internal.odf.PageSetupElement;
import com.aspose.slides.internal.odf.MergedCellsElement;
import com.aspose.slides.internal.odf.PrintOptionsElement;
import com.aspose.slides.internal.odf.ProtectedRangesElement;
import com.aspose.slides.internal.odf.ItemListElement;
import com.aspose.slides.internal.odf.MergedCellsExtElement;
import com.aspose.slides.internal.odf.CalcPropertiesElement;
import com.aspose.slides.internal.odf.ReferenceListElement;
import com.aspose.slides.internal.odf.HeaderFooterElement;
import com.aspose.slides.internal.odf.LegacyDrawingElement;
import com.aspose.slides.internal.odf.SheetViewsElement;

class SheetSettings extends WorkbookContextBase {
private com.aspose.slides.internal.odf.SheetPropertiesElement sheetProperties;
private com.aspose.slides.internal.odf.DefinedNamesElement definedNames;
/**
 * Column breaks from the worksheet's colBreaks slot. They are kept apart from columnBreaks below,
 * and each is read and written through its own slot.
 */
private ReferenceListElement colBreaks;
/**
 * Ignored-error elements as an array, null until set. On write, serializeWorksheet adds each entry
 * separately to the ignored-errors slot and skips a null array.
 */
private com.aspose.slides.internal.odf.IgnoredErrorElement[] ignoredErrors;
/**
 * Data validations are handled like ignoredErrors: they are kept as an array and added one by one
 * on write when the array is not null.
 */
private com.aspose.slides.internal.odf.DataValidationElement[] dataValidations;
private com.aspose.slides.internal.odf.RowBreaksElement rowBreaks;
private com.aspose.slides.internal.odf.SheetFormatPropertiesElement sheetFormatProperties;
private com.aspose.slides.internal.odf.TablePartsElement tableParts;
private com.aspose.slides.internal.odf.ScenariosElement scenarios;
private com.aspose.slides.internal.odf.HyperlinksElement hyperlinks;
private com.aspose.slides.internal.odf.SmartTagsElement smartTags;
private com.aspose.slides.internal.odf.ExtensionListElement extLst;
/**
 * The only field created at construction and without a setter. The WorksheetSerializer constructor
 * that takes a ChartDataWorksheet passes this list to ExtraPartsCopier.copyRelatedParts together
 * with the workbook part's relationships.
 */
private List<ElementDescriptor> extraElements = new List<ElementDescriptor>();
private MergedCellsElement mergedCells;
private PrintOptionsElement printOptions;
private PageSetupElement pageSetup;
private ProtectedRangesElement protectedRanges;
/**
 * Column breaks of type ColumnBreaksElement, separate from colBreaks, which uses
 * ReferenceListElement.
 */
private ColumnBreaksElement columnBreaks;
private CalcPropertiesElement calcProperties;
/**
 * Shares the ReferenceListElement type with colBreaks. Swapping setCellWatches and setColBreaks
 * would still compile and would move data between the two slots.
 */
private ReferenceListElement cellWatches;
private HeaderFooterElement headerFooter;
private PrinterSettingsElement printerSettings;
private LegacyDrawingElement legacyDrawing;
private DifferentialFormatsElement differentialFormats;
private TableStylesElement tableStyles;
private MergedCellsExtElement mergedCellsExt;
private AutoFilterElement autoFilter;
/**
 * Sheet data element as parsed. SheetDataReader separately loads the worksheet's cells into the
 * sheet data writer. On write, this element goes to the sheet data slot, apart from the rows built
 * from those cells.
 */
private SheetDataElement sheetData;
private SheetProtectionElement sheetProtection;
private SheetViewsElement sheetViews;
private ConditionalFormatsElement conditionalFormats;
private ColumnInfosElement columnInfos;
private com.aspose.slides.internal.odf.HyperlinkListElement hyperlinkList;
/**
 * sortStates and webPublishItems share the ItemListElement type, so only the setter and getter
 * names keep them apart.
 */
private ItemListElement sortStates;
private ItemListElement webPublishItems;
private CellStylesElement cellStyles;
private DimensionsElement dimensions;
/**
 * Returns the stored reference itself, so changes made through it are what the next
 * serializeWorksheet writes.
 */
public final CalcPropertiesElement getCalcProperties() {
return calcProperties;
}

public final SheetViewsElement getSheetViews() {
return sheetViews;
}

public final ColumnInfosElement getColumnInfos() {
return columnInfos;
}

public final PageSetupElement getPageSetup() {
return pageSetup;
}

/**
 * Returns the array itself. Changing an entry changes what serializeWorksheet writes, and null
 * means no validations were set.
 */
public final com.aspose.slides.internal.odf.DataValidationElement[] getDataValidations() {
return dataValidations;
}

public final CellStylesElement getCellStyles() {
return cellStyles;
}

public final com.aspose.slides.internal.odf.HyperlinksElement getHyperlinks() {
return hyperlinks;
}

public final PrintOptionsElement getPrintOptions() {
return printOptions;
}

public final com.aspose.slides.internal.odf.RowBreaksElement getRowBreaks() {
return rowBreaks;
}

public final SheetProtectionElement getSheetProtection() {
return sheetProtection;
}

/**
 * Each setter only replaces its own field's reference; the previous element is neither merged nor
 * kept. For this reason, the order in which writeWorksheetProperties calls the setters does not
 * affect the result.
 */
public final void setCellStyles(CellStylesElement value) {
cellStyles = value;
}

public final void setDifferentialFormats(DifferentialFormatsElement value) {
differentialFormats = value;
}

public final void setTableStyles(TableStylesElement value) {
tableStyles = value;
}

public final void setAutoFilter(AutoFilterElement value) {
autoFilter = value;
}

public final void setSheetData(SheetDataElement value) {
sheetData = value;
}

public final void setSheetProtection(SheetProtectionElement value) {
sheetProtection = value;
}

public final void setColumnInfos(ColumnInfosElement value) {
columnInfos = value;
}

public final void setColumnBreaks(ColumnBreaksElement value) {
columnBreaks = value;
}

public final void setPrinterSettings(PrinterSettingsElement value) {
printerSettings = value;
}

public final void setDimensions(DimensionsElement value) {
dimensions = value;
}

public final void setConditionalFormats(ConditionalFormatsElement value) {
conditionalFormats = value;
}

/**
 * writeWorksheetProperties calls this first among the element setters, after the cells and table
 * parts have been read.
 */
public final void setSheetProperties(com.aspose.slides.internal.odf.SheetPropertiesElement value) {
sheetProperties = value;
}

public final void setRowBreaks(com.aspose.slides.internal.odf.RowBreaksElement value) {
rowBreaks = value;
}

public final void setSheetFormatProperties(com.aspose.slides.internal.odf.SheetFormatPropertiesElement value) {
sheetFormatProperties = value;
}

public final void setTableParts(com.aspose.slides.internal.odf.TablePartsElement value) {
tableParts = value;
}

public final void setDefinedNames(com.aspose.slides.internal.odf.DefinedNamesElement value) {
definedNames = value;
}

public final void setHyperlinkList(com.aspose.slides.internal.odf.HyperlinkListElement value) {
hyperlinkList = value;
}

public final void setScenarios(com.aspose.slides.internal.odf.ScenariosElement value) {
scenarios = value;
}

public final void setHyperlinks(com.aspose.slides.internal.odf.HyperlinksElement value) {
hyperlinks = value;
}

public final void setSmartTags(com.aspose.slides.internal.odf.SmartTagsElement value) {
smartTags = value;
}

public final void setExtLst(com.aspose.slides.internal.odf.ExtensionListElement value) {
extLst = value;
}

public final void setPageSetup(PageSetupElement value) {
pageSetup = value;
}

public final void setMergedCells(MergedCellsElement value) {
mergedCells = value;
}

public final void setPrintOptions(PrintOptionsElement value) {
printOptions = value;
}

public final void setProtectedRanges(ProtectedRangesElement value) {
protectedRanges = value;
}

public final void setSortStates(ItemListElement value) {
sortStates = value;
}

public final void setMergedCellsExt(MergedCellsExtElement value) {
mergedCellsExt = value;
}

public final void setCalcProperties(CalcPropertiesElement value) {
calcProperties = value;
}

public final void setCellWatches(ReferenceListElement value) {
cellWatches = value;
}

public final void setHeaderFooter(HeaderFooterElement value) {
headerFooter = value;
}

public final void setLegacyDrawing(LegacyDrawingElement value) {
legacyDrawing = value;
}

public final void setSheetViews(SheetViewsElement value) {
sheetViews = value;
}

/**
 * Stores the caller's array without copying it, so later changes to that array show up here and in
 * the written worksheet.
 */
public final void setIgnoredErrors(com.aspose.slides.internal.odf.IgnoredErrorElement[] value) {
ignoredErrors = value;
}

public final void setDataValidations(com.aspose.slides.internal.odf.DataValidationElement[] value) {
dataValidations = value;
}

public final com.aspose.slides.internal.odf.SheetFormatPropertiesElement getSheetFormatProperties() {
return sheetFormatProperties;
}

public final com.aspose.slides.internal.odf.SheetPropertiesElement getSheetProperties() {
return sheetProperties;
}

public final ConditionalFormatsElement getConditionalFormats() {
return conditionalFormats;
}

/**
 * mergedCells and mergedCellsExt are stored, read back and written as two separate elements.
 */
public final MergedCellsElement getMergedCells() {
return mergedCells;
}

public final com.aspose.slides.internal.odf.ExtensionListElement getExtLst() {
return extLst;
}

public final HeaderFooterElement getHeaderFooter() {
return headerFooter;
}

public final ColumnBreaksElement getColumnBreaks() {
return columnBreaks;
}

public final DimensionsElement getDimensions() {
return dimensions;
}

public final AutoFilterElement getAutoFilter() {
return autoFilter;
}

public final void setWebPublishItems(ItemListElement value) {
webPublishItems = value;
}

/**
 * Pairs with getColBreaks, which serializeWorksheet writes to the colBreaks slot; this is distinct
 * from setColumnBreaks.
 */
public final void setColBreaks(ReferenceListElement value) {
colBreaks = value;
}

public final com.aspose.slides.internal.odf.DefinedNamesElement getDefinedNames() {
return definedNames;
}

public final SheetDataElement getSheetData() {
return sheetData;
}

public final com.aspose.slides.internal.odf.ScenariosElement getScenarios() {
return scenarios;
}

public final ProtectedRangesElement getProtectedRanges() {
return protectedRanges;
}

public final com.aspose.slides.internal.odf.IgnoredErrorElement[] getIgnoredErrors() {
return ignoredErrors;
}

/**
 * Returns the live list. Nothing in this class reassigns the field, so the result is never null
 * and additions through it persist.
 */
public final List<ElementDescriptor> getExtraElements() {
return extraElements;
}

public final PrinterSettingsElement getPrinterSettings() {
return printerSettings;
}

public final com.aspose.slides.internal.odf.SmartTagsElement getSmartTags() {
return smartTags;
}

public final LegacyDrawingElement getLegacyDrawing() {
return legacyDrawing;
}

public final ItemListElement getSortStates() {
return sortStates;
}

public final com.aspose.slides.internal.odf.HyperlinkListElement getHyperlinkList() {
return hyperlinkList;
}

public final ItemListElement getWebPublishItems() {
return webPublishItems;
}

public final com.aspose.slides.internal.odf.TablePartsElement getTableParts() {
return tableParts;
}

public final ReferenceListElement getCellWatches() {
return cellWatches;
}

/**
 * Differential formats and table styles are round-tripped as whole elements through their own
 * slots, like every other getter here.
 */
public final DifferentialFormatsElement getDifferentialFormats() {
return differentialFormats;
}

public final TableStylesElement getTableStyles() {
return tableStyles;
}

public final MergedCellsExtElement getMergedCellsExt() {
return mergedCellsExt;
}

public final ReferenceListElement getColBreaks() {
return colBreaks;
}
}
