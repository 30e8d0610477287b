/*
 * Reads a chart from a chart part's XML and writes a chart back into one. readChart scans the
 * reader between beginRead and endRead and turns each chartSpace element into a chart. That chart
 * is either the given template chart or a new one inserted into the shape collection, and it is
 * filled through ChartXmlWriter.writeChart. writeChart builds a chartSpace element from the chart
 * and writes it between beginWrite and endWrite.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartSpaceElement;
import com.aspose.slides.internal.odf.GraphicFrameElement;
import com.aspose.slides.internal.packaging.RelatedPart;

class ChartPartParser extends ChartPartBase {
    public ChartPartParser(RelatedPart part, MathReadContext context) {
        super(part, context);
    }

    public ChartPartParser(RelatedPart part, PptxSerializationContext context) {
        super(part, context);
    }

    private IChart resolveChart(ShapeCollection shapes, IChart existingChart, ChartSpaceElement s) {
        // Exactly one of shapes and existingChart may be non-null; passing both or neither throws.
        if (shapes != null && existingChart != null || shapes == null && existingChart == null)
            throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat(
                    "Wrong use of ChartPartParser.ReadPart() - ",
                    "only parameter 'chartOfTemplateTo' or only paramenter 'shapes' must be not null."));

        if (existingChart != null)
            return existingChart;

        // A chart space whose first chart group has no series creates no chart, so nothing is
        // written into it.
        if (s.getChart().getPlotArea().getChartGroup().getSeries()
                .length == 0)
            return null;

        // The new chart's type code comes from the kind of the first series.
        return shapes.insertChart(ChartXmlWriter.getSeriesTypeCode(s.getChart().getPlotArea(),
                s.getChart().getPlotArea().getChartGroup()
                        .getSeries()[0]));
    }

    final IChart readChart(IShapeCollection shapeCollection, IChart chartOfTemplateTo, GraphicFrameElement frame,
            LayoutRenderer context) {
        ChartPartContext partContext = new ChartPartContext(context);

        beginRead();

        IChart chart = null;
        ChartSpaceElement s = null;
        while (this.getReader().read()) {
            // Only node type 1 is handled, and all other node types are skipped. If several
            // chartSpace elements appear, the chart from the last one is returned, which is null
            // if that one had no series.
            if (this.getReader().getNodeType() == 1) {
                if ("chartSpace".equals(this.getReader().getLocalName())) {
                    s = new ChartSpaceElement(this.getReader());

                    chart = resolveChart((ShapeCollection) shapeCollection, chartOfTemplateTo, s);
                    if (chart != null)
                        ChartXmlWriter.writeChart(chart, frame, s, partContext);
                }
            }
        }
        endRead();
        return chart;
    }

    final void writeChart(IChart chart, GraphicFrameElement frame, ThemeContext themes) {
        IdContext ctx = new IdContext(themes);
        beginWrite();
        ChartSpaceElement s = new ChartSpaceElement();
        ChartXmlWriter.writeChartParts(chart, s, frame, ctx);

        s.write(null, getWriter(), "chartSpace");
        this.endWrite();
    }
}
