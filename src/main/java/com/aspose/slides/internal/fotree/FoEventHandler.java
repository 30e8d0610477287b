package com.aspose.slides.internal.fotree;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xslfo.PageSequence;

/**
 * Receives the page sequences of a document as they start and end; it keeps the finished ones in
 * order.
 */
public class FoEventHandler {
    private final List<PageSequence> finished = new List<PageSequence>();
    private PageSequence current;

    public void startPageSequence(PageSequence sequence) {
        current = sequence;
    }

    public void endPageSequence(PageSequence sequence) {
        finished.addItem(sequence);
        if (current == sequence) {
            current = null;
        }
    }

    /** The sequence started and not yet ended, or null. */
    public final PageSequence getCurrent() {
        return current;
    }

    public final List<PageSequence> getFinished() {
        return finished;
    }
}
