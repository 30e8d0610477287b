/*
 * Converts values of one schema type between plain strings and ConvertedValue wrappers. Both
 * conversion entry points reject null arguments and turn an Object destination into the default
 * CLR type. They then answer string, ConvertedValue and item destinations directly. Every other
 * destination goes to convertFallback, as does any source that is neither a String nor a
 * ConvertedValue. toTextValue supplies the text for string destinations.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.Type;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

/**
 * Converts values between strings and converted values of its schema type.
 */
public class QNameConverter extends TypeConverterBase {
    protected QNameConverter(ConversionContext context) {
        super(context);
    }

    public static ValueConverter create(ConversionContext context) {
        return new QNameConverter(context);
    }

    @Override
    public Object convertToTyped(Object value, Type destinationType, NamespaceResolver namespaceResolver) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (destinationType == null) {
            throw new ArgumentNullException("destinationType");
        }

        // Only String and ConvertedValue runtime types are handled below; other sources reach the
        // fallback.
        Type sourceType = ObjectComparer.getType(value);
        // The destination is replaced first, so the checks below compare against the default CLR
        // type.
        if (destinationType == objectType) {
            destinationType = getDefaultClrType();
        }

        if (destinationType == stringType) {
            return toTextValue(value, namespaceResolver);
        }

        if (destinationType == convertedValueType) {
            if (sourceType == stringType) {
                return new ConvertedValue(getContext(), (String) value);
            }

            if (sourceType == convertedValueType) {
                // An existing ConvertedValue is returned as it is, not wrapped again.
                return (ConvertedValue) value;
            }
        }

        // The item destination gets exactly the same treatment as the ConvertedValue destination.
        if (destinationType == itemType) {
            if (sourceType == stringType) {
                return new ConvertedValue(getContext(), (String) value);
            }

            if (sourceType == convertedValueType) {
                return (ConvertedValue) value;
            }
        }

        // Also reached when the destination matched but the source did not, for example an Integer
        // value with a ConvertedValue destination.
        return convertFallback(value, destinationType, namespaceResolver);
    }

    @Override
    public Object convertString(String value, Type destinationType, NamespaceResolver namespaceResolver) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (destinationType == null) {
            throw new ArgumentNullException("destinationType");
        }
        if (destinationType == objectType) {
            destinationType = getDefaultClrType();
        }

        // A string destination returns the input unchanged, with no parsing or resolver use.
        if (destinationType == stringType) {
            return value;
        }

        if (destinationType == convertedValueType) {
            return new ConvertedValue(getContext(), value);
        }

        if (destinationType == itemType) {
            return new ConvertedValue(getContext(), value);
        }

        return convertFallback(value, destinationType, namespaceResolver);
    }

    @Override
    public String toTextValue(Object value, NamespaceResolver namespaceResolver) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        Type sourceType = ObjectComparer.getType(value);
        if (sourceType == stringType) {
            return (String) value;
        }

        if (sourceType == convertedValueType) {
            return ((ConvertedValue) value).getStringValue();
        }

        // For other sources the fallback is asked for a string destination, and its result is cast
        // to String.
        return (String) convertFallback(value, stringType, namespaceResolver);
    }
}
