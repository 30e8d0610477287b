package com.aspose.slides.internal.inline;

/** A word of a text area with the extra advance of each letter (null when there is none). */
public class Word extends InlineItem {
    private final String text;
    private final int[] letterAdjustments;

    public Word(String text, int[] letterAdjustments) {
        this.text = text;
        this.letterAdjustments = letterAdjustments;
    }

    public final String getText() { return text; }
    public final int[] getLetterAdjustments() { return letterAdjustments; }
}
