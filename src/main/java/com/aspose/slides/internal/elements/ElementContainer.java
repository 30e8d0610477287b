package com.aspose.slides.internal.elements;

/** A record that carries further elements (such as a comment holding embedded drawing records). */
public class ElementContainer extends EmfRecord {
    private final ElementBase[] elements;

    public ElementContainer(RecordHeader header, ElementBase[] elements) {
        super(header);
        this.elements = elements == null ? null : elements.clone();
    }

    /** The contained elements in stream order, or null when the record holds none. */
    public ElementBase[] getElements() {
        return elements == null ? null : elements.clone();
    }
}
