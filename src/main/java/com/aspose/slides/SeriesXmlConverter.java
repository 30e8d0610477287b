package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartPart;
import com.aspose.slides.internal.odf.DataElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NumericDimParser;
import com.aspose.slides.internal.odf.NumericDimensionPoint;
import com.aspose.slides.internal.odf.SeriesElement;
import com.aspose.slides.internal.odf.SeriesEntry;
import com.aspose.slides.internal.odf.TextData;

/**
 * Reads a series of a chartEx part (cx:series) into a chart series: its name (the cached text of
 * cx:tx's txData) and its values (the cached points of the numeric dimension, val or size, of the
 * data the series takes, cx:dataId naming a cx:data of the chart data). Both are taken as literal
 * values, as the chart part loader takes a chart's cached names and values.
 */
class SeriesXmlConverter
{
    /** The data (cx:data) the series takes by its data id; null when the series names none or the chart data lacks it. */
    static DataElement findData(SeriesEntry series, ChartPart context)
    {
        if (series.getDataIndex() == null)
            return null;
        long id = series.getDataIndex().getValue();
        for (DataElement data : context.getChartSpace().getDataSection().getDataElements())
        {
            if (data.getId() == id)
                return data;
        }
        return null;
    }

    static void readSeries(IChartSeries chartSeries, SeriesElement series, ChartPart context, ChartPartContext partContext)
    {
        SeriesEntry entry = (SeriesEntry) series;
        ChartSeries target = (ChartSeries) chartSeries;
        NamedValue text = entry.getText() == null ? null : entry.getText().getContent();
        if (text != null && "txData".equals(text.getName()) && ((TextData) text.getValue()).getValue() != null)
        {
            String name = ((TextData) text.getValue()).getValue();
            target.setNameValue(name);
            // the name as a literal text (string literals, 1), as the legend reads it
            ((BaseChartValue) target.getName()).setDataSourceType(1);
            ((StringChartValue) target.getName()).setAsLiteralString(name);
        }

        DataElement data = findData(entry, context);
        if (data == null)
            return;
        for (NamedValue dimension : data.getDimensions())
        {
            if (!(dimension.getValue() instanceof NumericDimParser))
                continue;
            NumericDimParser values = (NumericDimParser) dimension.getValue();
            if (values.getType() != null && !"val".equals(values.getType()) && !"size".equals(values.getType()))
                continue;
            if (values.getLevels().length == 0)
                continue;
            ChartDataPointCollection points = (ChartDataPointCollection) target.getDataPoints();
            points.getValuesSource().setDataSourceType(2);
            for (NumericDimensionPoint point : values.getLevels()[0].getPoints())
                points.getOrCreateDataPointByIdx(point.getIndex()).getValue().setAsLiteralDouble(point.getValue());
            break;
        }
    }
}
