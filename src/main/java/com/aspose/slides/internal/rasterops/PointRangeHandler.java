/*
 * Draws a point range, given by a bounding rectangle and end coordinates, onto the canvas and the
 * pending target through the image wrapper.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.rendererbases.BrushAngleBase;

public class PointRangeHandler extends BrushAngleBase {
    public PointRangeHandler(RenderStrategy strategy) {
        super(strategy);
    }

    /**
     * Both targets get the same rectangle and the same ex and ey; each draw runs only when its
     * target is non-null, with the canvas first.
     */
    @Override
    protected void applyPointRange(RectangleConverter bounds, float ex, float ey, RenderState state) {
        ImageWrapper wrapper = (ImageWrapper) state.getWrapper();
        if (state.getCanvas() != null) {
            wrapper.drawCanvasPointRange(state.getCanvas(), bounds.getRect(), ex, ey);
        }
        if (state.getPending() != null) {
            wrapper.drawPointRange(state.getPending(), bounds.getRect(), ex, ey);
        }
    }
}
