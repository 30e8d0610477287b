/*
 * Takes a chain of point entries from the PolylineTo16HandlerBase base and builds a polyline path
 * with its flag set false. It emits the path on the context, which must be an EmfDeviceState.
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

public class DoubleOperandHandler extends PolylineTo16HandlerBase {
    public DoubleOperandHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToChain(PointEntry[] chain, RenderContext context) {
        // Unlike the polygon handlers, both the polyline flag and the last emit flag are false
        // here.
        TextShape shape = PathFactory.pathOfPolyline(GeometryConverter.toPointArray(chain), false);
        ((com.aspose.slides.internal.emfplayback.EmfDeviceState) context).emitShape(shape, true, false);
    }
}
