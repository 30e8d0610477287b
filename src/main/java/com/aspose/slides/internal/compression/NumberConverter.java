/*
 * Converts a double to an int solely through FloatingPointChecks.toInt32.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.ms.System.FloatingPointChecks;

public class NumberConverter {

    public static int toInt(double value) {
        return FloatingPointChecks.toInt32(value);
    }
}
