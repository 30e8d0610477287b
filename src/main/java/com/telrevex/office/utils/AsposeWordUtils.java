package com.telrevex.office.utils;

import android.content.Context;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.hwpf.usermodel.CharacterRun;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.ICell;
import org.apache.poi.xwpf.usermodel.IRunElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFNumbering;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFPicture;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFSDT;
import org.apache.poi.xwpf.usermodel.XWPFSDTCell;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDecimalNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBrType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Word documents (.doc and .docx, read with Apache POI) made into PDFs with OpenPDF: the paragraphs,
 * and for .docx their list numbers, pictures and page breaks and the tables too. A file that cannot be
 * read leaves no PDF behind.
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
                    Map<BigInteger, int[]> lists = new HashMap<>();
                    for (IBodyElement element : docx.getBodyElements()) {
                        if (element instanceof XWPFParagraph) {
                            // a page break before the paragraph (w:pageBreakBefore) or in it (w:br w:type="page")
                            // starts a new page
                            if (((XWPFParagraph) element).isPageBreak()) {
                                document.newPage();
                            }
                            String[] pages = (number((XWPFParagraph) element, lists) + text((XWPFParagraph) element))
                                    .split("\f", -1);
                            for (int i = 0; i < pages.length; i++) {
                                if (i > 0) {
                                    document.newPage();
                                }
                                document.add(paragraph(pages[i]));
                            }
                            pictures((XWPFParagraph) element, document);
                        } else if (element instanceof XWPFTable) {
                            document.add(table((XWPFTable) element));
                        } else if (element instanceof XWPFSDT) {
                            // a content control (a table of contents, a cover page): its paragraphs' text
                            document.add(paragraph(((XWPFSDT) element).getContent().getText()));
                        }
                    }
                }
            } else {
                try (HWPFDocument doc = new HWPFDocument(in)) {
                    // the body, then the text of its text boxes (their empty paragraphs left out)
                    Range body = doc.getRange();
                    for (Range range : new Range[] {body, doc.getMainTextboxRange()}) {
                        for (int i = 0; i < range.numParagraphs(); i++) {
                            // the text as it stands: without what a tracked change deleted
                            Range paragraph = range.getParagraph(i);
                            StringBuilder text = new StringBuilder();
                            for (int r = 0; r < paragraph.numCharacterRuns(); r++) {
                                CharacterRun run = paragraph.getCharacterRun(r);
                                if (!run.isMarkedDeleted()) {
                                    text.append(run.text());
                                }
                            }
                            // a field shows its result, not its code; a manual line break (VT) breaks the line
                            String line = WordExtractor.stripFields(text.toString()).replace('\u000b', '\n')
                                    .replaceAll("[\\r\\n\\u0007]+$", "");
                            if (range == body || !line.trim().isEmpty()) {
                                document.add(paragraph(line));
                            }
                        }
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

    /**
     * A list paragraph's number as its level's w:lvlText writes it ("1.", "1.2.", "a)") or its bullet (one in a
     * symbol font's private code shows as "•"), counted through its list's paragraphs from each level's
     * w:start, then a space; "" for a paragraph outside a list or a level without text.
     */
    private static String number(XWPFParagraph paragraph, Map<BigInteger, int[]> lists) {
        XWPFNumbering numbering = paragraph.getDocument().getNumbering();
        BigInteger id = paragraph.getNumID();
        if (id == null || numbering == null || numbering.getNum(id) == null) {
            return "";
        }
        // a w:numPr without w:ilvl is at the first level
        int level = paragraph.getNumIlvl() == null ? 0 : paragraph.getNumIlvl().intValue();
        CTLvl[] lvls = numbering.getAbstractNum(numbering.getAbstractNumID(id)).getAbstractNum().getLvlArray();
        String text = "";
        for (CTLvl lvl : lvls) {
            text = lvl.getIlvl().intValue() == level && lvl.getLvlText() != null ? lvl.getLvlText().getVal() : text;
        }
        int[] counts = lists.computeIfAbsent(id, key -> new int[9]);
        counts[level]++;
        Arrays.fill(counts, level + 1, counts.length, 0);
        for (CTLvl lvl : lvls) {
            int i = lvl.getIlvl().intValue();
            int n = Math.max(counts[i], 1) + (lvl.getStart() == null ? 0 : lvl.getStart().getVal().intValue() - 1);
            String format = lvl.getNumFmt() == null ? "decimal" : lvl.getNumFmt().getVal().toString();
            char letter = (char) ('a' + (n - 1) % 26);
            String letters = new String(new char[(n - 1) / 26 + 1]).replace('\0', letter);
            String roman = "";
            int[] values = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
            for (int v = 0, left = n; v < values.length; v++) {
                for (; left >= values[v]; left -= values[v]) {
                    roman += "m cm d cd c xc l xl x ix v iv i".split(" ")[v];
                }
            }
            text = i > level ? text : text.replace("%" + (i + 1), format.equals("lowerLetter") ? letters
                    : format.equals("upperLetter") ? letters.toUpperCase() : format.equals("lowerRoman") ? roman
                    : format.equals("upperRoman") ? roman.toUpperCase() : String.valueOf(n));
        }
        return text.isEmpty() ? "" : text.replaceAll("[\\uf000-\\uf0ff]", "\u2022") + " ";
    }

    /**
     * The paragraph's pictures under its text, each at its size in the document within the page; a picture
     * OpenPDF cannot read (EMF) or that the file only links to is left out.
     */
    private static void pictures(XWPFParagraph paragraph, Document document) {
        for (XWPFRun run : paragraph.getRuns()) {
            for (XWPFPicture picture : run.getEmbeddedPictures()) {
                try {
                    Image image = Image.getInstance(picture.getPictureData().getData());
                    image.scaleToFit(Math.min((float) picture.getWidth(), document.right() - document.left()),
                            Math.min((float) picture.getDepth(), document.top() - document.bottom()));
                    document.add(image);
                } catch (Exception e) {
                    // left out
                }
            }
        }
    }

    private static PdfPTable table(XWPFTable table) throws IOException {
        // the rows in their order, with those inside a content control (a repeating section), which POI's
        // rows leave out
        List<XWPFTableRow> rows = new ArrayList<>();
        try (XmlCursor cursor = table.getCTTbl().newCursor()) {
            for (boolean more = cursor.toFirstChild(); more; more = cursor.toNextSibling()) {
                XmlObject child = cursor.getObject();
                if (child instanceof CTRow) {
                    rows.add(new XWPFTableRow((CTRow) child, table));
                } else if (child instanceof CTSdtRow) {
                    for (CTRow row : ((CTSdtRow) child).getSdtContent().getTrList()) {
                        rows.add(new XWPFTableRow(row, table));
                    }
                }
            }
        }
        int columns = 1;
        for (XWPFTableRow row : rows) {
            int n = skipped(row, true) + skipped(row, false);
            for (ICell cell : row.getTableICells()) {
                n += span(cell);
            }
            columns = Math.max(columns, n);
        }
        PdfPTable pdfTable = new PdfPTable(columns);
        pdfTable.setWidthPercentage(100);
        for (XWPFTableRow row : rows) {
            int n = 0;
            for (int before = skipped(row, true); n < before; n++) {
                pdfTable.addCell("");
            }
            for (ICell cell : row.getTableICells()) {
                // a cell in a content control gives the control's text
                String text = cell instanceof XWPFSDTCell ? ((XWPFSDTCell) cell).getContent().getText()
                        : text((XWPFTableCell) cell);
                int span = span(cell);
                PdfPCell pdfCell = new PdfPCell(PdfUtils.phrase(text, 12));
                pdfCell.setColspan(span);
                pdfTable.addCell(pdfCell);
                n += span;
            }
            for (; n < columns; n++) {
                pdfTable.addCell("");
            }
        }
        return pdfTable;
    }

    /**
     * The grid columns a cell spans (its w:gridSpan): the cells after a merged one stay in their columns.
     */
    private static int span(ICell cell) {
        CTTcPr pr = cell instanceof XWPFTableCell ? ((XWPFTableCell) cell).getCTTc().getTcPr() : null;
        return pr == null || pr.getGridSpan() == null ? 1 : pr.getGridSpan().getVal().intValue();
    }

    /**
     * The grid columns a row leaves out before its first cell (its w:gridBefore) or after its last (w:gridAfter).
     */
    private static int skipped(XWPFTableRow row, boolean before) {
        CTTrPr pr = row.getCtRow().getTrPr();
        List<CTDecimalNumber> n = pr == null ? null : before ? pr.getGridBeforeList() : pr.getGridAfterList();
        return n == null || n.isEmpty() ? 0 : n.get(0).getVal().intValue();
    }

    /**
     * A cell's paragraphs a line each, and the text of a table or content control inside it.
     */
    private static String text(XWPFTableCell cell) {
        StringBuilder text = new StringBuilder();
        for (IBodyElement element : cell.getBodyElements()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            if (element instanceof XWPFParagraph) {
                text.append(text((XWPFParagraph) element).replace('\f', '\n'));
            } else if (element instanceof XWPFTable) {
                text.append(((XWPFTable) element).getText().trim());
            } else if (element instanceof XWPFSDT) {
                text.append(((XWPFSDT) element).getContent().getText());
            }
        }
        return text.toString();
    }

    /**
     * A paragraph's text as POI's getText gives it (a page break as a form feed) but without what a tracked move
     * took away (runs in w:moveFrom, which show where w:moveTo puts them), then a line for each paragraph of the
     * text boxes anchored in it, which Word writes inside mc:AlternateContent, where POI's runs do not look.
     */
    private static String text(XWPFParagraph paragraph) {
        StringBuilder text = new StringBuilder();
        for (IRunElement run : paragraph.getIRuns()) {
            if (!(run instanceof XWPFRun) || (((XWPFRun) run).getCTR().sizeOfDelTextArray() == 0
                    && !"moveFrom".equals(((XWPFRun) run).getCTR().getDomNode().getParentNode().getLocalName()))) {
                String runText = run instanceof XWPFSDT ? ((XWPFSDT) run).getContent().getText() : run.toString();
                // a run whose breaks are all page breaks gives a form feed for each
                CTR r = run instanceof XWPFRun ? ((XWPFRun) run).getCTR() : null;
                boolean pages = r != null && r.sizeOfBrArray() > 0 && r.sizeOfCrArray() == 0
                        && r.getBrList().stream().allMatch(br -> br.getType() == STBrType.PAGE);
                text.append(pages ? runText.replace('\n', '\f') : runText);
            }
        }
        text.append(paragraph.getFootnoteText());
        String w = "declare namespace w='http://schemas.openxmlformats.org/wordprocessingml/2006/main' ";
        for (XmlObject box : paragraph.getCTP().selectPath(w
                + "declare namespace mc='http://schemas.openxmlformats.org/markup-compatibility/2006' "
                + ".//mc:Choice//w:txbxContent/w:p")) {
            text.append('\n');
            for (XmlObject t : box.selectPath(w + ".//w:t")) {
                text.append(((SimpleValue) t).getStringValue());
            }
        }
        return text.toString();
    }
}
