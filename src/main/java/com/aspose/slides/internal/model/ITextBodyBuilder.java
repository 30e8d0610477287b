package com.aspose.slides.internal.model;

import java.util.List;

/** Receives the paragraphs of a text body in order, and the theme font schemes its text uses. */
public interface ITextBodyBuilder {
    void addParagraph(ParagraphBuilder paragraph);

    /** The theme variables in force for the body; callers add to the live list. */
    List<ThemeVariables> getStyles();
}
