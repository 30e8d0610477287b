package com.aspose.slides;

import com.aspose.slides.ms.System.ConvertTarget;

/**
 * Date arithmetic of date axes. A date is a serial day number: an OLE Automation date (days since
 * 1899-12-30) or, when date1904 is true, days since 1904-01-01. A unit scale is 0 for days, 1 for
 * months and 2 for years.
 */
class DateAxisHelper {
    /**
     * Days from 1899-12-30 to 1904-01-01, the start of the 1904 date system.
     */
    private static final int DATE1904_OFFSET = 1462;

    /**
     * The date of a serial day number.
     */
    static ConvertTarget toDate(double serial, boolean date1904) {
        return ConvertTarget.fromOADate(date1904 ? serial + DATE1904_OFFSET : serial);
    }

    /**
     * The serial day number of a date; the time of day is dropped.
     */
    static int toSerial(ConvertTarget date, boolean date1904) {
        int serial = (int) Math.floor(date.toOADate());
        return date1904 ? serial - DATE1904_OFFSET : serial;
    }

    /**
     * The number of whole units of the given scale from the earlier date to the later one, counted
     * on the calendar: months and years compare only month and year numbers, so 2020-01-31 and
     * 2020-02-01 are one month apart. Negative when later comes first.
     */
    static int getUnitsBetween(int unitScale, int later, int earlier, boolean date1904) {
        switch (unitScale) {
            case 1: {
                ConvertTarget a = toDate(later, date1904);
                ConvertTarget b = toDate(earlier, date1904);
                return (a.getYear() - b.getYear()) * 12 + a.getMonth() - b.getMonth();
            }
            case 2:
                return toDate(later, date1904).getYear() - toDate(earlier, date1904).getYear();
            default:
                return later - earlier;
        }
    }

    /**
     * The first day of the unit that holds the date: the date itself for days, the first of its
     * month for months, January 1 of its year for years.
     */
    static int toUnitStart(int unitScale, int date, boolean date1904) {
        if (unitScale != 1 && unitScale != 2)
            return date;
        ConvertTarget d = toDate(date, date1904);
        ConvertTarget start = new ConvertTarget(d.getYear(), unitScale == 2 ? 1 : d.getMonth(), 1);
        return toSerial(start, date1904);
    }

    /**
     * Adds count units of the given scale to the date, then moves the result to the start of its
     * unit of the axis' base scale, where the axis places its ticks and categories. For example,
     * with base scale months, 2020-01-15 plus one month gives 2020-02-01.
     */
    static int addUnits(int baseUnitScale, int unitScale, int count, int date, boolean date1904) {
        int result;
        switch (unitScale) {
            case 1:
                result = toSerial(toDate(date, date1904).addMonths(count), date1904);
                break;
            case 2:
                result = toSerial(toDate(date, date1904).addYears(count), date1904);
                break;
            default:
                result = date + count;
                break;
        }
        return toUnitStart(baseUnitScale, result, date1904);
    }
}
