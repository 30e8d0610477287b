package com.aspose.slides.internal.converters;

import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.Type;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

/**
 * Defines a set of methods for converting values between types.
 */
public abstract class ValueConverter {
    /**
     * CLR Boolean to CLR Int32.
     */
    public abstract int boolToInt(Boolean value);

    /**
     * CLR Double to CLR Int32.
     */
    public abstract int doubleToInt(Double value);

    /**
     * CLR Boolean to CLR Double.
     */
    public abstract double boolToDouble(Boolean value);

    /**
     * Convert CLR Double to ConvertTarget boxed type.
     */
    public abstract ConvertTarget doubleToBox(Double value);

    /**
     * Convert CLR Int32 to CLR Double.
     */
    public abstract double intToDouble(Integer value);

    /**
     * Convert CLR Long to boxed type.
     */
    public abstract ConvertTarget longToBox(Long value);

    /**
     * Convert CLR Bool to CLR Long.
     */
    public abstract long boolToLong(Boolean value);

    /**
     * Convert CLR Double to CLR Long.
     */
    public abstract long doubleToLong(Double value);

    /**
     * Convert CLR Int32 to CLR Long.
     */
    public abstract long intToLong(Integer value);

    /**
     * Convert CLR Long value to CLR Int value.
     */
    public abstract int longToInt(Long value);

    /**
     * Convert CLR Long value to CLR Double.
     */
    public abstract double longToDouble(Long value);

    /**
     * Convert CLR Int32 to ConvertTarget boxed type.
     */
    public abstract ConvertTarget intToBox(Integer value);

    /**
     * Convert CLR Boolean to boxed ConvertTarget.
     */
    public abstract ConvertTarget fromBoolean(Boolean value);

    /**
     * Convert CLR Object to boxed ConvertTarget.
     */
    public abstract ConvertTarget objectToBox(Object value);

    /**
     * Convert ConvertTarget boxed value to Int32.
     */
    public abstract int toInt32(ConvertTarget value);

    /**
     * Convert CLR Object to Int64.
     */
    public abstract long toInt64(Object value);

    /**
     * Convert ConvertTarget value to Double.
     */
    public abstract double boxToDouble(ConvertTarget value);

    /**
     * Convert ConvertTarget value to Long.
     */
    public abstract long toLongValue(ConvertTarget value);

    /**
     * Convert CLR Boolean to string.
     */
    public abstract String boolToString(Boolean value);

    /**
     * Convert CLR Int32 to string.
     */
    public abstract String intToString(Integer value);

    /**
     * Convert CLR Long to string.
     */
    public abstract String longToString(Long value);

    /**
     * Convert CLR Double to string.
     */
    public abstract String doubleToString(Double value);

    /**
     * Convert CLR Object to Double.
     */
    public abstract double toDouble(Object value);

    /**
     * Convert CLR Object to the destination type, resolving prefixes with the given resolver.
     */
    public abstract Object convertToTyped(Object value, Type destinationType, NamespaceResolver namespaceResolver);

    /**
     * Convert CLR Int32 to the destination type.
     */
    public abstract Object convertInt(Integer value, Type destinationType);

    /**
     * Convert CLR Int64 to the destination type.
     */
    public abstract Object convertLong(Long value, Type destinationType);

    /**
     * Convert CLR Double to the destination type.
     */
    public abstract Object convertDouble(Double value, Type destinationType);

    /**
     * Convert CLR Boolean to the destination type.
     */
    public abstract Object convertBoolean(Boolean value, Type destinationType);

    /**
     * Convert CLR Object to CLR Int32.
     */
    public abstract int objectToInt(Object value);

    /**
     * Convert ConvertTarget to CLR String.
     */
    public abstract String boxToString(ConvertTarget value);

    /**
     * Convert ConvertTarget to CLR Bool.
     */
    public abstract boolean boxToBoolean(ConvertTarget value);

    /**
     * Convert CLR Double to CLR Bool.
     */
    public abstract boolean doubleToBoolean(Double value);

    /**
     * Convert CLR Object to CLR String.
     */
    public abstract String toText(Object value);

    /**
     * Convert CLR Object to CLR Decimal.
     */
    public abstract Decimal objectToDecimal(Object value);

    /**
     * CLR Int to CLR Bool.
     */
    public abstract boolean intToBoolean(Integer value);

    /**
     * Convert CLR Long to CLR Bool.
     */
    public abstract boolean longToBoolean(Long value);

    /**
     * Convert CLR Object to CLR Bool.
     */
    public abstract boolean objectToBoolean(Object value);

    /**
     * Convert CLR Object to the destination type.
     */
    public abstract Object convertObject(Object value, Type destinationType);

    /**
     * Convert ConvertTarget to the destination type.
     */
    public abstract Object convertTo(ConvertTarget value, Type destinationType);

    /**
     * Convert CLR String to the destination type.
     */
    public abstract Object convertString(String value, Type destinationType, NamespaceResolver namespaceResolver);

    /**
     * Convert CLR Object to CLR String, resolving prefixes with the given resolver.
     */
    public abstract String toTextValue(Object value, NamespaceResolver namespaceResolver);

    /**
     * Convert CLR Object to the destination type, resolving prefixes with the given resolver.
     */
    public Object convertFrom(Object value, Type destinationType, NamespaceResolver namespaceResolver) {
        return convertToTyped(value, destinationType, namespaceResolver);
    }

    /**
     * Convert CLR Object to the destination class, resolving prefixes with the given resolver.
     */
    public Object convertFrom(Object value, Class<?> destinationType, NamespaceResolver namespaceResolver) {
        return convertToTyped(value, Type.of(destinationType), namespaceResolver);
    }

    /**
     * Convert CLR Object to CLR String, resolving prefixes with the given resolver.
     */
    public abstract String convertToString(Object value, NamespaceResolver namespaceResolver);
}
