/*
 * Converts parsed ODF drawing elements from a presentation document into slide shapes inside a
 * ShapeCollection. A static table keyed by element name maps each drawing element kind to a
 * loader. loadChildShape and fillAutoShapeText dispatch through that table, so groups and text
 * boxes can pull in nested shapes. Each loader casts the element, turns its SVG bounds into a
 * normalized rectangle and adds a shape. It then applies text, named styles, layer visibility and
 * an optional transform script, and stores the shape under its draw id in the import context.
 * Frames try table, OLE, embedded-object and image content before falling back to a text box, and
 * then receive placeholder data from a counter kept in the shared OdpImportContext.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.diagnostics.ExceptionLogger;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.odf.CircleElement;
import com.aspose.slides.internal.odf.ConnectorElement2;
import com.aspose.slides.internal.odf.DrawAttributes;
import com.aspose.slides.internal.odf.DrawCustomShapeData;
import com.aspose.slides.internal.odf.GroupShape2;
import com.aspose.slides.internal.odf.ImageData;
import com.aspose.slides.internal.odf.ListElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.ObjectElement;
import com.aspose.slides.internal.odf.OdfDrawFrameElement;
import com.aspose.slides.internal.odf.OdfEllipse;
import com.aspose.slides.internal.odf.OdfLineElement;
import com.aspose.slides.internal.odf.OdfListStyle;
import com.aspose.slides.internal.odf.OdfObjectOle;
import com.aspose.slides.internal.odf.OdfTextElementParser;
import com.aspose.slides.internal.odf.PathElement;
import com.aspose.slides.internal.odf.PolygonElement;
import com.aspose.slides.internal.odf.RectElement;
import com.aspose.slides.internal.odf.TableElement;
import com.aspose.slides.internal.odf.TextBoxContent;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ImageReference;
import com.aspose.slides.ms.System.MathHelper;

import java.util.Iterator;

/**
 * All members are static and the only state held here is the loader table; everything the import
 * changes lives in the ShapeCollection and OdpImportContext passed to each call.
 */
class OdpShapeParser {

    /**
     * Wraps one static load method so it can be stored as a value in the loader table; each entry
     * built in the static block forwards straight to its matching load method.
     */
    private static abstract class OdpShapeLoader extends Delegate
    {
        /**
         * The shape argument is the element object from NamedValue.getValueAsParsableElement;
         * every implementation in the static block throws InvalidOperationException when that
         * object is not the element class it expects.
         */
        public abstract Shape loadShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext);
    }
    /**
     * Keys must match NamedValue.getName exactly; loadChildShape and fillAutoShapeText skip any
     * element whose name is not a key. Entries are only added in the static block below.
     */
    private static final Dictionary<String, OdpShapeLoader> shapeLoaders = new Dictionary<String, OdpShapeLoader>();


    /**
     * Registers eleven loaders. Ten keys are bare element names, while the table entry uses the
     * prefixed name "table:table", so an element arriving under a different prefix would not
     * match.
     */
    static
    {
        shapeLoaders.set_Item("rect", new OdpShapeLoader()
        {
            @Override
            public Shape loadShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
            {
                return loadRectShape(shapes, shape, drawContext);
            }
            @Override
            public String getDelegateId()
            {
                // Identifier string the Delegate base asks for; each entry returns its own
                // distinct value.
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadRectShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }
        });
        shapeLoaders.set_Item("ellipse", new OdpShapeLoader()
        {
            @Override
            public Shape loadShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
            {
                return loadEllipseShape(shapes, shape, drawContext);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadEllipseShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }
        });
        shapeLoaders.set_Item("circle", new OdpShapeLoader()
        {
            @Override
            public Shape loadShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
            {
                return loadCircleShape(shapes, shape, drawContext);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadCircleShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }
        });
        // Frames hold tables, OLE objects, embedded objects, images or text; loadFrameShape picks
        // among these.
        shapeLoaders.set_Item("frame", new OdpShapeLoader()
        {
            @Override
            public Shape loadShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
            {
                return loadFrameShape(shapes, shape, drawContext);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadFrameShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }
        });
        shapeLoaders.set_Item("line", new OdpShapeLoader()
        {
            @Override
            public Shape loadShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
            {
                return loadLineShape(shapes, shape, drawContext);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadLineShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }
        });
        shapeLoaders.set_Item("path", new OdpShapeLoader()
        {
            @Override
            public Shape loadShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
            {
                return loadPathShape(shapes, shape, drawContext);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadPathShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }
        });
        shapeLoaders.set_Item("polygon", new OdpShapeLoader()
        {
            @Override
            public Shape loadShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
            {
                return loadPolygonShape(shapes, shape, drawContext);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadPolygonShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }
        });
        shapeLoaders.set_Item("custom-shape", new OdpShapeLoader()
        {
            @Override
            public Shape loadShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
            {
                return loadCustomShape(shapes, shape, drawContext);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadCustomShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }
        });
        shapeLoaders.set_Item("connector", new OdpShapeLoader()
        {
            @Override
            public Shape loadShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
            {
                return loadConnectorShape(shapes, shape, drawContext);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadConnectorShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }
        });
        // Group elements recurse through this same table for their children.
        shapeLoaders.set_Item("g", new OdpShapeLoader()
        {
            @Override
            public Shape loadShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
            {
                return loadGroupShape(shapes, shape, drawContext);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadGroupShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }
        });
        // This key routes to loadTableElement, which reads the element as polygon geometry; tables
        // nested inside a frame go instead through loadSpecialShape and OdpTableBuilder.
        shapeLoaders.set_Item("table:table", new OdpShapeLoader()
        {
            @Override
            public Shape loadShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
            {
                return loadTableElement(shapes, shape, drawContext);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadTable(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }
        });
    }

    /**
     * Builds a shape with text from a rect element. The text frame is reset, styled and filled
     * before the graphic and presentation styles, visibility and transform are applied, and the
     * shape is registered by id last.
     */
    private static Shape loadRectShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
    {
        RectElement rect = TypeChecker.tryCast(shape, RectElement.class);
        if (rect == null) throw new InvalidOperationException();

        // The four position and size strings are parsed as lengths, and the rectangle is
        // normalized before it becomes the shape frame.
        RectangleF rcf = OdpHelpers.parseBounds(rect.getPositionX(), rect.getPositionY(), rect.getWidth(), rect.getHeight()).normalize();
        // Uses shape type code 5 with the final flag true; loadTextShape passes false for the same
        // type.
        AutoShape autoShape = (AutoShape)shapes.addAutoShape(5, rcf.getX(), rcf.getY(), rcf.getWidth(), rcf.getHeight(), true);

        OdpStyleNames style = new OdpStyleNames(rect);
        // Resetting first gives the frame the import defaults, so the frame styles and paragraphs
        // that follow start from a known state.
        OdpTextFrameImporter.resetTextFrame((TextFrame)autoShape.getTextFrame(), drawContext);
        OdpTextFrameImporter.applyTextFrameStyles((TextFrame)autoShape.getTextFrame(), style, drawContext);
        // KeyedValue.empty() supplies no shared list key, so these paragraphs are not joined to a
        // list keyed by a style name.
        fillParagraphs((TextFrame)autoShape.getTextFrame(), new OdpStyleNames(rect), rect.getTextElements(), drawContext, KeyedValue.empty());
        applyNamedStyle(autoShape, rect.getStyleName(), drawContext);
        // The presentation style is applied after the graphic style of the same element.
        applyNamedStyle(autoShape, rect.getPresentationStyleName(), drawContext);
        applyVisibility(autoShape, rect.getLayer(), drawContext);
        // The transform script runs only when the attribute is present, after styling, so it acts
        // on the frame the styles produced.
        if (OdpHelpers.hasValue(rect.getTransform())) {
            applyShapeScript(autoShape, rect.getTransform(), drawContext);
        }

        // Registering comes last, and an element with no draw id is left out of the context's
        // named-shape map.
        registerShapeName(rect.getDrawId(), autoShape, drawContext);
        return autoShape;
    }

    /**
     * Special content takes precedence: a null result from loadSpecialShape means the frame had no
     * table, OLE, object or image child, and only then is it read as a text box. Both paths end in
     * finishShape.
     */
    private static Shape loadFrameShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
    {
        OdfDrawFrameElement drawFrame = TypeChecker.tryCast(shape, OdfDrawFrameElement.class);
        if (drawFrame == null) throw new InvalidOperationException();

        Shape loadedShape = loadSpecialShape(shapes, drawFrame, drawContext);
        if(loadedShape == null) loadedShape = loadTextShape(shapes, drawFrame, drawContext);
        return finishShape(loadedShape, drawFrame, drawContext);
    }

    /**
     * Placeholder data is applied before the transform script, and the shape is registered by the
     * frame id only after both.
     */
    private static Shape finishShape(Shape shape, OdfDrawFrameElement drawFrame, OdpImportContext drawContext)
    {
        applyPlaceholder(drawFrame, shape, drawContext);
        if (OdpHelpers.hasValue(drawFrame.getTransform())) {
            applyShapeScript(shape, drawFrame.getTransform(), drawContext);
        }

        registerShapeName(drawFrame.getId(), shape, drawContext);
        return shape;
    }

    /**
     * Children are searched in a fixed order (table, object-ole, object, image) and the first
     * match wins. A frame holding both an image and text therefore becomes a picture, and its text
     * is not imported here.
     */
    private static Shape loadSpecialShape(ShapeCollection shapes, OdfDrawFrameElement drawFrame, OdpImportContext drawContext)
    {
        TableElement table = OdpHelpers.findElement(TableElement.class, "table", drawFrame.getChildElements());
        if (table != null) {
            return loadTable(shapes, drawFrame, table, drawContext);
        }

        OdfObjectOle oleObject = OdpHelpers.findElement(OdfObjectOle.class, "object-ole", drawFrame.getChildElements());
        if (oleObject != null) {
            return EmbeddedObjectLoader.loadOleObject(shapes, drawFrame, oleObject, drawContext.getPresentationHolder());
        }

        ObjectElement embeddedObject = OdpHelpers.findElement(ObjectElement.class, "object", drawFrame.getChildElements());
        if (embeddedObject != null) {
            return EmbeddedObjectLoader.loadObject(shapes, drawFrame, embeddedObject, drawContext.getPresentationHolder());
        }

        ImageData image = OdpHelpers.findElement(ImageData.class, "image", drawFrame.getChildElements());
        if (image != null) {
            Shape si = loadImageShape(shapes, drawFrame, image, drawContext);

            // For a picture, the presentation class names are used as a style name first and the
            // presentation style name second, each applied only when present.
            if (TypeChecker.isInstance(si, PictureFrame.class)) {
                applyPictureStyle((PictureFrame)si, image, drawFrame.getPresentationClassNames(), drawContext);
                applyPictureStyle((PictureFrame)si, image, drawFrame.getPresentationStyleName(), drawContext);
            }
            else {
                applyNamedStyle((AutoShape)si, drawFrame.getPresentationClassNames(), drawContext);
                applyNamedStyle((AutoShape)si, drawFrame.getPresentationStyleName(), drawContext);
            }
            applyVisibility(si, drawFrame.getLayer(), drawContext);

            return si;
        }

        return null;
    }

    /**
     * OdpTableBuilder builds the table from the frame and table element; only layer visibility is
     * added here, while placeholder data and the id are handled later by finishShape.
     */
    private static Shape loadTable(ShapeCollection shapes, OdfDrawFrameElement drawFrame, TableElement be, OdpImportContext drawContext)
    {
        Table table = (Table)OdpTableBuilder.importTable(shapes, drawFrame, be, drawContext);

        applyVisibility(table, drawFrame.getLayer(), drawContext);

        return table;
    }

    /**
     * Looks for the image in three steps: inline base64 data, then an image already known to the
     * presentation holder under the href, and finally an empty frame that only links to the href.
     * The frame bounds come from the draw frame, not from the image element.
     */
    private static Shape loadImageShape(ShapeCollection shapes, OdfDrawFrameElement drawFrame, ImageData image, OdpImportContext drawContext)
    {
        RectangleF rcfImage = OdpHelpers.parseBounds(
            drawFrame.getSvgX(), drawFrame.getSvgY(), drawFrame.getSvgWidth(), drawFrame.getSvgHeight()).normalize();
        IPPImage ppImage = null;
        if (OdpHelpers.hasValue(image.getBinaryData()))
        {
            try
            {
                // A decode or add failure is logged and swallowed, which leaves ppImage null so
                // the href lookup below still runs; an empty byte array is also ignored.
                final byte[] imageBytes = Convert.stringToBase64Bytes(image.getBinaryData());
                if (imageBytes != null && imageBytes.length > 0)
                    ppImage = drawContext.getPresentationHolder().getPresentation().getImages().addImage(imageBytes);
            }
            catch (RuntimeException ex) { ExceptionLogger.logException(ex); }
        }

        // Reached when the element had no inline data, the data was empty, or decoding failed.
        if (ppImage == null)
        {
            ppImage = drawContext.getPresentationHolder().findImage(image.getHref());
        }

        Shape si = null;
        if (ppImage != null)
        {
            si = (Shape)shapes.addPictureFrame(5, rcfImage.getX(), rcfImage.getY(), rcfImage.getWidth(), rcfImage.getHeight(), ppImage);
            PictureFrame picture = (PictureFrame)(si);
            // Clears the cached image, sets the outline fill type to code 0, and marks the image
            // holder as loaded because the bytes already sit in the presentation's image
            // collection.
            picture.cachedImage = null;
            picture.getLineFormat().getFillFormat().setFillType((byte) 0);
            ((Picture)(picture.getPictureFormat().getPicture())).getImageHolder().setLoaded(true);
        }
        else
        {
            // No image bytes were found, so an empty shape is sized from the frame bounds and set
            // up as a picture that refers to its source only through a link path.
            si = shapes.addEmptyShape();
            si.setFrame(new ShapeFrame(
                            rcfImage.getX(), rcfImage.getY(), rcfImage.getWidth(), rcfImage.getHeight(),
                            (byte) 0, (byte) 0, (float)0));
            PictureFrame picture = (PictureFrame)si;
            picture.cachedImage = null;
            picture.setShapeType(5);
            picture.getLineFormat().getFillFormat().setFillType((byte) 0);
            // Picture fill mode code 1 is set on the linked picture.
            picture.getPictureFormat().setPictureFillMode(1);
            try
            {
                // A parsable href is stored as its absolute or relative form; if ImageReference
                // throws, the raw href string is kept instead and the exception is logged.
                ImageReference ref1 = new ImageReference(image.getHref());
                ((Picture)(picture.getPictureFormat().getPicture())).setLinkPath(
                    ref1.isAbsolute() ? ref1.getAbsolute() : ref1.getRelative());
            }
            catch (RuntimeException ex)
            {
                ((Picture)(picture.getPictureFormat().getPicture())).setLinkPath(image.getHref());
                ExceptionLogger.logException(ex);
            }
        }
        // The draw:name is copied only when present, on both the embedded and linked paths.
        if (OdpHelpers.hasValue(drawFrame.getDrawName())) {
            si.setName(drawFrame.getDrawName());
        }

        return si;
    }

    // Bounds of a line segment; the horizontal origin and width follow the vertical direction of the line.
    private static RectangleF computeBounds(float startX, float endX, float startY, float endY)
    {
        // Example: start (10,50) and end (40,20) has startY > endY, so x = 40, y = 20, width = 10
        // - 40 = -30 and height = 30; the negative width goes on to normalize(). With start
        // (10,20) and end (40,50): x = 10, y = 20, width = 30, height = 30.
        float x = startY > endY ? endX : startX;
        float y = startY > endY ? endY : startY;
        float width = startY > endY ? startX - endX : endX - startX;
        float height = MathHelper.abs(endY - startY);
        return new RectangleF(x, y, width, height);
    }

    /**
     * Line endpoints come from x1/x2/y1/y2 and are parsed as lengths; the shape takes type code 1.
     * No text or transform script is applied to lines here.
     */
    private static Shape loadLineShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
    {
        OdfLineElement line = TypeChecker.tryCast(shape, OdfLineElement.class);
        if (line == null) throw new InvalidOperationException();

        float startX = (float)OdpHelpers.parseLength(line.getX1());
        float endX = (float)OdpHelpers.parseLength(line.getX2());
        float startY = (float)OdpHelpers.parseLength(line.getY1());
        float endY = (float)OdpHelpers.parseLength(line.getY2());
        RectangleF rcf = computeBounds(startX, endX, startY, endY).normalize();
        AutoShape autoShape = (AutoShape)shapes.addAutoShape(1, rcf.getX(), rcf.getY(), rcf.getWidth(), rcf.getHeight(), true);

        applyNamedStyle(autoShape, line.getStyleName(), drawContext);
        applyNamedStyle(autoShape, line.getPresentationStyleName(), drawContext);
        applyVisibility(autoShape, line.getLayer(), drawContext);

        registerShapeName(line.getId(), autoShape, drawContext);
        return autoShape;
    }

    /**
     * Path bounds come from the element, and the shape starts with type code 0 before
     * GeometryElementApplier gives it the path geometry. The geometry is set before styles,
     * visibility and the transform are applied.
     */
    private static Shape loadPathShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
    {
        PathElement path = TypeChecker.tryCast(shape, PathElement.class);
        if (path == null) throw new InvalidOperationException();

        RectangleF rcf = OdpHelpers.parseBounds(
            path.getX(), path.getY(), path.getWidth(), path.getHeight()).normalize();

        AutoShape autoShape = (AutoShape)shapes.addAutoShape(0, rcf.getX(), rcf.getY(), rcf.getWidth(), rcf.getHeight(), true);

        GeometryElementApplier.applyPathElement(autoShape, path, drawContext);
        applyNamedStyle(autoShape, path.getStyleName(), drawContext);
        applyNamedStyle(autoShape, path.getPresentationStyleName(), drawContext);
        applyVisibility(autoShape, path.getLayer(), drawContext);

        if (OdpHelpers.hasValue(path.getTransform()))
        {
            applyShapeScript(autoShape, path.getTransform(), drawContext);
        }

        registerShapeName(path.getId(), autoShape, drawContext);
        return autoShape;
    }

    /**
     * Same flow as paths, with type code 1 and polygon geometry from GeometryElementApplier.
     */
    private static Shape loadPolygonShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
    {
        PolygonElement polygon = TypeChecker.tryCast(shape, PolygonElement.class);
        if(polygon == null) throw new InvalidOperationException();
        RectangleF rcf = OdpHelpers.parseBounds(
            polygon.getX(), polygon.getY(), polygon.getWidth(), polygon.getHeight()).normalize();
        AutoShape autoShape = (AutoShape)shapes.addAutoShape(1, rcf.getX(), rcf.getY(), rcf.getWidth(), rcf.getHeight(), true);

        GeometryElementApplier.applyPolygonElement(autoShape, polygon, drawContext);
        applyNamedStyle(autoShape, polygon.getStyleName(), drawContext);
        applyNamedStyle(autoShape, polygon.getPresentationStyleName(), drawContext);
        applyVisibility(autoShape, polygon.getLayer(), drawContext);
        
        if (OdpHelpers.hasValue(polygon.getTransform()))
        {
            applyShapeScript(autoShape, polygon.getTransform(), drawContext);
        }

        registerShapeName(polygon.getId(), autoShape, drawContext);
        return autoShape;
    }

    /**
     * OdpCustomShapeBuilder creates and fills the shape; only the transform script and the id
     * registration are added here.
     */
    private static Shape loadCustomShape(ShapeCollection shapes, Object ose, OdpImportContext drawContext)
    {
        DrawCustomShapeData shape = TypeChecker.tryCast(ose, DrawCustomShapeData.class);
        if (shape == null) throw new InvalidOperationException();

        Shape sh = OdpCustomShapeBuilder.buildCustomShape(shapes, shape, drawContext);
        if (OdpHelpers.hasValue(shape.getTransform()))
        {
            applyShapeScript(sh, shape.getTransform(), drawContext);
        }

        registerShapeName(shape.getId(), sh, drawContext);
        return sh;
    }

    /**
     * OdpConnectorBuilder creates the connector; here only layer visibility is applied and the id
     * is registered, with no named styles or transform script.
     */
    private static Shape loadConnectorShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
    {
        ConnectorElement2 connector = TypeChecker.tryCast(shape, ConnectorElement2.class);
        if (connector == null) throw new InvalidOperationException();

        Shape sh = OdpConnectorBuilder.buildConnector(shapes, connector, drawContext);
        applyVisibility(sh, connector.getLayer(), drawContext);
        registerShapeName(connector.getDrawId(), sh, drawContext);
        return sh;
    }

    /**
     * The group is registered before its children load, so its id is already in the named-shape
     * map when they are processed. Children go into the group's own collection through
     * loadChildShape, so nested g elements become nested groups, and unknown child names are
     * skipped.
     */
    private static Shape loadGroupShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
    {
        GroupShape2 groupShape = TypeChecker.tryCast(shape, GroupShape2.class);
        if (groupShape == null) throw new InvalidOperationException();
        GroupShape si = (GroupShape)shapes.addGroupShape();
        registerShapeName(groupShape.getId(), si, drawContext);
        if (OdpHelpers.hasValue(groupShape.getName())) {
            si.setName(groupShape.getName());
        }

        for (NamedValue be : groupShape.getShapes())
        {
            loadChildShape((ShapeCollection)si.getShapes(), be, drawContext);
        }

        return null;
    }

    /**
     * Creates a type-code-5 shape with the final flag false and an empty text frame, so
     * fillAutoShapeText has a frame to reset and fill. Only the first TextBoxContent child is
     * used, and a frame without one keeps empty text.
     */
    private static Shape loadTextShape(ShapeCollection shapes, OdfDrawFrameElement drawFrame, OdpImportContext drawContext)
    {
        RectangleF rcf = OdpHelpers.parseBounds(
            drawFrame.getSvgX(), drawFrame.getSvgY(), drawFrame.getSvgWidth(), drawFrame.getSvgHeight()).normalize();
        AutoShape autoShape = (AutoShape)shapes.addAutoShape(5, rcf.getX(), rcf.getY(), rcf.getWidth(), rcf.getHeight(), false);

        autoShape.addTextFrame("");
        TextBoxContent content = findTextElement(drawFrame.getChildElements());
        if (content != null) {
            fillAutoShapeText(shapes, autoShape, new OdpStyleNames(drawFrame), content, drawFrame, drawContext);
        }
        // The class-names style is applied before the presentation style name, both after the text
        // is filled.
        applyNamedStyle(autoShape, drawFrame.getPresentationClassNames(), drawContext);

        applyNamedStyle(autoShape, drawFrame.getPresentationStyleName(), drawContext);
        applyVisibility(autoShape, drawFrame.getLayer(), drawContext);
        return autoShape;
    }

    /**
     * Reads the table:table element as a polygon: bounds, type code 1, polygon geometry and the
     * graphic style only. No presentation style or transform is applied.
     */
    private static Shape loadTableElement(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
    {
        PolygonElement tableGeometry = TypeChecker.tryCast(shape, PolygonElement.class);
        if (tableGeometry == null) throw new InvalidOperationException();
        RectangleF rcf = OdpHelpers.parseBounds(
            tableGeometry.getX(), tableGeometry.getY(), tableGeometry.getWidth(), tableGeometry.getHeight()).normalize();
        AutoShape autoShape = (AutoShape)shapes.addAutoShape(1, rcf.getX(), rcf.getY(), rcf.getWidth(), rcf.getHeight(), true);

        GeometryElementApplier.applyPolygonElement(autoShape, tableGeometry, drawContext);
        applyNamedStyle(autoShape, tableGeometry.getStyleName(), drawContext);

        applyVisibility(autoShape, tableGeometry.getLayer(), drawContext);

        registerShapeName(tableGeometry.getId(), autoShape, drawContext);
        return autoShape;
    }

    /**
     * Same text-bearing flow as rect, using svg bounds and shape type code 35.
     */
    private static Shape loadEllipseShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
    {
        OdfEllipse ellipse = TypeChecker.tryCast(shape, OdfEllipse.class);
        if (ellipse == null) throw new InvalidOperationException();
        RectangleF rcf = OdpHelpers.parseBounds(
            ellipse.getSvgX(), ellipse.getSvgY(), ellipse.getSvgWidth(), ellipse.getSvgHeight()).normalize();

        AutoShape autoShape = (AutoShape)shapes.addAutoShape(35, rcf.getX(), rcf.getY(), rcf.getWidth(), rcf.getHeight(), true);

        OdpStyleNames nameStyle = new OdpStyleNames(ellipse);
        OdpTextFrameImporter.resetTextFrame((TextFrame)autoShape.getTextFrame(), drawContext);
        OdpTextFrameImporter.applyTextFrameStyles((TextFrame)autoShape.getTextFrame(), nameStyle, drawContext);
        fillParagraphs((TextFrame)autoShape.getTextFrame(), new OdpStyleNames(ellipse), ellipse.getTextElements(), drawContext, KeyedValue.empty());
        applyNamedStyle(autoShape, ellipse.getStyleName(), drawContext);

        applyNamedStyle(autoShape, ellipse.getPresentationStyleName(), drawContext);
        applyVisibility(autoShape, ellipse.getLayer(), drawContext);
        if (OdpHelpers.hasValue(ellipse.getTransform())) {
            applyShapeScript(autoShape, ellipse.getTransform(), drawContext);
        }

        registerShapeName(ellipse.getId(), autoShape, drawContext);
        return autoShape;
    }

    /**
     * Same flow as ellipse, but the bounds come from the position getters and the shape is
     * registered under getDrawId.
     */
    private static Shape loadCircleShape(ShapeCollection shapes, Object shape, OdpImportContext drawContext)
    {
        CircleElement circle = TypeChecker.tryCast(shape, CircleElement.class);
        if (circle == null) throw new InvalidOperationException();
        RectangleF rcf = OdpHelpers.parseBounds(
            circle.getPositionX(), circle.getPositionY(), circle.getWidth(), circle.getHeight()).normalize();

        AutoShape autoShape = (AutoShape)shapes.addAutoShape(35, rcf.getX(), rcf.getY(), rcf.getWidth(), rcf.getHeight(), true);

        OdpStyleNames nameStyle = new OdpStyleNames(circle);
        OdpTextFrameImporter.resetTextFrame((TextFrame)autoShape.getTextFrame(), drawContext);
        OdpTextFrameImporter.applyTextFrameStyles((TextFrame)autoShape.getTextFrame(), nameStyle, drawContext);
        fillParagraphs((TextFrame)autoShape.getTextFrame(), new OdpStyleNames(circle), circle.getTextElements(), drawContext, KeyedValue.empty());
        applyNamedStyle(autoShape, circle.getStyleName(), drawContext);

        applyNamedStyle(autoShape, circle.getPresentationStyleName(), drawContext);
        applyVisibility(autoShape, circle.getLayer(), drawContext);
        if (OdpHelpers.hasValue(circle.getTransform())) {
            applyShapeScript(autoShape, circle.getTransform(), drawContext);
        }

        registerShapeName(circle.getDrawId(), autoShape, drawContext);
        return autoShape;
    }

    /**
     * Returns the child list through elements[0] and returns the attribute count handed on to the
     * list applier. The count is 1 by default and 2 when ListResolver decides, from the frame, the
     * content and the document's application name, that the list must be normalized.
     */
    private static int prepareListElements(TextBoxContent content, OdfDrawFrameElement shape, OdpImportContext drawContext, NamedValue[][] elements)
    {
        int attrsCount = 1;

        elements[0] = content.getChildren();
        if (ListResolver.shouldNormalize(shape, content, drawContext.getPresentationHolder().getPresentation().getDocumentProperties().getNameOfApplication()))
        {
            elements[0] = ListResolver.normalize(elements[0]);
            attrsCount = 2;
        }
        return attrsCount;
    }

    /**
     * Ids without a value are ignored; otherwise the shape is added to the context map under that
     * id.
     */
    private static void registerShapeName(String shapeId, Shape shapeToNamed, OdpImportContext drawContext)
    {
        if (OdpHelpers.hasValue(shapeId)) {
            drawContext.getNamedShapes().addItem(shapeId, shapeToNamed);
        }
    }

    /**
     * Applies the text style of the primary name only when a primary name is present.
     */
    public final static void applyStyleProperties(AutoShape autoShape, OdpStyleNames content, OdpImportContext drawContext)
    {
        if(OdpHelpers.hasValue(content.getPrimaryStyleName()))
        {
            StyleApplier.applyAutoShapeTextStyle(autoShape, content, drawContext);
        }
    }

    public final static void applyNamedStyle(AutoShape autoShape, String styleName, OdpImportContext drawContext)
    {
        if (OdpHelpers.hasValue(styleName))
        {
            StyleApplier.applyAutoShapeStyle(autoShape, styleName, drawContext);
        }
    }

    /**
     * A layer name that is absent from the context's draw attributes leaves the shape as it was,
     * so only known layers can hide shapes.
     */
    public final static void applyVisibility(IShape shape, String layerName, OdpImportContext drawContext)
    {
        // A layer whose display value is 4 hides the shape
        if (OdpHelpers.hasValue(layerName)
            && drawContext.getDrawContext().getDrawAttributes().containsKey(layerName)
            && drawContext.getDrawContext().getDrawAttributes().get_Item(layerName).getDisplay() == 4)
        {
            shape.setHidden(true);
        }
    }

    /**
     * Does nothing when no style name is present; otherwise both the picture and its image element
     * go to StyleApplier.
     */
    public final static void applyPictureStyle(PictureFrame picture, ImageData imageElement, String styleName, OdpImportContext drawContext)
    {
        if (OdpHelpers.hasValue(styleName))
        {
            StyleApplier.applyPictureFrameStyle(picture, imageElement, styleName, drawContext);
        }
    }

    /**
     * The tokenizer feeds the parser, and the handler, which holds both the parser and the target
     * shape, must be set before parse() so the parsed transform commands reach the shape.
     */
    private static void applyShapeScript(Shape sh, String script, OdpImportContext drawContext)
    {
        SignatureTokenizer tokenizer = new SignatureTokenizer(script);
        ScriptParser parser = new ScriptParser(tokenizer);
        parser.setHandler(new ScriptHandler(parser, sh, drawContext));
        parser.parse();
    }

    /**
     * Each top-level child is handled by kind. A list element gets the primary style on the frame,
     * then its list paragraphs keyed by (primary, 10), then the text style when presentation class
     * is 2, and finally the secondary style. A child named in the loader table becomes a separate
     * shape in the same collection. A p element becomes paragraphs. Any other child is ignored.
     */
    public final static void fillAutoShapeText(ShapeCollection shapes, AutoShape autoShape, OdpStyleNames nameStyle,
                                               TextBoxContent content, OdfDrawFrameElement shape, OdpImportContext drawContext)
    {
        // The flag is set and the frame reset before any list or paragraph is added.
        autoShape.setAutoShapeFlag(true);
        OdpTextFrameImporter.resetTextFrame((TextFrame)autoShape.getTextFrame(), drawContext);

        // A one-slot array lets prepareListElements return the possibly normalized child list
        // along with the count.
        NamedValue[][] elements = new NamedValue[][] { null };
        int attrsCount = prepareListElements(content, shape, drawContext, elements);

        for (NamedValue be : elements[0])
        {
            ListElement listElement = TypeChecker.tryCast(be.getValueAsParsableElement(), ListElement.class);
            if (listElement != null) {
                KeyedValue sharePListIndex = KeyedValue.of(nameStyle.getPrimaryStyleName(), 10);
                // Apply styles to textframe first
                applyNamedStyle(autoShape, nameStyle.getPrimaryStyleName(), drawContext);
                fillListParagraph(autoShape.getOwnTextFrame(), nameStyle, listElement, drawContext, attrsCount, sharePListIndex);

                if (shape.getPresentationClass() == 2)
                {
                    applyStyleProperties(autoShape, nameStyle, drawContext);
                }
                applyNamedStyle(autoShape, nameStyle.getSecondaryStyleName(), drawContext);
            }
            else if (shapeLoaders.containsKey(be.getName())) {
                shapeLoaders.get_Item(be.getName()).loadShape(shapes, be.getValueAsParsableElement(), drawContext);
            }
            else if ("p".equals(be.getName())) {
                // Key choice for a plain paragraph: primary name with 10 when present, else
                // secondary name with 9, else an empty key. For example, a frame with only a
                // secondary style "S" gets KeyedValue.of("S", 9).
                KeyedValue sharePListIndex = KeyedValue.empty();
                if (OdpHelpers.hasValue(nameStyle.getPrimaryStyleName())) {
                    sharePListIndex = KeyedValue.of(nameStyle.getPrimaryStyleName(), 10);
                }
                else if (OdpHelpers.hasValue(nameStyle.getSecondaryStyleName())) {
                    sharePListIndex = KeyedValue.of(nameStyle.getSecondaryStyleName(), 9);
                }

                fillParagraphs((TextFrame)autoShape.getTextFrame(), nameStyle, new NamedValue[] { be }, drawContext, sharePListIndex);
            }
        }
    }

    /**
     * A null element throws ArgumentNullException; a name with no registered loader is skipped
     * without error and adds no shape.
     */
    public final static void loadChildShape(ShapeCollection shapes, NamedValue shape, OdpImportContext drawContext)
    {
        if (shape == null) throw new ArgumentNullException("shape");
        if (!shapeLoaders.containsKey(shape.getName())) return;

        shapeLoaders.get_Item(shape.getName()).loadShape(shapes, shape.getValueAsParsableElement(), drawContext);
    }

    /**
     * Returns the first child whose parsed element is a TextBoxContent, or null when there is
     * none, including for an empty array.
     */
    public final static TextBoxContent findTextElement(NamedValue[] namedValues)
    {
        TextBoxContent content = null;

        for (NamedValue value : namedValues) {
            content = TypeChecker.tryCast(value.getValueAsParsableElement(), TextBoxContent.class);
            if (content != null) break;
        }

        return content;
    }

    /**
     * Fills a given text frame with the same list and paragraph handling as fillAutoShapeText, but
     * without applying shape styles or loading nested shapes. Both list and plain paragraphs
     * always use the key (primary, 10), even when no primary name is set.
     */
    public final static void fillTextFrame(TextFrame textFrame, OdpStyleNames propertiesProviderContext, 
                                           TextBoxContent content, OdfDrawFrameElement shape, OdpImportContext drawContext)
    {
        OdpTextFrameImporter.resetTextFrame(textFrame, drawContext);

        NamedValue[][] elements = new NamedValue[][] { null };
        int attrsCount = prepareListElements(content, shape, drawContext, elements);

        for (NamedValue be : elements[0]) {
            ListElement listElement = TypeChecker.tryCast(be.getValueAsParsableElement(), ListElement.class);
            if (listElement != null) {
                fillListParagraph(textFrame, propertiesProviderContext, listElement, drawContext, attrsCount, KeyedValue.of(propertiesProviderContext.getPrimaryStyleName(), 10));
            }
            else if ("p".equals(be.getName())) {
                fillParagraphs(textFrame, propertiesProviderContext, new NamedValue[] { be }, drawContext, KeyedValue.of(propertiesProviderContext.getPrimaryStyleName(), 10));
            }
        }
    }

    /**
     * Checks its arguments, applies the frame styles, looks up the list style by the list
     * element's style name (null when unknown), adds bullet paragraphs when a bullet definition
     * exists, and then lets ListTextFrameApplier add the list items.
     */
    private static void fillListParagraph(TextFrame textFrame, OdpStyleNames styleContext,
                                          ListElement listElement, OdpImportContext drawContext, int attrsCount, KeyedValue sharePListIndex)
    {
        if (styleContext == null) throw new ArgumentNullException("propertiesProviderContext");
        if (listElement == null) throw new ArgumentNullException("listElementData");

        OdpTextFrameImporter.applyTextFrameStyles(textFrame, styleContext, drawContext);

        OdfListStyle listStyle = drawContext.getListStyles().containsKey(listElement.getStyleName())
            ? drawContext.getListStyles().get_Item(listElement.getStyleName()) : null;

        if (listElement.getBullet() != null)
        {
            applyBullets(textFrame, listElement, listStyle, drawContext, sharePListIndex);
        }

        ListTextFrameApplier.applyListElements(textFrame, styleContext, 
            listElement, listStyle, attrsCount,
            drawContext, sharePListIndex);
    }

    /**
     * All paragraph filling in this class ends here; the list key is passed through unchanged to
     * OdpTextFrameImporter.processTextElements.
     */
    public final static void fillParagraphs(TextFrame textFrame, OdpStyleNames styleContext, 
                                            NamedValue[] children, OdpImportContext drawContext, KeyedValue sharePListIndex)
    {
        OdpTextFrameImporter.processTextElements(textFrame, styleContext, children, null, 0, drawContext, sharePListIndex);
    }

    /**
     * Each p child of the bullet definition becomes one paragraph built with the list style and
     * key, then gets bullet type code 1 with a space as its character. A null entry throws
     * InvalidOperationException, so any paragraphs added before it remain in the frame.
     */
    public final static void applyBullets(TextFrame textFrame, ListElement listElement, OdfListStyle listStyle, OdpImportContext drawContext, KeyedValue listKey)
    {
        if (textFrame == null) throw new ArgumentNullException("textFrame");
        if (listElement == null) throw new ArgumentNullException("listElement");
        if (listElement.getBullet() == null) {
            throw new InvalidOperationException();
        }

        Object[] children = OdpHelpers.findChildren("p", listElement.getBullet().getChildren());
        OdfTextElementParser[] bulletDefinitionContent = new OdfTextElementParser[children.length];
        for (int i = 0; i < children.length; i++) {
            bulletDefinitionContent[i] = (OdfTextElementParser)children[i];
        }
        for (OdfTextElementParser be : bulletDefinitionContent) {
            if (be == null) {
                throw new InvalidOperationException();
            }

            Paragraph paragraph = OdpTextFrameImporter.addParagraphWithList(textFrame, be, listStyle, drawContext, listKey);
            OdpTextFrameImporter.applyParagraphData(paragraph, listStyle, 1, drawContext);

            paragraph.getParagraphFormat().getBullet().setType((byte) 1);
            paragraph.getParagraphFormat().getBullet().setChar(' ');
        }
    }

    /**
     * Runs only for frames whose presentation class counts as a placeholder. It maps the class to
     * a placeholder type through CodeTables.lengthCodes, adjusts text defaults for types 0 and 3,
     * records non-standard types, and takes the next placeholder index from the context and then
     * increments it.
     */
    private static void applyPlaceholder(OdfDrawFrameElement shape, Shape sh, OdpImportContext drawContext)
    {
        if (!hasPlaceholderType(shape)) return;

        byte ph = CodeTables.lengthCodes.get_Item(shape.getPresentationClass()).byteValue();

        if (TypeChecker.isInstance(sh, AutoShape.class)
            && (ph == 0 || ph == 3))
        {
            TextFrame textFrame = ((AutoShape)sh).getOwnTextFrame();
            if (textFrame != null)
            {
                // Only the value -1 is replaced, so anchoring or alignment set earlier by the
                // imported styles is kept.
                if (textFrame.getTextFrameFormat().getAnchoringType() == -1) {
                    textFrame.getTextFrameFormat().setAnchoringType((byte) 1);
                }

                // The iterator is released in finally when it implements IDisposable, even if a
                // paragraph access throws.
                Iterator iterator = textFrame.getParagraphs().iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        Paragraph paragraph = (Paragraph)iterator.next();
                        if (paragraph.getParagraphFormat().getAlignment() == -1) {
                            paragraph.getParagraphFormat().setAlignment(1);
                        }
                    }
                }
                finally
                {
                    if (TypeChecker.implementsInterface(iterator, IDisposable.class)) {
                        ((IDisposable)iterator).dispose();
                    }
                }
            }
        }

        // Only types that BaseSlideHeaderFooterManager does not treat as standard are recorded in
        // the context.
        if (!BaseSlideHeaderFooterManager.isStandardType(ph))
        {
            drawContext.getPlaceholders().setType(ph);
        }

        // The index is read before use and incremented afterwards: if the context holds 4, this
        // shape gets index 4 and the next placeholder gets 5.
        long idx = drawContext.getPlaceholders().getNextIndex();
        // This Placeholder is built only to supply orientation, size and custom-prompt values; the
        // index passed on is the one read above. ph is its type, the constructor's first argument.
        Placeholder placeholder = new Placeholder(ph, (byte) 0, (byte) 0, idx, false);
        
        sh.createPlaceholder(placeholder.getType(), placeholder.getOrientation(), placeholder.getSize(), idx, placeholder.hasCustomPrompt());
        drawContext.getPlaceholders().setNextIndex(drawContext.getPlaceholders().getNextIndex() + 1L);
        // The map keeps one shape per presentation class, so a later frame of the same class
        // replaces the earlier entry.
        drawContext.getPlaceholders().getShapesByClass().set_Item(shape.getPresentationClass(), sh);
    }

    /**
     * Presentation classes 0 and 11 never produce a placeholder; every other value does.
     */
    private static boolean hasPlaceholderType(OdfDrawFrameElement shape)
    {
        return (shape.getPresentationClass() != 0
            && shape.getPresentationClass() != 11);
    }
}
