package com.aspose.slides.ms.System;

/** Names of the MidpointRounding modes. */
public final class TypeNames extends EnumNames {
    static {
        register(new Definition(TypeNames.class, Integer.class) {
            {
                addConstant("ToEven", 0L);
                addConstant("AwayFromZero", 1L);
            }
        });
    }

    private TypeNames() {
    }

    /**
     * The name of value in the enumeration enumType, or the number itself when the enumeration
     * has no such value (e.g. 14 of PlayerKind gives "Eof", 500 gives "500").
     */
    public static String formatTypeName(Class<?> enumType, long value) {
        String name = getName(enumType, value);
        return name != null ? name : Long.toString(value);
    }
}
