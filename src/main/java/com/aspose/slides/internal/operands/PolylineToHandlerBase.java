package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.Point;
import com.aspose.slides.internal.graphics.PointEntry;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the polyline-to record with 32-bit points: lines from the current
 * position through the points, as {@link PolylineTo16HandlerBase} draws them. The chain given to
 * applyToChain holds the current position first (rounded to whole units), then the points.
 */
public abstract class PolylineToHandlerBase extends PolylineTo16HandlerBase {
    protected PolylineToHandlerBase(RenderStrategy strategy) {
        super(strategy, true);
    }

    protected abstract void applyToChain(Point[] chain, RenderContext context);

    @Override
    protected final void applyToChain(PointEntry[] chain, RenderContext context) {
        Point[] points = new Point[chain.length];
        for (int i = 0; i < chain.length; i++) {
            points[i] = new Point(Math.round(chain[i].getX()), Math.round(chain[i].getY()));
        }
        applyToChain(points, context);
    }
}
