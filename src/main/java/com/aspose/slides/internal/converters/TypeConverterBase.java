/*
 * Converts values of one schema type between runtime types. The converter takes its type code from
 * a ConversionContext, and defaultTypeOf maps that code to the runtime type its values are held
 * in. Most typed helpers call convertToTyped, which walks a chain of overridable methods ending in
 * convertValue and convertDefault, so a subclass plugs in by overriding one link. The text helpers
 * enter instead at convertToString, which calls convertTo. Beside the chain sit lexical helpers
 * for numbers, Base64 and hex, and static range-checked narrowing that throws OverflowException.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.items.ItemValue;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.ConvertWrapper;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.RefValue;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Type;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.XmlValue;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlNode;

import java.math.BigDecimal;
import java.util.Base64;

/**
 * Base of the value converters of schema types. Every typed conversion of {@link ValueConverter}
 * goes through {@link #convertToTyped}, which subclasses take over (under one of its names:
 * convertFrom, convertTo); what no subclass handles ends in {@link #convertDefault}, which keeps
 * values already of the destination type, writes text, wraps values as {@link ConvertedValue} and
 * rejects the rest with an InvalidCastException.
 */
public abstract class TypeConverterBase extends ValueConverter {
    /** A runtime type that shares its Java class with another one (SByte and Byte, UInt16 and Int32 ...). */
    private static final class AliasType extends Type {
        /**
         * Returned by getName and toString, so messages such as the one from createInvalidCast
         * show the alias name instead of what Type would report for the shared class.
         */
        private final String name;

        AliasType(Class<?> type, String name) {
            super(type);
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Several of these are distinct AliasType objects over one Java class: SBYTE_TYPE shares Byte
     * with BYTE_TYPE, UINT16_TYPE shares Integer with INT32_TYPE, and UINT32_TYPE and
     * CURRENCY_TYPE share Long with INT64_TYPE. They differ only by identity, so types throughout
     * this class are compared with ==.
     */
    protected static final Type BYTE_TYPE = Type.of(Byte.class);
    protected static final Type SBYTE_TYPE = new AliasType(Byte.class, "SByte");
    protected static final Type SHORT_TYPE = Type.of(Short.class);
    protected static final Type UINT16_TYPE = new AliasType(Integer.class, "UInt16");
    protected static final Type UINT32_TYPE = new AliasType(Long.class, "UInt32");
    protected static final Type CURRENCY_TYPE = new AliasType(Long.class, "Currency");
    protected static final Type INT32_TYPE = Type.of(Integer.class);
    protected static final Type INT64_TYPE = Type.of(Long.class);
    protected static final Type DECIMAL_TYPE = Type.of(Decimal.class);
    protected static final Type STRING_TYPE = Type.of(String.class);
    protected static final Type CONVERTED_VALUE_TYPE = Type.of(ConvertedValue.class);
    protected static final Type ITEM_TYPE = Type.of(ItemValue.class);
    protected static final Type UNSPECIFIED_TYPE = Type.of(Object.class);
    protected static final Type BYTE_ARRAY_TYPE = Type.of(byte[].class);
    protected static final Type NODE_TYPE = Type.of(XmlNode.class);
    protected static final Type REF_TYPE = Type.of(RefValue.class);
    protected static final Type WRAPPER_TYPE = Type.of(XmlValue.class);

    /**
     * Second names for the same Type objects: intType and integerType are both INT32_TYPE, and
     * longValueType is UINT32_TYPE. Because they are the same instances, an == test against any of
     * the names gives the same answer.
     */
    protected static final Type booleanType = Type.of(Boolean.class);
    protected static final Type byteType = BYTE_TYPE;
    protected static final Type sbyteType = SBYTE_TYPE;
    protected static final Type shortType = SHORT_TYPE;
    protected static final Type intType = INT32_TYPE;
    protected static final Type integerType = INT32_TYPE;
    protected static final Type longType = INT64_TYPE;
    protected static final Type longBoxType = INT64_TYPE;
    protected static final Type longValueType = UINT32_TYPE;
    protected static final Type floatType = Type.of(Float.class);
    protected static final Type doubleType = Type.of(Double.class);
    protected static final Type decimalType = DECIMAL_TYPE;
    protected static final Type stringType = STRING_TYPE;
    protected static final Type objectType = UNSPECIFIED_TYPE;
    protected static final Type unspecifiedType = UNSPECIFIED_TYPE;
    protected static final Type byteArrayType = BYTE_ARRAY_TYPE;
    protected static final Type convertedType = CONVERTED_VALUE_TYPE;
    protected static final Type convertedValueType = CONVERTED_VALUE_TYPE;
    protected static final Type itemType = ITEM_TYPE;
    protected static final Type xpathIntType = ITEM_TYPE;
    protected static final Type xpathNodeType = NODE_TYPE;
    protected static final Type nativeType = Type.of(ConvertTarget.class);
    protected static final Type wrapperType = Type.of(ConvertWrapper.class);
    protected static final Type timeSpanType = Type.of(TimeSpan.class);
    protected static final Type uriType = Type.of(Uri.class);
    protected static final Type qualifiedNameType = Type.of(javax.xml.namespace.QName.class);
    protected static final Type listType = Type.of(IList.class);
    protected static final Type collectionType = Type.of(ICollection.class);
    protected static final Type enumerableType = Type.of(IEnumerable.class);

    /**
     * Set once in the constructors; the constructors that take another converter copy context and
     * kind from it.
     */
    private final ConversionContext context;
    private final int kind;
    private final Type defaultClrType;
    /** The type this converter produces by default; destinations equal to it need no conversion. */
    protected final Type targetType;

    /**
     * A null context throws ArgumentNullException before its type code is read; targetType starts
     * out equal to defaultClrType.
     */
    protected TypeConverterBase(ConversionContext context) {
        if (context == null) {
            throw new ArgumentNullException("context");
        }
        this.context = context;
        this.kind = context.getTypeCode();
        this.defaultClrType = defaultTypeOf(kind);
        this.targetType = defaultClrType;
    }

    /** A converter over the same schema type as another one, such as a list of its values. */
    protected TypeConverterBase(TypeConverterBase converter) {
        this(converter, converter.defaultClrType);
    }

    /**
     * Keeps the other converter's context and kind, but defaultType replaces the runtime type,
     * becoming targetType and what convertDefault uses when asked for UNSPECIFIED_TYPE.
     */
    protected TypeConverterBase(TypeConverterBase converter, Type defaultType) {
        this.context = converter.context;
        this.kind = converter.kind;
        this.defaultClrType = defaultType;
        this.targetType = defaultType;
    }

    /** The runtime type that values of a schema type code are held in. */
    static Type defaultTypeOf(int typeCode) {
        // Each listed code gives one runtime type: for example 13 gives booleanType, 44 INT32_TYPE
        // and 51 BYTE_TYPE. Several codes share a result, such as 14, 40 and 47, which all give
        // DECIMAL_TYPE. Any code not listed, 12 included, falls to STRING_TYPE.
        switch (typeCode) {
            case 13:
                return booleanType;
            case 14:
            case 40:
            case 41:
            case 42:
            case 47:
            case 48:
            case 52:
                return DECIMAL_TYPE;
            case 15:
                return floatType;
            case 16:
                return doubleType;
            case 17:
            case 53:
            case 54:
                return REF_TYPE;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return nativeType;
            case 26:
            case 27:
                return BYTE_ARRAY_TYPE;
            case 28:
                return WRAPPER_TYPE;
            case 29:
            case 30:
                return qualifiedNameType;
            case 43:
                return INT64_TYPE;
            case 44:
                return INT32_TYPE;
            case 45:
                return SHORT_TYPE;
            case 46:
                return SBYTE_TYPE;
            case 49:
                return UINT32_TYPE;
            case 50:
                return UINT16_TYPE;
            case 51:
                return BYTE_TYPE;
            case 1:
            case 10:
                return ITEM_TYPE;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return NODE_TYPE;
            default:
                return STRING_TYPE;
        }
    }

    public ConversionContext getContext() {
        return context;
    }

    /**
     * The same object as getContext.
     */
    public ConversionContext resultType() {
        return context;
    }

    /** The schema type code (XsdTypeCode) of the values converted. */
    public int getKind() {
        return kind;
    }

    public int kind() {
        return kind;
    }

    public Type getDefaultType() {
        return defaultClrType;
    }

    public Type defaultType() {
        return defaultClrType;
    }

    public Type getDefaultClrType() {
        return defaultClrType;
    }

    /** The name of the schema type for messages. */
    protected String typeName() {
        // Prefers the context's own name; only when that is null does the XsdTypeCode name of kind
        // serve.
        String name = context.getName();
        return name != null ? name : XsdTypeCode.getName(XsdTypeCode.class, kind);
    }

    public InvalidCastException createInvalidCast(Type sourceType, Type destinationType) {
        // Null types print as "null", so building the message never fails on them; the exception
        // is returned, and convertDefault is the caller that throws it.
        return new InvalidCastException(String.format("Xml type '%s' does not support a conversion from Clr type '%s' to Clr type '%s'.",
                typeName(), sourceType == null ? "null" : sourceType.getName(),
                destinationType == null ? "null" : destinationType.getName()));
    }

    protected static boolean isKindOf(Type type, Type baseType) {
        return type == baseType || baseType.isAssignableFrom(type);
    }

    /**
     * The conversion left when no converter knows the pair: a value of the destination type stays
     * as it is, text comes from convertToString, a string is kept for a converted value, and
     * everything else is an invalid cast.
     */
    public Object convertDefault(Object value, Type destinationType, NamespaceResolver namespaceResolver) {
        // A null value or destination is rejected before any type test.
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (destinationType == null) {
            throw new ArgumentNullException("destinationType");
        }
        Type sourceType = ObjectComparer.typeOf(value);
        // An unspecified destination means this converter's default runtime type; a converter
        // whose kind is 14 treats it as DECIMAL_TYPE.
        if (destinationType == UNSPECIFIED_TYPE) {
            destinationType = defaultClrType;
        }
        // A value already of the destination type is returned as is. For an AliasType only the
        // identity test with sourceType counts, because isInstanceOfType would accept any value of
        // the shared Java class; an Integer asked for UINT16_TYPE passes here only if typeOf
        // returned that very alias.
        if (destinationType == sourceType || !(destinationType instanceof AliasType) && destinationType.isInstanceOfType(value)) {
            return value;
        }
        // Both destinations ask for a ConvertedValue: an existing one is reused, a string is
        // wrapped together with the namespace resolver, and any other value is wrapped without it.
        if (destinationType == CONVERTED_VALUE_TYPE || destinationType == ITEM_TYPE) {
            if (value instanceof ConvertedValue) {
                return value;
            }
            return value instanceof String ? new ConvertedValue(context, (String) value, namespaceResolver)
                    : new ConvertedValue(context, value);
        }
        // A ConvertedValue bound for any other type is unwrapped through getValueAs, which does
        // its own conversion.
        if (value instanceof ConvertedValue) {
            return ((ConvertedValue) value).getValueAs(destinationType, namespaceResolver);
        }
        // Only Boolean and non-floating Number values get text here; Float, Double and every other
        // source fall to the invalid cast. Integral numbers are widened with longValue, so Byte 7
        // and Integer 7 take the same XmlConvert.toString(long) path.
        if (destinationType == STRING_TYPE && sourceType != STRING_TYPE) {
            if (value instanceof Boolean) {
                return XmlConvert.toString(((Boolean) value).booleanValue());
            }
            if (value instanceof Number && !(value instanceof Float) && !(value instanceof Double)) {
                return XmlConvert.toString(((Number) value).longValue());
            }
        }
        throw createInvalidCast(sourceType, destinationType);
    }

    /**
     * Both fallback overloads end in convertDefault; which one runs is chosen at compile time by
     * the static type of value.
     */
    public Object convertFallback(Object value, Type destinationType, NamespaceResolver namespaceResolver) {
        return convertDefault(value, destinationType, namespaceResolver);
    }

    public Object convertFallback(String value, Type destinationType, NamespaceResolver namespaceResolver) {
        return convertDefault(value, destinationType, namespaceResolver);
    }

    /**
     * The last overridable link before convertDefault; every path of the chain below reaches it
     * unless a subclass answers earlier.
     */
    protected Object convertValue(Object value, Type destinationType, NamespaceResolver namespaceResolver) {
        return convertDefault(value, destinationType, namespaceResolver);
    }

    // The generic entry points, one calling the next, so that a subclass overriding any of them
    // receives every conversion.

    @Override
    public Object convertToTyped(Object value, Type destinationType, NamespaceResolver namespaceResolver) {
        // Strings branch off to convertString, then convertFromString and convertFrom(String), and
        // rejoin the main path at convertTo. An override of convertFrom(Object) therefore never
        // sees string input, while an override of convertTo or convertValue sees both.
        if (value instanceof String) {
            return convertString((String) value, destinationType, namespaceResolver);
        }
        return convertFrom(value, destinationType, namespaceResolver);
    }

    public Object convertFrom(Object value, Type destinationType, NamespaceResolver namespaceResolver) {
        return convertTo(value, destinationType, namespaceResolver);
    }

    public Object convertTo(Object value, Type destinationType, NamespaceResolver namespaceResolver) {
        return convertValue(value, destinationType, namespaceResolver);
    }

    @Override
    public Object convertString(String value, Type destinationType, NamespaceResolver namespaceResolver) {
        return convertFromString(value, destinationType, namespaceResolver);
    }

    public Object convertFromString(String value, Type destinationType, NamespaceResolver namespaceResolver) {
        return convertFrom(value, destinationType, namespaceResolver);
    }

    public Object convertFrom(String value, Type destinationType, NamespaceResolver namespaceResolver) {
        // The cast picks convertTo(Object, Type, NamespaceResolver); no convertTo takes a String
        // with these parameters.
        return convertTo((Object) value, destinationType, namespaceResolver);
    }

    /**
     * A string comes back unchanged without touching the chain; other values go to convertTo with
     * STRING_TYPE and the result is cast, so a subclass answering that destination must return a
     * String.
     */
    public String convertToString(Object value, NamespaceResolver namespaceResolver) {
        if (value instanceof String) {
            return (String) value;
        }
        return (String) convertTo(value, STRING_TYPE, namespaceResolver);
    }

    @Override
    public String toTextValue(Object value, NamespaceResolver namespaceResolver) {
        return convertToString(value, namespaceResolver);
    }

    @Override
    public String toText(Object value) {
        // Passes a null resolver, and so does every typed helper below, each converting with no
        // NamespaceResolver.
        return toTextValue(value, null);
    }

    @Override
    public Object convertObject(Object value, Type destinationType) {
        return convertToTyped(value, destinationType, null);
    }

    public Object convertInteger(Integer value, Type destinationType) {
        return convertToTyped(value, destinationType, null);
    }

    @Override
    public Object convertInt(Integer value, Type destinationType) {
        return convertInteger(value, destinationType);
    }

    @Override
    public Object convertLong(Long value, Type destinationType) {
        return convertToTyped(value, destinationType, null);
    }

    @Override
    public Object convertDouble(Double value, Type destinationType) {
        return convertToTyped(value, destinationType, null);
    }

    @Override
    public Object convertBoolean(Boolean value, Type destinationType) {
        return convertToTyped(value, destinationType, null);
    }

    @Override
    public Object convertTo(ConvertTarget value, Type destinationType) {
        return convertToTyped(value, destinationType, null);
    }

    public Object convertImport(Decimal value, Type destinationType) {
        return convertToTyped(value, destinationType, null);
    }

    /**
     * Runs the conversion and unboxes with the runtime TypeChecker; its single-type import shadows
     * this package's own TypeChecker class, so the package class is not the one called here.
     */
    private <T> T to(Object value, Type destinationType, Class<T> type) {
        return TypeChecker.unbox(convertToTyped(value, destinationType, null), type);
    }

    @Override
    public int boolToInt(Boolean value) {
        // Each numeric helper names its destination Type and the Java class to unbox, and relies
        // on the chain to produce that class: INT32_TYPE results are unboxed as Integer,
        // INT64_TYPE as Long, doubleType as Double.
        return to(value, INT32_TYPE, Integer.class).intValue();
    }

    @Override
    public int doubleToInt(Double value) {
        return to(value, INT32_TYPE, Integer.class).intValue();
    }

    @Override
    public double boolToDouble(Boolean value) {
        return to(value, doubleType, Double.class).doubleValue();
    }

    @Override
    public ConvertTarget doubleToBox(Double value) {
        return to(value, nativeType, ConvertTarget.class);
    }

    @Override
    public double intToDouble(Integer value) {
        return to(value, doubleType, Double.class).doubleValue();
    }

    @Override
    public ConvertTarget longToBox(Long value) {
        return to(value, nativeType, ConvertTarget.class);
    }

    @Override
    public long boolToLong(Boolean value) {
        return to(value, INT64_TYPE, Long.class).longValue();
    }

    @Override
    public long doubleToLong(Double value) {
        return to(value, INT64_TYPE, Long.class).longValue();
    }

    @Override
    public long intToLong(Integer value) {
        return to(value, INT64_TYPE, Long.class).longValue();
    }

    @Override
    public int longToInt(Long value) {
        return to(value, INT32_TYPE, Integer.class).intValue();
    }

    @Override
    public double longToDouble(Long value) {
        return to(value, doubleType, Double.class).doubleValue();
    }

    @Override
    public ConvertTarget intToBox(Integer value) {
        return to(value, nativeType, ConvertTarget.class);
    }

    @Override
    public ConvertTarget fromBoolean(Boolean value) {
        return to(value, nativeType, ConvertTarget.class);
    }

    @Override
    public ConvertTarget objectToBox(Object value) {
        return toTypeValue(value);
    }

    public ConvertTarget toTypeValue(Object value) {
        return to(value, nativeType, ConvertTarget.class);
    }

    @Override
    public int toInt32(ConvertTarget value) {
        return to(value, INT32_TYPE, Integer.class).intValue();
    }

    @Override
    public long toInt64(Object value) {
        return objectToLong(value);
    }

    public long objectToLong(Object value) {
        return to(value, INT64_TYPE, Long.class).longValue();
    }

    @Override
    public double boxToDouble(ConvertTarget value) {
        return to(value, doubleType, Double.class).doubleValue();
    }

    @Override
    public long toLongValue(ConvertTarget value) {
        return to(value, INT64_TYPE, Long.class).longValue();
    }

    @Override
    public String boolToString(Boolean value) {
        // The text helpers enter at convertToString, which calls convertTo directly, so overrides
        // of convertToTyped and convertFrom are not consulted for them.
        return convertToString(value, null);
    }

    @Override
    public String intToString(Integer value) {
        return integerToString(value);
    }

    public String integerToString(Integer value) {
        return convertToString(value, null);
    }

    @Override
    public String longToString(Long value) {
        return convertToString(value, null);
    }

    @Override
    public String doubleToString(Double value) {
        return convertToString(value, null);
    }

    @Override
    public double toDouble(Object value) {
        return to(value, doubleType, Double.class).doubleValue();
    }

    @Override
    public int objectToInt(Object value) {
        return convertToInt(value);
    }

    public int convertToInt(Object value) {
        return to(value, INT32_TYPE, Integer.class).intValue();
    }

    @Override
    public String boxToString(ConvertTarget value) {
        return toStringValue(value);
    }

    public String toStringValue(ConvertTarget value) {
        return convertToString(value, null);
    }

    @Override
    public boolean boxToBoolean(ConvertTarget value) {
        return to(value, booleanType, Boolean.class).booleanValue();
    }

    @Override
    public boolean doubleToBoolean(Double value) {
        return to(value, booleanType, Boolean.class).booleanValue();
    }

    @Override
    public Decimal objectToDecimal(Object value) {
        return objectToImport(value);
    }

    public Decimal objectToImport(Object value) {
        return to(value, DECIMAL_TYPE, Decimal.class);
    }

    @Override
    public boolean intToBoolean(Integer value) {
        return to(value, booleanType, Boolean.class).booleanValue();
    }

    @Override
    public boolean longToBoolean(Long value) {
        return to(value, booleanType, Boolean.class).booleanValue();
    }

    @Override
    public boolean objectToBoolean(Object value) {
        return to(value, booleanType, Boolean.class).booleanValue();
    }

    public ConvertTarget parseString(String value) {
        // Passes a String into convertToTyped, so it takes the string branch of the chain through
        // convertString.
        return to(value, nativeType, ConvertTarget.class);
    }

    public ConvertTarget parseWrapper(ConvertWrapper value) {
        return to(value, nativeType, ConvertTarget.class);
    }

    public ConvertWrapper parseWrapperName(String value) {
        return to(value, wrapperType, ConvertWrapper.class);
    }

    public ConvertWrapper toWrapper(Object value) {
        return to(value, wrapperType, ConvertWrapper.class);
    }

    public ConvertWrapper toWrapperFromValue(ConvertTarget value) {
        return to(value, wrapperType, ConvertWrapper.class);
    }

    public String toStringFromWrapper(ConvertWrapper value) {
        return convertToString(value, null);
    }

    // Lexical forms of the numeric types.

    public Decimal parseImport(String value) {
        // The lexical helpers below call XmlConvert or the JDK directly and do not go through the
        // conversion chain.
        return XmlConvert.toDecimal(value);
    }

    public String formatImport(Decimal value) {
        return XmlConvert.toString(value);
    }

    public int parseInt(String value) {
        return XmlConvert.toInt32(value);
    }

    public long parseLong(String value) {
        return XmlConvert.toInt64(value);
    }

    public int parseInt32(String value) {
        return XmlConvert.toInt32(value);
    }

    public long parseInt64(String value) {
        return XmlConvert.toInt64(value);
    }

    public String formatInt64(long value) {
        return XmlConvert.toString(value);
    }

    /** A value that must fit in 32 bits, written in decimal. */
    public String formatInt32(long value) {
        // Narrows through toInt32Checked first, so 3000000000 throws OverflowException rather than
        // being written.
        return XmlConvert.toString(toInt32Checked(value));
    }

    /** A value read as unsigned 64 bits, written in decimal. */
    public String formatUInt64(long value) {
        // Reads the bits as unsigned: -1 is written as 18446744073709551615.
        return Long.toUnsignedString(value);
    }

    /** A wrapped value by its own text form. */
    public String formatWrapper(Object value) {
        // Uses String.valueOf, so null gives the text "null".
        return String.valueOf(value);
    }

    /** Base64 text, white space allowed between the characters. */
    public byte[] parseBase64(String value) {
        try {
            // Space, tab, CR and LF are removed first because the basic decoder rejects them; any
            // other stray character or bad padding raises IllegalArgumentException, reported as
            // FormatException. A null value fails in replaceAll with NullPointerException.
            return Base64.getDecoder().decode(value.replaceAll("[ \\t\\r\\n]", ""));
        } catch (IllegalArgumentException e) {
            throw new FormatException("The string '" + value + "' is not a valid Base64 value.");
        }
    }

    public String formatBase64(byte[] value) {
        return Base64.getEncoder().encodeToString(value);
    }

    /** Hexadecimal text, two digits a byte. */
    public byte[] parseHex(String value) {
        // Only the ends are trimmed; inner white space counts toward the length and then fails
        // Character.digit.
        String s = value.trim();
        // An odd number of digits cannot form whole bytes, so "ABC" is rejected before any digit
        // is read.
        if ((s.length() & 1) != 0) {
            throw new FormatException("The string '" + value + "' is not a valid hexBinary value.");
        }
        byte[] result = new byte[s.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new FormatException("The string '" + value + "' is not a valid hexBinary value.");
            }
            // For "FF", hi and lo are both 15, giving 255, which is stored as the Java byte -1;
            // lower-case digits are accepted as well.
            result[i] = (byte) (hi << 4 | lo);
        }
        return result;
    }

    public String formatHex(byte[] value) {
        StringBuilder sb = new StringBuilder(value.length * 2);
        for (byte b : value) {
            // The mask undoes the sign extension of >>: byte -1 shifted right is still -1, and &
            // 0xF leaves 15, so it prints "FF"; output letters are always upper case.
            sb.append(Character.toUpperCase(Character.forDigit(b >> 4 & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return sb.toString();
    }

    // Range-checked narrowing.

    private static long checkRange(long value, long min, long max, String typeName) {
        // Both bounds are inclusive; the type name only feeds the message.
        if (value < min || value > max) {
            throw new OverflowException("Value was either too large or too small for " + typeName + ".");
        }
        return value;
    }

    public static int toInt32Checked(long value) {
        return (int) checkRange(value, Integer.MIN_VALUE, Integer.MAX_VALUE, "an Int32");
    }

    public static int toInt32Checked(Long value) {
        return toInt32Checked(value.longValue());
    }

    /** An unsigned byte (0 to 255), held in a Java byte. */
    public static byte intToByte(int value) {
        // The checked value 200 is stored as the Java byte -56, so readers must mask with 0xFF to
        // get 200 back.
        return (byte) checkRange(value, 0, 255, "an unsigned byte");
    }

    public static byte intToSByte(int value) {
        return (byte) checkRange(value, Byte.MIN_VALUE, Byte.MAX_VALUE, "a signed byte");
    }

    public static short intToShort(int value) {
        return (short) checkRange(value, Short.MIN_VALUE, Short.MAX_VALUE, "an Int16");
    }

    /**
     * Kept in an int because 0 to 65535 does not fit a Java short.
     */
    public static int intToUInt16(int value) {
        return (int) checkRange(value, 0, 0xFFFF, "a UInt16");
    }

    /**
     * Returned as long for the same reason: 4294967295 is beyond int.
     */
    public static long longToUInt32(long value) {
        return checkRange(value, 0, 0xFFFFFFFFL, "a UInt32");
    }

    private static BigDecimal big(Decimal value) {
        return value.toBigDecimal();
    }

    public static int decimalToInt32(Decimal value) {
        // Digits after the point are dropped toward zero before the range test, so 2.9 gives 2,
        // -2.9 gives -2, and 2147483647.9 still fits.
        BigDecimal whole = big(value).setScale(0, java.math.RoundingMode.DOWN);
        if (whole.compareTo(BigDecimal.valueOf(Integer.MIN_VALUE)) < 0 || whole.compareTo(BigDecimal.valueOf(Integer.MAX_VALUE)) > 0) {
            throw new OverflowException("Value was either too large or too small for an Int32.");
        }
        return whole.intValue();
    }

    public static long decimalToInt64(Decimal value) {
        BigDecimal whole = big(value).setScale(0, java.math.RoundingMode.DOWN);
        if (whole.compareTo(BigDecimal.valueOf(Long.MIN_VALUE)) < 0 || whole.compareTo(BigDecimal.valueOf(Long.MAX_VALUE)) > 0) {
            throw new OverflowException("Value was either too large or too small for an Int64.");
        }
        return whole.longValue();
    }

    /** A currency amount: the value in units of 1/10000, rounded half to even. */
    public static long decimalToCurrency(Decimal value) {
        // Scales by 10^4 and rounds half to even: 1.23455 becomes 12345.5 and rounds to 12346,
        // while 1.23445 becomes 12344.5 and rounds to 12344. A bit length over 63 means the result
        // exceeds the long range; Long.MIN_VALUE has bit length 63 and passes.
        BigDecimal scaled = big(value).movePointRight(4).setScale(0, java.math.RoundingMode.HALF_EVEN);
        if (scaled.toBigInteger().bitLength() > 63) {
            throw new OverflowException("Value was either too large or too small for a Currency.");
        }
        return scaled.longValue();
    }

    /**
     * The same truncation toward zero and range test as decimalToInt32.
     */
    public static int toInt32(Decimal value) {
        return decimalToInt32(value);
    }

    /** Converts a value to the given type; the same as {@link #convertObject}. */
    public Object convert(Object value, Type destinationType) {
        // Like convertObject, it converts with a null NamespaceResolver.
        return convertObject(value, destinationType);
    }
}
