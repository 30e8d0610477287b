package com.telrevex.office.utils;

import android.content.Context;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Workbooks (.xls and .xlsx, read with Apache POI) made into PDFs with OpenPDF: a sheet's name, then
 * its cells as they show (formulas evaluated) in a table. A file that cannot be read leaves no PDF
 * behind.
 */
public class AsposeExcelUtils {

    /**
     * Returns the PDF's path, out.
     */
    public static String excelToPDF(Context context, String excel, String out) throws Exception {
        Document document = new Document(PageSize.A4.rotate());
        try (Workbook workbook = WorkbookFactory.create(new File(excel), null, true);
             OutputStream os = new FileOutputStream(out)) {
            PdfWriter.getInstance(document, os);
            document.open();
            DataFormatter formatter = new DataFormatter();
            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
            for (Sheet sheet : workbook) {
                document.add(new Paragraph(PdfUtils.phrase(sheet.getSheetName(), 14)));
                int columns = 0;
                for (Row row : sheet) {
                    columns = Math.max(columns, row.getLastCellNum());
                }
                if (columns <= 0) {
                    continue;
                }
                PdfPTable table = new PdfPTable(columns);
                table.setWidthPercentage(100);
                table.setSpacingBefore(6);
                for (int r = 0; r <= sheet.getLastRowNum(); r++) {
                    Row row = sheet.getRow(r);
                    for (int c = 0; c < columns; c++) {
                        Cell cell = row == null ? null : row.getCell(c);
                        String text = cell == null ? "" : formatter.formatCellValue(cell, evaluator);
                        table.addCell(PdfUtils.phrase(text, 10));
                    }
                }
                document.add(table);
            }
            document.close();
        } catch (Exception e) {
            new File(out).delete();
            throw e;
        }
        return out;
    }
}
