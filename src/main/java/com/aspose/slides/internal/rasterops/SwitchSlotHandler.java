/*
 * Fills an array of slots onto the canvas and the pending target through the image wrapper, each
 * only when present, canvas first.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.rendererbases.SwitchSlotBase;

public class SwitchSlotHandler extends SwitchSlotBase {
    public SwitchSlotHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToSlots(Slot[] slots, RenderState state) {
        ImageWrapper wrapper = (ImageWrapper) state.getWrapper();
        if (state.getCanvas() != null) {
            // The state's mode is mapped to the fill call's mode argument: mode 1 gives 0 and any
            // other value gives 1, so mode 2 also gives 1.
            wrapper.fillCanvas(state.getCanvas(), slots, (state.getMode() == 1) ? 0 : 1);
        }
        if (state.getPending() != null) {
            wrapper.fillSlots(state.getPending(), slots);
        }
    }
}
