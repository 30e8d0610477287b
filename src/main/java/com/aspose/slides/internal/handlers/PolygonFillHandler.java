package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.Point;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.rendererbases.ClipPathRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handlers that fill a polygon item as a shape of their own: the item's points, as
 * ClipPathRenderer collects them, handed on as whole-unit points (each coordinate rounded to the
 * nearest unit). While a path is recorded the points join it, as for every clip path item.
 */
public abstract class PolygonFillHandler extends ClipPathRenderer {
    protected PolygonFillHandler(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void fillPolygon(Point[] points, RenderContext context);

    @Override
    protected final void emitClip(PointF[] points, RenderContext context) {
        Point[] rounded = new Point[points.length];
        for (int i = 0; i < points.length; i++) {
            rounded[i] = new Point(Math.round(points[i].getX()), Math.round(points[i].getY()));
        }
        fillPolygon(rounded, context);
    }
}
