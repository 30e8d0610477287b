/*
 * Point-list handler. It builds one path from the point groups the base supplies and emits it on
 * the context, which must be an EmfDeviceState.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.PointConverter;
import com.aspose.slides.internal.handlers.PointListHandlerBase;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class FloatOperandHandler extends PointListHandlerBase {
    public FloatOperandHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToPointList(PointConverter[] pointGroups, RenderContext context) {
        // This body matches FinalOperandHandler's and differs only in the base class that calls
        // it.
        TextShape shape = PathFactory.pathOfPointSet(pointGroups);
        ((com.aspose.slides.internal.emfplayback.EmfDeviceState) context).emitShape(shape, true, false);
    }
}
