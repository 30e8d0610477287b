package com.telrevex.office.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSObject;
import com.tom_roush.pdfbox.cos.COSStream;
import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * The jobs that start from a PDF, done with PdfBox-Android (reading, rendering, security, merging) and
 * Apache POI (the Word and Excel results).
 */
public class AsposePdfUtils {

    /**
     * One PNG a page, named out_1.png, out_2.png, ...
     */
    public static void pdfToImage(Context context, String pdf, String out) throws IOException {
        try (PDDocument document = load(context, pdf, "")) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                Bitmap bitmap = renderer.renderImageWithDPI(i, 144);
                try (OutputStream os = new FileOutputStream(out + "_" + (i + 1) + ".png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                }
                bitmap.recycle();
            }
        }
    }

    /**
     * A Word document (OOXML) of the PDF's text: a paragraph a line, a page break between pages.
     */
    public static void pdfToWord(Context context, String pdf, String out) throws IOException {
        List<String> pages = pagesText(context, pdf);
        try (XWPFDocument word = new XWPFDocument(); OutputStream os = new FileOutputStream(out)) {
            for (int i = 0; i < pages.size(); i++) {
                XWPFParagraph paragraph = null;
                for (String line : lines(pages.get(i))) {
                    paragraph = word.createParagraph();
                    paragraph.createRun().setText(line);
                }
                if (i < pages.size() - 1) {
                    // a page without text (a scan) still takes its page
                    (paragraph == null ? word.createParagraph() : paragraph).createRun().addBreak(BreakType.PAGE);
                }
            }
            word.write(os);
        }
    }

    /**
     * An .xls workbook with a sheet a page and a row a line; a line's cells are split where the text
     * has a tab or two spaces or more.
     */
    public static void pdfToExcel(Context context, String pdf, String out) throws IOException {
        List<String> pages = pagesText(context, pdf);
        try (HSSFWorkbook workbook = new HSSFWorkbook(); OutputStream os = new FileOutputStream(out)) {
            for (int i = 0; i < pages.size(); i++) {
                Sheet sheet = workbook.createSheet("第" + (i + 1) + "页");
                int r = 0;
                for (String line : lines(pages.get(i))) {
                    Row row = sheet.createRow(r++);
                    String[] cells = line.trim().split("\t|\\s{2,}");
                    for (int c = 0; c < cells.length; c++) {
                        row.createCell(c).setCellValue(cells[c]);
                    }
                }
            }
            workbook.write(os);
        }
    }

    /**
     * An HTML page of the PDF's text: a div a page, a paragraph a line. A PDF that cannot be read ends it
     * with an unchecked exception.
     */
    public static void pdfToHtml(Context context, String pdf, String out) {
        try {
            writeHtml(pdf, out, pagesText(context, pdf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void writeHtml(String pdf, String out, List<String> pages) throws IOException {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html>\n<head><meta charset=\"utf-8\"><title>")
                .append(escape(FileUtil.getFileName(pdf))).append("</title></head>\n<body>\n");
        for (String page : pages) {
            html.append("<div class=\"page\">\n");
            for (String line : lines(page)) {
                html.append("<p>").append(escape(line)).append("</p>\n");
            }
            html.append("</div>\n<hr/>\n");
        }
        html.append("</body>\n</html>\n");
        write(out, html.toString());
    }

    public static void pdfToTxt(Context context, String pdf, String out) throws IOException {
        try (PDDocument document = load(context, pdf, "")) {
            write(out, new PDFTextStripper().getText(document));
        }
    }

    /**
     * Writes the PDF again with each stream that has no filter, or Flate alone, deflated at the best
     * level where that makes it smaller; what no page uses is left out. A PDF that opens without a password
     * but limits what may be done with it (an owner password only) is written without that limit, as it
     * cannot be written again under a password nobody gave.
     */
    public static void optimizePdf(Context context, String pdf, String out) throws IOException {
        try (PDDocument document = load(context, pdf, "")) {
            for (COSObject object : document.getDocument().getObjects()) {
                COSBase base = object.getObject();
                if (!(base instanceof COSStream)) {
                    continue;
                }
                COSStream stream = (COSStream) base;
                COSName type = stream.getCOSName(COSName.TYPE);
                COSBase filter = stream.getFilters();
                boolean flate = COSName.FLATE_DECODE.equals(filter) && stream.getItem(COSName.DECODE_PARMS) == null;
                if (COSName.XREF.equals(type) || COSName.OBJ_STM.equals(type) || (filter != null && !flate)) {
                    continue;
                }
                byte[] data;
                try (InputStream in = stream.createInputStream()) {
                    data = IOUtils.toByteArray(in);
                }
                byte[] deflated = deflate(data);
                if (deflated.length < stream.getLength()) {
                    try (OutputStream os = stream.createRawOutputStream()) {
                        os.write(deflated);
                    }
                    stream.setItem(COSName.FILTER, COSName.FLATE_DECODE);
                }
            }
            document.setAllSecurityToBeRemoved(true);
            document.save(out);
        }
    }

    private static byte[] deflate(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        try (DeflaterOutputStream os = new DeflaterOutputStream(out, deflater)) {
            os.write(data);
        } finally {
            deflater.end();
        }
        return out.toByteArray();
    }

    /**
     * The same PDF, opened only with the password (AES, 128 bits).
     */
    public static void encryptPdf(Context context, String pdf, String out, String pwd) throws IOException {
        if (pwd == null || pwd.isEmpty()) {
            throw new IllegalArgumentException("no password");
        }
        try (PDDocument document = load(context, pdf, "")) {
            StandardProtectionPolicy policy = new StandardProtectionPolicy(pwd, pwd, new AccessPermission());
            policy.setEncryptionKeyLength(128);
            document.protect(policy);
            document.save(out);
        }
    }

    /**
     * The PDF opened with the password and written without security. A wrong password throws.
     */
    public static void decryptPdf(Context context, String pdf, String out, String pwd) throws IOException {
        try (PDDocument document = load(context, pdf, pwd == null ? "" : pwd)) {
            document.setAllSecurityToBeRemoved(true);
            document.save(out);
        }
    }

    /**
     * Appends the pages of file to target, in place. target is the caller's copy of the first PDF: when
     * the merge fails it is removed, so no half result is left. The result has no security, like the pages
     * appended to it (an owner password of target is not kept).
     */
    public static void mergePdf(Context context, String target, String file) throws IOException {
        byte[] first;
        try (InputStream in = new FileInputStream(target)) {
            first = IOUtils.toByteArray(in);
        }
        try (PDDocument document = PDDocument.load(first); PDDocument source = load(context, file, "")) {
            new PDFMergerUtility().appendDocument(document, source);
            document.setAllSecurityToBeRemoved(true);
            document.save(target);
        } catch (IOException | RuntimeException e) {
            new File(target).delete();
            throw e;
        }
    }

    static PDDocument load(Context context, String pdf, String pwd) throws IOException {
        PDFBoxResourceLoader.init(context);
        return PDDocument.load(new File(pdf), pwd);
    }

    /**
     * The text of each page.
     */
    static List<String> pagesText(Context context, String pdf) throws IOException {
        List<String> pages = new ArrayList<>();
        try (PDDocument document = load(context, pdf, "")) {
            PDFTextStripper stripper = new PDFTextStripper();
            for (int i = 1; i <= document.getNumberOfPages(); i++) {
                stripper.setStartPage(i);
                stripper.setEndPage(i);
                pages.add(stripper.getText(document));
            }
        }
        return pages;
    }

    static String[] lines(String text) {
        String trimmed = text.replaceAll("\\s+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("\r?\n");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void write(String out, String text) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(out), StandardCharsets.UTF_8)) {
            writer.write(text);
        }
    }
}
