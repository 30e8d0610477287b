/*
 * Reads and writes the shapes drawn on top of a chart, held in the chart's user-shapes group.
 * loadUserShapes scans the part's XML for the userShapes element. For each anchor it works out a
 * position inside the chart's frame, creates an auto shape, picture, connector or group in that
 * group, and passes the element's data to the matching serializer. saveUserShapes does the
 * reverse: every shape in the group is written under a new relative-size anchor whose corners are
 * fractions of the chart size. The two static helpers apply or undo a quarter turn for shapes
 * flagged as rotated ninety degrees, so the anchor box and the shape's own bounds differ by that
 * turn. Each pass is bracketed by beginRead/endRead or beginWrite/endWrite on the base part.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

class ChartUserShapes extends ChartPartBase {
    public ChartUserShapes(com.aspose.slides.internal.packaging.RelatedPart content, MathReadContext relationshipManager) {
        super(content, relationshipManager);
    }

    public ChartUserShapes(com.aspose.slides.internal.packaging.RelatedPart content, PptxSerializationContext slideRels) {
        super(content, slideRels);
    }

    /**
     * The index of a name in this map selects the case in loadUserShapes. Indexes 0 and 1 are the
     * two anchor kinds, and 2 to 6 are the shape elements an anchor may hold. A name that is not
     * in the map falls to the default case, which throws.
     */
    private static final com.aspose.slides.internal.util.StringSwitchMap anchorElementNames  = new com.aspose.slides.internal.util.StringSwitchMap(
        "relSizeAnchor", "absSizeAnchor", "sp", "grpSp", "cxnSp", "pic", "graphicFrame");


    /**
     * Sets a loaded shape's bounds from the anchor box. A shape flagged as rotated ninety degrees
     * gets the box turned a quarter turn about its centre instead, so its width and height swap.
     */
    private static void applyRotatedBounds(
            Shape shape, float x, float y, float width, float height) {
        ShapeBounds bounds = shape.getShapeBounds();

        double boundsX = x;
        double boundsY = y;
        double boundsW = width;
        double boundsH = height;

        if (shape.isRotatedNinety()) {
            // Only three corners are needed: the turned top-right corner gives the position, and
            // the other two give the turned width and height.
            com.aspose.slides.internal.drawing.PointF2[] pts = new com.aspose.slides.internal.drawing.PointF2[] {
                new com.aspose.slides.internal.drawing.PointF2(x, y),
                new com.aspose.slides.internal.drawing.PointF2(x + width, y),
                new com.aspose.slides.internal.drawing.PointF2(x + width, y + height),
            };

            com.aspose.slides.internal.drawing.AffineMatrix matrix = new com.aspose.slides.internal.drawing.AffineMatrix();
            matrix.rotateAround(-90, new com.aspose.slides.internal.drawing.PointF2(x + width / 2.0f, y + height / 2.0f));
            matrix.transformPoints(pts);

            boundsX = pts[1].getX();
            boundsY = pts[1].getY();
            // Taking absolute values keeps the sizes positive in either turn direction. For
            // example, a 4 by 2 box comes out 2 wide and 4 high.
            boundsW = MathUtil.abs(pts[2].getX() - pts[1].getX());
            boundsH = MathUtil.abs(pts[0].getY() - pts[1].getY());
        }

        bounds.setBounds(boundsX, boundsY, boundsW, boundsH);
    }

    /**
     * Inverse of applyRotatedBounds, used on save. It turns a rotated shape's bounds back by +90
     * degrees, then stores the box corners as fractions of the chart size, rounded to five
     * decimals.
     */
    private static void setRelativeBounds(com.aspose.slides.internal.odf.RelSizeAnchorParser anchor, Shape shape, float chartWidth, float chartHeight) {
        ShapeBounds bounds = shape.getShapeBounds();
        double x = bounds.getLeft();
        double y = bounds.getTop();
        double width = bounds.getWidth();
        double height = bounds.getHeight();

        if (shape.isRotatedNinety()) {
            com.aspose.slides.internal.drawing.PointF2[] pts = new com.aspose.slides.internal.drawing.PointF2[] {
                new com.aspose.slides.internal.drawing.PointF2((float)x,         (float)y),
                new com.aspose.slides.internal.drawing.PointF2((float)(x+width), (float)y),
                new com.aspose.slides.internal.drawing.PointF2((float)x,         (float)(y+height)),
            };

            com.aspose.slides.internal.drawing.AffineMatrix matrix = new com.aspose.slides.internal.drawing.AffineMatrix();
            matrix.rotateAround(90, new com.aspose.slides.internal.drawing.PointF2((float)(x + width / 2.0), (float)(y + height / 2.0)));
            matrix.transformPoints(pts);

            // The turned bottom-left corner becomes the anchor's origin. Width and height swap, as
            // in applyRotatedBounds.
            x = pts[2].getX();
            y = pts[2].getY();
            width = MathUtil.abs(pts[2].getX() - pts[0].getX());
            height = MathUtil.abs(pts[1].getY() - pts[0].getY());
        }

        // Example: a shape at x = 50 and 100 wide on a 200-wide chart gives from x 0.25 and to x
        // 0.75. A zero chart width or height makes these values infinite or NaN.
        anchor.getFromProps().setX(MathUtil.round(x / chartWidth, 5));
        anchor.getFromProps().setY(MathUtil.round(y / chartHeight, 5));
        anchor.getToProps().setX  (MathUtil.round((x + width) / chartWidth, 5));
        anchor.getToProps().setY  (MathUtil.round((y + height) / chartHeight, 5));
    }

    /**
     * Reads every userShapes element found and adds its shapes to the chart's user-shapes group.
     * Relative anchors are resolved against the chart frame's current width and height.
     */
    final void loadUserShapes(IChart chart, LayoutRenderer context) {

        beginRead();
        while (getReader().hasNextNode()) {

            // Only nodes of type 1 named userShapes are handled; any other node is skipped until
            // the reader runs out.
            if (getReader().getNodeType() != 1 || !"userShapes".equals(getReader().getLocalName()))
                continue;

            com.aspose.slides.internal.odf.UserShapesElementData updater = new com.aspose.slides.internal.odf.UserShapesElementData(getReader());

            // bx and by are the chart frame's width and height, the scale for the fractional
            // anchor corners.
            ShapeBounds bounds = ((Chart)chart).getShapeBounds();
            double bx = bounds.getWidth();
            double by = bounds.getHeight();

            IGroupShape userShapes = chart.getUserShapes();
            GroupShape groupShape = (GroupShape)userShapes;
            ShapeCollection shapes = (ShapeCollection) groupShape.getShapes();

            // Each anchor yields a position and size, then one shape. An unknown anchor or shape
            // name throws and ends the whole load.
            for (com.aspose.slides.internal.odf.NamedValue anchor : updater.getAnchors()) {
                float shapeX, shapeY, shapeWidth, shapeHeight;
                com.aspose.slides.internal.odf.NamedValue shape;
                switch (anchorElementNames.indexOf(anchor.getName())) {
                    case 0:
                        com.aspose.slides.internal.odf.RelSizeAnchorParser relSizeAnchor = (com.aspose.slides.internal.odf.RelSizeAnchorParser)anchor.getValueAsParsableElement();
                        shape = relSizeAnchor.getShape();
                        // Each corner fraction is scaled by the chart size and rounded to two
                        // decimals. Example: with bx = 400, from x 0.25 and to x 0.75 give shapeX
                        // 100 and shapeWidth 300 - 100 = 200.
                        shapeX = (float) MathUtil.round(bx * relSizeAnchor.getFromProps().getX(), 2);
                        shapeY = (float) MathUtil.round(by * relSizeAnchor.getFromProps().getY(), 2);
                        shapeWidth = (float) MathUtil.round(relSizeAnchor.getToProps().getX() * bx - shapeX, 2);
                        shapeHeight = (float) MathUtil.round(relSizeAnchor.getToProps().getY() * by - shapeY, 2);
                        // A "to" corner above or left of the "from" corner would give a negative
                        // size, so the size is clamped to zero.
                        if (shapeHeight < 0)
                            shapeHeight = 0;
                        if (shapeWidth < 0)
                            shapeWidth = 0;
                        break;
                    case 1:
                        com.aspose.slides.internal.odf.AbsSizeAnchor absSizeParser = (com.aspose.slides.internal.odf.AbsSizeAnchor)anchor.getValueAsParsableElement();
                        shape = absSizeParser.getShape();
                        shapeX = (float)(chart.getWidth() * 0.7);
                        shapeY = (float)(chart.getHeight() * 0.5);
                        shapeWidth = (float)(chart.getWidth() * 0.1) - shapeX;
                        if (shapeWidth < 0)
                            shapeWidth = 0;
                        shapeHeight = (float)(chart.getHeight() * 0.5) - shapeY;
                        context.getReadContext().warn("Chart UserShapes shapeX, shapeY, shapeWidth, shapeHeight loading is not implemented yet for absSizeAnchor case.", 2);
                        break;
                    default:
                        throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Unknown element \"", anchor.getName(), "\""));
                }

                // An anchor that holds no shape adds nothing.
                if (shape == null) {
                    continue;
                }

                Shape sh = null;

                // The shape element's name picks the shape type. Auto shapes, pictures and
                // connectors are created in the collection first, then filled by their serializer.
                switch (anchorElementNames.indexOf(shape.getName())) {
                    case 2:
                        com.aspose.slides.internal.odf.ShapeBase shDef = (com.aspose.slides.internal.odf.ShapeBase)shape.getValueAsParsableElement();
                        AutoShape autoShape = shapes.getAutoShape();
                        AutoShapeSerializer.readShape(autoShape, shDef, context);
                        sh = autoShape;
                        break;
                    case 5:
                        com.aspose.slides.internal.odf.ElementBase picDef = shape.getValueAsParsableElement();
                        PictureFrame pictureFrame = shapes.getPictureFrame();
                        sh = pictureFrame;
                        PictureFrameStyles.readPicture(pictureFrame, picDef, context);
                        break;
                    case 6:
                        context.getReadContext().warn("graphicFrame Chart UserShapes loading is not implemented yet.", 1);
                        continue;
                    case 4:
                        com.aspose.slides.internal.odf.ConnectorShape cDef = (com.aspose.slides.internal.odf.ConnectorShape)shape.getValueAsParsableElement();
                        Connector connector = shapes.getConnector();
                        sh = connector;
                        ConnectorSerializer.readConnector(connector, cDef, context);
                        break;
                    case 3:
                        com.aspose.slides.internal.odf.GroupShapeElement gs = (com.aspose.slides.internal.odf.GroupShapeElement)shape.getValueAsParsableElement();
                        // A group is read fully by its serializer and skips applyRotatedBounds, so
                        // the anchor position is not applied to it here.
                        GroupShapeSerializer.read(shapes.addGroupShape(), gs, context);
                        continue;
                    default:
                        throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Unknown element \"", shape.getName(), "\""));
                }
                // Bounds are set after the serializer has run, so they replace any bounds read
                // from the shape's own data and can use its rotation flag.
                applyRotatedBounds(sh, shapeX, shapeY, shapeWidth, shapeHeight);
            }

            // The group first takes the chart frame's position, size, rotation and flips. Its
            // bounds are then set to the origin and the chart size, matching the chart-relative
            // coordinates given to the children above.
            groupShape.getGroupBounds().setAll(bounds.getLeft(), bounds.getTop(), bounds.getWidth(), bounds.getHeight(),bounds.getRotation(),bounds.getHorizontalFlip(),bounds.getVerticalFlip());
            groupShape.getGroupBounds().setBounds(0,0,bx,by);
        }

        endRead();
    }

    /**
     * Writes every shape in the chart's user-shapes group as a relative-size anchor inside a
     * single userShapes element. The fractions come from the chart's width and height, so a change
     * in chart size between load and save moves the stored fractions.
     */
    final void saveUserShapes(IChart chart, IdContext context) {
        beginWrite();
        com.aspose.slides.internal.odf.UserShapesElementData data = new com.aspose.slides.internal.odf.UserShapesElementData();
        IGroupShape groupShape = chart.getUserShapes();

        PptxSerializationContext slideRels = context.getContext().getSerializationContext();
        // Each shape must be a Shape, since the cast is unchecked. Its anchor is created through
        // the data's factory before the shape element is added to that anchor.
        for (IShape item : groupShape.getShapes()) {
            Shape shape = (Shape) item;
            com.aspose.slides.internal.odf.RelSizeAnchorParser relSizeAnchor = (com.aspose.slides.internal.odf.RelSizeAnchorParser)data.getAnchorFactory().createElement("relSizeAnchor").getValueAsParsableElement();

            // Corners are computed before the shape body is written, from the shape's current
            // bounds.
            setRelativeBounds(relSizeAnchor, shape, chart.getWidth(), chart.getHeight());

            // Type checks run in a fixed order: auto shape, group, connector, picture. Any other
            // shape type throws NotImplementedException and stops the save.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstance(shape, IAutoShape.class)) {
                com.aspose.slides.internal.odf.ShapeBase shapeBase = (com.aspose.slides.internal.odf.ShapeBase)relSizeAnchor.getShapeFactory().createElement("sp").getValueAsParsableElement();
                IAutoShape autoShape = (IAutoShape)shape;
                if(autoShape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().getFontHeight()== 11.0F)
                {
                    autoShape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().setFontHeight(Float.NaN);
                }
                AutoShapeSerializer.writeShape(autoShape, shapeBase, context.getContext(), context);
            }
            else if (com.aspose.slides.internal.runtime.TypeChecker.isInstance(shape, IGroupShape.class)) {
                com.aspose.slides.internal.odf.GroupShapeElement gp = (com.aspose.slides.internal.odf.GroupShapeElement)relSizeAnchor.getShapeFactory().createElement("grpSp").getValueAsParsableElement();
                GroupShapeSerializer.writeGroup((IGroupShape)shape, gp , context.getContext(), context);
            }
            else if (com.aspose.slides.internal.runtime.TypeChecker.isInstance(shape, IConnector.class)) {
                com.aspose.slides.internal.odf.ConnectorShape conn = (com.aspose.slides.internal.odf.ConnectorShape)relSizeAnchor.getShapeFactory().createElement("cxnSp").getValueAsParsableElement();
                ConnectorSerializer.writeConnector((IConnector)shape, conn, slideRels);
            }
            else if (com.aspose.slides.internal.runtime.TypeChecker.isInstance(shape, IPictureFrame.class)) {
                com.aspose.slides.internal.odf.Picture pictureFrame = (com.aspose.slides.internal.odf.Picture)relSizeAnchor.getShapeFactory().createElement("pic").getValueAsParsableElement();
                PictureFrameStyles.writePicture((IPictureFrame)shape, pictureFrame, slideRels);
            }
            else {
                throw new NotImplementedException();
            }
        }
        // Everything collected in data is written once, after the loop, as the userShapes element.
        data.writeContent(null, getWriter(), "userShapes");
        endWrite();
    }
}
