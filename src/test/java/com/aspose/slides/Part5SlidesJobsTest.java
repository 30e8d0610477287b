package com.aspose.slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aspose.slides.internal.images.LicenseInfo;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xslf.usermodel.XSLFTextRun;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The rules the slides jobs rest on: what Presentation(path) refuses, what the PPTX reader takes
 * from a slide, and the licence mark on what the engine saves.
 */
public class Part5SlidesJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void filesThatAreNoPresentationAreRefused() throws Exception {
        File text = folder.newFile("notes.ppt");
        Files.write(text.toPath(), "plain text, no compound file".getBytes(StandardCharsets.UTF_8));
        try {
            new Presentation(text.getPath());
            fail("a text file loaded");
        } catch (PptReadException expected) {
        }

        File zip = folder.newFile("other.pptx");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("[Content_Types].xml"));
            out.write(("<?xml version=\"1.0\"?><Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                + "<Default Extension=\"xml\" ContentType=\"application/xml\"/></Types>").getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        try {
            new Presentation(zip.getPath());
            fail("a zip without a presentation loaded");
        } catch (RuntimeException expected) {
            assertTrue(expected.toString(), expected instanceof PptxReadException || expected instanceof PptxException);
        }
    }

    @Test
    public void pptxReaderTakesFramesInPointsAndRunSizes() throws Exception {
        File input = folder.newFile("sizes.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
            slides.setPageSize(new java.awt.Dimension(960, 540));
            XSLFTextBox box = slides.createSlide().createTextBox();
            box.setAnchor(new Rectangle2D.Double(30, 40, 300, 60));
            XSLFTextRun run = box.setText("Sized");
            run.setFontSize(32.0);
            slides.write(os);
        }
        Presentation presentation = new Presentation(input.getPath());

        assertEquals(960f, presentation.getSlideSize().getSize().getWidth(), 0.01f);
        IAutoShape shape = (IAutoShape) presentation.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(30f, shape.getX(), 0.01f);
        assertEquals(40f, shape.getY(), 0.01f);
        assertEquals(300f, shape.getWidth(), 0.01f);
        IPortion portion = shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        assertEquals("Sized", portion.getText());
        assertEquals(32f, portion.getPortionFormat().getFontHeight(), 0.01f);
    }

    @Test
    public void savedSlidesEndWithTheEvaluationLines() throws Exception {
        Presentation presentation = new Presentation();
        ISlide slide = presentation.getSlides().addEmptySlide(null);
        slide.getShapes().addAutoShape(ShapeType.Rect, 20, 20, 300, 100, true).getTextFrame().setText("Mine");
        File out = new File(folder.getRoot(), "marked.pptx");
        presentation.savePptx(out.getPath());

        IShapeCollection shapes = new Presentation(out.getPath()).getSlides().get_Item(0).getShapes();
        assertEquals(2, shapes.size());
        assertEquals("Mine", ((IAutoShape) shapes.get_Item(0)).getTextFrame().getText());
        assertEquals(LicenseInfo.getEvaluationLines()[0], ((IAutoShape) shapes.get_Item(1)).getTextFrame().getText());
    }
}
