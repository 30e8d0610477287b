package com.aspose.slides.internal.images;

/**
 * The start tag of an ignorable element, cut from the output but kept so that it can be written
 * back when content the reader handles opens inside it.
 */
final class DeferredElement {
    final int start;
    final ElementContent content;

    DeferredElement(int start, ElementContent content) {
        this.start = start;
        this.content = content;
    }
}
