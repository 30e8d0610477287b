/*
 * Point-set handler. It builds one path from all the point groups the base supplies, then emits it
 * on the context, which must be an EmfDeviceState.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.PointConverter;
import com.aspose.slides.internal.handlers.PointSetHandlerBase;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class FinalOperandHandler extends PointSetHandlerBase {
    public FinalOperandHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToPointSet(PointConverter[] pointGroups, RenderContext context) {
        // The groups go to pathOfPointSet together, and the shape is emitted with the last flag
        // false.
        TextShape shape = PathFactory.pathOfPointSet(pointGroups);
        ((com.aspose.slides.internal.emfplayback.EmfDeviceState) context).emitShape(shape, true, false);
    }
}
