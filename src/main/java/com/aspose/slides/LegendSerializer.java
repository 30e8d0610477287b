package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartExLegendElement;

/**
 * Reads and writes the legend of a chartEx chart (cx:legend): whether the chart has one, the side
 * it stands on, whether it overlays the plot area, its format (spPr, through ChartFormatSerializer)
 * and its text format (txPr, through TxPrSerializer). The legend counts its positions bottom 0,
 * left 1, right 2, top 3 and top right 4 (as the legend layout does); a chartEx legend names only
 * the four sides, so top right is written as the right side aligned at its top (min).
 */
class LegendSerializer
{
    /** The sides as the legend numbers them: b, l, r, t. */
    private static final String[] SIDES = {"b", "l", "r", "t"};

    /** Reads the legend element into the chart's legend; the chart has a legend only when the element is there. */
    static void readLegend(IChart chart, ChartExLegendElement element, MathReadContext context)
    {
        ((Chart) chart).setLegend(element != null);
        if (element == null)
            return;
        Legend legend = (Legend) chart.getLegend();
        for (int position = 0; position < SIDES.length; position++)
        {
            if (SIDES[position].equals(element.getPos()))
                legend.setPosition(position == 2 && "min".equals(element.getAlign()) ? 4 : position);
        }
        if (element.getOverlay() != null)
            legend.setOverlay("1".equals(element.getOverlay()) || "true".equals(element.getOverlay()));
        ChartFormatSerializer.readFormat(legend.getFormat(), element.getShapeProperties(), context);
        TxPrSerializer.read(legend.getTextFormat(), element.getTextProperties(), context);
    }

    /** Writes the chart's legend as a legend element made by the holder. */
    static void writeLegend(IChart chart, ChartExLegendElement.Factory holder, PptxSerializationContext context)
    {
        Legend legend = (Legend) chart.getLegend();
        ChartExLegendElement element = holder.create();
        int position = legend.getPosition();
        if (position == 4)
        {
            element.setPos("r");
            element.setAlign("min");
        }
        else if (position >= 0 && position < SIDES.length)
        {
            element.setPos(SIDES[position]);
            element.setAlign("ctr");
        }
        element.setOverlay(legend.getOverlay());
        ChartFormatSerializer.writeFormat(legend.getFormat(), element.getShapePropertiesFactory(), context, null, false);
        TxPrSerializer.write(legend.getTextFormat(), element.getTextPropertiesFactory(), context);
    }
}
