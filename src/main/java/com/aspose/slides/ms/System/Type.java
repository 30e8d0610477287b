package com.aspose.slides.ms.System;

import com.aspose.slides.internal.runtime.Struct;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A runtime type (the .NET System.Type) over a Java class. There is one instance per class, so
 * types compare with ==.
 */
public class Type implements TypeInfo {
    private static final ConcurrentHashMap<Class<?>, Type> TYPES = new ConcurrentHashMap<Class<?>, Type>();

    private final Class<?> type;

    protected Type(Class<?> type) {
        this.type = type;
    }

    /** The type of a class; primitive classes give the type of their wrapper. */
    public static Type of(Class<?> type) {
        if (type == null) {
            return null;
        }
        Class<?> key = com.aspose.slides.internal.runtime.TypeChecker.boxed(type);
        Type t = TYPES.get(key);
        if (t == null) {
            Type created = new Type(key);
            t = TYPES.putIfAbsent(key, created);
            if (t == null) {
                t = created;
            }
        }
        return t;
    }

    public Class<?> getJavaClass() {
        return type;
    }

    /** The simple name of the class. */
    public String getName() {
        return type.getSimpleName();
    }

    public String getFullName() {
        return type.getName();
    }

    /** Whether values of the type are copied by value (numbers, booleans, chars, structs, enums). */
    public boolean isValueType() {
        return Number.class.isAssignableFrom(type) || type == Boolean.class || type == Character.class
                || Struct.class.isAssignableFrom(type) || Decimal.class.isAssignableFrom(type) || type.isEnum();
    }

    public boolean isArray() {
        return type.isArray();
    }

    public Type getElementType() {
        return type.isArray() ? of(type.getComponentType()) : null;
    }

    public Type elementType() {
        return getElementType();
    }

    public boolean isInstanceOfType(Object obj) {
        return obj != null && type.isInstance(obj);
    }

    public boolean isInstance(Object obj) {
        return isInstanceOfType(obj);
    }

    public boolean isAssignableFrom(Type other) {
        return other != null && type.isAssignableFrom(other.type);
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
