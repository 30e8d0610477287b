package com.aspose.slides.ms.System.Xml;

/** Encodes one char (or surrogate pair) of a char array as UTF-8 bytes. */
public final class Utf8CharEncoder
{
	private Utf8CharEncoder()
	{
	}

	/**
	 * Encodes the char at charIndex[0] (with the following low surrogate, when it starts a pair
	 * that ends before end) into bytes, advances charIndex[0] past it and stores the number of
	 * bytes (1 to 4) in byteCount[0]. A lone surrogate is encoded as U+FFFD.
	 */
	public static void encodeChar(char[] chars, int[] charIndex, int end, byte[] bytes, int[] byteCount)
	{
		int i = charIndex[0];
		int cp = chars[i++];
		if (Character.isHighSurrogate((char)cp) && i < end && Character.isLowSurrogate(chars[i]))
		{
			cp = Character.toCodePoint((char)cp, chars[i++]);
		}
		else if (Character.isSurrogate((char)cp))
		{
			cp = 0xFFFD;
		}
		charIndex[0] = i;
		if (cp < 0x80)
		{
			bytes[0] = (byte)cp;
			byteCount[0] = 1;
		}
		else if (cp < 0x800)
		{
			bytes[0] = (byte)(0xC0 | (cp >> 6));
			bytes[1] = (byte)(0x80 | (cp & 0x3F));
			byteCount[0] = 2;
		}
		else if (cp < 0x10000)
		{
			bytes[0] = (byte)(0xE0 | (cp >> 12));
			bytes[1] = (byte)(0x80 | ((cp >> 6) & 0x3F));
			bytes[2] = (byte)(0x80 | (cp & 0x3F));
			byteCount[0] = 3;
		}
		else
		{
			bytes[0] = (byte)(0xF0 | (cp >> 18));
			bytes[1] = (byte)(0x80 | ((cp >> 12) & 0x3F));
			bytes[2] = (byte)(0x80 | ((cp >> 6) & 0x3F));
			bytes[3] = (byte)(0x80 | (cp & 0x3F));
			byteCount[0] = 4;
		}
	}
}
