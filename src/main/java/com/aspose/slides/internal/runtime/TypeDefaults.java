package com.aspose.slides.internal.runtime;

/** Default values of types (the C# default(T)), as {@link TypeChecker} gives them. */
public final class TypeDefaults extends TypeChecker {
    private TypeDefaults() {
    }

    /** Zero for numbers, false, '\0', a registered default value, else null. */
    public static <T> T defaultOf(Class<T> type) {
        return getDefaultValue(type);
    }
}
