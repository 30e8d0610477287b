package com.aspose.slides.internal.util;

/** A {@link FormatNameTable} under the name some readers use: strings numbered for a switch. */
public class StringSwitchMap extends FormatNameTable {
    public StringSwitchMap(String... names) {
        super(names);
    }
}
