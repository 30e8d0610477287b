package com.aspose.slides.internal.errors;

/** Writing one content node failed; the page writer skips the node. */
public class NodeVisitException extends VisitException {
    public NodeVisitException(String message) {
        super(message);
    }

    public NodeVisitException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
