/*
 * Delegates to b.equals(a), so b must not be null.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Equatable;

class ObjectEqualityHelper
{
	public static <T extends Equatable<T>> boolean areEqual(T a, T b)
	{
		return b.equals(a);
	}
}
