/*
 * Strokes a path with the render context's current pen on its graphics, as the path-emitting step
 * of the path point renderer it extends.
 */
package com.aspose.slides.internal.rasterops;

public class BrushApplier extends com.aspose.slides.internal.rendererbases.PathPointRenderer {//path applier

    public BrushApplier(com.aspose.slides.internal.renderers.RenderStrategy m) {
        super(m);
    }

    @Override
    protected void emitPath(com.aspose.slides.internal.drawing2d.LineGeometry path, com.aspose.slides.internal.context.RenderContext recordState) {
        com.aspose.slides.internal.graphics.ImageWrapper ctx = recordState.getGraphics();
        ctx.strokePath(recordState.getPen(), path);
    }
}
