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
}
