package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.handlers.PaintHandlerBase;
import com.aspose.slides.internal.model.PaintData;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class ContinueOperandHandler extends PaintHandlerBase {
    public ContinueOperandHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToPaint(PaintData _paint, RenderContext context) {
        // When the context has no line, nothing is written.
        LineGeometry line = context.getLine();
        if (line != null) {
            // endFigure() ends the line's open figure before a path is built from it. The path flag here is
            // false, matching the pen handler.
            line.endFigure();
            TextShape shape = PathFactory.pathOfShape(line, false);
            ((com.aspose.slides.internal.emfplayback.EmfDeviceState) context).emitShape(shape, true, false);
        }
    }
}
