package com.aspose.slides.internal.inline;

/** A space in a text area; an adjustable space takes the word and letter spacing. */
public class Space extends InlineItem {
    private final String text;
    private final boolean adjustable;

    public Space(String text, boolean adjustable) {
        this.text = text;
        this.adjustable = adjustable;
    }

    public final String getText() { return text; }
    public final boolean isAdjustable() { return adjustable; }
}
