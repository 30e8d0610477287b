package com.aspose.slides.ms.System;

import com.aspose.slides.internal.runtime.Struct;

import java.util.concurrent.ConcurrentHashMap;

/** The runtime type of values (one instance per class, so types compare with ==). */
public final class RuntimeType {
    private static final ConcurrentHashMap<Class<?>, RuntimeType> TYPES = new ConcurrentHashMap<Class<?>, RuntimeType>();

    private final Class<?> type;

    private RuntimeType(Class<?> type) {
        this.type = type;
    }

    public static RuntimeType of(Class<?> type) {
        RuntimeType t = TYPES.get(type);
        if (t == null) {
            RuntimeType created = new RuntimeType(type);
            t = TYPES.putIfAbsent(type, created);
            if (t == null) {
                t = created;
            }
        }
        return t;
    }

    public Class<?> getJavaClass() {
        return type;
    }

    /** Whether values of the type are copied by value (numbers, booleans, chars, structs). */
    public boolean isValueType() {
        return type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class
                || type == Character.class || Struct.class.isAssignableFrom(type) || Decimal.class.isAssignableFrom(type);
    }

    public String getName() {
        return type.getSimpleName();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
