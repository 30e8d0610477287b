/*
 * Draws a rectangle record by filling it with the context's brush and then outlining it with the
 * context's pen.
 */
package com.aspose.slides.internal.rasterops;

public class StrokeApplier extends com.aspose.slides.internal.rendererbases.RectangleHandler {

    public StrokeApplier(com.aspose.slides.internal.renderers.RenderStrategy m) {
        super(m);
    }

    @Override
    protected void renderRectangle(com.aspose.slides.internal.graphics.RectangleConverter bounds, com.aspose.slides.internal.context.RenderContext recordState) {
        com.aspose.slides.internal.graphics.ImageWrapper image = recordState.getGraphics();
        // The brush and pen are each optional; when both are present, the fill comes first so the
        // outline stays on top of it.
        if (recordState.getBrush() != null) {
            image.fillRectangle(recordState.getBrush(), bounds.copy());
        }
        if (recordState.getPen() != null) {
            image.drawRectangle(recordState.getPen(), bounds.copy());
        }
    }
}
