package com.aspose.slides.internal.model;

/** Receives the paragraphs of a text body in order. */
public interface ITextBodyBuilder {
    void addParagraph(ParagraphBuilder paragraph);
}
