package com.aspose.slides.internal.types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Keeps a generic type argument at run time: an anonymous subclass such as
 * {@code new TypeReference<List<String>>() {}} records its type argument, which getType returns.
 */
public abstract class TypeReference<T> {
    private final Type type;

    protected TypeReference() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeReference is created without a type argument.");
        }
        this.type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    /** The type argument the subclass was declared with. */
    public Type getType() {
        return type;
    }
}
