package com.aspose.slides.ms.System;

import java.util.TimeZone;

/** Places a date in a time zone: the offset from UTC that the zone has at that moment. */
public final class TimeZoneConverter {
    private TimeZoneConverter() {
    }

    /** A local date and the offset of the zone at that local time. */
    public static final class DateTimeOffset {
        private final ConvertTarget dateTime;
        private final TimeSpan offset;

        DateTimeOffset(ConvertTarget dateTime, TimeSpan offset) {
            this.dateTime = dateTime;
            this.offset = offset;
        }

        public ConvertTarget getDateTime() {
            return dateTime;
        }

        public TimeSpan getOffset() {
            return offset;
        }
    }

    public static DateTimeOffset toDateTimeOffset(TimeZone zone, ConvertTarget local) {
        long millis = (local.getTicks() - ConvertTarget.UNIX_EPOCH_TICKS) / TimeSpan.TICKS_PER_MILLISECOND;
        // The local wall time minus the raw offset approximates the instant; the zone then gives
        // the offset in force (including daylight saving) at it.
        int offsetMillis = zone.getOffset(millis - zone.getRawOffset());
        return new DateTimeOffset(local, new TimeSpan(offsetMillis * TimeSpan.TICKS_PER_MILLISECOND));
    }
}
