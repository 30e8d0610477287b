/*
 * Sends the slots built by its vector-slot base class to the image wrapper, to be drawn against
 * the pending target.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.rendererbases.VectorSlotBase;

public class SlotHandler extends VectorSlotBase {
    public SlotHandler(RenderStrategy strategy) {
        super(strategy);
    }

    /**
     * Only the pending target is passed; the state's canvas is not drawn to here.
     */
    @Override
    protected void applySlots(Slot[] slots, RenderState state) {
        ImageWrapper wrapper = (ImageWrapper) state.getWrapper();
        wrapper.drawPendingSlots(state.getPending(), slots);
    }
}
