package com.aspose.slides;

import com.aspose.slides.internal.odf.TitleElement;

/**
 * Reads and writes the title of a chart or of an axis (c:title): its replacing text and text
 * format (tx, txPr, through OverridableTextSerializer), its manual layout (LayoutSerializer), its
 * overlay flag and its format (spPr, through ChartFormatSerializer).
 */
class ChartTitleSerializer
{
    /**
     * Reads the title element into the title; a null element leaves the title as it is. A
     * chartEx title gives the overlay flag as an attribute.
     */
    static void readTitle(IChartTitle title, TitleElement element, MathReadContext context)
    {
        if (element == null)
            return;
        ChartTitle chartTitle = (ChartTitle) title;
        LayoutSerializer.read(chartTitle.getLayout(), element.getLayout());
        if (element.getOverlay() != null)
            chartTitle.setOverlay(element.getOverlay().getValue());
        else if (element.getAttribute("overlay") != null)
            chartTitle.setOverlay("1".equals(element.getAttribute("overlay")) || "true".equals(element.getAttribute("overlay")));
        ChartFormatSerializer.readFormat(title.getFormat(), element.getSpPr(), context);
        OverridableTextSerializer.read(chartTitle, element.getTx(), element.getTxPr(), context);
    }

    /**
     * Writes the title as a title element made by the factory, in the schema's order: text,
     * layout, overlay, shape properties, text properties.
     */
    static void writeTitle(IChartTitle title, TitleElement.TitleFactory factory, PptxSerializationContext context)
    {
        ChartTitle chartTitle = (ChartTitle) title;
        TitleElement element = factory.create();
        OverridableTextSerializer.write(chartTitle, element.getTxFactory(), element.getTxPrFactory(), context);
        LayoutSerializer.write(chartTitle.getLayout(), element.getLayoutFactory());
        element.getOverlayFactory().getOrCreate().setValue(title.getOverlay());
        ChartFormatSerializer.writeFormat(title.getFormat(), element.getSpPrFactory(), context, chartTitle, false);
    }
}
