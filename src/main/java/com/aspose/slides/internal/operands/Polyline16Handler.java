package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.renderers.RenderStrategy;

/** The polyline record with 16-bit points. */
public class Polyline16Handler extends PolylineHandlerBase
{
    public Polyline16Handler(RenderStrategy strategy)
    {
        super(strategy, false);
    }
}
