package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.odf.DrawCustomShapeData;
import com.aspose.slides.internal.odf.EnhancedGeometry;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.GroupShape2;
import com.aspose.slides.internal.odf.ImageData;
import com.aspose.slides.internal.odf.ListElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OdfDrawFrameElement;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.ms.System.EnumNames;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Writes one shape into ODP drawing elements, the reverse of OdpShapeParser: a group becomes a
 * draw:g of its shapes, a picture frame a draw:frame holding a draw:image, any other geometry
 * shape (auto shapes, connectors) a draw:custom-shape whose draw:enhanced-path is the shape's
 * outline, with its text as paragraphs and lists. A shape that has no drawing of its own in ODF
 * (tables, charts, objects) is written as a draw:frame holding its rendered picture. Each shape
 * but a group gets a "gr" graphic style with its fill, line and outer shadow.
 */
class OdpShapeWriter
{
    /** Path coordinates are written in hundredths of a point, the units of the view box. */
    private static final float PATH_SCALE = 100f;

    /** The scale a shape without an ODF drawing of its own is rendered at (144 dpi). */
    private static final float PICTURE_SCALE = 2f;

    static void writeShape(IShape shape, NamedValue.CreateNamedValueDelegate shapeFactory, OdpExportContext exportContext)
    {
        if (shape == null)
            throw new ArgumentNullException("shape");

        if (shapeFactory == null)
            throw new ArgumentNullException("shapeFactory");

        if (shape instanceof GroupShape)
            writeGroup((GroupShape) shape, shapeFactory, exportContext);
        else if (shape instanceof PictureFrame)
            writePicture((PictureFrame) shape, shapeFactory, exportContext);
        else if (shape instanceof GeometryShape)
            writeGeometryShape((GeometryShape) shape, shapeFactory, exportContext);
        else
            writeRendered((Shape) shape, shapeFactory, exportContext);
    }

    /** ODF groups have no frame of their own: the group holds its shapes, placed on the page. */
    private static void writeGroup(GroupShape group, NamedValue.CreateNamedValueDelegate shapeFactory, OdpExportContext exportContext)
    {
        GroupShape2 element = (GroupShape2) shapeFactory.invoke("g").getValueAsParsableElement();
        if (OdpHelpers.hasValue(group.getName()))
            element.setName(group.getName());
        SlideOdpWriter.addShapes(group.getShapes(), element.getAddShapeDelegate(), exportContext);
    }

    /** A picture stored in the package, or the link of a linked picture. */
    private static void writePicture(PictureFrame picture, NamedValue.CreateNamedValueDelegate shapeFactory, OdpExportContext exportContext)
    {
        OdfDrawFrameElement frame = (OdfDrawFrameElement) shapeFactory.invoke("frame").getValueAsParsableElement();
        if (OdpHelpers.hasValue(picture.getName()))
            frame.setDrawName(picture.getName());
        frame.setStyleName(createGraphicStyle(picture, null, exportContext).getName());
        placeFrame(frame, picture.getFrame());

        ISlidesPicture source = picture.getPictureFormat().getPicture();
        String href = source.getImage() != null
                ? exportContext.getImageHandler().getImageHandle(source.getImage())
                : source.getLinkPathLong();
        if (OdpHelpers.hasValue(href))
            addImage(frame, href);
    }

    /** The shape as the slide shows it, as a picture in its frame; it has no fill or line of its own. */
    private static void writeRendered(Shape shape, NamedValue.CreateNamedValueDelegate shapeFactory, OdpExportContext exportContext)
    {
        OdfDrawFrameElement frame = (OdfDrawFrameElement) shapeFactory.invoke("frame").getValueAsParsableElement();
        if (OdpHelpers.hasValue(shape.getName()))
            frame.setDrawName(shape.getName());
        StyleElement style = exportContext.createStyle("gr", 9);
        GraphicProperties graphicProperties = (GraphicProperties) style.getAddStylePropertiesDelegate().invoke("graphic-properties").getValueAsParsableElement();
        graphicProperties.setFill(1);
        graphicProperties.setStroke(1);
        frame.setStyleName(style.getName());
        // The picture is the shape as drawn, turned already, so the frame itself is not turned.
        IShapeFrame bounds = shape.getFrame();
        frame.setX(OdpHelpers.toLength(bounds.getX()));
        frame.setY(OdpHelpers.toLength(bounds.getY()));
        frame.setWidth(OdpHelpers.toLength(bounds.getWidth()));
        frame.setHeight(OdpHelpers.toLength(bounds.getHeight()));

        IPPImage image = OdpHelpers.toPngImage(shape.renderImage(1, PICTURE_SCALE, PICTURE_SCALE));
        addImage(frame, exportContext.getImageHandler().getImageHandle(image));
    }

    private static void addImage(OdfDrawFrameElement frame, String href)
    {
        ImageData image = (ImageData) frame.getFactory().invoke("image").getValueAsParsableElement();
        image.setHref(href);
        // xlink:show "embed" (3), xlink:actuate "onLoad" (1).
        image.setShow(3);
        image.setActuate(1);
    }

    /**
     * The outline of the shape in its own units (its size in hundredths of a point, from its left
     * top corner); a preset shape also names its preset in draw:type ("ooxml-rightArrow"), as
     * OdpCustomShapeBuilder reads it back.
     */
    private static void writeGeometryShape(GeometryShape shape, NamedValue.CreateNamedValueDelegate shapeFactory, OdpExportContext exportContext)
    {
        ITextFrame textFrame = shape instanceof AutoShape ? ((AutoShape) shape).getTextFrame() : null;

        DrawCustomShapeData element = (DrawCustomShapeData) shapeFactory.invoke("custom-shape").getValueAsParsableElement();
        if (OdpHelpers.hasValue(shape.getName()))
            element.setName(shape.getName());
        element.setStyleName(createGraphicStyle(shape, textFrame, exportContext).getName());
        IShapeFrame frame = shape.getFrame();
        placeShape(element, frame);

        EnhancedGeometry geometry = element.getEnhancedGeometryFactory().invoke();
        float width = frame.getWidth();
        float height = frame.getHeight();
        // A view box without width or height is no view box; a line keeps a unit in its flat side.
        geometry.setViewBox("0 0 " + Math.max(1, Math.round(width * PATH_SCALE)) + " " + Math.max(1, Math.round(height * PATH_SCALE)));
        String presetName = shape.getShapeType() > ShapeType.Custom ? EnumNames.getName(ShapeType.class, shape.getShapeType()) : null;
        geometry.setShapeType(presetName != null
                ? "ooxml-" + Character.toLowerCase(presetName.charAt(0)) + presetName.substring(1)
                : "non-primitive");

        String path = toEnhancedPath(shape.getShapeGeometry().createElements(shape, 0f, 0f, width, height),
                frame.getFlipH() == 1 ? width : Float.NaN, frame.getFlipV() == 1 ? height : Float.NaN);
        if (path.length() > 0)
            geometry.setEnhancedPath(path);

        if (textFrame != null)
            writeText((TextFrame) textFrame, element.getTextElementFactory(), exportContext);
    }

    /**
     * The paths as enhanced-path commands: M, L and C with their points, Z where a figure closes,
     * F for a path that is not filled, S for one that is not stroked, N at the end of each path.
     * A width (height) other than NaN mirrors the points across it.
     */
    private static String toEnhancedPath(ShapeElement[] elements, float mirrorWidth, float mirrorHeight)
    {
        StringBuilder path = new StringBuilder();
        for (ShapeElement element : elements)
        {
            LineGeometry outline = element.getGeometry();
            if (outline == null || outline.getPointCount() == 0)
                continue;

            PointF2[] points = outline.getPathPoints();
            byte[] types = outline.getPathTypes();
            for (int i = 0; i < points.length; i++)
            {
                int type = types[i] & LineGeometry.TYPE_MASK;
                if (type == LineGeometry.BEZIER && i + 2 < points.length)
                {
                    path.append(" C");
                    appendPoint(path, points[i], mirrorWidth, mirrorHeight);
                    appendPoint(path, points[i + 1], mirrorWidth, mirrorHeight);
                    appendPoint(path, points[i + 2], mirrorWidth, mirrorHeight);
                    i += 2;
                }
                else
                {
                    path.append(type == LineGeometry.START ? " M" : " L");
                    appendPoint(path, points[i], mirrorWidth, mirrorHeight);
                }

                if ((types[i] & LineGeometry.CLOSE) != 0)
                    path.append(" Z");
            }

            if (element.getFillSource() == 0)
                path.append(" F");
            if (element.getStrokeSource() == 0)
                path.append(" S");
            path.append(" N");
        }
        return path.toString().trim();
    }

    private static void appendPoint(StringBuilder path, PointF2 point, float mirrorWidth, float mirrorHeight)
    {
        float x = Float.isNaN(mirrorWidth) ? point.getX() : mirrorWidth - point.getX();
        float y = Float.isNaN(mirrorHeight) ? point.getY() : mirrorHeight - point.getY();
        path.append(' ').append(Math.round(x * PATH_SCALE)).append(' ').append(Math.round(y * PATH_SCALE));
    }

    /**
     * Each paragraph in order; a paragraph with a bullet goes into a list, and bulleted paragraphs
     * of the first level that follow each other share one list, so their numbers run on.
     */
    private static void writeText(TextFrame textFrame, NamedValue.CreateNamedValueDelegate textFactory, OdpExportContext exportContext)
    {
        ListElement[] list = {null};
        ListElement topList = null;
        boolean previousInList = false;
        Iterator<IParagraph> iterator = textFrame.getParagraphs().iterator();
        try
        {
            while (iterator.hasNext())
            {
                Paragraph paragraph = (Paragraph) iterator.next();
                resolveText(paragraph, textFrame.getSlide());
                byte bulletType = paragraph.getParagraphFormat().getEffective().getBullet().getType();
                boolean inList = bulletType == BulletType.Symbol || bulletType == BulletType.Numbered
                        || bulletType == BulletType.Picture;
                if (inList)
                {
                    // A list nested by the previous paragraph (a deeper level) is not continued.
                    if (!previousInList || list[0] != topList || paragraph.getParagraphFormat().getEffective().getDepth() > 0)
                        topList = (ListElement) textFactory.invoke("list").getValueAsParsableElement();
                    list[0] = topList;
                }
                else
                {
                    list[0] = null;
                }

                ParagraphBulletSerializer.writeParagraph(paragraph, textFrame, list, 1, textFactory, exportContext);
                previousInList = inList;
            }
        }
        finally
        {
            if (iterator instanceof IDisposable)
                ((IDisposable) iterator).dispose();
        }
    }

    /**
     * Theme fonts and scheme colours of the paragraph (its bullet and default format) and of its
     * portions are resolved for the slide before the text writers read them, as TextFrame does
     * before it draws a run.
     */
    private static void resolveText(Paragraph paragraph, IBaseSlide slide)
    {
        ParagraphEffectiveData paragraphData = ((ParagraphFormat) paragraph.getParagraphFormat()).getEffectiveData();
        paragraphData.resolveFontDatas(slide);
        paragraphData.resolveStyledColors(slide, ColorKey.EMPTY);
        for (int i = 0; i < paragraph.getPortions().getCount(); i++)
        {
            PortionFormatEffectiveDataImpl portionData = ((PortionFormat) paragraph.getPortions().get_Item(i).getPortionFormat()).getEffectiveImpl();
            portionData.resolveFontDatas(slide);
            portionData.resolveStyledColors(slide, ColorKey.EMPTY);
        }
    }

    /**
     * A new "gr" style: the shape's fill, line and outer shadow, and for a shape with text the
     * text area's insets (padding) and its vertical anchoring.
     */
    private static StyleElement createGraphicStyle(IShape shape, ITextFrame textFrame, OdpExportContext exportContext)
    {
        StyleElement style = exportContext.createStyle("gr", 9);
        GraphicProperties graphicProperties = (GraphicProperties) style.getAddStylePropertiesDelegate().invoke("graphic-properties").getValueAsParsableElement();

        // Theme fonts and scheme colours are resolved for the shape's slide before the colours are
        // read, as the renderers do (GeometryShape.createFillRenderable).
        IBaseSlide slide = shape.getSlide();
        AccessibleFillFormatEffectiveData fill = ((FillFormat) shape.getFillFormat()).getEffectiveData();
        fill.resolveFontDatas(slide);
        fill.resolveStyledColors(slide, ColorKey.EMPTY);
        EffectStyle line = ((LineFormat) shape.getLineFormat()).getDefaultStyle();
        line.resolveFontDatas(slide);
        line.resolveStyledColors(slide, ColorKey.EMPTY);
        EffectFormatEffectiveData effects = ((EffectFormat) shape.getEffectFormat()).getEffectiveData();
        effects.resolveFontDatas(slide);
        effects.resolveStyledColors(slide, ColorKey.EMPTY);

        FillFormatWriter.writeFill(fill, new GraphicFillTarget(graphicProperties), exportContext);
        writeStroke(line, graphicProperties);
        OdpEffectWriter.writeOuterShadow(effects, graphicProperties, exportContext);

        if (textFrame != null)
        {
            ITextFrameFormatEffectiveData format = textFrame.getTextFrameFormat().getEffective();
            graphicProperties.setPaddingLeft(OdpHelpers.toLength(format.getMarginLeft()));
            graphicProperties.setPaddingTop(OdpHelpers.toLength(format.getMarginTop()));
            graphicProperties.setPaddingRight(OdpHelpers.toLength(format.getMarginRight()));
            graphicProperties.setPaddingBottom(OdpHelpers.toLength(format.getMarginBottom()));
            // Anchoring 0 top, 1 centre, 2 bottom, 3 justified are the text area's alignments 1
            // to 4, as OdpTextFrameImporter reads them back; others leave it unset.
            byte anchoring = format.getAnchoringType();
            if (anchoring >= 0 && anchoring <= 3)
                graphicProperties.setTextAreaVerticalAlign(anchoring + 1);
        }

        return style;
    }

    /**
     * An ODF line has one colour: a solid line its own, a gradient line its first stop's and a
     * pattern line its fore colour; a line without fill is no line. The width is in points.
     */
    private static void writeStroke(ILineFormatEffectiveData lineFormat, GraphicProperties graphicProperties)
    {
        ILineFillFormatEffectiveData fill = lineFormat.getFillFormat();
        Integer color;
        switch (fill.getFillType())
        {
            case 1:
                color = fill.getSolidFillColor();
                break;
            case 2:
                color = fill.getGradientFormat().getGradientStops().size() > 0
                        ? fill.getGradientFormat().getGradientStops().get_Item(0).getColor() : null;
                break;
            case 3:
                color = fill.getPatternFormat().getForeColor();
                break;
            default:
                color = null;
                break;
        }

        if (color == null)
        {
            graphicProperties.setStroke(1);
            return;
        }

        // draw:stroke 3 is solid.
        graphicProperties.setStroke(3);
        graphicProperties.setStrokeColor(OdpHelpers.formatColor(color));
        graphicProperties.setStrokeWidth(OdpHelpers.toLength(lineFormat.getWidth()));
        int alpha = (color >>> 24) & 0xFF;
        if (alpha < 255)
            graphicProperties.setStrokeOpacity(OdpHelpers.toPercent(Math.round(alpha * 100 / 255.0f)));
    }

    /**
     * Without rotation the frame's position and size; with rotation the size and a draw:transform
     * that turns the shape about its centre: rotate by the angle (radians, counter-clockwise, so
     * the clockwise rotation is negated), then translate the left top corner to where the turned
     * shape keeps its centre, as ScriptHandler reads it back.
     */
    private static void placeShape(DrawCustomShapeData element, IShapeFrame frame)
    {
        String[] placement = placement(frame);
        element.setWidth(placement[2]);
        element.setHeight(placement[3]);
        if (placement[4] != null)
            element.setTransform(placement[4]);
        else
        {
            element.setX(placement[0]);
            element.setY(placement[1]);
        }
    }

    /** As placeShape, for a frame. */
    private static void placeFrame(OdfDrawFrameElement element, IShapeFrame frame)
    {
        String[] placement = placement(frame);
        element.setWidth(placement[2]);
        element.setHeight(placement[3]);
        if (placement[4] != null)
            element.setTransform(placement[4]);
        else
        {
            element.setX(placement[0]);
            element.setY(placement[1]);
        }
    }

    /** svg:x, svg:y, svg:width, svg:height and draw:transform (null without rotation) of the frame. */
    private static String[] placement(IShapeFrame frame)
    {
        float width = frame.getWidth();
        float height = frame.getHeight();
        String transform = null;
        float rotation = frame.getRotation();
        if (!Float.isNaN(rotation) && rotation % 360f != 0f)
        {
            double angle = Math.toRadians(rotation);
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            double centreX = frame.getX() + width / 2.0;
            double centreY = frame.getY() + height / 2.0;
            double x = centreX - (width / 2.0 * cos - height / 2.0 * sin);
            double y = centreY - (width / 2.0 * sin + height / 2.0 * cos);
            transform = "rotate (" + OdpHelpers.formatDecimal(-angle) + ") translate (" + OdpHelpers.toLength(x) + " "
                    + OdpHelpers.toLength(y) + ")";
        }

        return new String[] {OdpHelpers.toLength(frame.getX()), OdpHelpers.toLength(frame.getY()),
                OdpHelpers.toLength(width), OdpHelpers.toLength(height), transform};
    }
}
