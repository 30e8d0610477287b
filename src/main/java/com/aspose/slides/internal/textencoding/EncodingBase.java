package com.aspose.slides.internal.textencoding;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Shared base for encodings. Each public method checks its arguments, then hands the work to the
 * matching *Internal method with null in place of an encoder or decoder, so every call here is a
 * one-shot conversion that carries no state between calls.
 */
public abstract class EncodingBase extends Encoding {
	protected EncodingBase(int codePage) {
		super(codePage);
	}

	protected EncodingBase(int codePage, EncoderFallback encoderFallback, DecoderFallback decoderFallback) {
		super(codePage, encoderFallback, decoderFallback);
	}

	// Returns the number of bytes required to encode the contents of the given
	// string.
	@Override
	public int getByteCount(String s) {
		if (s != null) {
			// There is no early return for an empty string, so getByteCountInternal is still
			// called with a count of 0.
			return getByteCountInternal(StringUtil.toCharArray(s), 0, s.length(), null);
		}
		throw new ArgumentNullException("s");
	}

	/**
	 * Encodes a set of characters from the specified string into the specified byte
	 * array.
	 *
	 * <param name="s">    The string containing the set of characters to encode.</param>
	 * <param name="charIndex">   The index of the first character to encode.</param>
	 * <param name="charCount">   The number of characters to encode.</param>
	 * <param name="bytes">     The byte array to contain the resulting sequence of bytes.</param>
	 * <param name="byteIndex"> The index at which to start writing the resulting sequence of bytes.</param>
	 * <returns> Returns actual number of bytes written into bytes</returns>
	 */
	@Override
	public int getBytes(String s, int charIndex, int charCount, byte[] bytes, int byteIndex) {
		// Validate parameters
		if (s == null || bytes == null)
			throw new ArgumentNullException((s == null ? "s" : "bytes"), "Array cannot be null.");

		if (charIndex < 0 || charCount < 0)
			throw new ArgumentOutOfRangeException(charIndex < 0 ? "charIndex" : "charCount",
					"Non-negative number required.");

		// The check is written as a subtraction so that charIndex + charCount cannot overflow. For
		// example, with charIndex 1 and charCount Integer.MAX_VALUE the sum would wrap negative,
		// but length - 1 < MAX_VALUE still rejects it.
		if (s.length() - charIndex < charCount)
			throw new ArgumentOutOfRangeException("s", "Index and count must refer to a location within the string.");

		// byteIndex equal to bytes.length is accepted, which leaves zero bytes of output room.
		if (byteIndex < 0 || byteIndex > bytes.length)
			throw new ArgumentOutOfRangeException("byteIndex",
					"Index was out of range. Must be non-negative and less than the size of the collection.");

		// Output capacity is the whole tail of the array. For example, a 10-byte array with
		// byteIndex 4 gives 6 bytes.
		int byteCount = bytes.length - byteIndex;

		// Unlike the char[] overload, this one has no zero-count shortcut, so an empty range still
		// reaches getBytesInternal.
		return getBytesInternal(StringUtil.toCharArray(s), charIndex, charCount, bytes, byteIndex, byteCount,
				null);
	}

	// Returns the number of characters produced by decoding a given range of
	// bytes. This method computes the exact length of the resulting string so that
	// bytes
	// can be allocated accordingly.
	@Override
	public int getCharCount(byte[] bytes, int index, int count) {
		if (bytes == null)
			throw new ArgumentNullException("bytes", "Array cannot be null.");

		if (count < 0)
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");

		// Count is already known to be non-negative here, so only a negative index is reported by
		// this check.
		if (index < 0 || count < 0)
			throw new ArgumentOutOfRangeException((index < 0 ? "index" : "count"), "Non-negative number required.");

		// The subtraction keeps index + count from overflowing.
		if (bytes.length - index < count)
			throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");

		// A zero count returns 0 without calling getCharCountInternal, even when index equals
		// bytes.length.
		if (count == 0)
			return 0;

		return getCharCountInternal(bytes, index, count, null);
	}

	/**
	 * Decodes a range of bytes from a byte array into a set of characters.
	 *
	 * <param name="bytes">   The byte array containing the sequence of bytes to decode.</param>
	 * <param name="byteIndex"> The index of the first byte to decode.</param>
	 * <param name="byteCount"> The number of bytes to decode.</param>
	 * <param name="chars">   The character array to contain the resulting set of characters.</param>
	 * <param name="charIndex"> The index at which to start writing the resulting set of characters.</param>
	 * <returns> Returns actual number of chars written into chars.</returns>
	 */
	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
		if (bytes == null || chars == null)
			throw new ArgumentNullException((bytes == null ? "bytes" : "chars"), "Array cannot be null.");

		if (byteIndex < 0 || byteCount < 0)
			throw new ArgumentOutOfRangeException(byteIndex < 0 ? "byteIndex" : "byteCount",
					"Non-negative number required.");

		if (bytes.length - byteIndex < byteCount)
			throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");

		// charIndex may equal chars.length, which means there is no room for output.
		if (charIndex < 0 || charIndex > chars.length)
			throw new ArgumentOutOfRangeException("charIndex",
					"Index was out of range. Must be non-negative and less than the size of the collection.");

		if (byteCount == 0)
			return 0;

		// Output capacity is chars.length - charIndex.
		return getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, chars.length - charIndex,
				null);
	}

	/**
	 * Only null arrays and negative counts are checked here. Indexes and bounds are not, and
	 * charCount is passed through as the output capacity instead of the array tail.
	 */
	@Override
	public int getCharsChecked(byte[] bytes, int byteIndex, int byteCount,
			char[] chars, int charIndex, int charCount) {
		if (bytes == null || chars == null)
			throw new ArgumentNullException((bytes == null ? "bytes" : "chars"), "Array cannot be null.");

		if (charCount < 0 || byteCount < 0)
			throw new ArgumentOutOfRangeException(charCount < 0 ? "charCount" : "byteCount",
					"Non-negative number required.");

		return getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, charCount, null);
	}

	// Returns the number of bytes required to encode a range of characters in
	// a character array.
	@Override
	public int getByteCount(char[] chars, int index, int count) {
		if (chars == null)
			throw new ArgumentNullException("chars", "Array cannot be null.");

		if (count < 0)
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");

		if (index < 0 || count < 0)
			throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");

		if (chars.length - index < count)
			throw new ArgumentOutOfRangeException("chars", "Index and count must refer to a location within the buffer.");

		if (count == 0)
			return 0;

		return getByteCountInternal(chars, index, count, null);
	}

	/**
	 * Encodes a set of characters from the specified character array into the
	 * specified byte array.
	 *
	 * <param name="chars">    The character array containing the set of characters to encode.</param>
	 * <param name="charIndex">   The index of the first character to encode.</param>
	 * <param name="charCount">   The number of characters to encode.</param>
	 * <param name="bytes">    The byte array to contain the resulting sequence of bytes.</param>
	 * <param name="byteIndex"> The index at which to start writing the resulting sequence of bytes.</param>
	 * <returns> Returns actual number of bytes written into bytes.</returns>
	 */
	@Override
	public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
		// Validate parameters
		if (chars == null || bytes == null)
			throw new ArgumentNullException((chars == null ? "chars" : "bytes"), "Array cannot be null.");

		if (charIndex < 0 || charCount < 0)
			throw new ArgumentOutOfRangeException(charIndex < 0 ? "charIndex" : "charCount",
					"Non-negative number required.");

		if (chars.length - charIndex < charCount)
			throw new ArgumentOutOfRangeException("chars", "Index and count must refer to a location within the buffer.");

		if (byteIndex < 0 || byteIndex > bytes.length)
			throw new ArgumentOutOfRangeException("byteIndex",
					"Index was out of range. Must be non-negative and less than the size of the collection.");

		// If nothing to encode return 0
		if (charCount == 0)
			return 0;

		return getBytesInternal(chars, charIndex, charCount, bytes, byteIndex, bytes.length - byteIndex, null);
	}

	/**
	 * Same checks as getCharsChecked. When both arrays are null, "bytes" is the name reported.
	 */
	@Override
	public int getBytesChecked(char[] chars, int charIndex, int charCount,
			byte[] bytes, int byteIndex, int byteCount) {
		if (bytes == null || chars == null)
			throw new ArgumentNullException((bytes == null ? "bytes" : "chars"), "Array cannot be null.");

		if (charCount < 0 || byteCount < 0)
			throw new ArgumentOutOfRangeException(charCount < 0 ? "charCount" : "byteCount",
					"Non-negative number required.");

		return getBytesInternal(chars, charIndex, charCount, bytes, byteIndex, byteCount, null);
	}

	// Returns an Encoder object for this encoding. The returned object can be
	// used to encode sequences of characters that are broken into consecutive
	// blocks. This is useful in stream scenarios where all the characters
	// of a total stream aren't available at once.
	@Override
	public Encoder getEncoder() {
		// A new encoder is made on every call, so separate callers never share encoder state.
		return new EncoderNLS(this);
	}

	// Returns a Decoder object for this encoding. The returned object can be
	// used to decode sequences of bytes that are broken into consecutive
	// blocks. This is useful in stream scenarios where all the bytes of a total
	// stream aren't available at once.
	@Override
	public Decoder getDecoder() {
		// A new decoder is made on every call, so separate callers never share decoder state.
		return new DecoderNLS(this);
	}

	/**
	 * Decodes a range of bytes from a byte array into a string.
	 *
	 * <param name="bytes">  The byte array containing the range of bytes to decode.</param>
	 * <param name="index"> The index of the first byte to decode.</param>
	 * <param name="count"> The number of bytes to decode.</param>
	 * <returns> A String containing the results of decoding the specified sequence of bytes.</returns>
	 */
	@Override
	public String getString(byte[] bytes, int index, int count) {
		if (bytes == null)
			throw new ArgumentNullException("bytes", "Array cannot be null.");
		if (index < 0 || count < 0)
			throw new ArgumentOutOfRangeException((index < 0 ? "index" : "count"), "Non-negative number required.");
		if (bytes.length - index < count)
			throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");

		// If no input, return empty
		if (count == 0)
			return StringUtil.EMPTY;

		// Only reached with count > 0. An empty range returns StringUtil.EMPTY without calling
		// getStringInternal.
		return getStringInternal(bytes, index, count);
	}
}
