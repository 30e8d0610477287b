package com.aspose.slides;

/**
 * A shape that holds other shapes and moves, sizes and rotates them as one.
 */
public interface IGroupShape extends IShape {
    /**
     * Returns the shapes of the group.
     */
    IShapeCollection getShapes();

    IGroupShapeLock getGroupShapeLock();
}
