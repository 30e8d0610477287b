package com.aspose.slides.internal.records;

/**
 * What a state record holds on to while it is played (such as the saved state it goes back to);
 * the player releases it once the record has been applied.
 */
public interface RecordTarget {
    void release();
}
