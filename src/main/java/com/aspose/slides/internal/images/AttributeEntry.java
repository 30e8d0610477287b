package com.aspose.slides.internal.images;

/** An attribute of the start tag being read, with its text range [start, end). */
final class AttributeEntry {
    final String prefix;
    final String localName;
    final String value;
    final int start;
    final int end;

    AttributeEntry(String prefix, String localName, String value, int start, int end) {
        this.prefix = prefix;
        this.localName = localName;
        this.value = value;
        this.start = start;
        this.end = end;
    }
}
