package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Turns the times of animation values (seconds, as the timing elements read them) into the whole
 * milliseconds the binary records store.
 */
final class TimeValueConverter
{
    private TimeValueConverter()
    {
    }

    /**
     * Seconds to rounded milliseconds: 2.5 gives 2500.
     */
    static int toMillis(float seconds)
    {
        return TypeChecker.toInt(MathUtil.round(seconds * 1000.0f), 14);
    }
}
