/*
 * Formats log messages for Debug.writeFormatted through StringExtensions.format, and returns the
 * template unchanged when no arguments are passed.
 */
package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.internal.trace.TraceLogger;
import com.aspose.slides.ms.System.StringExtensions;

final class DebugFormatter extends TraceLogger.LogFormatter {
    @Override
    public String format(String s, Object... objects) {
        return objects.length != 0 ? StringExtensions.format(s, objects) : s;
    }
}
