/*
 * Holds a signed count of 100-nanosecond ticks in one long and derives everything from it.
 * Constructors and the from* factories convert units to ticks, getters split ticks back into
 * components or totals, and arithmetic returns new instances. Equality, hashing and ordering use
 * only the tick count, and toString writes it in the constant format.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.internal.runtime.Struct;

/** A time interval in ticks of 100 nanoseconds (the .NET TimeSpan). */
public class TimeSpan extends Struct<TimeSpan> implements Comparable<TimeSpan> {
    /**
     * Each unit is the previous one times its factor, e.g. a minute is 60 × 10,000,000 =
     * 600,000,000 ticks.
     */
    public static final long TICKS_PER_MILLISECOND = 10000L;
    public static final long TICKS_PER_SECOND = 10000000L;
    public static final long TICKS_PER_MINUTE = 600000000L;
    public static final long TICKS_PER_HOUR = 36000000000L;
    public static final long TICKS_PER_DAY = 864000000000L;

    public static final TimeSpan EMPTY = new TimeSpan();
    public static final TimeSpan zero = new TimeSpan();
    public static final TimeSpan ZERO = new TimeSpan();
    public static final TimeSpan DEFAULT_VALUE = new TimeSpan();

    /**
     * The only state; CloneTo and copyTo overwrite it in the target instance.
     */
    private long ticks;

    public TimeSpan() {
    }

    public TimeSpan(long ticks) {
        this.ticks = ticks;
    }

    public TimeSpan(int hours, int minutes, int seconds) {
        this(0, hours, minutes, seconds, 0);
    }

    public TimeSpan(int days, int hours, int minutes, int seconds) {
        this(days, hours, minutes, seconds, 0);
    }

    public TimeSpan(int days, int hours, int minutes, int seconds, int milliseconds) {
        // Each factor is a long constant, so every product is computed in long; (1, 2, 3, 4, 5)
        // gives 864e9 + 72e9 + 1.8e9 + 40e6 + 50e3 = 937,840,050,000 ticks.
        this.ticks = days * TICKS_PER_DAY + hours * TICKS_PER_HOUR + minutes * TICKS_PER_MINUTE
                + seconds * TICKS_PER_SECOND + milliseconds * TICKS_PER_MILLISECOND;
    }

    public static TimeSpan fromTicks(long ticks) {
        return new TimeSpan(ticks);
    }

    private static TimeSpan interval(double value, long scale) {
        // Checked first because casting NaN to long would yield 0 instead of failing.
        if (Double.isNaN(value)) {
            throw new com.aspose.slides.exceptions.ArgumentException("TimeSpan does not accept floating point Not-a-Number values.");
        }
        // .NET rounds the value to whole milliseconds first.
        double millis = value * (scale / TICKS_PER_MILLISECOND);
        // Adding ±0.5 and then truncating toward zero rounds halves away from zero:
        // fromSeconds(1.0006) gives 1000.6 + 0.5 = 1001.1, so 1001 ms or 10,010,000 ticks;
        // fromSeconds(-0.0025) gives -2.5 - 0.5 = -3, so -3 ms.
        millis = millis + (value >= 0 ? 0.5 : -0.5);
        return new TimeSpan((long) millis * TICKS_PER_MILLISECOND);
    }

    public static TimeSpan fromDays(double value) {
        return interval(value, TICKS_PER_DAY);
    }

    public static TimeSpan fromHours(double value) {
        return interval(value, TICKS_PER_HOUR);
    }

    public static TimeSpan fromMinutes(double value) {
        return interval(value, TICKS_PER_MINUTE);
    }

    public static TimeSpan fromSeconds(double value) {
        return interval(value, TICKS_PER_SECOND);
    }

    public static TimeSpan fromMilliseconds(double value) {
        return interval(value, TICKS_PER_MILLISECOND);
    }

    public long getTicks() {
        return ticks;
    }

    public int getDays() {
        return (int) (ticks / TICKS_PER_DAY);
    }

    public int getHours() {
        // Components keep the sign of ticks because Java's % does; -90 minutes gives hours -1 and
        // minutes -30.
        return (int) (ticks / TICKS_PER_HOUR % 24);
    }

    public int getMinutes() {
        return (int) (ticks / TICKS_PER_MINUTE % 60);
    }

    public int getSeconds() {
        return (int) (ticks / TICKS_PER_SECOND % 60);
    }

    public int getMilliseconds() {
        return (int) (ticks / TICKS_PER_MILLISECOND % 1000);
    }

    public double getTotalDays() {
        // Totals divide as double, so fractions remain; 54,000,000,000 ticks give getTotalHours
        // 1.5.
        return (double) ticks / TICKS_PER_DAY;
    }

    public double getTotalHours() {
        return (double) ticks / TICKS_PER_HOUR;
    }

    public double getTotalMinutes() {
        return (double) ticks / TICKS_PER_MINUTE;
    }

    public double getTotalSeconds() {
        return (double) ticks / TICKS_PER_SECOND;
    }

    public double getTotalMilliseconds() {
        return (double) ticks / TICKS_PER_MILLISECOND;
    }

    public TimeSpan add(TimeSpan other) {
        // addExact throws ArithmeticException on long overflow instead of wrapping; subtract does
        // the same.
        return new TimeSpan(Math.addExact(ticks, other.ticks));
    }

    public TimeSpan subtract(TimeSpan other) {
        return new TimeSpan(Math.subtractExact(ticks, other.ticks));
    }

    public TimeSpan negate() {
        return new TimeSpan(-ticks);
    }

    public TimeSpan duration() {
        return new TimeSpan(Math.abs(ticks));
    }

    public static boolean equals(TimeSpan a, TimeSpan b) {
        return a.ticks == b.ticks;
    }

    public static boolean notEquals(TimeSpan a, TimeSpan b) {
        return a.ticks != b.ticks;
    }

    public static int compare(TimeSpan a, TimeSpan b) {
        return Long.compare(a.ticks, b.ticks);
    }

    public int compareTo(TimeSpan other) {
        return Long.compare(ticks, other.ticks);
    }

    public TimeSpan copy() {
        return new TimeSpan(ticks);
    }

    public TimeSpan cloneValue() {
        return copy();
    }

    @Override
    public TimeSpan Clone() {
        return copy();
    }

    @Override
    public void CloneTo(TimeSpan target) {
        target.ticks = ticks;
    }

    public void copyTo(TimeSpan target) {
        target.ticks = ticks;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TimeSpan && ((TimeSpan) obj).ticks == ticks;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits onto the low 32 bits with XOR.
        return (int) ticks ^ (int) (ticks >> 32);
    }

    /** The constant format [-][d.]hh:mm:ss[.fffffff]. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        long t = ticks;
        // The sign is written once, and the magnitude is formatted from then on.
        if (t < 0) {
            sb.append('-');
            t = -t;
        }
        long days = t / TICKS_PER_DAY;
        long rest = t % TICKS_PER_DAY;
        // The day part appears only when nonzero, so one hour prints as "01:00:00".
        if (days != 0) {
            sb.append(days).append('.');
        }
        // rest is under one day, so the hour field needs no modulo.
        sb.append(String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", rest / TICKS_PER_HOUR, rest / TICKS_PER_MINUTE % 60,
                rest / TICKS_PER_SECOND % 60));
        long fraction = rest % TICKS_PER_SECOND;
        // Seven zero-padded digits appear only when there are sub-second ticks; 5,000,000 ticks
        // print as ".5000000".
        if (fraction != 0) {
            sb.append(String.format(java.util.Locale.ROOT, ".%07d", fraction));
        }
        return sb.toString();
    }
}
