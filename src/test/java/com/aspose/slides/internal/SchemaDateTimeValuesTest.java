/*
 * Checks the text that converters from ObjectConverter.create write for a fixed date-time with an
 * offset, using one converter per kind number. The clock time is written as given, without
 * shifting by the offset. The offset follows as +hh:mm or -hh:mm, a zero offset is written as Z,
 * and each kind writes only its own date or time fields.
 */
package com.aspose.slides.internal;

import com.aspose.slides.internal.converters.ConversionContext;
import com.aspose.slides.internal.converters.ObjectConverter;
import com.aspose.slides.internal.converters.TypeConverterBase;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.ConvertWrapper;
import com.aspose.slides.ms.System.TimeSpan;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Schema date and time values: the text forms of values with an offset. */
public class SchemaDateTimeValuesTest {
    private static TypeConverterBase converter(int kind) {
        // The cast means a kind that yields another converter type fails here with
        // ClassCastException.
        return (TypeConverterBase) ObjectConverter.create(new ConversionContext("t", kind));
    }

    private static ConvertWrapper at(int offsetHours, int offsetMinutes) {
        // Always 2024-03-05 07:08:09, so the tests differ only in kind and offset.
        return new ConvertWrapper(new ConvertTarget(2024, 3, 5, 7, 8, 9), new TimeSpan(offsetHours, offsetMinutes, 0));
    }

    @Test
    public void dateTimeWithOffsetKeepsClockTimeAndWritesOffset() {
        assertEquals("2024-03-05T07:08:09+02:30", converter(0).toStringFromWrapper(at(2, 30)));
        assertEquals("2024-03-05T07:08:09-05:00", converter(0).toStringFromWrapper(at(-5, 0)));
    }

    @Test
    public void zeroOffsetIsWrittenAsZ() {
        assertEquals("07:08:09Z", converter(19).toStringFromWrapper(at(0, 0)));
    }

    @Test
    public void partialDateKindsWriteOnlyTheirFields() {
        assertEquals("2024-03-05+01:00", converter(20).toStringFromWrapper(at(1, 0)));
        assertEquals("2024-03+01:00", converter(21).toStringFromWrapper(at(1, 0)));
        // Kind 24 writes only the day after three dashes and kind 25 only the month after two;
        // each is still followed by the offset.
        assertEquals("---05+01:00", converter(24).toStringFromWrapper(at(1, 0)));
        assertEquals("--03+01:00", converter(25).toStringFromWrapper(at(1, 0)));
    }
}
