package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.StringWriter;

/**
 * One "Name=Value" line of the PROJECT stream. Quoted properties keep their value without the
 * quotes and write it back inside them.
 */
abstract class ProjectProperty {
    private final String name;
    private final String value;

    protected ProjectProperty(String name, String value, boolean quoted) {
        this.name = name;
        this.value = quoted ? unquote(value) : value;
    }

    static String unquote(String value) {
        if (value != null && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    protected abstract boolean isQuoted();

    /** Writes the line, ended by CR LF. */
    public void writeTo(StringWriter writer) {
        writer.write(name);
        writer.write("=");
        if (isQuoted()) {
            writer.write("\"" + (value == null ? "" : value) + "\"");
        } else if (value != null) {
            writer.write(value);
        }
        writer.write("\r\n");
    }
}
