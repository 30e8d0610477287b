/*
 * Pairs fixed text with replaceable formatting; neither getter returns null, since null text
 * becomes "" and null properties a new default RunProperties.
 */
package com.aspose.slides.internal.model;

/** A run of text with its character formatting. */
public class TextRun {
    private final String text;
    private RunProperties properties = new RunProperties();

    public TextRun(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public RunProperties getProperties() {
        return properties;
    }

    public void setProperties(RunProperties value) {
        properties = value == null ? new RunProperties() : value;
    }
}
