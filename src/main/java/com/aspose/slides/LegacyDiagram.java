/*
 * A legacy diagram that can turn its sketch content into a group shape or a SmartArt inside the
 * group that holds it. The sketch shapes live in a private GroupShape that findSketchSource
 * builds, and its geometry is refreshed from the raw geometry on each call. Both conversions use
 * that group, and renderTo draws it. Both conversions also need findGroupShape to return a
 * container and throw InvalidOperationException otherwise.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Represents a legacy diagram.
 */
public class LegacyDiagram extends GraphicalObject implements ILegacyDiagram {
    private GroupShape groupShape;

    LegacyDiagram(IParentComponent parent) {
        super(parent, new DiagramData());
    }

    /**
     * The DiagramData passed to the base constructor comes back as the id allocator, hence the
     * cast.
     */
    DiagramData getDiagramData() {
        return (DiagramData)super.getIdAllocator();
    }

    /**
     * Converts the legacy diagram into a group shape.
     * 
     * @return Group shape made out of the legacy diagram.
     */
    @Override
    public final IGroupShape convertToGroupShape() {
        if (findGroupShape() == null)
            throw new InvalidOperationException("ParentGroup can not be null.");

        // Each sketch shape is cloned into a newly added group. The sketch group itself stays as
        // it is.
        IGroupShape group = findGroupShape().getShapes().addGroupShape();
        Iterator iterator = findSketchSource().getShapes().iterator();
        try {
            while (iterator.hasNext()) {
                IShape c = (IShape) iterator.next();
                group.getShapes().addClone(c);
            }
        } finally {
            // Disposal runs even when cloning throws.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return group;
    }

    /**
     * Converts the legacy diagram into a smart art.
     * 
     * @return The smart art.
     */
    @Override
    public final ISmartArt convertToSmartArt() {
        if (findGroupShape() == null)
            throw new InvalidOperationException("ParentGroup can not be null.");

        ShapeCollection parent = (ShapeCollection) findGroupShape().getShapes();
        ShapeFrame sketchSourceFrame = (ShapeFrame) getRawFrame();
        // The SmartArt takes the diagram frame's position and size, and a layout type derived from
        // the legacy definition.
        ISmartArt smartArt = parent.addSmartArt(sketchSourceFrame.getX(), sketchSourceFrame.getY(), sketchSourceFrame.getWidth(), sketchSourceFrame.getHeight(),
                SmartArtConverter.getLayoutType(getDiagramData().getLegacyDefinition())
        );
        SmartArtConverter.populate(smartArt, getDiagramData().getLegacyDefinition(), findSketchSource().getShapes());
        return smartArt;
    }

    final GroupShape findSketchSource() {
        if (this.groupShape == null)
            this.groupShape = new GroupShape(this);

        ShapeBounds sketchSourceFrame = getRawGeometry();
        // Applied on every call, so the sketch group follows the diagram's current bounds,
        // rotation and flips.
        this.groupShape.getGroupGeometry().setAll(
                sketchSourceFrame.getLeft(),
                sketchSourceFrame.getTop(),
                sketchSourceFrame.getWidth(),
                sketchSourceFrame.getHeight(),
                sketchSourceFrame.getRotation(),
                sketchSourceFrame.getHorizontalFlip(),
                sketchSourceFrame.getVerticalFlip());
        return this.groupShape;
    }

    @Override
    void renderTo(RenderGraphics renderer, FormatContext context, InterruptionToken token) {
        // groupShape is created only by findSketchSource, so rendering depends on that call having
        // run first.
        groupShape.renderTo(renderer, context, token);
    }

    @Override
    ShapeState getIdAllocator() {
        return this.getDiagramData();
    }

    DiagramData getBaseData() {
        return this.getDiagramData();
    }
}
