package com.aspose.slides;

/**
 * Character rules of math text: which characters take operator spacing, and how a text token
 * (a surrogate pair) resolves to the one character its metrics are taken from.
 */
final class MathCharParser
{
	private static final int ALPHANUMERIC_START = 0x1D400;
	private static final int LATIN_END = 0x1D6A3;
	private static final int GREEK_START = 0x1D6A8;
	private static final int GREEK_END = 0x1D7C9;
	private static final int DIGITS_START = 0x1D7CE;
	private static final int DIGITS_END = 0x1D7FF;
	// The 58 letters of each Greek alphabet of the mathematical alphanumeric symbols, in order.
	private static final String GREEK = "\u0391\u0392\u0393\u0394\u0395\u0396\u0397\u0398\u0399\u039A\u039B\u039C\u039D"
			+ "\u039E\u039F\u03A0\u03A1\u03F4\u03A3\u03A4\u03A5\u03A6\u03A7\u03A8\u03A9\u2207"
			+ "\u03B1\u03B2\u03B3\u03B4\u03B5\u03B6\u03B7\u03B8\u03B9\u03BA\u03BB\u03BC\u03BD"
			+ "\u03BE\u03BF\u03C0\u03C1\u03C2\u03C3\u03C4\u03C5\u03C6\u03C7\u03C8\u03C9"
			+ "\u2202\u03F5\u03D1\u03F0\u03D5\u03F1\u03D6";

	private MathCharParser()
	{
	}

	/**
	 * Resolves text to one character. A single character is itself; a letter or digit of the
	 * mathematical alphanumeric symbols (bold, italic, script, fraktur and so on) resolves to the
	 * plain letter or digit. Anything else gives false.
	 */
	public static boolean tryGetChar(String text, char[] result)
	{
		if (text == null || text.length() == 0)
			return false;
		if (text.length() == 1)
		{
			result[0] = text.charAt(0);
			return true;
		}
		int codePoint = text.codePointAt(0);
		if (Character.charCount(codePoint) != text.length())
			return false;

		if (codePoint >= ALPHANUMERIC_START && codePoint <= LATIN_END)
		{
			// 13 alphabets of 52 letters: A to Z, then a to z
			int letter = (codePoint - ALPHANUMERIC_START) % 52;
			result[0] = letter < 26 ? (char) ('A' + letter) : (char) ('a' + letter - 26);
			return true;
		}
		if (codePoint == 0x1D6A4)
		{
			result[0] = '\u0131';
			return true;
		}
		if (codePoint == 0x1D6A5)
		{
			result[0] = '\u0237';
			return true;
		}
		if (codePoint >= GREEK_START && codePoint <= GREEK_END)
		{
			result[0] = GREEK.charAt((codePoint - GREEK_START) % 58);
			return true;
		}
		if (codePoint >= DIGITS_START && codePoint <= DIGITS_END)
		{
			result[0] = (char) ('0' + (codePoint - DIGITS_START) % 10);
			return true;
		}
		return false;
	}

	/**
	 * True for the binary operators, relations and arrows that get a medium space on either side
	 * when they open or close a run of math text.
	 */
	public static boolean needsSpacing(char ch)
	{
		switch (ch)
		{
			case '+':
			case '-':
			case '=':
			case '<':
			case '>':
			case '*':
			case '\u00B1':
			case '\u00D7':
			case '\u00F7':
			case '\u221D':
				return true;
		}
		return (ch >= '\u2190' && ch <= '\u21FF')
				|| (ch >= '\u2208' && ch <= '\u220D')
				|| (ch >= '\u2212' && ch <= '\u2219')
				|| (ch >= '\u2223' && ch <= '\u222A')
				|| (ch >= '\u2236' && ch <= '\u22B8')
				|| (ch >= '\u22C4' && ch <= '\u22C6')
				|| (ch >= '\u22DA' && ch <= '\u22ED');
	}
}
