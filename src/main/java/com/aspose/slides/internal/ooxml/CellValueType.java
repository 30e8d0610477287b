package com.aspose.slides.internal.ooxml;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The kinds of a worksheet cell's value (int constants, registered by name), in the order of the
 * names its "t" attribute takes (b, n, e, s, str, inlineStr), which is the kind's value.
 */
public final class CellValueType {
    public static final int B = 0;
    public static final int N = 1;
    public static final int E = 2;
    public static final int S = 3;
    public static final int Str = 4;
    public static final int InlineStr = 5;

    static {
        EnumNames.register(new Names());
    }

    private CellValueType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(CellValueType.class, Integer.class);
            addConstant("B", B);
            addConstant("N", N);
            addConstant("E", E);
            addConstant("S", S);
            addConstant("Str", Str);
            addConstant("InlineStr", InlineStr);
        }
    }
}
