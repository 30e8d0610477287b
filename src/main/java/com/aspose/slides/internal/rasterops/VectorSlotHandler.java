/*
 * Fills a set of vector points onto the pending target through the image wrapper.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.rendererbases.VectorBase;

public class VectorSlotHandler extends VectorBase {
    public VectorSlotHandler(RenderStrategy strategy) {
        super(strategy);
    }

    /**
     * Only the pending target receives the fill; the state's canvas is left untouched.
     */
    @Override
    protected void applyVectorSlots(PointF2[] vectors, RenderState state) {
        ImageWrapper wrapper = (ImageWrapper) state.getWrapper();
        wrapper.fillVectors(state.getPending(), vectors);
    }
}
