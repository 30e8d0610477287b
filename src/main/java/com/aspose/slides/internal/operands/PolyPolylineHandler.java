/*
 * Configures the shared poly-poly handler for 32-bit points and open polylines, each part its own
 * figure.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.renderers.RenderStrategy;

/** The poly-polyline record: several polylines (32-bit). */
public class PolyPolylineHandler extends PolyPolyHandlerBase
{
    public PolyPolylineHandler(RenderStrategy strategy)
    {
        super(strategy, true, false);
    }
}
