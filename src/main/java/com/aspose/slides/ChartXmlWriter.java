/*
 * Moves chart data between a chart object and its chartSpace XML element, in both directions.
 * writeChart fills a chart from a parsed chartSpace: settings, data source, shape and text format
 * with the override theme, title and legend, then plot area, workbook cache, series and axes.
 * writeChartParts goes the other way: workbook part and relationship, series source, shape and
 * text format, title and legend when present, then plot area, series formats and axes.
 * getSeriesTypeCode maps a parsed series kind to the type code used when a new chart is inserted.
 */
package com.aspose.slides;

class ChartXmlWriter {
    // Maps the kind of the first series element to the chart type code.
    static int getSeriesTypeCode(com.aspose.slides.internal.odf.PlotAreaElement plotArea,
            com.aspose.slides.internal.odf.SeriesElement series) {
        int typeCode;
        // Series kinds 1 to 8 each map to one type code. Any other kind throws, which stops
        // readChart before a chart is inserted.
        switch (series.getSeriesType()) {
            case 1:
                typeCode = 78;
                break;
            case 2:
                typeCode = 76;
                break;
            case 3:
                typeCode = 80;
                break;
            case 4:
                typeCode = 77;
                break;
            case 5:
                typeCode = 81;
                break;
            case 6:
                typeCode = 75;
                break;
            case 7:
                typeCode = 74;
                break;
            case 8:
                typeCode = 79;
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception("Unknown series type");
        }
        return typeCode;
    }

    public static void writeChart(IChart chart, com.aspose.slides.internal.odf.GraphicFrameElement frame,
            com.aspose.slides.internal.odf.ChartSpaceElement chartSpace, ChartPartContext context) {
        // A null chart space leaves the chart untouched.
        if (chartSpace == null) return;
        writeChartBasics(chart, chartSpace);
        ChartPptxSerializer.writeChartDataSource(chart, frame, context.getContext());
        writeTextFormat(chart, chartSpace, context.getContext());
        writeTitles(chart, chartSpace, context);
        writeAxesAndData(chart, chartSpace, context);
    }

    private static void writeChartBasics(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chartSpace) {
        Chart chartBase = (Chart) chart;
        ChartElementSettings settings = chartBase.getSettings();
        // Fill and marker settings are copied from the chart space as they are; writeChartData
        // copies them back when saving.
        settings.setFill(chartSpace.getFill());
        settings.setMarker(chartSpace.getMarker());

        DataDisplayOptionsXmlSerializer.setPlotVisOnly(chartBase, chartSpace.getPlotVisOnly());
    }

    private static void writeChartData(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chartSpace,
            PptxSerializationContext context) {
        // The reverse of writeChartBasics for fill and marker.
        ChartElementSettings chartSettings = ((Chart) chart).getSettings();
        chartSpace.getFillProperty().setValue(chartSettings.getFill());
        chartSpace.getMarkerProperty().setValue(chartSettings.getMarker());

        ChartData chartData = (ChartData) chart.getChartData();
        // Only workbook state 2 yields a workbook object. Otherwise workbook is null, and the
        // chart data's own format and embedded data are used.
        boolean wrapsWorkbook = chartData.getWorkbookState().getState() == 2;

        ChartDataWorkbook workbook = wrapsWorkbook
                ? (ChartDataWorkbook) chartData.getWorkbookState().getWorkbook()
                : null;

        com.aspose.slides.internal.packaging.PartType partType;
        // The part type follows the workbook's format or the chart data's: 1 gives a macro-enabled
        // sheet part, 4 a binary sheet part, and anything else a plain workbook part.
        if ((workbook != null && workbook.getFormat() == 1) || chartData.getWorkbookFormat() == 1) {
            partType = new com.aspose.slides.internal.packaging.MacroEnabledSheetPart();
        } else if ((workbook != null && workbook.getFormat() == 4) || chartData.getWorkbookFormat() == 4) {
            partType = new com.aspose.slides.internal.packaging.BinarySheetPart();
        } else {
            partType = new com.aspose.slides.internal.packaging.WorkbookPart();
        }

        com.aspose.slides.internal.packaging.Relationship relatedPart;

        // Any position other than 1 embeds the workbook as a new package part. Position 1 instead
        // adds an external relationship built from the settings' title and description.
        if (chartSettings.getPosition() != 1) {
            String partType1;

            {
                if (wrapsWorkbook) {
                    partType1 = workbook.getExtension();
                } else {
                    int format = chartData.getWorkbookFormat();
                    // Without a workbook object, the extension follows the format: 1 gives .xlsm,
                    // 4 gives .xlsb, and any other value gives .xlsx.
                    partType1 = format != 1 ? format != 4 ? ".xlsx" : ".xlsb" : ".xlsm";
                }
            }
            // The part name joins the embeddings path, the context's next picture id and the
            // extension. For example, id 3 with extension .xlsb gives a name ending in 3.xlsb.
            com.aspose.slides.internal.packaging.RelatedPart to = context.getPackage().createPart(
                    com.aspose.slides.ms.System.StringExtensions.concat("/ppt/embeddings/Microsoft_Excel_Worksheet",
                    com.aspose.slides.ms.System.NumberFormatter.format(context.nextPictureId()), partType1), null, partType);

            if (wrapsWorkbook) {
                // The bytes come from the workbook stream when a workbook object exists, and
                // otherwise from the stored embedded data.
                to.writeBytes(((ChartData) chart.getChartData()).getWorkbookStream().toArray());
            } else {
                to.writeBytes(chartData.getWorkbookState().getEmbeddedData().toArray());
            }

            relatedPart = context.getRelationships().addPartRelationship(to);
        } else {
            relatedPart = context.getRelationships().addExternalRelationship(chartSettings.getTitle(),
                    chartSettings.getDescription(), (byte) 1);
        }
        com.aspose.slides.internal.odf.ExternalData externalData = new com.aspose.slides.internal.odf.ExternalData();
        {
            // The chart space records the relationship id of either the embedded part or the
            // external link.
            externalData.setRelationId(relatedPart.getId());
        }
        chartSpace.getDataSection().getExternalDataSetter().apply(externalData);
        externalData.setAutoUpdate((byte) 0);
    }

    private static void writeTextFormat(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chartSpace,
            LayoutRenderer context) {
        MathReadContext mathContext = context.getReadContext();
        // Shape properties and then text properties are read into the chart before the override
        // theme is initialized.
        ShapeSerializer.applyShapeFormat((IShape) chart, chartSpace.getShapeProperties(), mathContext);


        TxPrSerializer.read(chart.getTextFormat(), chartSpace.getTextProperties(), mathContext);

        ThemeOverrideHelper.initializeOverrideTheme(chart.getThemeManager(), mathContext);
    }

    private static void writeTitles(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chartSpace,
            ChartPartContext context) {
        com.aspose.slides.internal.odf.ChartContentElement chart2 = chartSpace.getChart();

        ChartTitleSerializer.readTitle(chart.getChartTitle(), chart2.getTitle(), context.getContext().getReadContext());

        LegendSerializer.readLegend(chart, chart2.getLegend(), context.getContext().getReadContext());
    }

    private static void writeTitlesAndLegend(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chartSpace,
            IdContext context) {
        com.aspose.slides.internal.odf.ChartContentElement chart2 = chartSpace.getChart();
        // Title and legend are written only when the chart has them; otherwise their holders are
        // not touched.
        if (chart.hasTitle()) {
            ChartTitleSerializer.writeTitle(chart.getChartTitle(), chart2.getTitleHolder(),
                    context.getContext().getSerializationContext());
        }

        if (chart.hasLegend()) {
            LegendSerializer.writeLegend(chart, chart2.getLegendHolder(), context.getContext().getSerializationContext());
        }
    }

    public static void writeChartParts(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chartSpace,
            com.aspose.slides.internal.odf.GraphicFrameElement frame, IdContext context) {
        writeChartData(chart, chartSpace, context.getContext().getSerializationContext());
        ChartPptxSerializer.writeChartSeriesSource(chart, frame, context.getContext());
        writeChartFormat(chart, chartSpace, context);
        writeTitlesAndLegend(chart, chartSpace, context);
        writePlotArea(chart, chartSpace, context);
    }

    private static void writePlotArea(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chartSpace,
            IdContext context) {
        PlotAreaWriter.writePlotArea(chart.getPlotArea(), chartSpace, context);
        ChartSeriesLoader.applySeriesFormats(chart, chartSpace, context);

        ChartAxesSyncHelper.writeAxes(chart, chartSpace.getChart().getPlotArea(),
                context.getContext().getSerializationContext());
    }

    private static void writeAxesAndData(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chartSpace,
            ChartPartContext context) {
        com.aspose.slides.internal.odf.PlotAreaElement s = chartSpace.getChart().getPlotArea();

        PlotAreaWriter.readPlotArea(chart.getPlotArea(), s, context.getContext().getReadContext());

        // The workbook is refreshed from the cached values before the series are built from the
        // same chart space.
        ChartDataPopulator.updateWorkbookFromCache(chart, context.getContext().getReadContext(), chartSpace);

        ChartSeriesLoader.buildSeries(chart.getChartData(), chartSpace, context);

        // Axes are read last, after the series exist.
        ChartAxesSyncHelper.readAxes(chart.getAxes(), s, context);
    }

    private static void writeChartFormat(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chartSpace,
            IdContext context) {
        PptxSerializationContext context2 = context.getContext().getSerializationContext();

        // Shape properties are created only when the fill type is not -1, a line or effect is
        // defined, or 3D content exists. Otherwise no spPr is added, while text properties and the
        // override theme are written in every case.
        if (chart.getFillFormat().getFillType() != -1 || !chart.getLineFormat().isFormatNotDefined()
                || !chart.getEffectFormat().isNoEffects()
                || ThreeDFormatPPTXSerialization.hasContent(chart.getThreeDFormat(), true)) {

            com.aspose.slides.internal.odf.ShapeProperties spPr = chartSpace.getShapePropertiesHolder().getOrCreate();
            FillFormatXml.writeFill(chart.getFillFormat(), spPr.getFillPropertiesFactory(), context2);

            LineFormatPPTXSerialization.serialize(chart.getLineFormat(), spPr.getLnFactory());

            EffectFormatPPTXSerialization.serialize(chart.getEffectFormat(), spPr.getEffectPropertiesFactory(), context2);

            ThreeDFormatPPTXSerialization.serialize(chart.getThreeDFormat(), spPr.getScene3dFactory(),
                    spPr.getSp3dFactory(), null);
        }


        TxPrSerializer.write(chart.getTextFormat(), chartSpace.getTextPropertiesHolder(), context2);

        ThemeOverrideHelper.applyOverrideTheme(chart.getThemeManager(), context2.getRelationships(), context2);

    }
}
