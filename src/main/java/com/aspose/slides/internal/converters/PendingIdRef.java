package com.aspose.slides.internal.converters;

/** A reference to an ID not yet seen, kept with its position until the end of the document. */
public class PendingIdRef {
    public PendingIdRef next;
    public final String id;
    public final int lineNumber;
    public final int linePosition;

    public PendingIdRef(PendingIdRef next, String id, int lineNumber, int linePosition) {
        this.next = next;
        this.id = id;
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
    }
}
