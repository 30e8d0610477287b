package com.telrevex.office.ui;

import static com.telrevex.office.ui.JobSteps.await;
import static com.telrevex.office.ui.JobSteps.idle;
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

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrevex.office.R;
import com.telrevex.office.ui.activity.DoChangeActivity;
import com.telrevex.office.ui.activity.FileDetailActivity;
import com.telrevex.office.ui.activity.MainActivity;
import com.telrevex.office.ui.activity.login.StartActivity;
import com.telrevex.office.utils.JumpUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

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
        JumpUtils.goDoChange(1, "pdf转成表格");
        DoChangeActivity screen = nextScreen();
        pick(screen, pdf("table.pdf", "Name    Count\nApples    3", "Pears    4"));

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
        JumpUtils.goDoChange(2, "pdf转成PPT");
        DoChangeActivity screen = nextScreen();
        pick(screen, pdf("slides.pdf", "Opening", "Closing"));

        assertEquals("转换成功，结果在任务列表中", result(screen));
        try (XMLSlideShow slides = new XMLSlideShow(new FileInputStream(result(".pptx")))) {
            List<XSLFSlide> list = slides.getSlides();
            assertEquals(2, list.size());
            assertEquals("Closing", ((XSLFTextShape) list.get(1).getShapes().get(0)).getText());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pdfToImageRendersEachPage() throws Exception {
        JumpUtils.goDoChange(3, "pdf转成图片");
        DoChangeActivity screen = nextScreen();
        pick(screen, pdf("pictures.pdf", "Page one", "Page two"));

        assertEquals("转换成功，结果在任务列表中", result(screen));
        List<File> pngs = results(".png");
        assertEquals(2, pngs.size());
        BufferedImage page = ImageIO.read(pngs.get(0));
        assertEquals(Math.round(595 * 2f), page.getWidth());
        boolean dark = false;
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
        JumpUtils.goDoChange(4, "转成Html");
        DoChangeActivity screen = nextScreen();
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
        File input = pdf("big.pdf", 0, "Some text to keep\nSome text to keep\nSome text to keep", "More text");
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
        JumpUtils.goDoChange(23, "PDF加密");
        DoChangeActivity screen = nextScreen();
        ((EditText) screen.findViewById(R.id.et_change_input)).setText("s3cret");
        pick(screen, pdf("plain.pdf", "Secret page"));
        assertEquals("转换成功，结果在任务列表中", result(screen));
        File encrypted = result(".pdf");
        try (PDDocument document = load(encrypted)) {
            fail("opened without the password");
        } catch (InvalidPasswordException expected) {
        }

        JumpUtils.goDoChange(24, "PDF解密");
        screen = nextScreen();
        ((EditText) screen.findViewById(R.id.et_change_input)).setText("wrong");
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
            XWPFTable table = word.createTable(1, 2);
            table.getRow(0).getCell(0).setText("Cell A");
            table.getRow(0).getCell(1).setText("Cell B");
            word.write(os);
        }
        JumpUtils.goChangeToPdf(10, "Word转PDF");
        DoChangeActivity screen = nextScreen();
        pick(screen, input);

        File out = result(".pdf");
        assertEquals("转换成功：" + out.getName(), result(screen));
        try (PDDocument document = load(out)) {
            String text = text(document);
            assertTrue(text, text.contains("Dear reader 你好") && text.contains("Cell A") && text.contains("Cell B"));
        }
    }
}
