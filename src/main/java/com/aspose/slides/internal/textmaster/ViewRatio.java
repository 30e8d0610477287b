/*
 * Holds a numerator and denominator that read and write exchange with a stream as two 32-bit
 * integers, numerator first, so data written by write reads back in the same order.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * A ratio stored as two signed 32-bit values, numerator first.
 */
public class ViewRatio {
    private int numerator;
    /**
     * Starts at 1, so a ratio that is never read or set is 0/1.
     */
    private int denominator = 1;

    public final int getNumerator() {
        return numerator;
    }

    public final void setNumerator(int value) {
        numerator = value;
    }

    public final int getDenominator() {
        return denominator;
    }

    public final void setDenominator(int value) {
        denominator = value;
    }

    final void read(ImageDataReader reader) {
        numerator = reader.readInt32();
        denominator = reader.readInt32();
    }

    final void write(ImageWriter writer) {
        writer.writeInt32(numerator);
        writer.writeInt32(denominator);
    }
}
