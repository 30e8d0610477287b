/*
 * Reads charts from presentation parts into chart objects and writes them back as chart parts with
 * their companion color and style parts. Reading follows the graphic frame's relationship id to
 * the chart part, parses it with the parser for its kind, then loads the related colors part and
 * then the style part into the chart's style builder. Writing first scans the series to pick a
 * classic chart part or a chartEx part, creates a numbered part, serializes the chart, links it
 * from the current part, and finally adds colors and style parts. Classic charts use
 * ChartPartParser2 and chartEx charts use ChartPartParser in both directions.
 */
package com.aspose.slides;

import com.aspose.slides.internal.common.TypeOperators;
import com.aspose.slides.internal.dom.ChartExReferenceElement;
import com.aspose.slides.internal.odf.ChartReferenceElement;
import com.aspose.slides.internal.dom.GraphicDataElement;
import com.aspose.slides.internal.odf.GraphicFrameElement;
import com.aspose.slides.internal.packaging.ChartColorStylePart;
import com.aspose.slides.internal.packaging.ChartExPart;
import com.aspose.slides.internal.packaging.ChartPart;
import com.aspose.slides.internal.packaging.ChartStylePart;
import com.aspose.slides.internal.packaging.PartNumberDelegate;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.Relationship;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartWriter {
    /**
     * Returns null when chartElement is null; otherwise x2019 selects whether the frame's chartEx
     * reference or its classic chart reference supplies the relationship id, and which parser
     * reads the target part.
     */
    public static IChart createChart(IShapeCollection shapeCollection, GraphicFrameElement chartElement, LayoutRenderer parentRenderer, boolean x2019)
    {
        if (chartElement == null)
            return null;

        GraphicDataElement refs = chartElement.getGraphic().getGraphicData();

        String chartXmlRelId = x2019 ? refs.getChartExReference().getRelId() : refs.getChartReference().getRelId();

        Relationship chartRel = parentRenderer.getSerializationContext().getRelationships().getRelationshipById(chartXmlRelId);

        RelatedPart chartPart = chartRel.getTargetPart();

        IChart chart = null;
        if (x2019) {
            ChartPartParser chartParser = new ChartPartParser(chartPart, parentRenderer.getSerializationContext());
            chart = chartParser.readChart(shapeCollection, null, chartElement, parentRenderer);
        } else {
            ChartPartParser2 chartParser = new ChartPartParser2(chartPart, parentRenderer.getSerializationContext());
            chart = chartParser.readPart(shapeCollection, null, chartElement, parentRenderer);
        }

        // Color and style parts are only read after a chart was produced, and both feed the same
        // style builder, colors first and then style; only the first relationship of each type is
        // used.
        if (chart != null)
        {
            Relationship[] colorsPartRels = chartPart.getSourcePart().getRelationshipsByType(ChartColorStylePart.relationshipType);
            ChartStyleBuilder chartStyleBuilder = ((Chart) chart).getStyleBuilder();
            if (colorsPartRels.length > 0)
            {
                ChartColorsSerializer colorsParser = new ChartColorsSerializer(colorsPartRels[0].getTargetPart(), parentRenderer.getSerializationContext());
                colorsParser.read(chartStyleBuilder);
            }
            Relationship[] stylePartRels = chartPart.getSourcePart().getRelationshipsByType(ChartStylePart.relationshipType);
            if (stylePartRels.length > 0)
            {
                ChartStyleSerializer styleParser = new ChartStyleSerializer(stylePartRels[0].getTargetPart(), parentRenderer.getSerializationContext());
                styleParser.read(chartStyleBuilder);
            }
        }

        return chart;
    }

    /**
     * Creates a colors part only when the builder has a style set and a style part only when it
     * has format settings, and links each from chartPart's source part, so chartPart must already
     * exist when this is called.
     */
    private static void writeChartParts(final IChart chart, final PptxSerializationContext context, RelatedPart chartPart)
    {
        ChartStyleBuilder chartStyleBuilder = ((Chart) chart).getStyleBuilder();
        if (chartStyleBuilder.getStyleSet() != null)
        {
            // The {0} placeholder is filled from getKey, which draws the next colors file number
            // from the context, so each new colors part gets its own number within that context.
            RelatedPart colorsPart = context.getContext().createPart("/ppt/charts/colors{0}.xml", new PartNumberDelegate.Callback()
            {
                @Override
                public int getKey()
                {
                    return context.getNextChartColorsFileNumber();
                }

                @Override
                public String getDelegateId()
                {
                    // The id joins the context's identity hash with a fixed method-name string, so
                    // each context instance gets a distinct delegate id.
                    return System.identityHashCode(context)
                            + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextChartColorsFileNumber()";
                }
            }, new ChartColorStylePart());

            ChartColorsSerializer colorsWriter = new ChartColorsSerializer(colorsPart, context);
            colorsWriter.write(chartStyleBuilder);

            chartPart.getSourcePart().addRelationship(colorsPart);
        }

        if (chartStyleBuilder.getFormatSettings() != null)
        {
            RelatedPart stylePart = context.getContext().createPart("/ppt/charts/style{0}.xml", new PartNumberDelegate.Callback()
            {
                @Override
                public int getKey()
                {
                    return context.getNextChartStyleFileNumber();
                }

                @Override
                public String getDelegateId()
                {
                    return System.identityHashCode(context)
                            + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextChartStyleFileNumber()";
                }
            }, new ChartStylePart());

            ChartStyleSerializer styleWriter = new ChartStyleSerializer(stylePart, context);
            styleWriter.write(chartStyleBuilder);

            chartPart.getSourcePart().addRelationship(stylePart);
        }
    }

    /**
     * Chooses the output format from the series alone: a chartEx part when any series has an
     * extended chart type, otherwise a classic chart part.
     */
    public static void writeChart(IChart chart, GraphicFrameElement chartElement, final ThemeContext context)
    {
        // A chart with any series of an extended chart type is written as a chartEx part
        boolean extendedChart = false;
        Iterator iterator = chart.getChartData().getSeries().iterator();
        try
        {
            // Stops at the first extended-type series, since one such series is enough to decide
            // the format.
            while (iterator.hasNext())
            {
                if (ChartTypeCharacterizer.isExtendedChartType(((IChartSeries) iterator.next()).getType()))
                {
                    extendedChart = true;
                    break;
                }
            }
        }
        finally
        {
            // Disposes the iterator only when it also implements IDisposable, and does so even if
            // reading a series type throws.
            if (TypeOperators.is(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        if (extendedChart)
            writeChartEx(chart, chartElement, context);
        else
            writeClassicChart(chart, chartElement, context);
    }

    /**
     * Creates a new /ppt/charts/chart{n}.xml part, serializes the chart into it, then stores the
     * id of a new relationship from the current part to it on the frame's chart reference.
     */
    private static void writeClassicChart(IChart chart, GraphicFrameElement chartElement, final ThemeContext context)
    {
        GraphicDataElement refs = chartElement.getGraphic().getGraphicData();

        ChartReferenceElement chartRef = refs.chartReferenceElement.getValue();

        final PptxSerializationContext serContext = context.getSerializationContext();
        RelatedPart chartPart = serContext.getContext().createPart("/ppt/charts/chart{0}.xml", new PartNumberDelegate.Callback()
        {
            @Override
            public int getKey()
            {
                return serContext.getNextChartFileNumber();
            }

            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(serContext)
                        + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextChartFileNumber()";
            }
        }, new ChartPart());

        ChartPartParser2 chartParser = new ChartPartParser2(chartPart, serContext);
        chartParser.writePart(chart, chartElement, context);

        // The relationship is added from the serialization context's current part, so that part
        // must be the one that owns the graphic frame when this runs.
        chartRef.setRelId(serContext.getCurrentPart().addRelationship(chartPart).getId());

        // Runs after the chart part is written and linked, because the colors and style parts
        // attach their relationships to this chart part.
        writeChartParts(chart, serContext, chartPart);
    }

    /**
     * Same sequence as writeClassicChart, but with a chartEx{n}.xml part, its own file counter,
     * ChartPartParser, and the frame's chartEx reference.
     */
    private static void writeChartEx(IChart chart, GraphicFrameElement chartElement, final ThemeContext context)
    {
        ChartExReferenceElement chartRef = chartElement.getGraphic().getGraphicData().chartExReferenceElement.getValue();

        final PptxSerializationContext serContext = context.getSerializationContext();
        RelatedPart chartPart = serContext.getContext().createPart("/ppt/charts/chartEx{0}.xml", new PartNumberDelegate.Callback()
        {
            @Override
            public int getKey()
            {
                return serContext.getNextChartExFileNumber();
            }

            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(serContext)
                        + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextChartExFileNumber()";
            }
        }, new ChartExPart());

        ChartPartParser chartParser = new ChartPartParser(chartPart, serContext);
        chartParser.writeChart(chart, chartElement, context);

        chartRef.setRelId(serContext.getCurrentPart().addRelationship(chartPart).getId());

        writeChartParts(chart, serContext, chartPart);
    }
}
