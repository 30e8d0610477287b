package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.renderers.RenderStrategy;

/** The poly-polygon record with 16-bit points. */
public class PolyPolygon16Handler extends PolyPolyHandlerBase
{
    public PolyPolygon16Handler(RenderStrategy strategy)
    {
        super(strategy, false, true);
    }
}
