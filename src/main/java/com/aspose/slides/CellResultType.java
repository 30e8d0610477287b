package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The kinds of a calculated cell value (CellValue.getType): 0 a boolean, 1 a number, 2 a text and
 * 3 a reference to other cells.
 */
final class CellResultType extends EnumNames {
    static {
        register(new SimpleEnum(CellResultType.class, Integer.class) {
            {
                addConstant("Boolean", 0L);
                addConstant("Number", 1L);
                addConstant("String", 2L);
                addConstant("Reference", 3L);
            }
        });
    }

    private CellResultType() {
    }
}
