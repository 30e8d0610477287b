package com.aspose.slides.internal.converters;

import com.aspose.slides.ms.System.Type;

/**
 * The converter of lists of the most general types: each item goes through the item converter.
 */
public class NullableConverter extends ListConverter {
    /** Lists of items. */
    public static final NullableConverter primaryInstance = new NullableConverter(NonNullableConverter.primaryInstance);
    /** Lists of atomic values. */
    public static final NullableConverter secondaryInstance = new NullableConverter(NonNullableConverter.secondaryInstance);
    /** The list converter used for list members of unions: lists of items. */
    public static final NullableConverter instance = primaryInstance;

    protected NullableConverter(NonNullableConverter itemConverter) {
        super(itemConverter, Type.of(Object[].class));
    }
}
