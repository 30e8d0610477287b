package com.aspose.slides.internal.convert;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;

public class TypeConverter {
    /** The drawing colour as an ARGB colour; the empty colour stays empty. */
    public static ArgbColor fromWrapper(Color obj) {
        if (obj.isEmpty())
            return ArgbColor.EMPTY;
        return ArgbColor.fromArgb(obj.toArgb());
    }

    /** The ARGB colour as the colour that pens and brushes are made with. */
    public static Color toWrapper(ArgbColor color) {
        return Color.fromArgb(color.toArgb());
    }

    /**
     * A value converted to a number or other type: numbers convert between number types, and a
     * string is read in invariant form ("1.5") when a number type is asked for.
     */
    @SuppressWarnings("unchecked")
    public static <T> T convert(Object value, Class<T> type) {
        if (value instanceof String && (type == double.class || type == Double.class)) {
            return (T) Double.valueOf(Double.parseDouble(((String) value).trim()));
        }
        if (value instanceof String && (type == float.class || type == Float.class)) {
            return (T) Float.valueOf(Float.parseFloat(((String) value).trim()));
        }
        if (value instanceof String && (type == int.class || type == Integer.class)) {
            return (T) Integer.valueOf(Integer.parseInt(((String) value).trim()));
        }
        return TypeChecker.convert(value, type);
    }

    /** A double cast to int the way the given source type code casts (the fraction is dropped). */
    public static int toInt(double value, int sourceTypeCode) {
        return TypeChecker.toInt(Double.valueOf(value), sourceTypeCode);
    }
}
