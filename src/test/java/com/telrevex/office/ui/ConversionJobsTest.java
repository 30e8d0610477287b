/*
 * Runs each conversion on files the test writes to external storage, then reads the output back
 * with POI or PDFBox. Most tests open DoChangeActivity through JumpUtils or a tools-tab row, take
 * it with nextScreen, and feed a file with pick. They then read result(screen) for the state line
 * and result(suffix) for the output file. Some tests call the Word, Excel or slides util class
 * directly with the application context. The state texts separate two families: jobs from a PDF
 * say the result is in the task list, while jobs to a PDF name the output file.
 */
package com.telrevex.office.ui;

import static com.telrevex.office.ui.JobSteps.click;
import static com.telrevex.office.ui.JobSteps.image;
import static com.telrevex.office.ui.JobSteps.input;
import static com.telrevex.office.ui.JobSteps.load;
import static com.telrevex.office.ui.JobSteps.nextScreen;
import static com.telrevex.office.ui.JobSteps.pdf;
import static com.telrevex.office.ui.JobSteps.pick;
import static com.telrevex.office.ui.JobSteps.result;
import static com.telrevex.office.ui.JobSteps.results;
import static com.telrevex.office.ui.JobSteps.tap;
import static com.telrevex.office.ui.JobSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrevex.office.R;
import com.telrevex.office.ui.activity.DoChangeActivity;
import com.telrevex.office.ui.activity.FileDetailActivity;
import com.telrevex.office.ui.activity.MainActivity;
import com.telrevex.office.ui.activity.login.StartActivity;
import com.telrevex.office.utils.AsposeExcelUtils;
import com.telrevex.office.utils.AsposePptUtils;
import com.telrevex.office.utils.AsposeWordUtils;
import com.telrevex.office.utils.FileUtil;
import com.telrevex.office.utils.JumpUtils;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTextBox;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.SheetVisibility;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.util.Units;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.XWPFAbstractNum;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFNumbering;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAbstractNum;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STNumberFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Each job of the tools tab, on files made for the test on external storage, through the conversion
 * screen that the tab opens; the results read back.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversionJobsTest {

    @Test
    public void pdfToWordFromTheToolsTabShowsInTheTasksTab() throws Exception {
        File input = pdf("report.pdf", "First page line", "Second page 第二页");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();

        // Row 0 of the tools tab's PDF list opens the PDF to Word screen. The output must hold
        // both pages' lines and must then be listed, as the same File, by the tasks tab (tab 1).
        tap(main.findViewById(R.id.rv_menu_pdf_to), 0, R.id.ll_menu_item);
        DoChangeActivity screen = nextScreen();
        assertEquals("pdf转成Word", ((TextView) screen.findViewById(R.id.tv_change_title)).getText().toString());
        pick(screen, input);

        assertEquals("转换成功，结果在任务列表中", result(screen));
        File docx = result(".docx");
        try (XWPFWordExtractor word = new XWPFWordExtractor(new XWPFDocument(new FileInputStream(docx)))) {
            String text = word.getText();
            assertTrue(text, text.contains("First page line") && text.contains("Second page 第二页"));
        }
        main.showTab(1);
        RecyclerView tasks = main.findViewById(R.id.rv_task);
        assertTrue(((BaseQuickAdapter<?, ?>) tasks.getAdapter()).getData().contains(docx));
    }

    @Test
    public void pdfToExcelHasASheetAPage() throws Exception {
        // Each string is one page, and runs of spaces split a line into cells. Page 1's second
        // line must land as string cells Apples and 3 in row 1 of sheet 0, and page 2 becomes
        // sheet 1.
        File input = pdf("table.pdf", "Name    Count\nApples    3", "Pears    4");
        JumpUtils.goDoChange(1, "pdf转成表格");
        DoChangeActivity screen = nextScreen();
        pick(screen, input);

        assertEquals("转换成功，结果在任务列表中", result(screen));
        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(result(".xls")))) {
            assertEquals(2, workbook.getNumberOfSheets());
            assertEquals("Apples", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
            assertEquals("3", workbook.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
            assertEquals("Pears", workbook.getSheetAt(1).getRow(0).getCell(0).getStringCellValue());
        }
    }

    @Test
    public void pdfToPptHasASlideAPage() throws Exception {
        File input = pdf("slides.pdf", "Opening", "Closing");
        JumpUtils.goDoChange(2, "pdf转成PPT");
        DoChangeActivity screen = nextScreen();
        pick(screen, input);

        assertEquals("转换成功，结果在任务列表中", result(screen));
        try (XMLSlideShow slides = new XMLSlideShow(new FileInputStream(result(".pptx")))) {
            // Two pages give two slides; the second slide's first shape holds that page's text.
            List<XSLFSlide> list = slides.getSlides();
            assertEquals(2, list.size());
            assertEquals("Closing", ((XSLFTextShape) list.get(1).getShapes().get(0)).getText());
        }
    }

    @Test
    public void pdfToPptFitsAPageBeyondFiftySixInchesIntoASlide() throws Exception {
        File input = input("poster.pdf");
        try (PDDocument document = new PDDocument()) {
            // A page of 14400 by 7200 points is 200 by 100 inches. The slide must come out at 4032
            // by 2016 points, which is 56 by 28 inches. Both sides are scaled by 0.28, so the
            // width stops at 56 inches and the proportions are kept.
            document.addPage(new PDPage(new PDRectangle(14400, 7200)));
            document.save(input);
        }
        File out = new File(input.getParent(), "poster.pptx");
        AsposePptUtils.pdfToPpt(RuntimeEnvironment.getApplication(), input.getPath(), out.getPath());
        try (XMLSlideShow slides = new XMLSlideShow(new FileInputStream(out))) {
            assertEquals(new Dimension(4032, 2016), slides.getPageSize());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pdfToImageRendersEachPage() throws Exception {
        // The native graphics mode set on this test is what lets pages really render. The first
        // PNG must be 1190 pixels wide (595 times 2, rounded) and must hold at least one pixel
        // whose low byte, the blue channel, is under 128; that pixel is taken as drawn text.
        File input = pdf("pictures.pdf", "Page one", "Page two");
        JumpUtils.goDoChange(3, "pdf转成图片");
        DoChangeActivity screen = nextScreen();
        pick(screen, input);

        assertEquals("转换成功，结果在任务列表中", result(screen));
        List<File> pngs = results(".png");
        assertEquals(2, pngs.size());
        BufferedImage page = ImageIO.read(pngs.get(0));
        assertEquals(Math.round(595 * 2f), page.getWidth());
        boolean dark = false;
        // Both loops stop as soon as one dark pixel is found.
        for (int y = 0; y < page.getHeight() && !dark; y++) {
            for (int x = 0; x < page.getWidth() && !dark; x++) {
                dark = (page.getRGB(x, y) & 0xff) < 128;
            }
        }
        assertTrue("the page's text is drawn", dark);
    }

    @Test
    public void pdfToHtmlAndTxtKeepTheText() throws Exception {
        File input = pdf("notes.pdf", "a < b & c", "中文内容");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // Row 5 of the PDF list opens the HTML job. The HTML must escape < and & and put each
        // page's text in its own p element, while the text job further down keeps the characters
        // as written.
        tap(main.findViewById(R.id.rv_menu_pdf_to), 5, R.id.ll_menu_item);
        DoChangeActivity screen = nextScreen();
        assertEquals("转成Html", ((TextView) screen.findViewById(R.id.tv_change_title)).getText().toString());
        pick(screen, input);
        assertEquals("转换成功，结果在任务列表中", result(screen));
        String html = new String(Files.readAllBytes(result(".html").toPath()), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<p>a &lt; b &amp; c</p>") && html.contains("<p>中文内容</p>"));

        JumpUtils.goDoChange(5, "PDF提取文字");
        screen = nextScreen();
        pick(screen, input);
        assertEquals("转换成功，结果在任务列表中", result(screen));
        String txt = new String(Files.readAllBytes(result(".txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(txt, txt.contains("a < b & c") && txt.contains("中文内容"));
    }

    @Test
    public void compressKeepsPagesAndTextInFewerBytes() throws Exception {
        // Forty copies of one line fill the first page. The compressed file must be strictly
        // smaller, yet keep both pages and that text.
        File input = pdf("big.pdf", 0, String.join("\n", Collections.nCopies(40, "Some text to keep")), "More text");
        JumpUtils.goDoChange(20, "PDF压缩");
        DoChangeActivity screen = nextScreen();
        pick(screen, input);

        assertEquals("转换成功，结果在任务列表中", result(screen));
        File out = result(".pdf");
        assertTrue(out.length() + " < " + input.length(), out.length() < input.length());
        try (PDDocument document = load(out)) {
            assertEquals(2, document.getNumberOfPages());
            assertTrue(text(document).contains("Some text to keep"));
        }
    }

    @Test
    public void encryptedPdfOpensOnlyWithThePasswordAndDecryptsWithIt() throws Exception {
        File input = pdf("plain.pdf", "Secret page");
        JumpUtils.goDoChange(23, "PDF加密");
        DoChangeActivity screen = nextScreen();
        ((EditText) screen.findViewById(R.id.et_change_input)).setText("s3cret");
        // The password typed into the input field just above must be in place before pick starts
        // the job. Loading the output without a password must throw InvalidPasswordException; if
        // the file opens instead, fail ends the test.
        pick(screen, input);
        assertEquals("转换成功，结果在任务列表中", result(screen));
        File encrypted = result(".pdf");
        try (PDDocument document = load(encrypted)) {
            fail("opened without the password");
        } catch (InvalidPasswordException expected) {
        }

        JumpUtils.goDoChange(24, "PDF解密");
        screen = nextScreen();
        ((EditText) screen.findViewById(R.id.et_change_input)).setText("wrong");
        // Decrypting with a wrong password fails. The same screen then takes the right password
        // and succeeds, writing a file named decrypt_ plus the encrypted file's base name plus
        // .pdf.
        pick(screen, encrypted);
        assertEquals("转换失败", result(screen));

        ((EditText) screen.findViewById(R.id.et_change_input)).setText("s3cret");
        pick(screen, encrypted);
        assertEquals("转换成功，结果在任务列表中", result(screen));
        try (PDDocument document = load(result("decrypt_" + encrypted.getName().replace(".pdf", "") + ".pdf"))) {
            assertTrue(!document.isEncrypted() && text(document).contains("Secret page"));
        }
    }

    @Test
    public void mergeAppendsTheSecondPdf() throws Exception {
        File first = pdf("first.pdf", "Alpha one", "Alpha two");
        File second = pdf("second.pdf", "Beta one");
        JumpUtils.goMerge();
        DoChangeActivity screen = nextScreen();
        // Pick order sets page order: the first file's two pages, then the second file's one page,
        // three in all, with Alpha two ahead of Beta one.
        pick(screen, first);
        pick(screen, second);

        assertEquals("转换成功，结果在任务列表中", result(screen));
        try (PDDocument document = load(result(".pdf"))) {
            assertEquals(3, document.getNumberOfPages());
            String text = text(document);
            assertTrue(text, text.indexOf("Alpha two") < text.indexOf("Beta one"));
        }
    }

    @Test
    public void wordToPdfKeepsParagraphsAndTables() throws Exception {
        File input = input("letter.docx");
        try (XWPFDocument word = new XWPFDocument(); OutputStream os = new FileOutputStream(input)) {
            word.createParagraph().createRun().setText("Dear reader 你好");
            // A paragraph and then a 1 by 2 table; the PDF text must hold the paragraph, Chinese
            // included, and both cells.
            XWPFTable table = word.createTable(1, 2);
            table.getRow(0).getCell(0).setText("Cell A");
            table.getRow(0).getCell(1).setText("Cell B");
            word.write(os);
        }
        JumpUtils.goChangeToPdf(10, "Word转PDF");
        DoChangeActivity screen = nextScreen();
        pick(screen, input);

        String state = result(screen);
        File out = result(".pdf");
        // Jobs that produce a PDF report success with the output file's name after the colon.
        assertEquals("转换成功：" + out.getName(), state);
        try (PDDocument document = load(out)) {
            String text = text(document);
            assertTrue(text, text.contains("Dear reader 你好") && text.contains("Cell A") && text.contains("Cell B"));
        }
    }
    @Test
    public void excelToPdfShowsTheCellsAndPostsThePdf() throws Exception {
        File input = input("sums.xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream os = new FileOutputStream(input)) {
            Row row = workbook.createSheet("账目").createRow(0);
            row.createCell(0).setCellValue(20);
            row.createCell(1).setCellValue(22);
            // The sum cell holds only a formula. The PDF must show its value, 42 (20 + 22), next
            // to the sheet name.
            row.createCell(2).setCellFormula("A1+B1");
            workbook.write(os);
        }
        JumpUtils.goChangeToPdf(11, "表格转PDF");
        DoChangeActivity screen = nextScreen();
        pick(screen, input);

        String state = result(screen);
        File out = result(".pdf");
        assertEquals("转换成功：" + out.getName(), state);
        try (PDDocument document = load(out)) {
            String text = text(document);
            assertTrue(text, text.contains("账目") && text.contains("42"));
        }
    }

    @Test
    public void excelToPdfGivesTheCellsOfAWideSheetTheirRoom() throws Exception {
        File input = input("wide.xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream os = new FileOutputStream(input)) {
            Row row = workbook.createSheet("宽表").createRow(0);
            // 200 cells sit in one row, and the last, at column 199, holds 末; that cell must still
            // reach the PDF along with the sheet name.
            for (int c = 0; c < 200; c++) {
                row.createCell(c).setCellValue(c == 199 ? "末" : "x");
            }
            workbook.write(os);
        }
        File out = new File(input.getParent(), "wide.pdf");
        AsposeExcelUtils.excelToPDF(RuntimeEnvironment.getApplication(), input.getPath(), out.getPath());
        try (PDDocument document = load(out)) {
            String text = text(document);
            assertTrue(text, text.contains("宽表") && text.contains("末"));
        }
    }

    @Test
    public void excelToPdfShowsDatesInTheChineseFormatsNamedByIdAlone() throws Exception {
        File input = input("dates.xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream os = new FileOutputStream(input)) {
            Row row = workbook.createSheet("日期").createRow(0);
            for (int c = 0; c < 2; c++) {
                CellStyle style = workbook.createCellStyle();
                // Both cells hold the same number, 45306, and differ only in their built-in format
                // id, 31 or 58, which is set with no format string. The assertion checks the text
                // each id produces.
                style.setDataFormat((short) (c == 0 ? 31 : 58));
                row.createCell(c).setCellValue(45306);
                row.getCell(c).setCellStyle(style);
            }
            workbook.write(os);
        }
        File out = new File(input.getParent(), "dates.pdf");
        AsposeExcelUtils.excelToPDF(RuntimeEnvironment.getApplication(), input.getPath(), out.getPath());
        try (PDDocument document = load(out)) {
            String text = text(document);
            assertTrue(text, text.contains("2024年1月15日") && text.contains(" 1月15日"));
        }
    }

    @Test
    public void wordToPdfKeepsTheCellsOfMergedAndShortRowsInTheirColumns() throws Exception {
        File input = input("grid.docx");
        try (XWPFDocument word = new XWPFDocument(); OutputStream os = new FileOutputStream(input)) {
            // a cell after a merged cell (gridSpan)
            XWPFTable table = word.createTable(2, 3);
            // Cell 0 of row 0 spans two grid columns and cell 1 is removed, so Top right, now cell
            // 1, sits in grid column 2 like Bottom right below it. Their text must start at the
            // same x.
            table.getRow(0).getCell(0).getCTTc().addNewTcPr().addNewGridSpan().setVal(BigInteger.valueOf(2));
            table.getRow(0).removeCell(1);
            table.getRow(0).getCell(1).setText("Top right");
            table.getRow(1).getCell(2).setText("Bottom right");
            word.createParagraph();
            // rows that start or end short of the grid (gridBefore, gridAfter)
            XWPFTable shortRows = word.createTable(2, 2);
            shortRows.getRow(0).getCell(0).setText("Middle top");
            // Row 0 skips one grid column before its cells, which puts Middle top in column 1. Row
            // 1 leaves one column after its cells, so its cell 1, Middle bottom, is also in column
            // 1.
            shortRows.getRow(0).getCtRow().addNewTrPr().addNewGridBefore().setVal(BigInteger.ONE);
            shortRows.getRow(1).getCell(1).setText("Middle bottom");
            shortRows.getRow(1).getCtRow().addNewTrPr().addNewGridAfter().setVal(BigInteger.ONE);
            word.write(os);
        }
        File out = new File(input.getParent(), "grid.pdf");
        AsposeWordUtils.wordToPdf(RuntimeEnvironment.getApplication(), input.getPath(), out.getPath());
        Map<String, Float> x = new HashMap<>();
        try (PDDocument document = load(out)) {
            // The stripper reports each string with its glyph positions, and the map keeps the x
            // of each string's first glyph, keyed by the string's text.
            new PDFTextStripper() {
                @Override
                protected void writeString(String text, List<TextPosition> positions) {
                    x.put(text, positions.get(0).getXDirAdj());
                }
            }.getText(document);
        }
        assertEquals(x.toString(), x.get("Bottom right"), x.get("Top right"));
        assertEquals(x.toString(), x.get("Middle bottom"), x.get("Middle top"));
    }

    @Test
    public void wordToPdfShowsTextMovedWithChangesTrackedOnce() throws Exception {
        File input = input("moved.docx");
        try (XWPFDocument word = new XWPFDocument(); OutputStream os = new FileOutputStream(input)) {
            CTRunTrackChange from = word.createParagraph().getCTP().addNewMoveFrom();
            CTRunTrackChange to = word.createParagraph().getCTP().addNewMoveTo();
            // The same words go into a moveFrom (id 1) and a moveTo (id 2). The PDF must show them
            // only once, so their first and last index must be equal.
            for (CTRunTrackChange move : new CTRunTrackChange[]{from, to}) {
                move.setId(BigInteger.valueOf(move == from ? 1 : 2));
                move.setAuthor("Editor");
                move.addNewR().addNewT().setStringValue("Moved words");
            }
            word.write(os);
        }
        File out = new File(input.getParent(), "moved.pdf");
        AsposeWordUtils.wordToPdf(RuntimeEnvironment.getApplication(), input.getPath(), out.getPath());
        try (PDDocument document = load(out)) {
            String text = text(document);
            assertEquals(text, text.indexOf("Moved words"), text.lastIndexOf("Moved words"));
        }
    }

    @Test
    public void wordToPdfKeepsTableCellsAndRowsInContentControls() throws Exception {
        File input = input("form.docx");
        try (XWPFDocument word = new XWPFDocument(); OutputStream os = new FileOutputStream(input)) {
            XWPFTable table = word.createTable(2, 2);
            table.getRow(0).getCell(1).setText("In a control");
            table.getRow(1).getCell(0).setText("Repeated row");
            CTRow row = table.getRow(0).getCtRow();
            // Cell 1 of row 0 is copied into a row-level content control and then removed, so it
            // exists only inside the control. The copy must come first, because removing first
            // would lose the cell. Row 1 is moved into a table-level control the same way.
            row.addNewSdt().addNewSdtContent().addNewTc().set(row.getTcArray(1));
            row.removeTc(1);
            CTTbl rows = table.getCTTbl();
            rows.addNewSdt().addNewSdtContent().addNewTr().set(rows.getTrArray(1));
            rows.removeTr(1);
            word.write(os);
        }
        File out = new File(input.getParent(), "form.pdf");
        AsposeWordUtils.wordToPdf(RuntimeEnvironment.getApplication(), input.getPath(), out.getPath());
        try (PDDocument document = load(out)) {
            String text = text(document);
            assertTrue(text, text.contains("In a control") && text.contains("Repeated row"));
        }
    }

    @Test
    public void wordToPdfShowsAParagraphsPicture() throws Exception {
        File input = input("picture.docx");
        try (XWPFDocument word = new XWPFDocument(); OutputStream os = new FileOutputStream(input);
             InputStream png = new FileInputStream(image("bar.png"))) {
            // A 90 by 60 point PNG goes into a run; page 0 of the PDF must carry exactly one image
            // XObject.
            word.createParagraph().createRun().addPicture(png, XWPFDocument.PICTURE_TYPE_PNG, "bar.png",
                    Units.toEMU(90), Units.toEMU(60));
            word.write(os);
        }
        File out = new File(input.getParent(), "picture.pdf");
        AsposeWordUtils.wordToPdf(RuntimeEnvironment.getApplication(), input.getPath(), out.getPath());
        try (PDDocument document = load(out)) {
            PDResources resources = document.getPage(0).getResources();
            int images = 0;
            for (COSName name : resources.getXObjectNames()) {
                images += resources.isImageXObject(name) ? 1 : 0;
            }
            assertEquals(1, images);
        }
    }

    @Test
    public void wordToPdfStartsListParagraphsWithTheirNumbers() throws Exception {
        File input = input("list.docx");
        try (XWPFDocument word = new XWPFDocument(); OutputStream os = new FileOutputStream(input)) {
            CTAbstractNum list = CTAbstractNum.Factory.newInstance();
            list.setAbstractNumId(BigInteger.ZERO);
            // The list has three levels: decimal with %1., lower letter with %2), and a bullet
            // whose level text must come out as U+2022.
            String[][] levels = {{"decimal", "%1."}, {"lowerLetter", "%2)"}, {"bullet", "\uF0B7"}};
            for (int i = 0; i < levels.length; i++) {
                CTLvl level = list.addNewLvl();
                level.setIlvl(BigInteger.valueOf(i));
                level.addNewNumFmt().setVal(STNumberFormat.Enum.forString(levels[i][0]));
                level.addNewLvlText().setVal(levels[i][1]);
            }
            XWPFNumbering numbering = word.createNumbering();
            BigInteger id = numbering.addNum(numbering.addAbstractNum(new XWPFAbstractNum(list)));
            String[] items = {"Apples", "Pears", "Green", "Plums", "Ripe"};
            // Traced: Apples and Pears at level 0 give 1. and 2., Green at level 1 gives a), Plums
            // back at level 0 continues with 3., and Ripe at level 2 gets the bullet.
            int[] itemLevels = {0, 0, 1, 0, 2};
            for (int i = 0; i < items.length; i++) {
                XWPFParagraph paragraph = word.createParagraph();
                paragraph.setNumID(id);
                paragraph.setNumILvl(BigInteger.valueOf(itemLevels[i]));
                paragraph.createRun().setText(items[i]);
            }
            word.write(os);
        }
        File out = new File(input.getParent(), "list.pdf");
        AsposeWordUtils.wordToPdf(RuntimeEnvironment.getApplication(), input.getPath(), out.getPath());
        try (PDDocument document = load(out)) {
            String text = text(document);
            assertTrue(text, text.contains("1. Apples") && text.contains("2. Pears") && text.contains("a) Green")
                    && text.contains("3. Plums") && text.contains("\u2022 Ripe"));
        }
    }

    @Test
    public void wordToPdfStartsANewPageAtAPageBreak() throws Exception {
        File input = input("breaks.docx");
        try (XWPFDocument word = new XWPFDocument(); OutputStream os = new FileOutputStream(input)) {
            XWPFRun run = word.createParagraph().createRun();
            run.setText("First page");
            // A page break inside the first run and a page-break-before on the third paragraph
            // must give three pages.
            run.addBreak(BreakType.PAGE);
            run.setText("Second page");
            XWPFParagraph third = word.createParagraph();
            third.setPageBreak(true);
            third.createRun().setText("Third page");
            word.write(os);
        }
        File out = new File(input.getParent(), "breaks.pdf");
        AsposeWordUtils.wordToPdf(RuntimeEnvironment.getApplication(), input.getPath(), out.getPath());
        try (PDDocument document = load(out)) {
            assertEquals(3, document.getNumberOfPages());
        }
    }

    @Test
    public void excelToPdfLeavesOutAHiddenSheet() throws Exception {
        File input = input("hidden.xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream os = new FileOutputStream(input)) {
            for (String name : new String[]{"Shown", "Hidden", "Very hidden"}) {
                workbook.createSheet(name).createRow(0).createCell(0).setCellValue(name + " cell");
            }
            // Sheet 1 is hidden and sheet 2 is very hidden. The check for idden rules out both of
            // their names and cell texts, while Shown contains no such letters.
            workbook.setSheetVisibility(1, SheetVisibility.HIDDEN);
            workbook.setSheetVisibility(2, SheetVisibility.VERY_HIDDEN);
            workbook.write(os);
        }
        File out = new File(input.getParent(), "hidden.pdf");
        AsposeExcelUtils.excelToPDF(RuntimeEnvironment.getApplication(), input.getPath(), out.getPath());
        try (PDDocument document = load(out)) {
            String text = text(document);
            assertTrue(text, text.contains("Shown cell") && !text.contains("idden"));
        }
    }

    @Test
    public void excelToPdfDrawsAMergedRangeAsOneCell() throws Exception {
        File input = input("merged.xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream os = new FileOutputStream(input)) {
            Sheet sheet = workbook.createSheet("Merged");
            sheet.createRow(0).createCell(0).setCellValue("Quarterly sales of the northern region");
            // The title is merged across A1:H1 above a row of 16 numbered cells; it must come
            // through in one piece.
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 7));
            Row row = sheet.createRow(1);
            for (int c = 0; c < 16; c++) {
                row.createCell(c).setCellValue(c);
            }
            workbook.write(os);
        }
        File out = new File(input.getParent(), "merged.pdf");
        AsposeExcelUtils.excelToPDF(RuntimeEnvironment.getApplication(), input.getPath(), out.getPath());
        try (PDDocument document = load(out)) {
            String text = text(document);
            assertTrue(text, text.contains("Quarterly sales of the northern region"));
        }
    }

    @Test
    public void aTxtFileInUtf16IsReadAsUtf16() throws Exception {
        File txt = input("notepad.txt");
        // U+FEFF encoded as UTF-16LE is the byte order mark FF FE. readFromFile must recognise it,
        // decode the rest as UTF-16 and drop the mark.
        Files.write(txt.toPath(), "\uFEFF记事本 Notepad".getBytes(StandardCharsets.UTF_16LE));
        assertEquals("记事本 Notepad", FileUtil.readFromFile(txt));
    }

    @Test
    public void aFileInUtf8IsReadWithoutItsByteOrderMark() throws Exception {
        File html = input("bom.html");
        // In UTF-8 the mark is EF BB BF, and it must not survive into the returned text.
        Files.write(html.toPath(), "\uFEFF<p>记事本</p>".getBytes(StandardCharsets.UTF_8));
        assertEquals("<p>记事本</p>", FileUtil.readFromFile(html));
    }

    @Test
    public void pptToPdfHasAPageASlide() throws Exception {
        File input = input("talk.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
            for (String title : new String[]{"Hello slides", "第二张"}) {
                XSLFTextBox box = slides.createSlide().createTextBox();
                box.setAnchor(new Rectangle2D.Double(50, 50, 400, 100));
                box.setText(title);
            }
            slides.write(os);
        }
        // A .pptx with two slides, each holding one text box, goes through the shared check.
        assertPdfOfTwoSlides(input, "Hello slides", "第二张");
    }

    @Test
    public void pptToPdfReadsABinaryPpt() throws Exception {
        File input = input("talk.ppt");
        try (HSLFSlideShow slides = new HSLFSlideShow(); OutputStream os = new FileOutputStream(input)) {
            for (String title : new String[]{"Binary one", "第二页"}) {
                HSLFTextBox box = slides.createSlide().createTextBox();
                box.setAnchor(new Rectangle2D.Double(50, 50, 400, 100));
                box.setText(title);
            }
            slides.write(os);
        }
        // The same check runs on the binary .ppt format.
        assertPdfOfTwoSlides(input, "Binary one", "第二页");
    }

    /** Converts the picked slides file (mode 12) and checks a page a slide, first's words before second's. */
    private static void assertPdfOfTwoSlides(File input, String first, String second) throws Exception {
        // The indexOf(first) >= 0 condition keeps an absent first text from passing as -1; if the
        // second text is missing, its -1 fails the order check.
        JumpUtils.goChangeToPdf(12, "PPT转PDF");
        DoChangeActivity screen = nextScreen();
        pick(screen, input);

        String state = result(screen);
        File out = result(".pdf");
        assertEquals("转换成功：" + out.getName(), state);
        try (PDDocument document = load(out)) {
            assertEquals(2, document.getNumberOfPages());
            String text = text(document);
            assertTrue(text, text.indexOf(first) >= 0 && text.indexOf(first) < text.indexOf(second));
        }
    }

    @Test
    public void htmlAndTxtFilesBecomePdfs() throws Exception {
        File html = input("page.html");
        // The HTML's body text must reach the PDF without tags and without the title from the
        // head.
        Files.write(html.toPath(), "<html><head><title>Page title</title></head><body><h1>标题</h1><p>A paragraph</p></body></html>".getBytes(StandardCharsets.UTF_8));
        File txt = input("memo.txt");
        Files.write(txt.toPath(), "第一行\nSecond line".getBytes(StandardCharsets.UTF_8));

        JumpUtils.goChangeToPdf(14, "Html转PDF");
        DoChangeActivity screen = nextScreen();
        // The output name follows the input's base name: page.html gives page.pdf, and memo.txt
        // below gives memo.pdf.
        pick(screen, html);
        assertTrue(result(screen).startsWith("转换成功："));
        try (PDDocument document = load(result("page.pdf"))) {
            String text = text(document);
            assertTrue(text, text.contains("标题") && text.contains("A paragraph") && !text.contains("<p>")
                    && !text.contains("Page title"));
        }

        JumpUtils.goChangeToPdf(15, "TXT转PDF");
        screen = nextScreen();
        pick(screen, txt);
        assertTrue(result(screen).startsWith("转换成功："));
        try (PDDocument document = load(result("memo.pdf"))) {
            String text = text(document);
            assertTrue(text, text.contains("第一行") && text.contains("Second line"));
        }
    }

    @Test
    public void anImagePickedBecomesAPdfPage() throws Exception {
        File input = image("scan.png");
        JumpUtils.goChangeToPdf(13, "图片转PDF");
        DoChangeActivity screen = nextScreen();
        pick(screen, input);

        assertTrue(result(screen).startsWith("转换成功："));
        // The result must be one page holding one XObject, the picked image, counted by the count
        // helper.
        try (PDDocument document = load(result("scan.pdf"))) {
            assertEquals(1, document.getNumberOfPages());
            assertEquals(1, count(document.getPage(0).getResources().getXObjectNames()));
        }
    }

    @Test
    public void thePhotoJustTakenBecomesAPdf() throws Exception {
        File photo = image("1700000000000.jpg");
        // Mode 0 is given the photo's path and converts at once, with no pick; the PDF takes the
        // photo's base name.
        JumpUtils.goPhotoToPdf(0, photo.getPath());
        DoChangeActivity screen = nextScreen();

        assertTrue(result(screen).startsWith("转换成功："));
        try (PDDocument document = load(result("1700000000000.pdf"))) {
            assertEquals(1, document.getNumberOfPages());
        }
    }

    @Test
    public void theTakePhotoShortcutOpensTheCameraOnAContentUriAndItsPhotoBecomesAPdf() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // FileProvider keeps the roots it read in a static cache, and each test has its own external storage.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();

        // The shortcut must request a camera capture with a content URI from the app's file
        // provider and a write grant.
        click(main.findViewById(R.id.rl_take_photo));
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.telrevex.office.fileprovider", output.getAuthority());
        assertTrue((camera.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);

        // Plays the camera's part: the photo is moved, under the name taken from the URI, into
        // FileUtil's root path, where the app looks for it when the result arrives. The result is
        // then delivered as RESULT_OK.
        String name = output.getLastPathSegment();
        File photo = image(name);
        Files.move(photo.toPath(), new File(FileUtil.getRootPath(), name).toPath());
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        DoChangeActivity screen = nextScreen();
        assertTrue(result(screen).startsWith("转换成功："));
        try (PDDocument document = load(result(name.replace(".jpg", ".pdf")))) {
            assertEquals(1, document.getNumberOfPages());
        }
    }

    @Test
    public void severalPickedImagesBecomeOnePdf() throws Exception {
        File first = image("a.jpg");
        File second = image("b.png");
        File third = image("c.png");
        JumpUtils.goPhotoToPdf(1, "");
        DoChangeActivity screen = nextScreen();
        // Four picks leave two images selected: a on, c on, b on, then c again turns off, as the
        // state line confirms. OK then converts the two into two pages.
        pick(screen, first);
        pick(screen, third);
        pick(screen, second);
        pick(screen, third);
        assertEquals("已选择2张图片", ((TextView) screen.findViewById(R.id.tv_change_state)).getText().toString());
        click(screen.findViewById(R.id.btn_change_ok));

        assertTrue(result(screen).startsWith("转换成功："));
        try (PDDocument document = load(result("createByImg.pdf"))) {
            assertEquals(2, document.getNumberOfPages());
        }
    }

    @Test
    public void typedTextBecomesAPdf() throws Exception {
        JumpUtils.goTxtToPdf();
        DoChangeActivity screen = nextScreen();
        ((EditText) screen.findViewById(R.id.et_change_input)).setText("会议记录\nMeeting notes");
        click(screen.findViewById(R.id.btn_change_ok));

        assertEquals("转换成功，结果在任务列表中", result(screen));
        try (PDDocument document = load(result("createByString.pdf"))) {
            String text = text(document);
            assertTrue(text, text.contains("会议记录") && text.contains("Meeting notes"));
        }
    }

    @Test
    public void theTasksTabOpensAResultsDetail() throws Exception {
        // A 2048-byte file is placed in the output folder before the app starts, and the tasks tab
        // lists it; 2048 / 1024 gives the 2KB shown.
        File result = new File(FileUtil.getCreateFilePath(), "done.pdf");
        Files.write(result.toPath(), new byte[2048]);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        main.showTab(1);

        tap(main.findViewById(R.id.rv_task), 0, R.id.rl_item_file);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FileDetailActivity detail = Robolectric.buildActivity(FileDetailActivity.class, intent).setup().get();
        assertEquals("done.pdf", ((TextView) detail.findViewById(R.id.tv_detail_name)).getText().toString());
        assertEquals("大小：2KB", ((TextView) detail.findViewById(R.id.tv_detail_size)).getText().toString());

        // Open wraps a view intent in a chooser. The inner intent must use a content URI with a
        // read grant, and its path must end in the output folder and the file name.
        click(detail.findViewById(R.id.btn_detail_open));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("com.telrevex.office.fileprovider", view.getData().getAuthority());
        assertTrue(view.getData().getPath(), view.getData().getPath().endsWith("/PdfConverter/create/done.pdf"));
    }

    @Test
    public void unreadableFilesEndInFailure() throws Exception {
        // Each broken file holds plain text under a document extension, and every job must report
        // failure.
        File pdf = input("broken.pdf");
        Files.write(pdf.toPath(), "not a pdf".getBytes(StandardCharsets.UTF_8));
        File docx = input("broken.docx");
        Files.write(docx.toPath(), "not a document".getBytes(StandardCharsets.UTF_8));

        JumpUtils.goDoChange(5, "PDF提取文字");
        DoChangeActivity screen = nextScreen();
        pick(screen, pdf);
        assertEquals("转换失败", result(screen));

        JumpUtils.goDoChange(4, "转成Html");
        screen = nextScreen();
        pick(screen, pdf);
        assertEquals("转换失败", result(screen));

        JumpUtils.goChangeToPdf(10, "Word转PDF");
        screen = nextScreen();
        pick(screen, docx);
        assertEquals("转换失败", result(screen));

        File png = input("broken.png");
        Files.write(png.toPath(), "not an image".getBytes(StandardCharsets.UTF_8));
        JumpUtils.goPhotoToPdf(1, "");
        screen = nextScreen();
        pick(screen, png);
        // The image job runs only when OK is tapped, so the broken PNG fails there. After all four
        // failures the output folder must be empty.
        click(screen.findViewById(R.id.btn_change_ok));
        assertEquals("转换失败", result(screen));
        assertEquals(0, new File(FileUtil.getCreateFilePath()).list().length);
    }

    /**
     * Counts the items of an Iterable, since getXObjectNames offers no size.
     */
    private static int count(Iterable<?> items) {
        int n = 0;
        for (Object ignored : items) {
            n++;
        }
        return n;
    }
}
