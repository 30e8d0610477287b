package com.aspose.slides.internal.serialization;

import com.aspose.slides.ms.System.Type;

/**
 * Conversion hooks a store calls when a read asks for a type other than the stored value's.
 */
public interface ValueConverter
{
	int convertToInt(Object value);

	Object convertTo(Object value, Type type);

	float convertToFloat(Object value);
}
