package com.aspose.slides.internal.textencoding;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.CharUtil;

/**
 * <summary>Provides a buffer that client programs can use to extract the
 * fallback conversion string returned by an <see cref="EncoderFallback" />
 * object when the object cannot convert an input character.</summary>
 */
public abstract class EncoderFallbackBuffer  {

    /**
     * Limits how deep a fallback can nest inside another fallback; going past it throws.
     */
    private final static int MAX_RECU_DEPTH = 250;

    public int fallbackStart;

    public EncoderNLS decoder;
    public int charEnd;
    public boolean mayUseDecoder;
    public boolean hasPendingChar;
    public boolean inFallback = false;
    public int recursionDepth = 0;

    /**
     * <summary>When overridden in a derived class, gets the next character in the
     * fallback buffer.</summary>
     * <returns>
     * <para>The next character in the fallback buffer.</para>
     * <para />
     * </returns>
     */
    public abstract char getNextChar();

    /**
     * <summary>Throws when the fallback recursion gets too deep.</summary>
     */
    public final void throwRecursiveFallback(int charUnknown) {
        throw new ArgumentException(StringFormatter.format("Recursive fallback not allowed for character \\\\u{0:X4}.",
                charUnknown), "chars");
    }

    /**
     * Called at the start of a conversion. It clears the pending-char, in-fallback and
     * recursion-depth state left over from any earlier run.
     */
    public final void initialize(int fallbackStart, int charEnd, EncoderNLS decoder, boolean mayUseDecoder) {
        this.fallbackStart = fallbackStart;
        this.charEnd = charEnd;
        this.decoder = decoder;
        this.mayUseDecoder = mayUseDecoder;

        this.hasPendingChar = false;
        this.inFallback = false;
        recursionDepth = 0;
    }

    public abstract boolean fallbackSurrogate(char charUnknownHigh, char charUnknownLow, int index);

    public abstract boolean fallbackChar(char charUnknown, int index);

    public boolean fallback(char charUnknown, char[] chars, int[] charIndex) {
        // charIndex[0] already points past the unknown char, hence the -1. For example,
        // fallbackStart 0 and charIndex 5 give 4.
        int exceptionIndex = charIndex[0] - fallbackStart - 1;

        boolean result;
        // See if it was a high surrogate
        if (CharUtil.isHighSurrogate(charUnknown))
        {
            // See if there's a low surrogate to go with it
            if (charIndex[0] >= charEnd)
            {
                // Nothing left in input buffer: the high surrogate may be kept pending in the encoder
                if (decoder != null && !decoder.canAccept())
                {
                    // The high surrogate is stored in the encoder only when mayUseDecoder is set.
                    // In both cases no fallback is produced and false is returned.
                    if (mayUseDecoder)
                    {
                        this.hasPendingChar = true;
                        decoder.pendingChar = charUnknown;
                    }

                    inFallback = false;
                    return (false);
                }
                // Otherwise let this fall through to the fallback sequence
            }
            else
            {
                // we'll add 1 to charIndex below.
                char charUnknownLow = chars[charIndex[0]];

                if (CharUtil.isLowSurrogate(charUnknownLow))
                {
                    // The depth is compared before it is incremented, so the throw happens only
                    // once it has already passed 250.
                    if (inFallback && (recursionDepth++ > MAX_RECU_DEPTH))
                    {
                        throwRecursiveFallback(CharUtil.toCodePoint(charUnknown, charUnknownLow));
                    }

                    // The low surrogate is consumed here so that the caller skips it.
                    charIndex[0]++;
                    result = this.fallbackSurrogate(charUnknown, charUnknownLow, exceptionIndex);
                    inFallback = result;
                    return inFallback;
                }
                // they didn't match
            }
            // It was an unpaired high surrogate, just fall through to normal Exception
        }

        // We have an unknown character (we know it has to be a char, not surrogate)
        if (inFallback && (recursionDepth++ > MAX_RECU_DEPTH))
        {
            throwRecursiveFallback(charUnknown);
        }

        // Do the fallback
        result = this.fallbackChar(charUnknown, exceptionIndex);
        inFallback = result;
        return inFallback;
    }

    public abstract int getRemainingCount();

    public abstract boolean moveNext();

    public void clearRemaining() {
        while (this.getNextChar() != 0)
        {
            // Do nothing, get rid of remaining chars
        }
    }

    public final void reset() {
        fallbackStart = 0;
        inFallback = false;
        recursionDepth = 0;
        clearRemaining();
    }

    /**
     * inFallback stays true while replacement chars remain, and recursion depth resets once they
     * run out.
     */
    public final char advance() {
        char nextChar = getNextChar();
        inFallback = nextChar != 0;
        if (nextChar == 0)
            this.recursionDepth = 0;
        return nextChar;
    }
}
