package com.aspose.slides;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aspose.slides.internal.images.LicenseInfo;
import com.aspose.slides.internal.odf.AutomaticStyles;
import com.aspose.slides.internal.odf.ChildElements;
import com.aspose.slides.internal.odf.OdfListLevelStyleNumber;
import com.aspose.slides.internal.odf.OdfListStyle;
import com.aspose.slides.internal.odf.PlotAreaElementData;
import com.aspose.slides.internal.odf.RectElement;
import com.aspose.slides.ms.System.Xml.XmlReader;

import org.apache.poi.xddf.usermodel.chart.AxisPosition;
import org.apache.poi.xddf.usermodel.chart.BarDirection;
import org.apache.poi.xddf.usermodel.chart.ChartTypes;
import org.apache.poi.xddf.usermodel.chart.XDDFBarChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFDataSource;
import org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFChart;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xslf.usermodel.XSLFTextRun;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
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
public class SlidesJobsTest {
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
    public void listImportKeepsLetterAndRomanNumbering() {
        OdfListStyle listStyle = new OdfListStyle();
        OdfListLevelStyleNumber level = (OdfListLevelStyleNumber) listStyle.getLevelStylesFactory()
            .invoke("list-level-style-number").getValueAsParsableElement();
        level.setLevel(1);
        level.setNumFormat("i");
        level.setNumSuffix(")");
        Paragraph paragraph = new Paragraph();
        ListStyleConverter.applyListLevel(paragraph.getParagraphFormat(), null, listStyle, 1, null);

        assertEquals("i)", NumberedBulletFormatter.format(1, paragraph.getParagraphFormat().getBullet().getNumberedBulletStyle()));
    }

    @Test
    public void odpTextStyleKeepsItsTopMarginBesideAFirstLineIndent() {
        String ns = " xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\""
            + " xmlns:style=\"urn:oasis:names:tc:opendocument:xmlns:style:1.0\""
            + " xmlns:fo=\"urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0\""
            + " xmlns:draw=\"urn:oasis:names:tc:opendocument:xmlns:drawing:1.0\"";
        Presentation presentation = new Presentation();
        OdpImportContext context = new OdpImportContext(presentation, null, new AutomaticStyles(odf("<office:automatic-styles"
            + ns + "><style:style style:name=\"gr1\" style:family=\"graphic\"><style:paragraph-properties"
            + " fo:margin-top=\"1in\" fo:text-indent=\"0.5in\"/></style:style></office:automatic-styles>")), null);
        IAutoShape shape = presentation.getSlides().addEmptySlide(null).getShapes().addAutoShape(ShapeType.Rect, 0, 0, 200, 100, true);
        OdpTextFrameImporter.applyTextFrameStyles((TextFrame) shape.getTextFrame(),
            new OdpStyleNames(new RectElement(odf("<draw:rect" + ns + " draw:text-style-name=\"gr1\"/>"))), context);
        shape.getTextFrame().setText("Indented");

        assertEquals(72.0, shape.getTextFrame().getTextFrameFormat().getMarginTop(), 0.01);
        assertEquals(36f, shape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getEffective().getIndent(), 0.01f);
    }

    private static XmlReader odf(String xml) {
        XmlReader reader = new XmlReader(xml);
        while (reader.read() && reader.getNodeType() != 1) {
        }
        return reader;
    }

    @Test
    public void aBarFractionKeepsItsControlFormatThroughSaveAndRead() {
        Presentation presentation = new Presentation();
        MathFraction fraction = new MathFraction(new MathematicalText("a"), new MathematicalText("b"));
        PortionFormat format = new PortionFormat();
        format.setFontHeight(40);
        fraction.getFormat().setControlPortionFormat(format);
        MathFraction read = FractionConverter.readFraction(FractionConverter.writeFraction(fraction,
            new PptxSerializationContext(null, presentation, null, null, null)),
            new MathReadContext(presentation, InterruptionToken.getNone()));

        assertEquals(40f, read.getFormat().getControlPortionFormat().getFontHeight(), 0.01f);
    }

    @Test
    public void chartAxesWriteTheDisplayUnitTimeUnitsAndLabelSpacingTheyRead() {
        Presentation presentation = new Presentation();
        Chart chart = ((ShapeCollection) presentation.getSlides().addEmptySlide(null).getShapes()).addChart(0);
        Axis dates = new Axis(chart, 0), values = new Axis(chart, 1), series = new Axis(chart, 0);
        chart.setAxes(new AxesManager(dates, values, null, null, series));
        dates.setCategoryAxisType(1);
        dates.setAutoBaseUnit(false);
        dates.setBaseUnitScale(1);
        dates.setMajorUnitScale(2);
        values.setDisplayUnit(5);
        series.setAutomaticTickLabelSpacing(false);
        series.setTickLabelSpacing(2);
        PlotAreaElementData plotArea = new PlotAreaElementData();
        AxesSerializer.readAxes(chart, plotArea, new PptxSerializationContext(null, presentation, null, null, null));
        Axis[] read = { new Axis(chart, 0), new Axis(chart, 1), new Axis(chart, 0) };
        for (int i = 0; i < 3; i++)
            AxesSerializer.readAxis(read[i], null, (ChildElements) plotArea.getAxes()[i].getValue(),
                new MathReadContext(presentation, InterruptionToken.getNone()), false);

        assertFalse(read[0].isAutoBaseUnit());
        assertEquals(1, read[0].getBaseUnitScale());
        assertEquals(2, read[0].getMajorUnitScale());
        assertEquals(5, read[1].getDisplayUnit());
        assertEquals(2, read[2].getTickLabelSpacing());
    }

    @Test
    public void svgPathSmoothCurvesChainFromThePreviousEnd() {
        // each smooth curve after a curve of its kind reflects that curve's last control point
        assertArrayEquals(new long[] { 0, 0, 0, 0, 10, 10, 20, 20, 20, 20 },
            new PathSegmentData("M0 0 t10 10 10 10", 100, 100).getCoordinates());
        assertArrayEquals(new long[] { 0, 0, 0, 0, 5, 5, 10, 0, 15, -5, 15, 5, 20, 0 },
            new PathSegmentData("M0 0 s5 5 10 0 5 5 10 0", 100, 100).getCoordinates());
        assertArrayEquals(new long[] { 0, 0, 0, 10, 10, 10, 10, 0, 10, -10, 20, -10, 20, 0 },
            new PathSegmentData("M0 0 C0 10 10 10 10 0 S20 -10 20 0", 100, 100).getCoordinates());
    }

    @Test
    public void svgPathTakesASpaceBeforeANegativeNumber() {
        assertArrayEquals(new long[] { 0, 0, 10, -10 }, new PathSegmentData("M0 0 L10 -10", 100, 100).getCoordinates());
        // the pairs after a move's first are lines
        assertArrayEquals(new byte[] { 1, 2, 2, 0 }, new PathSegmentData("m0 0 10 0 0 10z", 100, 100).getCommands());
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

    @Test
    public void aNewPresentationSavesItsDefaultThemeAndTextThatXmlAllows() throws Exception {
        Presentation presentation = new Presentation();
        presentation.getSlides().addEmptySlide(null).getShapes()
            .addAutoShape(ShapeType.Rect, 20, 20, 300, 100, true).getTextFrame().setText("Bell\u0007 end");
        File out = new File(folder.getRoot(), "new.pptx");
        presentation.savePptx(out.getPath());

        try (XMLSlideShow slides = new XMLSlideShow(new java.io.FileInputStream(out))) {
            XSLFTextShape box = (XSLFTextShape) slides.getSlides().get(0).getShapes().get(0);
            assertEquals("Bell end", box.getText());
            org.openxmlformats.schemas.drawingml.x2006.main.CTBaseStyles theme =
                slides.getSlides().get(0).getTheme().getXmlObject().getThemeElements();
            org.junit.Assert.assertArrayEquals(new byte[]{0, 0, 0}, theme.getClrScheme().getDk1().getSrgbClr().getVal());
            assertEquals(3, theme.getFmtScheme().getFillStyleLst().sizeOfSolidFillArray());
        }
    }

    @Test
    public void shownSlidesAndChartsComeWithTheirSeriesCategoriesValuesAndLegendPlace() throws Exception {
        File input = folder.newFile("chart.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
            XSLFChart chart = slides.createChart();
            chart.setTitleText("Sales");
            chart.getOrAddLegend().setPosition(org.apache.poi.xddf.usermodel.chart.LegendPosition.BOTTOM);
            XDDFBarChartData data = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            data.setBarDirection(BarDirection.COL);
            XDDFDataSource<String> regions = XDDFDataSourcesFactory.fromArray(new String[]{"North", "South"}, "Sheet1!$A$2:$A$3", 0);
            data.addSeries(regions, XDDFDataSourcesFactory.fromArray(new Double[]{12.0, 30.0}, "Sheet1!$B$2:$B$3", 1))
                .setTitle("Y2023", null);
            chart.plot(data);
            slides.createSlide().addChart(chart, new java.awt.Rectangle(0, 0, 4000000, 3000000));
            slides.write(os);
        }
        Presentation presentation = new Presentation(input.getPath());
        ISlide slide = presentation.getSlides().get_Item(0);
        // a slide without show="0" is shown; the master's p:bgRef is a themed background
        assertFalse(slide.getHidden());
        assertEquals(BackgroundType.Themed, presentation.getMasters().get_Item(0).getBackground().getType());
        IChart chart = (IChart) slide.getShapes().get_Item(0);

        IChartData data = chart.getChartData();
        assertEquals(2, data.getCategories().size());
        assertEquals("South", ((ChartCategory) data.getCategories().get_Item(1)).getValue());
        ChartSeries series = (ChartSeries) data.getSeries().get_Item(0);
        assertEquals(30.0, series.getDataPoints().get_Item(1).getValue().getAsLiteralDouble(), 0.0);
        // c:legendPos "b" is the legend layout's bottom (0)
        assertEquals(0, chart.getLegend().getPosition());
    }

    @Test
    public void binaryPptRunsKeepTheirColourUnderlineAndLink() throws Exception {
        File input = folder.newFile("runs.ppt");
        try (org.apache.poi.hslf.usermodel.HSLFSlideShow slides = new org.apache.poi.hslf.usermodel.HSLFSlideShow();
             OutputStream os = new FileOutputStream(input)) {
            org.apache.poi.hslf.usermodel.HSLFTextBox box = slides.createSlide().createTextBox();
            box.setAnchor(new Rectangle2D.Double(40, 40, 400, 60));
            box.setText("Red");
            org.apache.poi.hslf.usermodel.HSLFTextRun run = box.getTextParagraphs().get(0).getTextRuns().get(0);
            run.setFontColor(new java.awt.Color(0xC0, 0, 0));
            run.setUnderlined(true);
            box.appendText(" linked", false).createHyperlink().linkToUrl("https://example.org/page");
            slides.write(os);
        }
        IAutoShape box = (IAutoShape) new Presentation(input.getPath()).getSlides().get_Item(0).getShapes().get_Item(0);
        IPortionCollection portions = box.getTextFrame().getParagraphs().get_Item(0).getPortions();
        IPortionFormat format = portions.get_Item(0).getPortionFormat();
        assertEquals(0xFFC00000, (int) format.getFillFormat().getSolidFillColor().getColor());
        assertEquals(2, format.getFontUnderline());
        // a run of a click range (TxInteractiveInfoAtom) links to its ExHyperlink's address
        assertEquals("https://example.org/page", portions.get_Item(1).getPortionFormat().getHyperlinkClick().getExternalUrl());
    }

    @Test
    public void shapesPicturesConnectorsAndGroupsKeepTheirClickLinks() throws Exception {
        File input = folder.newFile("clicks.pptx");
        try (XMLSlideShow slides = new XMLSlideShow(); OutputStream os = new FileOutputStream(input)) {
            org.apache.poi.xslf.usermodel.XSLFSlide first = slides.createSlide();
            org.apache.poi.xslf.usermodel.XSLFSlide second = slides.createSlide();
            org.apache.poi.xslf.usermodel.XSLFAutoShape shape = first.createAutoShape();
            shape.createHyperlink().setAddress("https://example.org/shape");
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
            first.createPicture(slides.addPicture(png.toByteArray(), org.apache.poi.sl.usermodel.PictureData.PictureType.PNG))
                .createHyperlink().linkToSlide(second);
            first.createConnector().createHyperlink().setAddress("https://example.org/connector");
            org.apache.poi.xslf.usermodel.XSLFGroupShape group = first.createGroup();
            group.createAutoShape();
            ((org.openxmlformats.schemas.presentationml.x2006.main.CTGroupShape) group.getXmlObject()).getNvGrpSpPr()
                .getCNvPr().addNewHlinkClick().setId(shape.getHyperlink().getXmlObject().getId());
            slides.write(os);
        }
        // each one's p:cNvPr/a:hlinkClick: an address, or a jump to the slide its relationship names
        IShapeCollection shapes = new Presentation(input.getPath()).getSlides().get_Item(0).getShapes();
        assertEquals("https://example.org/shape", shapes.get_Item(0).getHyperlinkClick().getExternalUrl());
        assertEquals(2, shapes.get_Item(1).getHyperlinkClick().getTargetSlide().getSlideNumber());
        assertEquals("https://example.org/connector", shapes.get_Item(2).getHyperlinkClick().getExternalUrl());
        assertEquals("https://example.org/shape", shapes.get_Item(3).getHyperlinkClick().getExternalUrl());
    }

    @Test
    public void binaryPptShadedFillsAreGradientsOfTheirTwoColours() throws Exception {
        File input = folder.newFile("shaded.ppt");
        try (org.apache.poi.hslf.usermodel.HSLFSlideShow slides = new org.apache.poi.hslf.usermodel.HSLFSlideShow();
             OutputStream os = new FileOutputStream(input)) {
            org.apache.poi.hslf.usermodel.HSLFAutoShape shape = new org.apache.poi.hslf.usermodel.HSLFAutoShape(
                org.apache.poi.sl.usermodel.ShapeType.RECT);
            shape.setAnchor(new Rectangle2D.Double(40, 40, 200, 100));
            org.apache.poi.hslf.usermodel.HSLFFill fill = shape.getFill();
            fill.setFillType(4); // msofillShade (MS-ODRAW)
            fill.setForegroundColor(new java.awt.Color(0xC0, 0, 0));
            fill.setBackgroundColor(new java.awt.Color(0, 0, 0xC0));
            slides.createSlide().addShape(shape);
            slides.write(os);
        }
        IAutoShape shape = (IAutoShape) new Presentation(input.getPath()).getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(FillType.Gradient, shape.getFillFormat().getFillType());
        IGradientStopCollection stops = shape.getFillFormat().getGradientFormat().getGradientStops();
        assertEquals(2, stops.size());
    }

    @Test
    public void binaryPptShapesTakeTheirPresetsAndConnectorsTheirBends() throws Exception {
        File input = folder.newFile("shapes.ppt");
        org.apache.poi.sl.usermodel.ShapeType[] types = {org.apache.poi.sl.usermodel.ShapeType.CIRCULAR_ARROW,
            org.apache.poi.sl.usermodel.ShapeType.HEART, org.apache.poi.sl.usermodel.ShapeType.BENT_CONNECTOR_3,
            org.apache.poi.sl.usermodel.ShapeType.CURVED_CONNECTOR_3};
        try (org.apache.poi.hslf.usermodel.HSLFSlideShow slides = new org.apache.poi.hslf.usermodel.HSLFSlideShow();
             OutputStream os = new FileOutputStream(input)) {
            org.apache.poi.hslf.usermodel.HSLFSlide slide = slides.createSlide();
            for (int i = 0; i < types.length; i++) {
                org.apache.poi.hslf.usermodel.HSLFAutoShape shape = new org.apache.poi.hslf.usermodel.HSLFAutoShape(types[i]);
                shape.setAnchor(new Rectangle2D.Double(20 + 140 * i, 40, 110, 90));
                slide.addShape(shape);
            }
            slides.write(os);
        }
        IShapeCollection shapes = new Presentation(input.getPath()).getSlides().get_Item(0).getShapes();
        int[] expected = {ShapeType.CircularArrow, ShapeType.Heart, ShapeType.BentConnector3, ShapeType.CurvedConnector3};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(types[i].toString(), expected[i], ((IGeometryShape) shapes.get_Item(i)).getShapeType());
        }
    }
    @Test
    public void tiffPicturesGiveTheirSizeInEitherByteOrder() throws Exception {
        for (java.nio.ByteOrder order : new java.nio.ByteOrder[]{java.nio.ByteOrder.BIG_ENDIAN, java.nio.ByteOrder.LITTLE_ENDIAN}) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (javax.imageio.stream.ImageOutputStream out = javax.imageio.ImageIO.createImageOutputStream(bytes)) {
                out.setByteOrder(order);
                javax.imageio.ImageWriter writer = javax.imageio.ImageIO.getImageWritersByFormatName("tiff").next();
                writer.setOutput(out);
                writer.write(new java.awt.image.BufferedImage(37, 21, java.awt.image.BufferedImage.TYPE_INT_RGB));
            }
            com.aspose.slides.internal.imageformat.ImageSize size =
                com.aspose.slides.internal.imageformat.ImageFormatDetector.getSize(bytes.toByteArray());
            assertEquals(order.toString(), 37, size.getWidth());
            assertEquals(order.toString(), 21, size.getHeight());
        }
    }

    @Test
    public void odpPropertiesAreWrittenToAPackageWithoutMetaXml() throws Exception {
        java.io.ByteArrayOutputStream odp = new java.io.ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(odp)) {
            out.putNextEntry(new ZipEntry("mimetype"));
            out.write("application/vnd.oasis.opendocument.presentation".getBytes(StandardCharsets.US_ASCII));
        }
        PresentationInfo info = new PresentationInfo(new com.aspose.slides.internal.io.MemoryStream(odp.toByteArray()), null);
        IDocumentProperties properties = info.readDocumentProperties();
        properties.setTitle("Quarterly");
        info.updateDocumentProperties(properties);
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
        info.writeBindedPresentation(saved);

        assertEquals("Quarterly", new PresentationInfo(new com.aspose.slides.internal.io.MemoryStream(saved.toByteArray()), null)
            .readDocumentProperties().getTitle());
    }
}
