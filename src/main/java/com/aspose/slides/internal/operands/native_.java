package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.renderers.RenderStrategy;

/** The poly-polyline record with 16-bit points. */
public class native_ extends PolyPolyHandlerBase
{
    public native_(RenderStrategy strategy)
    {
        super(strategy, false, false);
    }
}
