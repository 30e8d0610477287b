/*
 * Draws a vector from the state's alternate start slot to a given start point, then a point range,
 * both onto the pending target.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.rendererbases.PointVectorBase;

public class PointVectorHandler extends PointVectorBase {
    public PointVectorHandler(RenderStrategy strategy) {
        super(strategy);
    }

    /**
     * The vector is drawn before the points, so the points land over it; Slot.toPoint turns the
     * alternate start slot into its coordinates.
     */
    @Override
    protected void applyPointVector(RectangleConverter range, PointF2 start, float ex, float ey, RenderState state) {
        ImageWrapper wrapper = (ImageWrapper) state.getWrapper();
        wrapper.drawPointVector(state.getPending(), Slot.toPoint(state.getAltStartSlot()).getPoint(), start.getPoint());
        wrapper.drawPoints(state.getPending(), range.getRect(), ex, ey);
    }
}
