/*
 * Parses a boolean from text. Only the two words are accepted after trimming; anything else fails
 * with a format error.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;

/** Boolean text as .NET Boolean.Parse reads it: "True" or "False", any case, spaces around. */
public final class BooleanParser extends XmlConvert {
    private BooleanParser() {
    }

    public static boolean parse(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // trim strips chars up to U+0020 at both ends, so " true\n" parses, while the error
        // message still quotes the untrimmed input.
        String t = value.trim();
        if (t.equalsIgnoreCase("True")) {
            return true;
        }
        if (t.equalsIgnoreCase("False")) {
            return false;
        }
        throw new FormatException("String '" + value + "' was not recognized as a valid Boolean.");
    }
}
