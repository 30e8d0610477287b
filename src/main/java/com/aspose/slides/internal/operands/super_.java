package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.renderers.RenderStrategy;

/** The poly-draw record: points with their own move, line and Bezier types (32-bit). */
public class super_ extends PolyDrawHandlerBase
{
    public super_(RenderStrategy strategy)
    {
        super(strategy, true);
    }
}
