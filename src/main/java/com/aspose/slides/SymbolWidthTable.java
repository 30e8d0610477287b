/*
 * Looks up character widths from sorted range starts and splits strings into runs of equal width.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.StringUtil;

class SymbolWidthTable
{
	static final int[] symbolRangeStarts = { 0xF000, 0xF080, 0xF100 };

	private final int[] charCodes;
	private final float[] charWidths;

	public SymbolWidthTable(int[] charCodes, float[] charWidths)
	{
		this.charCodes = charCodes;
		this.charWidths = charWidths;
	}

	public final float getCharWidth(char ch)
	{
		int searchCharCode = (int)ch;
		// charCodes must be ascending. A miss gives the preceding range: with codes {0,32,128} and
		// char 50 the search returns ~2, giving index 1, while chars below the first code give
		// index -1 and throw. With font substitution, chars from 0xF000 search symbolRangeStarts
		// instead but still index charWidths.
		int charCodeIndex = (searchCharCode >= 0xF000) && TextFrameLayout.getFontSubstituted() ? Array.binarySearch(Array.fromJava(symbolRangeStarts), searchCharCode) : Array.binarySearch(Array.fromJava(charCodes),
				searchCharCode);
		if (charCodeIndex < 0)
		{
			charCodeIndex = ~charCodeIndex;
			--charCodeIndex;
		}
		return charWidths[charCodeIndex];
	}

	public final String readWidthRun(String str, int[] startIndex)
	{
		int runStartIndex = startIndex[0];
		if (startIndex[0] < str.length())
		{
			float width = getCharWidth(str.charAt(startIndex[0]));
			startIndex[0]++;
			// NaN never equals itself, so NaN widths are grouped by their own test.
			if (com.aspose.slides.ms.System.FloatChecks.isNaN(width))
			{
				while (startIndex[0] < str.length() && com.aspose.slides.ms.System.FloatChecks.isNaN(getCharWidth(str.charAt(startIndex[0]))))
				{
					startIndex[0]++;
				}
			}
			else
			{
				while (startIndex[0] < str.length() && width == getCharWidth(str.charAt(startIndex[0])))
				{
					startIndex[0]++;
				}
			}
			return (runStartIndex == 0 && startIndex[0] == str.length()) ? str : StringUtil.substring(str, runStartIndex, startIndex[0] - runStartIndex);
		}
		return "";
	}
}
