package com.aspose.slides;

import com.aspose.slides.internal.odf.ColorMappingElement;

/**
 * Reads and writes the colour mapping override of a chart (its c:clrMapOvr element, an
 * a:CT_ColorMapping) through the override mapping of the chart's own theme manager, as
 * ThemeLoader and ThemeOverrideWriter do for a slide's p:clrMapOvr: a mapping read turns the
 * override on, and only a mapping that is on is written. A chart without a theme manager of its
 * own uses its slide's mapping, so nothing is read into it or written from it.
 */
class ClrMapOverrideSerializer
{
    static void readClrMapOverride(Chart chart, ColorMappingElement element)
    {
        if (element == null || chart.getThemeManager() == null)
            return;
        ThemeColorMapping mapping = ((BaseThemeManager) chart.getThemeManager()).getOverrideColorMapping();
        ThemeSerializer.readMapping(mapping, element);
        mapping.setOverridden(true);
    }

    static void writeClrMapOverride(Chart chart, ColorMappingElement.ColorMappingFactory adder)
    {
        if (chart.getThemeManager() == null)
            return;
        ThemeColorMapping mapping = ((BaseThemeManager) chart.getThemeManager()).getOverrideColorMapping();
        if (mapping.isOverridden())
            ThemeSerializer.writeMapping(mapping, adder.create());
    }
}
