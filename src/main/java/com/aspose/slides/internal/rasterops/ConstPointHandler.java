/*
 * Draws a const node's rectangle onto whichever of the canvas and the pending target are present,
 * canvas first.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.rendererbases.ConstHandlerBase;

public class ConstPointHandler extends ConstHandlerBase {
    public ConstPointHandler(RenderStrategy strategy) {
        super(strategy);
    }

    /**
     * The base shrinks the rectangle before this call when there is no pending target, so in that
     * case only the canvas draw runs, and it uses the reduced size.
     */
    @Override
    protected void applyToConst(RectangleConverter rect, RenderState state) {
        ImageWrapper wrapper = (ImageWrapper) state.getWrapper();
        if (state.getCanvas() != null) {
            wrapper.drawCanvasConst(state.getCanvas(), rect.getRect());
        }
        if (state.getPending() != null) {
            wrapper.drawConstPending(state.getPending(), rect.getRect());
        }
    }
}
