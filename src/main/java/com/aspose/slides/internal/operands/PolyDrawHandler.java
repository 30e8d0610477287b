package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.renderers.RenderStrategy;

/** The poly-draw record: points with their own move, line and Bezier types (32-bit). */
public class PolyDrawHandler extends PolyDrawHandlerBase
{
    public PolyDrawHandler(RenderStrategy strategy)
    {
        super(strategy, true);
    }
}
