/*
 * Holds one value of a schema type, either as a typed object or as its text, and turns it into
 * other runtime types through the converter of its ConversionContext. Every public constructor
 * funnels into the private one, which moves a String argument into the text slot, so strings are
 * always converted when read rather than kept as typed values. Reads go through getValueAs, which
 * picks convertString or convertToTyped by which slot is filled. The converter is fetched from the
 * context on each call, so it follows later changes to that context's datatype or derivation.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.items.ItemValue;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.Type;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

/**
 * A value of a schema type: either the typed value or its text (with the resolver for the prefixes
 * in it), converted on demand by the converter of the type.
 */
public class ConvertedValue extends ItemValue {
    private final ConversionContext context;
    private final Object value;
    private final String text;
    private final NamespaceResolver resolver;

    /**
     * Requires a context and at least one of value or text, so a null Object or a null Decimal
     * given without text throws here.
     */
    private ConvertedValue(ConversionContext context, Object value, String text, NamespaceResolver resolver) {
        if (context == null) {
            throw new ArgumentNullException("context");
        }
        if (value == null && text == null) {
            throw new ArgumentNullException("value");
        }
        this.context = context;
        this.value = value;
        this.text = text;
        this.resolver = resolver;
    }

    public ConvertedValue(ConversionContext context, Object value) {
        // A String passed as Object lands in text with value null, so new ConvertedValue(ctx,
        // "12") keeps "12" and converts it only when it is read.
        this(context, unwrap(value), value instanceof String ? (String) value : null, null);
    }

    public ConvertedValue(ConversionContext context, Object value, NamespaceResolver resolver) {
        this(context, unwrap(value), value instanceof String ? (String) value : null, resolver);
    }

    public ConvertedValue(ConversionContext context, String text) {
        this(context, null, text, null);
    }

    public ConvertedValue(ConversionContext context, String text, NamespaceResolver resolver) {
        this(context, null, text, resolver);
    }

    public ConvertedValue(ConversionContext context, Decimal value) {
        this(context, (Object) value, null, null);
    }

    public ConvertedValue(ConversionContext context, int value) {
        this(context, Integer.valueOf(value), null, null);
    }

    public ConvertedValue(ConversionContext context, long value) {
        this(context, Long.valueOf(value), null, null);
    }

    private static Object unwrap(Object value) {
        return value instanceof String ? null : value;
    }

    public ConversionContext getContext() {
        return context;
    }

    private ValueConverter converter() {
        return context.getValueConverter();
    }

    @Override
    public Object getTypedValue() {
        // A stored typed value is returned as is; text is converted to the unspecified target type
        // with the stored resolver.
        return value != null ? value : getValueAs(TypeConverterBase.UNSPECIFIED_TYPE, resolver);
    }

    /** The value as the given runtime type; this object itself for the converted-value type. */
    public Object getValueAs(Type destinationType, NamespaceResolver namespaceResolver) {
        // Asking for the converted-value or item type returns this object without any conversion.
        if (destinationType == TypeConverterBase.CONVERTED_VALUE_TYPE || destinationType == TypeConverterBase.ITEM_TYPE) {
            return this;
        }
        // A resolver passed by the caller takes precedence over the one stored at construction.
        NamespaceResolver r = namespaceResolver != null ? namespaceResolver : resolver;
        if (value == null) {
            return converter().convertString(text, destinationType, r);
        }
        return converter().convertToTyped(value, destinationType, r);
    }

    public Object builtInConvertTo(Type destinationType, NamespaceResolver namespaceResolver) {
        return getValueAs(destinationType, namespaceResolver);
    }

    public Object convertTo(Type destinationType) {
        return getValueAs(destinationType, null);
    }

    public long toInt64() {
        // Converts to the 64-bit integer type and unboxes the result as a Long.
        return TypeChecker.unbox(getValueAs(TypeConverterBase.INT64_TYPE, null), Long.class).longValue();
    }

    public int toInt32() {
        return TypeChecker.unbox(getValueAs(TypeConverterBase.INT32_TYPE, null), Integer.class).intValue();
    }

    @Override
    public String toText() {
        // The original text is returned unchanged when there is one; only typed values are
        // formatted by the converter.
        if (text != null) {
            return text;
        }
        return converter().toTextValue(value, resolver);
    }

    /** The text form; the same as {@link #toText()}. */
    public String getText() {
        return toText();
    }

    public String getStringValue() {
        return toText();
    }

    /** The value as a date and time. */
    public com.aspose.slides.ms.System.ConvertTarget getTarget() {
        return TypeChecker.unbox(getValueAs(Type.of(com.aspose.slides.ms.System.ConvertTarget.class), null),
                com.aspose.slides.ms.System.ConvertTarget.class);
    }
}
