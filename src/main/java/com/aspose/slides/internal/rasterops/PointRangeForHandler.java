/*
 * Draws points for a rectangle and an end coordinate pair onto the pending target through the
 * image wrapper.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.rendererbases.PointRangeBase;

public class PointRangeForHandler extends PointRangeBase {
    public PointRangeForHandler(RenderStrategy strategy) {
        super(strategy);
    }

    /**
     * ex and ey are passed through unchanged, with the rectangle taken from the converter; the
     * canvas is not used.
     */
    @Override
    protected void applyPointRangeFor(RectangleConverter rect, float ex, float ey, RenderState state) {
        ImageWrapper wrapper = (ImageWrapper) state.getWrapper();
        wrapper.drawPoints(state.getPending(), rect.getRect(), ex, ey);
    }
}
