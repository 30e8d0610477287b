/*
 * Draws a pending point vector on the render state's wrapper, running from the state's alternate
 * start slot to the slot passed in by the element handler base.
 */
package com.aspose.slides.internal.rasterops;

public class PatternApplier extends com.aspose.slides.internal.rendererbases.ElementHandlerBase {
    public PatternApplier(com.aspose.slides.internal.renderers.RenderStrategy m) {
        super(m);
    }


    @Override
    protected void applyToSlot(com.aspose.slides.internal.drawing.Slot dg, com.aspose.slides.internal.state.RenderState recordState) {
        com.aspose.slides.internal.graphics.ImageWrapper gfx = (com.aspose.slides.internal.graphics.ImageWrapper) recordState.getWrapper();
        // The wrapper is cast to ImageWrapper, so this handler only works when the render state
        // holds that wrapper type.
        gfx.drawPointVector(recordState.getPending(), recordState.getAltStartSlot().getPoint(), dg.getPoint());
    }
}
