/*
 * Supplies one shared ShapeOrder that gives every shape a z-order of zero, whatever groups are
 * passed.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

class DefaultShapeOrder implements ShapeOrder {
    public static final DefaultShapeOrder INSTANCE = new DefaultShapeOrder();

    @Override
    public int getZOrder(Shape shape, IGenericList<GroupShape> groups) {
        return 0;
    }
}
