package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.internal.drawing.DrawingContainer;
import com.aspose.slides.internal.textmaster.AnchorRect;
import com.aspose.slides.internal.textmaster.ShapeRecord;
import com.aspose.slides.internal.textmaster.Record;
import com.aspose.slides.internal.textmaster.BaseRecord;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Node in a tree of shape-container records. Depth counts the steps from the root. A node built
 * without a parent node becomes the root.
 */
class ShapeNode extends SerializationOptions {
    private boolean isRoot = false;
    private List<ChildEntry> children = new List<ChildEntry>();
    private int depth = 0;

    ShapeNode(ChildEntry parentEntry) {
        super(parentEntry);

        this.depth = 0;
        // Depth is always one more than the parent's. Only a parentless node is marked root, which
        // is the only kind initRootGroup accepts.
        if (getParentNode() != null) {
            this.depth = getParentNode().depth + 1;
        }
        else {
            isRoot = true;
        }
    }

    /**
     * Only container children (shape and group containers) produce entries; other records are ignored. A child whose
     * node is not a ShapeNode is completed at once. A ShapeNode child first collects its own
     * children, then completes itself.
     */
    private void addChild(Record childNode) {
        BaseRecord dwg = TypeChecker.tryCast(childNode,
                BaseRecord.class);
        if (dwg == null) {
            return;
        }
        ChildEntry entry = new ChildEntry(dwg, this);
        ShapeNode cNode = TypeChecker.tryCast(entry.getNode(),
                ShapeNode.class);
        if (cNode == null) {
            entry.getNode().complete();
            return;
        }

        cNode.addChildShapes();
    }
    final ShapeCollection getShapes()
    {
        if (entry.getShapeType() == 4)
            return (((Table) shape)).getShapeCollection();
        else if (entry.getShapeType() == 7)
            return (((LegacyDiagram) shape)).getShapeCollection();

        else return (((GroupShape) shape)).shapeList;
    }

    /**
     * Returns false and changes nothing if a shape already exists, and throws on a non-root node.
     * Otherwise it installs a new root group on the slide and registers shape id 1 on it.
     */
    final boolean initRootGroup()
    {
        if (shape != null)
            return false;
        if (!isRoot)
            throw new InvalidDataException("The trying to initialize a non-root group-shape!");

        BaseSlide slide = getDocument().getSlide();
        slide.rootGroup = new GroupShape(slide);
        shape = slide.rootGroup;

        getGroupShape().setLineFormatRef(new LineFormat(getGroupShape()));
        getGroupShape().registerShapeId(1L);

        return true;
    }

    /**
     * Creates the shape of the group record: the root installs the slide's root group; any other
     * node adds to the shapes of its parent group a table (kind 4), a legacy diagram (kind 7) or a
     * group shape, the kinds getShapes tells apart.
     */
    final void createShape()
    {
        if (isRoot) {
            initRootGroup();
            return;
        }

        ShapeCollection shapes = getParentNode().getShapes();
        if (entry.getShapeType() == 4) {
            Table table = new Table(shapes);
            shapes.addShape(table);
            shape = table;
        }
        else if (entry.getShapeType() == 7) {
            LegacyDiagram diagram = new LegacyDiagram(shapes);
            shapes.addShape(diagram);
            shape = diagram;
        }
        else {
            shape = (GroupShape) shapes.addGroupShape();
        }
    }

    final DrawingContainer getDrawing() {
        return (DrawingContainer) entry.getRecord();
    }

    final void addChildShapes() {
        if (!entry.hasChildren()) {
            complete();
            return;
        }

        // the first record is not a child shape and is passed over
        boolean skip = false;
        Iterator iterator = getItems().iterator();
        try {
            while (iterator.hasNext()) {
                Record child = (Record) iterator.next();
                if (skip) {
                    addChild(child);
                }

                skip = true;
            }
        } finally {
            if (TypeChecker.isAssignable(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Runs only after every child has been added, so a node completes after its whole subtree.
        complete();
    }

    /**
     * The shape is created on first access.
     */
    final GroupShape getGroupShape() {
        if (shape == null) {
            createShape();
        }

        return (GroupShape) shape;
    }

    final List<Record> getItems() {
        return getDrawing().getChildRecords();
    }

    final List<ChildEntry> getChildren() {
        return children;
    }

    /**
     * The group's anchor on the slide: the client anchor of the container of its shape record, as
     * TransformConverter reads it; null without a shape record or without such an anchor.
     */
    final AnchorRect getAnchor() {
        ShapeRecord record = entry.getTransform();
        return record != null ? record.getAnchor() : null;
    }

    /**
     * The shape read for the group so far (the same as getShape), whose frame the shapes read
     * inside it are fitted to.
     */
    final Shape getOwnerShape() {
        return getShape();
    }
}
