// Both jobs go through the project's own slides engine (com.aspose.slides): it reads PPT and PPTX,
// draws each slide onto a PDF page with its own PDF writer, and writes PPTX. PDFBox reads the PDF's
// text for the way back, since the engine reads no PDF.
package com.telrevex.office.utils;

import android.content.Context;

import com.aspose.slides.IAutoShape;
import com.aspose.slides.ISlide;
import com.aspose.slides.Presentation;
import com.aspose.slides.ShapeType;

import java.io.File;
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
        try {
            new Presentation(ppt).savePdf(out);
        } catch (Exception e) {
            new File(out).delete();
            throw e;
        }
        return out;
    }

    /**
     * A .pptx of the PDF: the slide size of its first page (scaled into 1 to 56 inches a side), a
     * slide a page holding the page's text.
     */
    public static void pdfToPpt(Context context, String pdf, String out) throws Exception {
        List<String> pages = AsposePdfUtils.pagesText(context, pdf);
        float width;
        float height;
        try (com.tom_roush.pdfbox.pdmodel.PDDocument document = AsposePdfUtils.load(context, pdf, "")) {
            com.tom_roush.pdfbox.pdmodel.PDPage first = document.getPage(0);
            // a page shows its crop box (the media box where it has none); turned a quarter (its
            // /Rotate), on its side
            boolean turned = first.getRotation() % 180 != 0;
            com.tom_roush.pdfbox.pdmodel.common.PDRectangle shown = first.getCropBox();
            width = turned ? shown.getHeight() : shown.getWidth();
            height = turned ? shown.getWidth() : shown.getHeight();
        }
        // a slide's side is 1 to 56 inches (ST_SlideSizeCoordinate, 914400 to 51206400 EMU): a page
        // outside that is scaled to fit, keeping its shape where the range allows
        float scale = Math.max(Math.min(1, 4032 / Math.max(width, height)), 72 / Math.min(width, height));
        width = Math.max(72, Math.min(4032, width * scale));
        height = Math.max(72, Math.min(4032, height * scale));
        Presentation slides = new Presentation();
        slides.getSlideSize().setSize(width, height);
        for (String page : pages) {
            ISlide slide = slides.getSlides().addEmptySlide(null);
            IAutoShape box = slide.getShapes().addAutoShape(ShapeType.Rect, 20, 20, width - 40, height - 40, true);
            box.getTextFrame().setText(String.join("\n", AsposePdfUtils.lines(page)));
        }
        slides.savePptx(out);
    }
}
