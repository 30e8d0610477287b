package com.aspose.slides.internal.textencoding;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.CharUtil;

import java.util.concurrent.atomic.AtomicReference;

/**
 * <summary>Provides a buffer to extract data from a replacement fallback
 * operation.</summary>
 */
public final class EncoderReplacementFallbackBuffer extends EncoderFallbackBuffer {

    private static AtomicReference<Object> lock = new AtomicReference<Object>();

    private static Object getLock() {
        if (lock.get() == null) {
            Object canditate = new Object();
            lock.compareAndSet(null, canditate);
        }
        return lock.get();
    }

    private EncoderReplacementFallback fallback;
    private int fallbackLength;

    private char currentChar = 0;
    private int remainingCount = -1;

    public EncoderReplacementFallbackBuffer(EncoderReplacementFallback encoderReplacementFallback) {
        this.fallback = encoderReplacementFallback;
        // The table is loaded at most once per fallback object. The second check inside the lock
        // stops two threads from both loading it.
        if (this.fallback.table == null) { // double-checked locking
            synchronized (getLock()) {
                if (this.fallback.table == null) {
                    this.fallback.table = encoderReplacementFallback.encoding.getReplacementTable();
                }
            }
        }
    }

    // The table holds (character, replacement) pairs sorted by character.
    private char lookupReplacement(char ch) {
        int lo = 0;
        int hi = this.fallback.table.length;

        // Binary search is used while more than 3 pairs remain, then a linear scan finishes the
        // job. The 0xfffe mask keeps ib even so it always points at a key. For example, lo 0 and
        // hi 14 give ib (7 & 0xfffe) = 6.
        for (int ss; (ss = hi - lo) > 6;) {
            int ib = (ss / 2 + lo) & 0xfffe;
            char damp = this.fallback.table[ib];
            if (damp == ch) {
                return this.fallback.table[ib + 1];
            }
            if (damp < ch) {
                lo = ib;
            } else {
                hi = ib;
            }
        }

        for (int i = lo; i < hi; i += 2) {
            if (this.fallback.table[i] == ch) {
                return this.fallback.table[i + 1];
            }
        }

        // 0 means there is no entry, and fallbackChar turns that into '?'.
        return 0;
    }

    @Override
    public char getNextChar() {
        // The count is decremented first, so a count of 2 yields currentChar twice and then 0.
        this.remainingCount--;
        if (this.remainingCount < 0) {
            return 0;
        }
        // Each call on an empty buffer keeps decrementing. After Integer.MIN_VALUE the value wraps
        // to MAX_VALUE, so it is put back to -1 here.
        if (this.remainingCount == Integer.MAX_VALUE) {
            this.remainingCount = -1;
            return 0;
        } else {
            return currentChar;
        }
    }

    /**
     * <summary>Prepares the fallback buffer to output the replacement data for a
     * high and low surrogate pair.</summary>
     * <param name="highSurrogate">
     * <para>A high surrogate character to process.</para>
     * <para />
     * </param>
     * <param name="lowSurrogate">
     * <para>A low surrogate character to process.</para>
     * <para />
     * </param>
     * <param name="index">
     * <para>The index of the fallback high or low surrogate character in the input
     * data</para>
     * <para />
     * </param>
     * <returns>
     * <para>Always true.</para>
     * <para />
     * </returns>
     */
    @Override
    public boolean fallbackSurrogate(char highSurrogate, char lowSurrogate, int index) {
        if (!CharUtil.isHighSurrogate(highSurrogate))
            throw new ArgumentOutOfRangeException("charUnknownHigh",
                    StringFormatter.format("Valid values are between {0} and {1}, inclusive.",
                            0xD800, 0xDBFF));
        // If lowsurrogate is not a low surrogate, throw invalid Exception
        if (!CharUtil.isLowSurrogate(lowSurrogate))
            throw new ArgumentOutOfRangeException("charUnknownLow",
                    StringFormatter.format("Valid values are between {0} and {1}, inclusive.",
                            0xDC00, 0xDFFF));

        // The pair is replaced with two '?' chars, one for each code unit.
        this.currentChar = '?';
        this.fallbackLength = 2;
        this.remainingCount = 2;
        return true;
    }

    /**
     * <summary>Prepares the fallback buffer to output the replacement data for a
     * character.</summary>
     * <param name="ch">
     * <para>The character to process.</para>
     * <para />
     * </param>
     * <param name="index">
     * <para>The index of the fallback character in the input data</para>
     * <para />
     * </param>
     * <returns>
     * <para>Always true.</para>
     * <para />
     * </returns>
     */
    @Override
    public boolean fallbackChar(char ch, int index) {
        this.fallbackLength = 1;
        this.remainingCount = 1;
        this.currentChar = lookupReplacement(ch);
        if (this.currentChar == 0) {
            this.currentChar = '?';
        }
        return true;
    }

    @Override
    public int getRemainingCount() {
        int remainingCount = this.remainingCount;
        // Negative counts (meaning empty) are reported as 0.
        return remainingCount <= 0 ? 0 : remainingCount;
    }

    @Override
    public boolean moveNext() {
        // Steps back one char. The result is false once the count falls outside the range 0 to
        // fallbackLength.
        if (this.remainingCount >= 0) {
            this.remainingCount++;
        }
        return this.remainingCount < 0 || this.remainingCount > this.fallbackLength ? false : true;
    }

    @Override
    public void clearRemaining() {
        // -1 means empty, so getNextChar returns 0 straight away.
        this.remainingCount = -1;
        this.fallbackStart = 0;
        super.inFallback = false;
    }
}
