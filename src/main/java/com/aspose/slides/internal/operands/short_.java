package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.renderers.RenderStrategy;

/** The poly-draw record with 16-bit points. */
public class short_ extends PolyDrawHandlerBase
{
    public short_(RenderStrategy strategy)
    {
        super(strategy, false);
    }
}
