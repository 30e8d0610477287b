package com.aspose.slides;

import com.aspose.slides.internal.odf.ColorChoice;
import com.aspose.slides.internal.odf.ColorMappingElement;
import com.aspose.slides.internal.odf.ColorMappingOverrideElement;

/**
 * Reads the colour mapping override of a layout or slide (its p:clrMapOvr element) into the
 * override mapping of its theme manager: an a:overrideClrMapping gives the mapping and turns the
 * override on; an a:masterClrMapping, or no element, turns it off, so the mapping of the slide it
 * is based on applies.
 */
class ThemeLoader
{
    static void applyTheme(IThemeManager themeManager, ColorMappingOverrideElement element)
    {
        ThemeColorMapping mapping = ((BaseThemeManager) themeManager).getOverrideColorMapping();
        ColorChoice choice = element == null ? null : element.getClrMapping();
        if (choice != null && "overrideClrMapping".equals(choice.getName()))
        {
            ThemeSerializer.readMapping(mapping, (ColorMappingElement) choice.getValue());
            mapping.setOverridden(true);
        }
        else
        {
            mapping.setOverridden(false);
        }
    }
}
