/*
 * Boolean text in both directions: format writes "True" or "False", and parse reads "true" or
 * "false" in any letter case after trimming, turning null into ArgumentNullException and any other
 * text into FormatException.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;

/** Boolean text the .NET way: True/False out, true/false in any case (trimmed) in. */
public final class ExtLstHolder {
    private ExtLstHolder() {
    }

    public static String format(Boolean value) {
        return value ? "True" : "False";
    }

    public static boolean parse(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // Only surrounding whitespace is dropped, so " TRUE " parses as true; " yes" fails, and
        // the message quotes the untrimmed input.
        String t = value.trim();
        if (t.equalsIgnoreCase("true")) {
            return true;
        }
        if (t.equalsIgnoreCase("false")) {
            return false;
        }
        throw new FormatException("String '" + value + "' was not recognized as a valid Boolean.");
    }
}
