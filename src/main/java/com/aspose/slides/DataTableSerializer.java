package com.aspose.slides;

import com.aspose.slides.internal.odf.DTableElementData;

/**
 * Reads and writes the data table of a chart's plot area (c:dTable): whether the chart shows it,
 * its borders, outline and legend keys, its format (spPr, through ChartFormatSerializer) and its
 * text format (txPr, through TxPrSerializer).
 */
class DataTableSerializer
{
    /**
     * Reads the data table element into the chart's data table; the chart shows a data table
     * only when the plot area has one. A flag the element leaves out keeps the table's value.
     */
    static void writeDataTable(IChart chart, DTableElementData element, MathReadContext context)
    {
        Chart chartBase = (Chart) chart;
        chartBase.setDataTable(element != null);
        if (element == null)
            return;
        DataTable table = (DataTable) chartBase.getChartDataTable();
        if (element.getShowHorzBorder() != null)
            table.setBorderHorizontal(element.getShowHorzBorder().getValue());
        if (element.getShowVertBorder() != null)
            table.setBorderVertical(element.getShowVertBorder().getValue());
        if (element.getShowOutline() != null)
            table.setBorderOutline(element.getShowOutline().getValue());
        if (element.getShowKeys() != null)
            table.setShowLegendKey(element.getShowKeys().getValue());
        ChartFormatSerializer.readFormat(table.getFormat(), element.getSpPr(), context);
        TxPrSerializer.read(table.getTextFormat(), element.getTxPr(), context);
    }

    /**
     * Writes the chart's data table as a data table element made by the factory, when the chart
     * shows one: the four flags, then its format and text format when they set something.
     */
    static void readDataTable(IChart chart, DTableElementData.DTableFactory factory, PptxSerializationContext context)
    {
        Chart chartBase = (Chart) chart;
        if (!chartBase.hasDataTable())
            return;
        DataTable table = (DataTable) chartBase.getChartDataTable();
        DTableElementData element = factory.create();
        element.getShowHorzBorderFactory().getOrCreate().setValue(table.hasBorderHorizontal());
        element.getShowVertBorderFactory().getOrCreate().setValue(table.hasBorderVertical());
        element.getShowOutlineFactory().getOrCreate().setValue(table.hasBorderOutline());
        element.getShowKeysFactory().getOrCreate().setValue(table.getShowLegendKey());
        ChartFormatSerializer.writeFormat(table.getFormat(), element.getSpPrFactory(), context, null, false);
        TxPrSerializer.write(table.getTextFormat(), element.getTxPrFactory(), context);
    }
}
