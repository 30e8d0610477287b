package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.PointConverter;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class ModuloOperandHandler extends LineToHandlerBase {
    public ModuloOperandHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToSlot(PointConverter slot, RenderContext context) {
        // Writes one segment running from the context's current position to this slot. The current node
        // must be a ContainerNode.
        TextShape shape = TextShape.fromSegment(currentPoint(context), PointConverter.convert(slot).getValue());
        ((com.aspose.slides.internal.emfplayback.EmfDeviceState) context).emitShape(shape, true, false);
    }
}
