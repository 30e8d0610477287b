package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.DivideByZeroException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.conversion.BitConverter;
import com.aspose.slides.internal.conversion.NumberFormatter;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.valuetypes.ValueType;

import java.math.BigDecimal;
import java.math.BigInteger;

public class Decimal extends ValueType implements IArithmetic, IConvertibleNumber, Comparable {
    public static final Decimal MinValue = new Decimal(
            "-79228162514264337593543950335");

    public static final Decimal MaxValue = new Decimal(
            "79228162514264337593543950335");

    public static final Decimal NegativeOne = Decimal.fromInt(-1);

    public static final Decimal One = Decimal.fromInt(1);

    public static final Decimal Zero = Decimal.fromInt(0);

    private static Decimal Ten = Decimal.divideValues(MaxValue, Decimal.fromInt(10));

    private BigDecimal value;

    public Decimal() {
        this.value = BigDecimal.ZERO;
    }

    public Decimal(String value) {
        this.value = new BigDecimal(value);
    }

    public Decimal(BigDecimal value) {
        if (value.compareTo(MaxValue.value) > 0 || value.compareTo(MinValue.value) < 0)
            throw new OverflowException();
        this.value = value;
    }

    public static int toUInt16(Decimal value) {

        if ((Decimal.greaterThan(value, Decimal.fromInt(65535)))
                || (Decimal.lessThan(value, Decimal.fromInt(0))))
            throw new OverflowException(
                    "Value is greater than UInt16.MaxValue or less than UInt16.MinValue");

        return Decimal.truncate(value).value.shortValue() & 0xFFFF;
    }

    public static Decimal divide(Decimal leftHandSide, Decimal rightHandSide) {
        if (leftHandSide == null || rightHandSide == null)
            return null;

        if (rightHandSide.isZero())
            throw new DivideByZeroException();

        if (leftHandSide.isZero())
            return Decimal.Zero;

        BigDecimal pvalue = leftHandSide.value.divide(rightHandSide.value,
                28, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();

        if (pvalue.scale() < 0) {
            pvalue = pvalue.setScale(0, BigDecimal.ROUND_HALF_UP);
        }
        return Decimal.normalize(pvalue);
    }

    public static double toDouble(Decimal value) {
        return value.value.doubleValue();
    }

    public static boolean notEquals(Decimal leftHandSide, Decimal rightHandSide) {

        return !equal(leftHandSide, rightHandSide);

    }

    public static Decimal reciprocal(Decimal d) {

        BigDecimal one = BigDecimal.valueOf(1);

        return new Decimal(d.value.divide(one, 0, BigDecimal.ROUND_FLOOR));
    }

    public static boolean equal(Decimal leftHandSide, Decimal rightHandSide) {
        if (leftHandSide == null || rightHandSide == null)
            return false;
        return Decimal.equalCore(leftHandSide, rightHandSide);
    }

    public static int toInt32(Decimal value) {
        if ((Decimal.greaterThan(value, fromInt(Integer.MAX_VALUE)))
                || (Decimal.lessThan(value, fromInt(Integer.MIN_VALUE))))
            throw new OverflowException(
                    "Value is greater than Int32.MaxValue or less than Int32.MinValue");

        return Decimal.truncate(value).value.intValue();
    }

    public static int compare(Decimal leftHandSide, Decimal rightHandSide) {
        return leftHandSide.value.compareTo(rightHandSide.value);
    }

    public static Decimal truncate(Decimal value) {
        Decimal result = new Decimal();
        if (Decimal.greaterThan(value, Decimal.Zero)) {
            result = Decimal.reciprocal(value);

        } else {
            result = Decimal.negate(reciprocal(Decimal.negate(value)));
        }

        return result;
    }

    public static boolean greaterThan(Decimal leftHandSide, Decimal rightHandSide) {
        if (leftHandSide == null || rightHandSide == null)
            return false;

        return Decimal.compare(leftHandSide, rightHandSide) > 0;
    }

    public static long toUInt32(Decimal value) {
        if (Decimal.greaterThan(value, Decimal.fromLong(4294967295L))
                || Decimal.lessThan(value, Decimal.fromLong(0L)))
            throw new OverflowException(
                    "Value is greater than Int32.MaxValue or less than Int32.MinValue");

        return Decimal.truncate(value).value.intValue() & 0xFFFFFFFFL;
    }

    private static boolean sameBits(Decimal a, Decimal b) {
        int[] bitsA = Decimal.getBits(a);
        int[] bitsB = Decimal.getBits(b);

        return bitsA[0] == bitsB[0] && bitsA[1] == bitsB[1] && bitsA[2] == bitsB[2]
                && bitsA[3] == bitsB[3];
    }

    public static long toInt64(Decimal value) {
        if (Decimal.greaterThan(value, Decimal.fromLongScale19(Long.MAX_VALUE))
                || Decimal.lessThan(value, Decimal.fromLongScale19(Long.MIN_VALUE)))
            throw new OverflowException(
                    "Value is greater than Int64.MaxValue or less than Int64.MinValue");

        return Decimal.truncate(value).value.longValue();
    }

    public static Decimal fromByte(byte value) {
        int iValue = value & 0xFF;
        return Decimal.fromInt(iValue);
    }

    public static Decimal fromChar(char value) {
        return Decimal.fromInt(value);
    }

    public static Decimal fromDouble(double value) {
        if (Double.isNaN(value) || FloatingPointChecks.isPositiveInfinity(value)
                || FloatingPointChecks.isNegativeInfinity(value)
                || value > Double.MAX_VALUE || value < -Double.MAX_VALUE)
            throw new OverflowException(StringUtil.format(
                    "Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", value));
        Decimal result = new Decimal();
        BigDecimal pvalue = new BigDecimal(value);
        if (pvalue.scale() > Decimal.precision(pvalue)) {
            if (Decimal.precision(pvalue) > 29) {
                pvalue = pvalue.setScale(15
                                - (Decimal.precision(pvalue) - pvalue.scale()),
                        BigDecimal.ROUND_HALF_UP);
                if (pvalue.scale() > 28) {
                    pvalue = pvalue.setScale(28, BigDecimal.ROUND_HALF_UP);
                }
            }
        } else {
            if (Decimal.precision(pvalue) > 15)
                pvalue = pvalue.setScale(15
                                - (Decimal.precision(pvalue) - pvalue.scale()),
                        BigDecimal.ROUND_HALF_UP);
        }

        if (pvalue.compareTo(MaxValue.value) > 0 || pvalue.compareTo(MinValue.value) < 0)
            throw new OverflowException();

        result = Decimal.stripTrailingZeros2(new Decimal(pvalue));
        return result;
    }

    public static Decimal fromFloat(float value) {
        if (value >= Float.MAX_VALUE || value < -Float.MAX_VALUE
                || Float.isNaN(value) || FloatChecks.isPositiveInfinity(value)
                || FloatChecks.isNegativeInfinity(value))
            throw new OverflowException(StringUtil.format(
                    "Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", value));
        Decimal result = new Decimal();
        BigDecimal pvalue = new BigDecimal(value);
        if (pvalue.scale() > Decimal.precision(pvalue)) {
            if (Decimal.precision(pvalue) > 29) {
                pvalue = pvalue.setScale(7
                                - (Decimal.precision(pvalue) - pvalue.scale()),
                        BigDecimal.ROUND_HALF_UP);
                if (pvalue.scale() > 28) {
                    pvalue = pvalue.setScale(28, BigDecimal.ROUND_HALF_UP);
                }
            }
        } else {
            if (Decimal.precision(pvalue) > 7)
                pvalue = pvalue.setScale(7
                                - (Decimal.precision(pvalue) - pvalue.scale()),
                        BigDecimal.ROUND_HALF_UP);
        }
        result = Decimal.stripTrailingZeros2(new Decimal(pvalue));

        return result;
    }

    public static Decimal fromInt(int value) {
        BigDecimal pvalue = new BigDecimal(value);

        if (pvalue.scale() > 10) {
            pvalue = pvalue.setScale(10, BigDecimal.ROUND_HALF_UP);
        }

        return new Decimal(pvalue);
    }

    public static Decimal fromLong(long value) {

        long uvalue = value & 0xFFFFFFFFFFFFFFFFL;
        BigDecimal pvalue = new BigDecimal(uvalue);

        if (pvalue.scale() > 10) {
            pvalue = pvalue.setScale(10, BigDecimal.ROUND_HALF_UP);
        }

        return new Decimal(pvalue);
    }

    public static Decimal round(Decimal x, int decimals, short mode) {
        boolean isNegative = false;

        if (mode != 0 && mode != 1) {
            throw new ArgumentException(
                    StringUtil.concat("The value \'",
                            EnumNames.getName(TypeNames.class, mode),
                            "\' is not valid for this usage of the type MidpointRounding."),
                    "mode");
        }

        if (decimals < 0 || decimals > 28) {
            throw new ArgumentOutOfRangeException("decimals", "[0,28]");
        }

        if (x.value.signum() < 0) {
            isNegative = true;
        }

        if (isNegative) {
            x = Decimal.negate(x);
        }

        Decimal tmp = Decimal.fromDouble(MathUtil.pow(10.0, decimals));
        Decimal tmp_part1 = Decimal.reciprocal(x);
        Decimal tmp_part2 = Decimal.subtractValues(x, tmp_part1);
        Decimal tmp_part3 = Decimal.divideValues(
                new Decimal("10000000000000000000000000000"), tmp);
        tmp_part2 = Decimal.divide(Decimal.reciprocal(Decimal.multiply(tmp_part2,
                new Decimal("10000000000000000000000000000"))), tmp_part3);
        tmp_part2=MathUtil.round(tmp_part2,mode);

        Decimal tmp_part4 = Decimal.divide(tmp_part2, tmp);
        Decimal val = Decimal.addValues(tmp_part1, tmp_part4);

        int roundingMode = mode == 1 ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_HALF_EVEN;


        val.value = val.value.setScale(decimals, roundingMode);

        return isNegative ? Decimal.negate(val) : val;
    }


    public static Decimal add(Decimal leftHandSide, Decimal rightHandSide) {
        if (leftHandSide == null || rightHandSide == null)
            return null;

        return Decimal.normalize(leftHandSide.value.add(rightHandSide.value));
    }

    public static Decimal parse(String value) {
        return Decimal.parseWithStyle(value,
                111, null);
    }

    public static Decimal parseWithStyle(String value, int styles,
                                         NumberStyles culture) {
        if (value == null)
            throw new ArgumentNullException("s");

        // hexadecimal input is rejected
        if ((styles & 0x200) != 0) {
            throw new ArgumentException(
                    "Decimal.TryParse does not accept AllowHexSpecifier", "style");
        }

        Decimal[] d = new Decimal[1];
        d[0] = null;

        Decimal.parseImpl(value, styles, culture, d, true);
        return d[0];
    }

    public static Decimal normalize(BigDecimal value) {
        if (value == null)
            return new Decimal();

        BigDecimal newvalue;
        if (Decimal.precision(value) > 0
                && Decimal.precision(value) != value.scale()) {
            if (Decimal.precision(value) > 29 && value.scale() >= (Decimal.precision(value) - 29))
                newvalue = value.setScale(29
                                - (Decimal.precision(value) - value.scale()),
                        BigDecimal.ROUND_HALF_UP);
            else if (value.scale() > 28) {
                newvalue = value.setScale(28, BigDecimal.ROUND_HALF_UP);
            } else {
                newvalue = value;
            }
        } else {
            newvalue = value.setScale(28, BigDecimal.ROUND_HALF_UP);
        }

        return new Decimal(newvalue);
    }

    public static Decimal fromShort(short value) {
        return Decimal.fromInt((int) value);
    }

    public static boolean tryParse(String value, int style, NumberStyles fi,
                                   Decimal[] Result) {
        if (value == null || (style & 0x200) != 0) {
            Result[0] = Decimal.Zero;
            return false;
        }

        try {
            return parseImpl(value, style, fi, Result, false);
        } catch (Exception ex) {
            Result[0] = Decimal.Zero;
            return false;
        }
    }

    static boolean parseImpl(String value, int style, NumberStyles fi,
                             Decimal[] Result, boolean throwexception) {
        NumberFormatInfo info;
        if (fi == null) {
            info = NumberFormatInfo.getCurrentInfo();
        } else {
            info = NumberFormatInfo.getInstance(fi);
        }

        String src = value;
        if (StringUtil.contains(value, "\u0000"))
            src = StringUtil.replace(value, "\u0000", "");
        src = StringUtil.trim(src);

        // Strip group separators, the currency symbol and enclosing parentheses depending on the style
        switch (style) {

            case 111: {
                if (src.startsWith("(") && src.endsWith(")")) {
                    src = StringUtil.trim(StringUtil.substring(src, 1, src.length() - 2));
                    src = info.getNegativeSign() + src;
                }

                if (StringUtil.indexOf(src, info.getNumberGroupSeparator()) != -1
                        && info.getNumberGroupSeparator() != info.getNumberDecimalSeparator()) {
                    src = StringUtil.replace(src, info.getNumberGroupSeparator(), "");
                }
                break;
            }
            case 383: {
                if (StringUtil.indexOf(src, info.getCurrencySymbol()) != -1) {
                    String str = StringUtil.replace(src, info.getCurrencySymbol(), "");
                    str = StringUtil.trim(str);
                    src = str;
                }

                if (src.startsWith("(") && src.endsWith(")")) {
                    src = StringUtil.trim(StringUtil.substring(src, 1, src.length() - 2));
                    src = info.getNegativeSign() + src;
                }

                if (StringUtil.indexOf(src, info.getNumberGroupSeparator()) != -1) {
                    src = StringUtil.replace(src, info.getNumberGroupSeparator(), "");
                }

                break;
            }
            case 7:
            case 167: {
                if (StringUtil.indexOf(src, info.getNumberGroupSeparator()) != -1) {
                    src = StringUtil.replace(src, info.getNumberGroupSeparator(), "");
                }
                break;
            }
        }

        boolean allowDecimalPoint = (style & 0x20) != 0;
        boolean allowCurrencySymbol = (style & 0x100) != 0;

        try {
            if (!allowDecimalPoint) {
                if (StringUtil.contains(src, allowCurrencySymbol ? info.getCurrencyDecimalSeparator()
                        : info.getNumberDecimalSeparator()))
                    throw new FormatException();
            } else {
                String key = allowCurrencySymbol ? info.getCurrencyDecimalSeparator() : info.getNumberDecimalSeparator();
                if (StringUtil.indexOf(src, key) != -1) {
                    src = StringUtil.replace(src, key, ".");
                }
            }

            BigDecimal decimal = new BigDecimal(src);
            if (decimal.compareTo(Decimal.MaxValue.value) > 0
                    || decimal.compareTo(Decimal.MinValue.value) < 0)
                throw new OverflowException();
            Result[0] = Decimal.normalize(decimal);
        } catch (NumberFormatException e) {
            throw new FormatException(e.getMessage());
        }

        return true;
    }

    public static int[] getBits(Decimal value) {
        int[] resultInts = new int[4];
        BigDecimal currentvalue;
        boolean isNegative = false;
        int currentscale;

        if (Decimal.lessThan(value, Decimal.Zero)) {
            value = Decimal.negate(value);
            isNegative = true;
        }

        currentvalue = value.value;

        currentscale = currentvalue.scale();

        if (currentscale < 0) {
            currentvalue = currentvalue.setScale(0);
            currentscale = 0;
        }

        byte[] source = currentvalue.unscaledValue().toByteArray();
        byte[] dest = new byte[12];

        int sourceIndex = source.length - 1;
        int destIndex = dest.length - 1;
        do {
            dest[destIndex--] = source[sourceIndex--];
        } while (destIndex >= 0 && sourceIndex >= 0);

        // ScaleFactor
        byte[] scale = new byte[4];
        if (currentscale > 0) {
            scale[1] = (byte) (currentscale);
        }
        // sign
        if (isNegative) {
            scale[0] = (byte) (0x80);
        }

        byte[] hi = new byte[4];
        byte[] middle = new byte[4];
        byte[] lo = new byte[4];

        hi[3] = dest[11];
        hi[2] = dest[10];
        hi[1] = dest[9];
        hi[0] = dest[8];

        middle[3] = dest[7];
        middle[2] = dest[6];
        middle[1] = dest[5];
        middle[0] = dest[4];

        lo[3] = dest[3];
        lo[2] = dest[2];
        lo[1] = dest[1];
        lo[0] = dest[0];

        resultInts[0] = BitConverter.toInt32(hi, 0, false);
        resultInts[1] = BitConverter.toInt32(middle, 0, false);
        resultInts[2] = BitConverter.toInt32(lo, 0, false);
        resultInts[3] = BitConverter.toInt32(scale, 0, false);

        return resultInts;
    }

    public static boolean greaterOrEqual(Decimal leftHandSide, Decimal rightHandSide) {
        if (leftHandSide == null || rightHandSide == null)
            return false;
        return Decimal.compare(leftHandSide, rightHandSide) >= 0;
    }

    public static long toUInt64(Decimal value) {
        if (Decimal.greaterThan(value, new Decimal("18446744073709551615"))
                || Decimal.lessThan(value, Decimal.fromLongScale20(0L)))

            throw new OverflowException(
                    "Value is greater than UInt64.MaxValue or less than UInt64.MinValue");

        return Decimal.truncate(value).value.longValue();
    }

    public static float toSingle(Decimal value) {
        return Convert.toSingle(value);
    }

    public static Decimal fromInt32(int value) {
        return Decimal.fromInt(value);
    }

    public static Decimal fromLongScale20(long value) {
        long uvalue = value & 0xFFFFFFFFFFFFFFFFL;
        BigDecimal pvalue = new BigDecimal(uvalue);

        if (pvalue.scale() > 20) {
            pvalue = pvalue.setScale(20, BigDecimal.ROUND_HALF_UP);
        }

        return new Decimal(pvalue);
    }

    public static Decimal negate(Decimal value) {
        return new Decimal(value.value.negate());
    }

    public static Decimal addValues(Decimal a, Decimal b) {
        return Decimal.add(a, b);
    }

    public static boolean lessThan(Decimal leftHandSide, Decimal rightHandSide) {
        if (leftHandSide == null || rightHandSide == null)
            return false;
        return Decimal.compare(leftHandSide, rightHandSide) < 0;
    }

    private static int precision(BigDecimal pvalue) {
        BigInteger unscaledval = pvalue.unscaledValue();
        boolean isNegative = unscaledval.signum() == -1;
        int result = unscaledval.toString().length();
        return isNegative ? result - 1 : result;
    }

    public static Decimal fromSByte(byte value) {
        return Decimal.fromInt((int) value);
    }

    public static Decimal fromDoubleValue(double value) {
        return Decimal.fromDouble(value);
    }

    static public Decimal fromFloatValue(float value) {
        return Decimal.fromFloat(value);
    }

    public static Decimal fromUInt16(int value) {
        return Decimal.fromInt(value & 0xFFFF);
    }

    public static Decimal fromLongScale19(long value) {
        BigDecimal pvalue = new BigDecimal(value);

        if (pvalue.scale() > 19) {
            pvalue = pvalue.setScale(19, BigDecimal.ROUND_HALF_UP);
        }

        return new Decimal(pvalue);
    }

    public static Decimal stripTrailingZeros2(Decimal value) {
        BigDecimal result = value.value;
        String val = result.toPlainString();

        String dot = ".";

        while (val.endsWith("0") && val.indexOf(dot) != -1) {
            result = result.setScale(result.scale() - 1);
            val = result.toPlainString();
        }

        return new Decimal(result);
    }

    public static Decimal subtract(Decimal leftHandSide, Decimal rightHandSide) {
        if (leftHandSide == null || rightHandSide == null)
            return null;

        return Decimal.normalize(leftHandSide.value.subtract(rightHandSide.value));
    }

    public static Decimal parseWithProvider(String value, NumberStyles fp) {

        return Decimal.parseWithStyle(value, 111, fp);
    }

    public static Decimal fromInt64(long value) {
        return Decimal.fromLong(value);
    }

    public static Decimal increment(Decimal value) {
        return Decimal.normalize(value.value.add(BigDecimal.ONE));
    }

    public static Decimal subtractValues(Decimal d, Decimal d2) {
        return Decimal.subtract(d, d2);
    }

    public static byte toByte(Decimal value) {
        if ((Decimal.greaterThan(value, Decimal.fromInt(255)))
                || (Decimal.lessThan(value, Decimal.Zero)))
            throw new OverflowException(
                    "Value is greater than Byte.MaxValue or less than Byte.MinValue");
        long val = Decimal.truncate(value).value.byteValue();
        val = val & 0xFF;
        return (byte) val;
    }

    public static boolean lessOrEqual(Decimal leftHandSide, Decimal rightHandSide) {
        if (leftHandSide == null || rightHandSide == null)
            return false;
        return Decimal.compare(leftHandSide, rightHandSide) <= 0;
    }

    public static char toChar(Decimal value) {
        if ((greaterThan(value, Decimal.fromInt(65535)))
                || lessThan(value, fromLongScale19(0)))
            throw new OverflowException(
                    "Value was either too large or too small for an Char.");
        return (char) toLong(value);
    }

    public static Decimal fromLongValue(long value) {
        return Decimal.fromLongScale19(value);
    }

    public static Decimal times(Decimal d, Decimal d2) {
        return multiply(d, d2);
    }

    private static long toLong(Decimal value) {
        return value.value.longValue();
    }

    public static double toDoubleValue(Decimal value) {
        return value.value.doubleValue();
    }

    public static boolean equalCore(Decimal a, Decimal b) {
        return Decimal.compare(a, b) == 0 || Decimal.sameBits(a, b);
    }

    public static float toFloat(Decimal value) {
        return value.value.floatValue();
    }

    public static Decimal fromLongUnscaled(long l) {
        return Decimal.fromLongScale20(l);
    }

    public static Decimal divideValues(Decimal d, Decimal d2) {
        return Decimal.divide(d, d2);
    }

    public static Decimal multiply(Decimal leftHandSide, Decimal rightHandSide) {
        if (leftHandSide == null || rightHandSide == null)
            return null;

        if (leftHandSide.isZero() || rightHandSide.isZero())
            return Decimal.Zero;

        BigDecimal pvalue = leftHandSide.value
                .multiply(rightHandSide.value).stripTrailingZeros();

        if (pvalue.scale() < 0) {
            pvalue = pvalue.setScale(0, BigDecimal.ROUND_HALF_UP);
        }

        return Decimal.normalize(pvalue);
    }

    public static short toInt16(Decimal value) {
        if ((Decimal.greaterThan(value, Decimal.fromInt(32767)))
                || (Decimal.lessThan(value, Decimal.fromInt(-32768))))
            throw new OverflowException(
                    "Value is greater than Int16.MaxValue or less than Int16.MinValue");

        return Decimal.truncate(value).value.shortValue();
    }


    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object value) {
        copyTo((Decimal) value);
    }

    @Override
    public String toString(NumberStyles provider) {
        return this.format("G", provider);
    }

    @Override
    public short toInt16(NumberStyles provider) {
        return Convert.fromDecimalToShort(this);
    }

    @Override
    public int toInt32(NumberStyles provider) {
        return Convert.toInt32(this);
    }

    @Override
    public long toInt64(NumberStyles provider) {
        return Convert.toInt64(this);
    }


    @Override
    public Object clone() {
        return this.copy();
    }

    @Override
    public int compareTo(Object obj) {
        return this.compareToValue((Decimal) obj);
    }

    @Override
    public String format(String format, NumberStyles provider) {
        return NumberFormatter.format(format, this, provider);
    }

    public boolean isZero() {
        return this.equalTo(Decimal.Zero);
    }

    @Override
    public boolean toBoolean(NumberStyles provider) {
        return Convert.toBoolean(this);
    }

    @Override
    public byte toSByte(NumberStyles provider) {
        return Convert.toSByte(this);
    }

    public int compareToValue(Decimal value) {
        return Decimal.compare(this, value);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Decimal) {
            return Decimal.equalCore((Decimal) obj, this);
        } else if (obj instanceof Integer) {
            return this.equalTo(Decimal.fromInt(Convert.toInt32(obj)));
        } else if (obj instanceof Long) {
            return this
                    .equalTo(Decimal.fromLongScale19(Convert.toInt64(obj)));
        } else if (obj instanceof Double) {
            return this.equalTo(Decimal.fromDouble(Convert.toDouble(obj)));
        }
        return false;
    }

    @Override
    public char toChar(NumberStyles provider) {
        throw new InvalidCastException();
    }

    @Override
    public float toSingle(NumberStyles provider) {
        return Convert.toSingle(this);
    }

    public boolean equalTo(Decimal value) {
        return Decimal.equalCore(value, this);
    }

    @Override
    public int hashCode() {
        // equal values with different scales must share a hash code
        return this.value.signum() == 0 ? 0 : this.value.stripTrailingZeros().hashCode();
    }

    @Override
    public byte toByte(NumberStyles provider) {
        return Convert.toByte(this);
    }

    public Decimal copy() {
        Decimal newObject = new Decimal();
        copyTo(newObject);
        return newObject;
    }

    @Override
    public ConvertTarget toType(NumberStyles provider) {
        throw new InvalidCastException();
    }

    @Override
    public int toUInt16(NumberStyles provider) {
        return Convert.toUInt16(this);
    }

    @Override
    public Decimal toDecimal(NumberStyles provider) {
        return this;
    }

    public void copyTo(Decimal value) {
        value.value = this.value;
    }

    @Override
    public long toUInt32(NumberStyles provider) {
        return Convert.toUInt32(this);
    }

    @Override
    public String toString() {
        return this.format("G", null);
    }

    @Override
    public double toDouble(NumberStyles provider) {
        return Convert.toDouble(this);
    }

    @Override
    public long toUInt64(NumberStyles provider) {
        return Convert.toUInt64(this);
    }


    public static Decimal valueOf(long value) {
        return fromLong(value);
    }

    public Decimal cloneValue() {
        return this;
    }

    public String toString(String format, NumberStyles provider) {
        return format(format, provider);
    }

    public ConvertTarget toDateTime(NumberStyles provider) {
        return toType(provider);
    }

    /** The exact value. */
    public BigDecimal toBigDecimal() {
        return value;
    }
}
