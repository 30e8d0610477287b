// Stands in for the conversion service of the app's server (see StubServer): turns an uploaded PDF
// into text (PDFBox) or into a Word document holding that text (POI).
package server;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

class Converter {

    /** The types a PDF can be converted into: the result's file extension. */
    static final List<String> TYPES = Arrays.asList("txt", "docx");

    /**
     * The PDF converted into type, one of TYPES; IOException if it is not a readable PDF.
     */
    static byte[] convert(byte[] pdf, String type) throws IOException {
        String text;
        try (PDDocument document = Loader.loadPDF(pdf)) {
            text = new PDFTextStripper().getText(document);
        }
        if (type.equals("txt")) {
            return text.getBytes(StandardCharsets.UTF_8);
        }
        try (XWPFDocument word = new XWPFDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (String line : text.split("\\r?\\n")) {
                word.createParagraph().createRun().setText(line);
            }
            word.write(out);
            return out.toByteArray();
        }
    }
}
