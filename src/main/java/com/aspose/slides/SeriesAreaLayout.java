package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleConverter;

/**
 * Fits the plot area to the kind of the chart's first series once the titles have taken their
 * room: a pie or doughnut is round, so its area is cut to the largest square and centred in the
 * space left; the area of any other series keeps its shape.
 */
final class SeriesAreaLayout
{
    private SeriesAreaLayout()
    {
    }

    /** area is an in-out parameter: area[0] is changed in place. */
    static void adjustArea(RectangleConverter[] area, ChartSeriesAdapter2 firstSeries)
    {
        int type = firstSeries.getSeries().getType();
        if (!ChartTypeCharacterizer.isChartTypePie(type) && !ChartTypeCharacterizer.isChartTypeDoughnut(type))
        {
            return;
        }
        RectangleConverter rect = area[0];
        int side = Math.min(rect.getWidth(), rect.getHeight());
        // A 400 x 300 area at x 10 becomes 300 x 300 at x 60.
        rect.setX(rect.getX() + (rect.getWidth() - side) / 2);
        rect.setY(rect.getY() + (rect.getHeight() - side) / 2);
        rect.setWidth(side);
        rect.setHeight(side);
    }
}
