package com.telrevex.office.utils;

import android.content.Context;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Word documents (.doc and .docx, read with Apache POI) made into PDFs with OpenPDF: the paragraphs,
 * and for .docx the tables too. A file that cannot be read leaves no PDF behind.
 */
public class AsposeWordUtils {

    /**
     * Returns the PDF's path, out.
     */
    public static String wordToPdf(Context context, String word, String out) throws Exception {
        Document document = new Document(PageSize.A4);
        try (InputStream in = new FileInputStream(word); OutputStream os = new FileOutputStream(out)) {
            PdfWriter.getInstance(document, os);
            document.open();
            if (word.toLowerCase().endsWith(".docx")) {
                try (XWPFDocument docx = new XWPFDocument(in)) {
                    for (IBodyElement element : docx.getBodyElements()) {
                        if (element instanceof XWPFParagraph) {
                            document.add(paragraph(((XWPFParagraph) element).getText()));
                        } else if (element instanceof XWPFTable) {
                            document.add(table((XWPFTable) element));
                        }
                    }
                }
            } else {
                try (WordExtractor doc = new WordExtractor(new HWPFDocument(in))) {
                    for (String text : doc.getParagraphText()) {
                        document.add(paragraph(text.replaceAll("[\\r\\n\\u0007]+$", "")));
                    }
                }
            }
            document.close();
        } catch (Exception e) {
            new File(out).delete();
            throw e;
        }
        return out;
    }

    private static Paragraph paragraph(String text) throws IOException {
        return new Paragraph(PdfUtils.phrase(text.isEmpty() ? " " : text, 12));
    }

    private static PdfPTable table(XWPFTable table) throws IOException {
        int columns = 1;
        for (XWPFTableRow row : table.getRows()) {
            columns = Math.max(columns, row.getTableCells().size());
        }
        PdfPTable pdfTable = new PdfPTable(columns);
        pdfTable.setWidthPercentage(100);
        for (XWPFTableRow row : table.getRows()) {
            int n = 0;
            for (XWPFTableCell cell : row.getTableCells()) {
                pdfTable.addCell(PdfUtils.phrase(cell.getText(), 12));
                n++;
            }
            for (; n < columns; n++) {
                pdfTable.addCell("");
            }
        }
        return pdfTable;
    }
}
