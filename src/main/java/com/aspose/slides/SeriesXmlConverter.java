package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartPart;
import com.aspose.slides.internal.odf.DataElement;
import com.aspose.slides.internal.odf.DataElementDataParser;
import com.aspose.slides.internal.odf.DataIdElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NumericDimParser;
import com.aspose.slides.internal.odf.NumericDimensionLevel;
import com.aspose.slides.internal.odf.NumericDimensionPoint;
import com.aspose.slides.internal.odf.SeriesElement;
import com.aspose.slides.internal.odf.SeriesEntry;
import com.aspose.slides.internal.odf.SeriesGroupElement;
import com.aspose.slides.internal.odf.StringDimParser;
import com.aspose.slides.internal.odf.StringDimensionLevel;
import com.aspose.slides.internal.odf.TextData;
import com.aspose.slides.internal.odf.TextSource;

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

    /**
     * The series type (layoutId, see SeriesElement) of a chart type of the chartEx charts: the
     * reverse of the chart part reader's mapping (ChartXmlWriter.getSeriesTypeCode); 0 for a chart
     * type that has no chartEx layout.
     */
    static int getSeriesType(int chartType)
    {
        switch (chartType)
        {
            case 78:
                return 1;
            case 76:
                return 2;
            case 80:
                return 3;
            case 77:
                return 4;
            case 81:
                return 5;
            case 75:
                return 6;
            case 74:
                return 7;
            case 79:
                return 8;
            default:
                return 0;
        }
    }

    /**
     * Writes a chart series into the plot area region of a chartEx part, the reverse of readSeries:
     * a data entry of the chart data (cx:data, its id the writer's next id) with the chart's
     * categories as literal texts (strDim of type cat, as CategoryXmlReader reads them) and the
     * series' values as literal numbers (numDim of type val), then a series (cx:series) laid out as
     * the series' chart type, named by its name (txData) and taking that data.
     */
    static void applyFormats(IChartSeries chartSeries, SeriesGroupElement region, ChartPart context, IdContext seriesId)
    {
        ChartSeries series = (ChartSeries) chartSeries;
        DataElementDataParser data = context.getChartSpace().getDataSection().getDataAdder().create();
        long id = seriesId.nextId();
        data.setId(id);

        ChartCategoryCollection categories = (ChartCategoryCollection) series.getChart().getChartData().getCategories();
        if (categories.size() > 0)
        {
            StringDimParser names = (StringDimParser) data.getDimAdder().invoke("strDim").getValue();
            names.setType("cat");
            StringDimensionLevel level = new StringDimensionLevel();
            for (int i = 0; i < categories.size(); i++)
            {
                Object value = ((ChartCategory) categories.get_Item(i)).getValue();
                level.addPoint(i, value == null ? "" : value.toString());
            }
            names.addLevel(level);
        }

        NumericDimParser values = (NumericDimParser) data.getDimAdder().invoke("numDim").getValue();
        values.setType("val");
        NumericDimensionLevel level = new NumericDimensionLevel();
        IChartDataPointCollection points = series.getDataPoints();
        for (int i = 0; i < points.size(); i++)
            level.addPoint(i, points.get_Item(i).getValue().toDouble());
        values.addLevel(level);

        SeriesEntry entry = new SeriesEntry();
        entry.setSeriesType(getSeriesType(series.getType()));
        String name = series.getNameValue();
        if (name != null)
        {
            TextData text = new TextData();
            text.setValue(name);
            TextSource source = new TextSource();
            source.setContent(new NamedValue("txData", text));
            entry.setText(source);
        }
        DataIdElement dataId = new DataIdElement();
        dataId.setValue(id);
        entry.setDataIndex(dataId);
        region.addSeries(entry);
    }
}
