package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.renderers.RenderStrategy;

/** The polyline record with 16-bit points. */
public class throw_ extends PolylineHandlerBase
{
    public throw_(RenderStrategy strategy)
    {
        super(strategy, false);
    }
}
