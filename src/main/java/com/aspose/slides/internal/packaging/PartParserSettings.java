package com.aspose.slides.internal.packaging;

/**
 * The context that a part writer gets: what is shared by the writers of the parts of one package.
 * Subclasses hold the state (for example the current relationships) that the writers need.
 */
public abstract class PartParserSettings {
}
