package com.aspose.slides.internal.cssvalues;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.csskeywords.Keyword;

/**
 * Helpers that build and take apart {@link CssValue}s.
 */
public final class CssValues {
    private static final String[] GLOBAL_KEYWORDS = {"inherit", "initial", "unset"};

    private CssValues() {
    }

    /**
     * The components of a value: the items of a list value, or the value itself; none for null.
     */
    @SuppressWarnings("unchecked")
    public static List<CssValue> getComponents(CssValue value) {
        List<CssValue> result = new List<CssValue>();
        if (value == null) {
            return result;
        }
        if (value.getValueType() == CssValue.LIST && value.getRawValue() instanceof List) {
            result.addRange((List<CssValue>) value.getRawValue());
        } else {
            result.addItem(value);
        }
        return result;
    }

    /**
     * A keyword value. The text is taken from the keyword when text is null; a CSS-wide keyword
     * ("inherit", "initial", "unset") gets the {@link CssValue#GLOBAL} type.
     */
    public static CssValue createKeyword(Keyword keyword, String text) {
        String name = text != null ? text : keyword != null ? keyword.getName() : null;
        if (name == null) {
            throw new IllegalArgumentException("A keyword value needs a keyword or a text.");
        }
        for (String global : GLOBAL_KEYWORDS) {
            if (global.equalsIgnoreCase(name)) {
                return new CssValue(CssValue.GLOBAL, global);
            }
        }
        return new CssValue(CssValue.KEYWORD, name);
    }

    /** A single value for one component, a list value for several. */
    public static CssValue createList(List<CssValue> values) {
        if (values.size() == 1) {
            return values.get_Item(0);
        }
        List<CssValue> copy = new List<CssValue>();
        copy.addRange(values);
        return new CssValue(CssValue.LIST, copy);
    }
}
