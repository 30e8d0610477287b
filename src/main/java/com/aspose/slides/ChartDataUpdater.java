package com.aspose.slides;

/**
 * Points a chart's data at the cells of the workbook it has now, after a workbook was loaded,
 * linked or recovered in place of the one the data was read against: the series names, the values
 * of every data point and the categories that stand in cells each take the cell at the same
 * worksheet, column and row of the current workbook. Literal values stay as they are.
 */
final class ChartDataUpdater
{
    private ChartDataUpdater()
    {
    }

    static void update(IChartData data)
    {
        IChartDataWorkbook workbook = data.getChartDataWorkbook();
        if (workbook == null)
        {
            return;
        }

        for (int i = 0; i < data.getSeries().size(); i++)
        {
            IChartSeries series = data.getSeries().get_Item(i);
            updateName((StringChartValue) series.getName(), workbook);

            for (int j = 0; j < series.getDataPoints().size(); j++)
            {
                IChartDataPoint point = series.getDataPoints().get_Item(j);
                updateValue(point.getXValue(), workbook);
                updateValue(point.getYValue(), workbook);
                updateValue(point.getValue(), workbook);
                updateValue(point.getBubbleSize(), workbook);
                updateValue(point.getSizeValue(), workbook);
                updateValue(point.getColorValue(), workbook);
            }
        }

        updateCategories(data.getCategories(), workbook);
        if (data.getSecondaryCategories() != null)
        {
            updateCategories(data.getSecondaryCategories(), workbook);
        }
    }

    /**
     * The cell of the workbook at the cell's worksheet, column and row.
     */
    private static IChartDataCell cellIn(IChartDataWorkbook workbook, IChartDataCell cell)
    {
        return workbook.getCell(cell.getChartDataWorksheet().getIndex(), cell.getColumn(), cell.getRow());
    }

    private static void updateName(StringChartValue name, IChartDataWorkbook workbook)
    {
        if (name == null || name.getDataSourceType() != 0)
        {
            return;
        }
        IChartCellCollection cells = name.getAsCells();
        ChartCellCollection updated = new ChartCellCollection(workbook);
        for (int i = 0; i < cells.getCount(); i++)
        {
            updated.add(cellIn(workbook, cells.get_Item(i)));
        }
        name.setData(updated);
    }

    private static void updateValue(ISingleCellChartValue value, IChartDataWorkbook workbook)
    {
        if (value == null || value.getDataSourceType() != 0 || value.getAsCell() == null)
        {
            return;
        }
        value.setAsCell(cellIn(workbook, value.getAsCell()));
    }

    /**
     * The chart type elements of a plot area by name, and the state ChartPptxSerializer's
     * resolveElementId starts from for each: a chart type element after the first one that is of
     * another kind than the first takes it (the first one's series take the chart's own type, the
     * type the chart was made with).
     */
    private static final String[] GROUP_NAMES = {"areaChart", "area3DChart", "lineChart", "line3DChart", "stockChart",
            "radarChart", "scatterChart", "pieChart", "pie3DChart", "doughnutChart", "barChart", "bar3DChart", "ofPieChart",
            "surfaceChart", "surface3DChart", "bubbleChart"};
    private static final int[] GROUP_STATES = {47, 50, 19, 25, 58, 70, 54, 26, 27, 66, 34, 3, 28, 64, 62, 68};

    /** The stacked states (bars, lines and areas), sorted; see setUpGroup. */
    private static final int[] STACKED_STATES = {1, 4, 8, 12, 16, 20, 23, 35, 36, 39, 42, 45, 48, 51};

    private static int groupType(Chart chart, com.aspose.slides.internal.odf.NamedValue[] groups, int index)
    {
        String name = groups[index].getName();
        if (index == 0 || name.equals(groups[0].getName()))
        {
            return chart.getType();
        }
        return GROUP_STATES[java.util.Arrays.asList(GROUP_NAMES).indexOf(name)];
    }

    /**
     * Reads the series of the plot area's chart types (c:ser of c:barChart, c:lineChart and the
     * like) into the chart data: each chart type a series group, each series with its name, its
     * values (x and y values and bubble sizes for the series that plot them) and, from the first
     * series that has them, the chart's categories. Names, values and categories are taken from the
     * caches (or literals) as literal values, as the chart part loader takes them.
     */
    static void writeChartDataContent(IChartData data, com.aspose.slides.internal.odf.PlotAreaElementData pae, ChartPartContext context)
    {
        Chart chart = ((ChartData) data).getChart();
        ChartSeriesCollection seriesCollection = (ChartSeriesCollection) data.getSeries();
        ChartCategoryCollection categories = (ChartCategoryCollection) data.getCategories();
        com.aspose.slides.internal.odf.NamedValue[] groups = pae.getCharts();
        for (int g = 0; g < groups.length; g++)
        {
            int type = groupType(chart, groups, g);
            Object groupElement = groups[g].getValueAsParsableElement();
            // a stock chart is kept as read, its series unread
            if (!(groupElement instanceof com.aspose.slides.internal.odf.ChartTypeElement))
            {
                continue;
            }
            boolean varyColors = groupElement instanceof com.aspose.slides.internal.odf.ChartElementBase
                    && ((com.aspose.slides.internal.odf.ChartElementBase) groupElement).getVaryColors() != null
                    && ((com.aspose.slides.internal.odf.ChartElementBase) groupElement).getVaryColors().getValue();
            ChartSeriesGroup seriesGroup = null;
            for (com.aspose.slides.internal.odf.ChartSerElementData element
                    : ((com.aspose.slides.internal.odf.ChartTypeElement) groupElement).getSeriesElements())
            {
                ChartSeries series = (ChartSeries) (seriesGroup == null ? seriesCollection.addSeries(type, true)
                        : seriesCollection.addSeriesToGroup(type, seriesGroup, false));
                seriesGroup = (ChartSeriesGroup) series.getParentSeriesGroup();
                if (element.getIdx() != null && element.getIdx().getValue() != null)
                {
                    series.setIndex(Long.parseLong(element.getIdx().getValue().trim()));
                }
                series.setColorVaried(varyColors);
                readName(series, element.getSeriesText());
                if (categories.size() == 0 && element.getCategoryData() != null)
                {
                    categories.setUseCells(false);
                    java.util.List<String> texts = new java.util.ArrayList<String>();
                    for (java.util.Map.Entry<Long, String> point : readTexts(element.getCategoryData()).entrySet())
                    {
                        while (texts.size() <= point.getKey())
                        {
                            texts.add("");
                        }
                        texts.set(point.getKey().intValue(), point.getValue());
                    }
                    for (String text : texts)
                    {
                        categories.addLiteral(text);
                    }
                }

                ChartDataPointCollection points = (ChartDataPointCollection) series.getDataPoints();
                if (element.getValueData() != null)
                {
                    setPoints(points, 0, readNumbers(element.getValueData()));
                }
                if (element.getXValueData() != null)
                {
                    setPoints(points, 1, readTexts(element.getXValueData()));
                }
                if (element.getYValueData() != null)
                {
                    setPoints(points, 2, readNumbers(element.getYValueData()));
                }
                if (element.getBubbleSizeData() != null)
                {
                    setPoints(points, 3, readNumbers(element.getBubbleSizeData()));
                }
            }
        }
    }

    /**
     * Writes the chart's series groups into the plot area as its chart types (c:barChart,
     * c:lineChart and the like), after the axes were written: each series with its index, order,
     * name and, as literals, its categories and values (x and y values and bubble sizes for the
     * series that plot them); bars with their direction and grouping, lines and areas with their
     * grouping. A chart type refers to the axes by the ids AxesSerializer gives them by their place:
     * 1 horizontal, 2 vertical, 3 and 4 the secondary ones, 5 the series axis; a group on the
     * secondary axes takes 3 and 4 where they were written. A stock chart's group, which the plot
     * area keeps as read, is not written.
     */
    static void readChartDataContent(IChart chart, com.aspose.slides.internal.odf.PlotAreaElementData pae, IdContext context)
    {
        java.util.Set<Long> axisIds = new java.util.HashSet<Long>();
        for (com.aspose.slides.internal.odf.NamedValue axis : pae.getAxes())
        {
            axisIds.add((long) ((com.aspose.slides.internal.odf.ChildElements) axis.getValue()).getAxId().getValue());
        }
        IChartData data = chart.getChartData();
        java.util.Iterator<IChartSeriesGroup> groups = data.getSeriesGroups().iterator();
        while (groups.hasNext())
        {
            ChartSeriesGroup group = (ChartSeriesGroup) groups.next();
            if (group.getSeries().size() == 0)
            {
                continue;
            }
            int type = group.getSeries().get_Item(0).getType();
            String name = groupName(type);
            if (name == null)
            {
                continue;
            }
            Object element = pae.getChartFactory().invoke(name).getValue();
            java.util.List<Long> ids = new java.util.ArrayList<Long>();
            long first = group.getPlotOnSecondAxis() && axisIds.contains(3L) ? 3 : 1;
            for (long id : new long[] {first, first + 1, 5})
            {
                if (axisIds.contains(id))
                {
                    ids.add(id);
                }
            }
            com.aspose.slides.internal.odf.ChartSerElementData.Factory serFactory = setUpGroup(element, type, ids);
            for (int i = 0; i < group.getSeries().size(); i++)
            {
                writeSeries((ChartSeries) group.getSeries().get_Item(i), serFactory.create(), data, type);
            }
        }
    }

    /** The chart type element a series group of the type is written as; null for a stock chart. */
    private static String groupName(int type)
    {
        if (ChartTypeCharacterizer.isChartTypeStock(type))
        {
            return null;
        }
        boolean threeD = ChartTypeCharacterizer.is3DChart(type);
        if (ChartTypeCharacterizer.isChartTypeArea(type))
        {
            return threeD ? "area3DChart" : "areaChart";
        }
        if (ChartTypeCharacterizer.isChartTypeLine(type))
        {
            return threeD ? "line3DChart" : "lineChart";
        }
        if (ChartTypeCharacterizer.isChartTypeRadar(type))
        {
            return "radarChart";
        }
        if (ChartTypeCharacterizer.isChartTypeScatter(type))
        {
            return "scatterChart";
        }
        if (ChartTypeCharacterizer.isChartTypeBubble(type))
        {
            return "bubbleChart";
        }
        if (ChartTypeCharacterizer.isChartTypeDoughnut(type))
        {
            return "doughnutChart";
        }
        if (ChartTypeCharacterizer.isChartTypeSurface(type))
        {
            return threeD ? "surface3DChart" : "surfaceChart";
        }
        // the of-pie states (28, 31) as ChartPptxSerializer.resolveElementId reads them
        if (type == 28 || type == 31)
        {
            return "ofPieChart";
        }
        if (ChartTypeCharacterizer.isChartTypePie(type))
        {
            return threeD ? "pie3DChart" : "pieChart";
        }
        return ChartTypeCharacterizer.isBar3DChart(type) ? "bar3DChart" : "barChart";
    }

    /**
     * Gives the chart type element its direction and grouping (bars; lines and areas their
     * grouping) and the axis ids, and returns what adds its series.
     */
    private static com.aspose.slides.internal.odf.ChartSerElementData.Factory setUpGroup(Object element, int type, java.util.List<Long> ids)
    {
        // The grouping of each state as ChartPptxSerializer.resolveElementId and getChartTypeMap read
        // it (Grouping: 1 percentStacked, 2 clustered, 3 standard, 4 stacked; Grouping2, lines and
        // areas: 1 percentStacked, 2 standard, 3 stacked): the percent-stacked states are those
        // ChartTypeCharacterizer.isStacked gives, the stacked ones are listed here.
        boolean percentStacked = ChartTypeCharacterizer.isStacked(type);
        boolean stacked = java.util.Arrays.binarySearch(STACKED_STATES, type) >= 0;
        boolean standard = type == 6 || type == 10 || type == 14 || type == 18;
        int barGrouping = percentStacked ? 1 : stacked ? 4 : standard ? 3 : 2;
        int grouping = percentStacked ? 1 : stacked ? 3 : 2;
        // barDir: 1 bar, 2 col
        int barDir = ChartTypeCharacterizer.isChartTypeBar(type) ? 1 : 2;
        if (element instanceof com.aspose.slides.internal.odf.AreaChartData)
        {
            com.aspose.slides.internal.odf.AreaChartData area = (com.aspose.slides.internal.odf.AreaChartData) element;
            area.getGroupingFactory().create().setValue(grouping);
            setIds(ids, area.getFirstAxId(), area.getSecondAxId());
            return area.getSerFactory();
        }
        if (element instanceof com.aspose.slides.internal.odf.Area3DChartData)
        {
            com.aspose.slides.internal.odf.Area3DChartData area = (com.aspose.slides.internal.odf.Area3DChartData) element;
            area.getGroupingFactory().create().setValue(grouping);
            addIds(ids, area.getAxIdFactory());
            return area.getSerFactory();
        }
        if (element instanceof com.aspose.slides.internal.odf.LineChartElementData)
        {
            com.aspose.slides.internal.odf.LineChartElementData line = (com.aspose.slides.internal.odf.LineChartElementData) element;
            if (line.getGrouping() != null)
            {
                line.getGrouping().setValue(grouping);
            }
            setIds(ids, line.getCatAxId(), line.getValAxId());
            return line.getAddSerFactory();
        }
        if (element instanceof com.aspose.slides.internal.odf.Line3DChartData)
        {
            com.aspose.slides.internal.odf.Line3DChartData line = (com.aspose.slides.internal.odf.Line3DChartData) element;
            if (line.getGrouping() != null)
            {
                line.getGrouping().setValue(grouping);
            }
            setIds(ids, line.getFirstAxId(), line.getSecondAxId(), line.getThirdAxId());
            return line.getSerAdder();
        }
        if (element instanceof com.aspose.slides.internal.odf.BarChartElementData)
        {
            com.aspose.slides.internal.odf.BarChartElementData bar = (com.aspose.slides.internal.odf.BarChartElementData) element;
            bar.getBarDir().setValue(barDir);
            bar.getGroupingFactory().create().setValue(barGrouping);
            addIds(ids, bar.getAxIdFactory());
            return bar.getSerFactory();
        }
        if (element instanceof com.aspose.slides.internal.odf.ChartBar3DElement)
        {
            com.aspose.slides.internal.odf.ChartBar3DElement bar = (com.aspose.slides.internal.odf.ChartBar3DElement) element;
            bar.getBarDir().setValue(barDir);
            bar.getGroupingAdder().create().setValue(barGrouping);
            addIds(ids, bar.getAxIdAdder());
            return bar.getSerAdder();
        }
        if (element instanceof com.aspose.slides.internal.odf.RadarChartElement)
        {
            com.aspose.slides.internal.odf.RadarChartElement radar = (com.aspose.slides.internal.odf.RadarChartElement) element;
            setIds(ids, radar.getFirstAxId(), radar.getSecondAxId());
            return radar.getAddSerDelegate();
        }
        if (element instanceof com.aspose.slides.internal.odf.ScatterChartElementData)
        {
            com.aspose.slides.internal.odf.ScatterChartElementData scatter = (com.aspose.slides.internal.odf.ScatterChartElementData) element;
            addIds(ids, scatter.getAxIdFactory());
            return scatter.getSerFactory();
        }
        if (element instanceof com.aspose.slides.internal.odf.BubbleChartElementData)
        {
            com.aspose.slides.internal.odf.BubbleChartElementData bubble = (com.aspose.slides.internal.odf.BubbleChartElementData) element;
            if (ids.size() > 1)
            {
                bubble.getAxId().setValue(ids.get(0));
                bubble.getSecondAxId().setValue(ids.get(1));
            }
            return bubble.getSerAdder();
        }
        if (element instanceof com.aspose.slides.internal.odf.SurfaceChartElementData)
        {
            com.aspose.slides.internal.odf.SurfaceChartElementData surface = (com.aspose.slides.internal.odf.SurfaceChartElementData) element;
            addIds(ids, surface.getAxIdFactory());
            return surface.getSerFactory();
        }
        if (element instanceof com.aspose.slides.internal.odf.Pie3DChartElement)
        {
            return ((com.aspose.slides.internal.odf.Pie3DChartElement) element).getAddSerDelegate();
        }
        if (element instanceof com.aspose.slides.internal.odf.DoughnutChartElementData)
        {
            return ((com.aspose.slides.internal.odf.DoughnutChartElementData) element).getSerFactory();
        }
        if (element instanceof com.aspose.slides.internal.odf.OfPieChartElementData)
        {
            return ((com.aspose.slides.internal.odf.OfPieChartElementData) element).getSerFactory();
        }
        return ((com.aspose.slides.internal.odf.PieChartElementData) element).getSerFactory();
    }

    /** Adds an axis id element for each id, in order. */
    private static void addIds(java.util.List<Long> ids, com.aspose.slides.internal.odf.IntValueElement3.IntValueFactory factory)
    {
        for (long id : ids)
        {
            factory.create().setValue((int) id);
        }
    }

    /** Gives the axis id elements a chart type holds from its creation the ids, in order, as far as there are ids. */
    private static void setIds(java.util.List<Long> ids, com.aspose.slides.internal.odf.IntValueElement3... elements)
    {
        for (int i = 0; i < elements.length && i < ids.size(); i++)
        {
            elements[i].setValue(ids.get(i).intValue());
        }
    }

    private static void writeSeries(ChartSeries series, com.aspose.slides.internal.odf.ChartSerElementData element, IChartData data, int type)
    {
        element.getIdx().setValue(Long.toString(series.getIndex()));
        element.getOrder().setValue(Long.toString(series.getIndex()));
        if (series.getNameValue() != null)
        {
            element.getTxFactory().create().getTextFactory().invoke("v").setValue(series.getNameValue());
        }

        IChartDataPointCollection points = series.getDataPoints();
        int count = points.size();
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(type))
        {
            String[] xValues = new String[count];
            String[] yValues = new String[count];
            String[] sizes = new String[count];
            for (int i = 0; i < count; i++)
            {
                xValues[i] = textOf(points.get_Item(i).getXValue().getData());
                yValues[i] = textOf(points.get_Item(i).getYValue().getData());
                sizes[i] = textOf(points.get_Item(i).getBubbleSize().getData());
            }
            com.aspose.slides.internal.odf.SeriesChildrenElement ser = (com.aspose.slides.internal.odf.SeriesChildrenElement) element;
            com.aspose.slides.internal.odf.CategoryDataSourceParser x = ser.addCategoryData("xVal");
            // x values taken as texts (string literals, 1) are written as a string literal
            if (((ChartDataPointCollection) points).getDataSourceTypeForXValues() == 1)
            {
                writeTexts(x, xValues);
            }
            else
            {
                writeNumbers(x.factory.invoke("numLit").getValue(), xValues);
            }
            writeNumbers(ser.addNumberData("yVal").dataSourceDelegate.invoke("numLit").getValue(), yValues);
            if (ChartTypeCharacterizer.isSeriesUsesBubbleSizeCoordinate(type))
            {
                writeNumbers(ser.addNumberData("bubbleSize").dataSourceDelegate.invoke("numLit").getValue(), sizes);
            }
            return;
        }

        String[] categories = new String[data.getCategories().size()];
        for (int i = 0; i < categories.length; i++)
        {
            categories[i] = textOf(((ChartCategory) data.getCategories().get_Item(i)).getRawValue());
        }
        String[] values = new String[count];
        for (int i = 0; i < count; i++)
        {
            values[i] = textOf(points.get_Item(i).getValue().getData());
        }
        com.aspose.slides.internal.odf.CategoryDataSourceParser cat;
        com.aspose.slides.internal.odf.NumDataSource val;
        if (element instanceof com.aspose.slides.internal.odf.AreaSerElementParser)
        {
            com.aspose.slides.internal.odf.AreaSerElementParser ser = (com.aspose.slides.internal.odf.AreaSerElementParser) element;
            cat = categories.length > 0 ? ser.getCatFactory().create() : null;
            val = ser.getValFactory().get();
        }
        else
        {
            com.aspose.slides.internal.odf.SeriesChildrenElement ser = (com.aspose.slides.internal.odf.SeriesChildrenElement) element;
            cat = categories.length > 0 ? ser.addCategoryData("cat") : null;
            val = ser.addNumberData("val");
        }
        if (cat != null)
        {
            writeTexts(cat, categories);
        }
        writeNumbers(val.dataSourceDelegate.invoke("numLit").getValue(), values);
    }

    /** Gives the categories or x values a string literal (strLit) of the texts; a point without a text is left out. */
    private static void writeTexts(com.aspose.slides.internal.odf.CategoryDataSourceParser source, String[] texts)
    {
        com.aspose.slides.internal.odf.StringLiteral literal
                = (com.aspose.slides.internal.odf.StringLiteral) source.factory.invoke("strLit").getValue();
        literal.setPointCount(texts.length);
        for (int i = 0; i < texts.length; i++)
        {
            if (texts[i] != null)
            {
                com.aspose.slides.internal.odf.StringPoint point = literal.addPoint();
                point.setIndex(i);
                point.setValue(texts[i]);
            }
        }
    }

    /** Fills a number literal (numLit) with the values; a point without a value is left out. */
    private static void writeNumbers(Object numLit, String[] values)
    {
        com.aspose.slides.internal.odf.NumberLiteral literal = (com.aspose.slides.internal.odf.NumberLiteral) numLit;
        literal.setPointCount(values.length);
        for (int i = 0; i < values.length; i++)
        {
            if (values[i] != null)
            {
                com.aspose.slides.internal.odf.NumericValue2 point = literal.addPoint();
                point.setIndex(i);
                point.setValue(values[i]);
            }
        }
    }

    /** A value as written in a chart part: numbers invariantly, anything else as its text; null stays null. */
    private static String textOf(Object value)
    {
        if (value == null)
        {
            return null;
        }
        if (value instanceof Number)
        {
            return com.aspose.slides.ms.System.Xml.XmlConvert.toString(((Number) value).doubleValue());
        }
        return value.toString();
    }

    /**
     * Gives the points the values as literals: 0 values, 1 x values, 2 y values, 3 bubble sizes.
     * X values of which one is no number (a scatter chart's x values taken from texts) are all
     * taken as texts (string literals, 1; numbers are double literals, 2).
     */
    private static void setPoints(ChartDataPointCollection points, int kind, java.util.Map<Long, String> values)
    {
        boolean texts = false;
        if (kind == 1)
        {
            for (String value : values.values())
            {
                try
                {
                    parse(value);
                }
                catch (com.aspose.slides.exceptions.FormatException e)
                {
                    texts = true;
                }
            }
        }
        ChartDataSource[] sources = {points.getValuesSource(), points.getXValuesSource(), points.getYValuesSource(),
                points.getBubbleSizesSource()};
        sources[kind].setDataSourceType(texts ? 1 : 2);
        for (java.util.Map.Entry<Long, String> entry : values.entrySet())
        {
            IChartDataPoint point = points.getOrCreateDataPointByIdx(entry.getKey());
            if (texts)
            {
                ((StringOrDoubleChartValue) point.getXValue()).setAsLiteralString(entry.getValue());
            }
            else if (kind == 1)
            {
                point.getXValue().setAsLiteralDouble(parse(entry.getValue()));
            }
            else
            {
                IDoubleChartValue value = kind == 0 ? point.getValue() : kind == 2 ? point.getYValue() : point.getBubbleSize();
                value.setAsLiteralDouble(parse(entry.getValue()));
            }
        }
    }

    private static double parse(String value)
    {
        return com.aspose.slides.ms.System.Xml.XmlConvert.toDouble(value.trim());
    }

    /** The series name: the cached text of its reference (strRef) or its literal text (v). */
    private static void readName(ChartSeries series, com.aspose.slides.internal.odf.SeriesText text)
    {
        if (text == null || text.getText() == null)
        {
            return;
        }
        String name = null;
        Object value = text.getText().getValue();
        if (value instanceof String)
        {
            name = (String) value;
        }
        else if (value instanceof com.aspose.slides.internal.odf.StringReference)
        {
            java.util.Map<Long, String> texts = readStrings(((com.aspose.slides.internal.odf.StringReference) value).getStringCache());
            if (!texts.isEmpty())
            {
                name = texts.values().iterator().next();
            }
        }
        if (name == null)
        {
            return;
        }
        series.setNameValue(name);
        // the name as a literal text (string literals, 1), as the legend reads it
        ((BaseChartValue) series.getName()).setDataSourceType(1);
        ((StringChartValue) series.getName()).setAsLiteralString(name);
    }

    /** The points of a string cache or literal by index; empty for none. */
    private static java.util.Map<Long, String> readStrings(com.aspose.slides.internal.odf.StringCacheLevel cache)
    {
        java.util.Map<Long, String> result = new java.util.TreeMap<Long, String>();
        if (cache != null)
        {
            for (com.aspose.slides.internal.odf.StringPoint point : cache.getPoints())
            {
                result.put(point.getIndex(), point.getValue());
            }
        }
        return result;
    }

    /** The points of a number cache or literal by index, as written; empty for none. */
    private static java.util.Map<Long, String> readNumberCache(com.aspose.slides.internal.odf.NumericCache cache)
    {
        java.util.Map<Long, String> result = new java.util.TreeMap<Long, String>();
        if (cache != null)
        {
            for (com.aspose.slides.internal.odf.NumericCachePoint point : cache.getPoints())
            {
                if (point.getValue() != null)
                {
                    result.put(point.getIndex(), point.getValue());
                }
            }
        }
        return result;
    }

    /** The cached numbers of a number reference (numRef) or literal (numLit). */
    private static java.util.Map<Long, String> readNumbers(com.aspose.slides.internal.odf.NumDataSource source)
    {
        Object value = source.getDataSource() == null ? null : source.getDataSource().getValue();
        if (value instanceof com.aspose.slides.internal.odf.NumericReference)
        {
            return readNumberCache(((com.aspose.slides.internal.odf.NumericReference) value).getNumCache());
        }
        return readNumberCache(value instanceof com.aspose.slides.internal.odf.NumericCache
                ? (com.aspose.slides.internal.odf.NumericCache) value : null);
    }

    /**
     * The cached texts of a category or x value source: a string or number reference or literal
     * (a multi-level string reference gives none).
     */
    private static java.util.Map<Long, String> readTexts(com.aspose.slides.internal.odf.CategoryDataSourceParser source)
    {
        Object value = source.getAxisDataSource() == null ? null : source.getAxisDataSource().getValue();
        if (value instanceof com.aspose.slides.internal.odf.StringReference)
        {
            return readStrings(((com.aspose.slides.internal.odf.StringReference) value).getStringCache());
        }
        if (value instanceof com.aspose.slides.internal.odf.StringCacheLevel)
        {
            return readStrings((com.aspose.slides.internal.odf.StringCacheLevel) value);
        }
        if (value instanceof com.aspose.slides.internal.odf.NumericReference)
        {
            return readNumberCache(((com.aspose.slides.internal.odf.NumericReference) value).getNumCache());
        }
        return readNumberCache(value instanceof com.aspose.slides.internal.odf.NumericCache
                ? (com.aspose.slides.internal.odf.NumericCache) value : null);
    }

    private static void updateCategories(IChartCategoryCollection categories, IChartDataWorkbook workbook)
    {
        for (int i = 0; i < categories.size(); i++)
        {
            ChartCategory category = (ChartCategory) categories.get_Item(i);
            if (category.getUseCell() && category.getAsCell() != null)
            {
                category.setAsCell(cellIn(workbook, category.getAsCell()));
            }
        }
    }
}
