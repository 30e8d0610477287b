package com.aspose.slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFAutoShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.sl.usermodel.ShapeType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * The render path under savePdf: a shape the renderer finds hard to draw keeps its page and its
 * text, and each slide's text stays text.
 */
@RunWith(RobolectricTestRunner.class)
public class Part5SlidesRenderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void patternFillsAndShadowedTextKeepTheirText() throws Exception {
        File made = folder.newFile("plain.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFSlide slide = slides.createSlide();
            XSLFAutoShape patterned = slide.createAutoShape();
            patterned.setShapeType(ShapeType.RECT);
            patterned.setAnchor(new Rectangle2D.Double(40, 40, 300, 120));
            patterned.setText("Patterned");
            XSLFTextBox shadowed = slide.createTextBox();
            shadowed.setAnchor(new Rectangle2D.Double(40, 300, 400, 80));
            shadowed.setText("Shadowed");
            slides.write(os);
        }
        // a 20% pattern on the rectangle and an outer shadow on the text box's run
        File input = new File(folder.getRoot(), "effects.pptx");
        try (ZipFile zip = new ZipFile(made); ZipOutputStream os = new ZipOutputStream(new FileOutputStream(input))) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                byte[] data = readAll(zip.getInputStream(entry));
                if (entry.getName().equals("ppt/slides/slide1.xml")) {
                    String xml = new String(data, StandardCharsets.UTF_8)
                        .replaceFirst("</a:prstGeom>", "</a:prstGeom><a:pattFill prst=\"pct20\"><a:fgClr><a:srgbClr val=\"C00000\"/>"
                            + "</a:fgClr><a:bgClr><a:srgbClr val=\"FFFFFF\"/></a:bgClr></a:pattFill>")
                        .replaceFirst("<a:rPr([^>]*)/><a:t>Shadowed", "<a:rPr$1><a:effectLst><a:outerShdw blurRad=\"50800\" "
                            + "dist=\"38100\"><a:srgbClr val=\"000000\"/></a:outerShdw></a:effectLst></a:rPr><a:t>Shadowed");
                    assertTrue(xml, xml.contains("pattFill") && xml.contains("outerShdw"));
                    data = xml.getBytes(StandardCharsets.UTF_8);
                }
                os.putNextEntry(new ZipEntry(entry.getName()));
                os.write(data);
                os.closeEntry();
            }
        }
        File out = new File(folder.getRoot(), "effects.pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());

        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            assertEquals(1, document.getNumberOfPages());
            String text = new PDFTextStripper().getText(document);
            assertTrue(text, text.contains("Patterned") && text.contains("Shadowed"));
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
