package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.odf.AlternateContentElement;
import com.aspose.slides.internal.odf.BaseStylesElementData;
import com.aspose.slides.internal.odf.ColorChoice;
import com.aspose.slides.internal.odf.ColorMappingElement;
import com.aspose.slides.internal.odf.ConnectorShape;
import com.aspose.slides.internal.odf.FallbackElementData;
import com.aspose.slides.internal.odf.GraphicFrameElement;
import com.aspose.slides.internal.odf.GroupShapeElement;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.ListStyleData;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PhElement;
import com.aspose.slides.internal.odf.PicElement;
import com.aspose.slides.internal.odf.PresetGeometry2D;
import com.aspose.slides.internal.odf.ShapeElement2;
import com.aspose.slides.internal.odf.ShapeProperties;
import com.aspose.slides.internal.odf.SlideLayoutType;
import com.aspose.slides.internal.odf.TableCellProperties2;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.TextBodyProperties;
import com.aspose.slides.internal.odf.TextCharacterProperties;
import com.aspose.slides.internal.odf.TextParagraph;
import com.aspose.slides.internal.odf.TextRun;
import com.aspose.slides.internal.odf.Transform2D;
import com.aspose.slides.internal.odf.Transform2D2;
import com.aspose.slides.internal.ooxml.CommonSlideDataElement;
import com.aspose.slides.internal.ooxml.MasterStylesElement;
import com.aspose.slides.internal.packaging.OoxmlPackage;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.Relationship;
import com.aspose.slides.internal.packaging.RelationshipType;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads a presentation package (a .pptx and its macro, show and template kin) into a presentation:
 * the slide size from the presentation part (p:sldSz, in EMU), then the slides in the order of its
 * slide id list (p:sldIdLst), each with the shapes of its shape tree (p:cSld/p:spTree), read
 * through the document elements of internal.odf: auto shapes (p:sp), pictures (p:pic), connection
 * shapes (p:cxnSp) and groups (p:grpSp). Every shape stands at the place, turn and flips its
 * transform (a:xfrm) gives, with its geometry (a preset with its adjust values, or a custom
 * geometry, read by ShapeGeometryConverter), fill and outline (spPr, read by FillFormatXml and
 * LineFormatPPTXSerialization) and style (p:style: the theme's fill, line and effect styles it
 * takes, with their colours); a shape whose properties and style give no fill or no outline gets
 * none (NoFill). An auto shape with text (p:txBody) gets a text frame: its anchoring, insets and
 * wrapping (a:bodyPr), its list style (a:lstStyle), its paragraphs (a:p) with their properties
 * (a:pPr: alignment, level, margins, indent, spacing, default run properties), one portion a run
 * (a:r) with its run properties (a:rPr, read by PortionFormatSerialization: size, bold, italic,
 * underline, colour, fonts, hyperlinks), a line break (a:br) being a portion of its own holding a
 * vertical tab. A picture becomes a picture frame showing the image part its blip names, taken
 * into the presentation's images, with its crop (a:srcRect); a connection shape a connector (not
 * joined to the shapes it names); a group a group shape holding its shapes in its child frame
 * (a:chOff, a:chExt). Of alternate content the fallback is read. Picture fills of shapes and
 * backgrounds are read as well, and a background of the part's own: a fill (p:bg/p:bgPr) or a
 * background style of the theme with its colour (p:bg/p:bgRef). The color
 * scheme of the presentation's theme gives the scheme colors, its default text style
 * (p:defaultTextStyle) that of text outside placeholders. Each slide's layout and that layout's
 * master become layout and master slides of the model holding their shapes (the master also its
 * theme, read by MasterThemeApplier, and its title, body and other text styles, p:txStyles): their
 * placeholders are what the slide's placeholders inherit from (the frame when they have none of
 * their own, the text frame's anchoring and insets, the text styles), their other shapes are drawn
 * on the slide unless it or its layout hides them (showMasterSp); the colours of each master's
 * theme are mapped through its colour mapping (p:clrMap), or through a layout's or slide's
 * override of it (p:clrMapOvr). Graphic frames: charts, tables, and diagrams (as a group of their
 * drawing part's shapes) are read. Not read: other graphic frames (objects), content parts,
 * bullets.
 */
final class PptxPresentationLoader
{
    private static final String PRESENTATION_NAMESPACE = "http://schemas.openxmlformats.org/presentationml/2006/main";
    private static final String DRAWING_NAMESPACE = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private static final String RELATIONSHIPS_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    private static final String LINE_BREAK = "\u000B";
    private static final RelationshipType SLIDE_LAYOUT =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout");
    private static final RelationshipType THEME =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
    private static final RelationshipType SLIDE_MASTER =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");
    private static final double EMU_PER_POINT = 12700.0;
    static final String[] PLACEHOLDER_TYPES = {"title", "body", "ctrTitle", "subTitle", "dt", "sldNum", "ftr",
        "hdr", "obj", "chart", "tbl", "clipArt", "dgm", "media", "sldImg", "pic"};

    private PptxPresentationLoader()
    {
    }

    /**
     * The load format of a package, from the content type of its main part, as PresentationInfo
     * tells them apart: 3 a presentation, 7 a macro-enabled one, 4 a show, 8 a macro-enabled show,
     * 6 a template, 9 a macro-enabled template; 255 for anything else (not a presentation).
     */
    static int detectFormat(OoxmlPackage pkg)
    {
        RelatedPart main = pkg.getMainPart();
        if (main == null || main.getContentType() == null)
            return 255;
        return PresentationInfo.detectBinaryFormat(pkg);
    }

    /**
     * Fills the presentation from the package: slide size, then the slides in order.
     */
    static void load(Presentation presentation, OoxmlPackage pkg)
    {
        RelatedPart main = pkg.getMainPart();
        if (main == null)
            throw new PptxReadException("The package has no main presentation part.");
        XmlElement root = loadXml(main).getDocumentElement();
        if (root == null || !"presentation".equals(root.getLocalName()))
            throw new PptxReadException("The main part of the package is not a presentation.");

        XmlElement size = child(root, "sldSz");
        if (size != null)
        {
            SlideSize slideSize = (SlideSize) presentation.getSlideSize();
            slideSize.width = Long.parseLong(size.getAttribute("cx").trim());
            slideSize.height = Long.parseLong(size.getAttribute("cy").trim());
        }
        // the number of the first slide, which slide numbers (fields of type slidenum) count from
        if (root.hasAttribute("firstSlideNum"))
            presentation.setFirstSlideNumber(Integer.parseInt(root.getAttribute("firstSlideNum").trim()));

        loadThemeColors(presentation, main);
        MathReadContext context = new MathReadContext(presentation, InterruptionToken.getNone());
        TextStyleHelper.applyDefaultFormats(presentation.getDefaultTextStyle(),
            (ListStyleData) readElement(main, "defaultTextStyle"), context);

        XmlElement slideIds = child(root, "sldIdLst");
        if (slideIds == null)
            return;
        SlideCollection slides = (SlideCollection) presentation.getSlides();
        Templates templates = new Templates(presentation, context);
        for (XmlNode node : slideIds)
        {
            if (!(node instanceof XmlElement) || !"sldId".equals(node.getLocalName()))
                continue;
            String relationshipId = ((XmlElement) node).getAttribute("id", RELATIONSHIPS_NAMESPACE);
            Relationship relationship = main.getRelationshipById(relationshipId);
            if (relationship == null || relationship.getTargetPart() == null)
                throw new PptxReadException("The slide of relationship \"" + relationshipId + "\" is missing from the package.");
            Slide slide = (Slide) slides.addEmptySlide(templates.layoutOf(relationship.getTargetPart()));
            loadSlide(slide, relationship.getTargetPart(), context);
            context.getSlidesByName().addItem(relationship.getTargetPart().getPartName(), slide);
        }
        // hyperlinks to slides get their slides, found by the slides' part names
        context.resolveHyperlinks();
    }

    /**
     * Reads the color scheme (a:themeElements/a:clrScheme) of the presentation part's theme into
     * the presentation's theme, which slides without a master (and masters without a theme of
     * their own) take their scheme colors from.
     */
    private static void loadThemeColors(Presentation presentation, RelatedPart main)
    {
        if (main.getSourcePart() == null)
            return;
        RelatedPart[] themes = main.getRelationships(THEME);
        if (themes.length == 0)
            return;
        XmlReader reader = XmlReader.create(themes[0].getStream());
        try
        {
            while (reader.read())
            {
                if (reader.getNodeType() == 1 && "themeElements".equals(reader.getLocalName())
                    && DRAWING_NAMESPACE.equals(reader.getNamespaceURI()))
                {
                    ColorSchemeCopier.loadScheme(presentation.getMasterTheme().getColorScheme(),
                        new BaseStylesElementData(reader).getClrScheme());
                    return;
                }
            }
        }
        finally
        {
            reader.dispose();
        }
    }

    /**
     * Reads the shape tree of a slide, layout or master part into the slide. The placeholders of a
     * layout or master are what the slides' placeholders inherit from; its other shapes are drawn
     * on its slides.
     */
    private static void loadSlide(BaseSlide slide, RelatedPart part, MathReadContext context)
    {
        CommonSlideDataElement data = (CommonSlideDataElement) readElement(part, "cSld");
        GroupShapeElement tree = data == null ? null : data.getShapeTree();
        context.setRelationships(part.getSourcePart());
        // a background of the part's own (p:bg/p:bgPr) gives its fill (a picture through the
        // part's relationships), else the slide shows its layout's, or its master's
        if (data != null && data.getBackground() != null
            && data.getBackground().getBackground() != null
            && "bgPr".equals(data.getBackground().getBackground().getName()))
        {
            NamedValue fill = ((com.aspose.slides.internal.odf.BackgroundProperties)
                data.getBackground().getBackground().getValue()).getFillProps();
            if (fill != null)
            {
                Background background = (Background) slide.getBackground();
                background.setType(BackgroundType.OwnBackground);
                FillFormatXml.readFill(background.getFillFormat(), fill, context);
            }
        }
        // a themed background (p:bg/p:bgRef) names a style of the theme's format scheme by its
        // index (1001 on: the background fill styles, 1 to 999: the fill styles) and gives the
        // colour that stands for the style's placeholder colour (phClr)
        else if (data != null && data.getBackground() != null
            && data.getBackground().getBackground() != null
            && "bgRef".equals(data.getBackground().getBackground().getName()))
        {
            com.aspose.slides.internal.odf.ColorReference reference = (com.aspose.slides.internal.odf.ColorReference)
                data.getBackground().getBackground().getValue();
            Background background = (Background) slide.getBackground();
            background.setType(BackgroundType.Themed);
            background.setStyleIndex((int) reference.getIndex());
            ColorConverter.readColorElement(background.getStyleColor(), reference.getColor());
        }
        if (tree != null)
            loadShapes((ShapeCollection) slide.getShapes(), tree, context);
        // whether the shapes of the master (and layout) are drawn on the slide (p:sld, p:sldLayout
        // showMasterSp; they are when not given): a master has neither attribute, so its part is
        // not read again
        if (slide instanceof MasterSlide)
            return;
        XmlElement root = loadXml(part).getDocumentElement();
        String showMasterShapes = root.getAttribute("showMasterSp");
        // a slide is hidden in the show by p:sld show="0"
        if (slide instanceof Slide)
            ((Slide) slide).setHidden("0".equals(root.getAttribute("show")) || "false".equals(root.getAttribute("show")));
        // a layout's or slide's own mapping of the theme's colours (p:clrMapOvr/a:overrideClrMapping)
        ThemeLoader.applyTheme(slide instanceof Slide ? ((Slide) slide).getThemeManager() : ((LayoutSlide) slide).getThemeManager(),
            (com.aspose.slides.internal.odf.ColorMappingOverrideElement) readElement(part, "clrMapOvr"));
        if ("0".equals(showMasterShapes) || "false".equals(showMasterShapes))
        {
            if (slide instanceof Slide)
                ((Slide) slide).setShowMasterShapes(false);
            else
                ((LayoutSlide) slide).setShowMasterShapes(false);
        }
    }

    /**
     * The first element of the part (in the presentation namespace) with the given name, read as
     * what it is: p:cSld the slide data of a slide, layout or master, p:txStyles a master's text
     * styles, p:clrMap a master's colour mapping, p:clrMapOvr a layout's or slide's override of it,
     * p:defaultTextStyle a list style; null when the part has none.
     */
    private static Object readElement(RelatedPart part, String localName)
    {
        XmlReader reader = XmlReader.create(part.getStream());
        try
        {
            while (reader.read())
            {
                if (reader.getNodeType() == 1 && localName.equals(reader.getLocalName())
                    && PRESENTATION_NAMESPACE.equals(reader.getNamespaceURI()))
                {
                    if ("cSld".equals(localName))
                        return new CommonSlideDataElement(reader);
                    if ("txStyles".equals(localName))
                        return new MasterStylesElement(reader);
                    if ("clrMap".equals(localName))
                        return new ColorMappingElement(reader);
                    if ("clrMapOvr".equals(localName))
                        return new com.aspose.slides.internal.odf.ColorMappingOverrideElement(reader);
                    return new ListStyleData(reader);
                }
            }
            return null;
        }
        finally
        {
            reader.dispose();
        }
    }

    /**
     * Adds the shapes of a shape tree or group, in their order.
     */
    static void loadShapes(ShapeCollection shapes, GroupShapeElement group, MathReadContext context)
    {
        loadShapes(shapes, group.getChildren(), context);
    }

    /**
     * Adds the shapes among the items: auto shapes, pictures, connection shapes and groups (graphic
     * frames: charts, diagrams and tables; content parts are not read); of alternate content (mc:AlternateContent) the
     * fallback is read, the content meant for readers that know none of the choices.
     */
    static void loadShapes(ShapeCollection shapes, ColorChoice[] items, MathReadContext context)
    {
        for (ColorChoice item : items)
        {
            Object element = item.getValue();
            if (element instanceof ShapeElement2)
            {
                loadShape(shapes, (ShapeElement2) element, context);
            }
            else if (element instanceof PicElement)
            {
                loadPicture(shapes, (PicElement) element, context);
            }
            else if (element instanceof ConnectorShape)
            {
                loadConnector(shapes, (ConnectorShape) element, context);
            }
            else if (element instanceof GroupShapeElement)
            {
                loadGroup(shapes, (GroupShapeElement) element, context);
            }
            else if (element instanceof GraphicFrameElement)
            {
                if (!loadChart(shapes, (GraphicFrameElement) element, context)
                    && !loadDiagram(shapes, (GraphicFrameElement) element, context))
                    loadTable(shapes, (GraphicFrameElement) element, context);
            }
            else if (element instanceof AlternateContentElement)
            {
                FallbackElementData fallback = ((AlternateContentElement) element).getFallback();
                if (fallback != null)
                    loadShapes(shapes, fallback.getChildren(), context);
            }
        }
    }

    /**
     * A group (p:grpSp): a group shape holding its shapes, which stand in its child frame (a:chOff,
     * a:chExt, in points like the frames), stretched onto the group's own frame (a:off, a:ext,
     * with its turn and flips); without a child frame they stand in the group's own frame. The
     * frames are set once the shapes stand in the group: adding a shape fits the group around
     * its shapes.
     */
    private static void loadGroup(ShapeCollection shapes, GroupShapeElement element, MathReadContext context)
    {
        GroupShape group = (GroupShape) shapes.addGroupShape();
        if (element.getNvGrpSpPr() != null && element.getNvGrpSpPr().getNvProps() != null
            && element.getNvGrpSpPr().getNvProps().getName() != null)
            group.setName(element.getNvGrpSpPr().getNvProps().getName());
        if (element.getNvGrpSpPr() != null && element.getNvGrpSpPr().getNvProps() != null)
        {
            SlideResolver.applyNonVisual(group, element.getNvGrpSpPr().getNvProps().getHyperlinkRefs(), context);
            group.setHidden(element.getNvGrpSpPr().getNvProps().isHidden());
        }
        // the group's fill (grpSpPr), which its shapes with a group fill (a:grpFill) take
        if (element.getGrpSpPr() != null && element.getGrpSpPr().getFill() != null)
            FillFormatXml.readFill(group.getFillFormat(), element.getGrpSpPr().getFill(), context);
        loadShapes((ShapeCollection) group.getShapes(), element, context);
        Transform2D frame = element.getGrpSpPr() == null ? null : element.getGrpSpPr().getXfrm();
        ShapeFrame bounds = frameOf(frame);
        group.getGroupGeometry().setAll(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(),
            bounds.getRotation(), bounds.getFlipH(), bounds.getFlipV());
        if (frame != null && frame.getChildOffset() != null && frame.getChildExtent() != null)
            group.getGroupGeometry().setChildRect(frame.getChildOffset().getX() / EMU_PER_POINT,
                frame.getChildOffset().getY() / EMU_PER_POINT, frame.getChildExtent().getCx() / EMU_PER_POINT,
                frame.getChildExtent().getCy() / EMU_PER_POINT);
        else
            group.getGroupGeometry().setChildRect(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /**
     * An auto shape (p:sp): its geometry, frame, name, placeholder, fill and outline, and its text
     * frame when it has text (p:txBody); a shape without text has none.
     */
    private static void loadShape(ShapeCollection shapes, ShapeElement2 element, MathReadContext context)
    {
        TextBody body = element.getTxBodyElement();
        PhElement placeholder = element.getApplicationProps() == null ? null : element.getApplicationProps().getPh();
        loadShape(shapes, element, body, placeholder, context);
    }

    /**
     * An auto shape of any shape element kind (p:sp of a shape tree, dsp:sp of a drawing), its
     * text body and placeholder given apart: their accessors are the element kind's own.
     */
    static void loadShape(ShapeCollection shapes, com.aspose.slides.internal.odf.ShapeBase element, TextBody body,
        PhElement placeholder, MathReadContext context)
    {
        readShape(shapes.getAutoShape(), element, body, placeholder, context);
    }

    /**
     * The same into an auto shape that stands in its collection already and is not read yet
     * (AutoShapeSerializer reads a chart drawing's shapes so): its shape type and an empty frame
     * first, as ShapeCollection.addAutoShape gives them, and a text frame when it has text.
     */
    static void readShape(AutoShape shape, com.aspose.slides.internal.odf.ShapeBase element, TextBody body,
        PhElement placeholder, MathReadContext context)
    {
        ShapeProperties properties = element.getShapeProperties();
        Transform2D2 frame = properties == null ? null : properties.getXfrm();
        shape.setShapeType(presetType(properties, ShapeType.Rect));
        shape.setFrame(new ShapeFrame(0, 0, 0, 0, (byte) 0, (byte) 0, 0));
        if (body != null)
            shape.addTextFrame("");
        shape.setRawFrame(frameOf(frame));
        if (element.getNonVisualProperties() != null && element.getNonVisualProperties().getDrawingProps() != null
            && element.getNonVisualProperties().getDrawingProps().getName() != null)
            shape.setName(element.getNonVisualProperties().getDrawingProps().getName());
        // its click links, and whether it is hidden (cNvPr hidden: not drawn)
        if (element.getNonVisualProperties() != null && element.getNonVisualProperties().getDrawingProps() != null)
        {
            SlideResolver.applyNonVisual(shape, element.getNonVisualProperties().getDrawingProps().getHyperlinkRefs(), context);
            shape.setHidden(element.getNonVisualProperties().getDrawingProps().isHidden());
        }
        readPlaceholder(shape, placeholder, frame != null);
        readGeometry(shape, properties);
        readStyle(shape, element.getStyle());
        readFillAndLine(shape, properties, element.getStyle() != null, context);
        if (body == null)
            return;

        // the text's anchoring (a:bodyPr anchor counts from 1: t, ctr, b, just, dist; the frame's
        // anchoring type from 0 in the same order), insets (points) and wrapping (wrap 1 none,
        // 2 square: the frame's wrap off or on); what is not given stays unset
        TextBodyProperties bodyPr = body.getBodyPr();
        if (bodyPr != null)
        {
            ITextFrameFormat frameFormat = shape.getTextFrame().getTextFrameFormat();
            if (bodyPr.getAnchor() > 0)
                frameFormat.setAnchoringType((byte) (bodyPr.getAnchor() - 1));
            if (!Double.isNaN(bodyPr.getLeftInset()))
                frameFormat.setMarginLeft(bodyPr.getLeftInset());
            if (!Double.isNaN(bodyPr.getTopInset()))
                frameFormat.setMarginTop(bodyPr.getTopInset());
            if (!Double.isNaN(bodyPr.getRightInset()))
                frameFormat.setMarginRight(bodyPr.getRightInset());
            if (!Double.isNaN(bodyPr.getBottomInset()))
                frameFormat.setMarginBottom(bodyPr.getBottomInset());
            if (bodyPr.getWrap() > 0)
                frameFormat.setWrapText((byte) (bodyPr.getWrap() - 1));
            // a:bodyPr vert counts from 1 (horz, vert, vert270, ...), the frame's vertical type
            // from 0 in the same order (as TxPrSerializer reads it)
            if (bodyPr.getVert() > 0)
                frameFormat.setTextVerticalType((byte) (bodyPr.getVert() - 1));
            // anchorCtr: the text's bounds centred across the box (1) or not (0)
            if (bodyPr.getAnchorCtr() != -1)
                frameFormat.setCenterText(bodyPr.getAnchorCtr());
            // the text's columns (numCol) and the space between them (spcCol, points)
            if (bodyPr.getNumCol() > 0)
                frameFormat.setColumnCount(bodyPr.getNumCol());
            if (!Double.isNaN(bodyPr.getSpcCol()))
                frameFormat.setColumnSpacing(bodyPr.getSpcCol());
            readAutofit((TextFrameFormat) frameFormat, bodyPr.getTextAutofit());
        }

        readText(shape.getTextFrame(), body, context);
    }

    /**
     * The text's autofit (the choice a:bodyPr holds; none given leaves it unset) into the frame's
     * format: a:noAutofit the autofit type 0, a:normAutofit 1 (the text shrunk to fit the shape),
     * a:spAutoFit 2 (the shape grown to fit the text). Normal autofit's font scale and line
     * spacing reduction (thousandths of a percent) are kept as fractions where the frame's
     * effective data reads them: the font scale as its line spacing (the font heights are
     * multiplied by it), the reduction as its space after (the percentage points taken off the
     * paragraphs' line spacing).
     */
    private static void readAutofit(TextFrameFormat frameFormat, NamedValue autofit)
    {
        if (autofit == null)
            return;
        if (autofit.getValue() instanceof com.aspose.slides.internal.odf.NormalAutofit)
        {
            com.aspose.slides.internal.odf.NormalAutofit normal = (com.aspose.slides.internal.odf.NormalAutofit) autofit.getValue();
            frameFormat.setAutofitType((byte) 1);
            frameFormat.setSpacingBefore(normal.getFontScale() / 100000.0F);
            frameFormat.setSpacingAfter(normal.getLineSpacingReduction() / 100000.0F);
        }
        else if (autofit.getValue() instanceof com.aspose.slides.internal.odf.ShapeAutofit)
            frameFormat.setAutofitType((byte) 2);
        else if (autofit.getValue() instanceof com.aspose.slides.internal.odf.NoAutofit)
            frameFormat.setAutofitType((byte) 0);
    }

    /**
     * The text of a text body (a:txBody of a shape or a table cell) into a text frame: its own list
     * style (a:lstStyle) over the one it inherits, then its paragraphs and runs, which replace
     * the frame's.
     */
    private static void readText(ITextFrame frame, TextBody body, MathReadContext context)
    {
        // the shape's own list style (a:lstStyle) over the one it inherits
        TextStyleHelper.applyDefaultFormats(frame.getTextFrameFormat().getTextStyle(), body.getLstStyle(), context);
        readParagraphs(frame, body, context);
    }

    /**
     * The paragraphs of a text body (a:p, each with its properties and its runs: a run a portion,
     * a field (a:fld) a portion of its text that is a field of its type, a:br a portion of its own
     * holding a vertical tab) replace those of the text frame; of a
     * shape's or a table cell's text body, or of a chart element's rich text.
     */
    static void readParagraphs(ITextFrame frame, TextBody body, MathReadContext context)
    {
        IParagraphCollection paragraphs = frame.getParagraphs();
        paragraphs.clear();
        for (TextParagraph source : body.getParagraphs())
        {
            Paragraph paragraph = new Paragraph();
            ParagraphFormatHelper.applyDefaultFormat(paragraph.getParagraphFormat(), source.getPPr(), context);
            for (ColorChoice item : source.getRuns())
            {
                Object run = item.getValue();
                if (run instanceof TextRun)
                {
                    Portion portion = new Portion(((TextRun) run).getText());
                    PortionFormatSerialization.readRunProperties(portion.getPortionFormat(),
                        ((TextRun) run).getRunProperties(), context);
                    paragraph.getPortions().add(portion);
                }
                else if (run instanceof com.aspose.slides.internal.odf.FieldElement)
                {
                    // a field (a:fld): its XML written out and read as a run (its run properties
                    // and its text as last saved); the portion is a field of its type
                    java.io.StringWriter xml = new java.io.StringWriter();
                    com.aspose.slides.internal.xml.XmlWriter writer = new com.aspose.slides.internal.xml.XmlWriter(xml);
                    writer.writeStartElement("field");
                    writer.writeAttributeString("xmlns:a", DRAWING_NAMESPACE);
                    ((com.aspose.slides.internal.odf.FieldElement) run).writeContent("a", writer, "r");
                    writer.writeEndElement();
                    writer.flush();
                    XmlReader reader = new XmlReader(xml.toString());
                    reader.setNamespaces(false);
                    while (reader.read() && !(reader.getNodeType() == 1 && "r".equals(reader.getLocalName())))
                        continue;
                    String type = reader.getAttribute("type");
                    TextRun field = new TextRun(reader);
                    reader.dispose();
                    Portion portion = new Portion(field.getText());
                    PortionFormatSerialization.readRunProperties(portion.getPortionFormat(), field.getRunProperties(), context);
                    portion.addField(type);
                    paragraph.getPortions().add(portion);
                }
                else if ("br".equals(item.getName()))
                {
                    paragraph.getPortions().add(new Portion(LINE_BREAK));
                }
            }
            // the end-of-paragraph mark's format (a:endParaRPr): an empty paragraph's line height
            if (source.getEndParaRPr() != null)
            {
                PortionFormat end = new PortionFormat(paragraph);
                PortionFormatSerialization.readRunProperties(end, source.getEndParaRPr(), context);
                paragraph.setEndParagraphPortionFormat(end);
            }
            paragraphs.add(paragraph);
        }
    }

    /**
     * Whether a cached point's c:v holds a number: not when it is empty (a blank cell, as some
     * writers give it) or one of the error literals a cell shows (#N/A and the others of
     * ChartDataPopulator.errorValues, as the workbook's cache holds a cell's error), nor any other
     * text that is no decimal number (c:v is an xsd string: "abc", INF or Infinity): such a point
     * stays blank, as a point not written does.
     */
    private static boolean isCachedNumber(String v)
    {
        return v.trim().length() > 0 && java.util.Arrays.asList(ChartDataPopulator.errorValues).indexOf(v.trim()) < 0
            && v.trim().matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");
    }

    /**
     * One child (name) of a c:dLbls or c:dLbl into its labels' settings (label): its number format
     * (c:numFmt's formatCode and sourceLinked), its separator's text, its text properties (c:txPr,
     * into labelTexts) or box format (c:spPr, into labelShapes), else its value (CT_Boolean's
     * default true, "1", without one).
     */
    private static void readLabelSetting(XmlReader reader, String name, java.util.Map<String, String> label,
        java.util.Map<java.util.Map<String, String>, TextBody> labelTexts,
        java.util.Map<java.util.Map<String, String>, ShapeProperties> labelShapes)
    {
        if ("numFmt".equals(name))
        {
            label.put("formatCode", reader.getAttribute("formatCode"));
            label.put("sourceLinked", reader.getAttribute("sourceLinked"));
        }
        else if ("separator".equals(name))
            label.put(name, reader.readString());
        else if ("txPr".equals(name))
            labelTexts.put(label, new TextBody(reader));
        else if ("spPr".equals(name))
            labelShapes.put(label, new ShapeProperties(reader));
        else
            label.put(name, reader.getAttribute("val") == null ? "1" : reader.getAttribute("val"));
    }

    /**
     * A chart (p:graphicFrame whose a:graphicData holds a c:chart r:id, the chart part it names):
     * a chart at the frame's place of the type of the plot area's first chart group (barChart by
     * its barDir and grouping, lineChart by its grouping and markers, areaChart, pieChart), its
     * series (c:ser: name from c:tx, values from c:val's cached points, marker from c:marker, format
     * from c:spPr, its points' formats from c:dPt) with
     * the categories of the first series (c:cat's cached points), its title (c:title's text; none
     * when c:autoTitleDeleted or no c:title) and whether it has a legend, where (c:legendPos),
     * whether it overlays the plot (c:overlay) and which of its entries are deleted (c:legendEntry).
     * Other formats and the embedded workbook are not read; of the axes, the first category and value
     * axes' settings are (AxesSerializer.readSettings, and c:crossBetween).
     * Returns whether the frame held a chart.
     */
    private static boolean loadChart(ShapeCollection shapes, GraphicFrameElement element, MathReadContext context)
    {
        if (element.getGraphicData() == null)
            return false;
        java.io.StringWriter xml = new java.io.StringWriter();
        com.aspose.slides.internal.xml.XmlWriter writer = new com.aspose.slides.internal.xml.XmlWriter(xml);
        writer.writeStartElement("graphicFrame");
        writer.writeAttributeString("xmlns:a", DRAWING_NAMESPACE);
        writer.writeAttributeString("xmlns:r", RELATIONSHIPS_NAMESPACE);
        element.getGraphicData().writeContent("a", writer, "graphic");
        writer.writeEndElement();
        writer.flush();
        XmlReader frameReader = new XmlReader(xml.toString());
        frameReader.setNamespaces(false);
        String id = null;
        while (id == null && frameReader.read())
        {
            if (frameReader.getNodeType() == 1 && (frameReader.getName().endsWith(":chart") || "chart".equals(frameReader.getName())))
                id = frameReader.getAttribute("r:id");
        }
        if (id == null || context.getRelationships().getById(id) == null
            || context.getRelationships().getById(id).getTargetPart() == null)
            return false;
        RelatedPart part = context.getRelationships().getById(id).getTargetPart();

        int type = -1;
        // the chart's title (c:title: its rich text with its paragraphs' and runs' formats, text
        // properties, layout, overlay and format; ChartTitleSerializer reads it); null without one
        com.aspose.slides.internal.odf.TitleElement title = null;
        boolean titleDeleted = false, hasLegend = false, legendOverlay = false;
        // the legend's deleted entries (c:legendEntry with c:delete: its c:idx) and the c:idx read last
        java.util.List<Integer> deletedEntries = new java.util.ArrayList<Integer>();
        int legendEntry = -1;
        // the text properties (c:txPr) of the chart space, which its elements' texts inherit, and
        // of the legend; null without them. The legend's and the plot area's layouts (c:layout),
        // null without them
        TextBody chartText = null, legendText = null;
        com.aspose.slides.internal.odf.LayoutData legendLayout = null, plotLayout = null;
        java.util.List<String> categories = new java.util.ArrayList<String>();
        String categoryFormat = null;
        java.util.List<String> names = new java.util.ArrayList<String>();
        java.util.List<java.util.Map<Integer, Double>> values = new java.util.ArrayList<java.util.Map<Integer, Double>>();
        // where the reader is: the element holding the points read (tx, cat, val)
        String holder = null;
        int axisDepth = -1, pointIndex = 0;
        // the point count (c:ptCount) of the cache being read; no bound without one
        long pointCount = Long.MAX_VALUE;
        // the c:lvl of a multi-level category cache being read (1 the first, the categories' own
        // level; the group levels above it are not held)
        int categoryLevel = 0;
        String barDir = "col", grouping = "clustered", group = null, legendPosition = "r";
        boolean varyColors = false;
        // a bar group's gap between categories (c:gapWidth, in percent of a bar's width) and its
        // bars' overlap (c:overlap, -100 to 100: stacked bars sit on each other at 100); null
        // without them (the group's defaults, 150 and 0)
        String gapWidth = null, overlap = null;
        // each series' marker (c:ser/c:marker; null without one) and whether a standard line group
        // shows markers (its own c:marker val)
        java.util.List<com.aspose.slides.internal.odf.MarkerElement> markers = new java.util.ArrayList<com.aspose.slides.internal.odf.MarkerElement>();
        boolean lineMarkers = false;
        // the chart groups after the first (a combination chart), by the index of their first
        // series: their element name, c:barDir, c:grouping, c:marker val, first c:axId, c:gapWidth and
        // c:overlap (null without them; a line or stock group's gap width is its up and down bars')
        java.util.TreeMap<Integer, String[]> laterGroups = new java.util.TreeMap<Integer, String[]>();
        // each series' own format (its c:spPr; null without one) and its points' (c:dPt: spPr by idx)
        java.util.List<ShapeProperties> formats = new java.util.ArrayList<ShapeProperties>();
        java.util.List<java.util.Map<Integer, ShapeProperties>> pointFormats = new java.util.ArrayList<java.util.Map<Integer, ShapeProperties>>();
        // each series' index (c:idx, which picks its automatic colour); its place among the series without one
        java.util.List<Long> seriesIndexes = new java.util.ArrayList<Long>();
        int seriesDepth = -1;
        // c:style (1..48; c14:style, in mc:AlternateContent, is the same number plus 100); a chart
        // without it takes style 2
        int style = -1;
        // the plot area's first category (c:catAx or c:dateAx) and value (c:valAx) axes; null
        // without one
        com.aspose.slides.internal.odf.ChildElements categoryAxis = null, valueAxis = null;
        // the axes (c:axId) of the first chart group; a later group on other axes (its first c:axId,
        // the fifth of its record) is on the secondary axes, the plot area's second category and
        // value axes (null without them)
        java.util.Set<String> primaryAxisIds = new java.util.HashSet<String>();
        com.aspose.slides.internal.odf.ChildElements secondaryCategoryAxis = null, secondaryValueAxis = null;
        // the data labels (c:dLbls: what they show, where, their number format) each series has of
        // its own and of its chart group (the group's c:dLbls follows its series); null without.
        // labels: the c:dLbls being read, labelsDepth its depth (-1 outside one), groupStart the
        // index of the group's first series
        java.util.List<java.util.Map<String, String>> seriesLabels = new java.util.ArrayList<java.util.Map<String, String>>();
        java.util.List<java.util.Map<String, String>> groupLabels = new java.util.ArrayList<java.util.Map<String, String>>();
        java.util.Map<String, String> labels = null;
        int labelsDepth = -1, groupStart = 0;
        // the text properties (c:txPr) of each c:dLbls read that has them
        java.util.Map<java.util.Map<String, String>, TextBody> labelTexts = new java.util.IdentityHashMap<java.util.Map<String, String>, TextBody>();
        // the shape properties (c:spPr: the box's fill and outline) of each c:dLbls or c:dLbl read
        // that has them
        java.util.Map<java.util.Map<String, String>, ShapeProperties> labelShapes = new java.util.IdentityHashMap<java.util.Map<String, String>, ShapeProperties>();
        // the points' own labels (c:dLbl) of each c:dLbls read, by point index
        java.util.Map<java.util.Map<String, String>, java.util.Map<Integer, java.util.Map<String, String>>> pointLabels
            = new java.util.IdentityHashMap<java.util.Map<String, String>, java.util.Map<Integer, java.util.Map<String, String>>>();
        // a scatter or bubble series' points: its x values (c:xVal, numbers or texts) and bubble
        // sizes (c:bubbleSize); its y values (c:yVal) stand in values. The group's c:scatterStyle,
        // c:radarStyle, c:ofPieType, c:bubble3D (the group's, else its first series'), and the
        // pie-like groups' c:holeSize, c:firstSliceAng, c:secondPieSize, a bubble group's
        // c:bubbleScale, c:showNegBubbles and c:sizeRepresents; null without them. A scatter or bubble chart's
        // second value axis (its first c:valAx is valueAxis).
        java.util.List<java.util.Map<Integer, String>> xValues = new java.util.ArrayList<java.util.Map<Integer, String>>();
        java.util.List<java.util.Map<Integer, Double>> bubbleSizes = new java.util.ArrayList<java.util.Map<Integer, Double>>();
        String scatterStyle = null, radarStyle = null, ofPieType = null, bubble3D = null, holeSize = null,
            firstSliceAngle = null, secondPieSize = null, bubbleScale = null, negativeBubbles = null, sizeRepresents = null;
        // a pie of pie's or bar of pie's split (c:splitType, c:splitPos, c:custSplit's c:secondPiePt
        // indexes); null and empty without them. Each group's lines and bars the file has, by the
        // index of the group's first series and by name (c:serLines, c:dropLines, c:hiLowLines,
        // c:upBars, c:downBars), each with its format (c:spPr, null without one); the groups (by
        // that index) that have up and down bars (c:upDownBars).
        String splitType = null, splitPosition = null;
        java.util.List<Integer> secondPlotPoints = new java.util.ArrayList<Integer>();
        java.util.Map<Integer, java.util.Map<String, ShapeProperties>> groupLines = new java.util.HashMap<Integer, java.util.Map<String, ShapeProperties>>();
        java.util.Set<Integer> upDownBarGroups = new java.util.HashSet<Integer>();
        // the indexes of the series whose lines are smoothed (c:smooth, CT_Boolean's default true)
        java.util.Set<Integer> smoothSeries = new java.util.HashSet<Integer>();
        com.aspose.slides.internal.odf.ChildElements secondValueAxis = null;
        // how blank points are shown (c:dispBlanksAs, as EnumValueMap numbers it: span 1, gap 2,
        // zero 3; the schema's default zero when its val is left out); 0 without the element
        int displayBlanksAs = 0;
        XmlReader reader = XmlReader.create(part.getStream());
        try
        {
        while (reader.read())
        {
            if (reader.getNodeType() == 15 && axisDepth == reader.getDepth() && reader.getLocalName().endsWith("Ax"))
                axisDepth = -1;
            if (reader.getNodeType() == 15 && labelsDepth == reader.getDepth() && "dLbls".equals(reader.getLocalName()))
                labelsDepth = -1;
            // past a series' end its depth no longer marks its children (a group's c:dropLines or
            // c:hiLowLines c:spPr stands as deep as a series' own)
            if (reader.getNodeType() == 15 && seriesDepth == reader.getDepth() && "ser".equals(reader.getLocalName()))
                seriesDepth = -1;
            if (reader.getNodeType() == 15 && ("tx".equals(reader.getLocalName()) || "cat".equals(reader.getLocalName())
                || "val".equals(reader.getLocalName()) || "xVal".equals(reader.getLocalName())
                || "yVal".equals(reader.getLocalName()) || "bubbleSize".equals(reader.getLocalName()))
                && holder != null && reader.getDepth() == pointIndex)
                holder = null;
            if (reader.getNodeType() != 1)
                continue;
            String name = reader.getLocalName();
            if (labelsDepth >= 0)
            {
                // its own children (its value, CT_Boolean's default true without one), not a
                // c:dLbl's (one point's label) nor its formats' descendants
                if (reader.getDepth() == labelsDepth + 1 && "dLbl".equals(name))
                {
                    // one point's label, read to its end: its index (c:idx) and its own settings,
                    // as the c:dLbls' children are read (its text properties into labelTexts)
                    java.util.Map<String, String> point = new java.util.HashMap<String, String>();
                    int depth = reader.getDepth();
                    while (reader.read() && !(reader.getNodeType() == 15 && reader.getDepth() == depth))
                    {
                        if (reader.getNodeType() == 1 && reader.getDepth() == depth + 1)
                            readLabelSetting(reader, reader.getLocalName(), point, labelTexts, labelShapes);
                    }
                    if (!pointLabels.containsKey(labels))
                        pointLabels.put(labels, new java.util.TreeMap<Integer, java.util.Map<String, String>>());
                    if (point.get("idx") != null)
                        pointLabels.get(labels).put(Integer.valueOf(point.get("idx")), point);
                }
                else if (reader.getDepth() == labelsDepth + 1)
                    readLabelSetting(reader, name, labels, labelTexts, labelShapes);
                continue;
            }
            if (name.endsWith("Chart") && !"chart".equals(name))
                groupStart = values.size();
            if (name.endsWith("Chart") && !"chart".equals(name) && group != null)
                laterGroups.put(values.size(), new String[] { name, "col", "clustered", null, null, null, null });
            if ("dLbls".equals(name) && !values.isEmpty() && axisDepth < 0)
            {
                labels = new java.util.HashMap<String, String>();
                labelsDepth = reader.isEmptyElement() ? -1 : reader.getDepth();
                // a series' own (c:ser's child), else its group's for the group's series
                if (reader.getDepth() == seriesDepth + 1)
                    seriesLabels.set(seriesLabels.size() - 1, labels);
                else
                    for (int i = groupStart; i < values.size(); i++)
                        groupLabels.set(i, labels);
                continue;
            }
            if (name.endsWith("Ax") && axisDepth < 0)
            {
                // the first category (or date) and value axes, read whole as their odf elements
                // (the reader then stands on the axis' end); other axes are passed over
                if ("valAx".equals(name) && valueAxis == null)
                    valueAxis = new com.aspose.slides.internal.odf.ValueAxisElement(reader);
                // a scatter or bubble chart's x and y axes are both value axes
                else if ("valAx".equals(name) && secondValueAxis == null
                    && ("scatterChart".equals(group) || "bubbleChart".equals(group)))
                    secondValueAxis = new com.aspose.slides.internal.odf.ValueAxisElement(reader);
                else if ("catAx".equals(name) && categoryAxis == null)
                    categoryAxis = new com.aspose.slides.internal.odf.CatAxParser(reader);
                else if ("dateAx".equals(name) && categoryAxis == null)
                    categoryAxis = new com.aspose.slides.internal.odf.DateAxisElementData(reader);
                // a combination chart's second value and category axes
                else if ("valAx".equals(name) && secondaryValueAxis == null && !laterGroups.isEmpty())
                    secondaryValueAxis = new com.aspose.slides.internal.odf.ValueAxisElement(reader);
                else if ("catAx".equals(name) && secondaryCategoryAxis == null && !laterGroups.isEmpty())
                    secondaryCategoryAxis = new com.aspose.slides.internal.odf.CatAxParser(reader);
                else if ("dateAx".equals(name) && secondaryCategoryAxis == null && !laterGroups.isEmpty())
                    secondaryCategoryAxis = new com.aspose.slides.internal.odf.DateAxisElementData(reader);
                else
                    axisDepth = reader.getDepth();
            }
            // read whole (the reader then stands on the title's end)
            else if ("title".equals(name) && axisDepth < 0 && title == null)
                title = new com.aspose.slides.internal.odf.TitleElement(reader);
            // the chart space's own (c:chartSpace/c:txPr) and the legend's (c:chart/c:legend/c:txPr;
            // the title's and the axes' are read with them, the data labels' with theirs)
            else if ("txPr".equals(name) && reader.getDepth() == 1)
                chartText = new TextBody(reader);
            else if ("txPr".equals(name) && hasLegend && reader.getDepth() == 3)
                legendText = new TextBody(reader);
            else if ("layout".equals(name) && hasLegend && reader.getDepth() == 3)
                legendLayout = new com.aspose.slides.internal.odf.LayoutData(reader);
            else if ("layout".equals(name) && !hasLegend && reader.getDepth() == 3 && plotLayout == null)
                plotLayout = new com.aspose.slides.internal.odf.LayoutData(reader);
            else if ("autoTitleDeleted".equals(name))
                titleDeleted = "1".equals(reader.getAttribute("val")) || "true".equals(reader.getAttribute("val"));
            else if ("legend".equals(name))
                hasLegend = true;
            else if ("legendPos".equals(name))
                legendPosition = reader.getAttribute("val");
            // (a boolean without val is true)
            else if ("overlay".equals(name) && hasLegend && reader.getDepth() == 3)
                legendOverlay = !"0".equals(reader.getAttribute("val")) && !"false".equals(reader.getAttribute("val"));
            else if ("idx".equals(name) && hasLegend && reader.getDepth() == 4)
                legendEntry = Integer.parseInt(reader.getAttribute("val"));
            else if ("delete".equals(name) && hasLegend && reader.getDepth() == 4
                && !"0".equals(reader.getAttribute("val")) && !"false".equals(reader.getAttribute("val")))
                deletedEntries.add(legendEntry);
            else if ("dispBlanksAs".equals(name))
                displayBlanksAs = com.aspose.slides.internal.odf.EnumValueMap.toValue(
                    reader.getAttribute("val") == null ? "zero" : reader.getAttribute("val"));
            else if (group == null && name.endsWith("Chart") && !"chart".equals(name))
                group = name;
            else if ("axId".equals(name) && group != null && axisDepth < 0 && laterGroups.isEmpty())
                primaryAxisIds.add(reader.getAttribute("val"));
            else if ("axId".equals(name) && group != null && axisDepth < 0 && laterGroups.lastEntry().getValue()[4] == null)
                laterGroups.lastEntry().getValue()[4] = reader.getAttribute("val");
            else if (("barDir".equals(name) || "grouping".equals(name)) && !laterGroups.isEmpty())
                laterGroups.lastEntry().getValue()["barDir".equals(name) ? 1 : 2] = reader.getAttribute("val");
            else if ("barDir".equals(name))
                barDir = reader.getAttribute("val");
            else if ("grouping".equals(name))
                grouping = reader.getAttribute("val");
            else if (("gapWidth".equals(name) || "overlap".equals(name)) && !laterGroups.isEmpty())
                laterGroups.lastEntry().getValue()["gapWidth".equals(name) ? 5 : 6] = reader.getAttribute("val");
            else if ("gapWidth".equals(name) && gapWidth == null)
                gapWidth = reader.getAttribute("val");
            else if ("overlap".equals(name) && overlap == null)
                overlap = reader.getAttribute("val");
            else if ("scatterStyle".equals(name) && scatterStyle == null)
                scatterStyle = reader.getAttribute("val");
            else if ("radarStyle".equals(name) && radarStyle == null)
                radarStyle = reader.getAttribute("val");
            else if ("ofPieType".equals(name) && ofPieType == null)
                ofPieType = reader.getAttribute("val");
            // the group's (after its series) over its first series'
            else if ("bubble3D".equals(name) && (seriesDepth < 0 || values.size() == 1 && bubble3D == null
                && reader.getDepth() == seriesDepth + 1))
                bubble3D = reader.getAttribute("val");
            else if ("holeSize".equals(name) && holeSize == null)
                holeSize = reader.getAttribute("val");
            else if ("firstSliceAng".equals(name) && firstSliceAngle == null)
                firstSliceAngle = reader.getAttribute("val");
            else if ("secondPieSize".equals(name) && secondPieSize == null)
                secondPieSize = reader.getAttribute("val");
            else if ("bubbleScale".equals(name) && bubbleScale == null)
                bubbleScale = reader.getAttribute("val");
            else if ("showNegBubbles".equals(name) && negativeBubbles == null)
                negativeBubbles = reader.getAttribute("val");
            else if ("sizeRepresents".equals(name) && sizeRepresents == null)
                sizeRepresents = reader.getAttribute("val");
            else if ("splitType".equals(name) && splitType == null)
                splitType = reader.getAttribute("val");
            else if ("splitPos".equals(name) && splitPosition == null)
                splitPosition = reader.getAttribute("val");
            else if ("secondPiePt".equals(name))
                secondPlotPoints.add(Integer.parseInt(reader.getAttribute("val")));
            else if ("upDownBars".equals(name))
                upDownBarGroups.add(groupStart);
            else if ("smooth".equals(name) && !values.isEmpty() && reader.getDepth() == seriesDepth + 1)
            {
                if (reader.getAttribute("val") == null || "1".equals(reader.getAttribute("val")) || "true".equals(reader.getAttribute("val")))
                    smoothSeries.add(values.size() - 1);
            }
            else if ("serLines".equals(name) || "dropLines".equals(name) || "hiLowLines".equals(name) || "upBars".equals(name)
                || "downBars".equals(name))
            {
                // read to its end: its format (c:spPr)
                int depth = reader.getDepth();
                ShapeProperties properties = null;
                if (!reader.isEmptyElement())
                    while (reader.read() && !(reader.getNodeType() == 15 && reader.getDepth() == depth))
                        if (reader.getNodeType() == 1 && reader.getDepth() == depth + 1 && "spPr".equals(reader.getLocalName()))
                            properties = new ShapeProperties(reader);
                if (!groupLines.containsKey(groupStart))
                    groupLines.put(groupStart, new java.util.HashMap<String, ShapeProperties>());
                groupLines.get(groupStart).put(name, properties);
            }
            else if ("style".equals(name) && style < 0 && group == null)
            {
                style = Integer.parseInt(reader.getAttribute("val"));
                if (style > 100)
                    style -= 100;
            }
            else if ("varyColors".equals(name) && values.isEmpty())
                varyColors = "1".equals(reader.getAttribute("val")) || "true".equals(reader.getAttribute("val"));
            // a series the chart's filter hides (c15:filteredBarSeries and its kind in its group's
            // c:extLst, MS-ODRAWXML) is not drawn: read to its end, its c15:ser is no series here
            else if (name.startsWith("filtered") && name.endsWith("Series") && !reader.isEmptyElement())
            {
                int depth = reader.getDepth();
                while (reader.read() && !(reader.getNodeType() == 15 && reader.getDepth() == depth))
                    ;
            }
            else if ("ser".equals(name) && group != null)
            {
                names.add(null);
                markers.add(null);
                formats.add(null);
                pointFormats.add(new java.util.TreeMap<Integer, ShapeProperties>());
                seriesDepth = reader.getDepth();
                seriesIndexes.add((long) values.size());
                seriesLabels.add(null);
                groupLabels.add(null);
                values.add(new java.util.TreeMap<Integer, Double>());
                xValues.add(new java.util.TreeMap<Integer, String>());
                bubbleSizes.add(new java.util.TreeMap<Integer, Double>());
            }
            else if ("idx".equals(name) && !values.isEmpty() && reader.getDepth() == seriesDepth + 1)
                seriesIndexes.set(seriesIndexes.size() - 1, Long.parseLong(reader.getAttribute("val")));
            else if ("marker".equals(name) && reader.getAttribute("val") != null && !laterGroups.isEmpty())
                laterGroups.lastEntry().getValue()[3] = reader.getAttribute("val");
            else if ("marker".equals(name) && reader.getAttribute("val") != null)
                lineMarkers = "1".equals(reader.getAttribute("val")) || "true".equals(reader.getAttribute("val"));
            else if ("marker".equals(name) && !values.isEmpty() && markers.get(markers.size() - 1) == null)
                markers.set(markers.size() - 1, new com.aspose.slides.internal.odf.MarkerElement(reader));
            else if ("spPr".equals(name) && !values.isEmpty() && reader.getDepth() == seriesDepth + 1 && axisDepth < 0)
                formats.set(formats.size() - 1, new ShapeProperties(reader));
            else if ("dPt".equals(name) && !values.isEmpty())
            {
                // read to its end: its index (c:idx, first) and format (c:spPr); its marker is not read
                int depth = reader.getDepth(), idx = -1;
                while (reader.read() && !(reader.getNodeType() == 15 && reader.getDepth() == depth))
                    if (reader.getNodeType() == 1 && reader.getDepth() == depth + 1 && "idx".equals(reader.getLocalName()))
                        idx = Integer.parseInt(reader.getAttribute("val"));
                    else if (reader.getNodeType() == 1 && reader.getDepth() == depth + 1 && "spPr".equals(reader.getLocalName()))
                        pointFormats.get(pointFormats.size() - 1).put(idx, new ShapeProperties(reader));
            }
            // an empty one (<c:tx/>) has no end to close it and holds no point
            else if (("tx".equals(name) || "cat".equals(name) || "val".equals(name) || "xVal".equals(name)
                || "yVal".equals(name) || "bubbleSize".equals(name)) && !values.isEmpty() && holder == null
                && !reader.isEmptyElement())
            {
                holder = name;
                pointIndex = reader.getDepth();
                pointCount = Long.MAX_VALUE;
                categoryLevel = 0;
            }
            else if ("lvl".equals(name) && "cat".equals(holder))
                categoryLevel++;
            else if ("ptCount".equals(name) && holder != null)
            {
                pointCount = Long.parseLong(reader.getAttribute("val"));
                // the cache holds that many categories, blank where no point is written
                while ("cat".equals(holder) && values.size() == 1 && categories.size() < pointCount)
                    categories.add("");
            }
            // a point whose index is past the count is none of the cache's
            else if ("pt".equals(name) && holder != null && Long.parseLong(reader.getAttribute("idx")) < pointCount)
            {
                int idx = Integer.parseInt(reader.getAttribute("idx"));
                while (reader.read() && !(reader.getNodeType() == 1 && "v".equals(reader.getLocalName())))
                    ;
                String v = reader.readString();
                // a group level's point (a later c:lvl) took its first category's name
                if ("cat".equals(holder) && values.size() == 1 && categoryLevel <= 1)
                {
                    while (categories.size() <= idx)
                        categories.add("");
                    categories.set(idx, v);
                }
                // a value point with an empty c:v (an xsd string, as a blank cell is written by
                // some writers) or an error (#N/A) holds no number: it stays blank, as a point
                // not written does (isCachedNumber)
                else if (("val".equals(holder) || "yVal".equals(holder)) && isCachedNumber(v))
                    values.get(values.size() - 1).put(idx, Double.parseDouble(v));
                else if ("xVal".equals(holder))
                    xValues.get(xValues.size() - 1).put(idx, v);
                else if ("bubbleSize".equals(holder) && isCachedNumber(v))
                    bubbleSizes.get(bubbleSizes.size() - 1).put(idx, Double.parseDouble(v));
                else if ("tx".equals(holder))
                    names.set(names.size() - 1, v);
            }
            // the number format of numeric categories (the first series' c:numCache c:formatCode)
            else if ("formatCode".equals(name) && "cat".equals(holder) && values.size() == 1)
                categoryFormat = reader.readString();
            else if ("v".equals(name) && "tx".equals(holder))
                names.set(names.size() - 1, reader.readString());
        }
        }
        finally
        {
            reader.dispose();
        }
        if (group == null || values.isEmpty())
            return false;
        // a bar, line or area group by its direction, grouping and its own series' markers
        if ("barChart".equals(group) || "lineChart".equals(group) || "areaChart".equals(group))
            type = axisGroupType(group, barDir, grouping, lineMarkers,
                markers.subList(0, laterGroups.isEmpty() ? markers.size() : laterGroups.firstKey()));
        else if ("pieChart".equals(group))
            type = 26;
        // the 3-D groups by their 3-D types (drawn flat by their 2-D types' layouts, ChartLayoutBuilder):
        // a 3-D column 3 + its stacking (standard 6), a 3-D bar 33, 36, 37 (ChartPptxSerializer's
        // chart type map), a 3-D line 25, pie 27, area 50 + its stacking (resolveElementId)
        else if ("bar3DChart".equals(group))
            type = "bar".equals(barDir) ? new int[] {33, 36, 37}[axisGroupType("barChart", "col", grouping, false, markers)]
                : "standard".equals(grouping) ? 6 : 3 + axisGroupType("barChart", "col", grouping, false, markers);
        else if ("line3DChart".equals(group))
            type = 25;
        else if ("pie3DChart".equals(group))
            type = 27;
        else if ("area3DChart".equals(group))
            type = 3 + axisGroupType("areaChart", barDir, grouping, false, markers);
        // the other chart groups the layouts draw, by their types as ChartPptxSerializer.resolveElementId
        // reads them (and ChartDataUpdater.groupName writes them); the surfaces have no layout
        // (ChartLayoutBuilder) and are not read
        else if ("scatterChart".equals(group))
        {
            // smooth, smoothMarker or none: smoothed lines (54), without markers when the first
            // series' symbol is none (55); line, lineMarker or marker (also without c:scatterStyle,
            // ScatterStyleElement's default): lines without markers (57), markers only where the
            // first series' line has no fill (53), else lines with markers (56)
            boolean noMarker = markers.get(0) != null && markers.get(0).getSymbol() != null && markers.get(0).getSymbol().getValue() == 4;
            if (scatterStyle != null && !"line".equals(scatterStyle) && !"lineMarker".equals(scatterStyle) && !"marker".equals(scatterStyle))
                type = noMarker ? 55 : 54;
            else if (noMarker)
                type = 57;
            else if (formats.get(0) != null && formats.get(0).getLn() != null && formats.get(0).getLn().getFill() != null
                && "noFill".equals(formats.get(0).getLn().getFill().getName()))
                type = 53;
            else
                type = 56;
        }
        else if ("radarChart".equals(group))
            type = "filled".equals(radarStyle) ? 72 : "marker".equals(radarStyle) ? 71 : 70;
        else if ("bubbleChart".equals(group))
            type = "1".equals(bubble3D) || "true".equals(bubble3D) ? 69 : 68;
        // as a pie, whether its points have formats of their own or not
        else if ("doughnutChart".equals(group))
            type = 66;
        // pie of pie (28) or bar of pie (31)
        else if ("ofPieChart".equals(group))
            type = ofPieType == null || "pie".equals(ofPieType) ? 28 : 31;
        else if ("stockChart".equals(group))
            type = 58;
        else
            return false;

        ShapeFrame frame = frameOf(element.getTransform());
        Chart chart = shapes.addChart(type);
        chart.setX(frame.getX());
        chart.setY(frame.getY());
        // the chart counts its styles from 0
        chart.setStyle((style < 0 ? 2 : style) - 1);
        if (displayBlanksAs != 0)
            chart.setDisplayBlanksAs(displayBlanksAs);
        chart.setWidth(frame.getWidth());
        chart.setHeight(frame.getHeight());
        if (element.getNvGraphicFramePr() != null && element.getNvGraphicFramePr().getNvProps() != null
            && element.getNvGraphicFramePr().getNvProps().getName() != null)
            chart.setName(element.getNvGraphicFramePr().getNvProps().getName());
        if (element.getNvGraphicFramePr() != null && element.getNvGraphicFramePr().getNvProps() != null)
            chart.setHidden(element.getNvGraphicFramePr().getNvProps().isHidden());
        // the horizontal (bottom, 0) and vertical (left, 1) axes: the category and value axes, and
        // in a horizontal bar chart the value and category axes (ChartLayout); a pie has none, nor
        // has any chart of composition 0 (doughnut, pie of pie, bar of pie)
        if (ChartTypeCharacterizer.getCompositionType(type) == 5)
        {
            // scatter and bubble: the x values' axis is the value axis along the bottom or top
            // (c:axPos b 0, t 3), the y values' the other; each crossing the other
            chart.setAxes(new AxesManager(new Axis(chart, 0), new Axis(chart, 1), null, null, null));
            com.aspose.slides.internal.odf.ChildElements xAxis = valueAxis, yAxis = secondValueAxis;
            if (valueAxis != null && valueAxis.getAxPos() != null && valueAxis.getAxPos().getValue() != 0
                && valueAxis.getAxPos().getValue() != 3 || secondValueAxis != null && secondValueAxis.getAxPos() != null
                && (secondValueAxis.getAxPos().getValue() == 0 || secondValueAxis.getAxPos().getValue() == 3))
            {
                xAxis = secondValueAxis;
                yAxis = valueAxis;
            }
            Axis horizontal = (Axis) chart.getAxes().getHorizontalAxis();
            Axis vertical = (Axis) chart.getAxes().getVerticalAxis();
            if (xAxis != null)
                AxesSerializer.readAxis(horizontal, vertical, xAxis, context, false);
            if (yAxis != null)
                AxesSerializer.readAxis(vertical, horizontal, yAxis, context, true);
        }
        else if (ChartTypeCharacterizer.getCompositionType(type) != 0)
        {
            // the first group's axes are the primary ones (the secondary axes read first change places)
            if (valueAxis != null && secondaryValueAxis != null && !primaryAxisIds.contains(String.valueOf(valueAxis.getAxId().getValue())))
            {
                com.aspose.slides.internal.odf.ChildElements axis = valueAxis;
                valueAxis = secondaryValueAxis;
                secondaryValueAxis = axis;
            }
            if (categoryAxis != null && secondaryCategoryAxis != null && !primaryAxisIds.contains(String.valueOf(categoryAxis.getAxId().getValue())))
            {
                com.aspose.slides.internal.odf.ChildElements axis = categoryAxis;
                categoryAxis = secondaryCategoryAxis;
                secondaryCategoryAxis = axis;
            }
            // a later group on other axes has the secondary ones, at the sides their elements give,
            // laid out as the primary ones: the category axis horizontal (vertical in a horizontal
            // bar chart)
            boolean valuesHorizontal = ChartTypeCharacterizer.getCompositionType(type) == 4;
            Axis secondCategories = secondaryValueAxis == null ? null : new Axis(chart, secondaryCategoryAxis == null ? 0 : secondaryCategoryAxis.getAxPos().getValue());
            Axis secondValues = secondaryValueAxis == null ? null : new Axis(chart, secondaryValueAxis.getAxPos().getValue());
            chart.setAxes(new AxesManager(new Axis(chart, 0), new Axis(chart, 1), valuesHorizontal ? secondValues : secondCategories,
                valuesHorizontal ? secondCategories : secondValues, null));
            if (secondValues != null)
            {
                if (secondaryCategoryAxis != null)
                    AxesSerializer.readAxis(secondCategories, secondValues, secondaryCategoryAxis, context, false);
                AxesSerializer.readAxis(secondValues, secondCategories, secondaryValueAxis, context, true);
            }
            // their settings as read (scaling, gridlines, number format, tick marks ...); the value
            // axis' c:crossBetween goes to the category axis it crosses, and each axis' crossing
            // (c:crosses, c:crossesAt) to the axis it crosses. A horizontal bar chart's
            // (composition 4) category axis is the vertical one. Whether an axis is shown and its
            // tick labels' position (AxesSerializer.readShown): a hidden axis, or one with tick
            // labels none, is still laid out along its scale (AxisElementBase.isLaidOutHidden).
            Axis catAxis = (Axis) (valuesHorizontal ? chart.getAxes().getVerticalAxis() : chart.getAxes().getHorizontalAxis());
            Axis valAxis = (Axis) (valuesHorizontal ? chart.getAxes().getHorizontalAxis() : chart.getAxes().getVerticalAxis());
            if (categoryAxis != null)
                AxesSerializer.readAxis(catAxis, valAxis, categoryAxis, context, false);
            if (valueAxis != null)
                AxesSerializer.readAxis(valAxis, catAxis, valueAxis, context, true);
        }
        else
            chart.setAxes(new AxesManager(null, null, null, null, null));
        ChartData data = (ChartData) chart.getChartData();
        // the categories are the cached literal values, not cells of the chart's workbook
        ((ChartCategoryCollection) data.getCategories()).setUseCells(false);
        for (String category : categories)
            ((ChartCategoryCollection) data.getCategories()).addLiteral(category);
        com.aspose.slides.internal.packaging.RelationshipCollection slideRelationships = context.getRelationships();
        context.setRelationships(part.getSourcePart());
        for (int i = 0; i < values.size(); i++)
        {
            // a series of a later group (a combination chart) takes its group's type where that
            // is a bar, line, area or stock type laid out on the same axes as the chart's
            java.util.Map.Entry<Integer, String[]> later = laterGroups.floorEntry(i);
            int seriesType = later == null ? type : "stockChart".equals(later.getValue()[0]) ? 58
                : axisGroupType(later.getValue()[0], later.getValue()[1], later.getValue()[2],
                    "1".equals(later.getValue()[3]) || "true".equals(later.getValue()[3]),
                    markers.subList(later.getKey(), laterGroups.higherKey(i) == null ? markers.size() : laterGroups.higherKey(i)));
            if (seriesType < 0 || ChartTypeCharacterizer.getCompositionType(seriesType) != ChartTypeCharacterizer.getCompositionType(type))
                seriesType = type;
            // on the secondary axes where its group is
            ChartSeries series = (ChartSeries) (later != null && chart.getAxes().getSecondaryVerticalAxis() != null
                && later.getValue()[4] != null && !primaryAxisIds.contains(later.getValue()[4])
                ? ((ChartSeriesCollection) data.getSeries()).addSecondarySeries(seriesType)
                : ((ChartSeriesCollection) data.getSeries()).addSeries(seriesType, false));
            series.setIndex(seriesIndexes.get(i));
            if (names.get(i) != null)
            {
                series.setNameValue(names.get(i));
                // the name as a literal text (string literals, 1), as the legend reads it
                ((BaseChartValue) series.getName()).setDataSourceType(1);
                ((StringChartValue) series.getName()).setAsLiteralString(names.get(i));
            }
            // c:varyColors: each point its own colour (and legend entry)
            series.setColorVaried(varyColors);
            series.setSmooth(smoothSeries.contains(i));
            // its categories' number format, which a date axis linked to the source shows them in
            if (categoryFormat != null)
                series.setNumberFormatOfXValues(categoryFormat);
            // its marker as read: symbol, size and format
            ((Marker) series.getMarker()).load(markers.get(i));
            ChartDataPointCollection points = (ChartDataPointCollection) series.getDataPoints();
            if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(type))
                loadCoordinates(points, xValues.get(i), values.get(i), bubbleSizes.get(i),
                    ChartTypeCharacterizer.isSeriesUsesBubbleSizeCoordinate(type));
            else
            {
                points.getValuesSource().setDataSourceType(2);
                for (java.util.Map.Entry<Integer, Double> point : values.get(i).entrySet())
                    points.getOrCreateDataPointByIdx(point.getKey()).getValue().setAsLiteralDouble(point.getValue());
                // a point for each category of the cache (c:cat's c:ptCount): one without a
                // number stays blank, and its category stays on the axis
                if (!categories.isEmpty())
                    points.getOrCreateDataPointByIdx(categories.size() - 1);
            }
            // its own format and its points' as read (a picture fill through the chart part's
            // relationships); a point draws in its own format only, so each takes the series' first
            ChartFormatSerializer.readFormat(series.getFormat(), formats.get(i), context);
            for (Integer index : values.get(i).keySet())
                ChartFormatSerializer.readFormat(points.getOrCreateDataPointByIdx(index).getFormat(), formats.get(i), context);
            for (java.util.Map.Entry<Integer, ShapeProperties> point : pointFormats.get(i).entrySet())
                ChartFormatSerializer.readFormat(points.getOrCreateDataPointByIdx(point.getKey()).getFormat(), point.getValue(), context);
            // its data labels: the group's settings, the series' own over them (c:delete hides them)
            if (seriesLabels.get(i) != null || groupLabels.get(i) != null)
            {
                java.util.Map<String, String> merged = new java.util.HashMap<String, String>();
                if (groupLabels.get(i) != null)
                    merged.putAll(groupLabels.get(i));
                if (seriesLabels.get(i) != null)
                {
                    merged.remove("delete");
                    merged.putAll(seriesLabels.get(i));
                }
                // the series' labels (-1), then each point's own (c:dLbl: its settings over the
                // series', its text properties its own where it has them)
                java.util.TreeMap<Integer, java.util.Map<String, String>> targets = new java.util.TreeMap<Integer, java.util.Map<String, String>>();
                targets.put(-1, merged);
                for (java.util.Map<String, String> owner : java.util.Arrays.asList(groupLabels.get(i), seriesLabels.get(i)))
                    if (owner != null && pointLabels.get(owner) != null)
                        for (java.util.Map.Entry<Integer, java.util.Map<String, String>> point : pointLabels.get(owner).entrySet())
                        {
                            java.util.Map<String, String> pointLabel = new java.util.HashMap<String, String>(merged);
                            pointLabel.remove("delete");
                            pointLabel.putAll(point.getValue());
                            if (labelTexts.get(point.getValue()) != null)
                                labelTexts.put(pointLabel, labelTexts.get(point.getValue()));
                            if (labelShapes.get(point.getValue()) != null)
                                labelShapes.put(pointLabel, labelShapes.get(point.getValue()));
                            targets.put(point.getKey(), pointLabel);
                        }
                for (java.util.Map.Entry<Integer, java.util.Map<String, String>> target : targets.entrySet())
                {
                java.util.Map<String, String> label = target.getValue();
                DataLabelFormat format = (DataLabelFormat) (target.getKey() < 0 ? series.getLabels().getDefaultDataLabelFormat()
                    : points.getOrCreateDataPointByIdx(target.getKey()).getLabel().getDataLabelFormat());
                // the settings that are on ("1" or "true"); none when c:delete is on
                java.util.List<String> shown = new java.util.ArrayList<String>();
                for (java.util.Map.Entry<String, String> entry : label.entrySet())
                    if ("1".equals(entry.getValue()) || "true".equals(entry.getValue()))
                        shown.add(entry.getKey());
                if (shown.contains("delete"))
                    shown.clear();
                format.setShowValue(shown.contains("showVal"));
                format.setShowPercentage(shown.contains("showPercent"));
                format.setShowCategoryName(shown.contains("showCatName"));
                format.setShowSeriesName(shown.contains("showSerName"));
                format.setShowLegendKey(shown.contains("showLegendKey"));
                // c:dLblPos by LegendDataLabelPosition's numbering (0 bottom, 1 best fit ...; -1 none)
                format.setPosition(java.util.Arrays.asList("b", "bestFit", "ctr", "inBase", "inEnd", "l", "outEnd", "r", "t").indexOf(label.get("dLblPos")));
                if (label.get("separator") != null)
                    format.setSeparator(label.get("separator"));
                if (label.get("formatCode") != null)
                {
                    format.setNumberFormat(label.get("formatCode"));
                    format.setNumberFormatLinkedToSource("1".equals(label.get("sourceLinked")) || "true".equals(label.get("sourceLinked")));
                }
                // their text properties: the point's own, else the series' own, else its group's
                TxPrSerializer.read(format.getTextFormat(), labelTexts.get(label) != null ? labelTexts.get(label)
                    : labelTexts.get(seriesLabels.get(i)) != null
                    ? labelTexts.get(seriesLabels.get(i)) : labelTexts.get(groupLabels.get(i)), context);
                // their box's fill and outline the same way (a point's label takes the series' on making)
                ShapeProperties shape = target.getKey() >= 0 ? labelShapes.get(label) : labelShapes.get(seriesLabels.get(i)) != null
                    ? labelShapes.get(seriesLabels.get(i)) : labelShapes.get(groupLabels.get(i));
                if (shape != null)
                    ChartFormatSerializer.readFormat(format.getFormat(), shape, context);
                }
            }
        }
        context.setRelationships(slideRelationships);
        // the gap and overlap on the bars' series group (a percentage may be written "150%")
        ChartSeriesGroup seriesGroup = (ChartSeriesGroup) data.getSeries().get_Item(0).getParentSeriesGroup();
        if (("barChart".equals(group) || "bar3DChart".equals(group)) && gapWidth != null)
            seriesGroup.setGapWidth(Integer.parseInt(gapWidth.replace("%", "")));
        if ("barChart".equals(group) && overlap != null)
            seriesGroup.setOverlap(Integer.parseInt(overlap.replace("%", "")));
        // a stacked 3-D bar group (which has no c:overlap) stands its series in one stack, as the
        // flat layout drawing it does with a full overlap
        if ("bar3DChart".equals(group) && ("stacked".equals(grouping) || "percentStacked".equals(grouping)))
            seriesGroup.setOverlap(100);
        // a pie of pie's or bar of pie's gap between its plots and its second plot's size, a
        // doughnut's hole and first slice's angle, a bubble group's scale and negative bubbles
        if ("ofPieChart".equals(group) && gapWidth != null)
            seriesGroup.setGapWidth(Integer.parseInt(gapWidth.replace("%", "")));
        if ("ofPieChart".equals(group) && secondPieSize != null)
            seriesGroup.setSecondPieSize(Integer.parseInt(secondPieSize.replace("%", "")));
        // the split (by AutoValueConverter's numbering; its position a number of points, a value
        // or a percentage) and the points a custom split puts in the second plot
        if ("ofPieChart".equals(group) && splitType != null)
            seriesGroup.setPieSplitBy(com.aspose.slides.internal.odf.AutoValueConverter.parse(splitType));
        if ("ofPieChart".equals(group) && splitPosition != null)
            seriesGroup.setPieSplitPosition(Double.parseDouble(splitPosition));
        for (Integer index : secondPlotPoints)
            seriesGroup.getSecondPlotPoints().addItem(index);
        // the series lines, drop lines, high-low lines and up and down bars each group has, in their
        // formats, on the series group of its first series: series lines show in a pie of pie or
        // bar of pie and in stacked bars; a stock group without high-low lines has them in no line,
        // one without up and down bars takes none. A later group's gap and overlap go to its series
        // group too (a line or stock group's gap width is its bars')
        java.util.TreeMap<Integer, String[]> groups = new java.util.TreeMap<Integer, String[]>();
        groups.put(0, new String[] { group, barDir, grouping });
        groups.putAll(laterGroups);
        for (java.util.Map.Entry<Integer, String[]> entry : groups.entrySet())
        {
            // a group without series has no series group
            if (entry.getKey() >= values.size())
                continue;
            ChartSeriesGroup linesGroup = (ChartSeriesGroup) data.getSeries().get_Item(entry.getKey()).getParentSeriesGroup();
            String groupName = entry.getValue()[0];
            java.util.Map<String, ShapeProperties> lines = groupLines.containsKey(entry.getKey()) ? groupLines.get(entry.getKey())
                : new java.util.HashMap<String, ShapeProperties>();
            if (lines.containsKey("serLines") && ("ofPieChart".equals(groupName)
                || "stacked".equals(entry.getValue()[2]) || "percentStacked".equals(entry.getValue()[2])))
                linesGroup.setSeriesLines(true);
            if (lines.get("serLines") != null)
                LineFormatPPTXSerialization.readLineFormat(linesGroup.getSeriesLinesFormat().getLine(), lines.get("serLines").getLn());
            if (lines.containsKey("dropLines"))
                linesGroup.setDropLines(true);
            if (lines.get("dropLines") != null)
                LineFormatPPTXSerialization.readLineFormat(linesGroup.getDropLinesFormat().getLine(), lines.get("dropLines").getLn());
            if (lines.containsKey("hiLowLines"))
                linesGroup.setHiLowLines(true);
            if (lines.get("hiLowLines") != null)
                LineFormatPPTXSerialization.readLineFormat(linesGroup.getHiLowLinesFormat().getLine(), lines.get("hiLowLines").getLn());
            else if ("stockChart".equals(groupName) && !lines.containsKey("hiLowLines"))
                ((LineFormat) linesGroup.getHiLowLinesFormat().getLine()).getFillFormat().setFillType(FillType.NoFill);
            if (upDownBarGroups.contains(entry.getKey()))
                ((UpDownBarsManager) linesGroup.getUpDownBars()).setShown(true);
            if (lines.get("upBars") != null)
                ChartFormatSerializer.readFormat(linesGroup.getUpDownBars().getUpBarsFormat(), lines.get("upBars"), context);
            if (lines.get("downBars") != null)
                ChartFormatSerializer.readFormat(linesGroup.getUpDownBars().getDownBarsFormat(), lines.get("downBars"), context);
            if (entry.getValue().length > 5 && entry.getValue()[5] != null)
                linesGroup.setGapWidth(Integer.parseInt(entry.getValue()[5].replace("%", "")));
            if (entry.getValue().length > 6 && entry.getValue()[6] != null)
                linesGroup.setOverlap(Integer.parseInt(entry.getValue()[6].replace("%", "")));
        }
        if (("stockChart".equals(group) || "lineChart".equals(group)) && gapWidth != null)
            seriesGroup.setGapWidth(Integer.parseInt(gapWidth.replace("%", "")));
        // (without c:holeSize, its schema default: 10 percent; a pie's first slice's angle too)
        if ("doughnutChart".equals(group))
            seriesGroup.setDoughnutHoleSize((byte) (holeSize != null ? Integer.parseInt(holeSize.replace("%", "")) : 10));
        if (("doughnutChart".equals(group) || "pieChart".equals(group)) && firstSliceAngle != null)
            seriesGroup.setFirstSliceAngle(Integer.parseInt(firstSliceAngle));
        if ("bubbleChart".equals(group) && bubbleScale != null)
            seriesGroup.setBubbleSizeScale(Integer.parseInt(bubbleScale.replace("%", "")));
        if ("bubbleChart".equals(group) && negativeBubbles != null)
            seriesGroup.setNegativeBubblesShown("1".equals(negativeBubbles) || "true".equals(negativeBubbles));
        if ("bubbleChart".equals(group))
            seriesGroup.setBubbleSizeWidth("w".equals(sizeRepresents));
        chart.setTitle(title != null && !titleDeleted);
        if (chart.hasTitle())
        {
            ChartTitleSerializer.readTitle(chart.getChartTitle(), title, context);
            OverridableTextSerializer.readReferencedText((ChartTitle) chart.getChartTitle(), title.getTx());
        }
        TxPrSerializer.read(chart.getTextFormat(), chartText, context);
        chart.setLegend(hasLegend);
        if (hasLegend)
            TxPrSerializer.read(chart.getLegend().getTextFormat(), legendText, context);
        if (hasLegend)
            LayoutSerializer.read(((Legend) chart.getLegend()).getLayout(), legendLayout);
        if (hasLegend)
            chart.getLegend().setOverlay(legendOverlay);
        // (c:idx counts the legend's entries: its series' and trendlines', or its points' where it
        // lists points; one past them names none)
        for (int entry : deletedEntries)
            if (entry < chart.getLegend().getEntries().getCount())
                ((LegendEntryProperties) chart.getLegend().getEntries().get_Item(entry)).setHide(true);
        // the plot area where its layout places its outer box (c:layoutTarget outer, the plot
        // area's layout target 1) or its inner box (inner, target 0: the plot without its axis
        // labels) by edges (c:xMode, c:yMode edge); one placed by offsets from its default place
        // keeps its default place
        ChartPlotArea plotArea = (ChartPlotArea) chart.getPlotArea();
        LayoutSerializer.read(plotArea.getPlotAreaData(), plotLayout);
        if (plotLayout != null && "inner".equals(plotLayout.getLayoutTarget()))
            plotArea.setLayoutTargetType(0);
        plotArea.locationAutocalculated = plotLayout == null
            || Float.isNaN(plotArea.getX()) || Float.isNaN(plotArea.getY()) || Float.isNaN(plotArea.getWidth())
            || Float.isNaN(plotArea.getHeight()) || plotArea.getPlotAreaData().isXOffset() || plotArea.getPlotAreaData().isYOffset();
        // c:legendPos by the legend layout's numbering: 0 bottom, 1 left, 2 right, 3 top, 4 top right
        int position = java.util.Arrays.asList("b", "l", "r", "t", "tr").indexOf(legendPosition);
        if (hasLegend && position >= 0)
            chart.getLegend().setPosition(position);
        return true;
    }

    /**
     * The chart type of a bar, line or area group (c:barChart, c:lineChart, c:areaChart) by its
     * c:barDir, c:grouping, c:marker val and its series' markers; -1 for another group.
     */
    private static int axisGroupType(String group, String barDir, String grouping, boolean lineMarkers,
        java.util.List<com.aspose.slides.internal.odf.MarkerElement> markers)
    {
        // grouping: clustered/standard, stacked, percentStacked (the chart types' order in each kind)
        int stacking = "stacked".equals(grouping) ? 1 : "percentStacked".equals(grouping) ? 2 : 0;
        if ("barChart".equals(group))
            // horizontal: clustered 34, stacked 35, 100% stacked 32 (the layouts and characterizer)
            return "bar".equals(barDir) ? (stacking == 0 ? 34 : stacking == 1 ? 35 : 32) : stacking;
        if ("lineChart".equals(group))
        {
            // with markers (22 on) when a series shows them (it has no c:marker, or a symbol other
            // than none, 4), or a standard group's c:marker says so
            boolean markerSymbols = false;
            for (com.aspose.slides.internal.odf.MarkerElement marker : markers)
                markerSymbols |= marker == null || marker.getSymbol() != null && marker.getSymbol().getValue() != 4;
            return (markerSymbols || stacking == 0 && lineMarkers ? 22 : 19) + stacking;
        }
        if ("areaChart".equals(group))
            return 47 + stacking;
        return -1;
    }

    /**
     * A scatter or bubble series' points as literals, as ChartDataUpdater sets them: the x values
     * numbers (literal doubles), or texts where one of them is no number (literal strings), the y
     * values and, for a bubble series, the bubble sizes.
     */
    private static void loadCoordinates(ChartDataPointCollection points, java.util.Map<Integer, String> xValues,
        java.util.Map<Integer, Double> yValues, java.util.Map<Integer, Double> bubbleSizes, boolean bubbles)
    {
        boolean texts = false;
        for (String value : xValues.values())
            try
            {
                com.aspose.slides.ms.System.Xml.XmlConvert.toDouble(value.trim());
            }
            catch (com.aspose.slides.exceptions.FormatException e)
            {
                texts = true;
            }
        points.getXValuesSource().setDataSourceType(texts ? 1 : 2);
        for (java.util.Map.Entry<Integer, String> point : xValues.entrySet())
            if (texts)
                ((StringOrDoubleChartValue) points.getOrCreateDataPointByIdx(point.getKey()).getXValue()).setAsLiteralString(point.getValue());
            else
                points.getOrCreateDataPointByIdx(point.getKey()).getXValue().setAsLiteralDouble(
                    com.aspose.slides.ms.System.Xml.XmlConvert.toDouble(point.getValue().trim()));
        points.getYValuesSource().setDataSourceType(2);
        for (java.util.Map.Entry<Integer, Double> point : yValues.entrySet())
            points.getOrCreateDataPointByIdx(point.getKey()).getYValue().setAsLiteralDouble(point.getValue());
        if (!bubbles)
            return;
        points.getBubbleSizesSource().setDataSourceType(2);
        for (java.util.Map.Entry<Integer, Double> point : bubbleSizes.entrySet())
            points.getOrCreateDataPointByIdx(point.getKey()).getBubbleSize().setAsLiteralDouble(point.getValue());
    }

    /**
     * A diagram (p:graphicFrame whose a:graphicData holds dgm:relIds): the shapes of its drawing
     * part (dsp:drawing, the diagram as last laid out; the part the data model's dsp:dataModelExt
     * relId names among the slide's relationships), read by DrawingPart into a group shape at the
     * frame's place. The drawing's shapes stand in the frame's coordinates (its top left corner
     * their origin). The diagram's data, layout, style and colours give nothing more: a diagram
     * without a drawing part is not read.
     * Returns whether the frame held a diagram with a drawing.
     */
    private static boolean loadDiagram(ShapeCollection shapes, GraphicFrameElement element, MathReadContext context)
    {
        com.aspose.slides.internal.odf.RelIdsElement ids = element.getGraphicData() == null ? null
            : element.getGraphicData().getGraphicData().relIdsElement.getValue();
        Relationship data = ids == null || ids.getDataRelId() == null ? null
            : context.getRelationships().getById(ids.getDataRelId());
        if (data == null || data.getTargetPart() == null)
            return false;
        SmartArtContext diagram = new SmartArtContext();
        new DataModelPart(data.getTargetPart(), context).readDataModel(diagram);
        com.aspose.slides.internal.odf.XmlDocumentElementData extension = diagram.getDataModel() == null ? null
            : com.aspose.slides.internal.odf.DiagramExtensionHelper.getDataModelPart(diagram.getDataModel().getExtensions());
        XmlElement dataModelExt = extension == null ? null : (XmlElement) XmlHelper.findChildElement(
            extension.getDocument().getDocumentElement(), "dataModelExt", "http://schemas.microsoft.com/office/drawing/2008/diagram");
        Relationship drawing = dataModelExt == null ? null : context.getRelationships().getById(dataModelExt.getAttribute("relId"));
        if (drawing == null || drawing.getTargetPart() == null
            || !(drawing.getTargetPart().ensureData() instanceof com.aspose.slides.internal.packaging.DiagramDrawingPart))
            return false;
        GroupShape group = (GroupShape) shapes.addGroupShape();
        if (element.getNvGraphicFramePr() != null && element.getNvGraphicFramePr().getNvProps() != null
            && element.getNvGraphicFramePr().getNvProps().getName() != null)
            group.setName(element.getNvGraphicFramePr().getNvProps().getName());
        diagram.setGroupShape(group);
        new DrawingPart(drawing.getTargetPart(), context).readDrawing(diagram, new LayoutRenderer(context, context.getRelationships()));
        // the frames once the shapes stand in the group (adding a shape fits the group around them)
        ShapeFrame bounds = frameOf(element.getTransform());
        group.getGroupGeometry().setAll(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(),
            bounds.getRotation(), bounds.getFlipH(), bounds.getFlipV());
        group.getGroupGeometry().setChildRect(0, 0, bounds.getWidth(), bounds.getHeight());
        return true;
    }

    /**
     * A table (p:graphicFrame whose a:graphicData holds an a:tbl; charts and diagrams are read
     * apart, objects are not read): a table at the frame's place with the grid's columns
     * (a:gridCol w) and the rows (a:tr h), each cell (a:tc) its text (a:txBody, as a shape's) and
     * its properties (a:tcPr: margins and anchoring, for the cell and its text frame, its fill
     * and its borders, the four edges and the two diagonals) and its merged range (gridSpan, rowSpan). The graphic is kept as
     * read (GraphicData), so its XML is written out and read through: txBody and tcPr by their
     * readers.
     */
    private static void loadTable(ShapeCollection shapes, GraphicFrameElement element, MathReadContext context)
    {
        if (element.getGraphicData() == null)
            return;
        java.io.StringWriter xml = new java.io.StringWriter();
        com.aspose.slides.internal.xml.XmlWriter writer = new com.aspose.slides.internal.xml.XmlWriter(xml);
        writer.writeStartElement("graphicFrame");
        writer.writeAttributeString("xmlns:a", DRAWING_NAMESPACE);
        writer.writeAttributeString("xmlns:r", RELATIONSHIPS_NAMESPACE);
        element.getGraphicData().writeContent("a", writer, "graphic");
        writer.writeEndElement();
        writer.flush();
        java.util.List<Double> widths = new java.util.ArrayList<Double>();
        java.util.List<Double> heights = new java.util.ArrayList<Double>();
        // per cell: its row, its column, its text body and its properties (either null)
        java.util.List<Object[]> cells = new java.util.ArrayList<Object[]>();
        com.aspose.slides.internal.odf.TableProperties tableProperties = null;
        XmlReader reader = new XmlReader(xml.toString());
        // a prefix the part declares further out (on p:sld, e.g. a14, mc) is not declared here
        reader.setNamespaces(false);
        boolean inTable = false;
        while (reader.read())
        {
            if (reader.getNodeType() != 1)
                continue;
            String name = reader.getLocalName();
            // only what an a:tbl holds is read (a chart, diagram or object frame holds none)
            if ("tbl".equals(name))
                inTable = true;
            else if (!inTable)
                continue;
            else if ("tblPr".equals(name))
                tableProperties = new com.aspose.slides.internal.odf.TableProperties(reader);
            else if ("gridCol".equals(name))
                widths.add(Double.parseDouble(reader.getAttribute("w")) / EMU_PER_POINT);
            else if ("tr".equals(name))
            {
                heights.add(Double.parseDouble(reader.getAttribute("h")) / EMU_PER_POINT);
                cells.add(null);
            }
            else if ("tc".equals(name) && !heights.isEmpty())
            {
                int column = 0;
                for (int i = cells.size() - 1; i >= 0 && cells.get(i) != null; i--)
                    column++;
                // a cell's merged range: the columns (gridSpan) and rows (rowSpan) it spans
                String gridSpan = reader.getAttribute("gridSpan");
                String rowSpan = reader.getAttribute("rowSpan");
                // a covered cell (hMerge or vMerge) may repeat its range's spans, as PowerPoint
                // writes a block merged both ways: it starts no range of its own
                String hMerge = reader.getAttribute("hMerge");
                String vMerge = reader.getAttribute("vMerge");
                // (an int: one below 1 spans the cell's own column or row, as the default 1)
                cells.add(new Object[] { heights.size() - 1, column, null, null,
                    gridSpan == null ? 1 : Math.max(1, Integer.parseInt(gridSpan.trim())),
                    rowSpan == null ? 1 : Math.max(1, Integer.parseInt(rowSpan.trim())),
                    hMerge != null && com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(hMerge.trim())
                        || vMerge != null && com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(vMerge.trim()) });
            }
            else if ("txBody".equals(name) && !cells.isEmpty() && cells.get(cells.size() - 1) != null)
                cells.get(cells.size() - 1)[2] = new TextBody(reader);
            else if ("tcPr".equals(name) && !cells.isEmpty() && cells.get(cells.size() - 1) != null)
                cells.get(cells.size() - 1)[3] = new TableCellProperties2(reader);
        }
        if (widths.isEmpty())
            return;
        double[] columnWidths = new double[widths.size()];
        for (int i = 0; i < columnWidths.length; i++)
            columnWidths[i] = widths.get(i);
        double[] rowHeights = new double[heights.size()];
        for (int i = 0; i < rowHeights.length; i++)
            rowHeights[i] = heights.get(i);
        ShapeFrame frame = frameOf(element.getTransform());
        Table table = (Table) shapes.addTable(frame.getX(), frame.getY(), columnWidths, rowHeights);
        if (element.getNvGraphicFramePr() != null && element.getNvGraphicFramePr().getNvProps() != null
            && element.getNvGraphicFramePr().getNvProps().getName() != null)
            table.setName(element.getNvGraphicFramePr().getNvProps().getName());
        if (element.getNvGraphicFramePr() != null && element.getNvGraphicFramePr().getNvProps() != null)
            table.setHidden(element.getNvGraphicFramePr().getNvProps().isHidden());
        if (tableProperties != null)
            readTableStyle(table, tableProperties, context);
        // the table's own fill (a:tblPr's), under its cells
        if (tableProperties != null && tableProperties.getFillProperties() != null)
            FillFormatXml.readFill(table.getTableFormat().getCellStyle(), tableProperties.getFillProperties(), context);
        for (Object[] item : cells)
        {
            if (item == null || (Integer) item[1] >= columnWidths.length)
                continue;
            Cell cell = table.get_Item((Integer) item[1], (Integer) item[0]);
            TableCellProperties2 properties = (TableCellProperties2) item[3];
            if (properties != null)
            {
                ITextFrameFormat frameFormat = cell.getTextFrame().getTextFrameFormat();
                cell.setMarginLeft(properties.getMarL());
                cell.setMarginTop(properties.getMarT());
                cell.setMarginRight(properties.getMarR());
                cell.setMarginBottom(properties.getMarB());
                frameFormat.setMarginLeft(properties.getMarL());
                frameFormat.setMarginTop(properties.getMarT());
                frameFormat.setMarginRight(properties.getMarR());
                frameFormat.setMarginBottom(properties.getMarB());
                // a:tcPr anchor counts from 1 (t, ctr, b, just, dist), the cell's and the frame's
                // anchoring from 0 (TextAnchorType)
                if (properties.getAnchor() > 0)
                {
                    cell.setTextAnchorType((byte) (properties.getAnchor() - 1));
                    frameFormat.setAnchoringType((byte) (properties.getAnchor() - 1));
                }
                // a:tcPr vert counts from 1 as a:bodyPr vert (horz, vert, vert270, ...), the
                // frame's vertical type from 0; horz, the default, is left unset
                if (properties.getVert() > 1)
                    frameFormat.setTextVerticalType((byte) (properties.getVert() - 1));
                // anchorCtr: the text's bounds centred across the cell
                if (properties.isAnchorCtr())
                {
                    cell.setAnchorCenter(true);
                    frameFormat.setCenterText((byte) 1);
                }
                if (properties.getFillProperties() != null)
                    FillFormatXml.readFill(cell.getCellFormat().getFillFormat(), properties.getFillProperties(), context);
                LineProperties[] lines = { properties.getLnL(), properties.getLnT(), properties.getLnR(), properties.getLnB(),
                    properties.getLnTlToBr(), properties.getLnBlToTr() };
                LineFormat[] borders = { cell.getCellFormat().getBorderLeft(), cell.getCellFormat().getBorderTop(),
                    cell.getCellFormat().getBorderRight(), cell.getCellFormat().getBorderBottom(),
                    cell.getCellFormat().getBorderDiagonalDown(), cell.getCellFormat().getBorderDiagonalUp() };
                for (int i = 0; i < lines.length; i++)
                {
                    if (lines[i] != null)
                        LineFormatPPTXSerialization.readLineProperties(borders[i], lines[i]);
                }
            }
            if (item[2] != null)
                readText(cell.getTextFrame(), (TextBody) item[2], context);
        }
        // the merged ranges, once all cells stand (a range's covered cells, hMerge and vMerge,
        // point to its first cell)
        for (Object[] item : cells)
        {
            if (item != null && !(Boolean) item[6] && ((Integer) item[4] > 1 || (Integer) item[5] > 1)
                && (Integer) item[4] <= columnWidths.length - (Integer) item[1]
                && (Integer) item[5] <= rowHeights.length - (Integer) item[0])
                table.get_Item((Integer) item[1], (Integer) item[0]).mergeRange((Integer) item[4], (Integer) item[5]);
        }
        // a row's height (a:tr h) is its least: it grows to hold the text and margins of its
        // one-row cells, and the frame with it; then a merged range's last row grows by what its
        // first cell's text and margins need more than the rows it spans hold
        for (int pass = 0; pass < 2; pass++)
        for (int r = 0; r < rowHeights.length; r++)
            for (int c = 0; c < columnWidths.length; c++)
            {
                Cell cell = table.get_Item(c, r);
                if (cell.getFirstRowIndex() != r || cell.getFirstColumnIndex() != c || (cell.getRowSpan() != 1) != (pass == 1))
                    continue;
                TextFrame text = (TextFrame) cell.getTextFrame();
                ITextFrameFormatEffectiveData format = text.getTextFrameFormat().getEffective();
                // vertical text (vert, vert270, eaVert) is turned: the row holds its line length,
                // laid out unwrapped
                boolean vertical = format.getTextVerticalType() == 1 || format.getTextVerticalType() == 2 || format.getTextVerticalType() == 4;
                if (vertical)
                    text.performLayout(Float.MAX_VALUE, 0.0F, null);
                double height = (vertical ? text.getTextLayout().getSize().getWidth() : text.getTextLayout().getSize().getHeight())
                    + format.getMarginTop() + format.getMarginBottom();
                text.invalidateLayout();
                Row last = table.getRows().get_Item(r + cell.getRowSpan() - 1);
                if (height > cell.getHeight())
                    last.setHeight(last.getHeight() + height - cell.getHeight());
            }
        table.setFrame(new ShapeFrame(frame.getX(), frame.getY(), (float) table.getColumns().getTotalWidth(),
            (float) table.getRows().getTotalHeight(), (byte) 0, (byte) 0, 0));
    }

    /**
     * The parts of a table style (a:tblStyle), in the order of TablePartStyles' setters; the
     * corner cells (nwCell, neCell, swCell, seCell) have no place in the model and are not read.
     * The table background (tblBg) is read apart, its fill (a:fill, a:fillRef) as a part's.
     */
    private static final String[] TABLE_STYLE_PARTS = {"wholeTbl", "band1H", "band2H", "band1V", "band2V",
        "firstRow", "lastRow", "firstCol", "lastCol"};

    /**
     * The table style settings of a table's properties (a:tblPr): which parts of its style apply
     * (firstRow, firstCol, lastRow, lastCol, bandRow, bandCol) and the style, named by its id
     * (a:tableStyleId: a style of the presentation's table styles part, ppt/tableStyles.xml) or
     * given in place (a:tableStyle); the style's parts become the table's part styles. An id the
     * part does not hold (one of the built-in styles, whose definitions the engine does not have)
     * gives none.
     */
    private static void readTableStyle(Table table, com.aspose.slides.internal.odf.TableProperties properties,
        MathReadContext context)
    {
        table.setFirstRow(properties.isFirstRow());
        table.setFirstCol(properties.isFirstCol());
        table.setLastRow(properties.isLastRow());
        table.setLastCol(properties.isLastCol());
        table.setHorizontalBanding(properties.isBandRow());
        table.setVerticalBanding(properties.isBandCol());
        ColorChoice style = properties.getTableStyle();
        if (style == null)
            return;
        String styleId = null;
        XmlReader reader;
        if ("tableStyleId".equals(style.getName()))
        {
            styleId = ((com.aspose.slides.ms.System.StringValue) style.getValue()).getValue();
            if (styleId == null)
                return;
            styleId = styleId.trim();
            table.setStyleId(styleId);
            RelatedPart[] parts = ((OoxmlPackage) context.getRelationships().getPackage()).getMainPart()
                .getRelationships(com.aspose.slides.internal.packaging.TableStylesPart.relationshipType);
            if (parts.length == 0)
                return;
            reader = XmlReader.create(parts[0].getStream());
        }
        else
        {
            // a style in place: its XML written out and read as a style of the part
            java.io.StringWriter xml = new java.io.StringWriter();
            com.aspose.slides.internal.xml.XmlWriter writer = new com.aspose.slides.internal.xml.XmlWriter(xml);
            writer.writeStartElement("tableStyle");
            writer.writeAttributeString("xmlns:a", DRAWING_NAMESPACE);
            ((com.aspose.slides.internal.odf.TableStyle2) style.getValue()).writeContent("a", writer, "tblStyle");
            writer.writeEndElement();
            writer.flush();
            reader = new XmlReader(xml.toString());
            reader.setNamespaces(false);
        }
        try
        {
            TablePartStyles styles = readPartStyles(reader, styleId, table, context);
            if (styles != null)
                table.setPartStyles(styles);
        }
        finally
        {
            reader.dispose();
        }
    }

    /**
     * The part styles of the table style (a:tblStyle) of the given id (the first style when the id
     * is null), or null when the reader holds none: per part (wholeTbl, the bands, first and last
     * row and column) its text style (a:tcTxStyle: bold, italic, the theme font it refers to and
     * the text colour, else the colour of its font reference), its borders (a:tcBdr: left, right,
     * top, bottom, insideH, insideV, tl2br, tr2bl, each a line of its own, a:ln, or a reference to a
     * line style of the theme, a:lnRef) and its fill (a:fill, or a:fillRef to a fill style of the
     * theme). The formats belong to the table's format.
     */
    private static TablePartStyles readPartStyles(XmlReader reader, String styleId, Table table, MathReadContext context)
    {
        IParentComponent owner = table.getTableFormat();
        TablePartStyles styles = null;
        FormatStyleSource part = null;
        String partName = null;
        String side = null;
        while (reader.read())
        {
            String name = reader.getLocalName();
            if (reader.getNodeType() == 15)
            {
                if ("tblStyle".equals(name) && styles != null)
                    return styles;
                if (name.equals(side))
                    side = null;
                else if (name.equals(partName))
                    part = null;
                continue;
            }
            if (reader.getNodeType() != 1)
                continue;
            if ("tblStyle".equals(name))
            {
                String id = reader.getAttribute("styleId");
                if (styleId == null || (id != null && id.trim().equalsIgnoreCase(styleId)))
                {
                    styles = new TablePartStyles();
                    if (reader.isEmptyElement())
                        return styles;
                }
                continue;
            }
            if (styles == null)
                continue;
            int index = java.util.Arrays.asList(TABLE_STYLE_PARTS).indexOf(name);
            if (index >= 0 || "tblBg".equals(name))
            {
                part = reader.isEmptyElement() ? null : new FormatStyleSource();
                partName = name;
                if (part != null && index >= 0)
                    setPartStyle(styles, index, part);
                else if (part != null)
                    styles.setTableBackground(part);
                continue;
            }
            if (part == null)
                continue;
            if ("tcTxStyle".equals(name))
            {
                com.aspose.slides.internal.odf.TableStyleTextStyle element =
                    new com.aspose.slides.internal.odf.TableStyleTextStyle(reader);
                TableCellTextStyle text = new TableCellTextStyle(owner);
                // on 1, off 2, def 3
                text.setFontBold(element.getBold() == 1 ? NullableBool.True
                    : element.getBold() == 2 ? NullableBool.False : NullableBool.NotDefined);
                text.setFontItalic(element.getItalic() == 1 ? NullableBool.True
                    : element.getItalic() == 2 ? NullableBool.False : NullableBool.NotDefined);
                NamedValue font = element.getFontStyles();
                if (font != null && "fontRef".equals(font.getName()))
                {
                    com.aspose.slides.internal.odf.FontReference reference =
                        (com.aspose.slides.internal.odf.FontReference) font.getValue();
                    FontReference fontReference = new FontReference();
                    fontReference.setIndex(reference.getIdx());
                    text.setFontReference(fontReference);
                    if (element.getColor() == null)
                        ColorConverter.readColorElement(text.getFontColor(), reference.getColor());
                }
                ColorConverter.readColorElement(text.getFontColor(), element.getColor());
                part.setTextStyle(text);
            }
            else if (("left".equals(name) || "right".equals(name) || "top".equals(name) || "bottom".equals(name)
                || "insideH".equals(name) || "insideV".equals(name) || "tl2br".equals(name) || "tr2bl".equals(name))
                && !reader.isEmptyElement())
            {
                side = name;
            }
            else if ("ln".equals(name) && side != null)
            {
                LineFormat line = new LineFormat(owner);
                LineFormatPPTXSerialization.readLineProperties(line, new LineProperties(reader));
                setBorderStyle(part, side, new BorderStyleSource(line));
            }
            else if ("lnRef".equals(name) && side != null)
            {
                com.aspose.slides.internal.odf.ColorReference reference = new com.aspose.slides.internal.odf.ColorReference(reader);
                ColorFormat color = new ColorFormat(owner);
                ColorConverter.readColorElement(color, reference.getColor());
                setBorderStyle(part, side, new BorderStyleSource((int) reference.getIndex(), color));
            }
            else if ("fill".equals(name))
            {
                FillFormat fill = new FillFormat(owner);
                FillFormatXml.readFill(fill,
                    new com.aspose.slides.internal.odf.FillPropertiesElement(reader).getFillProperties(), context);
                part.setFillStyle(new FillStyleSource(fill));
            }
            else if ("fillRef".equals(name))
            {
                com.aspose.slides.internal.odf.ColorReference reference = new com.aspose.slides.internal.odf.ColorReference(reader);
                ColorFormat color = new ColorFormat(owner);
                ColorConverter.readColorElement(color, reference.getColor());
                part.setFillStyle(new FillStyleSource((int) reference.getIndex(), color));
            }
        }
        return styles;
    }

    /**
     * Puts a part style in its place (the index into TABLE_STYLE_PARTS).
     */
    private static void setPartStyle(TablePartStyles styles, int index, FormatStyleSource part)
    {
        switch (index)
        {
            case 0: styles.setWholeTable(part); break;
            case 1: styles.setBand1Horizontal(part); break;
            case 2: styles.setBand2Horizontal(part); break;
            case 3: styles.setBand1Vertical(part); break;
            case 4: styles.setBand2Vertical(part); break;
            case 5: styles.setFirstRow(part); break;
            case 6: styles.setLastRow(part); break;
            case 7: styles.setFirstColumn(part); break;
            default: styles.setLastColumn(part); break;
        }
    }

    /**
     * Puts a border of a part style on its side (a:tcBdr's child names).
     */
    private static void setBorderStyle(FormatStyleSource part, String side, BorderStyleSource border)
    {
        if ("left".equals(side))
            part.setLeftBorderStyle(border);
        else if ("right".equals(side))
            part.setRightBorderStyle(border);
        else if ("top".equals(side))
            part.setTopBorderStyle(border);
        else if ("bottom".equals(side))
            part.setBottomBorderStyle(border);
        else if ("insideH".equals(side))
            part.setInsideHorizontalStyle(border);
        else if ("insideV".equals(side))
            part.setInsideVerticalStyle(border);
        else if ("tl2br".equals(side))
            part.setDiagonalDownStyle(border);
        else
            part.setDiagonalUpStyle(border);
    }

    /**
     * A picture (p:pic): a picture frame of its geometry (a rectangle when not given) at its frame,
     * its picture the image part the blip's relationship (a:blip r:embed) names, taken into the
     * presentation's images once a part, with its crop (a:srcRect) and fill mode (a:stretch,
     * a:tile) as PictureFormatXml reads them; placeholder, fill and outline as a shape's.
     */
    private static void loadPicture(ShapeCollection shapes, PicElement element, MathReadContext context)
    {
        ShapeProperties properties = element.getSpPr();
        Transform2D2 frame = properties == null ? null : properties.getXfrm();
        PictureFrame picture = (PictureFrame) shapes.addPictureFrame(presetType(properties, ShapeType.Rect),
            0, 0, 0, 0, null);
        picture.setRawFrame(frameOf(frame));
        if (element.getNvPicPr() != null && element.getNvPicPr().getDrawingProps() != null
            && element.getNvPicPr().getDrawingProps().getName() != null)
            picture.setName(element.getNvPicPr().getDrawingProps().getName());
        if (element.getNvPicPr() != null && element.getNvPicPr().getDrawingProps() != null)
        {
            SlideResolver.applyNonVisual(picture, element.getNvPicPr().getDrawingProps().getHyperlinkRefs(), context);
            picture.setHidden(element.getNvPicPr().getDrawingProps().isHidden());
        }
        readPlaceholder(picture, element.getApplicationProps() == null ? null : element.getApplicationProps().getPh(),
            frame != null);
        readGeometry(picture, properties);
        if (element.getBlipFill() != null)
            PictureFormatXml.readPicture(picture.getPictureFormat(), element.getBlipFill(), context);
        readStyle(picture, element.getStyle());
        readFillAndLine(picture, properties, element.getStyle() != null, context);
    }

    /**
     * A connection shape (p:cxnSp): a connector of its geometry (a straight line when not given;
     * an auto shape for a geometry no connector takes) at its frame, with its outline. Which
     * shapes it joins (a:stCxn, a:endCxn) is not read: it is drawn where its frame puts it.
     */
    private static void loadConnector(ShapeCollection shapes, ConnectorShape element, MathReadContext context)
    {
        ShapeProperties properties = element.getShapeProps();
        int shapeType = presetType(properties, ShapeType.Line);
        GeometryShape shape;
        if (Connector.validShapeTypes.containsKey(shapeType))
        {
            Connector connector = shapes.getConnector();
            connector.setShapeType(shapeType);
            shape = connector;
        }
        else
        {
            shape = (GeometryShape) shapes.addAutoShape(shapeType, 0, 0, 0, 0, false);
        }
        readConnector(shape, element, context);
    }

    /**
     * The same into a shape of the right kind that stands in its collection already, its shape
     * type set (ConnectorSerializer reads a chart drawing's connection shapes so): its frame,
     * name, geometry, style, fill and outline.
     */
    static void readConnector(GeometryShape shape, ConnectorShape element, MathReadContext context)
    {
        ShapeProperties properties = element.getShapeProps();
        shape.setRawFrame(frameOf(properties == null ? null : properties.getXfrm()));
        if (element.getNonVisualProps() != null && element.getNonVisualProps().getNvProps() != null
            && element.getNonVisualProps().getNvProps().getName() != null)
            shape.setName(element.getNonVisualProps().getNvProps().getName());
        if (element.getNonVisualProps() != null && element.getNonVisualProps().getNvProps() != null)
        {
            SlideResolver.applyNonVisual(shape, element.getNonVisualProps().getNvProps().getHyperlinkRefs(), context);
            shape.setHidden(element.getNonVisualProps().getNvProps().isHidden());
        }
        readGeometry(shape, properties);
        readStyle(shape, element.getStyle());
        readFillAndLine(shape, properties, element.getStyle() != null, context);
    }

    /** The shape type of the preset geometry (a:prstGeom) of the properties; the given one when they name none. */
    static int presetType(ShapeProperties properties, int shapeType)
    {
        if (properties != null && properties.getGeometry() != null
            && properties.getGeometry().getValue() instanceof PresetGeometry2D)
        {
            int preset = ((PresetGeometry2D) properties.getGeometry().getValue()).getPreset();
            if (preset != 0)
                return preset;
        }
        return shapeType;
    }

    /**
     * The geometry of the properties, as ShapeGeometryConverter reads it: a preset's adjust values
     * (a:prstGeom a:avLst), or a custom geometry's guides, connection sites, text rectangle and
     * paths (a:custGeom); left as the shape type gives it when the properties name none.
     */
    private static void readGeometry(GeometryShape shape, ShapeProperties properties)
    {
        if (properties != null)
            ShapeGeometryConverter.applyGeometryElement(shape, properties);
    }

    /**
     * The frame in points of a transform (a:xfrm: offset and extent in EMU, its turn in degrees
     * and flips), in the coordinates of the shape tree or group the shape stands in; an empty
     * frame at the origin when not given.
     */
    private static ShapeFrame frameOf(Transform2D2 frame)
    {
        double x = 0, y = 0, width = 0, height = 0;
        if (frame != null && frame.getOffset() != null && frame.getExtent() != null)
        {
            x = frame.getOffset().getX();
            y = frame.getOffset().getY();
            width = frame.getExtent().getCx();
            height = frame.getExtent().getCy();
        }
        return new ShapeFrame((float) (x / EMU_PER_POINT), (float) (y / EMU_PER_POINT),
            (float) (width / EMU_PER_POINT), (float) (height / EMU_PER_POINT),
            (byte) (frame != null && frame.getFlipHorizontal() ? 1 : 0), (byte) (frame != null && frame.getFlipVertical() ? 1 : 0),
            frame == null ? 0 : frame.getRotation());
    }

    /**
     * Makes the shape the placeholder p:ph gives (none when null). A placeholder without a frame
     * of its own leaves it undefined: it stands where the placeholder it inherits from (the
     * layout's, else the master's) does.
     */
    static void readPlaceholder(Shape shape, PhElement placeholder, boolean hasFrame)
    {
        if (placeholder == null)
            return;
        if (!hasFrame)
            shape.setRawFrame(new ShapeFrame(Float.NaN, Float.NaN, Float.NaN, Float.NaN, (byte) -1, (byte) -1, Float.NaN));
        shape.createPlaceholder(placeholderType(placeholder.getType()), (byte) 0, (byte) 0,
            placeholder.getIndex() == null ? 0xFFFFFFFFL : Long.parseLong(placeholder.getIndex().trim()), false);
    }

    /**
     * The shape's style (p:style): the theme's line, fill and effect styles it takes (a:lnRef,
     * a:fillRef, a:effectRef: their indexes, and the colours that stand for the styles' placeholder
     * colour) and its text's font collection and colour (a:fontRef); none when not given.
     */
    private static void readStyle(GeometryShape shape, com.aspose.slides.internal.odf.ShapeStyle element)
    {
        if (element == null)
            return;
        ShapeStyle style = new ShapeStyle(shape);
        shape.setShapeStyle(style);
        if (element.getLnRef() != null)
        {
            ColorConverter.readColorElement(style.getLineColor(), element.getLnRef().getColor());
            style.setLineStyleIndex((int) element.getLnRef().getIndex());
        }
        if (element.getFillRef() != null)
        {
            ColorConverter.readColorElement(style.getFillColor(), element.getFillRef().getColor());
            style.setFillStyleIndex((short) element.getFillRef().getIndex());
        }
        if (element.getEffectRef() != null)
        {
            ColorConverter.readColorElement(style.getEffectColor(), element.getEffectRef().getColor());
            style.setEffectStyleIndex((int) element.getEffectRef().getIndex());
        }
        if (element.getFontRef() != null)
        {
            ColorConverter.readColorElement(style.getFontColor(), element.getFontRef().getColor());
            style.setFontCollectionIndex(element.getFontRef().getIdx());
        }
    }

    /**
     * A shape's fill, outline and effects from its properties (spPr, read by FillFormatXml, a
     * picture fill through the read context, LineFormatPPTXSerialization and
     * EffectFormatPPTXSerialization). A shape draws no fill and no outline where neither its own
     * properties nor its style (p:style, which takes them from the theme) give one.
     */
    private static void readFillAndLine(Shape shape, ShapeProperties properties, boolean styled, MathReadContext context)
    {
        NamedValue fill = properties == null ? null : properties.getFillProperties();
        if (fill == null ? !styled : "noFill".equals(fill.getName()))
            shape.getFillFormat().setFillType(FillType.NoFill);
        else if (fill != null)
            FillFormatXml.readFill(shape.getFillFormat(), fill, context);
        LineProperties line = properties == null ? null : properties.getLn();
        if (line != null)
            LineFormatPPTXSerialization.readLineProperties(shape.getLineFormat(), line);
        NamedValue lineFill = line == null ? null : line.getFillProperties();
        if (lineFill == null ? !styled : "noFill".equals(lineFill.getName()))
            shape.getLineFormat().getFillFormat().setFillType(FillType.NoFill);
        if (properties != null)
            EffectFormatPPTXSerialization.readEffectFormat(shape.getEffectFormat(), properties.getEffectProperties(), context);
    }

    /**
     * The placeholder type (title 0, body 1, ctrTitle 2, subTitle 3, dt 4, sldNum 5, ftr 6, hdr 7,
     * obj 8, chart 9, tbl 10, clipArt 11, dgm 12, media 13, sldImg 14, pic 15) of a p:ph type;
     * an object when not given.
     */
    private static byte placeholderType(String type)
    {
        for (int i = 0; i < PLACEHOLDER_TYPES.length; i++)
        {
            if (PLACEHOLDER_TYPES[i].equals(type == null ? "obj" : type.trim()))
                return (byte) i;
        }
        return 8;
    }

    private static XmlDocument loadXml(RelatedPart part)
    {
        XmlDocument document = new XmlDocument();
        document.load(part.getStream());
        return document;
    }

    private static XmlElement child(XmlElement parent, String localName)
    {
        for (XmlNode node : parent)
        {
            if (node instanceof XmlElement && localName.equals(node.getLocalName())
                && PRESENTATION_NAMESPACE.equals(node.getNamespaceURI()))
                return (XmlElement) node;
        }
        return null;
    }

    /**
     * The layouts and masters of the slides, each read once, when a slide first names it: a
     * layout slide of the model for each layout part, under a master slide for each master part
     * (with its title, body and other text styles, p:txStyles), each holding the placeholders of
     * its part. A slide's placeholders inherit their frame, text anchoring, insets and text
     * styles from these (the layout's placeholder of the same index or type, the master's, then
     * the master's text style of the placeholder's kind).
     */
    private static final class Templates
    {
        private final Presentation presentation;
        private final MathReadContext context;
        private final Dictionary<String, LayoutSlide> layouts = new Dictionary<String, LayoutSlide>();
        private final Dictionary<String, MasterSlide> masters = new Dictionary<String, MasterSlide>();

        Templates(Presentation presentation, MathReadContext context)
        {
            this.presentation = presentation;
            this.context = context;
        }

        /** The layout of a slide part; null when it has none or the layout has no master. */
        LayoutSlide layoutOf(RelatedPart slidePart)
        {
            RelatedPart part = firstRelated(slidePart, SLIDE_LAYOUT);
            if (part == null)
                return null;
            LayoutSlide[] found = new LayoutSlide[1];
            if (layouts.tryGetValue(part.getPartName(), found))
                return found[0];
            RelatedPart masterPart = firstRelated(part, SLIDE_MASTER);
            LayoutSlide layout = null;
            if (masterPart != null)
            {
                // the layout's type (p:sldLayout type; a custom layout when not given)
                String type = loadXml(part).getDocumentElement().getAttribute("type");
                layout = LayoutSlideFactory.create(masterOf(masterPart),
                    SlideLayoutType.parseLayoutType(type == null || type.length() == 0 ? "cust" : type));
                loadSlide(layout, part, context);
            }
            layouts.addItem(part.getPartName(), layout);
            return layout;
        }

        private MasterSlide masterOf(RelatedPart part)
        {
            MasterSlide[] found = new MasterSlide[1];
            if (masters.tryGetValue(part.getPartName(), found))
                return found[0];
            MasterSlide master = (MasterSlide) ((MasterSlideCollection) presentation.getMasters()).createMasterSlide();
            masters.addItem(part.getPartName(), master);
            // the master's theme (its colour, font and format schemes: the fill, line and effect
            // styles its shapes' styles refer to)
            RelatedPart themePart = firstRelated(part, THEME);
            if (themePart != null)
                new MasterThemeApplier(themePart, context).apply(master.getThemeManager());
            // the master's mapping of the theme's colours (p:clrMap: bg1 to lt1, tx1 to dk1 and so on)
            ColorMappingElement mapping = (ColorMappingElement) readElement(part, "clrMap");
            if (mapping != null)
                ThemeSerializer.readTheme(master.getThemeManager(), mapping);
            MasterStylesElement styles = (MasterStylesElement) readElement(part, "txStyles");
            context.setRelationships(part.getSourcePart());
            if (styles != null)
            {
                TextStyleHelper.applyDefaultFormats(master.getTitleStyle(), styles.getTitleStyleElement(), context);
                TextStyleHelper.applyDefaultFormats(master.getBodyStyle(), styles.getBodyStyleElement(), context);
                TextStyleHelper.applyDefaultFormats(master.getOtherStyle(), styles.getOtherStyleElement(), context);
            }
            loadSlide(master, part, context);
            return master;
        }

        private static RelatedPart firstRelated(RelatedPart part, RelationshipType type)
        {
            if (part.getSourcePart() == null)
                return null;
            RelatedPart[] related = part.getRelationships(type);
            return related.length == 0 ? null : related[0];
        }
    }
}
