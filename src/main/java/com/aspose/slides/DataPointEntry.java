package com.aspose.slides;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.ms.System.FloatingPointChecks;

/**
 * One value of a data point as the chart part caches it (a point of a number or string cache):
 * kept as read, and given back as a number where it reads as one.
 */
class DataPointEntry
{
    private Object rawValue;

    DataPointEntry()
    {
    }

    /**
     * The value as read: a Double, a String, or null when the cache has no point for it.
     */
    final Object getRawValue()
    {
        return rawValue;
    }

    final void setRawValue(Object value)
    {
        rawValue = value;
    }

    /**
     * The value as a Double when it is a number or text that reads as one; other text as it is;
     * null without a value.
     */
    final Object getValue()
    {
        if (rawValue instanceof Number)
        {
            return ((Number) rawValue).doubleValue();
        }
        if (rawValue instanceof String)
        {
            double[] parsed = {0.0};
            if (FloatingPointChecks.tryParseDouble((String) rawValue, 511, StringUtils.getInvariantProvider(), parsed))
            {
                return parsed[0];
            }
        }
        return rawValue;
    }
}
