package com.aspose.slides;

/**
 * Formats that stand for "nothing set" in the chart text code: a portion format with no chart
 * element behind it, which effective data skips when it is applied.
 */
final class ChartFormatDefaults
{
    private ChartFormatDefaults()
    {
    }

    static final ChartPortionFormat EMPTY_PORTION_FORMAT = new ChartPortionFormat(null);
}
