package com.aspose.slides;

import com.aspose.slides.internal.drawing.ValueAxisInfo;

/**
 * The label of a trendline, which shows its equation and R squared value: the manual layout that
 * moves it from its automatic place beside the trendline's last point (null when it has none).
 */
class TrendlineStatistics
{
    private ValueAxisInfo layout;

    final ValueAxisInfo getLayout()
    {
        return this.layout;
    }

    final void setLayout(ValueAxisInfo value)
    {
        this.layout = value;
    }
}
