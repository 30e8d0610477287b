package com.aspose.slides.internal.errors;

import com.aspose.slides.exceptions.ArgumentException;

/** A brush cannot be built from its source, e.g. a pattern tile of zero width or height. */
public class BrushException extends ArgumentException {
    private final Object source;

    public BrushException(Object source) {
        super("The brush source has an empty area: " + source);
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
