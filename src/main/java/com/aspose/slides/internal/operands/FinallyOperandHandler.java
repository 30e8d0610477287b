/*
 * Line-stage handler. It builds a path from the line geometry the base supplies and emits it on
 * the context, which must be an EmfDeviceState.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.handlers.LineHandlerBase;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class FinallyOperandHandler extends LineHandlerBase {
    public FinallyOperandHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToLine(LineGeometry line, RenderContext context) {
        // The path flag is true here, whereas the pen and paint handlers end the figure first and
        // pass false.
        TextShape shape = PathFactory.pathOfShape(line, true);
        ((com.aspose.slides.internal.emfplayback.EmfDeviceState) context).emitShape(shape, true, true);
    }
}
