/*
 * Carries UTF-32 input across calls for subclasses that decode only complete four-byte groups.
 * getChars and convert first complete a group from pendingBytes, then decode the rest of the
 * input, and keep its last one to three bytes as pending for the next call. The flush and checked
 * variants ignore flush and charCount and delegate to getChars.
 */
package com.aspose.slides.ms.System.Xml;

public abstract class Utf32Decoder extends com.aspose.slides.internal.textencoding.Decoder
{
	/**
	 * Holds the pendingCount bytes of a group that an earlier call left incomplete.
	 */
	public byte[] pendingBytes = new byte[4];
	public int pendingCount = 0;

	/**
	 * Splits a code point above 0xFFFF into UTF-16 surrogates. The high one is 0xD800 plus (plane
	 * minus one) shifted left by 6 plus bits 10 to 15 of the code point. The low one is 0xDC00
	 * plus the bottom ten bits.
	 */
	public final void writeSurrogatePair(long val, char[] chars, int charIndex)
	{
		long code = val & 4294967295L;
		chars[charIndex] = (char)(((char)(int)((code >> 16 & 4294967295L) - 1 & 4294967295L) << 6) + 55296 + (char)(int)(code >> 10 & 4294967295L & 63 & 4294967295L));
		chars[charIndex + 1] = (char)((char)(int)(code & 1023 & 4294967295L) + 56320);
	}

	public abstract int decodeQuad(byte[] bArr, int i, int i2, char[] cArr, int i3);

	@Override
	public int getCharCount(byte[] bArr, int index, int count)
	{
		// Counts one char per complete group, pending bytes included; 2 pending plus 7 new bytes
		// gives 2.
		return (pendingCount + count) / 4;
	}

	@Override
	public int getChars(byte[] bArr, int index, int count, char[] cArr, int charIndex)
	{
		int charsDecoded = 0;
		if (pendingCount > 0)
		{
			while ((pendingCount < 4) && (count > 0))
			{
				pendingBytes[pendingCount] = bArr[index];
				pendingCount++;
				index++;
				count--;
			}
			if (pendingCount < 4)
			{
				// Still short of a full group, so the bytes stay pending and nothing is decoded.
				return 0;
			}

			charsDecoded = decodeQuad(pendingBytes, 0, 4, cArr, charIndex);
			pendingCount = 0;
			charIndex += charsDecoded;
		}

		charsDecoded += decodeQuad(bArr, index, count, cArr, charIndex);
		// For example, with 2 pending bytes and 7 new bytes, 2 complete the pending group, 5
		// remain, one group is decoded and 1 byte is kept.
		int num1 = count &3;
		if (num1 >= 0)
		{
			for (int i = 0; i < num1; i++)
			{
				pendingBytes[i] = bArr[index + count - num1 + i];
			}

			pendingCount = num1;
		}

		return charsDecoded;
	}

	@Override
	public void convert(byte[] buffer, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount, boolean flush, int[] bytesUsed, int[] charsUsed, boolean[] completed)
	{
		int num = 0;
		bytesUsed[0] = 0;
		charsUsed[0] = 0;
		if (pendingCount > 0)
		{
			while ((pendingCount < 4) && (byteCount > 0))
			{
				pendingBytes[pendingCount] = buffer[byteIndex];
				pendingCount++;
				byteIndex++;
				byteCount--;
				bytesUsed[0]++;
			}

			// The input ran out before the pending group filled; all of it was taken, so the call
			// counts as completed.
			if (pendingCount < 4)
			{
				completed[0] = true;
				return;
			}

			num = decodeQuad(pendingBytes, 0, 4, chars, charIndex);
			charIndex += num;
			charCount -= num;
			charsUsed[0] = num;
			pendingCount = 0;
			if (charCount == 0)
			{
				// The output is full after the pending group, so the call is completed only if no
				// input is left.
				completed[0] = (byteCount != 0) ? false : true;
				return;
			}
		}

		int num2 = charCount * 4;
		// Caps the input at four bytes per remaining output char; completed becomes false when
		// bytes are left over.
		if (num2 < byteCount)
		{
			completed[0] = false;
			byteCount = num2;
		}
		else
		{
			completed[0] = true;
		}

		bytesUsed[0] = bytesUsed[0] + byteCount;
		charsUsed[0] = num + decodeQuad(buffer, byteIndex, byteCount, chars, charIndex);
		// The tail bytes were already counted as used because they are kept as pending.
		int num3 = byteCount &3;
		if (num3 >= 0)
		{
			for (int i = 0; i < num3; i++)
			{
				pendingBytes[i] = buffer[byteIndex + byteCount - num3 + i];
			}

			pendingCount = num3;
		}
	}

	@Override
	public int getCharCount(byte[] bArr, int index, int count, boolean flush)
	{
		return getCharCount(bArr, index, count);
	}

	@Override
	public int getCharsWithFlush(byte[] bArr, int index, int count, char[] cArr, int charIndex, int charCount, boolean flush)
	{
		return getChars(bArr, index, count, cArr, charIndex);
	}

	@Override
	public int getCharsChecked(byte[] bArr, int index, int count, char[] cArr, int charIndex, boolean flush)
	{
		return getChars(bArr, index, count, cArr, charIndex);
	}

	/** Drops whatever the fallback buffer still holds (there is none until a fallback happens). */
	@Override
	public void clearFallback()
	{
		if (fallbackBuffer != null)
			fallbackBuffer.drain();
	}
}
