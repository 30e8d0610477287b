package com.aspose.slides.internal.collections;

/**
 * The name under which some callers reach {@link com.aspose.slides.internal.util.StringSwitchMap}:
 * a fixed table of names whose positions drive a switch over strings.
 */
public class StringSwitchMap extends com.aspose.slides.internal.util.StringSwitchMap {
    public StringSwitchMap(String... names) {
        super(names);
    }
}
