package com.aspose.slides.internal.images;

/** The text range [start, end) of an element's start tag, with the tag's text when known. */
final class ElementContent {
    final int start;
    final int end;
    final String text;

    ElementContent(int start, int end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }
}
