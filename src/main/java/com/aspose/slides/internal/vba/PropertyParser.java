package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.io.StringReader;

/** Reads the "Name=Value" lines of the PROJECT stream. */
final class PropertyParser {
    private PropertyParser() {
    }

    /**
     * The next line split at its first '='; the value is taken as it stands (quotes included). A
     * line without '=' gives the whole line as key and an empty value. Fails at the end of text.
     */
    public static KeyValuePair<String, String> readPair(StringReader reader) {
        String line = reader.readLine();
        if (line == null) {
            throw new InvalidRecordException("The project properties end too early.");
        }
        int eq = line.indexOf('=');
        if (eq < 0) {
            return new KeyValuePair<String, String>(line.trim(), "");
        }
        return new KeyValuePair<String, String>(line.substring(0, eq).trim(), line.substring(eq + 1));
    }
}
