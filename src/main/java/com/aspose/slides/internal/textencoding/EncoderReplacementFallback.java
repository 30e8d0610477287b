package com.aspose.slides.internal.textencoding;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * <summary>Provides a failure-handling mechanism, called a fallback, for a
 * source character that cannot be encoded. The fallback substitutes the
 * character with one taken from the encoding's replacement table, or '?'.</summary>
 */
public class EncoderReplacementFallback extends EncoderFallback  {

    public Encoding encoding = null;
    /**
     * Filled lazily by the first EncoderReplacementFallbackBuffer built from this object. After
     * that, every buffer created by this fallback shares the same table.
     */
    public volatile char[] table = null;

    /**
     * <summary>Creates an encoder fallback that uses the replacement table of the
     * specified encoding.</summary>
     */
    public EncoderReplacementFallback(Encoding encoding) {
        this.encoding = encoding;
    }

    /**
     * <summary>When overridden in a derived class, creates an object that performs
     * fallback operations for a character that cannot be
     * encoded.</summary>
     * <returns>
     * <para>An object that provides fallback behavior.</para>
     * </returns>
     */
    @Override
    public EncoderFallbackBuffer createFallbackBuffer() {
        return new EncoderReplacementFallbackBuffer(this);
    }

    @Override
    public boolean equals(Object value) {
        EncoderReplacementFallback that = TypeChecker.tryCast(value, EncoderReplacementFallback.class);

        // Equality depends only on the code page, and so does hashCode. Both dereference encoding,
        // so a fallback created with a null encoding throws here.
        if (that != null)
            return (this.encoding.getCodePage() == that.encoding.getCodePage());

        return (false);
    }

    @Override
    public int hashCode() {
        return this.encoding.getCodePage();
    }

    @Override
    public int getMaxCharCount() {
        return 1;
    }
}
