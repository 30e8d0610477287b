package com.aspose.slides.ms.System;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.internal.globalization.StringUtils;

/** The name under which some callers reach the {@link FloatChecks} helpers. */
public final class FloatingPointChecks extends FloatChecks {
    private FloatingPointChecks() {
    }

    /** The value in a .NET format ("0.###", "F2", ...) with the culture's separators. */
    public static String format(double value, String format, StringUtils culture) {
        return localize(StringUtil.formatValue(value, format), culture);
    }

    /** As the double overload, from the float's own shortest decimal form. */
    public static String format(float value, String format, StringUtils culture) {
        double d = Float.isNaN(value) || Float.isInfinite(value) ? value : Double.parseDouble(Float.toString(value));
        return localize(StringUtil.formatValue(d, format), culture);
    }

    /** Turns invariant separators ('.' decimal, ',' group) into those of the culture. */
    private static String localize(String text, StringUtils culture) {
        if (culture == null || culture.isInvariant()) {
            return text;
        }
        NumberFormatInfo nf = culture.getNumberFormat();
        String dec = nf.getNumberDecimalSeparator();
        String group = nf.getNumberGroupSeparator();
        if (".".equals(dec) && ",".equals(group)) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            sb.append(c == '.' ? dec : c == ',' ? group : String.valueOf(c));
        }
        return sb.toString();
    }
}
