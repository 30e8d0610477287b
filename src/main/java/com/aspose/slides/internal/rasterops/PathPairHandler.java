/*
 * Draws one geometry onto both render targets through the image wrapper: the canvas first, then
 * the pending target.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.rendererbases.FillSlotBase;

public class PathPairHandler extends FillSlotBase {
    public PathPairHandler(RenderStrategy strategy) {
        super(strategy);
    }

    /**
     * Each target is checked on its own, so for a given path either draw, both or neither may run.
     */
    @Override
    protected void applyPathPair(LineGeometry path, RenderState state) {
        ImageWrapper wrapper = (ImageWrapper) state.getWrapper();
        if (state.getCanvas() != null) {
            wrapper.drawCanvas(state.getCanvas(), path);
        }
        if (state.getPending() != null) {
            wrapper.drawPending(state.getPending(), path);
        }
    }
}
