/*
 * Supplies a culture's number symbols. Only the decimal separator, group separator and currency
 * symbol come from the constructor. The one decimal separator and one group separator serve
 * number, currency and percent formatting alike, while the signs and the percent, NaN and infinity
 * symbols are constants. getInstance resolves a provider to one of these objects, and getFormat
 * lets an instance act as its own provider.
 */
package com.aspose.slides.internal.globalization;

import com.aspose.slides.ms.System.NumberStyles;

/** Number symbols of a culture: decimal and group separators, signs, currency symbol. */
public class NumberFormatInfo implements NumberStyles {
    /**
     * Invariant symbols: '.' as the decimal separator, ',' for grouping, and U+00A4, the generic
     * currency sign.
     */
    private static final NumberFormatInfo INVARIANT = new NumberFormatInfo(".", ",", "\u00A4");

    private final String decimalSeparator;
    private final String groupSeparator;
    private final String currencySymbol;

    public NumberFormatInfo(String decimalSeparator, String groupSeparator, String currencySymbol) {
        this.decimalSeparator = decimalSeparator;
        this.groupSeparator = groupSeparator;
        this.currencySymbol = currencySymbol;
    }

    public static NumberFormatInfo getInvariantInfo() {
        return INVARIANT;
    }

    public static NumberFormatInfo getCurrentInfo() {
        return StringUtils.getCurrentCulture().getNumberFormat();
    }

    /** The number format data of a provider; the current culture's when it gives none. */
    public static NumberFormatInfo getInstance(NumberStyles provider) {
        if (provider instanceof NumberFormatInfo) {
            return (NumberFormatInfo) provider;
        }
        // A provider that is not itself a NumberFormatInfo is asked through getFormat. A null
        // provider, or one that answers with anything else or null, falls back to the current
        // culture's info.
        Object format = provider == null ? null : provider.getFormat(NumberFormatInfo.class);
        return format instanceof NumberFormatInfo ? (NumberFormatInfo) format : getCurrentInfo();
    }

    public Object getFormat(Class<?> formatType) {
        return formatType == NumberFormatInfo.class ? this : null;
    }

    public String getNumberDecimalSeparator() {
        return decimalSeparator;
    }

    public String getNumberGroupSeparator() {
        return groupSeparator;
    }

    /**
     * Currency and percent formatting share the number decimal separator; no separate value is
     * stored.
     */
    public String getCurrencyDecimalSeparator() {
        return decimalSeparator;
    }

    public String getCurrencyGroupSeparator() {
        return groupSeparator;
    }

    public String getPercentDecimalSeparator() {
        return decimalSeparator;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getNegativeSign() {
        return "-";
    }

    public String getPositiveSign() {
        return "+";
    }

    public String getPercentSymbol() {
        return "%";
    }

    public String getNaNSymbol() {
        return "NaN";
    }

    public String getPositiveInfinitySymbol() {
        return "Infinity";
    }

    public String getNegativeInfinitySymbol() {
        return "-Infinity";
    }
}
