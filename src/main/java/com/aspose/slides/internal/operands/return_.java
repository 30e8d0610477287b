package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.renderers.RenderStrategy;

/** The poly-polygon record with 16-bit points. */
public class return_ extends PolyPolyHandlerBase
{
    public return_(RenderStrategy strategy)
    {
        super(strategy, false, true);
    }
}
