package com.aspose.slides.internal.packaging;

/**
 * The context that a part reader gets: what is shared by the readers of the parts of one package.
 * Subclasses hold the state (for example the current relationships) that the readers need.
 */
public abstract class ExtLstHolder {
}
