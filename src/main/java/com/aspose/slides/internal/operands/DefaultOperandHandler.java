/*
 * Takes the point slots supplied by the PolygonHandlerBase base and turns them into a polyline
 * path with its flag set true. It emits the path on the context, which must be an EmfDeviceState.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.PointEntry;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class DefaultOperandHandler extends PolygonHandlerBase {
    public DefaultOperandHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToSlots(PointEntry[] slots, RenderContext context) {
        // The body matches the Polygon16HandlerBase handler's, and the two differ only in the base
        // class that supplies the slots.
        TextShape shape = PathFactory.pathOfPolyline(GeometryConverter.toPointArray(slots), true);
        ((com.aspose.slides.internal.emfplayback.EmfDeviceState) context).emitShape(shape, true, true);
    }
}
