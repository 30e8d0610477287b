package com.aspose.slides.internal.records;

/**
 * The shape records a reader walks through; {@link #getContext()} describes the shape being read
 * at the moment (null before the first one).
 */
public class ElementTree {
    private ElementContext context;

    public final ElementContext getContext() {
        return context;
    }

    /** Makes the given shape the one being read. */
    public final void setContext(ElementContext value) {
        context = value;
    }
}
