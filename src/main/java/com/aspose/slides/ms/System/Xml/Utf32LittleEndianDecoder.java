/*
 * Decodes little-endian UTF-32 in whole four-byte groups. It writes one char for a code point up
 * to 0xFFFF and a surrogate pair for one above it, and throws on out-of-range values or invalid
 * XML chars.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.XmlException;

public class Utf32LittleEndianDecoder extends Utf32Decoder
{
	@Override
	public int decodeQuad(byte[] bArr, int index, int count, char[] cArr, int charIndex)
	{
		int index2 = index + count;
		int charStart = charIndex;
		// A trailing group shorter than four bytes is not decoded here.
		while (index + 3 < index2)
		{
			long uScalar = (((bArr[index + 3] & 255) << 24) | ((bArr[index + 2] & 255) << 16) | ((bArr[index + 1] & 255) << 8) | (bArr[index] & 255)) & 4294967295L;
			// Values above 0x10FFFF, the largest Unicode code point, are rejected with the group's
			// byte index.
			if ((uScalar & 4294967295L) > 1114111)
			{
				throw new ArgumentException(ResourceStrings.format("Invalid byte was found at index {0}.", index), (String) null);
			}

			if ((uScalar & 4294967295L) > 65535)
			{
				// Bytes 00 F6 01 00 give 0x1F600, written as 0xD83D 0xDE00; the extra increment
				// covers the second char.
				writeSurrogatePair(uScalar, cArr, charIndex);
				charIndex++;
			}
			else
			{
				if (XmlCharUtil.isInvalidChar((int)uScalar))
				{

					throw new XmlException("Invalid character in the given encoding.", com.aspose.slides.ms.System.StringUtil.EMPTY);
				}
				cArr[charIndex] = (char) uScalar;
			}

			charIndex++;
			index += 4;
		}

		// Returns the number of chars written, counting each pair as two.
		return charIndex - charStart;
	}
}
