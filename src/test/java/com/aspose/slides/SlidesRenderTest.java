/*
 * Renders decks to PDF through Presentation.savePdf and inspects the result with the Android port
 * of PDFBox, run under Robolectric. Most cases build a small deck with Apache POI and often copy
 * it through rewrite, which splices DrawingML or chart markup into one XML part of the package.
 * Each PDF is then checked in one of three ways: the text strings and their positions from
 * textSpans, colour and drawing operators in the first page's content stream from pageContent, or
 * image and soft-mask streams found by walking every object of the document. chartDeck gives the
 * chart cases one shared frame, metafile assembles WMF bytes and readAll drains any stream.
 */
package com.aspose.slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSObject;
import com.tom_roush.pdfbox.cos.COSStream;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import org.apache.poi.xddf.usermodel.chart.AxisPosition;
import org.apache.poi.xddf.usermodel.chart.BarDirection;
import org.apache.poi.xddf.usermodel.chart.ChartTypes;
import org.apache.poi.xddf.usermodel.chart.LegendPosition;
import org.apache.poi.xddf.usermodel.chart.XDDFBarChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFDataSource;
import org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFChart;
import org.apache.poi.xslf.usermodel.XSLFAutoShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTable;
import org.apache.poi.xslf.usermodel.XSLFTableRow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xslf.usermodel.XSLFTextParagraph;
import org.apache.poi.sl.usermodel.AutoNumberingScheme;
import org.apache.poi.sl.usermodel.PictureData;
import org.apache.poi.sl.usermodel.Insets2D;
import org.apache.poi.sl.usermodel.ShapeType;
import org.apache.poi.sl.usermodel.TextParagraph;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * The render path under savePdf: a shape the renderer finds hard to draw keeps its page and its
 * text, and each slide's text stays text.
 */
@RunWith(RobolectricTestRunner.class)
public class SlidesRenderTest {
    /**
     * Namespace bound to the a: prefix by each fragment spliced into a chart part. Every such
     * fragment declares it on its own root element, so the inserted XML is namespaced whether or
     * not the chart part's root binds a:.
     */
    private static final String DRAWING = "http://schemas.openxmlformats.org/drawingml/2006/main";

    /**
     * Holds every generated deck, rewritten copy and PDF for one case, and is emptied after that
     * case. newFile refuses a name that already exists, so each case that makes several files,
     * including those made in loops, gives them distinct names.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A rectangle gets a 20% pattern fill and a text box's run gets an outer shadow, both spliced
     * in by rewrite. The saved PDF must still have one page, and both words must come out of it as
     * extractable text rather than being lost while the effects are drawn.
     */
    @Test
    public void patternFillsAndShadowedTextKeepTheirText() throws Exception {
        File made = folder.newFile("plain.pptx");
        // POI writes the plain deck. The try-with-resources closes the slide show and the stream
        // before rewrite reads the file, so the package is complete on disk by then.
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
        File input = rewrite(made, "effects.pptx", "ppt/slides/slide1.xml", xml -> xml
            .replaceFirst("</a:prstGeom>", "</a:prstGeom><a:pattFill prst=\"pct20\"><a:fgClr><a:srgbClr val=\"C00000\"/>"
                + "</a:fgClr><a:bgClr><a:srgbClr val=\"FFFFFF\"/></a:bgClr></a:pattFill>")
            .replaceFirst("<a:rPr([^>]*)/><a:t>Shadowed", "<a:rPr$1><a:effectLst><a:outerShdw blurRad=\"50800\" "
                + "dist=\"38100\"><a:srgbClr val=\"000000\"/></a:outerShdw></a:effectLst></a:rPr><a:t>Shadowed"));
        // The PDF gets its own name in the shared folder; Presentation reads the rewritten copy,
        // not the POI original.
        File out = new File(folder.getRoot(), "effects.pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());

        // The Android port of PDFBox needs its resource loader initialised from an Android context
        // before it loads a document. Robolectric's RuntimeEnvironment supplies the application,
        // and every case that loads a PDF repeats this call first.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            // One slide in the deck, so exactly one page is expected.
            assertEquals(1, document.getNumberOfPages());
            // PDFTextStripper returns only what was drawn as text, so a word that reached the page
            // as a picture would be missing from this string.
            String text = new PDFTextStripper().getText(document);
            assertTrue(text, text.contains("Patterned") && text.contains("Shadowed"));
        }
    }

    /**
     * Two boxes 400 points wide at x 100 with zero insets, one centred and one right-aligned.
     * Their text area is exactly 100 to 500, so the centred word's midpoint must be 300 and the
     * right-aligned word's end must be 500.
     */
    @Test
    public void alignedParagraphsSitWhereTheirAlignmentPutsThem() throws Exception {
        File input = folder.newFile("aligned.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
            XSLFSlide slide = slides.createSlide();
            String[] words = {"Centred", "Righted"};
            TextParagraph.TextAlign[] aligns = {TextParagraph.TextAlign.CENTER, TextParagraph.TextAlign.RIGHT};
            for (int i = 0; i < 2; i++) {
                XSLFTextBox box = slide.createTextBox();
                // y of 50 and then 200 keeps the two boxes, and so their words, well apart on the
                // page.
                box.setAnchor(new Rectangle2D.Double(100, 50 + 150 * i, 400, 80));
                // Zero insets make the text area the anchor itself; with insets the right-aligned
                // word would end short of 500 and the expected value would no longer hold.
                box.setInsets(new Insets2D(0, 0, 0, 0));
                box.setText(words[i]);
                box.getTextParagraphs().get(0).setTextAlign(aligns[i]);
            }
            slides.write(os);
        }
        // textSpans saves the deck to PDF and maps each extracted string to its first x, last x, y
        // and size.
        Map<String, float[]> spans = textSpans(input);
        float[] centred = spans.get("Centred");
        float[] righted = spans.get("Righted");
        // Midpoint of the centred word: (first x + last x) / 2 within 3 points of 300, leaving
        // room for glyph metrics. The right-aligned word's last x must be within 3 points of 500.
        assertEquals(spans.toString(), 300f, (centred[0] + centred[1]) / 2, 3f);
        assertEquals(spans.toString(), 500f, righted[1], 3f);
    }

    /**
     * One paragraph with a left tab stop at 150 points, added twice, and another whose run has
     * all-caps set in its XML. In a box at x 100 with zero insets the stop lies at page x 250,
     * where "Value" must start, and the capitalised run must come out of the PDF as upper-case
     * text.
     */
    @Test
    public void tabsReachTheirStopsAndAllCapsRunsAreUpperCase() throws Exception {
        File input = folder.newFile("tabs.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
            XSLFTextBox box = slides.createSlide().createTextBox();
            box.setAnchor(new Rectangle2D.Double(100, 50, 400, 80));
            box.setInsets(new Insets2D(0, 0, 0, 0));
            // New paragraphs follow the empty one the new text box already holds, which is why the
            // all-caps paragraph is later reached at index 2.
            XSLFTextParagraph paragraph = box.addNewTextParagraph();
            // a stop given twice is still one stop
            paragraph.addTabStops(150, org.apache.poi.sl.usermodel.TabStop.TabStopType.LEFT);
            paragraph.addTabStops(150, org.apache.poi.sl.usermodel.TabStop.TabStopType.LEFT);
            // The string keyed "Value" in the spans is the text after the tab; its first x shows
            // where the tab took it.
            paragraph.addNewTextRun().setText("Name\tValue");
            ((org.openxmlformats.schemas.drawingml.x2006.main.CTRegularTextRun) box.addNewTextParagraph()
                .addNewTextRun().getXmlObject()).addNewRPr().setCap(org.openxmlformats.schemas.drawingml.x2006.main.STTextCapsType.ALL);
            // The run is reached again through the paragraph list to give it its text. The file
            // holds mixed case, so upper case in the PDF can only come from the cap=ALL set on the
            // run.
            box.getTextParagraphs().get(2).getTextRuns().get(0).setText("Shouted words");
            slides.write(os);
        }
        Map<String, float[]> spans = textSpans(input);
        // 100 (box left) + 150 (tab stop) = 250, within 3 points. A second stop at the same place
        // must not move the text.
        assertEquals(spans.toString(), 250f, spans.get("Value")[0], 3f);
        assertTrue(spans.toString(), spans.containsKey("SHOUTED WORDS"));
    }

    /**
     * The table style list in tableStyles.xml gets one style whose table background is a solid
     * FFC0C0, and the slide's table is pointed at that style. The cells have no fill of their own,
     * so the page must fill with the style's background colour.
     */
    @Test
    public void aTableStylesBackgroundShowsUnderCellsWithoutFill() throws Exception {
        File made = folder.newFile("styled.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFTable table = slides.createSlide().createTable(2, 2);
            table.setAnchor(new Rectangle2D.Double(50, 50, 300, 100));
            table.getCell(0, 0).setText("Cell");
            slides.write(os);
        }
        // The same id string links the two rewrites: the style defined in tableStyles.xml and the
        // table's tableStyleId must match exactly.
        String id = "{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}";
        // The regex takes the self-closing end of the style list (the last "/>" before the end of
        // the part, trailing whitespace allowed) and reopens it with the new style inside and a
        // closing tag after. rewrite fails the case if that part was written in any other form.
        File styled = rewrite(made, "styles.pptx", "ppt/tableStyles.xml", xml -> xml.replaceFirst("/>\\s*$",
            "><a:tblStyle styleId=\"" + id + "\" styleName=\"Pink\"><a:tblBg><a:fill><a:solidFill><a:srgbClr val=\"FFC0C0\"/>"
                + "</a:solidFill></a:fill></a:tblBg></a:tblStyle></a:tblStyleLst>"));
        // Chained from the styled copy, so the final package carries both changes; the table's
        // empty tblPr gains the style id.
        File input = rewrite(styled, "table.pptx", "ppt/slides/slide1.xml", xml -> xml.replace("<a:tblPr/>",
            "<a:tblPr><a:tableStyleId>" + id + "</a:tableStyleId></a:tblPr>"));
        // FF, C0 and C0 over 255 give 1, 0.7529412 and 0.7529412, set as the fill colour by the rg
        // operator.
        assertTrue(pageContent(input).contains("1 0.7529412 0.7529412 rg"));
    }

    /**
     * A red auto shape that holds one empty paragraph, so it has a text frame with nothing in it.
     */
    @Test
    public void anAutoShapeWithNoTextIsFilledOnce() throws Exception {
        File input = folder.newFile("empty.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
            XSLFAutoShape box = slides.createSlide().createAutoShape();
            box.setAnchor(new Rectangle2D.Double(100, 100, 200, 100));
            box.setFillColor(java.awt.Color.RED);
            box.addNewTextParagraph();
            slides.write(os);
        }
        // its empty text frame drew nothing, and the shape was drawn again: a see-through fill darker
        String content = pageContent(input);
        // split with limit -1 keeps trailing empty strings, so the number of pieces minus one is
        // the exact count of red fill operators, even when one ends the stream.
        assertEquals(content, 1, content.split("1 0 0 rg", -1).length - 1);
    }

    /**
     * A 37 by 123 picture written as TIFF with LZW and then with JPEG compression, each placed on
     * a slide and saved to PDF. An image XObject 37 pixels wide must appear in the document for
     * both.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lzwAndJpegTiffPicturesReachThePage() throws Exception {
        // 123 rows: a JPEG TIFF of ImageIO's stands in strips of 48
        BufferedImage picture = new BufferedImage(37, 123, BufferedImage.TYPE_INT_RGB);
        // One coloured pixel in an otherwise black image, so the picture holds more than one
        // colour.
        picture.setRGB(5, 5, 0x004cff);
        // Initialised once before the loop; both passes load their PDFs after it.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        for (String compression : new String[] { "LZW", "JPEG" }) {
            ByteArrayOutputStream tiff = new ByteArrayOutputStream();
            // Each pass takes a TIFF writer from ImageIO afresh.
            ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
            try (ImageOutputStream os = ImageIO.createImageOutputStream(tiff)) {
                writer.setOutput(os);
                ImageWriteParam param = writer.getDefaultWriteParam();
                // ImageIO only accepts a compression type once the mode is explicit; setting the
                // type first would throw.
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                param.setCompressionType(compression);
                // Writing an IIOImage together with the parameters is what applies the chosen
                // compression; the plain write(image) form would use the writer's defaults.
                writer.write(null, new IIOImage(picture, null, null), param);
            }
            // Deck and PDF names carry the compression, so the two passes do not collide in the
            // folder.
            File input = folder.newFile(compression + ".pptx");
            try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
                slides.createSlide().createPicture(slides.addPicture(tiff.toByteArray(), PictureData.PictureType.TIFF));
                slides.write(os);
            }
            File out = new File(folder.getRoot(), compression + ".pdf");
            new Presentation(input.getPath()).savePdf(out.getPath());
            // Set by the scan below; it stays false when no image of the picture's width exists.
            boolean drawn = false;
            try (PDDocument document = PDDocument.load(out)) {
                // the picture stands in the resources of the tiling pattern that fills its shape
                for (COSObject object : document.getDocument().getObjects()) {
                    // An image XObject is a stream whose Subtype is Image; a Width of 37 ties it
                    // to this picture, and |= keeps the flag once any object matched.
                    drawn |= object.getObject() instanceof COSStream
                        && COSName.IMAGE.equals(((COSStream) object.getObject()).getCOSName(COSName.SUBTYPE))
                        && ((COSStream) object.getObject()).getInt(COSName.WIDTH) == 37;
                }
            }
            // The compression name labels the failure, telling which pass lost its picture.
            assertTrue(compression, drawn);
        }
    }

    /**
     * A two-pixel TIFF built byte by byte in little-endian order with one 24-bit sample per pixel.
     * After saving to PDF the picture's RGB image must show its first pixel light and its second
     * dark, which holds only when the samples are read low byte first.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLittleEndianTiffOf24BitSamplesKeepsItsLightAndDark() throws Exception {
        // two grey pixels of 24 bits, low byte first: 0xFFFF00 is light, 0x0000FF dark
        ByteBuffer tiff = ByteBuffer.allocate(128).order(ByteOrder.LITTLE_ENDIAN);
        // Header: the byte-order mark II, the number 42, the first directory at offset 8, then
        // that directory's entry count of 8, all in the buffer's little-endian order.
        tiff.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8).putShort((short) 8);
        // Each pair is a tag number and its value; the entry carrying 110 gives the offset where
        // the pixel bytes start.
        int[][] tags = {{256, 2}, {257, 1}, {258, 24}, {259, 1}, {262, 1}, {273, 110}, {277, 1}, {279, 6}};
        for (int[] tag : tags) {
            // A 12-byte entry: tag, type, count 1 and a 4-byte value. Tags 273 and 279 get type 4
            // and the others type 3; little-endian order puts a short value in the first two bytes
            // of the int, where a reader of a short looks for it.
            tiff.putShort((short) tag[0]).putShort((short) (tag[0] == 273 || tag[0] == 279 ? 4 : 3)).putInt(1).putInt(tag[1]);
        }
        // A next-directory offset of 0 ends the chain, then the six pixel bytes, three per pixel.
        // Layout: 8 header + 2 count + 8 × 12 entries = 106, + 4 = 110, matching the offset entry;
        // 110 + 6 = 116.
        tiff.putInt(0).put(new byte[] {0, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0, 0});
        File input = folder.newFile("le24.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
            // Only the first 116 of the 128 allocated bytes form the file; the rest of the buffer
            // is unused zeros.
            slides.createSlide().createPicture(slides.addPicture(Arrays.copyOf(tiff.array(), 116), PictureData.PictureType.TIFF));
            slides.write(os);
        }
        File out = new File(folder.getRoot(), "le24.pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());
        // Stays null when no matching image is found, and then indexing it at the end fails the
        // case.
        byte[] rgb = null;
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            for (COSObject object : document.getDocument().getObjects()) {
                // The picture's image is the one two pixels wide; a later match overwrites an
                // earlier one.
                if (object.getObject() instanceof COSStream
                        && COSName.IMAGE.equals(((COSStream) object.getObject()).getCOSName(COSName.SUBTYPE))
                        && ((COSStream) object.getObject()).getInt(COSName.WIDTH) == 2) {
                    // createInputStream decodes the stream's filters, so rgb holds raw samples,
                    // three bytes per pixel.
                    rgb = readAll(((COSStream) object.getObject()).createInputStream());
                }
            }
        }
        // rgb[0] is the first pixel's red and rgb[3] the second's. Read low byte first the samples
        // are 0xFFFF00 and 0x0000FF, light then dark; read high byte first they would be 0x00FFFF
        // and 0xFF0000, the other way round.
        assertTrue(Arrays.toString(rgb), (rgb[0] & 0xFF) > 200 && (rgb[3] & 0xFF) < 60);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMetafilesFilledRegionAndItsPolygonOfOver32767PointsReachThePage() throws Exception {
        // a region of one band in two pieces, filled with a brush of its own
        int[] region = {0x06FF, 0, 6, 0, 0, 0, 2, 4, 1000, 100, 1400, 400, 4, 100, 200, 1000, 1100, 1200, 1400, 4,
            2, 200, 400, 1000, 1400, 2};
        // Record layout: the function word, a polygon count of 1, the point count 40000, then
        // 40000 x,y pairs, 3 + 80000 words in all.
        int[] polygon = new int[3 + 2 * 40000];
        polygon[0] = 0x0538;
        polygon[1] = 1;
        // 40000 is above 32767: written as the little-endian word 0x9C40 it would read as -25536
        // if taken as a signed short.
        polygon[2] = 40000;
        for (int i = 0; i < 40000; i++) {
            // Points round an ellipse centred at (750, 500) with radii 600 and 400, inside the
            // 1500 by 1000 bounds: x runs from 150 to 1350 and y from 100 to 900, so every
            // coordinate is positive.
            polygon[3 + 2 * i] = (int) (750 + 600 * Math.cos(2 * Math.PI * i / 40000));
            polygon[4 + 2 * i] = (int) (500 + 400 * Math.sin(2 * Math.PI * i / 40000));
        }
        int[] brush = {0x02FC, 0, 0xCC00, 0x00FF, 0};
        // The first picture declares two objects, its region and its brush, and the second one,
        // its brush; records are written in the order given.
        byte[][] pictures = {metafile(2, region, brush, new int[] {0x0228, 0, 1}),
            metafile(1, brush, new int[] {0x012D, 0}, polygon)};
        // Each picture gets its own deck named by its index, so the two passes do not collide.
        for (int i = 0; i < pictures.length; i++) {
            File input = folder.newFile("metafile" + i + ".pptx");
            try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
                slides.createSlide().createPicture(slides.addPicture(pictures[i], PictureData.PictureType.WMF));
                slides.write(os);
            }
            // the picture fills its frame through a pattern (the page had none)
            assertTrue("picture " + i, pageContent(input).contains("/Pattern cs"));
        }
    }

    /**
     * A solid blue fill is replaced by a linear gradient of one stop, C00000 at 40%. The page must
     * fill with that colour (192/255 = 0.7529412 for red) with no pattern, and the shape's text
     * must still be extracted.
     */
    @Test
    public void aGradientOfOneStopFillsItsShapeWithThatColourAndKeepsItsText() throws Exception {
        File made = folder.newFile("oneStop.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFAutoShape rect = slides.createSlide().createAutoShape();
            rect.setShapeType(ShapeType.RECT);
            rect.setAnchor(new Rectangle2D.Double(100, 100, 200, 100));
            rect.setFillColor(java.awt.Color.BLUE);
            rect.setText("One stop");
            slides.write(os);
        }
        // The match is the exact solid fill POI writes for Color.BLUE; rewrite fails the case when
        // it is not found.
        File input = rewrite(made, "oneStop2.pptx", "ppt/slides/slide1.xml", xml -> xml.replaceFirst(
            "<a:solidFill><a:srgbClr val=\"0000FF\"/></a:solidFill>",
            "<a:gradFill><a:gsLst><a:gs pos=\"40000\"><a:srgbClr val=\"C00000\"/></a:gs></a:gsLst><a:lin ang=\"0\"/></a:gradFill>"));
        String page = pageContent(input);
        // Both hold: the stop's colour set as a plain fill, and no Pattern anywhere on the page.
        assertTrue(page, page.contains("0.7529412 0 0 rg") && !page.contains("/Pattern"));
        // textSpans saves the same input once more, to its own PDF name.
        assertTrue(textSpans(input).containsKey("One stop"));
    }

    /**
     * A gradient whose stop positions and colour modifier are written as fractional percents, and
     * a paragraph line spacing of 150.5%; the deck must load, render and keep its text.
     */
    @Test
    public void aGradientAndALineSpacingGivenInFractionalPercentsLoadAndKeepTheirText() throws Exception {
        File made = folder.newFile("percents.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFAutoShape rect = slides.createSlide().createAutoShape();
            rect.setShapeType(ShapeType.RECT);
            rect.setAnchor(new Rectangle2D.Double(100, 100, 200, 100));
            rect.setFillColor(java.awt.Color.BLUE);
            rect.setText("Percents");
            slides.write(os);
        }
        // stop positions, colour changes and line spacing may be written as percents, with a fraction
        File input = rewrite(made, "percents2.pptx", "ppt/slides/slide1.xml", xml -> xml.replaceFirst(
            "<a:solidFill><a:srgbClr val=\"0000FF\"/></a:solidFill>",
            "<a:gradFill><a:gsLst><a:gs pos=\"12.5%\"><a:srgbClr val=\"C00000\"><a:lumMod val=\"75.5%\"/></a:srgbClr></a:gs>"
                + "<a:gs pos=\"100%\"><a:srgbClr val=\"0000FF\"/></a:gs></a:gsLst><a:lin ang=\"0\"/></a:gradFill>")
            .replace("<a:pPr algn=\"l\">", "<a:pPr algn=\"l\"><a:lnSpc><a:spcPct val=\"150.5%\"/></a:lnSpc>"));
        // Passing needs the percent values read without an exception and the shape's text present
        // on the page.
        assertTrue(textSpans(input).containsKey("Percents"));
    }

    /**
     * A picture whose data is ten bytes that cannot be decoded, with a 4 point C00000 outline; the
     * outline must still be stroked.
     */
    @Test
    public void aPictureThatCannotBeDecodedKeepsItsOutline() throws Exception {
        File input = folder.newFile("broken.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
            org.apache.poi.xslf.usermodel.XSLFPictureShape picture = slides.createSlide().createPicture(
                slides.addPicture(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0}, PictureData.PictureType.PNG));
            picture.setLineColor(new java.awt.Color(0xC0, 0, 0));
            picture.setLineWidth(4);
            slides.write(os);
        }
        // RG sets the stroke colour; 0xC0 / 255 = 0.7529412.
        assertTrue(pageContent(input).contains("0.7529412 0 0 RG"));
    }

    /**
     * A table of two columns and three 20-point rows. The first column's first two cells are
     * merged and the merged cell holds four lines.
     */
    @Test
    public void aMergedCellsTextPushesTheRowBelowItDown() throws Exception {
        File input = folder.newFile("merged.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
            XSLFTable table = slides.createSlide().createTable();
            table.setAnchor(new Rectangle2D.Double(50, 50, 400, 60));
            for (String text : new String[]{"one\ntwo\nthree\nfour", "", "after"}) {
                // Each addRow gives a row of two cells; the second column stays empty throughout.
                XSLFTableRow row = table.addRow();
                row.setHeight(20);
                row.addCell().setText(text);
                row.addCell().setText("");
            }
            table.setColumnWidth(0, 200);
            table.setColumnWidth(1, 200);
            // Merges rows 0 to 1 in column 0, so the four lines share two 20-point rows, 40 points
            // in all.
            table.mergeCells(0, 1, 0, 0);
            slides.write(os);
        }
        // the two rows under "one" to "four" grow to hold its four lines (only one-row cells grew them)
        Map<String, float[]> spans = textSpans(input);
        // PDFBox gives y growing down the page: "after" in the third row must stand more than 10
        // points below "four", so the rows holding the merged text grew.
        assertTrue(spans.toString(), spans.get("after")[2] > spans.get("four")[2] + 10);
    }

    /**
     * Six one-word paragraphs in a 400 by 60 box at x 50 with zero insets, given two columns by
     * numCol on bodyPr. The first word must stand near the box's left and the last past 240, in
     * the second column.
     */
    @Test
    public void textInTwoColumnsStaysTextAndFlowsIntoTheSecond() throws Exception {
        File made = folder.newFile("columns.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFTextBox box = slides.createSlide().createTextBox();
            box.setAnchor(new Rectangle2D.Double(50, 50, 400, 60));
            box.setInsets(new Insets2D(0, 0, 0, 0));
            box.setText("Alpha\nBeta\nGamma\nDelta\nEpsilon\nOmega");
            slides.write(os);
        }
        // Adds numCol to the first bodyPr in the slide, the text box's.
        File input = rewrite(made, "columns2.pptx", "ppt/slides/slide1.xml", xml -> xml.replaceFirst("<a:bodyPr", "<a:bodyPr numCol=\"2\""));
        Map<String, float[]> spans = textSpans(input);
        assertTrue(spans.toString(), spans.containsKey("Alpha") && spans.containsKey("Omega"));
        // Column one starts at 50; the second starts at 50 + 200 = 250 or later with any spacing
        // between, so an x over 240 places Omega there.
        assertTrue(spans.toString(), spans.get("Alpha")[0] < 60 && spans.get("Omega")[0] > 240);
    }

    /**
     * A paragraph marked rtl=1 holding English words, wrapped in a 200-point box at x 50 with zero
     * insets.
     */
    @Test
    public void rightToLeftLinesOfEnglishStartAtTheBoxsLeftEdge() throws Exception {
        File made = folder.newFile("rtl.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFTextBox box = slides.createSlide().createTextBox();
            box.setAnchor(new Rectangle2D.Double(50, 50, 200, 100));
            box.setInsets(new Insets2D(0, 0, 0, 0));
            box.setText("Words of English set right to left wrap onto lines");
            slides.write(os);
        }
        // Adds rtl to the first paragraph properties element, the only paragraph's.
        File input = rewrite(made, "rtl2.pptx", "ppt/slides/slide1.xml", xml -> xml.replaceFirst("<a:pPr", "<a:pPr rtl=\"1\""));
        // the first line and the last stand at the left edge (left alignment keeps its side)
        Map<String, float[]> spans = textSpans(input);
        // The first line's text and the last word must both start within half a point of the box's
        // left edge at 50.
        assertEquals(spans.toString(), 50.0F, spans.get("Words of English set")[0], 0.5F);
        assertEquals(spans.toString(), 50.0F, spans.get("lines")[0], 0.5F);
    }

    /**
     * A first run in small caps with an outer shadow, followed by a second paragraph holding
     * "After".
     */
    @Test
    public void smallCapitalsWithAShadowKeepTheTextBoxsText() throws Exception {
        File made = folder.newFile("smallCaps.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFTextBox box = slides.createSlide().createTextBox();
            box.setAnchor(new Rectangle2D.Double(50, 50, 400, 100));
            box.setText("Shadowed");
            box.addNewTextParagraph().addNewTextRun().setText("After");
            slides.write(os);
        }
        // The first self-closing rPr is the "Shadowed" run's; $1 keeps its attributes and the
        // element reopens to hold the effect list.
        File input = rewrite(made, "smallCaps2.pptx", "ppt/slides/slide1.xml", xml -> xml.replaceFirst("<a:rPr([^>]*)/>",
            "<a:rPr$1 cap=\"small\"><a:effectLst><a:outerShdw dist=\"38100\"><a:srgbClr val=\"888888\"/></a:outerShdw></a:effectLst></a:rPr>"));
        // the shadowed run in capitals and the paragraph after it (the font Calibri is not installed)
        String text = String.join(" ", textSpans(input).keySet());
        // Keys are joined with spaces so a word is found however the stripper divided the text
        // into strings.
        assertTrue(text, text.contains("SHADOWED") && text.contains("After"));
    }

    /**
     * "123 text" at 40 points in small caps with an 8 point glow (101600 EMU / 12700) in DejaVu
     * Sans; the first image drawn must be taller than 40 points.
     */
    @Test
    public void smallCapitalsWithAGlowGlowAroundTheirDigitsAtTheirSize() throws Exception {
        File made = folder.newFile("smallCapsGlow.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFTextBox box = slides.createSlide().createTextBox();
            box.setAnchor(new Rectangle2D.Double(50, 50, 400, 100));
            box.setText("123 text");
            slides.write(os);
        }
        File input = rewrite(made, "smallCapsGlow2.pptx", "ppt/slides/slide1.xml", xml -> xml.replaceFirst("<a:rPr([^>]*)/>",
            "<a:rPr$1 sz=\"4000\" cap=\"small\"><a:effectLst><a:glow rad=\"101600\"><a:srgbClr val=\"FF0000\"/></a:glow>"
                + "</a:effectLst><a:latin typeface=\"DejaVu Sans\"/></a:rPr>"));
        // the glow of "123 " (the first image, drawn before its text) is as high as the 40 pt digits and
        // 8 pt of glow above and below them (the digits were drawn reversed at a quarter of their size)
        Matcher glow = Pattern.compile("q \\S+ 0 0 -(\\S+) \\S+ \\S+ cm\\s*/\\S+ Do").matcher(pageContent(input));
        // The regex matches a cm matrix of the form a 0 0 -d e f followed by an XObject Do, an
        // image drawn flipped vertically; group 1 is d, the image's height.
        assertTrue(glow.find());
        // The bound sits below the digits' height plus 16 points of glow, and above what
        // quarter-size digits plus the same glow would reach (10 + 16 = 26).
        assertTrue(glow.group(), Float.parseFloat(glow.group(1)) > 40.0F);
    }

    /**
     * A bullet character "l" in DejaVu Sans with a hanging indent, on a run of 40-point small caps
     * with a glow; the bullet's glow image must exceed 42 points in height.
     */
    @Test
    public void aBulletOfSmallCapitalsGlowsAroundItsOwnCharacter() throws Exception {
        File made = folder.newFile("bulletGlow.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFTextBox box = slides.createSlide().createTextBox();
            box.setAnchor(new Rectangle2D.Double(50, 50, 400, 100));
            box.setText("item");
            slides.write(os);
        }
        // marL 457200 and indent -457200 EMU are 36 points each way: the bullet hangs at the left
        // margin and the text starts 36 points in.
        File input = rewrite(made, "bulletGlow2.pptx", "ppt/slides/slide1.xml", xml -> xml
            .replaceFirst("<a:pPr([^>/]*)>", "<a:pPr$1 marL=\"457200\" indent=\"-457200\"><a:buFont typeface=\"DejaVu Sans\"/><a:buChar char=\"l\"/>")
            .replaceFirst("<a:rPr([^>]*)/>", "<a:rPr$1 sz=\"4000\" cap=\"small\"><a:effectLst><a:glow rad=\"101600\">"
                + "<a:srgbClr val=\"FF0000\"/></a:glow></a:effectLst><a:latin typeface=\"DejaVu Sans\"/></a:rPr>"));
        // the bullet's glow (the first image) is as high as its 40 pt "l" (30 pt) and 8 pt of glow above
        // and below it, not as a small capital L (20 pt)
        Matcher glow = Pattern.compile("q \\S+ 0 0 -(\\S+) \\S+ \\S+ cm\\s*/\\S+ Do").matcher(pageContent(input));
        assertTrue(glow.find());
        // 30 points of "l" plus 8 above and 8 below give about 46; a small-capital L of 20 points
        // would give about 36, under the bound of 42.
        assertTrue(glow.group(), Float.parseFloat(glow.group(1)) > 42.0F);
    }

    /**
     * A run "Base" and a superscript run "2", both 40 points with the same 8 point glow; each glow
     * image's bottom must lie 8 points below its own run's baseline.
     */
    @Test
    public void aGlowStandsOnItsTextAndOnItsSuperscript() throws Exception {
        File made = folder.newFile("glow.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFTextBox box = slides.createSlide().createTextBox();
            box.setAnchor(new Rectangle2D.Double(50, 50, 400, 100));
            box.setText("Base");
            box.getTextParagraphs().get(0).addNewTextRun().setText("2");
            slides.write(os);
        }
        // One effect list, spliced into both runs.
        String effects = "<a:effectLst><a:glow rad=\"101600\"><a:srgbClr val=\"FF0000\"/></a:glow></a:effectLst>";
        // The first replaceFirst turns the first run's self-closing rPr into an open one, so the
        // second replaceFirst finds the next self-closing rPr, the superscript's; baseline 30000
        // raises that run by 30%.
        File input = rewrite(made, "glow2.pptx", "ppt/slides/slide1.xml", xml -> xml
            .replaceFirst("<a:rPr([^>]*)/>", "<a:rPr$1 sz=\"4000\">" + effects + "</a:rPr>")
            .replaceFirst("<a:rPr([^>]*)/>", "<a:rPr$1 sz=\"4000\" baseline=\"30000\">" + effects + "</a:rPr>"));
        // each glow's image (drawn before its run) ends 8 pt of glow below its run's baseline (the
        // glow stood 12 pt above the text, the superscript's higher still)
        Matcher glow = Pattern.compile("(?s)q \\S+ 0 0 \\S+ \\S+ (\\S+) cm\\s*/\\S+ Do.*?1 0 0 -1 \\S+ (\\S+) Tm").matcher(pageContent(input));
        // Each find continues after the previous match, so the two passes see the two runs in
        // drawing order. Group 1 is the image's y translation and group 2 the y of the next text
        // matrix, its run's baseline.
        for (int run = 0; run < 2; run++) {
            assertTrue(glow.find());
            // Image bottom at baseline + 8, within 3 points.
            assertEquals(glow.group(), Float.parseFloat(glow.group(2)) + 8.0F, Float.parseFloat(glow.group(1)), 3.0F);
        }
    }

    /**
     * A blue 200 by 100 rectangle at (100, 100) with a 8 point FFC000 glow; the glow's image must
     * be wider than the rectangle and start left of it.
     */
    @Test
    public void aShapeGlowsRoundItsFill() throws Exception {
        File made = folder.newFile("shapeGlow.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFAutoShape rect = slides.createSlide().createAutoShape();
            rect.setShapeType(ShapeType.RECT);
            rect.setAnchor(new Rectangle2D.Double(100, 100, 200, 100));
            rect.setFillColor(java.awt.Color.BLUE);
            slides.write(os);
        }
        File input = rewrite(made, "shapeGlow2.pptx", "ppt/slides/slide1.xml", xml -> xml.replaceFirst("</a:solidFill>",
            "</a:solidFill><a:effectLst><a:glow rad=\"101600\"><a:srgbClr val=\"FFC000\"/></a:glow></a:effectLst>"));
        // the glow's image stands round the rectangle (no image was drawn)
        Matcher glow = Pattern.compile("q (\\S+) 0 0 \\S+ (\\S+) \\S+ cm\\s*/\\S+ Do").matcher(pageContent(input));
        assertTrue(glow.find());
        // Group 1 is the image's width a and group 2 its x e: wider than 200 and left of 100, so
        // the image surrounds the rectangle.
        assertTrue(glow.group(), Float.parseFloat(glow.group(1)) > 200 && Float.parseFloat(glow.group(2)) < 100);
    }

    /**
     * A rectangle with no fill, a 3 point red outline and an outer shadow; the shadow image's soft
     * mask must cover under half its pixels, the shape of an outline rather than a filled box.
     */
    @Test
    public void anOutlinedShapeCastsTheShadowOfItsOutline() throws Exception {
        File made = folder.newFile("outlined.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFAutoShape rect = slides.createSlide().createAutoShape();
            rect.setShapeType(ShapeType.RECT);
            rect.setAnchor(new Rectangle2D.Double(100, 100, 200, 100));
            rect.setLineColor(java.awt.Color.RED);
            rect.setLineWidth(3);
            slides.write(os);
        }
        // noFill goes after the geometry where a fill belongs, and the effect list after the line
        // properties, in the order spPr requires.
        File input = rewrite(made, "outlined2.pptx", "ppt/slides/slide1.xml", xml -> xml.replaceFirst("</a:prstGeom>",
            "</a:prstGeom><a:noFill/>").replaceFirst("</a:ln>", "</a:ln><a:effectLst><a:outerShdw blurRad=\"50800\""
                + " dist=\"127000\" dir=\"2700000\"><a:srgbClr val=\"000000\"/></a:outerShdw></a:effectLst>"));
        File out = new File(folder.getRoot(), "outlined.pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());
        // Counts images that carry a soft mask; exactly one, the shadow, is expected.
        int shadows = 0;
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            // the shadow's mask covers a frame, clear in its middle (it was a solid box)
            for (COSObject object : document.getDocument().getObjects()) {
                if (object.getObject() instanceof COSStream
                        && ((COSStream) object.getObject()).getDictionaryObject(COSName.SMASK) instanceof COSStream) {
                    // SMask on an image names the stream holding its alpha, read here as one byte
                    // per pixel.
                    COSStream mask = (COSStream) ((COSStream) object.getObject()).getDictionaryObject(COSName.SMASK);
                    byte[] alpha = readAll(mask.createInputStream());
                    int covered = 0;
                    for (byte value : alpha) {
                        covered += value != 0 ? 1 : 0;
                    }
                    // Nonzero alpha on fewer than half the pixels; a filled box's shadow would
                    // cover most of them.
                    assertTrue("covered " + covered + " of " + alpha.length, covered < alpha.length / 2);
                    shadows++;
                }
            }
        }
        // One masked image only: the shape itself is drawn without a mask.
        assertEquals(1, shadows);
    }

    /**
     * A white rectangle with an inner shadow cast at 45 degrees (2700000 in sixty-thousandths of a
     * degree), 8 points away (101600 EMU); its mask must be denser near the top than near the
     * bottom.
     */
    @Test
    public void anInnerShadowLiesInsideTheEdgesItFallsFrom() throws Exception {
        File made = folder.newFile("inner.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFAutoShape rect = slides.createSlide().createAutoShape();
            rect.setShapeType(ShapeType.RECT);
            rect.setAnchor(new Rectangle2D.Double(100, 100, 200, 100));
            rect.setFillColor(java.awt.Color.WHITE);
            slides.write(os);
        }
        File input = rewrite(made, "inner2.pptx", "ppt/slides/slide1.xml", xml -> xml.replaceFirst("</a:solidFill>",
            "</a:solidFill><a:effectLst><a:innerShdw blurRad=\"63500\" dist=\"101600\" dir=\"2700000\">"
                + "<a:srgbClr val=\"000000\"/></a:innerShdw></a:effectLst>"));
        File out = new File(folder.getRoot(), "inner.pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());
        int shadows = 0;
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            // the shadow's mask (none was drawn) covers the top rows, shaded from the top left, not the bottom
            for (COSObject object : document.getDocument().getObjects()) {
                if (object.getObject() instanceof COSStream
                        && ((COSStream) object.getObject()).getDictionaryObject(COSName.SMASK) instanceof COSStream) {
                    COSStream mask = (COSStream) ((COSStream) object.getObject()).getDictionaryObject(COSName.SMASK);
                    // The mask's width is its row length, so row r starts at byte width × r.
                    int width = mask.getInt(COSName.WIDTH);
                    byte[] alpha = readAll(mask.createInputStream());
                    int top = 0;
                    int bottom = 0;
                    // Sums rows 5 to 14 from the top against rows h - 15 to h - 6 from the bottom,
                    // ten rows each, as i runs over width × 10 bytes.
                    for (int i = 0; i < width * 10; i++) {
                        top += alpha[width * 5 + i] & 0xFF;
                        bottom += alpha[alpha.length - width * 15 + i] & 0xFF;
                    }
                    // The top band must carry over twice the bottom's alpha: a shadow cast down
                    // and right shows inside the top and left edges.
                    assertTrue(top + " over " + bottom, top > 2 * bottom);
                    shadows++;
                }
            }
        }
        assertEquals(1, shadows);
    }

    /**
     * The same inner shadow in red: wherever the mask shows it strongly (alpha over 100) the image
     * must be red, never dark.
     */
    @Test
    public void anInnerShadowTakesItsColour() throws Exception {
        File made = folder.newFile("innerRed.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFAutoShape rect = slides.createSlide().createAutoShape();
            rect.setShapeType(ShapeType.RECT);
            rect.setAnchor(new Rectangle2D.Double(100, 100, 200, 100));
            rect.setFillColor(java.awt.Color.WHITE);
            slides.write(os);
        }
        File input = rewrite(made, "innerRed2.pptx", "ppt/slides/slide1.xml", xml -> xml.replaceFirst("</a:solidFill>",
            "</a:solidFill><a:effectLst><a:innerShdw blurRad=\"63500\" dist=\"101600\" dir=\"2700000\">"
                + "<a:srgbClr val=\"FF0000\"/></a:innerShdw></a:effectLst>"));
        File out = new File(folder.getRoot(), "innerRed.pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());
        int shadows = 0;
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            // the shadow's image is red where its mask shows it, not the black of a lost colour
            for (COSObject object : document.getDocument().getObjects()) {
                if (object.getObject() instanceof COSStream
                        && ((COSStream) object.getObject()).getDictionaryObject(COSName.SMASK) instanceof COSStream) {
                    COSStream image = (COSStream) object.getObject();
                    byte[] rgb = readAll(image.createInputStream());
                    byte[] alpha = readAll(((COSStream) image.getDictionaryObject(COSName.SMASK)).createInputStream());
                    int red = 0;
                    int dark = 0;
                    // Pixels are matched by index: mask byte i goes with bytes 3i to 3i + 2 of the
                    // RGB image, so both are taken to have the same size.
                    for (int i = 0; i < alpha.length; i++) {
                        if ((alpha[i] & 0xFF) > 100) {
                            // Red means red over 200 and green under 60; dark means red under 60.
                            // A single dark pixel where the mask shows fails the check.
                            red += (rgb[3 * i] & 0xFF) > 200 && (rgb[3 * i + 1] & 0xFF) < 60 ? 1 : 0;
                            dark += (rgb[3 * i] & 0xFF) < 60 ? 1 : 0;
                        }
                    }
                    assertTrue("red " + red + " dark " + dark, red > 0 && dark == 0);
                    shadows++;
                }
            }
        }
        assertEquals(1, shadows);
    }

    /**
     * A red rectangle and a picture, each given a 10 point soft edge (127000 EMU); both must be
     * drawn through soft masks that fade from the edge inward.
     */
    @Test
    public void aShapesAndAPicturesSoftEdgesFadeOut() throws Exception {
        File made = folder.newFile("softEdge.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            org.apache.poi.xslf.usermodel.XSLFSlide slide = slides.createSlide();
            XSLFAutoShape rect = slide.createAutoShape();
            rect.setShapeType(ShapeType.RECT);
            rect.setAnchor(new Rectangle2D.Double(100, 100, 200, 100));
            rect.setFillColor(java.awt.Color.RED);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A plain 40 by 30 PNG, all black, is enough, since only its mask is checked.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
            slide.createPicture(slides.addPicture(png.toByteArray(), PictureData.PictureType.PNG))
                .setAnchor(new Rectangle2D.Double(400, 100, 200, 100));
            slides.write(os);
        }
        // replace, not replaceFirst, adds the soft edge to every spPr, the rectangle's and the
        // picture's.
        File input = rewrite(made, "softEdge2.pptx", "ppt/slides/slide1.xml", xml -> xml.replace("</p:spPr>",
            "<a:effectLst><a:softEdge rad=\"127000\"/></a:effectLst></p:spPr>"));
        File out = new File(folder.getRoot(), "softEdge.pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());
        int faded = 0;
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            // each is drawn through a mask (none was: their edges stayed hard) whose middle row
            // rises from clear at the edge to opaque at the centre
            for (COSObject object : document.getDocument().getObjects()) {
                if (object.getObject() instanceof COSStream
                        && ((COSStream) object.getObject()).getDictionaryObject(COSName.SMASK) instanceof COSStream) {
                    COSStream mask = (COSStream) ((COSStream) object.getObject()).getDictionaryObject(COSName.SMASK);
                    int width = mask.getInt(COSName.WIDTH);
                    byte[] alpha = readAll(mask.createInputStream());
                    // Start of the middle row: alpha.length / width is the row count and integer
                    // division halves it, so 100 rows of width w give the offset 50 × w.
                    int row = alpha.length / width / 2 * width;
                    int partial = 0;
                    int edge = -1;
                    // Scans the left quarter of that row: partial counts alphas strictly between 0
                    // and 255, and edge keeps the first nonzero alpha met from the left.
                    for (int i = 0; i < width / 4; i++) {
                        partial += (alpha[row + i] & 0xFF) > 0 && (alpha[row + i] & 0xFF) < 255 ? 1 : 0;
                        edge = edge < 0 && alpha[row + i] != 0 ? alpha[row + i] & 0xFF : edge;
                    }
                    // At least four partial values make a gradient rather than a hard edge, and
                    // the row's centre must be fully opaque.
                    assertTrue("partial " + partial, partial > 3 && (alpha[row + width / 2] & 0xFF) == 255);
                    // the border stroke of the mask fades the outermost pixels nearly to clear
                    assertTrue("edge " + edge, edge > 0 && edge < 64);
                    faded++;
                }
            }
        }
        // Two masked images: the rectangle's and the picture's.
        assertEquals(2, faded);
    }

    /**
     * A 2 by 2 table whose cells hold three Latin words and one CJK string; the stripped text must
     * read row by row, left to right.
     */
    @Test
    public void tableCellsGiveTheirTextInReadingOrder() throws Exception {
        File input = folder.newFile("table.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
            XSLFTable table = slides.createSlide().createTable();
            table.setAnchor(new Rectangle2D.Double(50, 50, 400, 100));
            for (String[] row : new String[][]{{"Alpha", "Beta"}, {"Gamma", "第二格"}}) {
                XSLFTableRow tableRow = table.addRow();
                tableRow.setHeight(40);
                for (String text : row) {
                    tableRow.addCell().setText(text);
                }
            }
            table.setColumnWidth(0, 200);
            table.setColumnWidth(1, 200);
            slides.write(os);
        }
        File out = new File(folder.getRoot(), "table.pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());

        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            // Collapsing whitespace turns line breaks and cell gaps into single spaces, so only
            // the order of the cells matters.
            String text = new PDFTextStripper().getText(document).replaceAll("\\s+", " ");
            assertTrue(text, text.contains("Alpha Beta Gamma 第二格"));
        }
    }

    /**
     * Three paragraphs with arabic-period numbering and a 36 point hanging indent. The third sets
     * start number 5 and the others 1, so the numbers must read 1, 2 and then 5.
     */
    @Test
    public void autoNumberedParagraphsCountFromTheirStartNumber() throws Exception {
        File input = folder.newFile("numbered.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
            XSLFTextBox box = slides.createSlide().createTextBox();
            box.setAnchor(new Rectangle2D.Double(50, 50, 400, 200));
            box.setText("One");
            box.addNewTextParagraph().addNewTextRun().setText("Two");
            box.addNewTextParagraph().addNewTextRun().setText("Five");
            for (XSLFTextParagraph paragraph : box.getTextParagraphs()) {
                // A left margin of 36 with an indent of -36 leaves room for the number left of the
                // text.
                paragraph.setLeftMargin(36.0);
                paragraph.setIndent(-36.0);
                // another start number starts the count again
                paragraph.setBulletAutoNumber(AutoNumberingScheme.arabicPeriod, paragraph.getText().equals("Five") ? 5 : 1);
            }
            slides.write(os);
        }
        File out = new File(folder.getRoot(), "numbered.pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());

        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            String text = new PDFTextStripper().getText(document).replaceAll("\\s+", " ");
            // The numbers must come out as text, each before its own paragraph.
            assertTrue(text, text.contains("1. One 2. Two 5. Five"));
        }
    }

    /**
     * A column chart with a title, a bottom legend and one series whose values are labelled; the
     * title, both categories and both values must come out of the PDF as text. Robolectric's
     * native graphics mode runs Android's real graphics code for this case.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chartsGiveTheirTitleAxisAndDataLabelsAsText() throws Exception {
        File made = folder.newFile("chart.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFChart chart = slides.createChart();
            chart.setTitleText("Sales");
            XDDFBarChartData data = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            data.setBarDirection(BarDirection.COL);
            data.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"North", "South"}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{12.0, 30.0}, "Sheet1!$B$2:$B$3", 1)).setTitle("Y2023", null);
            chart.plot(data);
            chart.getOrAddLegend().setPosition(LegendPosition.BOTTOM);
            // The frame in EMU, 12700 to a point: x 30, y 60, 320 wide and 300 high.
            slides.createSlide().addChart(chart, new java.awt.Rectangle(381000, 762000, 4064000, 3810000));
            slides.write(os);
        }
        // the series' values labelled (c:dLbls showVal): 12 is no axis label
        File input = rewrite(made, "labelled.pptx", "ppt/charts/chart1.xml", xml -> xml.replaceFirst("<c:cat>",
            "<c:dLbls><c:showLegendKey val=\"0\"/><c:showVal val=\"1\"/></c:dLbls><c:cat>"));
        File out = new File(folder.getRoot(), "chart.pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());

        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            String text = new PDFTextStripper().getText(document);
            // Each word is checked alone so a failure names the missing one.
            for (String word : new String[]{"Sales", "North", "South", "30", "12"}) {
                assertTrue(word + " in " + text, text.contains(word));
            }
        }
    }

    /**
     * A scatter chart and a doughnut chart side by side on one slide; both titles and the value 30
     * must reach the page.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scatterAndDoughnutChartsReachThePage() throws Exception {
        File input = folder.newFile("groups.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
            XSLFChart scatter = slides.createChart();
            scatter.setTitleText("Spread");
            org.apache.poi.xddf.usermodel.chart.XDDFScatterChartData points =
                (org.apache.poi.xddf.usermodel.chart.XDDFScatterChartData) scatter.createData(ChartTypes.SCATTER,
                    scatter.createValueAxis(AxisPosition.BOTTOM), scatter.createValueAxis(AxisPosition.LEFT));
            points.addSeries(XDDFDataSourcesFactory.fromArray(new Double[]{1.0, 2.0, 3.0}, "Sheet1!$A$2:$A$4", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{10.0, 20.0, 30.0}, "Sheet1!$B$2:$B$4", 1));
            scatter.plot(points);
            XSLFChart ring = slides.createChart();
            ring.setTitleText("Ring");
            // A doughnut has no axes, so both axis arguments are null.
            org.apache.poi.xddf.usermodel.chart.XDDFChartData parts = ring.createData(ChartTypes.DOUGHNUT, null, null);
            parts.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"In", "Out"}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{1.0, 3.0}, "Sheet1!$B$2:$B$3", 1));
            ring.plot(parts);
            XSLFSlide slide = slides.createSlide();
            // Left chart at x 30, right at 4826000 / 12700 = 380 points, each 320 by 300.
            slide.addChart(scatter, new java.awt.Rectangle(381000, 762000, 4064000, 3810000));
            slide.addChart(ring, new java.awt.Rectangle(4826000, 762000, 4064000, 3810000));
            slides.write(os);
        }
        // the scatter's x axis spans its x values (it once kept 0 to 0 and never finished laying out)
        File out = new File(folder.getRoot(), "groups.pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());

        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            String text = new PDFTextStripper().getText(document);
            // Both titles are needed: a chart that was not drawn loses its own.
            assertTrue(text, text.contains("Spread") && text.contains("Ring") && text.contains("30"));
        }
    }

    /**
     * A scatter chart of two series whose second is moved into the group's filtered-series
     * extension; the first series' name must reach the page and the second's must not. The rewrite
     * matches the series of index 1, keeps what followed it ($2) and reinserts the series ($1)
     * inside c15:ser at the group's end.
     */
    @Test
    public void aSeriesTheChartsFilterHidesIsNotDrawn() throws Exception {
        File made = chartDeck("filtered.pptx", chart -> {
            chart.getOrAddLegend().setPosition(LegendPosition.BOTTOM);
            org.apache.poi.xddf.usermodel.chart.XDDFChartData data = chart.createData(ChartTypes.SCATTER,
                chart.createValueAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            data.addSeries(XDDFDataSourcesFactory.fromArray(new Double[]{1.0, 2.0}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{3.0, 4.0}, "Sheet1!$B$2:$B$3", 1)).setTitle("Shown", null);
            data.addSeries(XDDFDataSourcesFactory.fromArray(new Double[]{1.0, 2.0}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{-30.0, 40.0}, "Sheet1!$C$2:$C$3", 2)).setTitle("Hidden", null);
            chart.plot(data);
        });
        // the second series is hidden by the chart's filter (c15:filteredScatterSeries in the
        // group's c:extLst): its c15:ser was read as a series and drawn, its name in the legend
        File input = rewrite(made, "hidden.pptx", "ppt/charts/chart1.xml", xml -> xml.replaceFirst(
            "<c:ser>(<c:idx val=\"1\"/>.*?)</c:ser>(.*)</c:scatterChart>", "$2<c:extLst><c:ext uri=\"{02D57815-91ED-43cb-"
                + "92C2-25804820EDAC}\" xmlns:c15=\"http://schemas.microsoft.com/office/drawing/2012/chart\">"
                + "<c15:filteredScatterSeries><c15:ser>$1</c15:ser></c15:filteredScatterSeries></c:ext></c:extLst></c:scatterChart>"));
        // Keys joined so the names are found however the stripper divided the text.
        String text = String.join(" ", textSpans(input).keySet());
        assertTrue(text, text.contains("Shown") && !text.contains("Hidden"));
    }

    /**
     * Two bar series whose second's c:idx is changed from 1 to 2; its fill must follow that index,
     * not its place among the series.
     */
    @Test
    public void aSeriesTakesTheAutomaticColourOfItsIndex() throws Exception {
        File made = chartDeck("indexed.pptx", chart -> {
            XDDFBarChartData bars = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            XDDFDataSource<String> days = XDDFDataSourcesFactory.fromArray(new String[]{"Mon", "Tue"}, "Sheet1!$A$2:$A$3", 0);
            bars.addSeries(days, XDDFDataSourcesFactory.fromArray(new Double[]{5.0, 7.0}, "Sheet1!$B$2:$B$3", 1));
            bars.addSeries(days, XDDFDataSourcesFactory.fromArray(new Double[]{6.0, 8.0}, "Sheet1!$C$2:$C$3", 2));
            chart.plot(bars);
        });
        // the second series is the chart's third (c:idx 2, the one between deleted or filtered):
        // it took the second's automatic colour (accent2) by its place, its index's is accent3
        File input = rewrite(made, "indexed2.pptx", "ppt/charts/chart1.xml", xml -> xml.replace("<c:idx val=\"1\"/>", "<c:idx val=\"2\"/>"));
        String page = pageContent(input);
        // The first triple is 155, 187 and 89 over 255, 9BBB59; the second is 192, 80 and 77 over
        // 255, C0504D, the colour the colour-mapping case names accent2.
        assertTrue(page.contains("0.60784316 0.73333335 0.34901962 rg") && !page.contains("0.7529412 0.3137255 0.3019608 rg"));
    }

    /**
     * A scatter deck rewritten into a bubble chart with bubble sizes 2 and -1 and negative bubbles
     * not shown. In order the rewrite renames the chart type, strips scatterStyle and marker
     * elements, adds a literal bubbleSize after the yVal and puts showNegBubbles before the axis
     * ids.
     */
    @Test
    public void aBubbleOfANegativeSizeNotShownWritesNoNumberlessPath() throws Exception {
        File made = chartDeck("bubbles.pptx", chart -> {
            org.apache.poi.xddf.usermodel.chart.XDDFChartData data = chart.createData(ChartTypes.SCATTER,
                chart.createValueAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            data.addSeries(XDDFDataSourcesFactory.fromArray(new Double[]{1.0, 2.0}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{3.0, 4.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(data);
        });
        // a bubble chart whose second bubble's size is negative, which its group does not show:
        // the square root of that size, NaN, reached the page as a number pattern ("0.###")
        File input = rewrite(made, "negative.pptx", "ppt/charts/chart1.xml", xml -> xml
            .replace("scatterChart", "bubbleChart").replaceAll("<c:scatterStyle [^>]*>|<c:marker>.*?</c:marker>", "")
            .replace("</c:yVal>", "</c:yVal><c:bubbleSize><c:numLit><c:ptCount val=\"2\"/><c:pt idx=\"0\"><c:v>2</c:v></c:pt>"
                + "<c:pt idx=\"1\"><c:v>-1</c:v></c:pt></c:numLit></c:bubbleSize>")
            .replace("<c:axId val=\"0\"/><c:axId val=\"1\"/></c:bubbleChart>",
                "<c:showNegBubbles val=\"0\"/><c:axId val=\"0\"/><c:axId val=\"1\"/></c:bubbleChart>"));
        String content = pageContent(input);
        // ".#" anywhere in the content means a number pattern was written where a number belongs.
        assertTrue(content, !content.contains(".#"));
    }

    /**
     * Columns of 30 and 3000 on a base-10 log axis, with their values labelled.
     */
    @Test
    public void columnsOnALogAxisStandAtTheirValuesPowers() throws Exception {
        File made = chartDeck("log.pptx", chart -> {
            org.apache.poi.xddf.usermodel.chart.XDDFValueAxis values = chart.createValueAxis(AxisPosition.LEFT);
            values.setLogBase(10);
            XDDFBarChartData data = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), values);
            data.setBarDirection(BarDirection.COL);
            data.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"Low", "High"}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{30.0, 3000.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(data);
            // Value labels for the first bar group, added through the chart's XML objects.
            chart.getCTChart().getPlotArea().getBarChartArray(0).addNewDLbls().addNewShowVal().setVal(true);
        });
        // each value's label stands in its column's middle, on a log axis the middle of the
        // powers: 3000's between the labels of 100 and 1000, 30's between 10 and 100
        Map<String, float[]> spans = textSpans(made);
        // y grows downward: 3000's label must lie above 100's and below 1000's, and 30's above
        // 10's and below 100's.
        assertTrue(spans.toString(), spans.get("3000")[2] < spans.get("100")[2] && spans.get("3000")[2] > spans.get("1000")[2]);
        assertTrue(spans.toString(), spans.get("30")[2] < spans.get("10")[2] && spans.get("30")[2] > spans.get("100")[2]);
    }

    /**
     * Horizontal bars on a date axis of four consecutive serial days with value labels, drawn with
     * the axis in both orientations. The first day's label must stand level with 11 and the last's
     * with 44, within 20 points.
     */
    @Test
    public void aBarChartsDateAxisLabelsEachDayBesideItsBarEitherWayRound() throws Exception {
        // Both orientations, each in a deck named by the flag so they do not collide.
        for (boolean reversed : new boolean[] {false, true}) {
            File made = chartDeck("dates" + reversed + ".pptx", chart -> {
                org.apache.poi.xddf.usermodel.chart.XDDFDateAxis days = chart.createDateAxis(AxisPosition.LEFT);
                // MAX_MIN reverses the date axis, so the first day moves to the other end; its
                // label must still stand beside its own bar.
                if (reversed) {
                    days.setOrientation(org.apache.poi.xddf.usermodel.chart.AxisOrientation.MAX_MIN);
                }
                XDDFBarChartData data = (XDDFBarChartData) chart.createData(ChartTypes.BAR, days,
                    chart.createValueAxis(AxisPosition.BOTTOM));
                data.setBarDirection(BarDirection.BAR);
                data.addSeries(XDDFDataSourcesFactory.fromArray(new Double[]{45000.0, 45001.0, 45002.0, 45003.0}, "Sheet1!$A$2:$A$5", 0),
                    XDDFDataSourcesFactory.fromArray(new Double[]{11.0, 22.0, 33.0, 44.0}, "Sheet1!$B$2:$B$5", 1));
                chart.plot(data);
                chart.getCTChart().getPlotArea().getBarChartArray(0).addNewDLbls().addNewShowVal().setVal(true);
            });
            // the first day's label stands level with its bar's value label, the last day's with its own
            Map<String, float[]> spans = textSpans(made);
            // The keys are the first and last serials, 45000 and 45003, as the axis formats them.
            assertTrue(reversed + " " + spans.get("3/15/2023")[2] + " " + spans.get("11")[2],
                Math.abs(spans.get("3/15/2023")[2] - spans.get("11")[2]) < 20
                && Math.abs(spans.get("3/18/2023")[2] - spans.get("44")[2]) < 20);
        }
    }

    /**
     * A line on a base-10 log axis with the values 1E-16 and 3E-16; both 1E-15 and 1E-16 must be
     * labelled, 1E-16 more than 50 points lower.
     */
    @Test
    public void aLogAxisOfValuesUnder1E10KeepsItsScale() throws Exception {
        File input = chartDeck("tinylog.pptx", chart -> {
            org.apache.poi.xddf.usermodel.chart.XDDFValueAxis values = chart.createValueAxis(AxisPosition.LEFT);
            values.setLogBase(10);
            org.apache.poi.xddf.usermodel.chart.XDDFChartData line = chart.createData(ChartTypes.LINE,
                chart.createCategoryAxis(AxisPosition.BOTTOM), values);
            // 3E-16 lies between the powers 1E-16 and 1E-15, so those two bound the axis.
            line.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"Low", "High"}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{1.0E-16, 3.0E-16}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(line);
        });
        // the top power 1E-15 is a tick of its own; rounded to 10 places it was 0, and the axis NaN
        Map<String, float[]> spans = textSpans(input);
        assertTrue(spans.toString(), spans.containsKey("1E-15") && spans.containsKey("1E-16")
            && spans.get("1E-16")[2] > spans.get("1E-15")[2] + 50);
    }

    /**
     * Columns of 1000 and 1004, close together and far from zero.
     */
    @Test
    public void columnsInANarrowPositiveBandKeepARaisedMinimum() throws Exception {
        File made = chartDeck("narrow.pptx", chart -> {
            XDDFBarChartData data = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            data.setBarDirection(BarDirection.COL);
            data.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"Low", "High"}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{1000.0, 1004.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(data);
        });
        // data 5 spreads above zero keeps a raised minimum: the axis labels 1001 and shows no 0
        Map<String, float[]> spans = textSpans(made);
        // A 1001 label shows the axis starts above zero, and no "0" label shows it does not start
        // at zero.
        assertTrue(spans.toString(), spans.containsKey("1001") && !spans.containsKey("0"));
    }

    /**
     * Scatter labels set to show the category name must print the x values 2.5 and 7.5.
     */
    @Test
    public void scatterLabelsShowingTheCategoryShowTheXValues() throws Exception {
        File made = chartDeck("scatter.pptx", chart -> {
            org.apache.poi.xddf.usermodel.chart.XDDFChartData data = chart.createData(ChartTypes.SCATTER,
                chart.createValueAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            data.addSeries(XDDFDataSourcesFactory.fromArray(new Double[]{2.5, 7.5}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{40.0, 60.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(data);
            // showCatName on the first series' labels; a scatter's categories are its x values.
            chart.getCTChart().getPlotArea().getScatterChartArray(0).getSerArray(0).addNewDLbls().addNewShowCatName().setVal(true);
        });
        Map<String, float[]> spans = textSpans(made);
        assertTrue(spans.toString(), spans.containsKey("2.5") && spans.containsKey("7.5"));
    }

    /**
     * Columns on the left axis, and a line on a hidden category axis with a right value axis
     * crossing at its maximum; the line must get a scale of its own in halves while the columns
     * keep theirs in fifties.
     */
    @Test
    public void aLineOverColumnsTakesItsOwnSecondaryAxis() throws Exception {
        File input = chartDeck("combo.pptx", chart -> {
            XDDFDataSource<String> months = XDDFDataSourcesFactory.fromArray(new String[]{"Jan", "Feb"}, "Sheet1!$A$2:$A$3", 0);
            XDDFBarChartData bars = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            bars.setBarDirection(BarDirection.COL);
            bars.addSeries(months, XDDFDataSourcesFactory.fromArray(new Double[]{100.0, 200.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(bars);
            // A second category axis, invisible, carries the line.
            org.apache.poi.xddf.usermodel.chart.XDDFCategoryAxis hidden = chart.createCategoryAxis(AxisPosition.BOTTOM);
            hidden.setVisible(false);
            org.apache.poi.xddf.usermodel.chart.XDDFValueAxis right = chart.createValueAxis(AxisPosition.RIGHT);
            // Crossing at the maximum puts this value axis at the plot's right.
            right.setCrosses(org.apache.poi.xddf.usermodel.chart.AxisCrosses.MAX);
            // The two new axes cross each other rather than the columns' axes, which makes them a
            // pair of their own.
            hidden.crossAxis(right);
            right.crossAxis(hidden);
            org.apache.poi.xddf.usermodel.chart.XDDFChartData line = chart.createData(ChartTypes.LINE, hidden, right);
            line.addSeries(months, XDDFDataSourcesFactory.fromArray(new Double[]{1.0, 3.0}, "Sheet1!$C$2:$C$3", 2));
            chart.plot(line);
        });
        // the line's values 1 and 3 get a right axis of their own, in halves; the columns' stays in fifties
        Map<String, float[]> spans = textSpans(input);
        // 2.5 is a step in halves, from the line's scale; 250 a step in fifties, from the
        // columns'.
        assertTrue(spans.toString(), spans.containsKey("2.5") && spans.containsKey("250"));
        // The right axis's 2.5 must start over 300 points right of where 250 ends, on the plot's
        // far side.
        assertTrue(spans.toString(), spans.get("2.5")[0] > spans.get("250")[1] + 300);
    }

    /**
     * A two-series line chart given red drop lines and up-down bars with a green up bar.
     */
    @Test
    public void aLineChartDrawsItsDropLinesAndUpDownBars() throws Exception {
        File made = chartDeck("lines.pptx", chart -> {
            XDDFDataSource<String> days = XDDFDataSourcesFactory.fromArray(new String[]{"Mon", "Tue"}, "Sheet1!$A$2:$A$3", 0);
            org.apache.poi.xddf.usermodel.chart.XDDFChartData line = chart.createData(ChartTypes.LINE,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            line.addSeries(days, XDDFDataSourcesFactory.fromArray(new Double[]{10.0, 14.0}, "Sheet1!$B$2:$B$3", 1));
            line.addSeries(days, XDDFDataSourcesFactory.fromArray(new Double[]{6.0, 18.0}, "Sheet1!$C$2:$C$3", 2));
            chart.plot(line);
        });
        // red drop lines; Tuesday's last value is above its first: a green up bar
        File input = rewrite(made, "extras.pptx", "ppt/charts/chart1.xml", xml -> xml.replaceFirst("(?s)(.*</c:ser>)",
            "$1<c:dropLines><c:spPr xmlns:a=\"" + DRAWING + "\"><a:ln w=\"19050\"><a:solidFill><a:srgbClr val=\"FF0000\"/></a:solidFill></a:ln>"
                + "</c:spPr></c:dropLines><c:upDownBars><c:gapWidth val=\"150\"/><c:upBars><c:spPr xmlns:a=\"" + DRAWING + "\"><a:solidFill>"
                + "<a:srgbClr val=\"00B050\"/></a:solidFill></c:spPr></c:upBars><c:downBars/></c:upDownBars>"));
        // The greedy (?s) group runs to the last </c:ser>, so both elements follow the last series
        // inside the line group.
        String page = pageContent(input);
        // 1 0 0 RG strokes in red; 0 0.6901961 0.3137255 rg is 00B050 (0, 176 and 80 over 255) as
        // a fill.
        assertTrue(page.contains("1 0 0 RG") && page.contains("0 0.6901961 0.3137255 rg"));
    }

    /**
     * A line of a single category with its point on the tick marks and its value labelled; the
     * label must have a real x.
     */
    @Test
    public void aLineOfOneCategoryOnItsTickMarksKeepsItsPoint() throws Exception {
        File made = chartDeck("onePoint.pptx", chart -> {
            org.apache.poi.xddf.usermodel.chart.XDDFChartData line = chart.createData(ChartTypes.LINE,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            line.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"Mon"}, "Sheet1!$A$2:$A$2", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{42.5}, "Sheet1!$B$2:$B$2", 1));
            chart.plot(line);
        });
        // points on the tick marks (c:crossBetween midCat), the value labelled: one category has no step between ticks
        File input = rewrite(made, "onePoint2.pptx", "ppt/charts/chart1.xml", xml -> xml.replaceFirst("<c:cat>",
            "<c:dLbls><c:showLegendKey val=\"0\"/><c:showVal val=\"1\"/></c:dLbls><c:cat>")
            .replace("<c:crossBetween val=\"between\"/>", "<c:crossBetween val=\"midCat\"/>"));
        Map<String, float[]> spans = textSpans(input);
        // Float.isNaN checks the x textSpans took from the label's first glyph.
        assertTrue(spans.toString(), spans.containsKey("42.5") && !Float.isNaN(spans.get("42.5")[0]));
    }

    /**
     * Vertical and horizontal bars of a single category; no "0.#" may reach the content stream in
     * either.
     */
    @Test
    public void barsOfOneCategoryOnItsTickMarksDrawTheTickAndLabelAtTheStart() throws Exception {
        for (BarDirection direction : new BarDirection[]{BarDirection.COL, BarDirection.BAR}) {
            // The direction's name names each deck, so the two passes do not collide.
            File input = chartDeck(direction + ".pptx", chart -> {
                XDDFBarChartData data = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                    chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
                data.setBarDirection(direction);
                data.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"Mon"}, "Sheet1!$A$2:$A$2", 0),
                    XDDFDataSourcesFactory.fromArray(new Double[]{42.5}, "Sheet1!$B$2:$B$2", 1));
                chart.plot(data);
            });
            // the value axis crosses midCat: one category left no gap between ticks, and a NaN place ("0.###")
            String page = pageContent(input);
            // The direction labels the failure.
            assertTrue(direction.toString(), !page.contains("0.#"));
        }
    }

    /**
     * An area chart with red drop lines spliced after its last series; the page must stroke in
     * red.
     */
    @Test
    public void anAreaChartDrawsItsDropLines() throws Exception {
        File made = chartDeck("areaLines.pptx", chart -> {
            XDDFDataSource<String> days = XDDFDataSourcesFactory.fromArray(new String[]{"Mon", "Tue"}, "Sheet1!$A$2:$A$3", 0);
            org.apache.poi.xddf.usermodel.chart.XDDFChartData area = chart.createData(ChartTypes.AREA,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            area.addSeries(days, XDDFDataSourcesFactory.fromArray(new Double[]{10.0, 14.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(area);
        });
        // red drop lines over the area
        File input = rewrite(made, "areaExtras.pptx", "ppt/charts/chart1.xml", xml -> xml.replaceFirst("(?s)(.*</c:ser>)",
            "$1<c:dropLines><c:spPr xmlns:a=\"" + DRAWING + "\"><a:ln w=\"19050\"><a:solidFill><a:srgbClr val=\"FF0000\"/></a:solidFill></a:ln>"
                + "</c:spPr></c:dropLines>"));
        assertTrue(pageContent(input).contains("1 0 0 RG"));
    }

    /**
     * Two percent-stacked area series with labels on the second; deleting Monday's label must
     * leave Tuesday's 21 at the same height as when every label shows.
     */
    @Test
    public void aPercentStackedAreasLabelStandsOverItsOwnBaseWhenAnEarlierOneIsDeleted() throws Exception {
        File made = chartDeck("stackedAreas.pptx", chart -> {
            XDDFDataSource<String> days = XDDFDataSourcesFactory.fromArray(new String[]{"Mon", "Tue", "Wed"}, "Sheet1!$A$2:$A$4", 0);
            org.apache.poi.xddf.usermodel.chart.XDDFAreaChartData area = (org.apache.poi.xddf.usermodel.chart.XDDFAreaChartData)
                chart.createData(ChartTypes.AREA, chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            area.setGrouping(org.apache.poi.xddf.usermodel.chart.Grouping.PERCENT_STACKED);
            // Monday 10 and 90, Tuesday 79 and 21, Wednesday 10 and 70: Tuesday's second series
            // runs from 79% to 100%.
            area.addSeries(days, XDDFDataSourcesFactory.fromArray(new Double[]{10.0, 79.0, 10.0}, "Sheet1!$B$2:$B$4", 1));
            area.addSeries(days, XDDFDataSourcesFactory.fromArray(new Double[]{90.0, 21.0, 70.0}, "Sheet1!$C$2:$C$4", 2));
            chart.plot(area);
        });
        // the second series' values shown, then the same with Monday's label deleted: Tuesday's
        // label stays between its own base (79%) and top
        String labels = "<c:dLbls><c:showLegendKey val=\"0\"/><c:showVal val=\"1\"/><c:showCatName val=\"0\"/>"
            + "<c:showSerName val=\"0\"/><c:showPercent val=\"0\"/><c:showBubbleSize val=\"0\"/></c:dLbls>";
        // The greedy group runs to the last <c:cat>, so the labels go into the second series.
        File all = rewrite(made, "allLabels.pptx", "ppt/charts/chart1.xml", xml -> xml.replaceFirst("(?s)(.*)(<c:cat>)", "$1" + labels + "$2"));
        // The same labels with a c:dLbl deleting point 0, Monday's 90.
        File deleted = rewrite(made, "oneDeleted.pptx", "ppt/charts/chart1.xml", xml -> xml.replaceFirst("(?s)(.*)(<c:cat>)", "$1"
            + labels.replace("<c:dLbls>", "<c:dLbls><c:dLbl><c:idx val=\"0\"/><c:delete val=\"1\"/></c:dLbl>") + "$2"));
        Map<String, float[]> shown = textSpans(all);
        Map<String, float[]> spans = textSpans(deleted);
        // 21 shown and 90 absent confirm the deletion was applied.
        assertTrue(spans.toString(), spans.containsKey("21") && !spans.containsKey("90"));
        // Tuesday's label y in both PDFs, within a point.
        assertEquals(shown.get("21")[2], spans.get("21")[2], 1f);
    }

    /**
     * Two charts on separate slides, each with a legend on the right. The first legend is placed
     * by an edge layout at 5% of the chart; the second is moved by a factor layout of half the
     * chart's width.
     */
    @Test
    public void aLegendStandsWhereItsManualLayoutPutsIt() throws Exception {
        File made = folder.newFile("legends.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            for (String name : new String[]{"Placed", "Moved"}) {
                XSLFChart chart = slides.createChart();
                chart.getOrAddLegend().setPosition(LegendPosition.RIGHT);
                XDDFBarChartData bars = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                    chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
                bars.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"A", "B"}, "Sheet1!$A$2:$A$3", 0),
                    XDDFDataSourcesFactory.fromArray(new Double[]{5.0, 7.0}, "Sheet1!$B$2:$B$3", 1)).setTitle(name, null);
                chart.plot(bars);
                // 640 by 300 points at (30, 60).
                slides.createSlide().addChart(chart, new java.awt.Rectangle(381000, 762000, 8128000, 3810000));
            }
            slides.write(os);
        }
        // the first legend's left edge at 5% of the chart's width (30 + 32; its text after its key),
        // the second moved from its place at the right by half the chart's width (c:xMode factor)
        File input = rewrite(made, "legends2.pptx", "ppt/charts/chart1.xml", xml -> xml.replaceFirst("(<c:legendPos [^>]*>)",
            "$1<c:layout><c:manualLayout><c:xMode val=\"edge\"/><c:yMode val=\"edge\"/><c:x val=\"0.05\"/><c:y val=\"0.05\"/>"
                + "<c:w val=\"0.2\"/><c:h val=\"0.1\"/></c:manualLayout></c:layout>"));
        // chart2.xml is the second chart, on the second slide; chained from the first rewrite so
        // both layouts are in the final copy.
        input = rewrite(input, "legends3.pptx", "ppt/charts/chart2.xml", xml -> xml.replaceFirst("(<c:legendPos [^>]*>)",
            "$1<c:layout><c:manualLayout><c:xMode val=\"factor\"/><c:yMode val=\"factor\"/><c:x val=\"-0.5\"/><c:y val=\"0\"/>"
                + "</c:manualLayout></c:layout>"));
        Map<String, float[]> spans = textSpans(input);
        // The first legend's text near x 118, where it begins after the key, within 15 points.
        assertEquals(spans.toString(), 118f, spans.get("Placed")[0], 15f);
        // The second legend's text near x 300, within 25 points.
        assertEquals(spans.toString(), 300f, spans.get("Moved")[0], 25f);
    }

    /**
     * Two series names in a right-hand legend whose text is 24 points.
     */
    @Test
    public void aLegendIsSizedForTheTextItDraws() throws Exception {
        File made = chartDeck("bigLegend.pptx", chart -> {
            chart.getOrAddLegend().setPosition(LegendPosition.RIGHT);
            XDDFBarChartData bars = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            for (String name : new String[]{"North", "Southwest"}) {
                bars.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"A", "B"}, "Sheet1!$A$2:$A$3", 0),
                    XDDFDataSourcesFactory.fromArray(new Double[]{5.0, 7.0}, "Sheet1!$B$2:$B$3", 1)).setTitle(name, null);
            }
            chart.plot(bars);
        });
        // legend text of 24 points
        File input = rewrite(made, "bigLegend2.pptx", "ppt/charts/chart1.xml", xml -> xml.replaceFirst("</c:legend>",
            "<c:txPr xmlns:a=\"" + DRAWING + "\"><a:bodyPr/><a:lstStyle/><a:p><a:pPr><a:defRPr sz=\"2400\"/></a:pPr>"
                + "<a:endParaRPr lang=\"en-US\"/></a:p></c:txPr></c:legend>"));
        // the legend stands 8 inside the chart's right edge (30 + 640) and its text ends within it
        Map<String, float[]> spans = textSpans(input);
        // The chart's right edge 670 less 8 gives 662.
        assertTrue("ends at " + spans.get("Southwest")[1], spans.get("Southwest")[1] <= 662f);
    }

    /**
     * A right-hand legend switched to overlay, so the plot keeps the full width.
     */
    @Test
    public void anOverlaidLegendLeavesThePlotItsRoom() throws Exception {
        File made = chartDeck("overlay.pptx", chart -> {
            chart.getOrAddLegend().setPosition(LegendPosition.RIGHT);
            XDDFBarChartData bars = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            bars.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"Q1", "Q2", "Q3"}, "Sheet1!$A$2:$A$4", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{5.0, 7.0, 6.0}, "Sheet1!$B$2:$B$4", 1)).setTitle("North", null);
            bars.setBarDirection(BarDirection.COL);
            chart.plot(bars);
        });
        File input = rewrite(made, "overlay2.pptx", "ppt/charts/chart1.xml", xml -> xml.replace("<c:overlay val=\"false\"/>",
            "<c:overlay val=\"true\"/>"));
        // the plot runs on under the legend: its last category's label stands right of the legend's text
        Map<String, float[]> spans = textSpans(input);
        // Q3, the last category, must start right of the legend's text.
        assertTrue(spans.get("Q3")[0] + " " + spans.get("North")[0], spans.get("Q3")[0] > spans.get("North")[0]);
    }

    /**
     * Three series with the legend entry for index 1 deleted.
     */
    @Test
    public void aDeletedLegendEntryIsNotListed() throws Exception {
        File made = chartDeck("deleted.pptx", chart -> {
            chart.getOrAddLegend().setPosition(LegendPosition.RIGHT);
            XDDFBarChartData bars = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            for (String name : new String[]{"North", "South", "East"}) {
                bars.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"A", "B"}, "Sheet1!$A$2:$A$3", 0),
                    XDDFDataSourcesFactory.fromArray(new Double[]{5.0, 7.0}, "Sheet1!$B$2:$B$3", 1)).setTitle(name, null);
            }
            chart.plot(bars);
        });
        // the second series' entry deleted from the legend
        File input = rewrite(made, "deleted2.pptx", "ppt/charts/chart1.xml", xml -> xml.replaceFirst("(<c:legendPos [^>]*>)",
            "$1<c:legendEntry><c:idx val=\"1\"/><c:delete val=\"1\"/></c:legendEntry>"));
        Map<String, float[]> spans = textSpans(input);
        // North and East must still be listed.
        assertTrue(spans.keySet().toString(), spans.containsKey("North") && !spans.containsKey("South") && spans.containsKey("East"));
    }

    /**
     * Two long series names in a right-hand legend at 20 points.
     */
    @Test
    public void aLongLegendEntryBesideThePlotBreaksWithinTheLegend() throws Exception {
        File made = chartDeck("cut.pptx", chart -> {
            chart.getOrAddLegend().setPosition(LegendPosition.RIGHT);
            org.apache.poi.xddf.usermodel.chart.XDDFChartData bars = chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            for (String name : new String[]{"A very long series name that runs on and on", "Second series with a long long name too"}) {
                bars.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"A", "B"}, "Sheet1!$A$2:$A$3", 0),
                    XDDFDataSourcesFactory.fromArray(new Double[]{5.0, 7.0}, "Sheet1!$B$2:$B$3", 1)).setTitle(name, null);
            }
            chart.plot(bars);
        });
        File input = rewrite(made, "cut2.pptx", "ppt/charts/chart1.xml", xml -> xml.replaceFirst("</c:legend>",
            "<c:txPr xmlns:a=\"" + DRAWING + "\"><a:bodyPr/><a:lstStyle/><a:p><a:pPr><a:defRPr sz=\"2000\"/></a:pPr>"
                + "<a:endParaRPr lang=\"en-US\"/></a:p></c:txPr></c:legend>"));
        // a legend beside the plot takes at most a third of the chart's width: the names break into
        // lines there (they were drawn on one line and cut), to the room after the key and its gap
        // (they broke to the legend's width less the key and ran past its right edge, 8 inside 30 + 640)
        Map<String, float[]> spans = textSpans(input);
        // Counts strings drawn at 20 points, the legend's size; each must end by 662.
        int lines = 0;
        for (Map.Entry<String, float[]> span : spans.entrySet()) {
            if (span.getValue()[3] == 20f) {
                lines++;
                assertTrue(span.getKey() + " ends at " + span.getValue()[1], span.getValue()[1] <= 662f);
            }
        }
        // More than two such lines means at least one name broke.
        assertTrue(spans.keySet().toString(), lines > 2);
    }

    /**
     * A pie whose first slice has a long name, with a legend on the right; the name must break
     * into two lines, the second below the first and the first inside the chart.
     */
    @Test
    public void aLongSliceNameBesideAPieWrapsAsItIsMeasured() throws Exception {
        File input = chartDeck("slices.pptx", chart -> {
            chart.getOrAddLegend().setPosition(LegendPosition.RIGHT);
            org.apache.poi.xddf.usermodel.chart.XDDFChartData parts = chart.createData(ChartTypes.PIE, null, null);
            parts.setVaryColors(true);
            parts.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"Quarterly revenue from the northern stores and outlets",
                "Online"}, "Sheet1!$A$2:$A$3", 0), XDDFDataSourcesFactory.fromArray(new Double[]{1.0, 3.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(parts);
        });
        // the slice's name ran on one line past the legend and the chart's right edge (670); it
        // breaks into lines in a third of the chart's width, as a series' name does
        Map<String, float[]> spans = textSpans(input);
        // The keys are the name's two lines, with the break after "northern".
        float[] first = spans.get("Quarterly revenue from the northern"), second = spans.get("stores and outlets");
        // second[2] > first[2] puts the second line lower; first[1] < 670 keeps the first inside
        // the chart.
        assertTrue(spans.keySet().toString(), first != null && second != null && second[2] > first[2] && first[1] < 670);
    }

    /**
     * A line on a date axis whose points are labelled by category name, in a day-month-year format
     * of their own.
     */
    @Test
    public void categoryNamesOnADateAxisAreLabelledAsDates() throws Exception {
        File made = chartDeck("dates.pptx", chart -> {
            org.apache.poi.xddf.usermodel.chart.XDDFChartData line = chart.createData(ChartTypes.LINE,
                chart.createDateAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            line.addSeries(XDDFDataSourcesFactory.fromArray(new Double[]{45292.0, 45293.0}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{10.0, 14.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(line);
        });
        // the points labelled with their category (serials 45292 and 45293, as cached: 1 and 2 January
        // 2024) in a date format of their own
        File input = rewrite(made, "datesLabelled.pptx", "ppt/charts/chart1.xml", xml -> xml.replace(".0</c:v>", "</c:v>")
            .replaceFirst("<c:cat>", "<c:dLbls><c:numFmt formatCode=\"d mmm yyyy\" sourceLinked=\"0\"/><c:showLegendKey val=\"0\"/><c:showVal val=\"0\"/>"
                + "<c:showCatName val=\"1\"/></c:dLbls><c:cat>"));
        // The rewrite strips ".0" from every cached value and adds the labels before the first
        // category.
        Map<String, float[]> spans = textSpans(input);
        // The raw serial must not show.
        assertTrue(spans.toString(), spans.containsKey("1 Jan 2024") && spans.containsKey("2 Jan 2024")
            && !spans.containsKey("45292"));
    }

    /**
     * Value labels in the formats "0.00;;" and "0.00" over columns of 3.5, -7.25 and 1.005.
     */
    @Test
    public void aLabelsFormatHidesWhatAnEmptySectionHoldsAndRoundsHalfwayUp() throws Exception {
        // the negative value's section of "0.00;;" is empty: its label shows nothing (it was 7.25)
        Map<String, float[]> spans = textSpans(formattedLabels("emptySection.pptx", "0.00;;"));
        assertTrue(spans.toString(), spans.containsKey("3.50") && !spans.containsKey("7.25"));
        // 1.005 (a double a little under it) at two decimals is 1.01, not 1.00
        spans = textSpans(formattedLabels("halfway.pptx", "0.00"));
        assertTrue(spans.toString(), spans.containsKey("1.01") && !spans.containsKey("1.00"));
    }

    /** Columns of 3.5, -7.25 and 1.005 whose value labels take the format code. */
    private File formattedLabels(String name, String formatCode) throws Exception {
        // The POI deck gets a "made-" prefix so the rewritten copy can take the plain name in the
        // same folder.
        File made = chartDeck("made-" + name, chart -> {
            XDDFBarChartData bars = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            bars.setBarDirection(BarDirection.COL);
            bars.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"A", "B", "C"}, "Sheet1!$A$2:$A$4", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{3.5, -7.25, 1.005}, "Sheet1!$B$2:$B$4", 1));
            chart.plot(bars);
        });
        // The first <c:cat> is the only series', so the labels and their format go on it.
        return rewrite(made, name, "ppt/charts/chart1.xml", xml -> xml.replaceFirst("<c:cat>", "<c:dLbls><c:numFmt formatCode=\""
            + formatCode + "\" sourceLinked=\"0\"/><c:showLegendKey val=\"0\"/><c:showVal val=\"1\"/></c:dLbls><c:cat>"));
    }

    @Test
    public void aPlotAreaStandsWhereItsManualLayoutsOuterOrInnerBoxPutsIt() throws Exception {
    }

    /**
     * Categories 45292 and 45293 cached with a date format, on an axis linked to the source
     * format; the labels must show that format, not the serials.
     */
    @Test
    public void numberCategoriesOnALinkedCategoryAxisShowTheirSourceFormat() throws Exception {
        File made = chartDeck("numberCategories.pptx", chart -> {
            XDDFBarChartData bars = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            bars.addSeries(XDDFDataSourcesFactory.fromArray(new Double[]{45292.0, 45293.0}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{10.0, 14.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(bars);
        });
        // the categories 45292 and 45293 cached in the date format m/d/yyyy, the axis' format linked to them
        File input = rewrite(made, "numberCategoriesLinked.pptx", "ppt/charts/chart1.xml", xml -> xml.replace(".0</c:v></c:pt><c:pt idx=\"1\"><c:v>45293.0",
            "</c:v></c:pt><c:pt idx=\"1\"><c:v>45293").replace("<c:numCache><c:ptCount val=\"2\"/><c:pt idx=\"0\"><c:v>45292",
            "<c:numCache><c:formatCode>m/d/yyyy</c:formatCode><c:ptCount val=\"2\"/><c:pt idx=\"0\"><c:v>45292")
            .replace("<c:axPos val=\"b\"/>", "<c:axPos val=\"b\"/><c:numFmt formatCode=\"General\" sourceLinked=\"1\"/>"));
        Map<String, float[]> spans = textSpans(input);
        assertTrue(spans.toString(), spans.containsKey("1/1/2024") && spans.containsKey("1/2/2024") && !spans.containsKey("45292"));
    }

    /**
     * A bar chart in a 640 by 300 frame given a manual plot layout, first by its outer box and
     * then by its inner box.
     */
    @Test
    public void aPlotAreaStandsWhereItsManualLayoutPutsIt() throws Exception {
        File made = folder.newFile("plot.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFChart chart = slides.createChart();
            XDDFBarChartData bars = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            bars.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"Left", "Right"}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{5.0, 7.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(bars);
            // At (30, 60), 640 by 300 points.
            slides.createSlide().addChart(chart, new java.awt.Rectangle(381000, 762000, 8128000, 3810000));
            slides.write(os);
        }
        // the plot area's outer box in the chart's right half (30 + 320 to 670)
        File input = rewrite(made, "plot2.pptx", "ppt/charts/chart1.xml", xml -> xml.replaceFirst("<c:plotArea>(<c:layout/>)?",
            "<c:plotArea><c:layout><c:manualLayout><c:layoutTarget val=\"outer\"/><c:xMode val=\"edge\"/><c:yMode val=\"edge\"/>"
                + "<c:x val=\"0.5\"/><c:y val=\"0.1\"/><c:w val=\"0.5\"/><c:h val=\"0.8\"/></c:manualLayout></c:layout>"));
        Map<String, float[]> spans = textSpans(input);
        // Categories inside the right half: "Left" starts past 350 and "Right" ends before 670.
        assertTrue(spans.toString(), spans.get("Left")[0] > 350 && spans.get("Right")[1] < 670);
        // placed by its inner box, the bars' plot without its axis labels from 30 + 320 to 638: the categories
        // left of it, values 0 to 8 along it
        input = rewrite(made, "inner.pptx", "ppt/charts/chart1.xml", xml -> xml.replaceFirst("<c:plotArea>(<c:layout/>)?",
            "<c:plotArea><c:layout><c:manualLayout><c:layoutTarget val=\"inner\"/><c:xMode val=\"edge\"/><c:yMode val=\"edge\"/>"
                + "<c:x val=\"0.5\"/><c:y val=\"0.1\"/><c:w val=\"0.45\"/><c:h val=\"0.7\"/></c:manualLayout></c:layout>"));
        // The inner box runs from 30 + 0.5 × 640 = 350 to 350 + 0.45 × 640 = 638.
        spans = textSpans(input);
        // Category labels sit left of 350. Value labels are centred on the box's ends: first x
        // plus last x for "0" near 2 × 350 = 700 and for "8" near 2 × 638 = 1276.
        assertTrue(spans.toString(), spans.get("Left")[1] < 350 && spans.get("Right")[0] > 300
            && Math.abs(spans.get("0")[0] + spans.get("0")[1] - 700) < 4 && Math.abs(spans.get("8")[0] + spans.get("8")[1] - 1276) < 4);
    }

    /**
     * A date axis whose categories are cached as serials with ".0", given a day-month-year format.
     */
    @Test
    public void aDateAxisShowsTheDatesOfSerialsCachedWithADecimalPoint() throws Exception {
        File made = chartDeck("serials.pptx", chart -> {
            org.apache.poi.xddf.usermodel.chart.XDDFChartData line = chart.createData(ChartTypes.LINE,
                chart.createDateAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            line.addSeries(XDDFDataSourcesFactory.fromArray(new Double[]{45292.0, 45293.0}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{10.0, 14.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(line);
        });
        // the categories cached as 45292.0 and 45293.0: 1 and 2 January 2024 in the axis' format
        File input = rewrite(made, "serialsFormatted.pptx", "ppt/charts/chart1.xml", xml -> xml.replace(
            "<c:numFmt sourceLinked=\"true\" formatCode=\"\"/>", "<c:numFmt formatCode=\"d mmm yyyy\" sourceLinked=\"0\"/>"));
        Map<String, float[]> spans = textSpans(input);
        assertTrue(spans.toString(), spans.containsKey("1 Jan 2024") && spans.containsKey("2 Jan 2024"));
    }

    /**
     * A pie's title run set to 32 points bold; its extracted size must be 32.
     */
    @Test
    public void aChartTitleKeepsItsRunsSize() throws Exception {
        File made = chartDeck("title.pptx", chart -> {
            chart.setTitleText("Revenue");
            org.apache.poi.xddf.usermodel.chart.XDDFChartData parts = chart.createData(ChartTypes.PIE, null, null);
            parts.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"In", "Out"}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{1.0, 3.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(parts);
        });
        File input = rewrite(made, "title2.pptx", "ppt/charts/chart1.xml", xml -> xml
            .replaceFirst("<a:r>(<a:rPr[^>]*/>)?<a:t>Revenue", "<a:r><a:rPr sz=\"3200\" b=\"1\"/><a:t>Revenue"));
        // Index 3 of a span is the last glyph's size in points.
        assertEquals(32f, textSpans(input).get("Revenue")[3], 0.5f);
    }

    /**
     * A 3D column chart; its title and categories must reach the page as text.
     */
    @Test
    public void threeDimensionalColumnsReachThePage() throws Exception {
        File input = chartDeck("columns3d.pptx", chart -> {
            chart.setTitleText("Depth");
            org.apache.poi.xddf.usermodel.chart.XDDFChartData data = chart.createData(ChartTypes.BAR3D,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            data.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"Near", "Far"}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{4.0, 9.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(data);
        });
        // a c:bar3DChart is drawn (flat) with its categories; it was not read at all
        Map<String, float[]> spans = textSpans(input);
        assertTrue(spans.toString(), spans.containsKey("Depth") && spans.containsKey("Near") && spans.containsKey("Far"));
    }

    /**
     * A line on a date axis whose labels are 80 points in a long date format, with a fixed minor
     * unit of one day.
     */
    @Test
    public void aDateAxisOfAFixedMinorUnitWithLabelsWiderThanThePlotKeepsItsChart() throws Exception {
        File made = chartDeck("wideDates.pptx", chart -> {
            chart.setTitleText("Days");
            org.apache.poi.xddf.usermodel.chart.XDDFChartData line = chart.createData(ChartTypes.LINE,
                chart.createDateAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            line.addSeries(XDDFDataSourcesFactory.fromArray(new Double[]{45292.0, 45293.0, 45294.0}, "Sheet1!$A$2:$A$4", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{10.0, 14.0, 12.0}, "Sheet1!$B$2:$B$4", 1));
            chart.plot(line);
        });
        // labels of 80 pt, wider than the plot, on a date axis of a minor unit of one day and
        // an automatic major unit; no unit fitted and the chart's layout stopped on a division by zero
        File input = rewrite(made, "wideDates2.pptx", "ppt/charts/chart1.xml", xml -> xml
            .replace("<c:numFmt sourceLinked=\"true\" formatCode=\"\"/>", "<c:numFmt sourceLinked=\"0\" formatCode=\"dddd, mmmm d, yyyy\"/>")
            .replaceFirst("(<c:tickLblPos val=\"nextTo\"/>)(<c:crossAx val=\"1\"/>)", "$1<c:txPr><a:bodyPr xmlns:a=\"" + DRAWING
                + "\" rot=\"0\"/><a:p xmlns:a=\"" + DRAWING + "\"><a:pPr><a:defRPr sz=\"8000\"/></a:pPr><a:endParaRPr/></a:p></c:txPr>$2")
            .replace("<c:auto val=\"false\"/>", "<c:auto val=\"false\"/><c:minorUnit val=\"1\"/>"));
        // The rewrite turns source linking off, gives the axis 80 point labels (sz 8000) and adds
        // minorUnit after the auto flag.
        Map<String, float[]> spans = textSpans(input);
        // The title and "16" must both reach the page.
        assertTrue(spans.toString(), spans.containsKey("Days") && spans.containsKey("16"));
    }

    /**
     * Columns at -1E30 and -1.1E30; the categories and an axis label of -1E+30 must reach the
     * page.
     */
    @Test
    public void columnsInANarrowBandFarBelowZeroReachThePage() throws Exception {
        File input = chartDeck("negative.pptx", chart -> {
            XDDFBarChartData data = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            data.setBarDirection(BarDirection.COL);
            data.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"Near", "Far"}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{-1.0E30, -1.1E30}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(data);
        });
        // the value axis of -1.1E30 to -1E30 gets its ticks down from zero; the chart was dropped
        Map<String, float[]> spans = textSpans(input);
        assertTrue(spans.toString(), spans.containsKey("Near") && spans.containsKey("Far") && spans.containsKey("-1E+30"));
    }

    /**
     * A column chart whose value axis has minor gridlines and an automatic minor unit.
     */
    @Test
    public void minorGridlinesOfAnAutomaticUnitReachThePage() throws Exception {
        File input = chartDeck("minor.pptx", chart -> {
            org.apache.poi.xddf.usermodel.chart.XDDFValueAxis values = chart.createValueAxis(AxisPosition.LEFT);
            // Adding minor gridline properties is what gives the axis minor gridlines.
            values.getOrAddMinorGridProperties();
            XDDFBarChartData data = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), values);
            data.setBarDirection(BarDirection.COL);
            data.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"Near", "Far"}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{4.0, 9.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(data);
        });
        // a fifth of the major unit apart; the automatic minor unit (0) stopped the chart's drawing
        Map<String, float[]> spans = textSpans(input);
        assertTrue(spans.toString(), spans.containsKey("Near") && spans.containsKey("Far") && spans.containsKey("10"));
    }

    /**
     * Axis lines and gridlines given their own line properties, then the order of the strokes in
     * the unmodified deck.
     */
    @Test
    public void anAxisDrawsTheLinesItsFileGivesItOverItsGridlines() throws Exception {
        File made = chartDeck("axisLines.pptx", chart -> {
            org.apache.poi.xddf.usermodel.chart.XDDFValueAxis values = chart.createValueAxis(AxisPosition.LEFT);
            values.getOrAddMajorGridProperties();
            XDDFBarChartData data = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), values);
            data.setBarDirection(BarDirection.COL);
            data.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"Near", "Far"}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{4.0, 9.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(data);
        });
        // a red value axis line, its major gridlines in no line and a blue category axis line 2 pt
        // wide; all were drawn in the default grey
        File input = rewrite(made, "axisLines2.pptx", "ppt/charts/chart1.xml", xml -> xml
            .replace("<c:majorGridlines><c:spPr/>", "<c:majorGridlines><c:spPr xmlns:a=\"" + DRAWING + "\"><a:ln><a:noFill/></a:ln></c:spPr>")
            .replaceFirst("(<c:valAx>.*?<c:tickLblPos [^>]*>)", "$1<c:spPr xmlns:a=\"" + DRAWING + "\"><a:ln><a:solidFill>"
                + "<a:srgbClr val=\"FF0000\"/></a:solidFill></a:ln></c:spPr>")
            .replaceFirst("(<c:catAx>.*?<c:tickLblPos [^>]*>)", "$1<c:spPr xmlns:a=\"" + DRAWING + "\"><a:ln w=\"25400\"><a:solidFill>"
                + "<a:srgbClr val=\"0000FF\"/></a:solidFill></a:ln></c:spPr>"));
        String page = pageContent(input);
        // 2 w sets a 2 point width (25400 EMU / 12700) right after the blue stroke colour;
        // 0.7490196 is 191/255, the grey that must no longer appear.
        assertTrue(page.contains("1 0 0 RG") && page.contains("0 0 1 RG\n2 w") && !page.contains("0.7490196 0.7490196 0.7490196 RG"));
        // in the deck as made, the value axis' line (the longest upright stroke) comes after every
        // gridline across the plot: the value-0 gridline no longer covers the category axis' line
        Matcher line = Pattern.compile("(\\S+) (\\S+) m (\\S+) (\\S+) l B\\*").matcher(pageContent(made));
        // across is the index of the last horizontal segment over 100 points long; upright the
        // index of the longest vertical one.
        int across = -1, upright = -1;
        float longest = 0;
        for (int i = 0; line.find(); i++) {
            float[] p = {Float.parseFloat(line.group(1)), Float.parseFloat(line.group(2)),
                Float.parseFloat(line.group(3)), Float.parseFloat(line.group(4))};
            across = p[1] == p[3] && p[2] - p[0] > 100 ? i : across;
            // upright is tested against the previous longest before longest is updated on the next
            // line, so it moves only to a strictly longer vertical.
            upright = p[0] == p[2] && Math.abs(p[3] - p[1]) > longest ? i : upright;
            longest = p[0] == p[2] ? Math.max(longest, Math.abs(p[3] - p[1])) : longest;
        }
        // The longest vertical must come after the last long horizontal, and a horizontal must
        // exist.
        assertTrue(across + " " + upright, upright > across && across >= 0);
    }

    /**
     * A radar chart in a frame of about 94 by 55 points (1200000 and 700000 EMU) with outward
     * minor tick marks on its value axis.
     */
    @Test
    public void aSmallRadarWithMinorTickMarksKeepsItsValueLabels() throws Exception {
        File input = folder.newFile("radar.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
            XSLFChart chart = slides.createChart();
            org.apache.poi.xddf.usermodel.chart.XDDFValueAxis values = chart.createValueAxis(AxisPosition.LEFT);
            values.setMinorTickMark(org.apache.poi.xddf.usermodel.chart.AxisTickMark.OUT);
            org.apache.poi.xddf.usermodel.chart.XDDFChartData data = chart.createData(ChartTypes.RADAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), values);
            data.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"North", "East", "South"}, "Sheet1!$A$2:$A$4", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{4.0, 9.0, 6.0}, "Sheet1!$B$2:$B$4", 1));
            chart.plot(data);
            slides.createSlide().addChart(chart, new java.awt.Rectangle(381000, 762000, 1200000, 700000));
            slides.write(os);
        }
        // the labels leave the circle no room: the value axis has no length and no minor ticks,
        // and its labels (0 to 10, all at the centre) reach the page; the zero step stopped them
        String text = String.join(" ", textSpans(input).keySet());
        // A category and a "0" value label must reach the page.
        assertTrue(text, text.contains("North") && text.contains("0"));
    }

    /**
     * A radar with category major gridlines and category labels hidden by tickLblPos none; at
     * least five paths must start at the same point.
     */
    @Test
    public void aRadarWithHiddenCategoryLabelsKeepsItsSpokes() throws Exception {
        File made = chartDeck("radar.pptx", chart -> {
            org.apache.poi.xddf.usermodel.chart.XDDFCategoryAxis categories = chart.createCategoryAxis(AxisPosition.BOTTOM);
            categories.getOrAddMajorGridProperties();
            org.apache.poi.xddf.usermodel.chart.XDDFChartData data = chart.createData(ChartTypes.RADAR,
                categories, chart.createValueAxis(AxisPosition.LEFT));
            data.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"A", "B", "C", "D", "E"}, "Sheet1!$A$2:$A$6", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{4.0, 9.0, 6.0, 7.0, 3.0}, "Sheet1!$B$2:$B$6", 1));
            chart.plot(data);
        });
        File input = rewrite(made, "hidden.pptx", "ppt/charts/chart1.xml", xml -> xml
            .replaceAll("(<c:catAx>.*?)<c:tickLblPos val=\"nextTo\"/>", "$1<c:tickLblPos val=\"none\"/>"));
        // the five spokes (the category axis's major gridlines) start at the centre; the circle's
        // element, hidden with its labels, drew none
        Map<String, Integer> starts = new HashMap<>();
        // Counts paths by their starting point "x y m"; five spokes from the centre share one.
        Matcher move = Pattern.compile("(\\S+ \\S+) m").matcher(pageContent(input));
        while (move.find()) {
            starts.merge(move.group(1), 1, Integer::sum);
        }
        assertTrue(starts.toString(), Collections.max(starts.values()) >= 5);
    }

    /**
     * A filled radar whose inner plot box is placed by hand in the middle quarter of the chart;
     * the page must contain a fill operator and no number pattern.
     */
    @Test
    public void aRadarInAManualInnerPlotLayoutHasItsCircle() throws Exception {
        File made = chartDeck("radar.pptx", chart -> {
            org.apache.poi.xddf.usermodel.chart.XDDFRadarChartData data = (org.apache.poi.xddf.usermodel.chart.XDDFRadarChartData)
                chart.createData(ChartTypes.RADAR, chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            data.setStyle(org.apache.poi.xddf.usermodel.chart.RadarStyle.FILLED);
            data.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"North", "East", "South"}, "Sheet1!$A$2:$A$4", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{4.0, 9.0, 6.0}, "Sheet1!$B$2:$B$4", 1));
            chart.plot(data);
        });
        // the plot's inner box placed by hand: the radar group was never measured, so the circle
        // had no size and every point of the filled shape and the labels stood at NaN
        File input = rewrite(made, "inner.pptx", "ppt/charts/chart1.xml", xml -> xml.replace("<c:plotArea>",
            "<c:plotArea><c:layout><c:manualLayout><c:layoutTarget val=\"inner\"/><c:xMode val=\"edge\"/><c:yMode val=\"edge\"/>"
                + "<c:x val=\"0.25\"/><c:y val=\"0.25\"/><c:w val=\"0.5\"/><c:h val=\"0.5\"/></c:manualLayout></c:layout>"));
        String content = pageContent(input);
        assertTrue(content, !content.contains(".#") && content.contains(" f"));
    }

    /**
     * A pie with two series over the same three regions and a bottom legend; all three slice names
     * must be listed.
     */
    @Test
    public void aPieOfTwoSeriesListsItsSlicesInItsLegend() throws Exception {
        File input = folder.newFile("pies.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
            XSLFChart pie = slides.createChart();
            pie.getOrAddLegend().setPosition(LegendPosition.BOTTOM);
            org.apache.poi.xddf.usermodel.chart.XDDFChartData parts = pie.createData(ChartTypes.PIE, null, null);
            XDDFDataSource<String> regions = XDDFDataSourcesFactory.fromArray(new String[]{"Inland", "Coast", "Hills"}, "Sheet1!$A$2:$A$4", 0);
            parts.addSeries(regions, XDDFDataSourcesFactory.fromArray(new Double[]{1.0, 2.0, 3.0}, "Sheet1!$B$2:$B$4", 1));
            parts.addSeries(regions, XDDFDataSourcesFactory.fromArray(new Double[]{3.0, 2.0, 1.0}, "Sheet1!$C$2:$C$4", 2));
            pie.plot(parts);
            // 640 by 360 points.
            slides.createSlide().addChart(pie, new java.awt.Rectangle(381000, 762000, 8128000, 4572000));
            slides.write(os);
        }
        // a pie draws its first series: the legend names its three slices
        String text = String.join(" ", textSpans(input).keySet());
        assertTrue(text, text.contains("Inland") && text.contains("Coast") && text.contains("Hills"));
    }

    /**
     * Four long slice names in a bottom legend; a word from each must reach the page.
     */
    @Test
    public void aPieLegendIsSizedForAllItsSlices() throws Exception {
        File input = chartDeck("pieLegend.pptx", pie -> {
            pie.getOrAddLegend().setPosition(LegendPosition.BOTTOM);
            org.apache.poi.xddf.usermodel.chart.XDDFChartData parts = pie.createData(ChartTypes.PIE, null, null);
            parts.setVaryColors(true);
            parts.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"Revenue from northern stores",
                "Revenue from southern outlets", "Sales through the partner network", "Orders placed by distributors"},
                "Sheet1!$A$2:$A$5", 0), XDDFDataSourcesFactory.fromArray(new Double[]{1.0, 2.0, 3.0, 4.0}, "Sheet1!$B$2:$B$5", 1));
            pie.plot(parts);
        });
        // the legend's box is measured from the slices' names it lists, each on the page
        String text = String.join(" ", textSpans(input).keySet());
        assertTrue(text, text.contains("northern") && text.contains("southern") && text.contains("partner")
            && text.contains("distributors"));
    }

    /**
     * A pie of six points rewritten as bar-of-pie with the last two split off, its labels showing
     * category and percent.
     */
    @Test
    public void barOfPieTakesItsLastPointsIntoTheBar() throws Exception {
        File made = folder.newFile("pie.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFChart pie = slides.createChart();
            org.apache.poi.xddf.usermodel.chart.XDDFChartData parts = pie.createData(ChartTypes.PIE, null, null);
            parts.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"A", "B", "C", "D", "E", "F"}, "Sheet1!$A$2:$A$7", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{40.0, 25.0, 15.0, 10.0, 6.0, 4.0}, "Sheet1!$B$2:$B$7", 1));
            pie.plot(parts);
            slides.createSlide().addChart(pie, new java.awt.Rectangle(381000, 762000, 8128000, 3810000));
            slides.write(os);
        }
        // the last two points (c:splitPos 2) leave the pie for the bar on its right
        File input = rewrite(made, "barOfPie.pptx", "ppt/charts/chart1.xml", xml -> xml
            .replaceAll("<c:pieChart>(.*?)(<c:ser>.*</c:ser>).*</c:pieChart>", "<c:ofPieChart><c:ofPieType val=\"bar\"/>$1$2"
                + "<c:dLbls><c:showLegendKey val=\"0\"/><c:showVal val=\"0\"/><c:showCatName val=\"1\"/><c:showSerName val=\"0\"/>"
                + "<c:showPercent val=\"1\"/><c:showBubbleSize val=\"0\"/></c:dLbls><c:gapWidth val=\"150\"/>"
                + "<c:splitType val=\"pos\"/><c:splitPos val=\"2\"/><c:secondPieSize val=\"50\"/></c:ofPieChart>"));
        // The rewrite keeps what stood between the group's start and its first series ($1) and the
        // series ($2), drops the rest of the pie group and adds the bar-of-pie settings.
        Map<String, float[]> spans = textSpans(input);
        // Values total 100, so the percents equal the values: A 40%, E 6%.
        assertTrue(spans.toString(), spans.containsKey("A, 40%") && spans.containsKey("E, 6%"));
        // E, in the bar, must start over 100 points right of where A's label ends.
        assertTrue(spans.toString(), spans.get("E, 6%")[0] > spans.get("A, 40%")[1] + 100);
        // the pie's slice standing for them, which has no point in the file, is labelled too
        assertTrue(spans.toString(), spans.containsKey("Other, 10%"));
    }

    /**
     * An ellipse 200 wide at x 100 with zero insets and left-aligned text.
     */
    @Test
    public void textInAnEllipseStartsInsideItsPresetTextRectangle() throws Exception {
        File input = folder.newFile("ellipse.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
            XSLFAutoShape oval = slides.createSlide().createAutoShape();
            oval.setShapeType(ShapeType.ELLIPSE);
            oval.setAnchor(new Rectangle2D.Double(100, 100, 200, 200));
            oval.setInsets(new Insets2D(0, 0, 0, 0));
            oval.setText("oval");
            oval.getTextParagraphs().get(0).setTextAlign(TextParagraph.TextAlign.LEFT);
            slides.write(os);
        }
        // the ellipse's text rectangle starts w/2 * (1 - cos 45) = 29.3 in from its left
        float[] oval = textSpans(input).get("oval");
        // 100 + 100 × (1 - 0.7071) = 129.3, within 3 points.
        assertEquals(129.3f, oval[0], 3f);
    }

    /**
     * Two slides of edge values: a no-fill themed background, an scRGB run, a chart of zeros, and
     * a chart with a zero-span fixed axis and a non-numeric value; both pages must render with
     * their text.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void slidesWithEdgeValuesStillGiveTheirPage() throws Exception {
        File made = folder.newFile("edges.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFChart chart = slides.createChart();
            XDDFBarChartData data = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            data.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"Nil", "Zero"}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{0.0, 0.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(data);
            XSLFSlide slide = slides.createSlide();
            slide.addChart(chart, new java.awt.Rectangle(381000, 762000, 4064000, 3810000));
            // The run whose rPr the rewrite gives an scRGB fill.
            slide.createTextBox().setText("Scrgb");
            XSLFChart fixed = slides.createChart();
            XDDFBarChartData bars = (XDDFBarChartData) fixed.createData(ChartTypes.BAR,
                fixed.createCategoryAxis(AxisPosition.BOTTOM), fixed.createValueAxis(AxisPosition.LEFT));
            bars.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"Fixed", "Worded"}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{5.0, 7.0}, "Sheet1!$B$2:$B$3", 1));
            fixed.plot(bars);
            slides.createSlide().addChart(fixed, new java.awt.Rectangle(381000, 762000, 4064000, 3810000));
            slides.write(os);
        }
        // a background of no fill (p:bgRef idx 1000) and a run filled with an scRGB colour; the
        // chart's values are all 0, so its value axis has no range of its own
        File input = rewrite(made, "edges2.pptx", "ppt/slides/slide1.xml", xml -> xml
            .replaceFirst("<p:spTree>", "<p:bg><p:bgRef idx=\"1000\"><a:schemeClr val=\"bg1\"/></p:bgRef></p:bg><p:spTree>")
            .replaceFirst("<a:rPr([^>]*)/><a:t>Scrgb", "<a:rPr$1><a:solidFill><a:scrgbClr r=\"100000\" g=\"0\" b=\"0\"/>"
                + "</a:solidFill></a:rPr><a:t>Scrgb"));
        // the second chart's value axis is fixed at 10 to 10 (no span), and a value is a word
        input = rewrite(input, "edges3.pptx", "ppt/charts/chart2.xml", xml -> xml
            .replaceFirst("(<c:valAx>.*?<c:scaling>.*?)</c:scaling>", "$1<c:max val=\"10\"/><c:min val=\"10\"/></c:scaling>")
            .replace("<c:v>7.0</c:v>", "<c:v>abc</c:v>"));
        File out = new File(folder.getRoot(), "edges.pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());

        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            // Two slides, two pages.
            assertEquals(2, document.getNumberOfPages());
            String text = new PDFTextStripper().getText(document);
            assertTrue(text, text.contains("Scrgb") && text.contains("Nil") && text.contains("Zero"));
            // The second chart's category and the label 10.5 must reach the page.
            assertTrue(text, text.contains("Fixed") && text.contains("10.5"));
        }
    }

    /**
     * A binary PPT of two slides with footer text and slide numbers on; the second page must show
     * its body, the footer and its number.
     */
    @Test
    public void binaryPptFootersAndSlideNumbersReachTheirPages() throws Exception {
        File input = folder.newFile("footers.ppt");
        try (org.apache.poi.hslf.usermodel.HSLFSlideShow slides = new org.apache.poi.hslf.usermodel.HSLFSlideShow();
             OutputStream os = new FileOutputStream(input)) {
            for (int i = 1; i <= 2; i++) {
                org.apache.poi.hslf.usermodel.HSLFTextBox body = slides.createSlide().createTextBox();
                body.setAnchor(new Rectangle2D.Double(40, 40, 400, 60));
                body.setText("Body " + i);
            }
            // Set through the deck's slide headers and footers, applying to all slides.
            org.apache.poi.hslf.model.HeadersFooters footers = slides.getSlideHeadersFooters();
            footers.setSlideNumberVisible(true);
            footers.setFootersText("Our footer");
            footers.setFooterVisible(true);
            slides.write(os);
        }
        File out = new File(folder.getRoot(), "footers.pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());

        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            PDFTextStripper stripper = new PDFTextStripper();
            // Only page 2 is stripped.
            stripper.setStartPage(2);
            stripper.setEndPage(2);
            String text = stripper.getText(document);
            // the master's footer and slide number placeholders, the number the slide's own
            assertTrue(text, text.contains("Body 2") && text.contains("Our footer") && text.replace("Body 2", "").contains("2"));
        }
    }

    /**
     * A 40 point "Ab" with a reflection; its letters must stay narrow in the text's tile and reach
     * down to their baseline.
     */
    @Test
    public void reflectedTextKeepsItsSizeAndStandsOnItsBaseline() throws Exception {
        File made = folder.newFile("reflected-made.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFTextBox box = slides.createSlide().createTextBox();
            box.setAnchor(new Rectangle2D.Double(40, 40, 400, 60));
            box.setText("Ab");
            slides.write(os);
        }
        File input = rewrite(made, "reflected.pptx", "ppt/slides/slide1.xml", xml -> xml.replaceFirst("<a:rPr[^>]*/>",
            "<a:rPr lang=\"en-US\" sz=\"4000\"><a:effectLst><a:reflection blurRad=\"6350\" stA=\"50000\" endA=\"300\""
                + " endPos=\"55000\" dir=\"5400000\" sy=\"-100000\" algn=\"bl\" rotWithShape=\"0\"/></a:effectLst></a:rPr>"));
        File out = new File(folder.getRoot(), "reflected.pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());
        // -1 until a covered pixel is found.
        int right = -1;
        int bottom = -1;
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            // the text is drawn as a tile of the box's width: the last column its letters cover, and
            // the last row they cover in the box's 60 points
            for (COSObject object : document.getDocument().getObjects()) {
                // DeviceGray streams are the masks here.
                if (object.getObject() instanceof COSStream
                        && COSName.DEVICEGRAY.equals(((COSStream) object.getObject()).getCOSName(COSName.COLORSPACE))) {
                    COSStream mask = (COSStream) object.getObject();
                    int width = mask.getInt(COSName.WIDTH);
                    byte[] alpha = readAll(mask.createInputStream());
                    for (int i = 0; i < alpha.length; i++) {
                        // right is the largest column with nonzero alpha in any gray stream;
                        // bottom the last row under 60 in streams 400 wide, since i only
                        // increases.
                        right = alpha[i] != 0 ? Math.max(right, i % width) : right;
                        bottom = alpha[i] != 0 && width == 400 && i < width * 60 ? i / width : bottom;
                    }
                }
            }
        }
        // "Ab" at 40 points is about 50 points wide, not four times that, and stands on its baseline,
        // an ascent (37 points) below the box's top, not a line higher
        assertTrue("last column " + right, right > 20 && right < 120);
        assertTrue("last row " + bottom, bottom > 30);
    }

    /**
     * Two shapes with click links in a binary PPT, one to an address and one to the second slide;
     * each must become a link annotation on the first page over its shape.
     */
    @Test
    public void binaryPptShapesClickLinksAreLinksOverThemOnThePage() throws Exception {
        File input = folder.newFile("shapeLinks.ppt");
        try (org.apache.poi.hslf.usermodel.HSLFSlideShow slides = new org.apache.poi.hslf.usermodel.HSLFSlideShow();
             OutputStream os = new FileOutputStream(input)) {
            org.apache.poi.hslf.usermodel.HSLFSlide first = slides.createSlide();
            org.apache.poi.hslf.usermodel.HSLFSlide second = slides.createSlide();
            org.apache.poi.hslf.usermodel.HSLFAutoShape linked = new org.apache.poi.hslf.usermodel.HSLFAutoShape(ShapeType.RECT);
            linked.setAnchor(new Rectangle2D.Double(40, 40, 150, 80));
            first.addShape(linked);
            linked.createHyperlink().linkToUrl("https://example.org/shape");
            org.apache.poi.hslf.usermodel.HSLFAutoShape jump = new org.apache.poi.hslf.usermodel.HSLFAutoShape(ShapeType.ELLIPSE);
            jump.setAnchor(new Rectangle2D.Double(240, 40, 150, 80));
            first.addShape(jump);
            jump.createHyperlink().linkToSlide(second);
            slides.write(os);
        }
        File out = new File(folder.getRoot(), "shapeLinks.pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());
        // A sorted set of "target x" strings.
        java.util.Set<String> links = new java.util.TreeSet<>();
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            for (com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation annotation : document.getPage(0).getAnnotations()) {
                // Every annotation on the page is taken to be a link; any other kind would fail
                // the cast.
                com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink link =
                    (com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink) annotation;
                // A URI action gives the address; otherwise a page destination gives a zero-based
                // page number, so the second slide is page 1.
                links.add((link.getAction() != null
                    ? ((com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI) link.getAction()).getURI()
                    : "page " + ((com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination)
                        link.getDestination()).retrievePageNumber()) + " " + link.getRectangle().getLowerLeftX());
            }
        }
        // each shape's click (its InteractiveInfo) is a link over the shape: to the address, to the second page
        assertTrue(links.toString(), links.contains("https://example.org/shape 40.0") && links.contains("page 1 240.0"));
    }

    /**
     * A linked picture without an outline followed by a grey rectangle.
     */
    @Test
    public void aLinkedPictureWithoutOutlineLeavesNoPathForTheNextFill() throws Exception {
        File input = folder.newFile("linkedPicture.ppt");
        try (org.apache.poi.hslf.usermodel.HSLFSlideShow slides = new org.apache.poi.hslf.usermodel.HSLFSlideShow();
             OutputStream os = new FileOutputStream(input)) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
            org.apache.poi.hslf.usermodel.HSLFPictureShape picture = new org.apache.poi.hslf.usermodel.HSLFPictureShape(
                slides.addPicture(png.toByteArray(), PictureData.PictureType.PNG));
            picture.setAnchor(new Rectangle2D.Double(40, 40, 120, 90));
            org.apache.poi.hslf.usermodel.HSLFSlide slide = slides.createSlide();
            slide.addShape(picture);
            picture.createHyperlink().linkToUrl("https://example.org/picture");
            org.apache.poi.hslf.usermodel.HSLFAutoShape after = new org.apache.poi.hslf.usermodel.HSLFAutoShape(ShapeType.RECT);
            after.setAnchor(new Rectangle2D.Double(40, 200, 120, 90));
            after.setFillColor(java.awt.Color.GRAY);
            slide.addShape(after);
            slides.write(os);
        }
        // the link's area (the picture's unpainted outline) ends with n: left open, the grey fill
        // after it painted the picture over too
        String content = pageContent(input);
        // " h n" closes the link's path without painting it; " h " at a line's end would leave it
        // open for the next fill.
        assertTrue(content, content.contains(" h n\n") && !content.contains(" h \n"));
    }

    @Test
    public void textDrawnThroughATileShowsItsEffects() throws Exception {
        // the text's tile is as wide as the box and twice its height: the pixels it covers below
        // the box's 60 points are the mirror image's; the mirrored "Ab" (about 50 by 30 points,
        // fading) covers some hundreds of pixels there
        int below = tilePixels("mirrored", "<a:reflection blurRad=\"6350\" stA=\"50000\" endA=\"300\" endPos=\"55000\""
            + " dir=\"5400000\" sy=\"-100000\" algn=\"bl\" rotWithShape=\"0\"/>", 60);
        assertTrue("pixels below the box " + below, below > 300);
        // "Ab" at 40 points with an inner shadow covers some hundreds of pixels, not the thousands
        // of letters drawn round with a pen many points wide
        int covered = tilePixels("inner", "<a:innerShdw blurRad=\"63500\" dist=\"50800\" dir=\"13500000\">"
            + "<a:prstClr val=\"black\"><a:alpha val=\"50000\"/></a:prstClr></a:innerShdw>", 0);
        assertTrue("pixels covered " + covered, covered > 200 && covered < 1500);
    }

    /**
     * A white full block character at 40 points with an inner shadow cast down and right; the tile
     * must be darker inside the block's top and left edges.
     */
    @Test
    public void aTextsInnerShadowLiesInsideTheEdgesItFallsFrom() throws Exception {
        File made = folder.newFile("textInner-made.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFTextBox box = slides.createSlide().createTextBox();
            box.setAnchor(new Rectangle2D.Double(40, 40, 400, 60));
            box.setText("\u2588");
            slides.write(os);
        }
        File input = rewrite(made, "textInner.pptx", "ppt/slides/slide1.xml", xml -> xml.replaceFirst("<a:rPr[^>]*/>",
            "<a:rPr lang=\"en-US\" sz=\"4000\"><a:solidFill><a:srgbClr val=\"FFFFFF\"/></a:solidFill><a:effectLst>"
                + "<a:innerShdw blurRad=\"12700\" dist=\"76200\" dir=\"2700000\"><a:srgbClr val=\"000000\"/></a:innerShdw>"
                + "</a:effectLst><a:latin typeface=\"DejaVu Sans\"/></a:rPr>"));
        File out = new File(folder.getRoot(), "textInner.pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());
        int tiles = 0;
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            // the white block's tile is dark along the block's top and left edges, not its bottom and
            // right ones (the shadow's mask was shifted against its direction)
            for (COSObject object : document.getDocument().getObjects()) {
                // The tile is an RGB image 400 wide, as wide as the box.
                if (object.getObject() instanceof COSStream
                        && COSName.DEVICERGB.equals(((COSStream) object.getObject()).getCOSName(COSName.COLORSPACE))
                        && ((COSStream) object.getObject()).getInt(COSName.WIDTH) == 400) {
                    COSStream tile = (COSStream) object.getObject();
                    byte[] rgb = readAll(tile.createInputStream());
                    byte[] alpha = readAll(((COSStream) tile.getDictionaryObject(COSName.SMASK)).createInputStream());
                    int right = 0;
                    int bottom = 0;
                    // right and bottom become the last column and the last row of opaque pixels.
                    for (int i = 0; i < alpha.length; i++) {
                        right = (alpha[i] & 0xFF) > 200 ? Math.max(right, i % 400) : right;
                        bottom = (alpha[i] & 0xFF) > 200 ? Math.max(bottom, i / 400) : bottom;
                    }
                    int topLeft = 0;
                    int bottomRight = 0;
                    // Sums darkness (255 - red) over rows and columns 1 to 4 from the top and
                    // left, against the four rows and columns inside the bottom and right.
                    for (int d = 1; d <= 4; d++) {
                        for (int x = 0; x <= right; x++) {
                            topLeft += 255 - (rgb[3 * (d * 400 + x)] & 0xFF);
                            bottomRight += 255 - (rgb[3 * ((bottom - d) * 400 + x)] & 0xFF);
                        }
                        for (int y = 0; y <= bottom; y++) {
                            topLeft += 255 - (rgb[3 * (y * 400 + d)] & 0xFF);
                            bottomRight += 255 - (rgb[3 * (y * 400 + right - d)] & 0xFF);
                        }
                    }
                    // The top and left edges must be over twice as dark.
                    assertTrue(topLeft + " over " + bottomRight, topLeft > 2 * bottomRight);
                    tiles++;
                }
            }
        }
        assertEquals(1, tiles);
    }

    /**
     * The pixels that a 40-point "Ab" with the given run effects covers in its text's tile (as
     * wide as its 400 by 60 point box), from the given row of the tile down.
     */
    private int tilePixels(String name, String effects, int fromRow) throws Exception {
        // One text box "Ab" at 40 points with the effects spliced into its rPr, saved to PDF;
        // nonzero alpha is counted in 400-wide gray streams from fromRow down.
        File made = folder.newFile(name + "-made.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFTextBox box = slides.createSlide().createTextBox();
            box.setAnchor(new Rectangle2D.Double(40, 40, 400, 60));
            box.setText("Ab");
            slides.write(os);
        }
        File input = rewrite(made, name + ".pptx", "ppt/slides/slide1.xml", xml -> xml.replaceFirst("<a:rPr[^>]*/>",
            "<a:rPr lang=\"en-US\" sz=\"4000\"><a:effectLst>" + effects + "</a:effectLst></a:rPr>"));
        File out = new File(folder.getRoot(), name + ".pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());
        int covered = 0;
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            for (COSObject object : document.getDocument().getObjects()) {
                if (object.getObject() instanceof COSStream
                        && COSName.DEVICEGRAY.equals(((COSStream) object.getObject()).getCOSName(COSName.COLORSPACE))
                        && ((COSStream) object.getObject()).getInt(COSName.WIDTH) == 400) {
                    byte[] alpha = readAll(((COSStream) object.getObject()).createInputStream());
                    // Row fromRow starts at byte 400 × fromRow.
                    for (int i = 400 * fromRow; i < alpha.length; i++) {
                        covered += alpha[i] != 0 ? 1 : 0;
                    }
                }
            }
        }
        // Summed over every 400-wide gray stream.
        return covered;
    }

    /**
     * A blue rectangle 200 by 100 at (100, 60) with a reflection; the first image drawn must start
     * at x 100 with its top at 160.
     */
    @Test
    public void aShapesReflectionStandsUnderIt() throws Exception {
        File made = folder.newFile("shapeReflection.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFAutoShape shape = slides.createSlide().createAutoShape();
            shape.setShapeType(ShapeType.RECT);
            shape.setAnchor(new Rectangle2D.Double(100, 60, 200, 100));
            shape.setFillColor(java.awt.Color.BLUE);
            slides.write(os);
        }
        File input = rewrite(made, "shapeReflection2.pptx", "ppt/slides/slide1.xml", xml -> xml.replaceFirst("</p:spPr>",
            "<a:effectLst><a:reflection blurRad=\"6350\" stA=\"50000\" endA=\"300\" endPos=\"55000\" dir=\"5400000\""
                + " sy=\"-100000\" algn=\"bl\" rotWithShape=\"0\"/></a:effectLst></p:spPr>"));
        // the reflection is an image as wide as the shape whose top stands at the shape's bottom (160)
        // (it was not drawn; then it was drawn at the slide's corner)
        Matcher image = Pattern.compile("q (\\S+) 0 0 -(\\S+) (\\S+) (\\S+) cm\\s*/\\S+ Do").matcher(pageContent(input));
        assertTrue(image.find());
        // Group 3 is e, the image's x.
        assertEquals(image.group(), 100.0F, Float.parseFloat(image.group(3)), 5.0F);
        // A flipped matrix spans f - d to f; f - d must meet the shape's bottom, 60 + 100 = 160.
        assertEquals(image.group(), 160.0F, Float.parseFloat(image.group(4)) - Float.parseFloat(image.group(2)), 5.0F);
    }

    /**
     * Two text boxes and a table, with the second box and the table marked hidden.
     */
    @Test
    public void shapesHiddenInTheirPropertiesAreNotDrawn() throws Exception {
        File made = folder.newFile("hidden-made.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFSlide slide = slides.createSlide();
            for (String word : new String[]{"Shown", "Secret"}) {
                XSLFTextBox box = slide.createTextBox();
                // y is the word's length × 20: 100 for "Shown", 120 for "Secret".
                box.setAnchor(new Rectangle2D.Double(40, word.length() * 20, 300, 40));
                box.setText(word);
            }
            XSLFTable table = slide.createTable(1, 1);
            table.setAnchor(new Rectangle2D.Double(40, 300, 300, 40));
            table.getCell(0, 0).setText("Tabled");
            slides.write(os);
        }
        // the second text box and the table hidden (cNvPr hidden)
        File input = rewrite(made, "hidden.pptx", "ppt/slides/slide1.xml", xml -> xml
            .replace("name=\"TextBox 3\"", "name=\"TextBox 3\" hidden=\"1\"").replace("name=\"Table 4\"", "name=\"Table 4\" hidden=\"1\""));
        // The rewrite relies on POI naming the shapes TextBox 3 and Table 4, and fails if neither
        // name is found.
        Map<String, float[]> spans = textSpans(input);
        assertTrue(spans.toString(), spans.containsKey("Shown") && !spans.containsKey("Secret") && !spans.containsKey("Tabled"));
    }

    /**
     * A slide's colour map that sends bg1 to accent2.
     */
    @Test
    public void aSlidesColourMappingOverrideColoursItsBackground() throws Exception {
        File made = folder.newFile("mapped-made.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            slides.createSlide().createTextBox().setText("Mapped");
            slides.write(os);
        }
        // the master's themed background is bg1, which the slide maps to accent2 (C0504D)
        File input = rewrite(made, "mapped.pptx", "ppt/slides/slide1.xml", xml -> xml.replace("<a:masterClrMapping/>",
            "<a:overrideClrMapping bg1=\"accent2\" tx1=\"dk1\" bg2=\"lt2\" tx2=\"dk2\" accent1=\"accent1\" accent2=\"accent2\""
                + " accent3=\"accent3\" accent4=\"accent4\" accent5=\"accent5\" accent6=\"accent6\" hlink=\"hlink\" folHlink=\"folHlink\"/>"));
        // 192, 80 and 77 over 255 as the fill.
        assertTrue(pageContent(input).contains("0.7529412 0.3137255 0.3019608 rg"));
    }

    /**
     * Horizontal bars of 100 and 110 whose value-axis labels are set vertical; the rotated deck
     * must print the same strings.
     */
    @Test
    public void aBarChartsRotatedValueLabelsKeepTheAxisScale() throws Exception {
        File made = chartDeck("narrow.pptx", chart -> {
            XDDFBarChartData data = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.LEFT), chart.createValueAxis(AxisPosition.BOTTOM));
            data.setBarDirection(BarDirection.BAR);
            data.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"North", "South"}, "Sheet1!$A$2:$A$3", 0),
                XDDFDataSourcesFactory.fromArray(new Double[]{100.0, 110.0}, "Sheet1!$B$2:$B$3", 1));
            chart.plot(data);
        });
        // the value axis' labels set vertical (bodyPr vert): a later layout pass once took a fifth
        // of the major unit as the data's minimum, and the axis fell back to 0 to 120
        File input = rewrite(made, "rotated.pptx", "ppt/charts/chart1.xml", xml -> xml.replaceFirst("(<c:valAx>.*?)<c:crossAx",
            "$1<c:txPr xmlns:a=\"" + DRAWING + "\"><a:bodyPr vert=\"vert\"/><a:lstStyle/><a:p><a:pPr><a:defRPr/></a:pPr>"
                + "<a:endParaRPr lang=\"en-US\"/></a:p></c:txPr><c:crossAx"));
        // The same key set: no label added or lost.
        assertEquals(textSpans(made).keySet(), textSpans(input).keySet());
    }

    /** A deck of one slide holding the chart that plot fills, in the frame the chart tests share. */
    private File chartDeck(String name, java.util.function.Consumer<XSLFChart> plot) throws Exception {
        File made = folder.newFile(name);
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(made)) {
            XSLFChart chart = slides.createChart();
            // The consumer builds the chart before it is placed on the slide.
            plot.accept(chart);
            // In EMU at 12700 a point: x 30, y 60, 640 by 360, so the chart's right edge is 670.
            slides.createSlide().addChart(chart, new java.awt.Rectangle(381000, 762000, 8128000, 4572000));
            slides.write(os);
        }
        return made;
    }

    /** Each text run of the slides' PDF by its text: its first and last x, its y and its size. */
    private Map<String, float[]> textSpans(File input) throws Exception {
        // The PDF is named after the input plus ".pdf"; a second call on the same input overwrites
        // it.
        File out = new File(folder.getRoot(), input.getName() + ".pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());
        final Map<String, float[]> spans = new HashMap<>();
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            // An anonymous stripper whose writeString records spans instead of writing text.
            new PDFTextStripper() {
                @Override
                protected void writeString(String text, List<TextPosition> positions) {
                    // positions holds the glyphs of the string.
                    TextPosition last = positions.get(positions.size() - 1);
                    // A later string with the same trimmed text replaces an earlier one.
                    spans.put(text.trim(), new float[]{positions.get(0).getX(), last.getX() + last.getWidth(), last.getY(),
                        last.getFontSizeInPt()});
                }
            }.getText(document);
        }
        return spans;
    }

    /** The first page's content stream of the PDF the presentation saves. */
    private String pageContent(File input) throws Exception {
        File out = new File(folder.getRoot(), input.getName() + ".pdf");
        new Presentation(input.getPath()).savePdf(out.getPath());
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(out)) {
            // ISO-8859-1 maps each byte to one char, so operators and numbers match as written.
            return new String(readAll(document.getPage(0).getContents()), StandardCharsets.ISO_8859_1);
        }
    }

    /** A copy of the package with one part's XML rewritten (the rewrite must change it). */
    private File rewrite(File made, String name, String part, java.util.function.UnaryOperator<String> change)
            throws Exception {
        File input = new File(folder.getRoot(), name);
        // Every entry of the source is copied in order into a new package at input.
        try (ZipFile zip = new ZipFile(made); ZipOutputStream os = new ZipOutputStream(new FileOutputStream(input))) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                byte[] data = readAll(zip.getInputStream(entry));
                if (entry.getName().equals(part)) {
                    String xml = new String(data, StandardCharsets.UTF_8);
                    // The change must alter the part, so a regex that stops matching fails the
                    // case.
                    String changed = change.apply(xml);
                    assertTrue(part, !changed.equals(xml));
                    data = changed.getBytes(StandardCharsets.UTF_8);
                }
                // A fresh entry carries no sizes from the source, so the rewritten part's new
                // length cannot clash.
                os.putNextEntry(new ZipEntry(entry.getName()));
                os.write(data);
                os.closeEntry();
            }
        }
        return input;
    }

    /** A placeable metafile of 1500 by 1000 units: its object count, then each record's function and words. */
    private static byte[] metafile(int objects, int[]... records) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes a 16-bit word low byte first, as WMF is little-endian.
        java.util.function.IntConsumer word = value -> {
            bytes.write(value);
            bytes.write(value >> 8);
        };
        // The placeable header's ten words, with 1500 and 1000 as the bounding box's right and
        // bottom and 1440 units per inch.
        int[] placeable = {0xCDD7, 0x9AC6, 0, 0, 0, 1500, 1000, 1440, 0, 0};
        int sum = 0;
        // Size in words starts at the header's 9 plus the 3-word end record.
        int size = 9 + 3;
        int largest = 3;
        for (int value : placeable) {
            word.accept(value);
            sum ^= value;
        }
        for (int[] record : records) {
            // Each record counts 2 size words plus its own words.
            size += 2 + record.length;
            largest = Math.max(largest, 2 + record.length);
        }
        // The checksum is the XOR of the ten placeable words.
        word.accept(sum);
        // Size and the largest record are written as 32-bit values in two words; the polygon
        // record alone is 80005 words.
        for (int value : new int[] {1, 9, 0x0300, size, size >> 16, objects, largest, largest >> 16, 0}) {
            word.accept(value);
        }
        for (int[] record : records) {
            word.accept(2 + record.length);
            word.accept((2 + record.length) >> 16);
            for (int value : record) {
                word.accept(value);
            }
        }
        // The end record: size 3, high word 0, function 0.
        for (int value : new int[] {3, 0, 0}) {
            word.accept(value);
        }
        return bytes.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads until -1, so any stream is drained fully.
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
