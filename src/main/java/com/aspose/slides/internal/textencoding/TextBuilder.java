/*
 * Wraps one Java StringBuilder behind a .NET-style builder API, and every method reads or changes
 * that one buffer. Null strings, char arrays, builders and objects append or insert nothing, and
 * booleans append "True" or "False". Floats and doubles pass through formatNumber, and composite
 * formats are filled by StringUtil.format before they are appended. Most mutating methods return
 * this so calls can be chained, and the many alias methods forward to the same few append, insert,
 * remove and replace bodies.
 */
package com.aspose.slides.internal.textencoding;

import com.aspose.slides.ms.System.StringUtil;
import java.math.BigDecimal;

/**
 * A mutable character sequence in the manner of a .NET StringBuilder: numbers are appended in
 * their shortest round-trip form without a trailing ".0" (1.0f appends "1"), and
 * {@link #appendFormat(String, Object...)} takes composite format strings such as "{0:x2}".
 */
public class TextBuilder implements CharSequence {
    /**
     * The only state; it is never handed out, though append(TextBuilder) reads another builder's
     * buffer directly.
     */
    private final StringBuilder text;

    public TextBuilder() {
        text = new StringBuilder();
    }

    public TextBuilder(int capacity) {
        text = new StringBuilder(capacity);
    }

    public TextBuilder(String value) {
        // StringBuilder rejects a null string, so null starts an empty builder instead.
        text = new StringBuilder(value == null ? "" : value);
    }

    public TextBuilder(String value, int capacity) {
        // The capacity is raised to at least the value's length, so the first append does not have
        // to grow the buffer; a negative capacity with a null value becomes 0 here.
        text = new StringBuilder(Math.max(capacity, value == null ? 0 : value.length()));
        if (value != null) {
            text.append(value);
        }
    }

    @Override
    public int length() {
        return text.length();
    }

    public int getLength() {
        return text.length();
    }

    /** Cuts the text to the given length, or pads it with '\0' characters. */
    public void setLength(int value) {
        // A negative length throws IndexOutOfBoundsException from StringBuilder.
        text.setLength(value);
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    public char get_Item(int index) {
        return text.charAt(index);
    }

    public void set_Item(int index, char value) {
        text.setCharAt(index, value);
    }

    public void setCharAt(int index, char value) {
        text.setCharAt(index, value);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    /** A null string appends nothing. */
    public TextBuilder append(String value) {
        if (value != null) {
            text.append(value);
        }
        return this;
    }

    public TextBuilder append(char value) {
        text.append(value);
        return this;
    }

    /** Appends value repeatCount times. */
    public TextBuilder append(char value, int repeatCount) {
        // A repeatCount of zero or less appends nothing because the loop never runs.
        for (int i = 0; i < repeatCount; i++) {
            text.append(value);
        }
        return this;
    }

    public TextBuilder append(char[] value) {
        if (value != null) {
            text.append(value);
        }
        return this;
    }

    public TextBuilder append(char[] value, int start, int count) {
        if (value != null) {
            // StringBuilder's char[] overload takes an offset and a length, which matches count
            // directly.
            text.append(value, start, count);
        }
        return this;
    }

    public TextBuilder append(String value, int start, int count) {
        if (value != null) {
            // StringBuilder's CharSequence overload takes an exclusive end, so start + count
            // converts it: start 2 and count 3 append characters 2 to 4.
            text.append(value, start, start + count);
        }
        return this;
    }

    public TextBuilder append(boolean value) {
        // .NET's capitalised text, not Java's "true" and "false".
        text.append(value ? "True" : "False");
        return this;
    }

    public TextBuilder append(int value) {
        text.append(value);
        return this;
    }

    public TextBuilder append(long value) {
        text.append(value);
        return this;
    }

    public TextBuilder append(float value) {
        // Float.toString gives the float's own shortest digits, so 0.1f appends "0.1". Because
        // value < 0 is false for -0.0f, formatNumber recovers that sign from the text.
        text.append(formatNumber(Float.toString(value), Float.isNaN(value), Float.isInfinite(value), value < 0));
        return this;
    }

    public TextBuilder append(double value) {
        text.append(formatNumber(Double.toString(value), Double.isNaN(value), Double.isInfinite(value), value < 0));
        return this;
    }

    public TextBuilder append(TextBuilder value) {
        if (value != null) {
            text.append(value.text);
        }
        return this;
    }

    /** Appends value.toString(); null appends nothing. */
    public TextBuilder append(Object value) {
        if (value != null) {
            text.append(value.toString());
        }
        return this;
    }

    /**
     * Append, appendChar, appendText, appendNumber, appendString, appendChars and appendSubstring
     * only forward to the append overloads; appendNumber takes text that is already formatted, so
     * no number formatting happens there.
     */
    public TextBuilder Append(char value) {
        return append(value);
    }

    public TextBuilder Append(String value) {
        return append(value);
    }

    public TextBuilder appendChar(char value) {
        return append(value);
    }

    public TextBuilder appendText(String value) {
        return append(value);
    }

    public TextBuilder appendNumber(String value) {
        return append(value);
    }

    public TextBuilder appendString(String value) {
        return append(value);
    }

    public TextBuilder appendChars(char[] value, int start, int count) {
        return append(value, start, count);
    }

    public TextBuilder appendSubstring(String value, int start, int count) {
        return append(value, start, count);
    }

    /** Appends a composite format such as "{0}, {1:x2}" filled with args. */
    public TextBuilder appendFormat(String format, Object... args) {
        // The format is resolved before append runs, so a format that throws leaves the buffer
        // unchanged.
        text.append(StringUtil.format(format, args));
        return this;
    }

    /**
     * Same as {@link #appendFormat(String, Object...)}; the composite format is always filled the
     * culture-independent way, so the culture only documents the caller's intent.
     */
    public TextBuilder appendFormat(java.util.Locale culture, String format, Object... args) {
        return appendFormat(format, args);
    }

    public TextBuilder appendLine() {
        // The platform separator, so the output differs between systems ("\r\n" on Windows, "\n"
        // elsewhere).
        text.append(System.lineSeparator());
        return this;
    }

    public TextBuilder appendLine(String value) {
        // A null value still appends the line break, since append(String) skips only the null.
        return append(value).appendLine();
    }

    public TextBuilder insert(int index, String value) {
        if (value != null) {
            // An index outside 0 to length throws StringIndexOutOfBoundsException from
            // StringBuilder.
            text.insert(index, value);
        }
        return this;
    }

    public TextBuilder insert(int index, char value) {
        text.insert(index, value);
        return this;
    }

    public TextBuilder insertString(int index, String value) {
        return insert(index, value);
    }

    /** Removes count characters starting at start. */
    public TextBuilder remove(int start, int count) {
        // The count becomes an exclusive end. StringBuilder.delete shortens an end past the length
        // to the length, so an overlong count removes up to the end. A start outside the text or a
        // negative count throws.
        text.delete(start, start + count);
        return this;
    }

    /** Replaces every occurrence of oldValue; an empty oldValue is an error in the caller. */
    public TextBuilder replace(String oldValue, String newValue) {
        // A null newValue removes every occurrence.
        String replacement = newValue == null ? "" : newValue;
        int at = text.indexOf(oldValue);
        while (at >= 0) {
            text.replace(at, at + oldValue.length(), replacement);
            // The search resumes after the inserted text, so that text is never matched again.
            // Replacing "a" with "ab" in "aa" gives "abab", and the loop ends.
            at = text.indexOf(oldValue, at + replacement.length());
        }
        return this;
    }

    public TextBuilder removeRange(int start, int count) {
        return remove(start, count);
    }

    public TextBuilder deleteCharAt(int index) {
        // Because delete clamps the end, an index equal to the length removes nothing instead of
        // throwing.
        return remove(index, 1);
    }

    /** Same as {@link #replace(String, String)}: every oldValue becomes newValue. */
    public TextBuilder join(String oldValue, String newValue) {
        return replace(oldValue, newValue);
    }

    public TextBuilder replace(char oldChar, char newChar) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == oldChar) {
                text.setCharAt(i, newChar);
            }
        }
        return this;
    }

    public TextBuilder clear() {
        // StringBuilder keeps its capacity after setLength(0), so the builder can be reused
        // without reallocating.
        text.setLength(0);
        return this;
    }

    public String toString(int start, int count) {
        // The count is converted to an exclusive end, as in remove.
        return text.substring(start, start + count);
    }

    @Override
    public String toString() {
        return text.toString();
    }

    /**
     * Java's shortest round-trip digits written the .NET way: "1" for 1.0, plain digits for
     * magnitudes from 1E-05 up to 1E+15, otherwise "1.5E+20" / "1E-07".
     */
    static String formatNumber(String javaText, boolean nan, boolean infinite, boolean negative) {
        if (nan) {
            return "NaN";
        }
        if (infinite) {
            return negative ? "-Infinity" : "Infinity";
        }
        // BigDecimal also parses Java's exponent form, such as "1.0E10".
        BigDecimal d = new BigDecimal(javaText);
        if (d.signum() == 0) {
            // BigDecimal drops the sign of zero, so the sign is read from the text: "-0.0" gives
            // "-0".
            return javaText.startsWith("-") ? "-0" : "0";
        }
        BigDecimal abs = d.abs();
        // Magnitudes from 1E-5 up to, but not including, 1E15 are written in plain digits.
        if (abs.compareTo(new BigDecimal("1E-5")) >= 0 && abs.compareTo(new BigDecimal("1E15")) < 0) {
            // stripTrailingZeros removes the ".0" and toPlainString avoids an exponent: "1.0E10"
            // becomes "10000000000" and "1.0" becomes "1".
            return d.stripTrailingZeros().toPlainString();
        }
        BigDecimal unscaled = d.stripTrailingZeros();
        // The power of ten of the leading digit. For 1.5E20 the stripped value has unscaled value
        // 15 and scale -19, so precision 2 gives 2 + 19 - 1 = 20. For 1.0E-7 it is 1 - 7 - 1 = -7.
        int exponent = unscaled.precision() - unscaled.scale() - 1;
        // Shifting by the exponent leaves a single digit before the point: 1.5E20 gives "1.5", and
        // 1E-7 (shifted right by 7) gives "1". The sign of d is kept.
        String mantissa = unscaled.movePointLeft(exponent).toPlainString();
        String exp = String.valueOf(Math.abs(exponent));
        // The exponent is padded to at least two digits: 7 gives "1E-07", 20 stays "20", and 308
        // stays "308".
        return mantissa + "E" + (exponent < 0 ? "-" : "+") + (exp.length() < 2 ? "0" + exp : exp);
    }
}
