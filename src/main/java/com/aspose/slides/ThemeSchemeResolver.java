package com.aspose.slides;

import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.ThemeOverridePart;

/**
 * Gives an override theme its theme override part in the package being written: the part is made
 * and written (see OverrideThemeApplier) the first time the theme is met and kept in the
 * context's theme handles, which the parts relating to it take it from.
 */
class ThemeSchemeResolver
{
    static void applyScheme(IOverrideTheme overrideTheme, PptxSerializationContext context)
    {
        if (context.getThemeHandles().containsKey(overrideTheme))
            return;

        RelatedPart part = context.getContext().createPart(
            "/ppt/theme/themeOverride" + context.nextThemeId() + ".xml", null, new ThemeOverridePart());
        new OverrideThemeApplier(part, context).write(overrideTheme);
        context.getThemeHandles().addItem(overrideTheme, part);
    }
}
