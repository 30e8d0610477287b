package com.aspose.slides.internal.fontobfuscation;

import com.aspose.slides.internal.convert.NumberFormatter;

/** Numbers as page markup writes them (invariant, as the attribute writer's floats). */
public class ValueFormatter
{
    protected ValueFormatter()
    {
    }

    public static String format(float value)
    {
        return NumberFormatter.toFloatString(value);
    }
}
