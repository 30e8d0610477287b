package com.aspose.slides.internal.packaging;

/**
 * Base of the Office XML part types that keep relationships of their own: a package creates the
 * relationships part of such a part when it adds or reads it.
 */
public abstract class PartBase extends PartTypeBase {
}
