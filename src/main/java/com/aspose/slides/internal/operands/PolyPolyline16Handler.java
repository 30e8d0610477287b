/*
 * Configures the shared poly-poly handler for 16-bit points and open polylines rather than
 * polygons.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.renderers.RenderStrategy;

/** The poly-polyline record with 16-bit points. */
public class PolyPolyline16Handler extends PolyPolyHandlerBase
{
    public PolyPolyline16Handler(RenderStrategy strategy)
    {
        super(strategy, false, false);
    }
}
