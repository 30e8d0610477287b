/*
 * Draws the render state's pending item across a whole array of slots, as the array step of the
 * slot base it extends; the state's wrapper must be an ImageWrapper.
 */
package com.aspose.slides.internal.rasterops;

public class StopsApplier extends com.aspose.slides.internal.rendererbases.ArraySlotBase {

    public StopsApplier(com.aspose.slides.internal.renderers.RenderStrategy m) {
        super(m);
    }

    @Override
    protected void applyToSlots(com.aspose.slides.internal.drawing.Slot[] slots, com.aspose.slides.internal.state.RenderState recordState) {
        com.aspose.slides.internal.graphics.ImageWrapper image = (com.aspose.slides.internal.graphics.ImageWrapper) recordState.getWrapper();
        image.drawPendingSlots(recordState.getPending(), slots);
    }
}
