/*
 * Holds one value in four slots; each factory fills just one of them. Callers pick the getter for
 * the kind they expect, and the other getters answer null or 0.
 */
package com.aspose.slides.internal.fotree;

import com.aspose.slides.internal.values.Length;
import com.aspose.slides.internal.values.NumberValue;

/**
 * A property value of a formatting object. A property that was not given is empty: no string,
 * number or length, and enum code 0.
 */
public class Property {
    /**
     * One shared instance answers every lookup that misses, so with all fields final it never
     * changes; e.g. FoObject.bind gets a null id from it when no id was given.
     */
    public static final Property EMPTY = new Property(null, null, null, 0);

    private final String string;
    private final NumberValue number;
    private final Length length;
    private final int enumValue;

    public Property(String string, NumberValue number, Length length, int enumValue) {
        this.string = string;
        this.number = number;
        this.length = length;
        this.enumValue = enumValue;
    }

    public static Property ofString(String value) {
        return new Property(value, null, null, 0);
    }

    /**
     * Wraps the double in a new NumberValue on each call.
     */
    public static Property ofNumber(double value) {
        return new Property(null, new NumberValue(value), null, 0);
    }

    public static Property ofLength(Length value) {
        return new Property(null, null, value, 0);
    }

    /**
     * Code 0 is also the not-given value, so getEnum cannot tell a property set to code 0 from
     * EMPTY.
     */
    public static Property ofEnum(int code) {
        return new Property(null, null, null, code);
    }

    public final String getString() {
        return string;
    }

    public final NumberValue getNumber() {
        return number;
    }

    public final Length getLength() {
        return length;
    }

    public final int getEnum() {
        return enumValue;
    }
}
