package com.aspose.slides.internal.instructions;

/** A piece of text in an instruction's content. */
public class TextPart extends InstructionPart {
    private final String text;

    public TextPart(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
