package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The shapes of a slide or of a group shape, in z-order from back to front.
 */
public interface IShapeCollection extends IGenericEnumerable<IShape> {
    int size();

    IShape get_Item(int index);

    int indexOf(IShape shape);

    /**
     * Adds a copy of the shape at the front and returns the copy.
     */
    IShape addClone(IShape sourceShape);

    /**
     * Adds an empty group shape at the front and returns it.
     */
    IGroupShape addGroupShape();

    IAutoShape addAutoShape(int shapeType, float x, float y, float width, float height, boolean createFromTemplate);

    void remove(IShape shape);

    void removeAt(int index);

    void clear();
}
