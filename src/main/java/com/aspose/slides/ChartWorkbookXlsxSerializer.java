/*
 * Moves a chart workbook between its XLSX package parts and the in-memory ChartDataWorkbook.
 * readWorkbook scans the workbook XML and creates a worksheet for each sheet entry by following
 * its relationship to a sheet part. It stores every other workbook-level section in
 * XlsxWorkbookParts. writeWorkbook does the reverse: it writes each worksheet into a newly created
 * part, links that part from the workbook part, and copies the stored sections back into the root
 * workbook element. Each method brackets its work with the base class's begin and end calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.odf.DefinedNameElement;
import com.aspose.slides.internal.odf.RecoveryProperties;
import com.aspose.slides.internal.odf.SheetElement;
import com.aspose.slides.internal.odf.WorkbookElement;
import com.aspose.slides.internal.packaging.FileFormatLoader;
import com.aspose.slides.internal.packaging.RelationshipCollection;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.Relationship;
import com.aspose.slides.internal.packaging.WorksheetContentType;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartWorkbookXlsxSerializer extends ChartDataBase {
    public ChartWorkbookXlsxSerializer(RelatedPart workbookPart, WorksheetPartSource dataSorce) {
        super(workbookPart, dataSorce);
    }

    public ChartWorkbookXlsxSerializer(RelatedPart workbookPart, ChartDataWorkbookCells dataWorkbook) {
        super(workbookPart, dataWorkbook);
    }

    /**
     * Only element nodes named workbook are parsed; everything else in the stream is skipped, and
     * nothing is added if the element is absent.
     */
    final void readWorkbook(ChartDataWorkbook workbook) {
        beginRead();
        while (getReader().read()) {
            // node type 1 is an element
            if (getReader().getNodeType() == 1 && "workbook".equals(getReader().getLocalName())) {
                WorkbookElement workbookDocument = new WorkbookElement(getReader());
                RelatedPart sheetPart;
                if (workbookDocument.getChartParts() != null) {
                    // Defined names are read from the chart parts element when present and added
                    // to the workbook by name and value.
                    for (DefinedNameElement definedName : workbookDocument.getChartParts().getItems()) {
                        workbook.addDefinedName(definedName.getName(), definedName.getValue());
                    }
                }
                RelationshipCollection partsCollection = this.getDataWorkbook().getRelationships();
                for (SheetElement sheetElement : workbookDocument.getSheetList().getEntries()) {
                    // Each sheet entry's relationship id is looked up in the data workbook's
                    // relationships to reach the part holding that sheet.
                    sheetPart = partsCollection.getById(sheetElement.getRelationshipId()).getTargetPart();
                    // The sheet stream is replaced by the stream processor's output before the
                    // serializer is created, so parsing reads the processed data.
                    sheetPart.setStream(this.getDataWorkbook().getStreamProcessor().process(sheetPart.getStream()));
                    WorksheetSerializer s = new WorksheetSerializer(sheetPart, this.getDataWorkbook());
                    try {
                        ChartDataWorksheet ws = ((ChartDataWorksheetCollection) workbook.getWorksheets()).addWorksheet();
                        // Name and sheet id come from the workbook XML; the remaining worksheet
                        // properties are read from the sheet part itself.
                        ws.setName(sheetElement.getName());
                        ws.setSheetId(sheetElement.getSheetId());
                        s.writeWorksheetProperties(ws);
                        // Recording the worksheet under its part URI lets later steps find the
                        // worksheet that belongs to a given sheet part.
                        this.getDataWorkbook().getWorksheetsByPart().addItem(sheetPart.getUri(), ws);
                    } finally {
                        // The serializer is disposed even if adding or reading the worksheet
                        // fails.
                        s.dispose();
                    }
                }

                // Sections that are not turned into worksheets are kept as parsed, so
                // writeWorkbook can write them back unchanged.
                XlsxWorkbookParts workbookParts = workbook.getContentTypes();

                workbookParts.setDataSources(workbookDocument.getDataSources());
                workbookParts.setDefinedNamesTable(workbookDocument.getDefinedNames());
                workbookParts.setTables(workbookDocument.getTables());
                workbookParts.setChartParts(workbookDocument.getChartParts());
                workbookParts.setDrawingParts(workbookDocument.getDrawingParts());
                workbookParts.setExternalLinks(workbookDocument.getExternalLinks());
                workbookParts.setConnections(workbookDocument.getConnections());
                workbookParts.setWorksheetParts(workbookDocument.getWorksheetParts());
                workbookParts.setComments(workbookDocument.getComments());
                workbookParts.setCellData(workbookDocument.getCellData());
                workbookParts.setFilters(workbookDocument.getFilters());
                workbookParts.setWorkbookViews(workbookDocument.getWorkbookViews());
                workbookParts.setWorkbookProperties(workbookDocument.getWorkbookProperties());
                workbookParts.setSheets(workbookDocument.getSheets());
                workbookParts.setSharedStrings(workbookDocument.getSharedStrings());
                workbookParts.setStylesheet(workbookDocument.getStylesheet());
                workbookParts.setPageSetups(workbookDocument.getPageSetups());
                workbookParts.setPivotCaches(workbookDocument.getPivotCaches());
            }
        }

        this.endRead();
    }

    /**
     * Writes a fresh part for each worksheet in iteration order. Sheet ids are renumbered from 1,
     * so three worksheets get ids 1, 2 and 3 whatever ids were read.
     */
    final void writeWorkbook(ChartDataWorkbook workbook) {
        beginWrite();

        WorkbookElement workbookDocument = new WorkbookElement();
        Iterator iterator = workbook.getWorksheets().iterator();
        long counter = 1;

        try {
            while (iterator.hasNext()) {
                ChartDataWorksheet worksheet = (ChartDataWorksheet) iterator.next();
                // Supplies the number used in the sheet part name: getKey takes the data source's
                // next sheet file number, and getDelegateId ties the identifier to this data
                // source instance.
                FileFormatLoader.Context2 fileName = new FileFormatLoader.Context2() {
                    @Override
                    public int getKey() {
                        return ChartWorkbookXlsxSerializer.this.getDataSource().getNextSheetFileNumber();
                    }

                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(ChartWorkbookXlsxSerializer.this.getDataSource())
                                + "Aspose.Slides.XlsxSerialization.XlsxSerializationContext.GetNextSheetFileNumber()";
                    }
                };
                RelatedPart partSheet = this.getDataSource().getOwner().createPart("/xl/worksheets/sheet{0}.xml", fileName, new WorksheetContentType());
                WorksheetSerializer partWriter = new WorksheetSerializer(partSheet, this.getDataSource(), worksheet);

                try {
                    partWriter.serializeWorksheet(worksheet);
                } finally {
                    partWriter.dispose();
                }

                // The relationship from the workbook part provides the id that the sheet element
                // must carry to point at its part.
                Relationship sheetElement = this.getPart().addRelationship(partSheet);
                SheetElement sheet = workbookDocument.getSheetList().getSheetCollection().addNew();

                sheet.setRelationshipId(sheetElement.getId());
                sheet.setSheetId(counter);
                sheet.setName(worksheet.getName());
                counter = (counter + 1);
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        XlsxWorkbookParts workbookParts = workbook.getContentTypes();
        // Stored sections are passed back as the same element objects that readWorkbook kept.
        workbookDocument.getDataSourcesProperty().setValue(workbookParts.getDataSources());
        workbookDocument.getDefinedNamesProperty().setValue(workbookParts.getDefinedNames());
        workbookDocument.getTablesProperty().setValue(workbookParts.getTables());
        workbookDocument.getChartPartsProperty().setValue(workbookParts.getChartParts());
        workbookDocument.getDrawingPartsProperty().setValue(workbookParts.getDrawingParts());

        // External links are appended one at a time, and a null array adds none.
        if (workbookParts.getExternalLinks() != null) {
            for (RecoveryProperties externalLink : workbookParts.getExternalLinks()) {
                workbookDocument.getExternalLinksList().add(externalLink);
            }
        }

        workbookDocument.getConnectionsProperty().setValue(workbookParts.getConnections());
        workbookDocument.getWorksheetPartsProperty().setValue(workbookParts.getWorksheetParts());
        workbookDocument.getCommentsProperty().setValue(workbookParts.getComments());
        workbookDocument.getCellDataProperty().setValue(workbookParts.getCellData());
        workbookDocument.getFiltersProperty().setValue(workbookParts.getFilters());
        workbookDocument.getWorkbookViewsProperty().setValue(workbookParts.getWorkbookViews());
        workbookDocument.getWorkbookPropertiesProperty().setValue(workbookParts.getWorkbookProperties());
        workbookDocument.getSheetsProperty().setValue(workbookParts.getSheets());
        workbookDocument.getSharedStringsProperty().setValue(workbookParts.getSharedStrings());
        workbookDocument.getStylesheetProperty().setValue(workbookParts.getStylesheet());
        workbookDocument.getPageSetupsProperty().setValue(workbookParts.getPageSetups());
        workbookDocument.getPivotCachesProperty().setValue(workbookParts.getPivotCaches());
        // The root element is written only after all sheet parts and their relationships exist, so
        // its sheet list refers to real parts.
        workbookDocument.write(null, this.getWriter(), "workbook");

        endWrite();
    }
}
