package com.aspose.slides.internal.drawing;

import java.util.HashMap;
import java.util.Map;

/**
 * Layout settings for drawing a string: format flags, horizontal and vertical alignment
 * (0 near, 1 center, 2 far) and named integer attributes such as the glyph style.
 */
public class TextFormat implements com.aspose.slides.internal.graphics.TextMetrics {
    private static final TextFormat DEFAULT = new TextFormat();

    private int formatFlags;
    private int alignment;
    private int lineAlignment;
    private final Map<String, Integer> attributes = new HashMap<String, Integer>();

    public TextFormat() {
    }

    /** A copy of source. */
    public TextFormat(TextFormat source) {
        formatFlags = source.formatFlags;
        alignment = source.alignment;
        lineAlignment = source.lineAlignment;
        attributes.putAll(source.attributes);
    }

    /** The shared default format; copy it before changing anything. */
    public static TextFormat getDefault() {
        return DEFAULT;
    }

    public int getFormatFlags() {
        return formatFlags;
    }

    public void setFormatFlags(int value) {
        formatFlags = value;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        alignment = value;
    }

    public int getLineAlignment() {
        return lineAlignment;
    }

    public void setLineAlignment(int value) {
        lineAlignment = value;
    }

    /** Sets a named attribute; a later call for the same key replaces the value. */
    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    /** The attribute's value, or 0 when it was never set. */
    public int getAttribute(String key) {
        Integer v = attributes.get(key);
        return v == null ? 0 : v;
    }

    public boolean hasAttribute(String key) {
        return attributes.containsKey(key);
    }
}
