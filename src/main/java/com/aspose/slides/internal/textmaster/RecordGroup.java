package com.aspose.slides.internal.textmaster;

/**
 * A record that is stored at its own place in the document stream and reached through the persist
 * directory: it knows its offset in that stream.
 */
public interface RecordGroup {
    long getOffset();

    void setOffset(long value);
}
