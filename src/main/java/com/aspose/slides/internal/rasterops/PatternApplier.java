package com.aspose.slides.internal.rasterops;

public class PatternApplier extends com.aspose.slides.internal.render2.ElementHandlerBase {
    public PatternApplier(com.aspose.slides.internal.renderers.RenderStrategy m) {
        super(m);
    }


    /**
     * Draws one segment from the state's current position to the given point; this method does not
     * move the current position.
     */
    @Override
    protected void applyToSlot(com.aspose.slides.internal.drawing.PointF2 dg, com.aspose.slides.internal.context.RenderContext recordState) {
        com.aspose.slides.internal.graphics.ImageWrapper gfx = (com.aspose.slides.internal.graphics.ImageWrapper) recordState.getGraphics();
        gfx.drawLine(recordState.getPen(), recordState.getCurrentPosition().toPointF(), dg.toPointF());
    }
}
