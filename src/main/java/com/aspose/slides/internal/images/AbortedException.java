package com.aspose.slides.internal.images;

/**
 * Ends a drawing that was aborted before it finished. The caller (GroupShape) passes it on, as a
 * PptxException when a thumbnail was being drawn.
 */
public class AbortedException extends RuntimeException {
    public AbortedException(String message) {
        super(message);
    }

    public AbortedException(String message, Throwable cause) {
        super(message, cause);
    }
}
