/*
 * Registers six named constants with EnumNames when the class loads, numbered 0 to 5 in
 * declaration order. The private constructor means the class is never instantiated.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

final class ValueKind extends EnumNames {
    static {
        register(new SimpleEnum(ValueKind.class, Integer.class) {
            {
                addConstant("Velocity", 0L);
                addConstant("Acceleration", 1L);
                addConstant("Explicit", 2L);
                addConstant("Novalue", 3L);
                addConstant("Prevvalue", 4L);
                addConstant("None", 5L);
            }
        });
    }

    private ValueKind() {
    }
}
