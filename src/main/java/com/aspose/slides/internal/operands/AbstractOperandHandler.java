/*
 * Pen-stage handler. When the context holds a line geometry, it ends the line's open figure,
 * builds a path from it and emits that shape on the context, which must be an EmfDeviceState or
 * the cast throws.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.handlers.PenHandlerBase;
import com.aspose.slides.internal.model.Pen;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class AbstractOperandHandler extends PenHandlerBase {
    public AbstractOperandHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToPen(Pen object, RenderContext context) {
        LineGeometry line = context.getLine();
        // With no line in the context, nothing is built or emitted.
        if (line != null) {
            // endFigure() ends the line's open figure before a path is built from it. The path flag here is
            // false.
            line.endFigure();
            // The shape is emitted with both flags true, while the paint-stage handler passes
            // false as the last flag.
            TextShape shape = PathFactory.pathOfShape(line, false);
            ((com.aspose.slides.internal.emfplayback.EmfDeviceState) context).emitShape(shape, true, true);
        }
    }
}
