package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.graphics.PointEntry;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the polygon record with 16-bit points: one closed figure through the
 * points. Inside a path bracket it joins the path; otherwise emitClip draws it.
 */
public abstract class Polygon16HandlerBase extends PolygonHandlerBase {
    protected Polygon16HandlerBase(RenderStrategy strategy) {
        super(strategy, false);
    }

    protected abstract void emitClip(PointEntry[] points, RenderContext context);

    @Override
    protected final void applyToSlots(PointEntry[] slots, RenderContext context) {
        emitClip(slots, context);
    }
}
