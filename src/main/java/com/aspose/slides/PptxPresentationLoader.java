package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.AlternateContentElement;
import com.aspose.slides.internal.odf.BaseStylesElementData;
import com.aspose.slides.internal.odf.ColorChoice;
import com.aspose.slides.internal.odf.CommentPos;
import com.aspose.slides.internal.odf.ExtentElement;
import com.aspose.slides.internal.odf.FallbackElementData;
import com.aspose.slides.internal.odf.GroupShapeElement;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PhElement;
import com.aspose.slides.internal.odf.PresetGeometry2D;
import com.aspose.slides.internal.odf.ShapeElement2;
import com.aspose.slides.internal.odf.ShapeProperties;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.TextBodyProperties;
import com.aspose.slides.internal.odf.TextCharacterProperties;
import com.aspose.slides.internal.odf.TextParagraph;
import com.aspose.slides.internal.odf.TextRun;
import com.aspose.slides.internal.odf.Transform2D;
import com.aspose.slides.internal.odf.Transform2D2;
import com.aspose.slides.internal.ooxml.CommonSlideDataElement;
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
 * slide id list (p:sldIdLst), each with the shapes of its shape tree (p:cSld/p:spTree) that hold
 * text (p:sp with p:txBody), read through the document elements of internal.odf. Every such shape
 * becomes an auto shape of its preset geometry at the place its transform (a:xfrm) gives, with a
 * text frame holding its paragraphs (a:p), one portion a run (a:r), a line break (a:br) being a
 * portion of its own holding a vertical tab, the paragraph's alignment (a:pPr algn) and the run's
 * font size (a:rPr sz, read in points), bold and italic (b, i). Shapes inside groups are placed
 * through the group's child frame (a:chOff, a:chExt); of alternate content the fallback is read.
 * A shape's fill and outline (spPr, read by FillFormatXml and LineFormatPPTXSerialization; no
 * pictures) and a slide's own background fill (p:bg/p:bgPr) are read; a shape whose properties
 * and style give no fill or no outline gets none (NoFill). The color scheme of the presentation's
 * theme gives the scheme colors. A placeholder without a frame of its own takes the frame of its
 * placeholder on the slide's layout or master; nothing else of layouts, masters and themes is
 * read, and the slides have no layout slide.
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

        loadThemeColors(presentation, main);

        XmlElement slideIds = child(root, "sldIdLst");
        if (slideIds == null)
            return;
        SlideCollection slides = (SlideCollection) presentation.getSlides();
        for (XmlNode node : slideIds)
        {
            if (!(node instanceof XmlElement) || !"sldId".equals(node.getLocalName()))
                continue;
            String relationshipId = ((XmlElement) node).getAttribute("id", RELATIONSHIPS_NAMESPACE);
            Relationship relationship = main.getRelationshipById(relationshipId);
            if (relationship == null || relationship.getTargetPart() == null)
                throw new PptxReadException("The slide of relationship \"" + relationshipId + "\" is missing from the package.");
            Slide slide = (Slide) slides.addEmptySlide(null);
            loadSlide(slide, relationship.getTargetPart());
        }
    }

    /**
     * Reads the color scheme (a:themeElements/a:clrScheme) of the presentation part's theme into
     * the presentation's theme, which the slides (having no layout) take their scheme colors from.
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
     * Reads the shape tree of a slide part into the slide.
     */
    private static void loadSlide(Slide slide, RelatedPart part)
    {
        CommonSlideDataElement data = readSlideData(part);
        GroupShapeElement tree = data == null ? null : data.getShapeTree();
        // a background of the slide's own (p:bg/p:bgPr) gives its fill (pictures are not read:
        // their image parts need a read context)
        if (data != null && data.getBackground() != null && data.getBackground().getBackground() != null
            && "bgPr".equals(data.getBackground().getBackground().getName()))
        {
            NamedValue fill = ((com.aspose.slides.internal.odf.BackgroundProperties)
                data.getBackground().getBackground().getValue()).getFillProps();
            if (fill != null && !"blipFill".equals(fill.getName()))
            {
                Background background = (Background) slide.getBackground();
                background.setType(BackgroundType.OwnBackground);
                FillFormatXml.readFill(background.getFillFormat(), fill, null);
            }
        }
        if (tree != null)
            loadShapes((ShapeCollection) slide.getShapes(), tree, Placement.IDENTITY, new PlaceholderFrames(part));
    }

    /**
     * The shape tree (p:cSld/p:spTree) of a slide, layout or master part; null when it has none.
     */
    private static GroupShapeElement readShapeTree(RelatedPart part)
    {
        CommonSlideDataElement data = readSlideData(part);
        return data == null ? null : data.getShapeTree();
    }

    /**
     * The slide data (p:cSld) of a slide, layout or master part; null when it has none.
     */
    private static CommonSlideDataElement readSlideData(RelatedPart part)
    {
        XmlReader reader = XmlReader.create(part.getStream());
        try
        {
            while (reader.read())
            {
                if (reader.getNodeType() == 1 && "cSld".equals(reader.getLocalName())
                    && PRESENTATION_NAMESPACE.equals(reader.getNamespaceURI()))
                    return new CommonSlideDataElement(reader);
            }
            return null;
        }
        finally
        {
            reader.dispose();
        }
    }

    /**
     * Adds the text shapes of a shape tree or group, in their order, recursing into groups.
     */
    private static void loadShapes(ShapeCollection shapes, GroupShapeElement group, Placement placement,
        PlaceholderFrames placeholders)
    {
        loadShapes(shapes, group.getChildren(), placement, placeholders);
    }

    /**
     * Adds the text shapes among the items; of alternate content (mc:AlternateContent) the
     * fallback is read, the content meant for readers that know none of the choices.
     */
    private static void loadShapes(ShapeCollection shapes, ColorChoice[] items, Placement placement,
        PlaceholderFrames placeholders)
    {
        for (ColorChoice item : items)
        {
            Object element = item.getValue();
            if (element instanceof ShapeElement2)
            {
                loadShape(shapes, (ShapeElement2) element, placement, placeholders);
            }
            else if (element instanceof GroupShapeElement)
            {
                GroupShapeElement inner = (GroupShapeElement) element;
                Transform2D frame = inner.getGrpSpPr() == null ? null : inner.getGrpSpPr().getXfrm();
                loadShapes(shapes, inner, frame == null ? placement : placement.inside(frame), placeholders);
            }
            else if (element instanceof AlternateContentElement)
            {
                FallbackElementData fallback = ((AlternateContentElement) element).getFallback();
                if (fallback != null)
                    loadShapes(shapes, fallback.getChildren(), placement, placeholders);
            }
        }
    }

    private static void loadShape(ShapeCollection shapes, ShapeElement2 element, Placement placement,
        PlaceholderFrames placeholders)
    {
        TextBody body = element.getTxBodyElement();
        if (body == null)
            return;
        ShapeProperties properties = element.getShapeProperties();
        Transform2D2 frame = properties == null ? null : properties.getXfrm();
        // a placeholder without a frame of its own stands where its layout's (or master's) one does
        PhElement placeholder = element.getApplicationProps() == null ? null : element.getApplicationProps().getPh();
        if (frame == null && placeholder != null)
            frame = placeholders.frameOf(placeholder);
        double x = 0, y = 0, width = 0, height = 0;
        if (frame != null && frame.getOffset() != null && frame.getExtent() != null)
        {
            x = frame.getOffset().getX();
            y = frame.getOffset().getY();
            width = frame.getExtent().getCx();
            height = frame.getExtent().getCy();
        }
        int shapeType = ShapeType.Rect;
        if (properties != null && properties.getGeometry() != null
            && properties.getGeometry().getValue() instanceof PresetGeometry2D)
        {
            int preset = ((PresetGeometry2D) properties.getGeometry().getValue()).getPreset();
            if (preset != 0)
                shapeType = preset;
        }

        AutoShape shape = (AutoShape) shapes.addAutoShape(shapeType,
            placement.x(x), placement.y(y), placement.width(width), placement.height(height), true);
        if (element.getNonVisualProperties() != null && element.getNonVisualProperties().getDrawingProps() != null
            && element.getNonVisualProperties().getDrawingProps().getName() != null)
            shape.setName(element.getNonVisualProperties().getDrawingProps().getName());
        // A shape draws no fill and no outline where neither its own properties nor its style
        // (p:style, which takes them from the theme) give one.
        NamedValue fill = properties == null ? null : properties.getFillProperties();
        if (fill == null ? element.getStyle() == null : "noFill".equals(fill.getName()))
            shape.getFillFormat().setFillType(FillType.NoFill);
        else if (fill != null && !"blipFill".equals(fill.getName()))
            FillFormatXml.readFill(shape.getFillFormat(), fill, null);
        LineProperties line = properties == null ? null : properties.getLn();
        if (line != null)
            LineFormatPPTXSerialization.readLineProperties(shape.getLineFormat(), line);
        NamedValue lineFill = line == null ? null : line.getFillProperties();
        if (lineFill == null ? element.getStyle() == null : "noFill".equals(lineFill.getName()))
            shape.getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        // the text's anchoring (a:bodyPr anchor counts from 1: t, ctr, b, just, dist; the frame's
        // anchoring type from 0 in the same order) and insets (points); what is not given stays unset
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
        }

        IParagraphCollection paragraphs = shape.getTextFrame().getParagraphs();
        paragraphs.clear();
        for (TextParagraph source : body.getParagraphs())
        {
            Paragraph paragraph = new Paragraph();
            // algn counts from 1 (l, ctr, r, just, justLow, dist, thaiDist; 0 when not given), the
            // paragraph's alignment from 0 in the same order (-1 when not given)
            if (source.getPPr() != null)
                paragraph.getParagraphFormat().setAlignment(source.getPPr().getAlignment() - 1);
            for (ColorChoice item : source.getRuns())
            {
                Object run = item.getValue();
                if (run instanceof TextRun)
                {
                    Portion portion = new Portion(((TextRun) run).getText());
                    applyRunProperties(portion, ((TextRun) run).getRunProperties());
                    paragraph.getPortions().add(portion);
                }
                else if ("br".equals(item.getName()))
                {
                    paragraph.getPortions().add(new Portion(LINE_BREAK));
                }
            }
            paragraphs.add(paragraph);
        }
    }

    /**
     * The font size, bold and italic of a run; what the run does not give stays unset.
     */
    private static void applyRunProperties(Portion portion, TextCharacterProperties properties)
    {
        if (properties == null)
            return;
        if (!Float.isNaN(properties.getSz()))
            portion.getPortionFormat().setFontHeight(properties.getSz());
        // b and i are read as NullableBool values: -1 not given, 0 off, 1 on
        portion.getPortionFormat().setFontBold(properties.getB());
        portion.getPortionFormat().setFontItalic(properties.getI());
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
     * The frames of the placeholders of a slide's layout and of that layout's master, which a
     * placeholder of the slide without a frame of its own takes: the first placeholder of the
     * layout with the same index, else with the same type; then the same in the master, where a
     * centered title stands on the title and a subtitle or object on the body placeholder.
     * The layout and master are read when a placeholder first asks.
     */
    private static final class PlaceholderFrames
    {
        private final RelatedPart slidePart;
        private PhElement[] layoutKeys;
        private Transform2D2[] layoutFrames;
        private PhElement[] masterKeys;
        private Transform2D2[] masterFrames;

        PlaceholderFrames(RelatedPart slidePart)
        {
            this.slidePart = slidePart;
        }

        Transform2D2 frameOf(PhElement placeholder)
        {
            if (layoutKeys == null)
                read();
            Transform2D2 frame = find(layoutKeys, layoutFrames, placeholder.getIndex(), typeOf(placeholder, false));
            if (frame == null)
                frame = find(masterKeys, masterFrames, null, typeOf(placeholder, true));
            return frame;
        }

        private void read()
        {
            RelatedPart layout = firstRelated(slidePart, SLIDE_LAYOUT);
            RelatedPart master = layout == null ? null : firstRelated(layout, SLIDE_MASTER);
            List<PhElement> keys = new List<PhElement>();
            List<Transform2D2> frames = new List<Transform2D2>();
            collect(layout, keys, frames);
            layoutKeys = keys.toArray(new PhElement[0]);
            layoutFrames = frames.toArray(new Transform2D2[0]);
            keys = new List<PhElement>();
            frames = new List<Transform2D2>();
            collect(master, keys, frames);
            masterKeys = keys.toArray(new PhElement[0]);
            masterFrames = frames.toArray(new Transform2D2[0]);
        }

        private static RelatedPart firstRelated(RelatedPart part, RelationshipType type)
        {
            if (part.getSourcePart() == null)
                return null;
            RelatedPart[] related = part.getRelationships(type);
            return related.length == 0 ? null : related[0];
        }

        /** The placeholders of the part's shape tree (not of its groups) that have a frame. */
        private static void collect(RelatedPart part, List<PhElement> keys, List<Transform2D2> frames)
        {
            GroupShapeElement tree = part == null ? null : readShapeTree(part);
            if (tree == null)
                return;
            for (ColorChoice item : tree.getChildren())
            {
                if (!(item.getValue() instanceof ShapeElement2))
                    continue;
                ShapeElement2 shape = (ShapeElement2) item.getValue();
                PhElement placeholder = shape.getApplicationProps() == null ? null : shape.getApplicationProps().getPh();
                Transform2D2 frame = shape.getShapeProperties() == null ? null : shape.getShapeProperties().getXfrm();
                if (placeholder != null && frame != null)
                {
                    keys.addItem(placeholder);
                    frames.addItem(frame);
                }
            }
        }

        private static Transform2D2 find(PhElement[] keys, Transform2D2[] frames, String index, String type)
        {
            if (index != null)
            {
                for (int i = 0; i < keys.length; i++)
                {
                    if (index.equals(keys[i].getIndex()))
                        return frames[i];
                }
            }
            for (int i = 0; i < keys.length; i++)
            {
                if (type.equals(typeOf(keys[i], false)))
                    return frames[i];
            }
            return null;
        }

        /** The type of a placeholder, body when not given; for a master, as the master has it. */
        private static String typeOf(PhElement placeholder, boolean inMaster)
        {
            String type = placeholder.getType() == null ? "body" : placeholder.getType();
            if (inMaster)
            {
                if ("ctrTitle".equals(type))
                    return "title";
                if ("subTitle".equals(type) || "obj".equals(type))
                    return "body";
            }
            return type;
        }
    }

    /**
     * Maps the EMU coordinates of a shape tree or group to slide points: a group's children are
     * given in its child frame (chOff, chExt), which is stretched onto the group's own frame.
     */
    private static final class Placement
    {
        static final Placement IDENTITY = new Placement(0, 0, 1, 1, 0, 0);

        private final double originX;
        private final double originY;
        private final double scaleX;
        private final double scaleY;
        private final double childX;
        private final double childY;

        private Placement(double originX, double originY, double scaleX, double scaleY, double childX, double childY)
        {
            this.originX = originX;
            this.originY = originY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.childX = childX;
            this.childY = childY;
        }

        /** The placement of the children of a group with this transform, placed by this one. */
        Placement inside(Transform2D frame)
        {
            CommentPos offset = frame.getOffset();
            ExtentElement extent = frame.getExtent();
            CommentPos childOffset = frame.getChildOffset();
            ExtentElement childExtent = frame.getChildExtent();
            if (offset == null || extent == null || childOffset == null || childExtent == null)
                return this;
            double sx = childExtent.getCx() == 0 ? 1 : extent.getCx() / childExtent.getCx();
            double sy = childExtent.getCy() == 0 ? 1 : extent.getCy() / childExtent.getCy();
            return new Placement(emuX(offset.getX()), emuY(offset.getY()), scaleX * sx, scaleY * sy,
                childOffset.getX(), childOffset.getY());
        }

        private double emuX(double value)
        {
            return originX + (value - childX) * scaleX;
        }

        private double emuY(double value)
        {
            return originY + (value - childY) * scaleY;
        }

        float x(double value)
        {
            return (float) (emuX(value) / EMU_PER_POINT);
        }

        float y(double value)
        {
            return (float) (emuY(value) / EMU_PER_POINT);
        }

        float width(double value)
        {
            return (float) (value * scaleX / EMU_PER_POINT);
        }

        float height(double value)
        {
            return (float) (value * scaleY / EMU_PER_POINT);
        }
    }
}
