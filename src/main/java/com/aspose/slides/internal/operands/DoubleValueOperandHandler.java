/*
 * Rectangle-record handler. It builds a shape straight from the rectangle's bounds with
 * TextShape.fromBounds rather than through PathFactory, then emits it on the context.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class DoubleValueOperandHandler extends RectangleRecordHandlerBase {
    public DoubleValueOperandHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToConst(RectangleConverter rect, RenderContext context) {
        // The bounds come from a copy of the converted rectangle, and the shape is emitted with
        // both flags true.
        TextShape shape = TextShape.fromBounds(RectangleF.fromConverter(rect).copy());
        ((com.aspose.slides.internal.emfplayback.EmfDeviceState) context).emitShape(shape, true, true);
    }
}
