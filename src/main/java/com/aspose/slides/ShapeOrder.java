package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * Gives the z-order a shape is drawn at, given the groups that enclose it.
 */
interface ShapeOrder {
    int getZOrder(Shape shape, IGenericList<GroupShape> groups);
}
