package com.telrevex.office.utils;

import android.content.Context;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import org.apache.poi.ss.formula.eval.NotImplementedException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.SheetVisibility;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.model.StylesTable;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Workbooks (.xls and .xlsx, read with Apache POI) made into PDFs with OpenPDF: each shown sheet's name,
 * then its cells as they show (formulas evaluated, merged ranges as one cell) in a table. A file that
 * cannot be read leaves no PDF behind.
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
            // asked without an evaluator, it shows a formula cell's value as the file holds it
            formatter.setUseCachedValuesForFormulaCells(true);
            if (workbook instanceof XSSFWorkbook) {
                // the date formats that ECMA-376 (Part 1, 18.8.30) gives ids 27 to 31, 36, 50 to 54, 57 and 58 in
                // Chinese (zh-cn), which a workbook made there names by id alone: year and month, month and day,
                // m-d-yy, or year, month and day
                StylesTable styles = ((XSSFWorkbook) workbook).getStylesSource();
                String[] dates = {"yyyy\"年\"m\"月\"", "m\"月\"d\"日\"", "m-d-yy", "yyyy\"年\"m\"月\"d\"日\""};
                int[] ids = {27, 0, 28, 1, 29, 1, 30, 2, 31, 3, 36, 0, 50, 0, 51, 1, 52, 0, 53, 1, 54, 1, 57, 0, 58, 1};
                for (int i = 0; i < ids.length; i += 2) {
                    if (styles.getNumberFormatAt((short) ids[i]) == null) {
                        styles.putNumberFormat((short) ids[i], dates[ids[i + 1]]);
                    }
                }
            }
            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
            // a reference into another workbook, which is not at hand, shows the value the file holds
            evaluator.setIgnoreMissingWorkbooks(true);
            for (Sheet sheet : workbook) {
                // a hidden sheet is not printed
                if (workbook.getSheetVisibility(workbook.getSheetIndex(sheet)) != SheetVisibility.VISIBLE) {
                    continue;
                }
                int columns = 0;
                for (Row row : sheet) {
                    columns = Math.max(columns, row.getLastCellNum());
                }
                // a column keeps room for a character of its 10-point text and the cell's padding: a sheet of
                // more columns than the page takes that way gets a page as wide as they need
                float width = columns * 14 + 72;
                Rectangle page = width > PageSize.A4.getHeight() ? new Rectangle(width, PageSize.A4.getWidth())
                        : PageSize.A4.rotate();
                if (page.getWidth() != document.getPageSize().getWidth()) {
                    document.setPageSize(page);
                    document.newPage();
                }
                document.add(new Paragraph(PdfUtils.phrase(sheet.getSheetName(), 14)));
                if (columns <= 0) {
                    continue;
                }
                PdfPTable table = new PdfPTable(columns);
                table.setWidthPercentage(100);
                table.setSpacingBefore(6);
                List<CellRangeAddress> merges = sheet.getMergedRegions();
                for (int r = 0; r <= sheet.getLastRowNum(); r++) {
                    Row row = sheet.getRow(r);
                    for (int c = 0; c < columns; c++) {
                        Cell cell = row == null ? null : row.getCell(c);
                        Phrase phrase = PdfUtils.phrase(cell == null ? "" : text(cell, formatter, evaluator), 10);
                        // a merged range is one cell across its columns and rows, which shows its first cell
                        CellRangeAddress merged = null;
                        for (CellRangeAddress range : merges) {
                            merged = range.isInRange(r, c) ? range : merged;
                        }
                        if (merged == null) {
                            table.addCell(phrase);
                        } else if (merged.getFirstRow() == r && merged.getFirstColumn() == c) {
                            PdfPCell pdfCell = new PdfPCell(phrase);
                            pdfCell.setColspan(Math.min(merged.getLastColumn(), columns - 1) - c + 1);
                            pdfCell.setRowspan(Math.min(merged.getLastRow(), sheet.getLastRowNum()) - r + 1);
                            table.addCell(pdfCell);
                        }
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

    /**
     * The cell as it shows. A formula of a function POI does not compute shows the value the file holds
     * for it; a date in Chinese numerals ([DBNum1]yyyy"年"), which DataFormatter cannot write, shows in
     * digits; the quoted or escaped words of a date format (yyyy"年"m"月", yyyy\年m\月) show without the
     * quotes and backslashes, which DataFormatter leaves in.
     */
    private static String text(Cell cell, DataFormatter formatter, FormulaEvaluator evaluator) {
        CellStyle style = cell.getCellStyle();
        String text;
        try {
            text = formatter.formatCellValue(cell, evaluator);
        } catch (NotImplementedException e) {
            text = formatter.formatCellValue(cell);
        } catch (IllegalArgumentException e) {
            text = formatter.formatRawCellContents(cell.getNumericCellValue(), style.getDataFormat(),
                    style.getDataFormatString().replaceAll("(?i)\\[DBNum\\d]", ""));
        }
        if (cell.getCellType() != CellType.STRING
                && DateUtil.isADateFormat(style.getDataFormat(), style.getDataFormatString())) {
            text = text.replaceAll("[\"\\\\]", "");
        }
        return text;
    }
}
