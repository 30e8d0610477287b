/*
 * Supplies the image-wrapper side of brush handling: the base asks isHandled first, and calls
 * applyToBrush only when that returns false and a canvas exists.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.drawing.BrushValue;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.rendererbases.BrushHandlerBase;

public class BrushAngleHandler extends BrushHandlerBase {
    public BrushAngleHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToBrush(Canvas2 canvas, BrushValue brush, RenderState state) {
        ImageWrapper wrapper = (ImageWrapper) state.getWrapper();
        wrapper.applyBrush(canvas, brush);
    }

    /**
     * Returns the brush's own match against the wrapper; true makes the base skip the canvas step
     * for this node.
     */
    @Override
    protected boolean isHandled(BrushValue brush, RenderState state) {
        ImageWrapper wrapper = (ImageWrapper) state.getWrapper();
        return brush.matches(wrapper);
    }
}
