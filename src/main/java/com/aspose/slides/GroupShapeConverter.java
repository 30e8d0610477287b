package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing.DrawingContainer;
import com.aspose.slides.internal.textmaster.ElementNode;
import com.aspose.slides.internal.drawing.ShapeProperties;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Writes a group shape and its child shapes into a drawing container record.
 */
class GroupShapeConverter extends SerializationContext {
    private DrawingContainer drawing;
    private PresentationContext owner;
    private List<ShapeSerializationBase> children = new List<ShapeSerializationBase>();
    /** The group whose shapes are written when it is not the converted shape itself (a legacy diagram's sketch). */
    protected GroupShape contentGroup;
    /**
     * The group's records are completed by render() when they are prepared (set by a legacy
     * diagram's converter, whose diagram writes what its sketch shapes do not hold).
     */
    protected boolean useRenderer;

    GroupShapeConverter(GroupShape groupShape, GroupShapeConverter parent) {
        this(parent);

        sourceShape = groupShape;

        // Registration happens only when an items context exists. Initialization runs either way.
        if (getItems() != null) {
            getItems().addConverter(this);
        }

        initialize();
    }

    GroupShapeConverter(PresentationContext owner) {
        this(owner.getCurrentSlide().rootGroup, null);

        // The owner is assigned after the delegated constructor has finished, so hasOwner() is
        // false while initialize() runs.
        this.owner = owner;
    }

    GroupShapeConverter(GroupShapeConverter parent) {
        super(parent);
    }

    @Override
    void commit() {
        prepareCommit();

        // The attached flag ensures the drawing is added to the parent's records at most once. The
        // root's drawing is already marked attached by ensureDrawing.
        if (!attached) {
            parent.getDrawing().getChildRecords().addItem(drawing);
            attached = true;
        }
    }

    /**
     * Takes from the group what the writing of a shape takes from it (see the shape constructor
     * of SerializationContext): its effect format.
     */
    final void initialize() {
        effectFormat = sourceShape.getEffectFormat();
    }

    /**
     * Builds the group's records before its drawing is attached: the drawing with the group's own
     * shape container and what SerializationContext writes into it (the shape record and anchor),
     * what render() adds when useRenderer is set, then the records of the shapes written in it,
     * each committed into this drawing in the order they were added.
     */
    @Override
    void prepareCommit() {
        getDrawing();
        super.prepareCommit();

        if (useRenderer) {
            render();
        }

        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                SerializationContext child = TypeChecker.tryCast(iterator.next(), SerializationContext.class);
                if (child != null) {
                    child.commit();
                }
            }
        } finally {
            if (TypeChecker.isAssignable(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Writes the content of the converted shape: the shapes of its content group, or of the
     * group itself when it has none. A converter whose shape writes its content otherwise (a
     * legacy diagram's) overrides it.
     */
    void render() {
        addShapes(contentGroup != null ? contentGroup : (GroupShape) getShape());
    }

    final void ensureDrawing() {
        if (drawing != null) {
            return;
        }

        // The owned root converter reuses the root's existing drawing container. Any other
        // converter gets a new container, which commit attaches to its parent.
        if (hasOwner()) {
            drawing = getItems().getRoot().getDrawingContainer();
            attached = true;
        } else {
            drawing = new DrawingContainer();
            drawing.setContainerFlag(true);
        }
    }

    @Override
    void buildContent() {
        ensureDrawing();

        record = new ElementNode();
        record.setContainerFlag(true);

        // The element node becomes a child of the drawing. Its properties mark it as a group, and
        // as the root only when the converter has an owner.
        drawing.getChildRecords().addItem(record);

        getShapeData().ensureProperties();
        ShapeProperties text = getShapeData().getProperties();

        text.setRoot(hasOwner());
        text.setGroupFlag(true);
    }

    final void addShapes(GroupShape groupShape) {
        Iterator iterator = groupShape.shapeList.iterator();
        try {
            while (iterator.hasNext()) {
                addShape((IShape) iterator.next());
            }
        } finally {
            // The iterator is disposed even if addShape throws.
            if (TypeChecker.isAssignable(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Only the first matching branch runs. Charts are exported to SVG and replaced by a picture
     * frame with the chart's position and size.
     */
    final void addShape(IShape shape) {
        if (TypeChecker.isInstance(shape, IChart.class)) {
            String svg = SvgExporter.chartToSvg((Shape) shape);
            SvgImage svgImage = new SvgImage(svg);
            IPPImage pptImage = shape.getPresentation().getImages().addImage(svgImage);

            PictureFrame pic = new PictureFrame((ShapeCollection) shape.getSlide().getShapes());
            pic.getPictureFormat().setPictureFillMode(1);
            pic.getRenderSettings().setMode(5);
            pic.setFrame(new ShapeFrame(shape.getX(), shape.getY(),
                    shape.getWidth(), shape.getHeight(), (byte) 0, (byte) 0, 0));
            pic.getPictureFormat().getPicture().setImage(pptImage);

            new SerializationContext(pic, this);
            return;
        } else if (TypeChecker.isInstance(shape, Ink.class)) {
            RectangleF shapeRect = new RectangleF(shape.getX(), shape.getY(),
                    shape.getWidth(), shape.getHeight());
            // A visible ink shape's frame is transformed by its render bounds before export. A
            // hidden one keeps its raw frame.
            if (!shape.getHidden()) {
                ((Shape) shape).renderBounds().transformRect(shapeRect);
            }
            String svg = SvgExporter.inkToSvg((Shape) shape, shapeRect.toRectangle());
            SvgImage svgImage = new SvgImage(svg);
            IPPImage pptImage = shape.getPresentation().getImages().addImage(svgImage);

            PictureFrame pic = new PictureFrame((ShapeCollection) shape.getSlide().getShapes());
            pic.getPictureFormat().setPictureFillMode(1);
            pic.setFrame(new ShapeFrame(shapeRect.getX(), shapeRect.getY(),
                    shapeRect.getWidth(), shapeRect.getHeight(), (byte) 0, (byte) 0, 0));
            pic.getPictureFormat().getPicture().setImage(pptImage);

            new SerializationContext(pic, this);
            return;
        }

        Table table = TypeChecker.tryCast(shape, Table.class);
        if (table != null) {
            new PptTableConverter(table, this);
            return;
        }

        LegacyDiagram diagram = TypeChecker.tryCast(shape,
                LegacyDiagram.class);
        if (diagram != null) {
            LegacyDiagramConverter converter = new LegacyDiagramConverter(diagram, this);
            converter.addShapes(diagram.findSketchSource());
            return;
        }

        GroupShape nestedGroup = TypeChecker.tryCast(shape,
                GroupShape.class);
        if (nestedGroup != null) {
            // The nested converter recurses into the group's own children.
            GroupShapeConverter converter = new GroupShapeConverter(nestedGroup, this);
            converter.addShapes(nestedGroup);
            return;

        }

        Shape itemShape = TypeChecker.tryCast(shape, Shape.class);
        // Any shape left must be a Shape, otherwise this throws.
        if (itemShape == null) {
            throw new ArgumentNullException("Unknown shapes in ShapesGroup!");
        }

        new SerializationContext(itemShape, this);
    }

    @Override
    Shape getShape() {
        return (GroupShape) sourceShape;
    }

    @Override
    PresentationContext getOwner() {
        // Nested converters take their owner from the parent's items. Only the root uses its own
        // owner field.
        if (parent != null) {
            return parent.getItems();
        }

        return owner;
    }

    final DrawingContainer getDrawing() {
        // The drawing is built lazily on first request.
        if (drawing == null) {
            buildContent();
        }

        return drawing;
    }

    final List<ShapeSerializationBase> getChildren() {
        return children;
    }

    /** The content group, or null when the converted shape is the group written (see getShape). */
    final GroupShape getGroupShape() {
        return contentGroup;
    }

    /** The drawing that takes the records of this group's cells (a table's). */
    final DrawingContainer getParentState() {
        return getDrawing();
    }

    final boolean hasOwner() {
        return owner != null;
    }

    /** The presentation context of the drawing, which the shapes written in this group reach. */
    final PresentationContext getPresentationContext() {
        return getItems();
    }

    /** The same presentation context, under the name the shape writers use. */
    final PresentationContext getContext() {
        return getItems();
    }

    /** Whether this converter writes the slide's root group (the one that has the owner). */
    final boolean isRootLevel() {
        return hasOwner();
    }
}
