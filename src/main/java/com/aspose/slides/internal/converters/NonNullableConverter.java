package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.Type;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

/**
 * The converter of the most general types (item, any atomic type): a value is converted by the
 * converter of the built-in type its runtime class stands for, and wrapped with that type.
 */
public class NonNullableConverter extends TypeConverterBase {
    /** For item (type code 1). */
    public static final NonNullableConverter primaryInstance = new NonNullableConverter(ConversionContext.getBuiltIn(1));
    /** For any atomic type (type code 10). */
    public static final NonNullableConverter secondaryInstance = new NonNullableConverter(ConversionContext.getBuiltIn(10));

    protected NonNullableConverter(ConversionContext context) {
        super(context);
    }

    /** The built-in type code of a runtime value: string, boolean, decimal, float, double, long ... */
    static int typeCodeOf(Object value) {
        if (value instanceof Boolean) {
            return 13;
        }
        if (value instanceof Decimal) {
            return 14;
        }
        if (value instanceof Float) {
            return 15;
        }
        if (value instanceof Double) {
            return 16;
        }
        if (value instanceof Long) {
            return 43;
        }
        if (value instanceof Integer) {
            return 44;
        }
        if (value instanceof Short) {
            return 45;
        }
        if (value instanceof Byte) {
            return 46;
        }
        if (value instanceof ConvertTarget) {
            return 18;
        }
        if (value instanceof byte[]) {
            return 27;
        }
        return 12;
    }

    @Override
    public Object convertToTyped(Object value, Type destinationType, NamespaceResolver namespaceResolver) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (destinationType == null) {
            throw new ArgumentNullException("destinationType");
        }
        if (value instanceof ConvertedValue) {
            return ((ConvertedValue) value).getValueAs(destinationType, namespaceResolver);
        }
        ConversionContext natural = ConversionContext.getBuiltIn(typeCodeOf(value));
        if (destinationType == CONVERTED_VALUE_TYPE || destinationType == ITEM_TYPE || destinationType == UNSPECIFIED_TYPE) {
            return value instanceof String ? new ConvertedValue(natural, (String) value, namespaceResolver)
                    : new ConvertedValue(natural, value);
        }
        return natural.getValueConverter().convertToTyped(value, destinationType, namespaceResolver);
    }

    @Override
    public Object convertString(String value, Type destinationType, NamespaceResolver namespaceResolver) {
        return convertToTyped(value, destinationType, namespaceResolver);
    }
}
