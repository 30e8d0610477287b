// These two jobs belong on the project's own slides engine (com.aspose.slides: load PPT/PPTX and save
// PDF; PDF to PPTX). While the engine does not compile they are done with Apache POI and OpenPDF; a
// later issue moves them onto the engine.
package com.telrevex.office.utils;

import android.content.Context;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfWriter;

import org.apache.poi.sl.usermodel.Shape;
import org.apache.poi.sl.usermodel.ShapeContainer;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.SlideShowFactory;
import org.apache.poi.sl.usermodel.TextParagraph;
import org.apache.poi.sl.usermodel.TextRun;
import org.apache.poi.sl.usermodel.TextShape;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextBox;

import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Slides to PDF (a page a slide, each text where its shape stands) and PDF to slides (a slide a page
 * with the page's text).
 */
public class AsposePptUtils {

    /**
     * .ppt or .pptx to PDF. Returns the PDF's path, out; a file that cannot be read leaves none.
     */
    public static String pptToPdf(Context context, String ppt, String out) throws Exception {
        try (SlideShow<?, ?> slides = SlideShowFactory.create(new File(ppt), null, true);
             OutputStream os = new FileOutputStream(out)) {
            Dimension size = slides.getPageSize();
            Document document = new Document(new Rectangle(size.width, size.height), 0, 0, 0, 0);
            PdfWriter writer = PdfWriter.getInstance(document, os);
            document.open();
            for (Slide<?, ?> slide : slides.getSlides()) {
                document.newPage();
                writer.setPageEmpty(false);
                drawTexts(writer, slide, size.height);
            }
            document.close();
        } catch (Exception e) {
            new File(out).delete();
            throw e;
        }
        return out;
    }

    /**
     * A .pptx of the PDF: the slide size of its first page, a slide a page holding the page's text.
     */
    public static void pdfToPpt(Context context, String pdf, String out) throws Exception {
        List<String> pages = AsposePdfUtils.pagesText(context, pdf);
        float width;
        float height;
        try (com.tom_roush.pdfbox.pdmodel.PDDocument document = AsposePdfUtils.load(context, pdf, "")) {
            width = document.getPage(0).getMediaBox().getWidth();
            height = document.getPage(0).getMediaBox().getHeight();
        }
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(out)) {
            slides.setPageSize(new Dimension(Math.round(width), Math.round(height)));
            for (String page : pages) {
                XSLFSlide slide = slides.createSlide();
                XSLFTextBox box = slide.createTextBox();
                box.setAnchor(new Rectangle2D.Double(20, 20, width - 40, height - 40));
                box.setText(String.join("\n", AsposePdfUtils.lines(page)));
            }
            slides.write(os);
        }
    }

    private static void drawTexts(PdfWriter writer, ShapeContainer<?, ?> container, float pageHeight) throws Exception {
        for (Shape<?, ?> shape : container) {
            if (shape instanceof ShapeContainer) {
                drawTexts(writer, (ShapeContainer<?, ?>) shape, pageHeight);
            } else if (shape instanceof TextShape) {
                TextShape<?, ?> text = (TextShape<?, ?>) shape;
                Rectangle2D anchor = shape.getAnchor();
                if (anchor == null || text.getText() == null || text.getText().trim().isEmpty()) {
                    continue;
                }
                float fontSize = fontSize(text);
                ColumnText column = new ColumnText(writer.getDirectContent());
                column.setSimpleColumn(PdfUtils.phrase(text.getText(), fontSize),
                        (float) anchor.getMinX(), pageHeight - (float) anchor.getMaxY(),
                        (float) anchor.getMaxX(), pageHeight - (float) anchor.getMinY(),
                        fontSize * 1.2f, Element.ALIGN_LEFT);
                column.go();
            }
        }
    }

    /**
     * The size of the shape's first run that has one, else 18 points.
     */
    private static float fontSize(TextShape<?, ?> text) {
        for (TextParagraph<?, ?, ?> paragraph : text) {
            for (TextRun run : paragraph) {
                if (run.getFontSize() != null) {
                    return run.getFontSize().floatValue();
                }
            }
        }
        return 18;
    }
}
