package com.aspose.slides.internal.cssvalues;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * The declared properties of one style rule: property name to value, with the !important flag. An
 * important declaration is not replaced by a later one that is not important.
 */
public class StyleDeclaration {
    private final Dictionary<String, CssValue> values = new Dictionary<String, CssValue>();
    private final Dictionary<String, Boolean> important = new Dictionary<String, Boolean>();
    private final List<String> order = new List<String>();

    /** Property names are matched without regard to case. */
    private static String key(String name) {
        return name.toLowerCase(java.util.Locale.ROOT);
    }

    /** Sets a property; returns false when an important value kept its place. */
    public final boolean setProperty(String name, CssValue value, boolean isImportant) {
        String k = key(name);
        if (values.containsKey(k)) {
            if (important.get_Item(k) && !isImportant) {
                return false;
            }
        } else {
            order.addItem(k);
        }
        values.set_Item(k, value);
        important.set_Item(k, isImportant);
        return true;
    }

    /** The value of a property, or null. */
    public final CssValue getPropertyValue(String name) {
        String k = key(name);
        return values.containsKey(k) ? values.get_Item(k) : null;
    }

    public final boolean isImportant(String name) {
        String k = key(name);
        return important.containsKey(k) && important.get_Item(k);
    }

    public final boolean removeProperty(String name) {
        String k = key(name);
        important.removeItemByKey(k);
        order.removeItem(k);
        return values.removeItemByKey(k);
    }

    public final int getCount() {
        return order.size();
    }

    /** Property names in the order they were first set. */
    public final List<String> getPropertyNames() {
        List<String> result = new List<String>();
        result.addRange(order);
        return result;
    }
}
