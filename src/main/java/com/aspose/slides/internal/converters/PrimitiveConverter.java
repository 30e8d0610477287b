/*
 * Converts between decimals, 32- and 64-bit integers, strings and ConvertedValue items, and to and
 * from the narrower or unsigned primitive forms, for one ConversionContext whose kind switches a
 * few behaviours. Calls enter through convertTo, convertFrom or the typed entry points
 * convertInteger, convertLong and convertImport. Each first replaces UNSPECIFIED_TYPE with the
 * default type and then dispatches on the destination. Narrow sources (short, signed or unsigned
 * byte, unsigned 16- and 32-bit, currency) are widened by convertPrimitiveObject into int, long or
 * decimal and re-enter those entry points. Narrow destinations go through
 * convertPrimitiveFallback, which converts to int, long or decimal first and then narrows. Kind 14
 * formats and parses through the decimal routines, while other kinds truncate on output and use
 * the other parsers.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.Type;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;
import com.aspose.slides.ms.System.Xml.XmlConvert;

/**
 * The two static instances are initialised in declaration order, so primaryInstance already exists
 * when secondaryInstance wraps it in a ListConverter; swapping the two fields would hand null to
 * the list converter.
 */
public class PrimitiveConverter extends TypeConverterBase {
    /** The converter of untyped atomic values (type code 11). */
    public static final PrimitiveConverter primaryInstance = new PrimitiveConverter(ConversionContext.getBuiltIn(11));
    /** Lists of untyped atomic values. */
    public static final ValueConverter secondaryInstance = new ListConverter(primaryInstance, Type.of(String[].class));

    /**
     * Code outside the package and its subclasses obtains instances through create or the two
     * static fields.
     */
    protected PrimitiveConverter(ConversionContext context) {
        super(context);
    }

    /**
     * Returns a new converter on every call; nothing is cached per context.
     */
    public static ValueConverter create(ConversionContext context) {
        return new PrimitiveConverter(context);
    }

    /**
     * Widens a source type that the public methods have no direct case for, then re-enters
     * convertInteger, convertLong or convertImport with the same destination. The masks read
     * signed storage as unsigned: a byte of -1 becomes 255, a UINT16 int of -1 becomes 65535 and a
     * UINT32 long of -1 becomes 4294967295.
     */
    private Object convertPrimitiveObject(Object value, Type destinationType, NamespaceResolver namespaceResolver) {
        Type sourceType = ObjectComparer.typeOf(value);

        // A plain byte is widened as unsigned only when the kind is 51; under other kinds it falls
        // through to convertDefault.
        if (sourceType == BYTE_TYPE && getKind() == 51)
            return convertInteger(((Byte) value).byteValue() & 0xff, destinationType);

        if (sourceType == SHORT_TYPE)
            return convertInteger((int) ((Short) value).shortValue(), destinationType);

        if (sourceType == SBYTE_TYPE)
            return convertInteger((int) ((Byte) value).byteValue(), destinationType);

        if (sourceType == UINT16_TYPE)
            return convertInteger(((Integer) value).intValue() & 0xffff, destinationType);

        if (sourceType == UINT32_TYPE)
            return convertLong((Long) value & 0xffffffffL, destinationType);

        // Currency is stored as a long and is turned into a decimal by TypeChecker.toDecimal with
        // code 12 before it re-enters convertImport.
        if (sourceType == CURRENCY_TYPE)
            return convertImport(TypeChecker.toDecimal((Long) value, 12).copy(), destinationType);

        // Any other source type, and a byte under a kind other than 51, is left to the inherited
        // convertDefault.
        return convertDefault(value, destinationType, namespaceResolver);
    }

    /**
     * Handles narrow and unsigned destinations. The value is first converted through this class's
     * own entry points (to int, to long for UINT32, to decimal for currency) and then narrowed by
     * the inherited helpers. For example, a decimal 200 sent to BYTE_TYPE goes through
     * convertToInt and decimalToInt32 and then intToByte.
     */
    private Object convertPrimitiveFallback(Object value, Type destinationType, NamespaceResolver namespaceResolver) {
        if (destinationType == BYTE_TYPE)
            return intToByte(convertToInt(value));

        if (destinationType == SHORT_TYPE)
            return intToShort(convertToInt(value));

        if (destinationType == SBYTE_TYPE)
            return intToSByte(convertToInt(value));

        if (destinationType == UINT16_TYPE)
            return intToUInt16(convertToInt(value));

        if (destinationType == UINT32_TYPE)
            return longToUInt32(objectToLong(value));

        if (destinationType == CURRENCY_TYPE)
            return decimalToCurrency(objectToImport(value).copy());

        return convertDefault(value, destinationType, namespaceResolver);
    }

    /**
     * Dispatches on the runtime type of value; a string goes through parseLong, so under kind 14
     * decimal text is accepted. Types without a case are widened by convertPrimitiveObject toward
     * INT64_TYPE; for example, a Short 5 reaches convertInteger(5, INT64_TYPE) and comes back as
     * 5L.
     */
    @Override
    public long objectToLong(Object value) {
        if (value == null)
            throw new ArgumentNullException("value");

        Type sourceType = ObjectComparer.typeOf(value);

        if (sourceType == DECIMAL_TYPE)
            return decimalToInt64(TypeChecker.unbox(value, Decimal.class).copy());

        if (sourceType == INT32_TYPE)
            return ((Integer) value).intValue();

        if (sourceType == INT64_TYPE)
            return TypeChecker.unbox(value, long.class).longValue();

        if (sourceType == STRING_TYPE)
            return parseLong((String) value);

        if (sourceType == CONVERTED_VALUE_TYPE)
            return ((ConvertedValue) value).toInt64();

        return TypeChecker.unbox(convertPrimitiveObject(value, INT64_TYPE, null), long.class).longValue();
    }

    /**
     * Entry point for decimal input. The decimal destination returns the argument itself, while
     * every other branch passes on decimalValue.copy(). UNSPECIFIED_TYPE is replaced before any
     * comparison, so the default type then follows the same branches.
     */
    @Override
    public Object convertImport(Decimal decimalValue, Type destinationType) {
        if (destinationType == null)
            throw new ArgumentNullException("destinationType");

        if (destinationType == UNSPECIFIED_TYPE)
            destinationType = getDefaultType();

        if (destinationType == DECIMAL_TYPE)
            return decimalValue;

        if (destinationType == INT32_TYPE)
            return decimalToInt32(decimalValue.copy());

        if (destinationType == INT64_TYPE)
            return decimalToInt64(decimalValue.copy());

        // Text goes through formatImport, so under kinds other than 14 the fraction is dropped
        // from the output.
        if (destinationType == STRING_TYPE)
            return formatImport(decimalValue.copy());

        if (destinationType == CONVERTED_VALUE_TYPE)
            return new ConvertedValue(getContext(), decimalValue.copy());

        // ITEM_TYPE receives the same kind of ConvertedValue as CONVERTED_VALUE_TYPE.
        if (destinationType == ITEM_TYPE)
            return new ConvertedValue(getContext(), decimalValue.copy());

        // Byte, short, unsigned, currency and any other destination go to the fallback, which may
        // call back into convertToInt or objectToLong with this decimal.
        return convertPrimitiveFallback(decimalValue.copy(), destinationType, null);
    }

    /**
     * Entry point for int input; convertPrimitiveObject and convertTo also arrive here after
     * widening byte, short and unsigned 16-bit values. Decimal output uses TypeChecker.toDecimal
     * with code 9, and text output uses XmlConvert.integerToString.
     */
    @Override
    public Object convertInteger(Integer integer, Type destinationType) {
        if (destinationType == null)
            throw new ArgumentNullException("destinationType");

        if (destinationType == UNSPECIFIED_TYPE)
            destinationType = getDefaultType();

        if (destinationType == DECIMAL_TYPE)
            return TypeChecker.toDecimal(integer.intValue(), 9);

        if (destinationType == INT32_TYPE)
            return integer.intValue();

        if (destinationType == INT64_TYPE)
            return (long) integer.intValue();

        if (destinationType == STRING_TYPE)
            return XmlConvert.integerToString(integer);

        if (destinationType == CONVERTED_VALUE_TYPE)
            return new ConvertedValue(getContext(), integer.intValue());

        if (destinationType == ITEM_TYPE)
            return new ConvertedValue(getContext(), integer.intValue());

        return convertPrimitiveFallback(integer, destinationType, null);
    }

    /**
     * Entry point for long input; unsigned 32-bit sources also arrive here after masking.
     * INT32_TYPE narrows through toInt32Checked, and the decimal path uses TypeChecker.toDecimal
     * with code 11.
     */
    @Override
    public Object convertLong(Long value, Type destinationType) {
        if (destinationType == null)
            throw new ArgumentNullException("destinationType");

        if (destinationType == UNSPECIFIED_TYPE)
            destinationType = getDefaultType();

        if (destinationType == DECIMAL_TYPE)
            return TypeChecker.toDecimal(value.longValue(), 11);

        if (destinationType == INT32_TYPE)
            return toInt32Checked(value.longValue());

        if (destinationType == INT64_TYPE)
            return value.longValue();

        if (destinationType == STRING_TYPE)
            return XmlConvert.longToString(value);

        if (destinationType == CONVERTED_VALUE_TYPE)
            return new ConvertedValue(getContext(), value.longValue());

        if (destinationType == ITEM_TYPE)
            return new ConvertedValue(getContext(), value.longValue());

        return convertPrimitiveFallback(value, destinationType, null);
    }

    /**
     * Destination checks come before source checks, so the order of the branches matters. Decimal,
     * int, long and string destinations are served for any source. ConvertedValue and ITEM_TYPE
     * destinations are served here only for decimal, int, long, string or ConvertedValue sources,
     * and the narrow destinations come next. Narrow sources are widened only when none of these
     * match: a Short 3 with destination ITEM_TYPE becomes convertInteger(3, ITEM_TYPE) and so a
     * new ConvertedValue.
     */
    @Override
    public Object convertTo(Object value, Type destinationType, NamespaceResolver namespaceResolver) {
        if (value == null)
            throw new ArgumentNullException("value");

        if (destinationType == null)
            throw new ArgumentNullException("destinationType");

        Type sourceType = ObjectComparer.typeOf(value);

        if (destinationType == UNSPECIFIED_TYPE)
            destinationType = getDefaultType();

        if (destinationType == DECIMAL_TYPE)
            return objectToImport(value);

        if (destinationType == INT32_TYPE)
            return Integer.valueOf(convertToInt(value));

        if (destinationType == INT64_TYPE)
            return objectToLong(value);

        if (destinationType == STRING_TYPE)
            return convertToString(value, namespaceResolver);

        if (destinationType == CONVERTED_VALUE_TYPE && sourceType == DECIMAL_TYPE)
            return new ConvertedValue(getContext(), value);

        if (destinationType == CONVERTED_VALUE_TYPE && sourceType == INT32_TYPE)
            return new ConvertedValue(getContext(), (Object) TypeChecker.unbox(value, int.class));

        if (destinationType == CONVERTED_VALUE_TYPE && sourceType == INT64_TYPE)
            return new ConvertedValue(getContext(), (Object) TypeChecker.unbox(value, long.class));

        if (destinationType == CONVERTED_VALUE_TYPE && sourceType == STRING_TYPE)
            return new ConvertedValue(getContext(), (String) value);

        // An existing ConvertedValue is returned as it is rather than wrapped again.
        if (destinationType == CONVERTED_VALUE_TYPE && sourceType == CONVERTED_VALUE_TYPE)
            return (ConvertedValue) value;

        if (destinationType == ITEM_TYPE && sourceType == DECIMAL_TYPE)
            return new ConvertedValue(getContext(), value);

        if (destinationType == ITEM_TYPE && sourceType == INT32_TYPE)
            return new ConvertedValue(getContext(), (Object) TypeChecker.unbox(value, int.class));

        if (destinationType == ITEM_TYPE && sourceType == INT64_TYPE)
            return new ConvertedValue(getContext(), (Object) TypeChecker.unbox(value, long.class));

        if (destinationType == ITEM_TYPE && sourceType == STRING_TYPE)
            return new ConvertedValue(getContext(), (String) value);

        if (destinationType == ITEM_TYPE && sourceType == CONVERTED_VALUE_TYPE)
            return (ConvertedValue) value;

        // These narrow-destination branches repeat convertPrimitiveFallback inline, so a change to
        // one must be made in the other as well.
        if (destinationType == BYTE_TYPE)
            return intToByte(convertToInt(value));

        if (destinationType == SHORT_TYPE)
            return intToShort(convertToInt(value));

        if (destinationType == SBYTE_TYPE)
            return intToSByte(convertToInt(value));

        if (destinationType == UINT16_TYPE)
            return intToUInt16(convertToInt(value));

        if (destinationType == UINT32_TYPE)
            return longToUInt32(objectToLong(value));

        if (destinationType == CURRENCY_TYPE)
            return decimalToCurrency(objectToImport(value).copy());

        // From here on the destination is none of the types above, and these source branches
        // repeat convertPrimitiveObject.
        if (sourceType == BYTE_TYPE && getKind() == 51)
            return convertInteger(((Byte) value).byteValue() & 0xff, destinationType);

        if (sourceType == SHORT_TYPE)
            return convertInteger((int) ((Short) value).shortValue(), destinationType);

        if (sourceType == SBYTE_TYPE)
            return convertInteger((int) ((Byte) value).byteValue(), destinationType);

        if (sourceType == UINT16_TYPE)
            return convertInteger(((Integer) value).intValue() & 0xffff, destinationType);

        if (sourceType == UINT32_TYPE)
            return convertLong((Long) value & 0xffffffffL, destinationType);

        if (sourceType == CURRENCY_TYPE)
            return convertImport(TypeChecker.toDecimal((Long) value, 12).copy(), destinationType);

        return convertDefault(value, destinationType, namespaceResolver);
    }

    /**
     * Parses text toward the destination. A STRING_TYPE destination returns the same string, and
     * both ConvertedValue destinations wrap the text unparsed. The resolver reaches only the
     * fallback path.
     */
    @Override
    public Object convertFrom(String value, Type destinationType, NamespaceResolver namespaceResolver) {
        if (value == null)
            throw new ArgumentNullException("value");

        if (destinationType == null)
            throw new ArgumentNullException("destinationType");

        if (destinationType == UNSPECIFIED_TYPE)
            destinationType = getDefaultType();

        if (destinationType == DECIMAL_TYPE)
            return parseImport(value);

        if (destinationType == INT32_TYPE)
            return parseInt(value);

        if (destinationType == INT64_TYPE)
            return parseLong(value);

        if (destinationType == STRING_TYPE)
            return value;

        if (destinationType == CONVERTED_VALUE_TYPE)
            return new ConvertedValue(getContext(), value);

        if (destinationType == ITEM_TYPE)
            return new ConvertedValue(getContext(), value);

        return convertPrimitiveFallback(value, destinationType, namespaceResolver);
    }

    /**
     * Always formats from a copy of the argument. For example, 2.7 is written as "2.7" under kind
     * 14 and as "2" under any other kind.
     */
    @Override
    public String formatImport(Decimal decimalValue) {
        int kind = getKind();
        Decimal copy = decimalValue.copy();

        if (kind == 14)
            return XmlConvert.formatDecimal(copy);

        // other kinds drop the fractional part before formatting
        return XmlConvert.formatDecimal(Decimal.truncate(copy).copy());
    }

    /**
     * A ConvertedValue renders itself through toText. Types with no case go through
     * convertPrimitiveObject with STRING_TYPE; for example, a Short 7 reaches convertInteger(7,
     * STRING_TYPE) and returns "7".
     */
    @Override
    public String convertToString(Object value, NamespaceResolver namespaceResolver) {
        if (value == null)
            throw new ArgumentNullException("value");

        Type sourceType = ObjectComparer.typeOf(value);

        if (sourceType == DECIMAL_TYPE)
            return formatImport(TypeChecker.unbox(value, Decimal.class).copy());

        if (sourceType == INT32_TYPE)
            return XmlConvert.integerToString(TypeChecker.unbox(value, int.class).intValue());

        if (sourceType == INT64_TYPE)
            return XmlConvert.longToString(TypeChecker.unbox(value, long.class).longValue());

        if (sourceType == STRING_TYPE)
            return (String) value;

        if (sourceType == CONVERTED_VALUE_TYPE)
            return ((ConvertedValue) value).toText();

        return (String) convertPrimitiveObject(value, STRING_TYPE, namespaceResolver);
    }

    /**
     * Kind 14 parses with XmlConvert.parseDecimal and every other kind with parseDecimalAlt;
     * parseInt and parseLong make the same kind-14 split.
     */
    @Override
    public Decimal parseImport(String value) {
        if (value == null)
            throw new ArgumentNullException("value");

        if (getKind() == 14)
            return XmlConvert.parseDecimal(value);

        return XmlConvert.parseDecimalAlt(value);
    }

    /**
     * Widening an int to a long cannot lose information, so no check is made.
     */
    @Override
    public long intToLong(Integer value) {
        return value.intValue();
    }

    /**
     * Narrows through toInt32Checked, the same step convertLong takes for INT32_TYPE.
     */
    @Override
    public int longToInt(Long value) {
        return toInt32Checked(value.longValue());
    }

    /**
     * Ints and longs become decimals through TypeChecker.toDecimal with codes 9 and 11, strings
     * through parseImport, and a ConvertedValue by converting itself to DECIMAL_TYPE. Other types
     * are widened first; a UINT32 long of -1, for instance, becomes 4294967295 in
     * convertPrimitiveObject and then a decimal in convertLong.
     */
    @Override
    public Decimal objectToImport(Object value) {
        if (value == null)
            throw new ArgumentNullException("value");

        Type sourceType = ObjectComparer.typeOf(value);

        // A decimal input is returned without copy(), unlike most decimal paths in this class.
        if (sourceType == DECIMAL_TYPE)
            return TypeChecker.unbox(value, Decimal.class);

        if (sourceType == INT32_TYPE)
            return TypeChecker.toDecimal((Integer) value, 9);

        if (sourceType == INT64_TYPE)
            return TypeChecker.toDecimal((Long) value, 11);

        if (sourceType == STRING_TYPE)
            return parseImport((String) value);

        if (sourceType == CONVERTED_VALUE_TYPE)
            return TypeChecker.unbox(((ConvertedValue) value).convertTo(DECIMAL_TYPE), Decimal.class);

        return TypeChecker.unbox(convertPrimitiveObject(value, DECIMAL_TYPE, null), Decimal.class);
    }

    /**
     * Under kind 14 the text is read as a decimal and handed to decimalToInt32, so text with a
     * fraction is parsed before the narrowing; other kinds use XmlConvert.parseInt32 directly.
     */
    @Override
    public int parseInt(String value) {
        if (value == null)
            throw new ArgumentNullException("value");

        if (getKind() == 14)
            return decimalToInt32(XmlConvert.parseDecimal(value).copy());

        return XmlConvert.parseInt32(value);
    }

    /**
     * Plain delegation to XmlConvert, the same for every kind.
     */
    @Override
    public String integerToString(Integer value) {
        return XmlConvert.integerToString(value);
    }

    @Override
    public String longToString(Long value) {
        return XmlConvert.longToString(value);
    }

    /**
     * Mirrors objectToLong for 32-bit results: longs narrow through toInt32Checked, strings go
     * through parseInt, and other types are widened by convertPrimitiveObject toward INT32_TYPE. A
     * UINT16 Integer of -1 therefore returns 65535.
     */
    @Override
    public int convertToInt(Object value) {
        if (value == null)
            throw new ArgumentNullException("value");

        Type sourceType = ObjectComparer.typeOf(value);

        if (sourceType == DECIMAL_TYPE)
            return decimalToInt32(TypeChecker.unbox(value, Decimal.class).copy());

        if (sourceType == INT32_TYPE)
            return TypeChecker.unbox(value, int.class).intValue();

        if (sourceType == INT64_TYPE)
            return toInt32Checked(TypeChecker.unbox(value, long.class));

        if (sourceType == STRING_TYPE)
            return parseInt((String) value);

        if (sourceType == CONVERTED_VALUE_TYPE)
            return ((ConvertedValue) value).toInt32();

        return TypeChecker.unbox(convertPrimitiveObject(value, INT32_TYPE, null), int.class).intValue();
    }

    /**
     * Takes the same kind-14 decimal route as parseInt, ending in decimalToInt64 instead.
     */
    @Override
    public long parseLong(String value) {
        if (value == null)
            throw new ArgumentNullException("value");

        if (getKind() == 14)
            return decimalToInt64(XmlConvert.parseDecimal(value).copy());

        return XmlConvert.parseInt64(value);
    }
}
