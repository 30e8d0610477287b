/*
 * Breaks a string into runs of whitespace and non-whitespace. Each run records its start,
 * exclusive end and text, plus a blank flag that is set for whitespace runs.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.images.CharHelper;
import com.aspose.slides.ms.System.IntHelper;
import com.aspose.slides.ms.System.StringUtil;

class TextSegment 
{    
	public int start;    
	public int end;
	public String text;
	public boolean blank;

	public float scale;

	public static TextSegment create(String text, int first, int last, boolean blank) {
		TextSegment ret = new TextSegment();
		ret.start = first;
		ret.end = last;
		ret.blank = blank;
		// end is exclusive: create("hello world", 6, 11, false) yields the text "world".
		ret.text = StringUtil.substring(text,first, last - first);

		return ret;
	}

	// Splits the text into alternating runs of whitespace and non-whitespace characters.
	public static void split(String text, IGenericList<TextSegment> list) 
	{
		if (StringUtil.isNullOrEmpty(text))
			return;

		int first = 0;
		boolean inWord = true;
		for (int z = 0; z < text.length(); z++) {
			if (CharHelper.isWhiteSpace(text.charAt(z))) {
				if (inWord) {
					// Skips an empty run, which happens only when the text starts with whitespace.
					if (first < z)
						list.addItem(create(text, first, z, false));

					first = z;
					inWord = false;
				}
			}
			else if (!inWord) {
				list.addItem(create(text, first, z, true));
				first = z;
				inWord = true;
			}
		}

		// Adds the final run, marked blank when the text ends in whitespace. For "ab  c" the list
		// receives "ab", "  " (blank) and "c".
		list.addItem(create(text, first, text.length(), !inWord)); 
	}

	@Override
	public String toString()
	{
		return StringUtil.concat(IntHelper.toString(start), ", ", text);
	}

}
