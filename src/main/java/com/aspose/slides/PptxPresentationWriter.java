package com.aspose.slides;

import com.aspose.slides.internal.archive.ArchiveWriter;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.odf.BaseStylesElementData;
import com.aspose.slides.internal.odf.ByteAttributeConverter;
import com.aspose.slides.internal.odf.CNvPrElement;
import com.aspose.slides.internal.odf.CommentPos;
import com.aspose.slides.internal.odf.ConnectorShape;
import com.aspose.slides.internal.odf.ExtentElement;
import com.aspose.slides.internal.odf.ColorMappingElement;
import com.aspose.slides.internal.odf.ColorMappingOverrideElement;
import com.aspose.slides.internal.odf.FontCollection;
import com.aspose.slides.internal.odf.GroupShapeElement;
import com.aspose.slides.internal.odf.PicElement;
import com.aspose.slides.internal.odf.PresetConverter2;
import com.aspose.slides.internal.odf.PresetGeometry2D;
import com.aspose.slides.internal.odf.ShapeElement2;
import com.aspose.slides.internal.odf.ShapeProperties;
import com.aspose.slides.internal.odf.SolidColorFill;
import com.aspose.slides.internal.odf.SpacingPercent;
import com.aspose.slides.internal.odf.SrgbClr;
import com.aspose.slides.internal.odf.TextAlignment;
import com.aspose.slides.internal.odf.TextAnchoringType;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.TextBodyProperties;
import com.aspose.slides.internal.odf.TextCharacterProperties;
import com.aspose.slides.internal.odf.TextParagraph;
import com.aspose.slides.internal.odf.TextParagraphProperties;
import com.aspose.slides.internal.odf.TextRun;
import com.aspose.slides.internal.odf.TextWrappingType;
import com.aspose.slides.internal.odf.Transform2D;
import com.aspose.slides.internal.odf.Transform2D2;
import com.aspose.slides.internal.markup.LayoutData;
import com.aspose.slides.internal.ooxml.CommonSlideDataElement;
import com.aspose.slides.internal.ooxml.LayoutEntry;
import com.aspose.slides.internal.ooxml.LayoutListElement;
import com.aspose.slides.internal.ooxml.MasterSlideElement;
import com.aspose.slides.internal.packaging.PptxPackage;
import com.aspose.slides.internal.packaging.PresentationPart;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.SlideLayoutPart;
import com.aspose.slides.internal.packaging.SlideMasterPart;
import com.aspose.slides.internal.packaging.SlidePart;
import com.aspose.slides.internal.packaging.ThemePart;
import com.aspose.slides.internal.xml.XmlPartWriter;

/**
 * Writes a presentation as a PPTX package: the presentation part with the slide size and the
 * lists of masters and slides, one slide part a slide with its shapes (auto shapes with their
 * frame, geometry and text, pictures with their image parts, connectors, groups with their
 * shapes), the master, layout and theme parts every package needs, and the document
 * properties (core properties part). The parts are
 * added to a new PptxPackage, each written by a part writer through the XML elements of the
 * presentationml and drawingml parts, and the package is saved as a ZIP archive.
 */
final class PptxPresentationWriter
{
    private static final String PRESENTATION_NAMESPACE = "http://schemas.openxmlformats.org/presentationml/2006/main";
    private static final String DRAWING_NAMESPACE = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private static final String RELATIONSHIPS_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

    /** Points to English Metric Units. */
    private static final long EMU_PER_POINT = 12700L;
    /** A line break inside a paragraph, as the text of slides holds it. */
    private static final String LINE_BREAK = "\u000B";
    /** The lowest slide id (ST_SlideId). */
    private static final long FIRST_SLIDE_ID = 256L;
    /** Master and layout ids start at 2^31 (ST_SlideMasterId, ST_SlideLayoutId). */
    private static final long FIRST_MASTER_ID = 2147483648L;
    private final Presentation presentation;
    private final PptxPackage pptxPackage;
    private final PptxSerializationContext context;
    /** The id of the next shape written on the slide being written. */
    private long nextShapeId;

    private PptxPresentationWriter(Presentation presentation)
    {
        this.presentation = presentation;
        this.pptxPackage = new PptxPackage();
        this.context = new PptxSerializationContext(pptxPackage, presentation, null, null, null);
    }

    /**
     * A writer of shapes into the parts of a package that is being written through the context
     * (GroupShapeSerializer writes shape trees, groups and drawings through it).
     */
    PptxPresentationWriter(PptxSerializationContext context)
    {
        this.presentation = (Presentation) context.getPresentation();
        this.pptxPackage = context.getPackage();
        this.context = context;
    }

    /** The id the next shape written gets. */
    long getNextShapeId()
    {
        return nextShapeId;
    }

    /** Sets the id the next shape written gets; each shape written takes the next one on. */
    void setNextShapeId(long value)
    {
        nextShapeId = value;
    }

    /**
     * Writes the presentation as a PPTX package to the stream.
     */
    static void write(Presentation presentation, ImageStream stream)
    {
        new PptxPresentationWriter(presentation).writePackage(stream);
    }

    private void writePackage(ImageStream stream)
    {
        RelatedPart presentationPart = pptxPackage.createPart("/ppt/presentation.xml", null, new PresentationPart());
        pptxPackage.getRootRelationships().addRelationship(presentationPart);

        RelatedPart themePart = pptxPackage.createPart("/ppt/theme/theme1.xml", null, new ThemePart());
        RelatedPart masterPart = pptxPackage.createPart("/ppt/slideMasters/slideMaster1.xml", null, new SlideMasterPart());
        RelatedPart layoutPart = pptxPackage.createPart("/ppt/slideLayouts/slideLayout1.xml", null, new SlideLayoutPart());

        String masterRelationId = presentationPart.addRelationship(masterPart).getId();
        String layoutRelationId = masterPart.addRelationship(layoutPart).getId();
        masterPart.addRelationship(themePart);
        layoutPart.addRelationship(masterPart);

        int slideCount = presentation.getSlides().size();
        RelatedPart[] slideParts = new RelatedPart[slideCount];
        String[] slideRelationIds = new String[slideCount];
        for (int i = 0; i < slideCount; i++)
        {
            slideParts[i] = pptxPackage.createPart("/ppt/slides/slide" + (i + 1) + ".xml", null, new SlidePart());
            slideParts[i].addRelationship(layoutPart);
            slideRelationIds[i] = presentationPart.addRelationship(slideParts[i]).getId();
        }
        presentationPart.addRelationship(themePart);

        RelatedPart corePropertiesPart = pptxPackage.createPart("/docProps/core.xml", null,
            new com.aspose.slides.internal.packaging.CorePropertiesPart());
        pptxPackage.getRootRelationships().addRelationship(corePropertiesPart);
        new CorePropertiesPart(corePropertiesPart, context).saveCoreProperties(presentation.getDocumentProperties());

        new PartWriter(themePart, context)
        {
            @Override
            void writeBody(XmlPartWriter writer)
            {
                writeTheme(writer);
            }
        }.writePart();
        new PartWriter(masterPart, context)
        {
            @Override
            void writeBody(XmlPartWriter writer)
            {
                writeMaster(writer, layoutRelationId);
            }
        }.writePart();
        new PartWriter(layoutPart, context)
        {
            @Override
            void writeBody(XmlPartWriter writer)
            {
                writeLayout(writer);
            }
        }.writePart();
        for (int i = 0; i < slideCount; i++)
        {
            final ISlide slide = presentation.getSlides().get_Item(i);
            new PartWriter(slideParts[i], context)
            {
                @Override
                void writeBody(XmlPartWriter writer)
                {
                    writeSlide(writer, slide);
                }
            }.writePart();
        }
        new PartWriter(presentationPart, context)
        {
            @Override
            void writeBody(XmlPartWriter writer)
            {
                writePresentation(writer, masterRelationId, slideRelationIds);
            }
        }.writePart();

        ArchiveWriter archive = new ArchiveWriter(stream);
        try
        {
            pptxPackage.saveParts(archive);
        }
        finally
        {
            archive.close();
            pptxPackage.dispose();
        }
    }

    /** Starts a part's root element in the presentation namespace, declaring the "a" and "r" prefixes. */
    private static void startPresentationRoot(XmlPartWriter writer, String localName)
    {
        writer.writeStartElement("p", localName, PRESENTATION_NAMESPACE);
        writer.writeAttributeString("xmlns:a", DRAWING_NAMESPACE);
        writer.writeAttributeString("xmlns:r", RELATIONSHIPS_NAMESPACE);
    }

    private void writePresentation(XmlPartWriter writer, String masterRelationId, String[] slideRelationIds)
    {
        startPresentationRoot(writer, "presentation");
        writer.writeStartElement("p", "sldMasterIdLst", null);
        writer.writeStartElement("p", "sldMasterId", null);
        writer.writeAttribute("id", Long.toString(FIRST_MASTER_ID));
        writer.writeAttributeString("r:id", masterRelationId);
        writer.writeEndElement();
        writer.writeEndElement();

        if (slideRelationIds.length > 0)
        {
            long[] slideIds = slideIds();
            writer.writeStartElement("p", "sldIdLst", null);
            for (int i = 0; i < slideRelationIds.length; i++)
            {
                writer.writeStartElement("p", "sldId", null);
                writer.writeAttribute("id", Long.toString(slideIds[i]));
                writer.writeAttributeString("r:id", slideRelationIds[i]);
                writer.writeEndElement();
            }
            writer.writeEndElement();
        }

        com.aspose.slides.internal.graphics.SizeF slideSize = presentation.getSlideSize().getSize();
        writer.writeStartElement("p", "sldSz", null);
        writer.writeAttribute("cx", Long.toString(toEmu(slideSize.getWidth())));
        writer.writeAttribute("cy", Long.toString(toEmu(slideSize.getHeight())));
        writer.writeEndElement();

        com.aspose.slides.internal.graphics.SizeF notesSize = presentation.getNotesSize().getSize();
        writer.writeStartElement("p", "notesSz", null);
        writer.writeAttribute("cx", Long.toString(toEmu(notesSize.getWidth())));
        writer.writeAttribute("cy", Long.toString(toEmu(notesSize.getHeight())));
        writer.writeEndElement();
        writer.writeEndElement();
    }

    /**
     * The ids the slides are listed under: a slide's own id where it is a valid one (256 up to
     * 2147483647, ST_SlideId) not taken by an earlier slide; else, as for a slide that has none
     * yet, the next id above every other.
     */
    private long[] slideIds()
    {
        int count = presentation.getSlides().size();
        long[] ids = new long[count];
        java.util.HashSet<Long> taken = new java.util.HashSet<Long>();
        long largest = FIRST_SLIDE_ID - 1;
        for (int i = 0; i < count; i++)
        {
            long id = ((BaseSlide) presentation.getSlides().get_Item(i)).getSlideId();
            if (id >= FIRST_SLIDE_ID && id < FIRST_MASTER_ID && taken.add(id))
            {
                ids[i] = id;
                largest = Math.max(largest, id);
            }
        }
        for (int i = 0; i < count; i++)
        {
            if (ids[i] == 0)
            {
                ids[i] = ++largest;
            }
        }
        return ids;
    }

    private static long toEmu(float points)
    {
        return Math.round(points * EMU_PER_POINT);
    }

    /** The theme of the presentation: its color and font schemes and its format scheme. */
    private void writeTheme(XmlPartWriter writer)
    {
        // the theme the slides take: the first master's (its own, once read), else the presentation's
        IMasterTheme theme = presentation.getMasters().size() > 0
            ? ((MasterThemeManager) presentation.getMasters().get_Item(0).getThemeManager()).getEffectiveTheme()
            : presentation.getMasterTheme();
        writer.writeStartElement("a", "theme", DRAWING_NAMESPACE);
        writer.writeAttributeString("xmlns:r", RELATIONSHIPS_NAMESPACE);
        writer.writeAttribute("name", theme.getName() == null ? "" : theme.getName());

        BaseStylesElementData elements = new BaseStylesElementData();
        ColorSchemeCopier.saveScheme(theme.getColorScheme(), elements.getClrScheme());
        IFontScheme fonts = theme.getFontScheme();
        elements.getFontScheme().setName(fonts.getName() == null ? "" : fonts.getName());
        writeThemeFonts(fonts.getMajor(), elements.getFontScheme().getMajorFont());
        writeThemeFonts(fonts.getMinor(), elements.getFontScheme().getMinorFont());
        OverrideThemeApplier.writeFormatScheme(theme.getFormatScheme(), elements.getFmtScheme(), context);
        elements.writeContent("a", writer, "themeElements");

        writer.writeEndElement();
    }

    private static void writeThemeFonts(IFonts fonts, FontCollection collection)
    {
        collection.getLatin().setTypeface(fontName(fonts.getLatinFont()));
        collection.getEa().setTypeface(fontName(fonts.getEastAsianFont()));
        collection.getCs().setTypeface(fontName(fonts.getComplexScriptFont()));
    }

    private static String fontName(IFontData font)
    {
        return font == null || font.getFontName() == null ? "" : font.getFontName();
    }

    /** The master: an empty shape tree, the color mapping and its one layout. */
    private void writeMaster(XmlPartWriter writer, String layoutRelationId)
    {
        MasterSlideElement master = new MasterSlideElement();
        writeEmptyShapeTree(master.getBackground());
        // Text dark on a light background: the light scheme colors are the backgrounds.
        ColorMappingElement colorMap = master.getThemeData();
        colorMap.setBg1(ByteAttributeConverter.parse("lt1"));
        colorMap.setTx1(ByteAttributeConverter.parse("dk1"));
        colorMap.setBg2(ByteAttributeConverter.parse("lt2"));
        colorMap.setTx2(ByteAttributeConverter.parse("dk2"));
        colorMap.setAccent1(ByteAttributeConverter.parse("accent1"));
        colorMap.setAccent2(ByteAttributeConverter.parse("accent2"));
        colorMap.setAccent3(ByteAttributeConverter.parse("accent3"));
        colorMap.setAccent4(ByteAttributeConverter.parse("accent4"));
        colorMap.setAccent5(ByteAttributeConverter.parse("accent5"));
        colorMap.setAccent6(ByteAttributeConverter.parse("accent6"));
        colorMap.setHlink(ByteAttributeConverter.parse("hlink"));
        colorMap.setFolHlink(ByteAttributeConverter.parse("folHlink"));
        LayoutListElement layouts = master.getLayoutListFactory().createLayoutList();
        LayoutEntry entry = layouts.getEntryFactory().createEntry();
        entry.setLayoutOrder(FIRST_MASTER_ID + 1);
        entry.setRelationship(layoutRelationId);
        master.writeElements(null, writer, "sldMaster");
    }

    /** The layout the slides are on: a blank one, with an empty shape tree. */
    private void writeLayout(XmlPartWriter writer)
    {
        LayoutData layout = new LayoutData();
        writeEmptyShapeTree(layout.getCommonSlideData());
        layout.writeElement(null, writer, "sldLayout");
    }

    private static void writeEmptyShapeTree(CommonSlideDataElement slideData)
    {
        CNvPrElement groupProps = slideData.getShapeTree().getNvGrpSpPr().getNvProps();
        groupProps.setId(1);
        groupProps.setName("");
    }

    /**
     * A slide: its shape tree with its shapes (auto shapes, pictures, connectors and groups), then the evaluation text box when
     * the export is unlicensed, and the master's color mapping.
     */
    private void writeSlide(XmlPartWriter writer, ISlide slide)
    {
        startPresentationRoot(writer, "sld");
        CommonSlideDataElement slideData = new CommonSlideDataElement();
        writeEmptyShapeTree(slideData);
        GroupShapeElement shapeTree = slideData.getShapeTree();
        nextShapeId = 2;
        writeShapes(slide.getShapes(), shapeTree);
        String[] evaluationLines = Presentation.getExportEvaluationLines(presentation);
        if (evaluationLines != null)
        {
            writeEvaluationText((ShapeElement2) shapeTree.getShapeAdder().add("sp").getItem(), nextShapeId, evaluationLines);
        }
        slideData.writeContent("p", writer, "cSld");

        ColorMappingOverrideElement colorMapOverride = new ColorMappingOverrideElement();
        colorMapOverride.getDelegate().add("masterClrMapping");
        colorMapOverride.writeContent("p", writer, "clrMapOvr");
        writer.writeEndElement();
    }

    /**
     * The shapes of a shape tree or group, in their order, each under the next shape id of the
     * slide: auto shapes (p:sp), pictures (p:pic), connectors (p:cxnSp) and groups (p:grpSp, with
     * their own shapes); other kinds of shape are not written.
     */
    void writeShapes(IShapeCollection shapes, GroupShapeElement container)
    {
        for (int i = 0; i < shapes.size(); i++)
        {
            IShape shape = shapes.get_Item(i);
            if (shape instanceof AutoShape)
            {
                writeAutoShape((AutoShape) shape, (ShapeElement2) container.getShapeAdder().add("sp").getItem(), nextShapeId++);
            }
            else if (shape instanceof PictureFrame)
            {
                writePicture((PictureFrame) shape, (PicElement) container.getShapeAdder().add("pic").getItem(), nextShapeId++);
            }
            else if (shape instanceof Connector)
            {
                writeConnector((Connector) shape, (ConnectorShape) container.getShapeAdder().add("cxnSp").getItem(), nextShapeId++);
            }
            else if (shape instanceof GroupShape)
            {
                writeGroup((GroupShape) shape, (GroupShapeElement) container.getShapeAdder().add("grpSp").getItem(), nextShapeId++);
            }
        }
    }

    /** A shape's id and name. */
    private static void writeDrawingProps(Shape shape, CNvPrElement drawingProps, long id)
    {
        drawingProps.setId(id);
        drawingProps.setName(shape.getName() == null ? "" : shape.getName());
    }

    /**
     * The frame (a:xfrm) of a shape, in the coordinates of the shape tree or group it stands in,
     * its geometry, fill and line. The frame is always written, a placeholder's as it inherits it
     * from its layout's or master's placeholder: the layout and master written have none.
     */
    private void writeShapeProperties(GeometryShape shape, ShapeProperties props)
    {
        Transform2DPPTXSerialization.writeShapeTransformProvider(shape, props.getXfrmFactory(), true);
        toEmu(props.getXfrm());
        ShapeGeometryConverter.writeGeometry(shape, props);
        FillFormatXml.writeFill(shape.getFillFormat(), props.getFillPropertiesFactory(), context);
        LineFormatPPTXSerialization.writeLineFormat(shape.getLineFormat(), props.getLnFactory());
    }

    /**
     * The offset and extent elements hold the attribute values as they stand in the file (EMU),
     * as the reader takes them, while the shapes' frames are in points.
     */
    private static void toEmu(Transform2D2 frame)
    {
        if (frame != null && frame.getOffset() != null && frame.getExtent() != null)
        {
            frame.getOffset().setX(frame.getOffset().getX() * EMU_PER_POINT);
            frame.getOffset().setY(frame.getOffset().getY() * EMU_PER_POINT);
            frame.getExtent().setCx(frame.getExtent().getCx() * EMU_PER_POINT);
            frame.getExtent().setCy(frame.getExtent().getCy() * EMU_PER_POINT);
        }
    }

    /**
     * A picture: its id and name, its picture (a:blipFill: the image part, added to the package
     * once an image, under a relationship of the slide part; its crop and fill mode, as
     * PictureFormatXml writes them), then its frame, geometry, fill and line.
     */
    private void writePicture(PictureFrame picture, PicElement element, long id)
    {
        writeDrawingProps(picture, element.getNvPicPr().getDrawingProps(), id);
        PictureFormatXml.writePicture(picture.getPictureFormat(), element.getBlipFill(), context);
        writeShapeProperties(picture, element.getSpPr());
    }

    /** A connector: its id and name, its frame, geometry, fill and line. */
    void writeConnector(Connector connector, ConnectorShape element, long id)
    {
        writeDrawingProps(connector, element.getNonVisualProps().getNvProps(), id);
        writeShapeProperties(connector, element.getShapeProps());
    }

    /**
     * A group: its id and name, its frame (a:off, a:ext, turn and flips, in the coordinates it
     * stands in), the frame of its child space (a:chOff, a:chExt), which its shapes, written
     * after it, stand in, and its fill.
     */
    void writeGroup(GroupShape group, GroupShapeElement element, long id)
    {
        writeDrawingProps(group, element.getNvGrpSpPr().getNvProps(), id);
        Transform2D frame = element.getGrpSpPr().getAddXfrmDelegate().create();
        Transform2DPPTXSerialization.writeTransform2D(group.computeRawFrame(), frame);
        toEmu(frame);
        GroupShapeGeometry geometry = group.getGroupGeometry();
        CommentPos childOffset = new CommentPos();
        childOffset.setX(Math.round(geometry.getChildX() * EMU_PER_POINT));
        childOffset.setY(Math.round(geometry.getChildY() * EMU_PER_POINT));
        frame.setChildOffset(childOffset);
        ExtentElement childExtent = new ExtentElement();
        childExtent.setCx(Math.round(geometry.getChildWidth() * EMU_PER_POINT));
        childExtent.setCy(Math.round(geometry.getChildHeight() * EMU_PER_POINT));
        frame.setChildExtent(childExtent);
        // the group's fill, which its shapes with a group fill (a:grpFill) take
        FillFormatXml.writeFill(group.getFillFormat(), element.getGrpSpPr().getAddFillDelegate().toNamedValueFactory(), context);
        writeShapes(group.getShapes(), element);
    }

    /** An auto shape: its id and name, its frame and geometry, fill and line, and its text. */
    private void writeAutoShape(AutoShape shape, ShapeElement2 element, long id)
    {
        writeAutoShape(shape, element, element.getAddTxBodyDelegate(), id);
    }

    /**
     * An auto shape into a shape element of any kind (p:sp of a shape tree, dsp:sp of a drawing),
     * the adder of its text body given apart: it is the element kind's own.
     */
    void writeAutoShape(AutoShape shape, com.aspose.slides.internal.odf.ShapeBase element, TextBody.TextBodyAdder textBodyAdder,
        long id)
    {
        writeDrawingProps(shape, element.getNonVisualProperties().getDrawingProps(), id);
        writeShapeProperties(shape, element.getShapeProperties());

        ITextFrame textFrame = shape.getTextFrame();
        if (textFrame != null)
        {
            writeTextBody(textFrame, textBodyAdder.add());
        }
    }

    /**
     * The evaluation text box an unlicensed export puts on each slide after its shapes, as
     * SlideOdpWriter writes it into ODP: a frame of 7in by 1.7in without fill, centred on the slide
     * as a 504.8 by 123.6 pt frame, its text anchored in the middle; a centred paragraph a line at
     * line height 150%, in bold italic Calibri of 0.4in (28.8 pt), colour #ff9999.
     */
    private void writeEvaluationText(ShapeElement2 element, long id, String[] lines)
    {
        CNvPrElement drawingProps = ((com.aspose.slides.internal.odf.NonVisualShapeProps) element.getNonVisualProperties()).getDrawingProps();
        drawingProps.setId(id);
        drawingProps.setName("");

        ShapeProperties props = element.getShapeProperties();
        com.aspose.slides.internal.graphics.SizeF slideSize = presentation.getSlideSize().getSize();
        Transform2D2 frame = props.getXfrmFactory().invoke();
        frame.getAddOffsetDelegate().invoke().setX(toEmu((slideSize.getWidth() - 504.8F) / 2));
        frame.getOffset().setY(toEmu((slideSize.getHeight() - 123.6F) / 2));
        frame.getAddExtentDelegate().invoke().setCx(toEmu(7 * 72));
        frame.getExtent().setCy(toEmu(1.7F * 72));
        ((PresetGeometry2D) props.getGeometryFactory().createElement("prstGeom").getValue()).setPreset(PresetConverter2.parse("rect"));
        props.getFillPropertiesFactory().invoke("noFill");

        TextBody body = element.getAddTxBodyDelegate().add();
        TextBodyProperties bodyProps = body.getBodyPropertiesAdder().add();
        bodyProps.setWrap(TextWrappingType.parse("square"));
        bodyProps.setAnchor((byte) TextAnchoringType.parse("ctr"));
        for (String line : lines)
        {
            TextParagraph paragraph = body.getParagraphAdder().add();
            TextParagraphProperties paragraphProps = paragraph.getPPrFactory().create();
            paragraphProps.setAlignment(TextAlignment.parse("ctr"));
            ((SpacingPercent) paragraphProps.getLnSpcFactory().create().getFactory().invoke("spcPct").getValue()).setValue(150);
            TextRun run = (TextRun) paragraph.getRunItemAdder().add("r").getItem();
            TextCharacterProperties runProps = run.getRunPropertiesAdder().create();
            runProps.setLang("en-US");
            runProps.setSz(28.8F);
            runProps.setB((byte) 1);
            runProps.setI((byte) 1);
            SolidColorFill fill = (SolidColorFill) runProps.getFillPropertiesCreator().invoke("solidFill").getValueAsParsableElement();
            ((SrgbClr) fill.getAddColorDelegate().invoke("srgbClr").getValueAsParsableElement()).setValue(0xFF9999L);
            runProps.getLatinCreator().create().setTypeface("Calibri");
            run.setText(line);
        }
    }

    /**
     * A text frame's body properties, then its paragraphs, each with its paragraph properties and
     * its runs (a run a portion) and their properties. A
     * vertical tab in a portion's text is a line break inside the paragraph (a:br), as OdpPortionWriter
     * takes it: a portion of a lone vertical tab is one break, else the text is split at each.
     */
    private void writeTextBody(ITextFrame textFrame, TextBody body)
    {
        // the text's anchoring (the frame's anchoring type counts from 0: t, ctr, b, just, dist;
        // a:bodyPr anchor from 1 in the same order), insets (points) and wrapping (the frame's
        // wrap off or on; wrap 1 none, 2 square), as the loader reads them; what is unset is not written
        ITextFrameFormat frameFormat = textFrame.getTextFrameFormat();
        TextBodyProperties bodyProps = body.getBodyPr();
        if (frameFormat.getAnchoringType() >= 0)
            bodyProps.setAnchor((byte) (frameFormat.getAnchoringType() + 1));
        if (!Double.isNaN(frameFormat.getMarginLeft()))
            bodyProps.setLeftInset(frameFormat.getMarginLeft());
        if (!Double.isNaN(frameFormat.getMarginTop()))
            bodyProps.setTopInset(frameFormat.getMarginTop());
        if (!Double.isNaN(frameFormat.getMarginRight()))
            bodyProps.setRightInset(frameFormat.getMarginRight());
        if (!Double.isNaN(frameFormat.getMarginBottom()))
            bodyProps.setBottomInset(frameFormat.getMarginBottom());
        if (frameFormat.getWrapText() >= 0)
            bodyProps.setWrap(frameFormat.getWrapText() + 1);
        writeParagraphs(textFrame, body, context);
    }

    /**
     * A text frame's paragraphs into a text body (of a shape, or a chart element's rich text), each
     * with its paragraph properties and its runs (a run a portion) and their properties; a
     * vertical tab in a portion's text is a line break (a:br), as writeTextBody tells.
     */
    static void writeParagraphs(ITextFrame textFrame, TextBody body, PptxSerializationContext context)
    {
        IParagraphCollection paragraphs = textFrame.getParagraphs();
        for (int i = 0; i < paragraphs.getCount(); i++)
        {
            IParagraph paragraph = paragraphs.get_Item(i);
            TextParagraph element = body.getParagraphAdder().add();
            ParagraphFormatHelper.applyFormat(paragraph.getParagraphFormat(), element.getPPrFactory(), context);
            IPortionCollection portions = paragraph.getPortions();
            for (int j = 0; j < portions.getCount(); j++)
            {
                IPortion portion = portions.get_Item(j);
                String text = portion.getText();
                if (LINE_BREAK.equals(text))
                {
                    element.getRunItemAdder().add("br");
                    continue;
                }
                String[] segments = text.split(LINE_BREAK, -1);
                for (int k = 0; k < segments.length; k++)
                {
                    if (segments[k].length() > 0 || segments.length == 1)
                    {
                        TextRun run = (TextRun) element.getRunItemAdder().add("r").getItem();
                        PortionFormatSerialization.writeRunProperties(portion.getPortionFormat(), run.getRunPropertiesAdder(), context);
                        run.setText(segments[k]);
                    }
                    if (k < segments.length - 1)
                    {
                        element.getRunItemAdder().add("br");
                    }
                }
            }
        }
    }

    /**
     * Writes one part: opens the part's writer with the part's relationships current, writes the
     * root element through writeBody and stores the XML as the part's content.
     */
    private abstract static class PartWriter extends ChartPartBase
    {
        PartWriter(RelatedPart part, PptxSerializationContext context)
        {
            super(part, context);
        }

        abstract void writeBody(XmlPartWriter writer);

        final void writePart()
        {
            beginWrite();
            getWriter().writeStartDocument(true);
            writeBody(getWriter());
            endWrite();
        }
    }
}
