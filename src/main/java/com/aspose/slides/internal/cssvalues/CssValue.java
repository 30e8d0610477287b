package com.aspose.slides.internal.cssvalues;

import com.aspose.slides.Collections.Generic.List;

/**
 * A parsed CSS value: its type code and its raw value. Type codes: {@link #LIST} a space
 * separated list whose raw value is a List of CssValue, {@link #GLOBAL} a CSS-wide keyword such as
 * "inherit" or "initial", 13 to 23 lengths (raw value a Measure), {@link #COLOR} a colour,
 * {@link #KEYWORD} any other identifier (raw value the text).
 */
public class CssValue {
    public static final int LIST = 1;
    public static final int GLOBAL = 12;
    public static final int FIRST_LENGTH = 13;
    public static final int LAST_LENGTH = 23;
    public static final int COLOR = 27;
    public static final int KEYWORD = 35;

    private final int valueType;
    private final Object rawValue;

    public CssValue(int valueType, Object rawValue) {
        this.valueType = valueType;
        this.rawValue = rawValue;
    }

    public final int getValueType() {
        return valueType;
    }

    public final Object getRawValue() {
        return rawValue;
    }

    public final boolean isLength() {
        return valueType >= FIRST_LENGTH && valueType <= LAST_LENGTH;
    }

    @Override
    public String toString() {
        if (valueType == LIST && rawValue instanceof List) {
            StringBuilder sb = new StringBuilder();
            for (Object item : (List<?>) rawValue) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(item);
            }
            return sb.toString();
        }
        return String.valueOf(rawValue);
    }
}
