package com.aspose.slides.ms.System;

/** A value with text in a format string (the .NET IFormattable). */
public interface IConvertibleNumber {
    String format(String format, NumberStyles provider);

    String toString(String format, NumberStyles provider);
}
