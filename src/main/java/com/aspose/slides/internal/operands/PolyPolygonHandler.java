package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.renderers.RenderStrategy;

/** The poly-polygon record: several closed polygons, outlined and filled together (32-bit). */
public class PolyPolygonHandler extends PolyPolyHandlerBase
{
    public PolyPolygonHandler(RenderStrategy strategy)
    {
        super(strategy, true, true);
    }
}
