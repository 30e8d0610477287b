package com.aspose.slides.internal.textencoding;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.CharUtil;

/**
 * <summary>The exception thrown when an invalid surrogate pair is detected.</summary>
 */
public final class SurrogatePairException extends ArgumentException {

    private char highSurrogate;
    private char lowSurrogate;
    private int index;
    /**
     * Only the three-argument constructor sets this. The pair constructor sets the two surrogate
     * fields instead, and whichever fields are not set stay '\0'.
     */
    private char charUnknown;

    public SurrogatePairException(String message, char highSurrogate, char lowSurrogate, int index) {
        super(message);
        // The pair is validated after super(message). An invalid pair throws
        // ArgumentOutOfRangeException from the constructor, so no SurrogatePairException is
        // produced.
        if (!CharUtil.isHighSurrogate(highSurrogate))
            throw new ArgumentOutOfRangeException("charUnknownHigh",
                    StringFormatter.format("Valid values are between {0} and {1}, inclusive.",
                            0xD800, 0xDBFF));

        if (!CharUtil.isLowSurrogate(lowSurrogate))
            throw new ArgumentOutOfRangeException("CharUnknownLow",
                    StringFormatter.format("Valid values are between {0} and {1}, inclusive.",
                            0xDC00, 0xDFFF));

        this.highSurrogate = highSurrogate;
        this.lowSurrogate = lowSurrogate;
        this.index = index;

    }

    /**
     * <summary>Initializes a new instance of the <see cref="SurrogatePairException"
     * /> class with an argument pointing to the index of an unpaired high or low
     * surrogate.</summary>
     * <param name="message">
     * <para>The error message string.</para>
     * <para />
     * </param>
     * <param name="charUnknown">
     * <para>The high or low surrogate character.</para>
     * <para />
     * </param>
     * <param name="index">
     * <para>The index of the high or low surrogate character.</para>
     * <para />
     * </param>
     */
    public SurrogatePairException(String message, char charUnknown, int index) {
        super(message);
        // No range check is made here, so any char is accepted.
        this.charUnknown = charUnknown;
        this.index = index;
    }
}
