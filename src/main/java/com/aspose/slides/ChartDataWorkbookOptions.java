package com.aspose.slides;

import com.aspose.slides.internal.globalization.StringUtils;

/**
 * The settings a chart data workbook's formulas read: the calendar (its locale, the current
 * culture) and the date system, 0 for serials counted from 1899-12-30 or 1 for the 1904 system
 * (the numbering DateSerialConverter takes).
 */
final class ChartDataWorkbookOptions
{
    private final Calendar calendar = new Calendar();
    private final int dateSystem;

    ChartDataWorkbookOptions(boolean date1904)
    {
        dateSystem = date1904 ? 1 : 0;
    }

    Calendar getCalendar()
    {
        return calendar;
    }

    int getDateSystem()
    {
        return dateSystem;
    }

    /** The workbook calendar; its locale is the current culture. */
    static final class Calendar
    {
        StringUtils getLocale()
        {
            return StringUtils.getCurrentCulture();
        }
    }
}
