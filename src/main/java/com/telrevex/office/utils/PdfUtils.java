package com.telrevex.office.utils;

import android.media.ExifInterface;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.FontProvider;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.html.simpleparser.HTMLWorker;
import com.lowagie.text.html.simpleparser.StyleSheet;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.FontSelector;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Text, HTML and images made into PDFs with OpenPDF. Each job returns whether it made the PDF; a failed
 * job leaves no file behind.
 */
public class PdfUtils {

    /**
     * A font that writes Chinese as well as Latin text: Adobe's STSong-Light, which PDF readers
     * supply, so no font file is embedded. HTML is written in it.
     */
    static Font font(float size) throws IOException {
        return new Font(BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED), size);
    }

    /**
     * A selector of each size, made once: making one reads the file of OpenPDF's fallback font.
     */
    private static final Map<Float, FontSelector> SELECTORS = new ConcurrentHashMap<>();

    /**
     * The text in Helvetica where it has the characters, else in font(size).
     */
    static Phrase phrase(String text, float size) throws IOException {
        FontSelector selector = SELECTORS.get(size);
        if (selector == null) {
            selector = new FontSelector();
            selector.addFont(new Font(Font.HELVETICA, size));
            selector.addFont(font(size));
            SELECTORS.put(size, selector);
        }
        return selector.process(text);
    }

    /**
     * One paragraph a line of the text.
     */
    public static boolean stringToPdf(String text, String pdf) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        Document document = new Document(PageSize.A4);
        try (OutputStream os = new FileOutputStream(pdf)) {
            PdfWriter.getInstance(document, os);
            document.open();
            for (String line : text.split("\r?\n")) {
                document.add(new Paragraph(phrase(line.isEmpty() ? " " : line, 12)));
            }
            document.close();
            return true;
        } catch (Exception e) {
            return failed(pdf, e);
        }
    }

    /**
     * The HTML's text, paragraphs, lists, tables and headings laid out on A4 pages; only the body's content
     * goes onto the page, not the head (its title, styles or scripts) nor the scripts and styles in the body.
     * An image named by a path relative to the page's folder, which this job is not told, is left out rather
     * than failing the job.
     */
    public static boolean htmlToPdf(String html, String pdf) {
        if (html == null) {
            return false;
        }
        Document document = new Document(PageSize.A4);
        try (OutputStream os = new FileOutputStream(pdf)) {
            PdfWriter.getInstance(document, os);
            document.open();
            Map<String, Object> props = new HashMap<>();
            props.put("font_factory", new FontProvider() {
                @Override
                public boolean isRegistered(String name) {
                    return true;
                }

                @Override
                public Font getFont(String name, String encoding, boolean embedded, float size, int style, Color color) {
                    try {
                        Font font = font(size > 0 ? size : 12);
                        font.setStyle(style);
                        font.setColor(color);
                        return font;
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
            String body = html.replaceAll("(?is)<head\\b.*?</head\\s*>", "")
                    .replaceAll("(?is)<(script|style)\\b.*?</\\1\\s*>", "")
                    .replaceAll("(?is)<img\\b[^>]*?\\ssrc\\s*=(?!\\s*[\"']?(?:[a-z]+:|/))[^>]*>", "");
            List<Element> elements = HTMLWorker.parseToList(new StringReader(body), new StyleSheet(), props);
            for (Element element : elements) {
                document.add(element);
            }
            document.close();
            return true;
        } catch (Exception e) {
            return failed(pdf, e);
        }
    }

    /**
     * One A4 page an image, in the list's order, each turned as its EXIF orientation says (a photo taken
     * upright shows upright) and scaled to fit its page. An image that cannot be read or placed ends the
     * job with an exception, and no file is left behind.
     */
    public static boolean imgToPdf(List<String> imgs, String pdf) {
        if (imgs == null || imgs.isEmpty()) {
            return false;
        }
        Document document = new Document(PageSize.A4, 20, 20, 20, 20);
        try (OutputStream os = new FileOutputStream(pdf)) {
            PdfWriter.getInstance(document, os);
            document.open();
            for (String img : imgs) {
                Image image = Image.getInstance(img);
                image.setRotationDegrees(rotation(img));
                image.scaleToFit(document.getPageSize().getWidth() - 40, document.getPageSize().getHeight() - 40);
                image.setAlignment(Image.ALIGN_CENTER);
                document.newPage();
                document.add(image);
            }
            document.close();
            return true;
        } catch (Exception e) {
            failed(pdf, e);
            throw new ExceptionConverter(e);
        }
    }

    /**
     * The turn, counter-clockwise as OpenPDF takes it, that shows the image upright.
     */
    private static float rotation(String img) throws IOException {
        switch (new ExifInterface(img).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return -90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 90;
            default:
                return 0;
        }
    }

    private static boolean failed(String pdf, Exception e) {
        LogUtils.e(e.toString());
        new File(pdf).delete();
        return false;
    }
}
