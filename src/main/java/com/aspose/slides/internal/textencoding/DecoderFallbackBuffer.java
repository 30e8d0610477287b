package com.aspose.slides.internal.textencoding;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.invariantculture.StringUtils;
import com.aspose.slides.ms.System.CharUtil;

/**
 * <summary>Provides a buffer that can be used to extract the fallback
 * characters when a <see cref="DecoderFallback"/> object cannot decode an
 * input byte sequence.</summary>
 */
public abstract class DecoderFallbackBuffer  {

    /**
     * <summary>The current position in the fallback buffer.</summary>
     */
    public int fallbackIndex;

    /**
     * <summary>The current number of characters in the fallback buffer.</summary>
     */
    public int maxChars;

    /**
     * <summary>When overridden in a derived class, gets the next character in
     * the fallback buffer.</summary>
     * <returns>
     * <para>The next character in the fallback buffer.</para>
     * </returns>
     */
    public abstract char getNextChar();

    /**
     * maxChars is the exclusive upper bound on the output index that fallbackTo writes to.
     */
    public final void setIndexes(int fallbackIndex, int maxChars) {
        this.fallbackIndex = fallbackIndex;
        this.maxChars = maxChars;
    }

    /**
     * Always throws. The message lists at most the first 20 bytes in \xHH form, for example "\x41
     * \x0F".
     */
    public final void throwRecursiveFallback(byte[] bytesFallback) {
        TextBuilder stringBytes = new TextBuilder(bytesFallback.length * 3);
        int i = 0;
        for (; i < bytesFallback.length && i < 20; i++)
        {
            if (stringBytes.length() > 0)
                stringBytes.append(' ');

            stringBytes.appendFormat(StringUtils.getInvariantCulture(), "\\x{0:X2}", bytesFallback[i]);
        }
        // i reaches 20 whenever there are at least 20 bytes, so exactly 20 bytes also gets " ..."
        // appended.
        if (i == 20)
            stringBytes.append(" ...");

        throw new ArgumentException(StringFormatter.format("Recursive fallback not allowed for bytes {0}.",
                stringBytes.toString()), "bytesUnknown");
    }

    /**
     * <summary>When overridden in a derived class, initializes the fallback
     * buffer for a specified byte array.</summary>
     * <param name="bytesUnknown">
     * <para>A byte array to process by using the fallback buffer.</para>
     * <para />
     * </param>
     * <param name="index">
     * <para>The index of the current position in the input byte array.</para>
     * <para />
     * </param>
     * <returns>
     * <para>true if the fallback array is initialized. false if the fallback array
     * cannot handle the <paramref name="bytesUnknown" /> parameter.</para>
     * <para />
     * </returns>
     */
    public abstract boolean fallback(byte[] bytesUnknown, int index);

    /**
     * <summary>Runs the fallback for the given bytes and copies the produced
     * characters into <paramref name="chars" />, starting at charNewLength[0].</summary>
     * <returns>
     * <para>false if the produced characters do not fit into the output; otherwise
     * true, with charNewLength[0] updated when the fallback produced data.</para>
     * <para />
     * </returns>
     */
    public boolean fallbackTo(byte[] bytesUnknown, int index, char[] chars, int[] charNewLength) {
        // Converts the position into the start of the unknown bytes. For example, index 10,
        // fallbackIndex 0 and 2 unknown bytes give 8.
        boolean result = this.fallback(bytesUnknown, index - fallbackIndex - bytesUnknown.length);
        if (result)
        {
            // Only check recursion if no exception was thrown
            boolean isHighSurrogate = false;
            int charIndex = charNewLength[0];
            char ch;
            // A zero char ends the sequence, so a fallback can never emit U+0000.
            while ((ch = getNextChar()) != 0)
            {
                // Every high surrogate must be followed directly by a low one, and a low surrogate
                // without a preceding high one is rejected.
                if (CharUtil.isSurrogate(ch))
                {
                    if (CharUtil.isHighSurrogate(ch))
                    {
                        if (isHighSurrogate)
                            throw new ArgumentException("String contains invalid " +
                                    "Unicode code points.");
                        isHighSurrogate = true;

                    }
                    else
                    {
                        if (!isHighSurrogate)
                            throw new ArgumentException("String contains invalid " +
                                    "Unicode code points.");
                        isHighSurrogate = false;
                    }
                }

                // If the output is full, this returns false without updating charNewLength[0]. Any
                // chars already copied past that index are therefore not counted.
                if (charIndex >= this.maxChars)
                    return false;
                chars[charIndex] = ch;
                charIndex++;
            }

            // A sequence that ends on a high surrogate is rejected as well.
            if (isHighSurrogate)
                throw new ArgumentException("String contains invalid Unicode code points.");

            charNewLength[0] = charIndex;
        }

        // Also returns true when fallback returned false, in which case charNewLength[0] is left
        // unchanged.
        return true;
    }

    /**
     * <summary>Reads and discards the remaining characters of the fallback
     * buffer.</summary>
     */
    public void drain() {
        // This ends only when getNextChar returns 0.
        while (this.getNextChar() != 0)
        {
            // Do nothing, get rid of remaining chars
        }
    }

    public abstract int getRemaining();

    /**
     * Applies the same surrogate checks as fallbackTo but only counts the chars. It returns 0 when
     * fallback returns false.
     */
    public int countChars(byte[] bytesFallback, int index) {
        boolean isHighSurrogate = false;
        int charCount = 0;
        boolean result = this.fallback(bytesFallback, index - fallbackIndex - bytesFallback.length);
        if (result)
        {
            // Only check recursion if no exception was thrown
            char ch;
            while ((ch = getNextChar()) != 0)
            {
                if (CharUtil.isSurrogate(ch))
                {
                    if (CharUtil.isHighSurrogate(ch))
                    {
                        if (isHighSurrogate)
                            throw new ArgumentException("String contains invalid " +
                                    "Unicode code points.");
                        isHighSurrogate = true;
                    }
                    else
                    {
                        if (!isHighSurrogate)
                            throw new ArgumentException("String contains invalid " +
                                    "Unicode code points.");
                        isHighSurrogate = false;
                    }
                }

                charCount++;
            }
            if (isHighSurrogate)
                throw new ArgumentException("String contains invalid Unicode code points.");
        }
        return charCount;
    }

    /**
     * The index is cleared before the buffer is drained.
     */
    public final void reset() {
        fallbackIndex = 0;
        drain();
    }
}
