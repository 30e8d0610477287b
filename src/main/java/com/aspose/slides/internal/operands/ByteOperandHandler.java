/*
 * Rectangle-stage handler. It converts the record's rectangle to a RectangleF, builds a path from
 * it with pathOfPoint and emits the shape on the context, which must be an EmfDeviceState.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.handlers.RectangleHandlerBase;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class ByteOperandHandler extends RectangleHandlerBase {
    public ByteOperandHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToRect(RectangleConverter rect, RenderContext context) {
        // The path is built from a copy of the converted rectangle, and the shape is emitted with
        // both flags true.
        TextShape shape = PathFactory.pathOfPoint(RectangleF.fromConverter(rect).copy());
        ((com.aspose.slides.internal.emfplayback.EmfDeviceState) context).emitShape(shape, true, true);
    }
}
