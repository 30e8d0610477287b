package com.aspose.slides.internal.cssproperties;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cssengine.PropertyRegistry;
import com.aspose.slides.internal.cssvalues.CssValue;
import com.aspose.slides.internal.cssvalues.CssValues;
import com.aspose.slides.internal.cssvalues.StyleDeclaration;

/**
 * One CSS property: its id in the {@link PropertyRegistry}, its name, and how a value declared for
 * it is put into a style.
 */
public abstract class PropertyHandler {
    public abstract int getId();

    public abstract String getPropertyName();

    /**
     * Puts a declared value into the style. A shorthand splits it into its longhands; a value the
     * property does not accept leaves the style unchanged, as CSS drops invalid declarations.
     */
    public abstract void applyToStyle(PropertyRegistry registry, StyleDeclaration style, CssValue value,
                                      boolean important);

    public abstract boolean isShorthand();

    /** Sets a longhand to the given components: one value as it is, several as a list value. */
    protected void applyLonghand(StyleDeclaration style, String name, List<CssValue> values, boolean important) {
        if (values.size() == 0) {
            return;
        }
        style.setProperty(name, CssValues.createList(values), important);
    }
}
