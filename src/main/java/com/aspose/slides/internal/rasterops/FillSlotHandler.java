package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.render2.ClipPathRenderer;

public class FillSlotHandler extends ClipPathRenderer {
    public FillSlotHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void emitClip(Slot[] slots, RenderState state) {
        ImageWrapper wrapper = (ImageWrapper) state.getWrapper();
        if (state.getCanvas() != null) {
            // Mode 1 passes 0 to fillCanvas and every other mode passes 1.
            wrapper.fillCanvas(state.getCanvas(), slots, (state.getMode() == 1) ? 0 : 1);
        }
        // Canvas and pending fills are checked separately, so either, both or neither may run.
        if (state.getPending() != null) {
            wrapper.fillSlots(state.getPending(), slots);
        }
    }
}
