package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.renderers.RenderStrategy;

/** The polyline record: connected lines through the points (32-bit). */
public class while_ extends PolylineHandlerBase
{
    public while_(RenderStrategy strategy)
    {
        super(strategy, true);
    }
}
