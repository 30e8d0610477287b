/*
 * Orders strings ignoring case, with null first, and with the shorter string first when one is a
 * prefix of the other. ASCII pairs are folded by bit arithmetic and other pairs through
 * CharConverter.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.internal.convert.CharConverter;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Comparator;

public class CaseInsensitiveComparator implements Comparator
{
	public static final Comparator<String> instance = new CaseInsensitiveComparator();
	
	@Override
	public int compare(Object k1, Object k2)
	{
		// Arguments that are not Strings throw ClassCastException.
		return compareIgnoreCase((String)k1, (String)k2);
	}
	
	private CaseInsensitiveComparator() 	
	{		
	}
	
	public final int compareIgnoreCase(String left, String right)
	{
		if (StringUtil.areEqual(left, right))
		{
			return 0;
		}

		// A lone null sorts before any string.
		if (left == null)
		{
			return -1;
		}

		if (right == null)
		{
			return 1;
		}

		int leftIdx = 0;
		int rightIdx = 0;

		int leftLen = left.length();

		int rightLen = right.length();

		while (leftIdx < leftLen && rightIdx < rightLen)
		{
			int leftSymbol = left.charAt(leftIdx);
			int rightSymbol = right.charAt(rightIdx);

			// The OR stays at or below 127 only when both chars are ASCII, so a single non-ASCII
			// char sends the pair to the else branch.
			if ((leftSymbol | rightSymbol) <= 127)
			{
				// Fold ASCII lowercase letters to uppercase.
				if ('a' <= leftSymbol && leftSymbol <= 'z')
				{
					// Flipping bit 0x20 maps 'a' (0x61) to 'A' (0x41).
					leftSymbol = leftSymbol ^ 0x20;
				}

				// Fold ASCII lowercase letters to uppercase.
				if ('a' <= rightSymbol && rightSymbol <= 'z')
				{
					rightSymbol = rightSymbol ^ 0x20;
				}

				if (leftSymbol != rightSymbol)
				{
					// For example, 'a' against 'C' gives 65 - 67 = -2.
					return leftSymbol - rightSymbol;
				}
			}
			else
			{
			   // Compare by upper case first, then by lower case of the upper-cased symbols.
			   if (leftSymbol != rightSymbol)
				{
					char fst = CharConverter.toUpper((char) leftSymbol);
                    char sec = CharConverter.toUpper((char) rightSymbol);

                    if (fst != sec)
                    {
                         fst = CharConverter.toLower(fst);
                         sec = CharConverter.toLower(sec);

                         if (fst != sec)
                         {
                          return fst - sec;                         
                         }
                    }
				}
			}

			leftIdx++;
			rightIdx++;
		}

		// All shared positions matched, so length decides: "ab" against "ABC" gives -1.
		return leftLen - rightLen;
	} 
	
}
