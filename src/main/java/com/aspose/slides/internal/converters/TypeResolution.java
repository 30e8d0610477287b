package com.aspose.slides.internal.converters;

/** A value parsed against a union: the member type that accepted the text, and the value. */
public class TypeResolution {
    private final ComplexType resolvedType;
    private final Object typedValue;

    public TypeResolution(ComplexType resolvedType, Object typedValue) {
        this.resolvedType = resolvedType;
        this.typedValue = typedValue;
    }

    public ComplexType getResolvedType() {
        return resolvedType;
    }

    public Object getTypedValue() {
        return typedValue;
    }
}
