package com.aspose.slides.internal.globalization;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.NumberStyles;

import java.util.Locale;

/**
 * A culture (the .NET CultureInfo): its name, number symbols, list separator, date patterns and
 * string comparison. The invariant culture formats the way the engine writes files; the current
 * culture is the invariant one unless set, so output does not depend on the device locale.
 */
public class StringUtils implements NumberStyles {
    private static final StringUtils INVARIANT = new StringUtils("");
    private static volatile StringUtils current = INVARIANT;

    private final String name;
    private final Locale locale;
    private final NumberFormatInfo numberFormat;
    private final DateTimeFormatInfo dateTimeFormat;
    private final TextInfo textInfo;
    private final CompareInfo compareInfo;

    /** The culture with a name such as "en-US" or "de-DE"; "" is the invariant culture. */
    public StringUtils(String name) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        this.name = name;
        this.locale = name.length() == 0 ? Locale.ROOT : Locale.forLanguageTag(name);
        if (name.length() == 0) {
            numberFormat = NumberFormatInfo.getInvariantInfo();
            textInfo = new TextInfo(locale, ",");
        } else {
            java.text.DecimalFormatSymbols symbols = java.text.DecimalFormatSymbols.getInstance(locale);
            String decimal = String.valueOf(symbols.getDecimalSeparator());
            numberFormat = new NumberFormatInfo(decimal, String.valueOf(symbols.getGroupingSeparator()), symbols.getCurrencySymbol());
            textInfo = new TextInfo(locale, decimal.equals(",") ? ";" : ",");
        }
        dateTimeFormat = new DateTimeFormatInfo(locale);
        compareInfo = new CompareInfo(locale);
    }

    public static StringUtils getInvariantCulture() {
        return INVARIANT;
    }

    public static StringUtils invariantCulture() {
        return INVARIANT;
    }

    public static StringUtils getInvariantProvider() {
        return INVARIANT;
    }

    public static StringUtils getInvariantFormat() {
        return INVARIANT;
    }

    public static StringUtils invariantFormat() {
        return INVARIANT;
    }

    public static StringUtils getCurrentCulture() {
        return current;
    }

    public static void setCurrentCulture(StringUtils culture) {
        current = culture == null ? INVARIANT : culture;
    }

    public static StringUtils getCurrent() {
        return current;
    }

    public static StringUtils getCulture() {
        return current;
    }

    public static StringUtils getFormatProvider() {
        return current;
    }

    public static StringUtils getDefaultStyle() {
        return current;
    }

    public static StringUtils getNumberStyles() {
        return current;
    }

    /** The culture that text read from or written to files is in: the invariant one. */
    public static StringUtils getEncoding() {
        return INVARIANT;
    }

    public Object getFormat(Class<?> formatType) {
        if (formatType == NumberFormatInfo.class) {
            return numberFormat;
        }
        if (formatType == DateTimeFormatInfo.class) {
            return dateTimeFormat;
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public Locale getLocale() {
        return locale;
    }

    public NumberFormatInfo getNumberFormat() {
        return numberFormat;
    }

    public DateTimeFormatInfo getDateTimeFormat() {
        return dateTimeFormat;
    }

    public TextInfo getTextInfo() {
        return textInfo;
    }

    /** The list separator and other writing data (same as getTextInfo). */
    public TextInfo getFormatInfo() {
        return textInfo;
    }

    public CompareInfo getCompareInfo() {
        return compareInfo;
    }

    public String getDecimalSeparator() {
        return numberFormat.getNumberDecimalSeparator();
    }

    public boolean isInvariant() {
        return name.length() == 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StringUtils && ((StringUtils) obj).name.equalsIgnoreCase(name);
    }

    @Override
    public int hashCode() {
        return name.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
