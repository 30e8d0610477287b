/*
 * Parses and compares the values of a built-in simple type, chosen by an int type code fixed at
 * construction. parseText tries the codes in this order: text kept as is, booleans, decimals and
 * bounded integers, floats and doubles, hex and base64 binary, and finally whatever the converter
 * reads. It returns a schema exception instead of throwing and fills result[0] only on success.
 * Integers are checked against integerRange and boxed by box. toBig undoes that boxing, so compare
 * can order numbers of different runtime types by value.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.Type;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * The datatype of a built-in simple type. Strings, booleans, numbers (with the ranges of the
 * integer types) and binary data are read here; the other types are read by their converter.
 */
public class BuiltInDatatype extends SchemaType {
    private final int typeCode;

    public BuiltInDatatype(int typeCode) {
        this.typeCode = typeCode;
    }

    @Override
    public int getTypeCode() {
        return typeCode;
    }

    @Override
    public Type getValueType() {
        return TypeConverterBase.defaultTypeOf(typeCode);
    }

    /** string keeps white space, normalizedString replaces it, every other type collapses it. */
    @Override
    public int getWhitespaceHandling() {
        return typeCode == 12 ? 0 : typeCode == 31 ? 1 : 2;
    }

    @Override
    public TypeConverterBase createValueConverter(ConversionContext context) {
        return (TypeConverterBase) ConversionContext.createForTypeCode(context);
    }

    /** The smallest and largest value of an integer type; null for no bound. */
    private BigInteger[] integerRange() {
        // Codes 41 and 42 are bounded only above (by 0 and -1) and 47 and 52 only below (by 0 and
        // 1). Codes 43 to 46 take the signed Java ranges, and 48 to 51 take the unsigned ranges of
        // 64, 32, 16 and 8 bits. Any other code, 40 among them, is unbounded.
        switch (typeCode) {
            case 41:
                return new BigInteger[] {null, BigInteger.ZERO};
            case 42:
                return new BigInteger[] {null, BigInteger.valueOf(-1)};
            case 43:
                return new BigInteger[] {BigInteger.valueOf(Long.MIN_VALUE), BigInteger.valueOf(Long.MAX_VALUE)};
            case 44:
                return new BigInteger[] {BigInteger.valueOf(Integer.MIN_VALUE), BigInteger.valueOf(Integer.MAX_VALUE)};
            case 45:
                return new BigInteger[] {BigInteger.valueOf(Short.MIN_VALUE), BigInteger.valueOf(Short.MAX_VALUE)};
            case 46:
                return new BigInteger[] {BigInteger.valueOf(Byte.MIN_VALUE), BigInteger.valueOf(Byte.MAX_VALUE)};
            case 47:
                return new BigInteger[] {BigInteger.ZERO, null};
            case 48:
                return new BigInteger[] {BigInteger.ZERO, new BigInteger("18446744073709551615")};
            case 49:
                return new BigInteger[] {BigInteger.ZERO, BigInteger.valueOf(0xFFFFFFFFL)};
            case 50:
                return new BigInteger[] {BigInteger.ZERO, BigInteger.valueOf(0xFFFF)};
            case 51:
                return new BigInteger[] {BigInteger.ZERO, BigInteger.valueOf(0xFF)};
            case 52:
                return new BigInteger[] {BigInteger.ONE, null};
            default:
                return new BigInteger[] {null, null};
        }
    }

    private static boolean isIntegerType(int code) {
        return code >= 40 && code <= 52;
    }

    @Override
    protected RuntimeException parseText(String text, NameTable nameTable, NamespaceResolver resolver, Object[] result) {
        try {
            // These codes keep the text as it came in, with no lexical check.
            if (typeCode == 12 || typeCode >= 31 && typeCode <= 39 || typeCode == 11) {
                result[0] = text;
                return null;
            }
            if (typeCode == 13) {
                // Only these four exact spellings are accepted, so "True" or " 1" is invalid.
                if ("true".equals(text) || "1".equals(text)) {
                    result[0] = Boolean.TRUE;
                } else if ("false".equals(text) || "0".equals(text)) {
                    result[0] = Boolean.FALSE;
                } else {
                    return invalid(text);
                }
                return null;
            }
            if (typeCode == 14 || isIntegerType(typeCode)) {
                // Accepts an optional sign with digits and an optional fraction, or a fraction
                // alone as in "+.5". An exponent such as "1e3" is rejected.
                if (!text.matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)")) {
                    return invalid(text);
                }
                BigDecimal number = new BigDecimal(text.startsWith("+") ? text.substring(1) : text);
                if (typeCode == 14) {
                    result[0] = new Decimal(number);
                    return null;
                }
                // Integer codes reject any decimal point, even in "5." or "5.0", which the pattern
                // above lets through.
                if (text.indexOf('.') >= 0) {
                    return invalid(text);
                }
                BigInteger integer = number.toBigInteger();
                BigInteger[] range = integerRange();
                // A null bound is not checked. For code 46, "128" exceeds 127 and gives the too
                // large or too small message.
                if (range[0] != null && integer.compareTo(range[0]) < 0 || range[1] != null && integer.compareTo(range[1]) > 0) {
                    return new XmlSchemaException("Value '{0}' was either too large or too small for " + getTypeName() + ".", text);
                }
                result[0] = box(integer);
                return null;
            }
            if (typeCode == 15 || typeCode == 16) {
                // Only these exact spellings name the special values. "+INF" reaches parseNumber,
                // fails its pattern and is reported as invalid by the catch below.
                double d = "INF".equals(text) ? Double.POSITIVE_INFINITY : "-INF".equals(text) ? Double.NEGATIVE_INFINITY
                        : "NaN".equals(text) ? Double.NaN : parseNumber(text);
                // Code 15 narrows to float, so "1e40" becomes positive infinity.
                result[0] = typeCode == 15 ? (Object) Float.valueOf((float) d) : (Object) Double.valueOf(d);
                return null;
            }
            if (typeCode == 26 || typeCode == 27) {
                TypeConverterBase converter = converter();
                result[0] = typeCode == 26 ? converter.parseHex(text) : converter.parseBase64(text);
                return null;
            }
            result[0] = converter().convertString(text, getValueType(), resolver);
            return null;
        } catch (RuntimeException e) {
            return new XmlSchemaException("The value '{0}' is invalid according to its data type.", text);
        }
    }

    private static double parseNumber(String text) {
        if (!text.matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?")) {
            throw new NumberFormatException(text);
        }
        return Double.parseDouble(text);
    }

    /** The integer in the runtime type of the integer type (Decimal for the unbounded ones). */
    private Object box(BigInteger value) {
        // Each code's range fits its boxed type except 51, whose 128..255 wrap to negative bytes
        // (255 becomes -1), and toBig reads these back without sign. Codes without a case here, 48
        // among them, become Decimal.
        switch (typeCode) {
            case 43:
            case 49:
                return Long.valueOf(value.longValue());
            case 44:
            case 50:
                return Integer.valueOf(value.intValue());
            case 45:
                return Short.valueOf(value.shortValue());
            case 46:
            case 51:
                return Byte.valueOf(value.byteValue());
            default:
                return new Decimal(new BigDecimal(value));
        }
    }

    private XmlSchemaException invalid(String text) {
        return new XmlSchemaException("The value '{0}' is invalid according to its data type.", text);
    }

    /** Numbers compare by value whatever their runtime type; other values by their own order. */
    @Override
    public int compare(Object first, Object second) {
        // BigDecimal.compareTo ignores scale, so an Integer 1 and a Decimal 1.0 compare as equal.
        BigDecimal a = toBig(first);
        BigDecimal b = toBig(second);
        if (a != null && b != null) {
            return a.compareTo(b);
        }
        return super.compare(first, second);
    }

    private BigDecimal toBig(Object value) {
        if (value instanceof Decimal) {
            return ((Decimal) value).toBigDecimal();
        }
        if (value instanceof Byte && typeCode == 51) {
            return BigDecimal.valueOf(((Byte) value).byteValue() & 0xFF);
        }
        if (value instanceof Float || value instanceof Double) {
            double d = ((Number) value).doubleValue();
            // NaN and the infinities have no BigDecimal, so such values fall back to the base
            // comparison.
            return Double.isNaN(d) || Double.isInfinite(d) ? null : BigDecimal.valueOf(d);
        }
        if (value instanceof Number) {
            return BigDecimal.valueOf(((Number) value).longValue());
        }
        return null;
    }
}
