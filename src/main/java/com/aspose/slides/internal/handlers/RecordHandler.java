package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.elements.ElementBase;

/**
 * Handles one record of a container, found by its type; the state is the drawing state the
 * container's records share.
 */
public interface RecordHandler<S> {
    void handle(ElementBase element, S state);
}
