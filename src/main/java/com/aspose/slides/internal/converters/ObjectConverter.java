/*
 * Converts date and time values between several forms: a ConvertTarget, which holds fields and a
 * UTC or unspecified kind; a ConvertWrapper, which carries an offset; strings in XML Schema
 * lexical forms; and ConvertedValue. The public entry points resolve an unspecified destination to
 * defaultType(), dispatch on the source and destination types, and send any other pair to the
 * inherited convertValue. For strings, kind() selects which form is parsed or written. The regex
 * patterns, build and the small formatting helpers do the text work. Wrapper forms reuse the
 * target parsers and, when written, append the wrapper's own offset instead of the target's kind.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Type;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.ConvertWrapper;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

public class ObjectConverter extends TypeConverterBase {
	protected ObjectConverter(ConversionContext context)
	{
		super(context);
	}

	/**
	 * Factory for a converter bound to the given context; the constructor itself is protected.
	 */
	public static ValueConverter create(ConversionContext context)
	{
		return new ObjectConverter(context);
	}

	@Override
	public ConvertTarget parseWrapper(ConvertWrapper value)
	{
		// The wrapped value is turned into a target by toTarget, which applies the offset rules
		// described there.
		return toTarget(value.getValue());
	}

	@Override
	public ConvertTarget parseString(String value)
	{
		if (value == null)
            throw new ArgumentNullException("value");

		// the parser depends on the type code of this converter
		switch (kind())
        {
            case 19:
				return parseBoolean(value);
            case 20:
				return parseShort(value);
            case 21:
				return parseInteger(value);
            case 22:
				return parseLongTarget(value);
            case 23:
				return parseFloat(value);
            case 24:
				return parseDouble(value);
            case 25:
				return parseDecimal(value);

            // Kind 18 has no case, so it and any other kind without a case are read as
            // xs:dateTime.
            default:
                return parseDefaultTarget(value);
        }
	}

	@Override
	public Object convertTo(ConvertTarget value, Type destinationType)
	{
		if (destinationType == null)
            throw new ArgumentNullException("destinationType");

		// An unspecified destination is resolved to defaultType() before dispatch.
		if (destinationType == unspecifiedType)
            destinationType = defaultType();

		// A ConvertTarget destination returns the value itself unchanged.
		if (destinationType != targetType)
        {
            if (destinationType == wrapperType)
				return toWrapperFromValue(value.getValue());

            if (destinationType == stringType)
				return toStringValue(value.getValue());

            // Both the converted and the xpathInt destinations build a ConvertedValue tagged with
            // resultType().
            if (destinationType == convertedType)
				return new ConvertedValue(resultType(), value.getValue());

            if (destinationType == xpathIntType)
				return new ConvertedValue(resultType(), value.getValue());

			// Every other destination is delegated to convertValue, with no namespace resolver.
			return convertValue(value.getValue(), destinationType, null);
        }

		return value;
	}

	@Override
	public Object convertFrom(
		Object value,
		Type destinationType,
		com.aspose.slides.ms.System.Xml.NamespaceResolver resolver)
	{
		if (value == null)
            throw new ArgumentNullException("value");

		if (destinationType == null)
            throw new ArgumentNullException("destinationType");

		// The source type is computed once and drives every branch below.
		Type sourceType = ObjectComparer.typeOf(value);
		if (destinationType == unspecifiedType)
            destinationType = defaultType();

		if (destinationType != targetType)
        {
            if (destinationType == wrapperType)
				return toWrapper(value);

            if (destinationType == stringType)
				return convertToString(value, resolver);

            // For a ConvertedValue destination, a target, wrapper or string source has its raw
            // value placed in a new ConvertedValue. A source that is already a ConvertedValue is
            // returned as it is, and anything else goes to convertValue.
            if (destinationType == convertedType)
            {
                if (sourceType != targetType)
                {
                    if (sourceType != wrapperType)
                    {
                        if (sourceType != stringType)
                        {
                            return sourceType == convertedType ? (ConvertedValue) value : convertValue(value, destinationType, resolver);
                        }

                        return new ConvertedValue(resultType(), (String) value);
                    }

                    return new ConvertedValue(resultType(), ((ConvertWrapper)value).getValue());
                }

				return new ConvertedValue(resultType(), TypeChecker.cast(value, ConvertTarget.class).getValue());
            }

            // This ladder is identical to the one for the converted destination and yields the
            // same ConvertedValue kinds.
            if (destinationType == xpathIntType)
            {
                if (sourceType != targetType)
                {
                    if (sourceType != wrapperType)
                    {
                        if (sourceType != stringType)
                        {
                            return sourceType == convertedType ? (ConvertedValue)value : convertValue(value, destinationType, resolver);
                        }

                        return new ConvertedValue(resultType(), (String) value);
                    }

                    return new ConvertedValue(resultType(), ((ConvertWrapper)value).getValue());
                }

                return new ConvertedValue(resultType(), TypeChecker.cast(value, ConvertTarget.class).getValue());
            }

			return convertValue(value, destinationType, resolver);
        }

		// A ConvertTarget destination goes through toTypeValue, which parses strings and unwraps
		// wrappers.
		return toTypeValue(value);
	}

	@Override
	public Object convertFromString(
		String value,
		Type destinationType,
		NamespaceResolver resolver)
	{
		if (value == null)
            throw new ArgumentNullException("value");

		if (destinationType == null)
            throw new ArgumentNullException("destinationType");

		if (destinationType == unspecifiedType)
            destinationType = defaultType();

		// Text is parsed into a target by the form that kind() selects, so a malformed string
		// throws FormatException here.
		if (destinationType == targetType)
			return parseString(value);

		if (destinationType == wrapperType)
			return parseWrapperName(value);

		// A string destination returns the text untouched and does not validate it.
		if (destinationType == stringType)
			return value;

		if (destinationType == convertedType)
			return new ConvertedValue(resultType(), value);

		if (destinationType == xpathIntType)
			return new ConvertedValue(resultType(), value);

		return convertValue(value, destinationType, resolver);
	}

	@Override
	public String convertToString(Object value, NamespaceResolver resolver)
	{
		if (value == null)
            throw new ArgumentNullException("value");

		Type sourceType = ObjectComparer.typeOf(value);
		// A target is formatted by kind() using its own UTC or unspecified kind. A wrapper is
		// formatted with its offset, a string passes through, and a ConvertedValue yields its
		// stored text.
		if (sourceType == targetType)
			return toStringValue(TypeChecker.cast(value, ConvertTarget.class).getValue());

		return sourceType == wrapperType ? toStringFromWrapper(TypeChecker.cast(value, ConvertWrapper.class).getValue())
			                       : (sourceType == stringType ? (String) value
			                                             : sourceType == convertedType ? ((ConvertedValue) value).getText()
			                                                                             : (String) convertValue(value, stringType, resolver));
	}

	@Override
	public ConvertWrapper toWrapper(Object value)
	{
		if (value == null)
            throw new ArgumentNullException("value");

		// A target is wrapped by toWrapperFromValue, a wrapper is returned as it is, and a string
		// is parsed by kind. A ConvertedValue is wrapped from its target, and other sources go
		// through convertValue and are cast.
		Type sourceType = ObjectComparer.typeOf(value);
		return sourceType == targetType ? toWrapperFromValue(TypeChecker.cast(value, ConvertTarget.class).getValue())
			: (sourceType == wrapperType ? TypeChecker.cast(value, ConvertWrapper.class) : sourceType == stringType ? parseWrapperName((String) value)
			                                                                         : sourceType == convertedType ? ConvertWrapper.of(((ConvertedValue) value).getTarget())
			                                                                                                         : TypeChecker.cast(convertValue(value, wrapperType, null), ConvertWrapper.class));
	}

	@Override
	public ConvertTarget toTypeValue(Object value)
	{
		if (value == null)
			throw new ArgumentNullException("value");

		Type sourceType = ObjectComparer.typeOf(value);

		// A target is returned as it is, a wrapper is unwrapped by parseWrapper, a string is
		// parsed by kind, and a ConvertedValue yields its stored target; other sources go through
		// convertValue.
		return sourceType == targetType ? TypeChecker.cast(value, ConvertTarget.class)
			: sourceType == wrapperType ? parseWrapper(TypeChecker.cast(value, ConvertWrapper.class).getValue())
			: sourceType == stringType ? parseString((String) value)
			: sourceType == convertedType ? ((ConvertedValue) value).getTarget()
			: TypeChecker.cast(convertValue(value, targetType, null), ConvertTarget.class);
	}
	
	@Override
	public ConvertWrapper toWrapperFromValue(ConvertTarget value)
	{
		return new ConvertWrapper(value.getValue());
	}

	@Override
	public ConvertWrapper parseWrapperName(String value)
	{
		if (value == null)
            throw new ArgumentNullException("value");

		// Each kind parses the same lexical form as parseString and wraps the resulting target;
		// kind 18 and unknown kinds fall to xs:dateTime.
		switch (kind())
        {
            case 19:
				return parseByteArray(value);
            case 20:
				return parseShortWrapper(value);
            case 21:
				return parseIntWrapper(value);
            case 22:
				return parseLongWrapper(value);
            case 23:
				return parseFloatWrapper(value);
            case 24:
				return parseDoubleWrapper(value);
            case 25:
				return parseDecimalWrapper(value);

            default:
                return parseDefault(value);
        }
	}

	@Override
	public String toStringFromWrapper(ConvertWrapper value)
	{
		// A wrapper's text uses its clock fields plus its numeric offset; the kinds map to the
		// same forms as in toStringValue.
		switch (kind())
        {
            case 19:
				return toBooleanText(value.getValue());
            case 20:
				return toShortText(value.getValue());
            case 21:
				return toIntegerText(value.getValue());
            case 22:
				return toLongText(value.getValue());
            case 23:
				return toFloatText(value.getValue());
            case 24:
				return toDoubleText(value.getValue());
            case 25:
				return toDecimalText(value.getValue());

            default:
				return toDefaultText(value.getValue());
        }
	}

	@Override
	public String toStringValue(ConvertTarget value)
	{
		// A target's text ends in "Z" only when its kind is UTC.
		switch (kind())
        {
            case 19:
				return valueToBoolean(value.getValue());
            case 20:
				return valueToShort(value.getValue());
            case 21:
				return valueToInteger(value.getValue());
            case 22:
				return valueToLong(value.getValue());
            case 23:
				return valueToFloat(value.getValue());
            case 24:
				return valueToDouble(value.getValue());
            case 25:
				return valueToDecimal(value.getValue());

            default:
				return valueToDefault(value.getValue());
        }
	}

	// The lexical forms of the date and time types, by kind: 18 dateTime, 19 time, 20 date,
	// 21 gYearMonth, 22 gYear, 23 gMonthDay, 24 gDay, 25 gMonth. The parts a form lacks are filled
	// from 1904-01-01T00:00:00 (a leap year, so --02-29 is accepted). A 'Z' or an offset makes the
	// value UTC; without one it is unspecified.

	private static final java.util.regex.Pattern DATE_TIME = java.util.regex.Pattern.compile(
		"(-?\\d{4,})-(\\d{2})-(\\d{2})T(\\d{2}):(\\d{2}):(\\d{2})(\\.\\d+)?(Z|[+-]\\d{2}:\\d{2})?");
	private static final java.util.regex.Pattern TIME = java.util.regex.Pattern.compile(
		"(\\d{2}):(\\d{2}):(\\d{2})(\\.\\d+)?(Z|[+-]\\d{2}:\\d{2})?");
	private static final java.util.regex.Pattern DATE = java.util.regex.Pattern.compile(
		"(-?\\d{4,})(?:-(\\d{2}))?(?:-(\\d{2}))?(Z|[+-]\\d{2}:\\d{2})?");
	private static final java.util.regex.Pattern G_MONTH_DAY = java.util.regex.Pattern.compile(
		"--(\\d{2})?(?:-(\\d{2}))?(Z|[+-]\\d{2}:\\d{2})?");
	private static final java.util.regex.Pattern G_DAY = java.util.regex.Pattern.compile(
		"---(\\d{2})(Z|[+-]\\d{2}:\\d{2})?");

	/**
	 * Every parser funnels here. The values are validated, the fraction is cut to milliseconds,
	 * the time 24:00:00 is rolled over, and an offset is shifted to UTC.
	 */
	private static ConvertTarget build(String text, int year, int month, int day, int hour, int minute, int second,
		String fraction, String zone)
	{
		// The month is checked first, so YearMonth.of never sees an invalid month, and the day
		// limit follows that year's real month length. Hour 24 is allowed only as 24:00:00.
		if (month < 1 || month > 12 || day < 1 || day > java.time.YearMonth.of(year, month).lengthOfMonth()
			|| hour > 24 || minute > 59 || second > 59 || hour == 24 && (minute != 0 || second != 0))
		{
			throw new com.aspose.slides.exceptions.FormatException("The string '" + text + "' is not a valid date or time value.");
		}
		// The fraction keeps at most three digits, padded with zeros: ".5" becomes "5000", then
		// "500", so 500 ms; ".123456" gives 123 ms.
		int millisecond = fraction == null ? 0 : Integer.parseInt((fraction.substring(1) + "000").substring(0, 3));
		boolean endOfDay = hour == 24;
		// Any zone, "Z" or an offset, makes the value UTC.
		ConvertTarget result = new ConvertTarget(year, month, day, endOfDay ? 0 : hour, minute, second, millisecond,
			zone == null ? ConvertTarget.KIND_UNSPECIFIED : ConvertTarget.KIND_UTC);
		if (endOfDay)
		{
			// The time 24:00:00 is stored as 00:00:00 on the following day.
			result = result.addDays(1);
		}
		if (zone != null && !"Z".equals(zone))
		{
			// An offset of "+05:30" gives 330 minutes, which are subtracted to reach UTC. An
			// offset of "-02:00" gives 120 minutes, which are added.
			int offset = Integer.parseInt(zone.substring(1, 3)) * 60 + Integer.parseInt(zone.substring(4, 6));
			result = result.addMinutes(zone.charAt(0) == '-' ? offset : -offset);
		}
		return result;
	}

	private static java.util.regex.Matcher match(java.util.regex.Pattern pattern, String value)
	{
		// Surrounding whitespace is trimmed and the whole text must match, but the error message
		// quotes the untrimmed input.
		java.util.regex.Matcher m = pattern.matcher(value.trim());
		if (!m.matches())
		{
			throw new com.aspose.slides.exceptions.FormatException("The string '" + value + "' is not a valid date or time value.");
		}
		return m;
	}

	private static int group(java.util.regex.Matcher m, int index, int fallback)
	{
		String g = m.group(index);
		// A group that did not take part in the match yields the fallback instead of a parse.
		return g == null ? fallback : Integer.parseInt(g);
	}

	/** A date part of the given form: 3 parts for a date, 2 for gYearMonth, 1 for gYear. */
	private static ConvertTarget parseDatePart(String value, int parts)
	{
		java.util.regex.Matcher m = match(DATE, value);
		// The number of date parts present is counted from the last optional group back.
		// Four-digit text alone matches only group 1, so found is 1.
		int found = m.group(3) != null ? 3 : m.group(2) != null ? 2 : 1;
		if (found != parts)
		{
			throw new com.aspose.slides.exceptions.FormatException("The string '" + value + "' is not a valid date or time value.");
		}
		// A missing month or day becomes 1, and any zone, including a numeric offset, is passed to
		// build as "Z", so the value becomes UTC without being shifted.
		return build(value, Integer.parseInt(m.group(1)), group(m, 2, 1), group(m, 3, 1), 0, 0, 0, null, m.group(4) == null ? null : "Z");
	}

	/** xs:time. */
	public ConvertTarget parseBoolean(String value)
	{
		java.util.regex.Matcher m = match(TIME, value);
		// The date fields are fixed at the filler year with month 1 and day 1, so only the clock
		// part carries meaning.
		return build(value, 1904, 1, 1, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
			Integer.parseInt(m.group(3)), m.group(4), m.group(5));
	}

	/** xs:date. */
	public ConvertTarget parseShort(String value)
	{
		return parseDatePart(value, 3);
	}

	/** xs:gYearMonth. */
	public ConvertTarget parseInteger(String value)
	{
		return parseDatePart(value, 2);
	}

	/** xs:gYear. */
	public ConvertTarget parseLongTarget(String value)
	{
		return parseDatePart(value, 1);
	}

	/** xs:gMonthDay. */
	public ConvertTarget parseFloat(String value)
	{
		java.util.regex.Matcher m = match(G_MONTH_DAY, value);
		// The shared pattern also matches a month without a day, so gMonthDay explicitly requires
		// both groups.
		if (m.group(1) == null || m.group(2) == null)
		{
			throw new com.aspose.slides.exceptions.FormatException("The string '" + value + "' is not a valid gMonthDay value.");
		}
		return build(value, 1904, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), 0, 0, 0, null, m.group(3) == null ? null : "Z");
	}

	/** xs:gDay. */
	public ConvertTarget parseDouble(String value)
	{
		java.util.regex.Matcher m = match(G_DAY, value);
		return build(value, 1904, 1, Integer.parseInt(m.group(1)), 0, 0, 0, null, m.group(2) == null ? null : "Z");
	}

	/** xs:gMonth. */
	public ConvertTarget parseDecimal(String value)
	{
		java.util.regex.Matcher m = match(G_MONTH_DAY, value);
		// The gMonth form must have a month and no day, which keeps it apart from gMonthDay under
		// the same pattern.
		if (m.group(1) == null || m.group(2) != null)
		{
			throw new com.aspose.slides.exceptions.FormatException("The string '" + value + "' is not a valid gMonth value.");
		}
		return build(value, 1904, Integer.parseInt(m.group(1)), 1, 0, 0, 0, null, m.group(3) == null ? null : "Z");
	}

	/** xs:dateTime. */
	public ConvertTarget parseDefaultTarget(String value)
	{
		java.util.regex.Matcher m = match(DATE_TIME, value);
		// The year, month, day, hour, minute and second are all required here, and the fraction
		// and zone remain optional.
		return build(value, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
			Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), Integer.parseInt(m.group(6)), m.group(7), m.group(8));
	}

	private static String zone(ConvertTarget value)
	{
		// Any kind other than UTC writes no zone at all.
		return value.getKind() == ConvertTarget.KIND_UTC ? "Z" : "";
	}

	private static String time(ConvertTarget value)
	{
		// Locale.ROOT keeps the digits ASCII. A nonzero millisecond is written without trailing
		// zeros, so 500 ms gives "12:00:00.5" and 120 ms gives ".12".
		String s = String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", value.getHour(), value.getMinute(), value.getSecond());
		int ms = value.getMillisecond();
		if (ms != 0)
		{
			String f = String.format(java.util.Locale.ROOT, "%03d", ms);
			while (f.endsWith("0"))
			{
				f = f.substring(0, f.length() - 1);
			}
			s += "." + f;
		}
		return s;
	}

	private static String year(ConvertTarget value)
	{
		// The year is padded to at least four characters, so year 5 gives "0005", and longer years
		// are written in full.
		return String.format(java.util.Locale.ROOT, "%04d", value.getYear());
	}

	private static String two(int v)
	{
		return String.format(java.util.Locale.ROOT, "%02d", v);
	}

	/** xs:time. */
	public String valueToBoolean(ConvertTarget value)
	{
		return time(value) + zone(value);
	}

	/** xs:date. */
	public String valueToShort(ConvertTarget value)
	{
		return year(value) + "-" + two(value.getMonth()) + "-" + two(value.getDay()) + zone(value);
	}

	/** xs:gYearMonth. */
	public String valueToInteger(ConvertTarget value)
	{
		return year(value) + "-" + two(value.getMonth()) + zone(value);
	}

	/** xs:gYear. */
	public String valueToLong(ConvertTarget value)
	{
		return year(value) + zone(value);
	}

	/** xs:gMonthDay. */
	public String valueToFloat(ConvertTarget value)
	{
		return "--" + two(value.getMonth()) + "-" + two(value.getDay()) + zone(value);
	}

	/** xs:gDay. */
	public String valueToDouble(ConvertTarget value)
	{
		return "---" + two(value.getDay()) + zone(value);
	}

	/** xs:gMonth. */
	public String valueToDecimal(ConvertTarget value)
	{
		return "--" + two(value.getMonth()) + zone(value);
	}

	/** xs:dateTime. */
	public String valueToDefault(ConvertTarget value)
	{
		return year(value) + "-" + two(value.getMonth()) + "-" + two(value.getDay()) + "T" + time(value) + zone(value);
	}

	// The same forms read into a wrapper.

	public ConvertWrapper parseByteArray(String value)
	{
		return new ConvertWrapper(parseBoolean(value));
	}

	public ConvertWrapper parseShortWrapper(String value)
	{
		return new ConvertWrapper(parseShort(value));
	}

	public ConvertWrapper parseIntWrapper(String value)
	{
		return new ConvertWrapper(parseInteger(value));
	}

	public ConvertWrapper parseLongWrapper(String value)
	{
		return new ConvertWrapper(parseLongTarget(value));
	}

	public ConvertWrapper parseFloatWrapper(String value)
	{
		return new ConvertWrapper(parseFloat(value));
	}

	public ConvertWrapper parseDoubleWrapper(String value)
	{
		return new ConvertWrapper(parseDouble(value));
	}

	public ConvertWrapper parseDecimalWrapper(String value)
	{
		return new ConvertWrapper(parseDecimal(value));
	}

	public ConvertWrapper parseDefault(String value)
	{
		return new ConvertWrapper(parseDefaultTarget(value));
	}

	// The same text forms for a value with an offset: the clock time followed by the offset.

	private static String zone(ConvertWrapper value)
	{
		// The offset ticks are turned into whole minutes. Zero is written as "Z", and -330 minutes
		// is written as "-05:30".
		long minutes = value.getOffset().getTicks() / (60 * TimeSpan.TICKS_PER_SECOND);
		if (minutes == 0)
		{
			return "Z";
		}
		long abs = Math.abs(minutes);
		return (minutes < 0 ? "-" : "+") + two((int) (abs / 60)) + ":" + two((int) (abs % 60));
	}

	/** The clock time of the value, as a time of the kind its offset gives. */
	public ConvertTarget toTarget(ConvertWrapper value)
	{
		// A zero offset takes the clock ticks directly as UTC. Any other offset takes the UTC
		// ticks and converts them with toLocalTime.
		return value.getOffset().getTicks() == 0
			? new ConvertTarget(value.getDateTime().getTicks(), ConvertTarget.KIND_UTC)
			: new ConvertTarget(value.getUtcTicks(), ConvertTarget.KIND_UTC).toLocalTime();
	}

	public String toBooleanText(ConvertWrapper value)
	{
		// The clock part comes from the wrapper's own date and time, and the wrapper overload of
		// zone appends its numeric offset rather than the target's kind.
		return time(value.getDateTime()) + zone(value);
	}

	public String toShortText(ConvertWrapper value)
	{
		ConvertTarget d = value.getDateTime();
		return year(d) + "-" + two(d.getMonth()) + "-" + two(d.getDay()) + zone(value);
	}

	public String toIntegerText(ConvertWrapper value)
	{
		ConvertTarget d = value.getDateTime();
		return year(d) + "-" + two(d.getMonth()) + zone(value);
	}

	public String toLongText(ConvertWrapper value)
	{
		return year(value.getDateTime()) + zone(value);
	}

	public String toFloatText(ConvertWrapper value)
	{
		ConvertTarget d = value.getDateTime();
		return "--" + two(d.getMonth()) + "-" + two(d.getDay()) + zone(value);
	}

	public String toDoubleText(ConvertWrapper value)
	{
		return "---" + two(value.getDateTime().getDay()) + zone(value);
	}

	public String toDecimalText(ConvertWrapper value)
	{
		return "--" + two(value.getDateTime().getMonth()) + zone(value);
	}

	public String toDefaultText(ConvertWrapper value)
	{
		// The same layout as valueToDefault is used, but the suffix comes from the wrapper's
		// offset, so a nonzero offset is written instead of being dropped.
		ConvertTarget d = value.getDateTime();
		return year(d) + "-" + two(d.getMonth()) + "-" + two(d.getDay()) + "T" + time(d) + zone(value);
	}
}
