package com.aspose.slides;

import com.aspose.slides.internal.odf.ColorMappingElement;
import com.aspose.slides.internal.odf.ColorMappingOverrideElement;

/**
 * Writes the colour mapping override of a layout or slide (its p:clrMapOvr element) from the
 * theme manager that owns the given override theme: its override mapping while that is on (an
 * a:overrideClrMapping), else an a:masterClrMapping, which keeps the mapping of the slide it is
 * based on.
 */
class ThemeOverrideWriter
{
    static void write(ITheme overrideTheme, ColorMappingOverrideElement element)
    {
        BaseThemeManager manager = (BaseThemeManager) ((Theme) overrideTheme).getParent_Immediate();
        ThemeColorMapping mapping = manager.getOverrideColorMapping();
        if (mapping.isOverridden())
        {
            ThemeSerializer.writeMapping(mapping,
                    (ColorMappingElement) element.getDelegate().invoke("overrideClrMapping").getValue());
        }
        else
        {
            element.getDelegate().invoke("masterClrMapping");
        }
    }
}
