/*
 * Converts values among boxed Java numbers, Boolean, Character, String, Decimal and ConvertTarget,
 * rounding half to even, throwing OverflowException when a value leaves the target range and
 * InvalidCastException for pairs with no conversion. Each objectTo*WithProvider method finds the
 * value's exact class through getTypeCode and hands it to the matching per-type method, falling
 * back to the IArithmetic interface for any other class. The objectTo* forms without a style
 * mostly pass StringUtils.getDefaultStyle(); objectToStringDefault passes null. changeType turns a
 * numeric type code into a target and routes through the same dispatchers. Unsigned 16- and 32-bit
 * results are widened to int and long, and 64-bit unsigned results stay in long. The class also
 * encodes and decodes base64 and parses or prints integers in bases 2, 8, 10 and 16.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.base64.Base64Converter;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.runtime.TypeChecker;

public class Convert
{
	/**
	 * Indexes 0 to 63 give the standard base64 characters: upper-case letters, lower-case letters,
	 * digits, then '+' and '/'. encodeBase64Block and encodeBase64Bytes index it directly with
	 * 6-bit values, so it must keep exactly 64 entries in this order.
	 */
	public static byte[] base64Alphabet =
	{
		(byte)'A',
		(byte)'B',
		(byte)'C',
		(byte)'D',
		(byte)'E',
		(byte)'F',
		(byte)'G',
		(byte)'H',
		(byte)'I',
		(byte)'J',
		(byte)'K',
		(byte)'L',
		(byte)'M',
		(byte)'N',
		(byte)'O',
		(byte)'P',
		(byte)'Q',
		(byte)'R',
		(byte)'S',
		(byte)'T',
		(byte)'U',
		(byte)'V',
		(byte)'W',
		(byte)'X',
		(byte)'Y',
		(byte)'Z',
		(byte)'a',
		(byte)'b',
		(byte)'c',
		(byte)'d',
		(byte)'e',
		(byte)'f',
		(byte)'g',
		(byte)'h',
		(byte)'i',
		(byte)'j',
		(byte)'k',
		(byte)'l',
		(byte)'m',
		(byte)'n',
		(byte)'o',
		(byte)'p',
		(byte)'q',
		(byte)'r',
		(byte)'s',
		(byte)'t',
		(byte)'u',
		(byte)'v',
		(byte)'w',
		(byte)'x',
		(byte)'y',
		(byte)'z',
		(byte)'0',
		(byte)'1',
		(byte)'2',
		(byte)'3',
		(byte)'4',
		(byte)'5',
		(byte)'6',
		(byte)'7',
		(byte)'8',
		(byte)'9',
		(byte)'+',
		(byte)'/'
	};

	/**
	 * Matches by exact class equality, so only the boxed classes and types listed in TypeCode are
	 * recognised, and any other class falls back to ObjectClass. A null value would fail at
	 * getClass, so every caller checks for null first.
	 */
	private static TypeCode getTypeCode(Object value)
	{
		TypeCode[] codes = TypeCode.copyValues();
		for(TypeCode code : codes)
			if(code.type.equals(value.getClass()))
				return code;
		return TypeCode.ObjectClass;
	}

	public static String charToString(Character value)
	{
		return value.toString();
	}

	/**
	 * A null value gives the empty string. The style is passed on, but booleanToString and
	 * characterToStringWithProvider ignore it.
	 */
	public static String objectToString(Object value, NumberStyles style)
	{
		if (value == null)
			return StringUtil.EMPTY;
		TypeCode tc = getTypeCode(value);
		switch (tc)
		{
			case BooleanClass:
				return booleanToString((Boolean)value, style);
			case CharClass:
				return characterToStringWithProvider((Character)value, style);
			case ByteClass:
				return byteToString((Byte)value, style);
			case ShortClass:
				return shortToString((Short)value, style);
			case IntClass:
				return integerToString((Integer)value, style);
			case LongClass:
				return longToString((Long)value, style);
			case FloatClass:
				return floatToString((Float)value, style);
			case DoubleClass:
				return doubleToString((Double)value, style);
			case DecimalClass:
				return decimalToString((Decimal)value, style);
			case DateTimeClass:
				return dateTimeToString((ConvertTarget)value, style);
			case StringClass:
				return stringIdentityWithProvider((String)value, style);
			default: {
				// Unlisted classes try IArithmetic first, then IConvertibleNumber, and only then
				// plain toString, so a class implementing both interfaces is formatted through
				// IArithmetic.
				IArithmetic iconv = TypeChecker.tryCast(value, IArithmetic.class);
				if (iconv != null)
					return iconv.toString(style);
				IConvertibleNumber iconvn = TypeChecker.tryCast(value, IConvertibleNumber.class);
				if (iconvn != null)
					return iconvn.toString(null, style);
				return value != null ? value.toString() : StringUtil.EMPTY;
			}

		}
	}

	/**
	 * A null string gives 0 rather than an exception; any other text is parsed with the default
	 * style.
	 */
	public static double stringToDouble(String s)
	{
		if (s == null)
			return 0;

		return FloatingPointChecks.parse(s, StringUtils.getDefaultStyle());
	}

	/**
	 * Goes through double and then half-to-even rounding, so 2.5 gives 2 and 3.5 gives 4; values
	 * that round beyond the int range throw OverflowException.
	 */
	public static int decimalToInt(Decimal d)
	{
		return roundDoubleToInt(Decimal.toDouble(d));
	}

	public static int dateTimeToInt(ConvertTarget t)
	{
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int32'.");
	}

	public static int booleanToInt(Boolean value)
	{
		return value ? 1 : 0;
	}

	public static int byteToInt(Byte value)
	{
		return value & 0xff;
	}

	public static int charToInt(Character value)
	{
		return (int)value;
	}

	/**
	 * Rounds half to even. intValue truncates toward zero, so remain holds the fraction, with the
	 * same sign as the input. For 2.5: ret 2, remain 0.5, ret even, result 2. For 3.5: ret 3,
	 * remain 0.5, ret odd, result 4. For -3.5: ret -3, remain -0.5, ret odd, result -4.
	 */
	public static int roundDoubleToInt(Double value)
	{
		double v = value;
		double remain;

		if(v >= 0)
		{
			// The exclusive bound keeps 2147483647.5 out, since it would round up to 2147483648,
			// which does not fit in an int; 2147483647.4 still gives 2147483647.
			if(v < 2147483647.5)
			{
				int ret = value.intValue();
				remain = value - ret;
				// Keeps the truncated value when the fraction is below one half, or exactly one
				// half on an even value; otherwise it steps one up.
				if(remain <= 0.5 && (remain != 0.5 || (ret & 1) == 0))
				{
					return ret;
				}
				return ret + 1;
			}
		}
		else
		{
			// The inclusive bound admits -2147483648.5: truncation gives -2147483648, remain is
			// -0.5 and ret is even, so it stays at Integer.MIN_VALUE.
			if(v >= -2147483648.5)
			{
				int ret = value.intValue();

				remain = value - ret;
				// The mirror of the positive case: the value steps one further from zero only when
				// the fraction is past minus one half, or exactly minus one half on an odd value.
				if(remain >= -0.5 && (remain != -0.5 || (ret & 1) == 0))
				{
					return ret;
				}
				return ret - 1;
			}
		}

		// Reached by values outside both ranges, and by NaN, which fails both the sign test and
		// the lower-bound test.
		throw new OverflowException("Value was either too large or too small for an Int32.");
	}

	public static int floatToInt(Float value)
	{
		return roundDoubleToInt((double)value);
	}

	public static int integerToInt(Integer value)
	{
		return value;
	}

	/**
	 * Rejects values that intValue would otherwise wrap, such as 2147483648L, which would become
	 * -2147483648.
	 */
	public static int longToInt(Long value)
	{
		if(value < -2147483648 || value > 0x7FFFFFFF) {
			throw new OverflowException("Value was either too large or too small for an Int32.");
		}
		return value.intValue();
	}

	public static int objectToInt(Object value)
	{
		return objectToIntWithProvider(value, StringUtils.getDefaultStyle());
	}

	/**
	 * A null value gives 0. Double values go straight to roundDoubleToInt, and Float values are
	 * widened first. A class missing from TypeCode is cast to IArithmetic, and one that does not
	 * implement it fails with ClassCastException.
	 */
	public static int objectToIntWithProvider(Object value, NumberStyles style)
	{
		if (value == null)
			return 0;
		TypeCode tc = getTypeCode(value);
		switch (tc)
		{
			case BooleanClass:
				return booleanToInt((Boolean)value);
			case CharClass:
				return charToInt((Character)value);
			case ByteClass:
				return byteToInt((Byte)value);
			case ShortClass:
				return shortToInt((Short)value);
			case IntClass:
				return integerToInt((Integer)value);
			case LongClass:
				return longToInt((Long)value);
			case FloatClass:
				return floatToInt((Float)value);
			case DoubleClass:
				return roundDoubleToInt((Double)value);
			case DecimalClass:
				return decimalToInt((Decimal)value);
			case DateTimeClass:
				return dateTimeToInt((ConvertTarget)value);
			case StringClass:
				return stringToIntWithProvider((String)value, style);
			default:
				return ((IArithmetic)value).toInt32(style);
		}
	}

	public static int shortToInt(Short value)
	{
		return value;
	}

	/**
	 * A null string gives 0; other text is parsed by Int32Helper with the flag value passed as is
	 * and the given style.
	 */
	public static int stringToIntWithProvider(String s, NumberStyles style)
	{
		if (s == null)
			return 0;

		return Int32Helper.parse(s, 7, style);
	}

	/**
	 * Converts through double and then uses the same range check and half-to-even rounding as
	 * doubleToUInt.
	 */
	public static long decimalToUInt(Decimal d)
	{
		return doubleToUInt(Decimal.toDouble(d));
	}

	public static long dateTimeToUInt(ConvertTarget t)
	{
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'UInt32'.");
	}

	public static long booleanToUInt(Boolean value)
	{
		return value ? 1L : 0L;
	}

	/**
	 * The mask reads the signed Java byte as unsigned, so (byte)-1 gives 255.
	 */
	public static long byteToUInt(Byte value)
	{
		return value & 0xff;
	}

	public static long charToUInt(Character value)
	{
		return (long)value;
	}

	/**
	 * Accepts the half-open range from -0.5 to 4294967295.5, where each value rounds half to even
	 * into 0 to 4294967295. For -0.5: longValue gives 0 and remain is -0.5, so the result is 0.
	 * For 4294967294.5: ret is even, so the result stays 4294967294.
	 */
	public static long doubleToUInt(Double value)
	{
		double dv = value, remain;
		long ret;
		// Written with negated comparisons so that NaN, for which every comparison is false, also
		// reaches the OverflowException.
		if(!(dv >= -0.5) || !(dv < 4294967295.5))
		{
			throw new OverflowException("Value was either too large or too small for a UInt32.");
		}
		ret = value.longValue();
		remain = value - ret;
		// A negative remain always passes this test, so inputs from -0.5 up to 0 end at 0.
		if(remain <= 0.5 && (remain != 0.5 || (ret & 1) == 0))
		{
			return ret;
		}
		return ret + 1;
	}

	public static long floatToUInt(Float value)
	{
		return doubleToUInt((double)value);
	}

	/**
	 * Negative ints throw; all other ints fit, so the value is just widened to long.
	 */
	public static long integerToUInt(Integer value)
	{
		if (value < 0)
			throw new OverflowException("Value was either too large or too small for a UInt32.");

		return value;
	}

	/**
	 * Accepts 0 to 4294967295 inclusive, the full unsigned 32-bit range held in a long.
	 */
	public static long longToUInt(Long value)
	{
		if(value >= 0 && value <= 0x00000000FFFFFFFFL) {
			return value.longValue();
		}
		throw new OverflowException("Value was either too large or too small for a UInt32.");
	}

	public static long objectToUInt(Object value)
	{
		return objectToUIntWithProvider(value, StringUtils.getDefaultStyle());
	}

	/**
	 * Same dispatch as objectToIntWithProvider, with unsigned 32-bit range checks; the result sits
	 * in a long, so 4294967295 is representable.
	 */
	public static long objectToUIntWithProvider(Object value, NumberStyles style)
	{
		if (value == null)
			return 0;
		TypeCode tc = getTypeCode(value);
		switch (tc)
		{
			case BooleanClass:
				return booleanToUInt((Boolean)value);
			case CharClass:
				return charToUInt((Character)value);
			case ByteClass:
				return byteToUInt((Byte)value);
			case ShortClass:
				return shortToUInt((Short)value);
			case IntClass:
				return integerToUInt((Integer)value);
			case LongClass:
				return longToUInt((Long)value);
			case FloatClass:
				return floatToUInt((Float)value);
			case DoubleClass:
				return doubleToUInt((Double)value);
			case DecimalClass:
				return decimalToUInt((Decimal)value);
			case DateTimeClass:
				return dateTimeToUInt((ConvertTarget)value);
			case StringClass:
				return stringToUInt((String)value, style);
			default:
				return ((IArithmetic)value).toUInt32(style);
		}
	}

	/**
	 * Negative shorts throw; every non-negative short fits.
	 */
	public static long shortToUInt(Short value)
	{
		if (value < 0)
			throw new OverflowException("Value was either too large or too small for a UInt32.");

		return value;
	}

	public static long stringToUInt(String s, NumberStyles style)
	{
		if (s == null)
			return 0;

		return UInt32Helper.parse(s, 7, style);
	}

	/**
	 * A null string gives new ConvertTarget(0L), not the Default instance that
	 * objectToDateTimeWithProvider returns for a null object. Parsing always uses the default
	 * style.
	 */
	public static ConvertTarget stringToDateTime(String s)
	{
		if (s == null)
			return new ConvertTarget(0L);

		return ConvertTarget.parse(s, StringUtils.getDefaultStyle());
	}

	/**
	 * A null Decimal gives 0. The range is checked on the Decimal itself, so out-of-range values
	 * throw here before being reduced to double.
	 */
	public static long decimalToLong(Decimal d)
	{
		if (d == null)
			return 0;
		if (Decimal.compare(d, Decimal.valueOf(Long.MAX_VALUE)) > 0 ||
			Decimal.compare(d, Decimal.valueOf(Long.MIN_VALUE)) < 0)
			throw new OverflowException();

		return doubleToLong(Decimal.toDouble(d));
	}

	public static long dateTimeToLong(ConvertTarget t)
	{
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int64'.");
	}

	public static long booleanToLong(Boolean value)
	{
		return value ? 1L : 0L;
	}

	public static long byteToLong(Byte value)
	{
		return value & 0xff;
	}

	public static long charToLong(Character value)
	{
		return (long)value;
	}

	/**
	 * The bounds are the double nearest to 2^63 and its negative; anything beyond them throws
	 * before MathUtil.round and the narrowing by longValue.
	 */
	public static long doubleToLong(Double value)
	{
		if (value > 9.223372036854776E18 || value < -9.223372036854776E18)
			throw new OverflowException();

		return Double.valueOf(MathUtil.round(value.doubleValue())).longValue();
	}

	public static long floatToLong(Float value)
	{
		return doubleToLong((double)value);
	}

	public static long integerToLong(Integer value)
	{
		return value;
	}

	public static long longIdentity(Long value)
	{
		return value;
	}

	public static long objectToLong(Object value)
	{
		return objectToLongWithProvider(value, StringUtils.getDefaultStyle());
	}

	/**
	 * Same dispatch shape as the other object converters, landing in the Int64 per-type methods;
	 * null gives 0.
	 */
	public static long objectToLongWithProvider(Object value, NumberStyles style)
	{
		if (value == null)
			return 0;
		TypeCode tc = getTypeCode(value);
		switch (tc)
		{
			case BooleanClass:
				return booleanToLong((Boolean)value);
			case CharClass:
				return charToLong((Character)value);
			case ByteClass:
				return byteToLong((Byte)value);
			case ShortClass:
				return shortToLong((Short)value);
			case IntClass:
				return integerToLong((Integer)value);
			case LongClass:
				return longIdentity((Long)value);
			case FloatClass:
				return floatToLong((Float)value);
			case DoubleClass:
				return doubleToLong((Double)value);
			case DecimalClass:
				return decimalToLong((Decimal)value);
			case DateTimeClass:
				return dateTimeToLong((ConvertTarget)value);
			case StringClass:
				return stringToLongWithProvider((String)value, style);
			default:
				return ((IArithmetic)value).toInt64(style);
		}
	}

	public static long shortToLong(Short value)
	{
		return value;
	}

	/**
	 * A null string gives 0. The text is first parsed as a Decimal to reject values outside the
	 * long range with OverflowException, and only then parsed again by Int64Helper for the result.
	 */
	public static long stringToLongWithProvider(String s, NumberStyles style)
	{
		if (s == null)
			return 0;

		Decimal d = Decimal.parse(s);
		if (Decimal.compare(d, Decimal.valueOf(Long.MAX_VALUE)) > 0 ||
			Decimal.compare(d, Decimal.valueOf(Long.MIN_VALUE)) < 0)
			throw new OverflowException();

		return Int64Helper.parse(s, 7, style);
	}

	public static String stringIdentity(String s)
	{
		return s;
	}

	/**
	 * Parses in base 2, 8, 10 or 16 into the unsigned range 0 to 255 and returns the bits as a
	 * Java byte: "0xFF" in base 16 becomes "FF", which parses to 255 and is returned as (byte)-1.
	 * A null value gives 0.
	 */
	public static byte parseByte(String value, int fromBase)
	{
		if (value == null)
			return 0;

		// One-element array used as an in-out parameter so validateAndTrimBase can hand back the
		// trimmed text.
		String[] strings = {value};
		validateAndTrimBase(strings, fromBase);
		value = strings[0];
		int bi;
		try
		{
			bi = parseInt(value, fromBase);
		}
		catch (NumberFormatException e)
		{
			// Non-digits, and numbers beyond the int range, arrive as NumberFormatException and
			// are rethrown as FormatException.
			throw new FormatException(e.getMessage());
		}

		// Catches "-1" in base 10 and "256", which parse but fall outside an unsigned byte.
		if (bi < 0 || bi > 0xff)
			throw new OverflowException("Value was either too large or too small for an unsigned byte.");

		return (byte)bi;
	}

	public static int toBase64CharArray(byte[] inArray, int offsetIn, int length, char[] outArray, int offsetOut)
	{
		throw new NotImplementedException();
	}

	// Maps a numeric type code to its runtime type; codes 0 and 17 have no type.
	private static RuntimeType getTypeForCode(int typeCode)
	{
		// Signed and unsigned codes of the same width share one Java class: 5 and 6, 7 and 8, 9
		// and 10, 11 and 12. Any code outside 0 to 18 throws ArgumentException.
		Class<?> type;
		switch (typeCode)
		{
			case 0:
			case 17:
				return null;
			case 1:
				type = Object.class;
				break;
			case 2:
				type = DBNull.class;
				break;
			case 3:
				type = Boolean.class;
				break;
			case 4:
				type = Char.class;
				break;
			case 5:
			case 6:
				type = Byte.class;
				break;
			case 7:
			case 8:
				type = Short.class;
				break;
			case 9:
			case 10:
				type = Integer.class;
				break;
			case 11:
			case 12:
				type = Long.class;
				break;
			case 13:
				type = Float.class;
				break;
			case 14:
				type = Double.class;
				break;
			case 15:
				type = Decimal.class;
				break;
			case 16:
				type = ConvertTarget.class;
				break;
			case 18:
				type = String.class;
				break;
			default:
				throw new ArgumentException("typeCode");
		}
		return RuntimeType.of(type);
	}

	public static Object changeType(Object value, int typeCode, NumberStyles style)
	{
		// Always passes returnUnconverted as true, so an unmatched target returns the input. Codes
		// 0 and 17 give no target type: a null value then yields null, and any other value throws
		// InvalidCastException. The unsigned codes 6, 8, 10 and 12 share a Java class with their
		// signed pair, so a non-null value is converted for them here, by their unsigned range.
		if (value != null)
			switch (typeCode)
			{
				case 6:
					return objectToByteWithProvider(value, style);
				case 8:
					return objectToUShortWithProvider(value, style);
				case 10:
					return objectToUIntWithProvider(value, style);
				case 12:
					return objectToULongWithProvider(value, style);
			}
		return changeTypeInternal(value, getTypeForCode(typeCode), style, true);
	}

	/**
	 * A null value gives null, unless the target is a value type, which throws. Otherwise, if the
	 * value already has the target class, it is returned as is. Targets are compared with ==
	 * against the result of getTypeForCode, so the chain depends on RuntimeType.of giving the same
	 * instance for a given class.
	 */
	private static Object changeTypeInternal(Object value, RuntimeType targetType, NumberStyles style, boolean returnUnconverted)
	{
		if (value == null)
		{
			if (targetType != null && targetType.isValueType())
				throw new InvalidCastException("Null object can not be converted to a value type.");
			return null;
		}
		if (targetType == null)
			throw new InvalidCastException("Cannot cast to destination type.");
		if (RuntimeType.of(value.getClass()) == targetType)
			return value;
		if (targetType == null)
			throw new ArgumentNullException();
		if (targetType == getTypeForCode(1))
			return value;
		if (targetType == getTypeForCode(2))
			throw new InvalidCastException("Cannot cast to DBNull, it's not IConvertible");
		if (targetType == getTypeForCode(3))
			return objectToBooleanWithProvider(value, style);
		if (targetType == getTypeForCode(4))
			return objectToCharWithProvider(value, style);
		// Codes 5 and 6 give the same class, so a target built from either meets this test first
		// and gets the signed-byte range check; 7, 9 and 11 likewise come before 8, 10 and 12.
		if (targetType == getTypeForCode(5))
			return objectToSByteWithProvider(value, style);
		if (targetType == getTypeForCode(6))
			return objectToByteWithProvider(value, style);
		if (targetType == getTypeForCode(7))
			return objectToShortWithProvider(value, style);
		if (targetType == getTypeForCode(8))
			return objectToUShortWithProvider(value, style);
		if (targetType == getTypeForCode(9))
			return objectToIntWithProvider(value, style);
		if (targetType == getTypeForCode(10))
			return objectToUIntWithProvider(value, style);
		if (targetType == getTypeForCode(11))
			return objectToLongWithProvider(value, style);
		if (targetType == getTypeForCode(12))
			return objectToULongWithProvider(value, style);
		if (targetType == getTypeForCode(13))
			return objectToFloatWithProvider(value, style);
		if (targetType == getTypeForCode(14))
			return objectToDoubleWithProvider(value, style);
		if (targetType == getTypeForCode(15))
			return objectToDecimal(value, style);
		if (targetType == getTypeForCode(16))
			return objectToDateTimeWithProvider(value, style);
		if (targetType == getTypeForCode(18))
			return objectToString(value, style);
		// Reached only by a target class that none of the codes produce; with returnUnconverted
		// true, the input comes back unchanged.
		if (!returnUnconverted)
			throw new InvalidCastException("Value is not a convertible object: "
				+ TypeChecker.typeOf(value.getClass()).toString() + " to " + targetType.getName());
		return value;
	}

	/**
	 * Base 10 keeps the sign, so -1 gives "-1"; any base other than 2, 8, 10 or 16 throws
	 * ArgumentException.
	 */
	public static String intToStringWithBase(int value, int toBase)
	{
		if (toBase != 2 && toBase != 8 && toBase != 10 && toBase != 16)
			throw new ArgumentException("Invalid Base.");
		// Bases other than 10 show the two's-complement bits: -1 in base 16 gives "ffffffff".
		return toBase == 10 ? Integer.toString(value) : Long.toString(value & 0xFFFFFFFFL, toBase);
	}

	/**
	 * Passes a null format, so the Decimal uses its default format with the given style.
	 */
	public static String decimalToString(Decimal d, NumberStyles style)
	{
		return d.toString(null, style);
	}

	/**
	 * Formats with a null format string and the given style.
	 */
	public static String dateTimeToString(ConvertTarget t, NumberStyles style)
	{
		return t.toString((String)null, style);
	}

	/**
	 * Ignores the style; ExtLstHolder.format alone decides the text.
	 */
	public static String booleanToString(Boolean value, NumberStyles style)
	{
		return ExtLstHolder.format(value);
	}

	public static String byteToString(Byte value, NumberStyles style)
	{
		return ByteHelper.format(value, style);
	}

	/**
	 * Ignores the style and returns the single character as a string.
	 */
	public static String characterToStringWithProvider(Character value, NumberStyles style)
	{
		return Character.toString(value.charValue());
	}

	public static String doubleToString(Double value, NumberStyles style)
	{
		return FloatingPointChecks.format(value, style);
	}

	/**
	 * Widens to double before formatting, and the widened value carries the float's binary error:
	 * 0.1f becomes 0.10000000149011612 before it reaches FloatingPointChecks.format.
	 */
	public static String floatToString(Float value, NumberStyles style)
	{
		return doubleToString(value.doubleValue(), style);
	}

	public static String integerToString(Integer value, NumberStyles style)
	{
		return Int32Helper.format(value, style);
	}

	public static String longToString(Long value, NumberStyles style)
	{
		return Int64Helper.format(value, style);
	}

	public static String shortToString(Short value, NumberStyles style)
	{
		return Int16Helper.format(value, style);
	}

	/**
	 * Base 10 keeps the sign, so (short)-1 gives "-1"; any base other than 2, 8, 10 or 16 throws
	 * ArgumentException.
	 */
	public static String shortToStringWithBase(short value, int toBase)
	{
		if (toBase != 2 && toBase != 8 && toBase != 10 && toBase != 16)
			throw new ArgumentException("Invalid Base.");
		// Bases other than 10 show the two's-complement bits: -1 in base 16 gives "ffff".
		return toBase == 10 ? Integer.toString(value) : Integer.toString(value & 0xFFFF, toBase);
	}

	/** The bytes of base64 text; white space is ignored, text that is not base64 throws FormatException. */
	public static byte[] fromBase64String(String s)
	{
		if (s == null)
			throw new ArgumentNullException("s");

		byte[] bytes = Base64Converter.decode(s);
		if (bytes == null)
			throw new com.aspose.slides.exceptions.FormatException("The input is not a valid Base-64 string.");
		return bytes;
	}

	/**
	 * Encodes the whole array; a null array throws ArgumentNullException with the name "inArray".
	 */
	public static String toBase64String(byte[] data)
	{
		if (data == null)
			throw new ArgumentNullException("inArray");

		return toBase64StringRange(data, 0, data.length);
	}

	public static String toBase64StringRange(byte[] data, int offset, int length)
	{
		if (data == null)
			throw new ArgumentNullException("inArray");

		if (offset < 0 || length < 0)
			throw new ArgumentOutOfRangeException("offset < 0 || length < 0");

		// Compares against data.length - length instead of adding offset and length, so large
		// values cannot overflow int. With offset 2, length 3 and an array of 4 bytes, 2 > 1
		// throws.
		if (offset > data.length - length)
			throw new ArgumentOutOfRangeException("offset + length > array.Length");

		byte[] bytes = encodeBase64Bytes(data, offset, length);
		// The encoded bytes are all ASCII base64 characters and '='; they are turned into a string
		// by the default Encoding.
		return Encoding.getDefault().getString(bytes);
	}

	/**
	 * Packs three bytes into four 6-bit indexes. For "Man" (77, 97, 110): 77 >> 2 = 19 gives 'T';
	 * the low 2 bits of 77 with the high 4 of 97 give 22, 'W'; the low 4 bits of 97 with the high
	 * 2 of 110 give 5, 'F'; and 110 & 63 = 46 gives 'u', so the result is "TWFu". The caller must
	 * supply three readable bytes at srcOff and four writable slots at curOff.
	 */
	static void encodeBase64Block(byte[] src, int srcOff, int length, byte[] dst, int curOff)
	{
		byte[] base64Alphabet = Convert.base64Alphabet;
		// The & 0x00FF masks undo sign extension, so bytes of 128 and above shift as unsigned
		// values.
		int b1 = src[srcOff] & 0x00FF;
		int b2 = src[srcOff + 1] & 0x00FF;
		int b3 = src[srcOff + 2] & 0x00FF;
		
		dst[curOff] = base64Alphabet[b1 >> 2];
		dst[curOff + 1] = base64Alphabet[((b1 << 4) & 0x0030) | (b2 >> 4)];
		dst[curOff + 2] = base64Alphabet[((b2 << 2) & 0x003c) | (b3 >> 6)];
		dst[curOff + 3] = base64Alphabet[b3 & 0x003f];
	}

	/**
	 * Checks the base and trims the text in value[0]. Empty text throws
	 * ArgumentOutOfRangeException, and a leading '-' in any base other than 10 throws
	 * ArgumentException. For base 16, one leading '+' and then a "0x" or "0X" prefix are removed,
	 * so "+0x1F" becomes "1F". Callers handle a null string before calling.
	 */
	private static void validateAndTrimBase(String[] value, int fromBase)
	{
		if (fromBase != 2 && fromBase != 8 && fromBase != 10 && fromBase != 16)
			throw new ArgumentException("Invalid Base.");
		if (value[0].equals(""))
			throw new ArgumentOutOfRangeException("value");
		if (fromBase != 10 && value[0].startsWith("-"))
			throw new ArgumentException("value");
		if (fromBase == 16)
		{
			if (value[0].startsWith("+"))
				value[0] = value[0].substring(1);
			if (value[0].startsWith("0X") || value[0].startsWith("0x"))
				value[0] = value[0].substring(2);
		}
	}

	/**
	 * Any non-zero Decimal is true.
	 */
	public static boolean decimalToBoolean(Decimal d)
	{
		return !d.equalTo(Decimal.Zero);
	}

	public static boolean dateTimeToBoolean(ConvertTarget t)
	{
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Boolean'.");
	}

	public static boolean booleanIdentity(Boolean value)
	{
		return value;
	}

	public static boolean byteToBoolean(Byte value)
	{
		return value != 0;
	}

	/**
	 * Char to Boolean has no conversion and always throws.
	 */
	public static boolean charToBoolean(Character value)
	{
		throw new InvalidCastException("Invalid cast from 'Character' to 'Boolean'.");
	}

	public static boolean doubleToBoolean(Double value)
	{
		return value.doubleValue() != 0.0;
	}

	public static boolean floatToBoolean(Float value)
	{
		return value.floatValue() != 0.0f;
	}

	public static boolean integerToBoolean(Integer value)
	{
		return value.intValue() != 0;
	}

	public static boolean longToBoolean(Long value)
	{
		return value.longValue() != 0;
	}

	public static boolean objectToBoolean(Object value)
	{
		return objectToBooleanWithProvider(value, StringUtils.getDefaultStyle());
	}

	/**
	 * A null value gives false. Numbers are true when non-zero, a Character throws
	 * InvalidCastException, and a String is parsed through ExtLstHolder.
	 */
	public static boolean objectToBooleanWithProvider(Object value, NumberStyles style)
	{
		if (value == null)
			return false;
		TypeCode tc = getTypeCode(value);
		switch (tc)
		{
			case BooleanClass:
				return booleanIdentity((Boolean)value);
			case CharClass:
				return charToBoolean((Character)value);
			case ByteClass:
				return byteToBoolean((Byte)value);
			case ShortClass:
				return shortToBoolean((Short)value);
			case IntClass:
				return integerToBoolean((Integer)value);
			case LongClass:
				return longToBoolean((Long)value);
			case FloatClass:
				return floatToBoolean((Float)value);
			case DoubleClass:
				return doubleToBoolean((Double)value);
			case DecimalClass:
				return decimalToBoolean((Decimal)value);
			case DateTimeClass:
				return dateTimeToBoolean((ConvertTarget)value);
			case StringClass:
				return stringToBooleanWithProvider((String)value, style);
			default:
				return ((IArithmetic)value).toBoolean(style);
		}
	}

	public static boolean shortToBoolean(Short value)
	{
		return value != 0;
	}

	/**
	 * A null string gives false; other text goes to ExtLstHolder.parse. The WithProvider form
	 * below ignores its style the same way.
	 */
	public static boolean stringToBoolean(String value)
	{
		if (value == null)
			return false;

		return ExtLstHolder.parse(value);
	}

	public static boolean stringToBooleanWithProvider(String value, NumberStyles style)
	{
		if (value == null)
			return false;
		return ExtLstHolder.parse(value);
	}

	/**
	 * Negative values throw here, and decimalToLong then throws for anything above Long.MAX_VALUE,
	 * so the accepted range is 0 to Long.MAX_VALUE.
	 */
	public static long decimalToULong(Decimal d)
	{
		if (Decimal.compare(d, Decimal.Zero) < 0)
			throw new OverflowException();

		return decimalToLong(d) & 0xFFFFFFFFFFFFFFFFL;
	}

	public static long dateTimeToULong(ConvertTarget t)
	{
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'UInt64'.");
	}

	public static long booleanToULong(Boolean value)
	{
		return booleanToLong(value);
	}

	/**
	 * Masks to 0 to 255 before widening, as byteToInt does.
	 */
	public static long byteToULong(Byte value)
	{
		return integerToLong(value & 0xff);
	}

	public static long charToULong(Character value)
	{
		return charToLong(value);
	}

	/**
	 * Any negative input throws, so -0.3 gives OverflowException here, whereas doubleToUInt rounds
	 * it to 0.
	 */
	public static long doubleToULong(Double value)
	{
		if (value < 0)
			throw new OverflowException();

		return doubleToLong(value);
	}

	public static long floatToULong(Float value)
	{
		return doubleToULong((double)value);
	}

	public static long integerToULong(Integer value)
	{
		if (value < 0)
			throw new OverflowException();

		return integerToLong(value);
	}

	public static long longToULong(Long value)
	{
		if (value < 0)
			throw new OverflowException();

		return longIdentity(value) & 0xFFFFFFFFFFFFFFFFL;
	}

	public static long objectToULong(Object value)
	{
		return objectToULongWithProvider(value, StringUtils.getDefaultStyle());
	}

	/**
	 * Same dispatch shape as the other object converters, with non-negative checks for each signed
	 * source.
	 */
	public static long objectToULongWithProvider(Object value, NumberStyles style)
	{
		if (value == null)
			return 0;
		TypeCode tc = getTypeCode(value);
		switch (tc)
		{
			case BooleanClass:
				return booleanToULong((Boolean)value);
			case CharClass:
				return charToULong((Character)value);
			case ByteClass:
				return byteToULong((Byte)value);
			case ShortClass:
				return shortToULong((Short)value);
			case IntClass:
				return integerToULong((Integer)value);
			case LongClass:
				return longToULong((Long)value);
			case FloatClass:
				return floatToULong((Float)value);
			case DoubleClass:
				return doubleToULong((Double)value);
			case DecimalClass:
				return decimalToULong((Decimal)value);
			case DateTimeClass:
				return dateTimeToULong((ConvertTarget)value);
			case StringClass:
				return stringToULong((String)value, style);
			default:
				return ((IArithmetic)value).toUInt64(style);
		}
	}

	/**
	 * Negative shorts throw; others widen unchanged.
	 */
	public static long shortToULong(Short s)
	{
		if (s < 0)
			throw new OverflowException();

		return shortToLong(s);
	}

	/**
	 * A null string gives 0; other text is parsed by UInt64Helper with the flag value passed as is
	 * and the given style.
	 */
	public static long stringToULong(String value, NumberStyles style)
	{
		if (value == null)
			return 0;

		return UInt64Helper.parse(value, 7, style);
	}

	/**
	 * Base64Converter.decode reports text it cannot decode by returning null, which becomes
	 * FormatException.
	 */
	public static byte[] stringToBase64Bytes(String s) throws FormatException
	{
		byte[] result = Base64Converter.decode(s);

		if (result == null)
			throw new FormatException("The string contains invalid characters");

		return result;
	}

	/**
	 * Rounds half to even to an int first and then range-checks, so 126.5 gives 126 while 127.5
	 * rounds to 128 and throws.
	 */
	public static byte decimalToSByte(Decimal d)
	{
		return integerToSByte(decimalToInt(d));
	}

	public static byte dateTimeToSByte(ConvertTarget t)
	{
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'SByte'.");
	}

	public static byte booleanToSByte(Boolean value)
	{
		return value ? (byte)1 : 0;
	}

	/**
	 * Returns the byte's bits unchanged as a signed value, unlike byteToInt, which reads them as 0
	 * to 255.
	 */
	public static byte byteIdentitySByte(Byte value)
	{
		return (byte)value;
	}

	public static byte charToSByte(Character value)
	{
		if (value > '\u007F')
			throw new OverflowException("Value was either too large or too small for a signed byte.");

		return (byte)value.charValue();
	}

	/**
	 * Two stages of checking: values past the int range fail in roundDoubleToInt, and values that
	 * round outside -128 to 127 fail in integerToSByte.
	 */
	public static byte doubleToSByte(Double value)
	{
		return integerToSByte(roundDoubleToInt(value));
	}

	public static byte floatToSByte(Float value)
	{
		return doubleToSByte((double)value);
	}

	public static byte integerToSByte(Integer value)
	{
		if (value < -128 || value > 127)
			throw new OverflowException("Value was either too large or too small for a signed byte.");

		return (byte)value.intValue();
	}

	public static byte longToSByte(Long value)
	{
		if (value < -128L || value > 127L)
			throw new OverflowException("Value was either too large or too small for a signed byte.");

		return (byte)value.longValue();
	}

	public static byte objectToSByte(Object value)
	{
		return objectToSByteWithProvider(value, StringUtils.getDefaultStyle());
	}

	/**
	 * A null value gives 0; other values go to the signed-byte per-type methods, with their -128
	 * to 127 range checks.
	 */
	public static byte objectToSByteWithProvider(Object value, NumberStyles style)
	{
		if (value == null)
			return 0;
		TypeCode tc = getTypeCode(value);
		switch (tc)
		{
			case BooleanClass:
				return booleanToSByte((Boolean)value);
			case CharClass:
				return charToSByte((Character)value);
			case ByteClass:
				return byteIdentitySByte((Byte)value);
			case ShortClass:
				return shortToSByte((Short)value);
			case IntClass:
				return integerToSByte((Integer)value);
			case LongClass:
				return longToSByte((Long)value);
			case FloatClass:
				return floatToSByte((Float)value);
			case DoubleClass:
				return doubleToSByte((Double)value);
			case DecimalClass:
				return decimalToSByte((Decimal)value);
			case DateTimeClass:
				return dateTimeToSByte((ConvertTarget)value);
			case StringClass:
				return stringToSByteWithProvider((String)value, style);
			default:
				return ((IArithmetic)value).toSByte(style);
		}
	}

	public static byte shortToSByte(Short value)
	{
		if (value < -128 || value > 127)
			throw new OverflowException("Value was either too large or too small for a signed byte.");

		return (byte)value.shortValue();
	}

	public static byte stringToSByte(String value)
	{
		return stringToSByteWithProvider(value, StringUtils.getDefaultStyle());
	}

	/**
	 * Unlike the other string parsers here, a null string throws ArgumentNullException instead of
	 * giving 0.
	 */
	public static byte stringToSByteWithProvider(String value, NumberStyles style)
	{
		if (value == null)
			throw new ArgumentNullException("value");

		return SByteHelper.parse(value, 7, style);
	}

	/**
	 * Parses a non-negative long in base 2, 8, 10 or 16. "-5" in base 10 passes
	 * validateAndTrimBase and throws OverflowException here, while "-5" in base 16 already throws
	 * ArgumentException there. One leading '+' is removed, so "+7f" in base 16 gives 127.
	 */
	public static long parseLongWithBase(String value, int fromBase)
	{
		if (value == null)
			return 0;

		String[] strings = {value};
		validateAndTrimBase(strings, fromBase);
		value = strings[0];

		if (value.startsWith("-"))
			throw new OverflowException();

		// Only base 10 can still start with '+' here, since validateAndTrimBase has already
		// removed it for base 16.
		if (value.startsWith("+"))
			value = value.substring(1);

		try
		{
			return Long.parseLong(value, fromBase);
		}
		catch (NumberFormatException e)
		{
			throw new FormatException(e.getMessage());
		}
	}

	public static float decimalToFloat(Decimal d)
	{
		return Decimal.toFloat(d);
	}

	public static float dateTimeToFloat(ConvertTarget t)
	{
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Single'.");
	}

	public static float booleanToFloat(Boolean value)
	{
		return value ? 1.0f : 0.0f;
	}

	/**
	 * The mask reads the byte as unsigned, so (byte)-1 gives 255.0f.
	 */
	public static float byteToFloat(Byte value)
	{
		return value & 0xff;
	}

	public static float charToFloat(Character value)
	{
		throw new InvalidCastException("Invalid cast from 'Character' to 'Single'.");
	}

	public static float doubleToFloat(Double value)
	{
		return value.floatValue();
	}

	public static float floatIdentity(Float value)
	{
		return value;
	}

	/**
	 * Large ints may round to the nearest float: 16777217 becomes 16777216.0f.
	 */
	public static float integerToFloat(Integer value)
	{
		return (float)value;
	}

	public static float longToFloat(Long value)
	{
		return (float)value;
	}

	public static float objectToFloat(Object value)
	{
		return objectToFloatWithProvider(value, StringUtils.getDefaultStyle());
	}

	/**
	 * A null value gives 0. Character and ConvertTarget throw InvalidCastException; Double narrows
	 * with floatValue, so values beyond the float range become infinity.
	 */
	public static float objectToFloatWithProvider(Object value, NumberStyles style)
	{
		if (value == null)
			return 0;
		TypeCode tc = getTypeCode(value);
		switch (tc)
		{
			case BooleanClass:
				return booleanToFloat((Boolean)value);
			case CharClass:
				return charToFloat((Character)value);
			case ByteClass:
				return byteToFloat((Byte)value);
			case ShortClass:
				return shortToFloat((Short)value);
			case IntClass:
				return integerToFloat((Integer)value);
			case LongClass:
				return longToFloat((Long)value);
			case FloatClass:
				return floatIdentity((Float)value);
			case DoubleClass:
				return doubleToFloat((Double)value);
			case DecimalClass:
				return decimalToFloat((Decimal)value);
			case DateTimeClass:
				return dateTimeToFloat((ConvertTarget)value);
			case StringClass:
				return stringToFloatWithProvider((String)value, style);
			default:
				return ((IArithmetic)value).toSingle(style);
		}
	}

	public static float shortToFloat(Short value)
	{
		return (float)value;
	}

	/**
	 * A null string gives 0; other text goes to FloatChecks.parseFloat with the flag value passed
	 * as is.
	 */
	public static float stringToFloatWithProvider(String s, NumberStyles style)
	{
		if (s == null)
			return 0;

		return FloatChecks.parseFloat(s, 231, style);
	}

	public static char decimalToChar(Decimal d)
	{
		throw new InvalidCastException("Invalid cast from 'Decimal' to 'Char'.");
	}

	public static char dateTimeToChar(ConvertTarget t)
	{
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Char'.");
	}

	public static char booleanToChar(Boolean value)
	{
		throw new InvalidCastException("Invalid cast from 'Boolean' to 'Char'.");
	}

	public static char byteToChar(Byte value)
	{
		return (char)(value.byteValue() & 0xff);
	}

	public static char charIdentity(Character value)
	{
		return value;
	}

	public static char doubleToChar(Double value)
	{
		throw new InvalidCastException("Invalid cast from 'Double' to 'Char'.");
	}

	public static char floatToChar(Float value)
	{
		throw new InvalidCastException("Invalid cast from 'Float' to 'Char'.");
	}

	/**
	 * Accepts 0 to 65535, the full char range.
	 */
	public static char integerToChar(Integer value)
	{
		if (value < 0 || value > Character.MAX_VALUE)
			throw new OverflowException("Value was either too large or too small for a character.");

		return (char)value.intValue();
	}

	public static char longToChar(Long value)
	{
		if (value < 0 || value > Character.MAX_VALUE)
			throw new OverflowException("Value was either too large or too small for a character.");

		return (char)(long)value;
	}

	public static char objectToChar(Object value)
	{
		if (value == null)
			return '\0';
		return objectToCharWithProvider(value, StringUtils.getDefaultStyle());
	}

	/**
	 * A null value gives '\0'. Boolean, Float, Double, Decimal and ConvertTarget throw
	 * InvalidCastException; integer types are range-checked into 0 to 65535.
	 */
	public static char objectToCharWithProvider(Object value, NumberStyles style)
	{
		if (value == null)
			return '\0';
		TypeCode tc = getTypeCode(value);
		switch (tc)
		{
			case BooleanClass:
				return booleanToChar((Boolean)value);
			case CharClass:
				return charIdentity((Character)value);
			case ByteClass:
				return byteToChar((Byte)value);
			case ShortClass:
				return shortToChar((Short)value);
			case IntClass:
				return integerToChar((Integer)value);
			case LongClass:
				return longToChar((Long)value);
			case FloatClass:
				return floatToChar((Float)value);
			case DoubleClass:
				return doubleToChar((Double)value);
			case DecimalClass:
				return decimalToChar((Decimal)value);
			case DateTimeClass:
				return dateTimeToChar((ConvertTarget)value);
			case StringClass:
				return stringToCharWithProvider((String)value, style);
			default:
				return ((IArithmetic)value).toChar(style);
		}
	}

	/**
	 * Every non-negative short fits in a char, so only the sign is checked.
	 */
	public static char shortToChar(Short value)
	{
		if (value < 0)
			throw new OverflowException("Value was either too large or too small for a character.");

		return (char)value.shortValue();
	}

	/**
	 * Requires exactly one UTF-16 unit: "" and "ab" throw FormatException, and so does a character
	 * written as a surrogate pair, since it has length 2.
	 */
	public static char stringToChar(String value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		if (value.length() != 1)
			throw new FormatException();

		return value.charAt(0);
	}

	public static char stringToCharWithProvider(String value, NumberStyles style)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		if (value.length() != 1)
			throw new FormatException("String must be exactly one character long.");

		return value.charAt(0);
	}

	/**
	 * A null value gives 0. Base 16 text, trimmed of '+' and "0x", goes to Int32Helper with the
	 * flag value passed as is; the other bases go through parseInt, so only base 10 accepts a
	 * sign.
	 */
	public static int parseIntWithBase(String value, int fromBase)
	{
		if (value == null)
			return 0;

		String[] strings = {value};
		validateAndTrimBase(strings, fromBase);
		value = strings[0];

		try {
			if (fromBase == 16)
				return Int32Helper.parse(value, 515);

			return parseInt(value, fromBase);
		}
		catch (NumberFormatException e)
		{
			throw new FormatException(e.getMessage());
		}
	}

	/**
	 * Writes 4 output bytes for each full 3-byte group and pads the 1 or 2 leftover bytes with
	 * '='. No bounds checks are made here; toBase64StringRange makes them before calling. The
	 * offset parameter is advanced locally as groups are consumed.
	 */
	public static byte[] encodeBase64Bytes(byte[] data, int offset, int length)
	{
		int fullGroups = length / 3;
		int oddBytes = length % 3;
		// Four characters per started group of three: length 5 gives 4 * (7 / 3) = 8, and length 0
		// gives an empty array.
		int resultLength = length != 0 ? 4 * ((length + 2) / 3) : 0;
		byte[] result = new byte[resultLength];
		int resultOff = 0;
		for (int i = 0; i < fullGroups; i++)
		{
			encodeBase64Block(data, offset, 3, result, resultOff);
			offset += 3;
			resultOff += 4;
		}

		byte[] base64Alphabet = Convert.base64Alphabet;
		switch (oddBytes)
		{
			// One leftover byte gives two characters and "==": 'M' (77) gives 19 and 16, so the
			// result is "TQ==".
			case 1:
			{
				int s = data[offset] & 0x00FF;
				result[resultOff] = base64Alphabet[s >> 2];
				result[resultOff + 1] = base64Alphabet[(s << 4) & 0x0030];
				result[resultOff + 2] = (byte)'=';
				result[resultOff + 3] = (byte)'=';
			}
			break;

			// Two leftover bytes give three characters and one '=': "Ma" gives indexes 19, 22 and
			// 4, so the result is "TWE=".
			case 2:
			{
				int s1 = data[offset] & 0x00FF;
				int s2 = data[offset + 1] & 0x00FF;
				result[resultOff] = base64Alphabet[s1 >> 2];
				result[resultOff + 1] = base64Alphabet[((s1 << 4) & 0x0030) | (s2 >> 4)];
				result[resultOff + 2] = base64Alphabet[(s2 << 2) & 0x003c];
				result[resultOff + 3] = (byte)'=';
			}
			break;
		}

		return result;
	}

	/**
	 * Rounds half to even to an int and then checks 0 to 255, so 255.5 rounds to 256 and throws.
	 */
	public static byte decimalToByte(Decimal d)
	{
		return integerToByte(decimalToInt(d));
	}

	public static byte dateTimeToByte(ConvertTarget t)
	{
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Byte'.");
	}

	public static byte booleanToByte(Boolean value)
	{
		return value ? (byte)1 : 0;
	}

	public static byte byteIdentity(Byte value)
	{
		return value;
	}

	public static byte charToByte(Character value)
	{
		if (value > '\u00FF')
			throw new OverflowException("Value was either too large or too small for an unsigned byte.");

		return (byte)(value & 0xff);
	}

	public static byte doubleToByte(Double value)
	{
		return integerToByte(roundDoubleToInt(value));
	}

	public static byte floatToByte(Float value)
	{
		return doubleToByte((double)value);
	}

	/**
	 * Checks the unsigned range 0 to 255 and returns the bits in a signed Java byte: 200 comes
	 * back as (byte)-56.
	 */
	public static byte integerToByte(Integer value)
	{
		if (value < 0 || value > 255)
			throw new OverflowException("Value was either too large or too small for an unsigned byte.");

		return (byte)(value & 0xff);
	}

	public static byte longToByte(Long value)
	{
		if (value < 0L || value > 255L)
			throw new OverflowException("Value was either too large or too small for an unsigned byte.");

		return (byte)(value & 0xff);
	}

	public static byte objectToByte(Object value)
	{
		return objectToByteWithProvider(value, StringUtils.getDefaultStyle());
	}

	/**
	 * A null value gives 0; each source is checked against the unsigned 0 to 255 range, and the
	 * result carries those bits in a Java byte.
	 */
	public static byte objectToByteWithProvider(Object value, NumberStyles style)
	{
		if (value == null)
			return 0;
		TypeCode tc = getTypeCode(value);
		switch (tc)
		{
			case BooleanClass:
				return booleanToByte((Boolean)value);
			case CharClass:
				return charToByte((Character)value);
			case ByteClass:
				return byteIdentity((Byte)value);
			case ShortClass:
				return shortToByte((Short)value);
			case IntClass:
				return integerToByte((Integer)value);
			case LongClass:
				return longToByte((Long)value);
			case FloatClass:
				return floatToByte((Float)value);
			case DoubleClass:
				return doubleToByte((Double)value);
			case DecimalClass:
				return decimalToByte((Decimal)value);
			case DateTimeClass:
				return dateTimeToByte((ConvertTarget)value);
			case StringClass:
				return stringToByteWithProvider((String)value, style);
			default:
				return ((IArithmetic)value).toByte(style);
		}
	}

	/**
	 * Same 0 to 255 check as integerToByte, applied to a short.
	 */
	public static byte shortToByte(Short value)
	{
		if (value < 0 || value > 255)
			throw new OverflowException("Value was either too large or too small for an unsigned byte.");

		return (byte)(value & 0xFF);
	}

	/**
	 * A null string gives 0; the parsed value is cut to its low 8 bits.
	 */
	public static byte stringToByteWithProvider(String value, NumberStyles style)
	{
		if (value == null)
			return 0;

		return (byte)(ByteHelper.parse(value, style) & 0xff);
	}

	public static int stringToIntDefault(String value)
	{
		return stringToIntWithProvider(value, StringUtils.getDefaultStyle());
	}

	/**
	 * A null value gives 0. The text is validated and trimmed like the other base parsers and read
	 * with Long.parseLong.
	 */
	public static long parseUnsignedLongWithBase(String value, int fromBase)
	{
		if (value == null)
			return 0;

		String[] strings = {value};
		validateAndTrimBase(strings, fromBase);
		value = strings[0];

		try
		{
			return Long.parseLong(value, fromBase);
		}
		catch (NumberFormatException e)
		{
			// Long.parseLong rejects 2^63 in hex because it exceeds Long.MAX_VALUE; that exact
			// text is mapped to Long.MIN_VALUE, which has the same 64 bits. Any other digits
			// beyond Long.MAX_VALUE end in FormatException.
			if (value.equals("8000000000000000") && fromBase == 16)
				return Long.MIN_VALUE;
			throw new FormatException(e.getMessage());
		}
	}

	public static double decimalToDouble(Decimal d)
	{
		return Decimal.toDouble(d);
	}

	public static double dateTimeToDouble(ConvertTarget t)
	{
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Double'.");
	}

	public static double booleanToDouble(Boolean value)
	{
		return value ? 1.0 : 0.0;
	}

	/**
	 * The mask reads the byte as unsigned, so (byte)-1 gives 255.0.
	 */
	public static double byteToDouble(Byte value)
	{
		return value & 0xff;
	}

	/**
	 * Char to Double has no conversion and always throws.
	 */
	public static double charToDouble(Character value)
	{
		throw new InvalidCastException("Invalid cast from 'Character' to 'Double'.");
	}

	public static double doubleIdentity(Double value)
	{
		return value;
	}

	public static double floatToDouble(Float value)
	{
		return value.doubleValue();
	}

	public static double integerToDouble(Integer value)
	{
		return (double)value;
	}

	public static double longToDouble(Long value)
	{
		return (double)value;
	}

	public static double objectToDouble(Object value)
	{
		return objectToDoubleWithProvider(value, StringUtils.getDefaultStyle());
	}

	/**
	 * A null value gives 0. Character and ConvertTarget throw; every numeric source widens to
	 * double, and long values above 2^53 may lose low digits.
	 */
	public static double objectToDoubleWithProvider(Object value, NumberStyles style)
	{
		if (value == null)
			return 0;
		TypeCode tc = getTypeCode(value);
		switch (tc)
		{
			case BooleanClass:
				return booleanToDouble((Boolean)value);
			case CharClass:
				return charToDouble((Character)value);
			case ByteClass:
				return byteToDouble((Byte)value);
			case ShortClass:
				return shortToDouble((Short)value);
			case IntClass:
				return integerToDouble((Integer)value);
			case LongClass:
				return longToDouble((Long)value);
			case FloatClass:
				return floatToDouble((Float)value);
			case DoubleClass:
				return doubleIdentity((Double)value);
			case DecimalClass:
				return decimalToDouble((Decimal)value);
			case DateTimeClass:
				return dateTimeToDouble((ConvertTarget)value);
			case StringClass:
				return stringToDoubleWithProvider((String)value, style);
			default:
				return ((IArithmetic)value).toDouble(style);
		}
	}

	public static double shortToDouble(Short value)
	{
		return (double)value;
	}

	/**
	 * A null string gives 0; other text goes to FloatingPointChecks.parse with the flag value
	 * passed as is.
	 */
	public static double stringToDoubleWithProvider(String s, NumberStyles style)
	{
		if (s == null)
			return 0;

		return FloatingPointChecks.parse(s, 231, style);
	}

	/**
	 * Removes one leading '+' and hands the rest to Integer.parseInt; its NumberFormatException
	 * reaches the callers, which rethrow it as FormatException.
	 */
	private static int parseInt(String s, int base)
	{
		if (s.startsWith("+"))
			s = s.substring(1);
		return Integer.parseInt(s, base);
	}

	/**
	 * A null string gives 0. The Decimal range check rejects values outside the long range with
	 * OverflowException before stringToLongWithProvider does the actual parse.
	 */
	public static long stringToInt64(String s)
	{
		if (s == null)
			return 0;

		Decimal d = Decimal.parse(s);

		if (Decimal.compare(d, Decimal.valueOf(Long.MAX_VALUE)) > 0 ||
			Decimal.compare(d, Decimal.valueOf(Long.MIN_VALUE)) < 0)
			throw new OverflowException();

		return stringToLongWithProvider(s, StringUtils.getDefaultStyle());
	}

	/**
	 * Rounds half to even to an int and then checks -32768 to 32767.
	 */
	public static short decimalToShort(Decimal d)
	{
		return integerToShort(decimalToInt(d));
	}

	public static short dateTimeToShort(ConvertTarget t)
	{
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int16'.");
	}

	public static short booleanToShort(Boolean value)
	{
		return value ? (short)1 : 0;
	}

	public static short byteToShort(Byte value)
	{
		return (short)(value & 0xff);
	}

	public static short charToShort(Character value)
	{
		if (value > '\u7FFF')
			throw new OverflowException("Value was either too large or too small for an Int16.");

		return (short)value.charValue();
	}

	/**
	 * Two stages: values past the int range fail in roundDoubleToInt, and values that round
	 * outside the short range fail in integerToShort.
	 */
	public static short doubleToShort(Double value)
	{
		return integerToShort(roundDoubleToInt(value));
	}

	public static short floatToShort(Float value)
	{
		return doubleToShort((double)value);
	}

	public static short integerToShort(Integer value)
	{
		if (value < -32768 || value > 32767)
			throw new OverflowException("Value was either too large or too small for an Int16.");

		return (short)(int)value;
	}

	public static short longToShort(Long value)
	{
		if (value < -32768L || value > 32767L)
			throw new OverflowException("Value was either too large or too small for an Int16.");

		return (short)(long)value;
	}

	public static short objectToShort(Object value)
	{
		return objectToShortWithProvider(value, StringUtils.getDefaultStyle());
	}

	/**
	 * A null value gives 0; other values go to the Int16 per-type methods, with their -32768 to
	 * 32767 checks.
	 */
	public static short objectToShortWithProvider(Object value, NumberStyles style)
	{
		if (value == null)
			return 0;
		TypeCode tc = getTypeCode(value);
		switch (tc)
		{
			case BooleanClass:
				return booleanToShort((Boolean)value);
			case CharClass:
				return charToShort((Character)value);
			case ByteClass:
				return byteToShort((Byte)value);
			case ShortClass:
				return shortIdentity((Short)value);
			case IntClass:
				return integerToShort((Integer)value);
			case LongClass:
				return longToShort((Long)value);
			case FloatClass:
				return floatToShort((Float)value);
			case DoubleClass:
				return doubleToShort((Double)value);
			case DecimalClass:
				return decimalToShort((Decimal)value);
			case DateTimeClass:
				return dateTimeToShort((ConvertTarget)value);
			case StringClass:
				return stringToShortWithProvider((String)value, style);
			default:
				return ((IArithmetic)value).toInt16(style);
		}
	}

	public static short shortIdentity(Short value)
	{
		return value;
	}

	/**
	 * A null string gives 0; other text is parsed by Int16Helper with the flag value passed as is.
	 */
	public static short stringToShortWithProvider(String s, NumberStyles style)
	{
		if (s == null)
			return 0;

		return Int16Helper.parse(s, 7, style);
	}

	public static Decimal decimalIdentity(Decimal d)
	{
		return d;
	}

	public static Decimal dateTimeToDecimal(ConvertTarget t)
	{
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'Decimal'.");
	}

	/**
	 * true maps to Decimal 1 and false to 0, both built through fromInt32.
	 */
	public static Decimal booleanToDecimal(Boolean value)
	{
		return Decimal.fromInt32(value ? 1 : 0);
	}

	public static Decimal byteToDecimal(Byte value)
	{
		return Decimal.fromByte(value);
	}

	public static Decimal charToDecimal(Character value)
	{
		throw new InvalidCastException("Invalid cast from 'Character' to 'Decimal'.");
	}

	public static Decimal doubleToDecimal(Double value)
	{
		return Decimal.fromDoubleValue(value);
	}

	public static Decimal floatToDecimal(Float value)
	{
		return Decimal.fromFloatValue(value);
	}

	public static Decimal integerToDecimal(Integer value)
	{
		return Decimal.fromInt32(value);
	}

	public static Decimal longToDecimal(Long value)
	{
		return Decimal.fromLongValue(value);
	}

	/**
	 * A null value gives Decimal.Zero. This is the only object converter without a default-style
	 * overload, so callers supply the style; changeType passes its own.
	 */
	public static Decimal objectToDecimal(Object value, NumberStyles style)
	{
		if (value == null)
			return Decimal.Zero;
		TypeCode tc = getTypeCode(value);
		switch (tc)
		{
			case BooleanClass:
				return booleanToDecimal((Boolean)value);
			case CharClass:
				return charToDecimal((Character)value);
			case ByteClass:
				return byteToDecimal((Byte)value);
			case ShortClass:
				return shortToDecimal((Short)value);
			case IntClass:
				return integerToDecimal((Integer)value);
			case LongClass:
				return longToDecimal((Long)value);
			case FloatClass:
				return floatToDecimal((Float)value);
			case DoubleClass:
				return doubleToDecimal((Double)value);
			case DecimalClass:
				return decimalIdentity((Decimal)value);
			case DateTimeClass:
				return dateTimeToDecimal((ConvertTarget)value);
			case StringClass:
				return stringToDecimal((String)value, style);
			default:
				return ((IArithmetic)value).toDecimal(style);
		}
	}

	public static Decimal shortToDecimal(Short value)
	{
		return Decimal.fromShort(value);
	}

	/**
	 * A null string gives Decimal.Zero; other text is parsed with the flag value passed as is and
	 * the given style.
	 */
	public static Decimal stringToDecimal(String s, NumberStyles style)
	{
		if (s == null)
			return Decimal.Zero;

		return Decimal.parseWithStyle(s, 111, style);
	}

	/**
	 * Passes a null style, so the per-type formatters receive null rather than the default style.
	 */
	public static String objectToStringDefault(Object value)
	{
		return objectToString(value, null);
	}

	public static float stringToFloatDefault(String s)
	{
		return stringToFloatWithProvider(s, StringUtils.getDefaultStyle());
	}

	/**
	 * Rounds half to even to an int and then checks 0 to 65535.
	 */
	public static int decimalToUShort(Decimal d)
	{
		return integerToUShort(decimalToInt(d));
	}

	public static int dateTimeToUShort(ConvertTarget t)
	{
		throw new InvalidCastException("Invalid cast from 'DateTime' to 'UInt16'.");
	}

	public static int booleanToUShort(Boolean value)
	{
		return value ? 1 : 0;
	}

	public static int byteToUShort(Byte value)
	{
		return value & 0xff;
	}

	/**
	 * Every char value, 0 to 65535, fits the unsigned 16-bit range, so no check is needed.
	 */
	public static int charToUShort(Character value)
	{
		return value;
	}

	public static int doubleToUShort(Double value)
	{
		return integerToUShort(roundDoubleToInt(value));
	}

	public static int floatToUShort(Float value)
	{
		return doubleToUShort((double)value);
	}

	/**
	 * Character.MAX_VALUE, 65535, is the upper bound of the unsigned 16-bit range.
	 */
	public static int integerToUShort(Integer value)
	{
		if (value < 0 || value > Character.MAX_VALUE)
			throw new OverflowException("Value was either too large or too small for a UInt16.");

		return value;
	}

	public static int longToUShort(Long value)
	{
		if (value < 0 || value > Character.MAX_VALUE)
			throw new OverflowException("Value was either too large or too small for a UInt16.");

		return value.intValue();
	}

	public static int objectToUShort(Object value)
	{
		return objectToUShortWithProvider(value, StringUtils.getDefaultStyle());
	}

	/**
	 * A null value gives 0; each source is checked against 0 to 65535, and the result is held in
	 * an int.
	 */
	public static int objectToUShortWithProvider(Object value, NumberStyles style)
	{
		if (value == null)
			return 0;
		TypeCode tc = getTypeCode(value);
		switch (tc)
		{
			case BooleanClass:
				return booleanToUShort((Boolean)value);
			case CharClass:
				return charToUShort((Character)value);
			case ByteClass:
				return byteToUShort((Byte)value);
			case ShortClass:
				return shortToUShort((Short)value);
			case IntClass:
				return integerToUShort((Integer)value);
			case LongClass:
				return longToUShort((Long)value);
			case FloatClass:
				return floatToUShort((Float)value);
			case DoubleClass:
				return doubleToUShort((Double)value);
			case DecimalClass:
				return decimalToUShort((Decimal)value);
			case DateTimeClass:
				return dateTimeToUShort((ConvertTarget)value);
			case StringClass:
				return stringToUShortWithProvider((String)value, style);
			default:
				return ((IArithmetic)value).toUInt16(style);
		}
	}

	public static int shortToUShort(Short value)
	{
		if (value < 0)
			throw new OverflowException("Value was either too large or too small for a UInt16.");

		return value;
	}

	/**
	 * A null string gives 0; other text is parsed by UInt16Helper with the flag value passed as
	 * is.
	 */
	public static int stringToUShortWithProvider(String s, NumberStyles style)
	{
		if (s == null)
			return 0;

		return UInt16Helper.parse(s, 7, style);
	}

	/**
	 * Returns the numeric code that getTypeForCode turns back into the value's class. A Byte gives
	 * 6, the unsigned code, so feeding the result to changeType converts a Byte through
	 * objectToByteWithProvider; a plain Object gives 1. A null value throws ArgumentNullException.
	 */
	public static int getTypeCodeValue(Object value)
	{
		if (value == null)
			throw new ArgumentNullException("value");

		switch (getTypeCode(value))
		{
			case BooleanClass:
				return 3;
			case CharClass:
				return 4;
			case ByteClass:
				return 6;
			case ShortClass:
				return 7;
			case IntClass:
				return 9;
			case LongClass:
				return 11;
			case FloatClass:
				return 13;
			case DoubleClass:
				return 14;
			case DecimalClass:
				return 15;
			case DateTimeClass:
				return 16;
			case StringClass:
				return 18;
			case ObjectClass:
				return 1;
			default:
				// Taken only by a TypeCode constant without a case above.
				throw new NotImplementedException();
		}
	}

	public static ConvertTarget decimalToDateTime(Decimal d)
	{
		throw new InvalidCastException("Invalid cast from 'Decimal' to 'DateTime'.");
	}

	public static ConvertTarget dateTimeIdentity(ConvertTarget t)
	{
		return t;
	}

	public static ConvertTarget booleanToDateTime(Boolean value)
	{
		throw new InvalidCastException("Invalid cast from 'Boolean' to 'DateTime'.");
	}

	public static ConvertTarget byteToDateTime(Byte value)
	{
		throw new InvalidCastException("Invalid cast from 'Byte' to 'DateTime'.");
	}

	public static ConvertTarget charToDateTime(Character value)
	{
		throw new InvalidCastException("Invalid cast from 'Character' to 'DateTime'.");
	}

	public static ConvertTarget doubleToDateTime(Double value)
	{
		throw new InvalidCastException("Invalid cast from 'Double' to 'DateTime'.");
	}

	public static ConvertTarget floatToDateTime(Float value)
	{
		throw new InvalidCastException("Invalid cast from 'Float' to 'DateTime'.");
	}

	public static ConvertTarget integerToDateTime(Integer value)
	{
		throw new InvalidCastException("Invalid cast from 'Integer' to 'DateTime'.");
	}

	public static ConvertTarget longToDateTime(Long value)
	{
		throw new InvalidCastException("Invalid cast from 'Long' to 'DateTime'.");
	}

	/**
	 * A null value gives ConvertTarget.Default.copy(). Every numeric source and Boolean throw
	 * InvalidCastException, and a String is parsed by stringToDateTime with the default style, so
	 * the style is used only by the IArithmetic fallback.
	 */
	public static ConvertTarget objectToDateTimeWithProvider(Object value, NumberStyles style)
	{
		if (value == null)
			return ConvertTarget.Default.copy();
		TypeCode tc = getTypeCode(value);
		switch (tc)
		{
			case BooleanClass:
				return booleanToDateTime((Boolean)value);
			case CharClass:
				return charToDateTime((Character)value);
			case ByteClass:
				return byteToDateTime((Byte)value);
			case ShortClass:
				return shortToDateTime((Short)value);
			case IntClass:
				return integerToDateTime((Integer)value);
			case LongClass:
				return longToDateTime((Long)value);
			case FloatClass:
				return floatToDateTime((Float)value);
			case DoubleClass:
				return doubleToDateTime((Double)value);
			case DecimalClass:
				return decimalToDateTime((Decimal)value);
			case DateTimeClass:
				return dateTimeIdentity((ConvertTarget)value);
			case StringClass:
				return stringToDateTime((String)value);
			default:
				return ((IArithmetic)value).toDateTime(style);
		}
	}

	public static ConvertTarget shortToDateTime(Short value)
	{
		throw new InvalidCastException("Invalid cast from 'Short' to 'DateTime'.");
	}

	public static String stringIdentityWithProvider(String s, NumberStyles style)
	{
		return s;
	}

	/**
	 * Each constant pairs with the exact class getTypeCode compares with. ObjectClass matches only
	 * a plain Object instance, and getTypeCode also returns it for every class left unmatched.
	 */
	enum TypeCode
	{
		BooleanClass(Boolean.class),
		CharClass(Character.class),
		ByteClass(Byte.class),
		ShortClass(Short.class),
		IntClass(Integer.class),
		LongClass(Long.class),
		FloatClass(Float.class),
		DoubleClass(Double.class),
		DecimalClass(Decimal.class),
		StringClass(String.class),
		DateTimeClass(ConvertTarget.class),
		ObjectClass(Object.class);

		private final Class<?> type;

		TypeCode(Class<?> type)
		{
			this.type = type;
		}

		/**
		 * Callers get their own array, so changing it does not affect later lookups.
		 */
		public static TypeCode[] copyValues()
		{
			return values().clone();
		}
	}

	/**
	 * Same result as stringToLongWithProvider with the default style, including its range check.
	 */
	public static long toInt64(String s)
	{
		return stringToLongWithProvider(s, StringUtils.getDefaultStyle());
	}

	/**
	 * A null string gives 0, as in stringToIntWithProvider.
	 */
	public static int toInt32(String s)
	{
		return stringToIntWithProvider(s, StringUtils.getDefaultStyle());
	}

	public static int toInt32(Object value)
	{
		return objectToInt(value);
	}

	public static long toInt64(Object value)
	{
		return objectToLong(value);
	}

	public static double toDouble(Object value)
	{
		return objectToDouble(value);
	}

	public static double toDouble(String s, NumberStyles provider)
	{
		return stringToDoubleWithProvider(s, provider);
	}

	public static float toSingle(Decimal d)
	{
		return decimalToFloat(d);
	}

	public static short fromDecimalToShort(Decimal d)
	{
		return decimalToShort(d);
	}

	/**
	 * Half-to-even rounding through double, as in decimalToInt.
	 */
	public static int toInt32(Decimal d)
	{
		return decimalToInt(d);
	}

	public static long toInt64(Decimal d)
	{
		return decimalToLong(d);
	}

	public static boolean toBoolean(Decimal d)
	{
		return decimalToBoolean(d);
	}

	public static byte toSByte(Decimal d)
	{
		return decimalToSByte(d);
	}

	public static byte toByte(Decimal d)
	{
		return decimalToByte(d);
	}

	public static int toUInt16(Decimal d)
	{
		return decimalToUShort(d);
	}

	public static long toUInt32(Decimal d)
	{
		return decimalToUInt(d);
	}

	/**
	 * Accepts 0 to Long.MAX_VALUE only; see decimalToULong.
	 */
	public static long toUInt64(Decimal d)
	{
		return decimalToULong(d);
	}

	public static double toDouble(Decimal d)
	{
		return decimalToDouble(d);
	}

	/** One char per byte (ISO-8859-1), so any bytes survive the round trip through stringToBytes. */
	public static String bytesToString(byte[] bytes)
	{
		return new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
	}

	public static byte[] stringToBytes(String s)
	{
		return s.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
	}

	/**
	 * Throws for null and for text that is not exactly one char, as stringToChar does.
	 */
	public static char toChar(String s)
	{
		return stringToChar(s);
	}
}
