package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.renderers.RenderStrategy;

/** The polyline record: connected lines through the points (32-bit). */
public class PolylineHandler extends PolylineHandlerBase
{
    public PolylineHandler(RenderStrategy strategy)
    {
        super(strategy, true);
    }
}
