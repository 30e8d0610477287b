/*
 * Draws the chain of slots built by the base class onto the render state's pending target through
 * the image wrapper.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.rendererbases.ChainSlotBase;

public class ChainSlotHandler extends ChainSlotBase {
    public ChainSlotHandler(RenderStrategy strategy) {
        super(strategy);
    }

    /**
     * The base calls this only when a pending target is set, so getPending is non-null here.
     */
    @Override
    protected void applyToChain(Slot[] slots, RenderState state) {
        ImageWrapper wrapper = (ImageWrapper) state.getWrapper();
        wrapper.drawChain(state.getPending(), slots);
    }
}
