/*
 * Writes a slide to an ODF presentation page. writeSlide first fills the page's name, ids, master
 * page name and page style, including the background fill, through writeSlideProperties, then
 * passes each shape in collection order to OdpShapeWriter, and last calls writeSlideText, which
 * adds a centred text frame only when evaluation lines are returned. Styles are made through the
 * export context's createStyle, each with a prefix and a number, and each frame, paragraph and
 * span is created through the factory of its parent element. addShapes runs the same shape loop
 * for any shape collection and factory.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.odf.DrawPage2;
import com.aspose.slides.internal.odf.DrawingPageProperties;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OdfDrawFrameElement;
import com.aspose.slides.internal.odf.OdfTextElementParser;
import com.aspose.slides.internal.odf.ParagraphProperties;
import com.aspose.slides.internal.odf.SpanElement;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.TextBoxContent;
import com.aspose.slides.internal.odf.TextProperties;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class SlideOdpWriter {
    /**
     * Each call makes a new style with the "gr" prefix, so every evaluation frame gets its own
     * copy; the frame is protected against moves and resizes and its padding is 0.05in above and
     * below and 0.1in at the sides.
     */
    private static StyleElement createGraphicStyle(OdpExportContext exportContext) {
        StyleElement graphicStyle = exportContext.createStyle("gr", 9);
        ParagraphProperties paragraphProperties = (ParagraphProperties) graphicStyle.getAddStylePropertiesDelegate().invoke("paragraph-properties").getValueAsParsableElement();
        paragraphProperties.setFontIndependentLineSpacing((byte) 1);
        paragraphProperties.setWritingMode(1);

        GraphicProperties graphicProperties = (GraphicProperties) graphicStyle.getAddStylePropertiesDelegate().invoke("graphic-properties").getValueAsParsableElement();
        graphicProperties.setStroke(1);
        graphicProperties.setPaddingTop("0.05in");
        graphicProperties.setPaddingBottom("0.05in");
        graphicProperties.setPaddingLeft("0.1in");
        graphicProperties.setPaddingRight("0.1in");
        graphicProperties.setTextAreaVerticalAlign(2);
        graphicProperties.setTextAreaHorizontalAlign(2);
        graphicProperties.setFill(1);
        graphicProperties.setWrap(1);
        graphicProperties.setAutoGrowHeight((byte) 1);
        graphicProperties.setAutoGrowWidth((byte) 1);

        graphicProperties.setProtect("position size");
        graphicProperties.setShrinkToFit((byte) 0);

        return graphicStyle;
    }

    /**
     * The interruption token is checked before every shape, so a cancelled export stops between
     * shapes and leaves the shapes already written in place; the iterator is disposed in the
     * finally block even then.
     */
    public static void addShapes(IShapeCollection shapeCollection, NamedValue.CreateNamedValueDelegate shapeFactory, OdpExportContext exportContext) {
        if (shapeCollection == null) {
            throw new ArgumentNullException("shapeCollection");
        }
        if (shapeFactory == null) {
            throw new ArgumentNullException("addShapeDelegate");
        }

        Iterator<IShape> iterator = shapeCollection.iterator();
        try {
            while (iterator.hasNext()) {
                IShape shape = iterator.next();

                exportContext.getSession().getInterruptionToken().throwIfInterruptionRequested();
                OdpShapeWriter.writeShape(shape, shapeFactory, exportContext);
            }
        }
        finally {
            if (TypeChecker.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Properties are written first because they may give the slide a name and set the page's
     * style; the evaluation frame is added after all shapes, so it follows them in the page.
     */
    public static void writeSlide(Slide slide, DrawPage2 pageElementData, OdpExportContext exportContext) {
        if (slide == null) {
            throw new ArgumentNullException("slide");
        }
        if (pageElementData == null) {
            throw new ArgumentNullException("pageElementData");
        }

        writeSlideProperties(slide, pageElementData, exportContext);

        {
            final Iterator<IShape> shapeIterator = slide.getShapes().iterator();
            try {
                while (shapeIterator.hasNext()) {
                    IShape shape = shapeIterator.next();
                    exportContext.getSession().getInterruptionToken().throwIfInterruptionRequested();
                    OdpShapeWriter.writeShape(shape, pageElementData.getShapeFactory(), exportContext);
                }
            }
            finally {
                if (TypeChecker.is(shapeIterator, IDisposable.class)) {
                    ((IDisposable) shapeIterator).dispose();
                }
            }
        }

        writeSlideText(slide, pageElementData, exportContext);
    }

    /**
     * Span style for the evaluation lines with fixed values: colour #ff9999, Calibri at 0.4in, a
     * 0.04in shadow, language en and country US.
     */
    private static StyleElement createTextStyle(OdpExportContext exportContext) {
        StyleElement style = exportContext.createStyle("P", 1);

        TextProperties textProperties = (TextProperties) style.getAddStylePropertiesDelegate().invoke("text-properties").getValueAsParsableElement();
        textProperties.setFontStyle(1);
        textProperties.setFontWeight(1);
        textProperties.setColor("#ff9999");
        textProperties.setTextLineThroughStyle("none");
        textProperties.setTextUnderlineStyle(1);
        textProperties.setTextUnderlineWidth("auto");
        textProperties.setTextUnderlineColor("font-color");
        textProperties.setTextPosition("0% 100");
        textProperties.setFontName("Calibri");
        textProperties.setFontSize("0.4in");
        textProperties.setLetterSpacing("0in");
        textProperties.setLanguage("en");
        textProperties.setCountry("US");
        textProperties.setFontFamilyGeneric(1);
        textProperties.setTextShadow("0.04in 0in 0pc #000000");
        textProperties.setFontStyleAsian(1);
        textProperties.setFontStyleComplex(1);
        textProperties.setFontRelief(2);
        textProperties.setUseWindowFontColor((byte) 1);

        return style;
    }

    /**
     * Adds a centred frame of evaluation lines only when the licensing checks of
     * Presentation.getExportEvaluationLines mark the export as unlicensed. Otherwise it writes nothing.
     */
    private static void writeSlideText(Slide slide, DrawPage2 pageElementData, OdpExportContext exportContext) {
        String[] lines0 = Presentation.getExportEvaluationLines(slide.getPresentation());

        // Only an unlicensed export gets the evaluation text frame.
        if (lines0 == null) {
            return;
        }

        // The centring uses these sizes while the frame is written as 7in by 1.7in; for a slide
        // width of 720, x is (720 - 504.8) / 2 = 107.6.
        float frameWidth = 504.8F;
        float frameHeight = 123.6F;

        // The slide size is read from the presentation, so every slide of one presentation gets
        // the same frame position.
        SizeF slideSize = ((SlideSize) slide.getPresentation().getSlideSize()).getSizeData().toSizeF();
        double x = (slideSize.getWidth() - frameWidth) / 2.0;
        double y = (slideSize.getHeight() - frameHeight) / 2.0;

        OdfDrawFrameElement frame = (OdfDrawFrameElement) pageElementData.getShapeFactory().invoke("frame").getValueAsParsableElement();
        frame.setStyleName(createGraphicStyle(exportContext).getName());
        frame.setX(OdpHelpers.toLengthString(x));
        frame.setY(OdpHelpers.toLengthString(y));
        frame.setWidth("7in");
        frame.setHeight("1.7in");

        TextBoxContent textbox = (TextBoxContent) frame.getFactory().invoke("text-box").getValueAsParsableElement();

        // One paragraph style and one span style are made per slide and shared by all lines, and
        // each line gets its own paragraph holding a single span.
        StyleElement textStyle = SlideOdpWriter.createParagraphStyle(exportContext);
        StyleElement spanStyle = createTextStyle(exportContext);
        for (String line : lines0) {
            OdfTextElementParser paragraph = (OdfTextElementParser) textbox.getFactory().invoke("p").getValueAsParsableElement();
            paragraph.setStyleName(textStyle.getName());

            SpanElement span = (SpanElement) paragraph.getFactory().invoke(StringHelper.concat("text:", "span")).getValueAsParsableElement();
            span.setStyleName(spanStyle.getName());
            // The line's text goes into the span's "_TEXT" child rather than into an attribute.
            span.getFactory().invoke("_TEXT").setValue(line);
        }
    }

    /**
     * Paragraph style for the evaluation lines with 150% line height, zero margins and a 1in tab
     * stop distance; each call makes a new style with the "P" prefix.
     */
    private static StyleElement createParagraphStyle(OdpExportContext exportContext) {

        StyleElement style = exportContext.createStyle("P", 2);

        ParagraphProperties paragraphProperties = (ParagraphProperties) style.getAddStylePropertiesDelegate().invoke("paragraph-properties").getValueAsParsableElement();
        paragraphProperties.setLineHeight("150%");
        paragraphProperties.setTextAlign(5);
        paragraphProperties.setTabStopDistance("1in");
        paragraphProperties.setMarginRight("0in");
        paragraphProperties.setMarginRight("0in");
        paragraphProperties.setMarginBottom("0in");
        paragraphProperties.setMarginLeft("0in");
        paragraphProperties.setPunctuationWrap(2);
        paragraphProperties.setVerticalAlign(4);
        paragraphProperties.setWritingMode(1);

        return style;
    }

    private static void writeSlideProperties(Slide slide, DrawPage2 pageElementData, OdpExportContext exportContext) {
        // A missing or empty name is replaced on the slide itself, so it stays after the export; a
        // slide at index 3 becomes "Slide_3".
        if (StringHelper.isNullOrEmpty(slide.getName())) {
            slide.setName(StringHelper.concat("Slide_", ConvertHelper.toText(slide.getSlideIndex())));
        }

        pageElementData.setName(slide.getName());
        // The draw id carries the slide id, so slide id 256 gives "Slide-256".
        pageElementData.setDrawId(StringHelper.format("Slide-{0}", slide.getSlideId()));
        // The master page name joins the master and layout names with a hyphen, for example "M-L"
        // for master "M" and layout "L".
        pageElementData.setMasterPageName(StringHelper.concat(slide.getMasterSlideOrNull().getName(), "-", slide.getLayoutSlideField().getName()));

        // Each slide gets its own "gp" page style, and its name is stored on the page before its
        // properties are filled.
        StyleElement style = exportContext.createStyle("gp", 11);
        pageElementData.setStyleName(style.getName());

        DrawingPageProperties drawingPageProperties = (DrawingPageProperties) style.getAddStylePropertiesDelegate().invoke("drawing-page-properties").getValueAsParsableElement();
        // Footer, page number and date-time are turned off and the background visible flag is
        // written as 0, while background objects follow the slide's show-master-shapes setting.
        drawingPageProperties.setBackgroundVisible((byte) 0);
        drawingPageProperties.setDisplayFooter((byte) 0);
        drawingPageProperties.setDisplayPageNumber((byte) 0);
        drawingPageProperties.setDisplayDateTime((byte) 0);
        drawingPageProperties.setBackgroundObjectsVisible(OdpHelpers.toOdfBoolean(slide.getShowMasterShapes()));
        // A hidden slide gets visibility 2; a visible one leaves the visibility unset.
        if (slide.getHidden()) {
            drawingPageProperties.setVisibility(2);
        }

        // Without a background of its own the slide takes the layout's, then the master's.
        Background background = (Background) slide.getBackground();
        if (background.getType() == -1 && slide.getLayoutSlide() != null) {
            background = (Background) slide.getLayoutSlide().getBackground();
            // The master is only consulted when the slide has a layout, so a slide with no layout
            // and no background of its own keeps its own type -1 background.
            if (background.getType() == -1 && slide.getLayoutSlide().getMasterSlide() != null) {
                background = (Background) slide.getLayoutSlide().getMasterSlide().getBackground();
            }
        }

        // Background type 1 with fill type 0 writes page fill 3 with an empty fill colour and adds
        // no graphic properties.
        if (background.getType() == 1
                && background.getFillFormat().getFillType() == 0) {
            drawingPageProperties.setFill(3);
            drawingPageProperties.setFillColor(StringHelper.EMPTY);
        }
        else {
            // Graphic properties are added to the page style only on this path, where the resolved
            // background fill is written.
            GraphicProperties graphicProperties = (GraphicProperties) style.getAddStylePropertiesDelegate().invoke("graphic-properties").getValueAsParsableElement();
            // Theme fonts and scheme colours are resolved for this slide before the colours are
            // read, as Slide.renderBackground does.
            BackgroundEffectiveData effectiveBackground = background.getEffectiveData();
            effectiveBackground.resolveFontDatas(slide);
            effectiveBackground.resolveStyledColors(slide, ColorKey.EMPTY);
            // The fill is written through a GraphicFillTarget that wraps the page style's graphic
            // properties, using the export session.
            FillFormatWriter.writeFill(effectiveBackground.getFillFormat(), new GraphicFillTarget(graphicProperties), exportContext.getSession());
        }
    }
}
