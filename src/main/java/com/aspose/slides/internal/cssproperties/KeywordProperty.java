/*
 * Stores a declared value in the style only when the value passes this property's keyword table.
 * applyToStyle splits the value into components, tests each one with accepts, and writes the whole
 * value under the property name. Subclasses widen accepts, as the width property does for lengths.
 */
package com.aspose.slides.internal.cssproperties;

import com.aspose.slides.internal.collections.NameLookup;
import com.aspose.slides.internal.cssengine.PropertyRegistry;
import com.aspose.slides.internal.csskeywords.Keyword;
import com.aspose.slides.internal.cssvalues.CssValue;
import com.aspose.slides.internal.cssvalues.CssValues;
import com.aspose.slides.internal.cssvalues.StyleDeclaration;
import com.aspose.slides.ms.System.StringUtil;

/**
 * A property whose values are keywords from a fixed table (besides the CSS-wide keywords), e.g.
 * border-top-style.
 */
public class KeywordProperty extends PropertyHandler {
    private final int id;
    private final String name;
    private final NameLookup<Keyword> keywords = new NameLookup<Keyword>();

    public KeywordProperty(int id, String name, Keyword... keywords) {
        this.id = id;
        this.name = name;
        for (Keyword k : keywords) {
            this.keywords.add(k.getName(), k);
        }
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getPropertyName() {
        return name;
    }

    /** The keywords this property accepts, by name. */
    public final NameLookup<Keyword> getKeywords() {
        return keywords;
    }

    /** Whether a single component is a value of this property. */
    protected boolean accepts(CssValue value) {
        if (value.getValueType() == CssValue.GLOBAL) {
            return true;
        }
        return value.getValueType() == CssValue.KEYWORD && keywords.find(StringUtil.asString(value.getRawValue())) != null;
    }

    @Override
    public void applyToStyle(PropertyRegistry registry, StyleDeclaration style, CssValue value, boolean important) {
        int count = 0;
        for (CssValue component : CssValues.getComponents(value)) {
            // The value must be one accepted component. A rejected component, or a second
            // component, returns here and leaves the style unchanged, so "solid dashed" is dropped
            // while "solid" or "inherit" alone passes.
            if (!accepts(component) || ++count > 1) {
                return;
            }
        }
        // The whole declared value is stored, not the component that was tested. The style keeps
        // an earlier important value when this one is not important.
        style.setProperty(name, value, important);
    }

    @Override
    public boolean isShorthand() {
        return false;
    }
}
