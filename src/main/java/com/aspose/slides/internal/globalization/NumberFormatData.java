/*
 * Holds a culture's number formatting values in public fields with no logic of its own. Each field
 * keeps Java's default (0 for the ints, null for the strings and arrays) until a caller assigns
 * it.
 */
package com.aspose.slides.internal.globalization;

/** Number formatting data of a culture, as read from its patterns. */
public class NumberFormatData {
    public int currencyDecimalDigits;
    public String currencyDecimalSeparator;
    public String currencyGroupSeparator;
    public int[] currencyGroupSizes;
    /**
     * The pattern fields are plain int codes, and nothing here checks their range.
     */
    public int currencyNegativePattern;
    public int currencyPositivePattern;
    public String currencySymbol;
    public int numberDecimalDigits;
    public String numberDecimalSeparator;
    public String numberGroupSeparator;
    public int[] numberGroupSizes;
    public int numberNegativePattern;
    public int percentDecimalDigits;
    public String percentDecimalSeparator;
    public String percentGroupSeparator;
    public int[] percentGroupSizes;
    public int percentNegativePattern;
    public int percentPositivePattern;
    public String percentSymbol;
    public String nanSymbol;
    public String negativeInfinitySymbol;
    public String positiveInfinitySymbol;
    public String negativeSign;
    public String positiveSign;
    public String perMilleSymbol;
    public String[] nativeDigits;
}
