package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.renderers.RenderStrategy;

/** The poly-draw record with 16-bit points. */
public class PolyDraw16Handler extends PolyDrawHandlerBase
{
    public PolyDraw16Handler(RenderStrategy strategy)
    {
        super(strategy, false);
    }
}
