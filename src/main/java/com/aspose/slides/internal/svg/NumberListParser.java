/*
 * Reads every number from a list string into a List<Float> using NumberScanner; input matching
 * "none" gives an empty list.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringUtil;

public class NumberListParser extends Object
{
	public static List<Float> parseNumbers(String s)
	{
		float n;
		
		if (StringUtil.equalsWithComparison("none", s, (short)3)) 
			return new List<Float>();
		
		List<Float> numberList = new List<Float>();
		NumberScanner scanner = new NumberScanner(s);

		for (;;)
		{
			n = scanner.nextNumber();
			// The end test comes after the read because the scanner returns its last number while
			// still reporting more input, and ends only on the next call, whose sentinel is
			// dropped here.
			if (scanner.isAtEnd()) break;
		    numberList.addItem(n);
		}
		return numberList;
	}
}
