/*
 * Translates delimiter shape codes. Reading maps internal 0 or 1 to 0, 2 to 1, and anything else
 * to 0; writing maps 0 to 1, 1 to 2, and throws NotSupportedException otherwise.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotSupportedException;

class DelimiterShapeMapper
{
	public static int fromInternalShape(int shape)
	{
		switch (shape)
		{
			case 0:
			case 1:
				return 0;
			case 2:
				return 1;
		}
		return 0;
	}

	public static int toInternalShape(int shape)
	{
		switch (shape)
		{
			case 0:
				return 1;
			case 1:
				return 2;
		}

		throw new NotSupportedException();
	}
}
