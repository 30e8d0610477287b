package com.aspose.slides.internal.textencoding;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * Decoder that validates its arguments and delegates the decoding work to an
 * Encoding, keeping the flush state between calls.
 */
public class DecoderNLS extends Decoder {
	
	// Remember our encoding
	private Encoding encoding;
	
	private boolean flush;

	public boolean hasState;  

	// Number of chars (or bytes) we last used.
	public int charsUsed;

	/**
	 * encoding stays null here. The conversion methods call encoding directly, so it has to be set
	 * before they are used.
	 */
	public DecoderNLS() {
		this.encoding = null;
		this.clearFallback();
	}

	public DecoderNLS(Encoding encoding) {
		this.encoding = encoding;
		// The fallback size is copied from the encoding once, at construction, which requires
		// encoding to be non-null.
		this.maxFallbackSize = this.encoding.getMaxFallbackSize();
		this.clearFallback();
	}

	/**
	 * Set flushing = false
	 */
	public final void resetFlush() {
		this.flush = false;
	}

	/**
	 * Returns the number of characters the next call to GetChars will
	 * produce if presented with the given range of bytes.
	 */
	@Override
	public int getCharCount(byte[] bytes, int index, int count) {
		// Plain counting never flushes.
		return this.getCharCount(bytes, index, count, false);
	}

	@Override
	public int getCharCount(byte[] bytes, int index, int count, boolean flush) {
		// Validate Parameters
		if (bytes == null)
			throw new ArgumentNullException("bytes", "Array cannot be null.");

		if (count < 0)
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");

		if (index < 0 || count < 0)
			throw new ArgumentOutOfRangeException((index < 0 ? "index" : "count"), "Non-negative number required.");

		if (bytes.length - index < count)
			throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");

		// Remember flushing state
		this.flush = flush;
		// getCharCount and getCharsWithFlush set this to true, while convert sets it to false.
		this.hasState = true;

		// Passing this lets the encoding read the flush state and the fallback buffer.
		return this.encoding.getCharCountInternal(bytes, index, count, this);
	}

	/**
	 * Returns the actual number of characters produced by decoding a range of
	 * bytes.
	 */
	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
		return this.getCharsChecked(bytes, byteIndex, byteCount, chars, charIndex, false);
	}


	@Override
	public int getCharsWithFlush(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount, boolean flush) {
		// Validate parameters
		if (chars == null || bytes == null)
			throw new ArgumentNullException((chars == null ? "chars" : "bytes"), "Array cannot be null.");

		// Only null arrays and negative counts are checked here. Indexes and bounds are checked by
		// getCharsChecked or left to the caller.
		if (byteCount < 0 || charCount < 0)
			throw new ArgumentOutOfRangeException(byteCount < 0 ? "byteCount" : "charCount", "Non-negative number required.");

		// Remember our flushing state
		this.flush = flush;
		this.hasState = true;

		// Just call the workhorse methods
		return this.encoding.getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, charCount, this);
	}

	/**
	 * Validates the ranges and decodes into the rest of the char array.
	 */
	@Override
	public int getCharsChecked(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush) {
		// Validate parameters
		if (bytes == null || chars == null)
			throw new ArgumentNullException((bytes == null ? "bytes" : "chars"), "Array cannot be null.");

		if (byteIndex < 0 || byteCount < 0)
			throw new ArgumentOutOfRangeException((byteIndex < 0 ? "byteIndex" : "byteCount"), "Non-negative number required.");

		if (bytes.length - byteIndex < byteCount)
			throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");

		if (charIndex < 0 || charIndex > chars.length)
			throw new ArgumentOutOfRangeException("charIndex",
					"Index was out of range. Must be non-negative and less than the size of the collection.");


		// Output capacity is the tail of chars after charIndex.
		return getCharsWithFlush(bytes, byteIndex, byteCount, chars, charIndex, chars.length - charIndex, flush);
	}

	/**
	 * This method will clear out any unfinished business in the fallbackBuffer.
	 */
	@Override
	public void clearFallback() {
		// Without a fallback buffer there is nothing to clear.
		if (this.fallbackBuffer != null)
			this.fallbackBuffer.drain();
	}

	/**
	 * Decodes as much as fits and reports the bytes and chars used and whether
	 * the conversion completed.
	 */
	@Override
	public void convert(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount, boolean flush,
     int[] bytesUsed, int[] charsUsed, boolean[] completed)
	{
		// Validate parameters
		if (bytes == null || chars == null)
			throw new ArgumentNullException((bytes == null ? "bytes" : "chars"), "Array cannot be null.");

		if (byteIndex < 0 || byteCount < 0)
			throw new ArgumentOutOfRangeException(byteIndex < 0 ? "byteIndex" : "byteCount", "Non-negative number required.");

		if (charIndex < 0 || charCount < 0)
			throw new ArgumentOutOfRangeException(charIndex < 0 ? "charIndex" : "charCount", "Non-negative number required.");

		if (bytes.length - byteIndex < byteCount)
			throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");

		if (chars.length - charIndex < charCount)
			throw new ArgumentOutOfRangeException("chars", "Index and count must refer to a location within the buffer.");

		// Validate input parameters
		if (chars == null || bytes == null)
			throw new ArgumentNullException((chars == null ? "chars" : "bytes"), "Array cannot be null.");

		if (byteCount < 0 || charCount < 0)
			throw new ArgumentOutOfRangeException(byteCount < 0 ? "byteCount" : "charCount", "Non-negative number required.");

		// Get ready to do it
		this.flush = flush;
		this.hasState = false;

		// Reset before the call. Whatever value the encoding leaves in this field is reported as
		// bytesUsed, and if nothing sets it, bytesUsed is 0.
		this.charsUsed = 0;
		charsUsed[0] = this.encoding.getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, charCount, this);
		bytesUsed[0] = this.charsUsed;

		// Completed when all input bytes were used, nothing is pending on flush and the fallback buffer is empty
		completed[0] = (bytesUsed[0] == byteCount) && (!flush || !this.hasPendingState()) && (this.fallbackBuffer == null || this.fallbackBuffer.getRemaining() == 0);
	}

	/**
	 * Return true if the decoder was left in a state where it has buffered bytes.
	 */
	public boolean hasPendingState() {
		// This class never buffers bytes. The method is not final, so a subclass can override it.
		return false;
	}
	
	/**
	 * True if and only if we were in a flush.
	 */
	public final boolean isFlushing() {
		return this.flush;
	}
}
