package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.odf.NamedValue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Helpers of the ODP import and export: ODF lengths ("2.5cm", "12pt", "1in"), percentages,
 * colours ("#rrggbb") and the lookup of named child elements. Lengths are read into points and
 * written as centimetres; a value that is not a length reads as NaN.
 */
class OdpHelpers
{
    private static final double POINTS_PER_CM = 72.0 / 2.54;

    /** Gives the key a registered element is stored under. */
    abstract static class GetPropertyDelegate
    {
        public abstract String invoke(Object obj);
    }

    private OdpHelpers()
    {
    }

    /** Whether the attribute value is present: neither null nor empty. */
    static boolean hasValue(String value)
    {
        return value != null && value.length() > 0;
    }

    static boolean isNotNullOrEmpty(String value)
    {
        return hasValue(value);
    }

    static boolean isNotEmpty(String value)
    {
        return hasValue(value);
    }

    /** Whether the text holds anything but white space. */
    static boolean hasContent(String value)
    {
        return value != null && value.trim().length() > 0;
    }

    /** Whether the key names a value: neither null nor the empty key. */
    static boolean isValid(KeyedValue value)
    {
        return value != null && value != KeyedValue.empty() && hasValue(value.getName());
    }

    /**
     * Reads an ODF length into points: a number followed by cm, mm, in, pt, pc (12 points) or
     * px (0.75 points); a number without a unit is taken as points. Anything else reads as NaN.
     */
    static double parseLength(String value)
    {
        if (!hasContent(value))
        {
            return Double.NaN;
        }
        String text = value.trim().toLowerCase(Locale.ROOT);
        int end = text.length();
        while (end > 0 && Character.isLetter(text.charAt(end - 1)))
        {
            end--;
        }
        double number;
        try
        {
            number = Double.parseDouble(text.substring(0, end).trim());
        }
        catch (NumberFormatException e)
        {
            return Double.NaN;
        }
        String unit = text.substring(end);
        switch (unit)
        {
            case "":
            case "pt":
                return number;
            case "cm":
                return number * POINTS_PER_CM;
            case "mm":
                return number * POINTS_PER_CM / 10.0;
            case "in":
            case "inch":
                return number * 72.0;
            case "pc":
                return number * 12.0;
            case "px":
                return number * 0.75;
            default:
                return Double.NaN;
        }
    }

    /** Reads an ODF length into points; a value that is not a length gives 0. */
    static double toPoints(String value)
    {
        double points = parseLength(value);
        return Double.isNaN(points) ? 0.0 : points;
    }

    /**
     * Reads a paragraph spacing: a percentage gives the percentage ("150%" is 150), a length the
     * negated number of points, as the paragraph format keeps spacing in points as negative
     * values. Anything else reads as NaN.
     */
    static double parseSpacing(String value)
    {
        if (isPercent(value))
        {
            return parsePercent(value);
        }
        double points = parseLength(value);
        return Double.isNaN(points) ? points : -points;
    }

    /** Whether the value is a percentage ("80%"). */
    static boolean isPercent(String value)
    {
        return value != null && value.trim().endsWith("%");
    }

    /** The number of a percentage ("80%" is 80); anything else reads as NaN. */
    static float parsePercent(String value)
    {
        if (!hasContent(value))
        {
            return Float.NaN;
        }
        String text = value.trim();
        if (text.endsWith("%"))
        {
            text = text.substring(0, text.length() - 1).trim();
        }
        try
        {
            return Float.parseFloat(text);
        }
        catch (NumberFormatException e)
        {
            return Float.NaN;
        }
    }

    /** The integer a value starts with, a trailing '%' allowed ("40%" is 40); anything else is 0. */
    static int parseInt(String value)
    {
        float number = parsePercent(value);
        return Float.isNaN(number) ? 0 : (int) number;
    }

    /** The integers of a list separated by white space or commas; parts that are no number are skipped. */
    static int[] parseIntegers(String value)
    {
        ArrayList<Integer> result = new ArrayList<Integer>();
        if (hasContent(value))
        {
            for (String part : value.trim().split("[\\s,]+"))
            {
                try
                {
                    result.add(Integer.valueOf((int) Math.round(Double.parseDouble(part))));
                }
                catch (NumberFormatException e)
                {
                    // not a number: skipped
                }
            }
        }
        int[] array = new int[result.size()];
        for (int i = 0; i < array.length; i++)
        {
            array[i] = result.get(i).intValue();
        }
        return array;
    }

    /**
     * Reads a view box "minX minY width height" into its corners; with fewer than four numbers
     * the corners are left as they are.
     */
    static void parseViewBox(String value, int[] minX, int[] minY, int[] maxX, int[] maxY)
    {
        int[] numbers = parseIntegers(value);
        if (numbers.length >= 4)
        {
            minX[0] = numbers[0];
            minY[0] = numbers[1];
            maxX[0] = numbers[0] + numbers[2];
            maxY[0] = numbers[1] + numbers[3];
        }
    }

    /** Reads a size "width height" into the far corner; with fewer than two numbers it is left as it is. */
    static void parseSize(String value, int[] maxX, int[] maxY)
    {
        int[] numbers = parseIntegers(value);
        if (numbers.length >= 2)
        {
            maxX[0] = numbers[0];
            maxY[0] = numbers[1];
        }
    }

    /** The rectangle of four ODF lengths, in points; a missing length counts as 0. */
    static RectangleF parseBounds(String x, String y, String width, String height)
    {
        return new RectangleF((float) toPoints(x), (float) toPoints(y), (float) toPoints(width), (float) toPoints(height));
    }

    /** A number in invariant form with at most four decimals and no trailing zeros. */
    private static String formatNumber(double value)
    {
        if (Double.isNaN(value) || Double.isInfinite(value))
        {
            value = 0;
        }
        BigDecimal number = BigDecimal.valueOf(Math.round(value * 10000.0) / 10000.0).stripTrailingZeros();
        return number.signum() == 0 ? "0" : number.toPlainString();
    }

    /** A length in points written in centimetres ("2.54cm" for 72). */
    static String toCentimeters(double points)
    {
        return formatNumber(points / POINTS_PER_CM) + "cm";
    }

    static String toLength(double points)
    {
        return toCentimeters(points);
    }

    static String toLengthString(double points)
    {
        return toCentimeters(points);
    }

    /** A font size in points ("18pt"). */
    static String toFontSize(float points)
    {
        return formatNumber(points) + "pt";
    }

    /** A percentage ("50%"). */
    static String toPercent(int percent)
    {
        return percent + "%";
    }

    static String toPercentString(float percent)
    {
        return formatNumber(percent) + "%";
    }

    /** An integer in invariant form. */
    static String formatInt(int value)
    {
        return Integer.toString(value);
    }

    /** An ODF boolean ("true" or "false"). */
    static String toOdfBoolean(boolean value)
    {
        return value ? "true" : "false";
    }

    /** The RGB of a colour as "#rrggbb"; alpha is not written. */
    static String formatColor(int argb)
    {
        return String.format(Locale.ROOT, "#%06x", argb & 0xFFFFFF);
    }

    static String toHexColor(int rgb)
    {
        return formatColor(rgb);
    }

    static String toHexColor(ArgbColor color)
    {
        return formatColor(color.toArgb());
    }

    static String toColorHex(ArgbColor color)
    {
        return toHexColor(color);
    }

    /** An opaque colour from "#rrggbb" (or "rrggbb"); anything else gives opaque black. */
    static ArgbColor parseColor(String value)
    {
        String text = value == null ? "" : value.trim();
        if (text.startsWith("#"))
        {
            text = text.substring(1);
        }
        try
        {
            return ArgbColor.fromArgb(0xFF000000 | (Integer.parseInt(text, 16) & 0xFFFFFF));
        }
        catch (NumberFormatException e)
        {
            return ArgbColor.fromArgb(0xFF000000);
        }
    }

    /** A number in invariant form with at most four decimals ("0.5236"), as lengths are written. */
    static String formatDecimal(double value)
    {
        return formatNumber(value);
    }

    /**
     * A picture of its own (not in the presentation's images) holding the bitmap as PNG, for the
     * package to store; the bitmap is disposed.
     */
    static IPPImage toPngImage(Bitmap2 bitmap)
    {
        try
        {
            return new PPImage(ImageCollection.encodePng(bitmap));
        }
        finally
        {
            bitmap.dispose();
        }
    }

    /** Text as an XML text node can hold it: characters XML 1.0 does not allow are left out. */
    static String prepareText(String text)
    {
        if (text == null)
        {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r')
            {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /** The text of a "_TEXT" entry, or null for any other entry. */
    static String getElementText(NamedValue entry)
    {
        return entry != null && "_TEXT".equals(entry.getName()) ? (String) entry.getValue() : null;
    }

    /** The value of the first entry with the name whose value is of the type, or null. */
    static <T> T findElement(Class<T> type, String name, NamedValue[] entries)
    {
        if (entries != null)
        {
            for (NamedValue entry : entries)
            {
                if (entry != null && name.equals(entry.getName()) && type.isInstance(entry.getValue()))
                {
                    return type.cast(entry.getValue());
                }
            }
        }
        return null;
    }

    /** The style properties of the kind with the name, or null. */
    static Object findProperties(Class<?> type, String name, NamedValue[] properties)
    {
        return findElement(type, name, properties);
    }

    /** The values of all entries with the name, in order. */
    static Object[] findChildren(String name, NamedValue[] entries)
    {
        ArrayList<Object> result = new ArrayList<Object>();
        if (entries != null)
        {
            for (NamedValue entry : entries)
            {
                if (entry != null && name.equals(entry.getName()))
                {
                    result.add(entry.getValue());
                }
            }
        }
        return result.toArray();
    }

    /**
     * Stores the entry's value under the key the delegate gives it when the entry has the name
     * and its value is of the type; a later element with the same key replaces the earlier one.
     */
    static <T> void registerProperty(Class<T> type, IGenericDictionary<String, T> target, String name, NamedValue entry,
            GetPropertyDelegate keyOf)
    {
        if (entry != null && name.equals(entry.getName()) && type.isInstance(entry.getValue()))
        {
            T value = type.cast(entry.getValue());
            target.set_Item(keyOf.invoke(value), value);
        }
    }

    /**
     * Adds the entry's value to the list when the entry has the name and its value is of the type,
     * so the list keeps the document order; a value without a key (as the delegate gives it) is
     * left out.
     */
    static <T> void registerListProperty(Class<T> type, IGenericList<T> target, String name, NamedValue entry,
            GetPropertyDelegate keyOf)
    {
        if (entry != null && name.equals(entry.getName()) && type.isInstance(entry.getValue()))
        {
            T value = type.cast(entry.getValue());
            if (keyOf.invoke(value) != null)
            {
                target.addItem(value);
            }
        }
    }
}
