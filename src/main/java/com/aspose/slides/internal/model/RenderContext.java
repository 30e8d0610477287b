package com.aspose.slides.internal.model;

/** What a text layout is rendered for: the text options its layouts start with. */
public class RenderContext {
    private TextOptions textOptions = new TextOptions();

    public TextOptions getTextOptions() {
        return textOptions;
    }

    public void setTextOptions(TextOptions value) {
        textOptions = value == null ? new TextOptions() : value;
    }
}
