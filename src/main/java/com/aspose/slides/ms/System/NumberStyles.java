package com.aspose.slides.ms.System;

/**
 * A source of culture formatting data (the .NET IFormatProvider): cultures and number format
 * data implement it, and number parsing/formatting methods take it.
 */
public interface NumberStyles {
    /** The formatting object of the requested kind, or null when this provider has none. */
    Object getFormat(Class<?> formatType);
}
