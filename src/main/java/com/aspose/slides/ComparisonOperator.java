/*
 * Declares six int constants, 0 to 5, one for each formula comparison operator. When the class is
 * initialized, its static block registers a Names table with EnumNames, pairing each constant with
 * its own name.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The comparison operators of a cell formula (int constants, registered by name): =, <>, <, <=, > and >=.
 */
final class ComparisonOperator {
    /**
     * The values run without gaps from 0, in the same order as the symbols listed above.
     */
    static final int Equal = 0;
    static final int NotEqual = 1;
    static final int Less = 2;
    static final int LessOrEqual = 3;
    static final int Greater = 4;
    static final int GreaterOrEqual = 5;

    static {
        EnumNames.register(new Names());
    }

    private ComparisonOperator() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            // Integer.class matches the int type of these constants.
            super(ComparisonOperator.class, Integer.class);
            addConstant("Equal", Equal);
            addConstant("NotEqual", NotEqual);
            addConstant("Less", Less);
            addConstant("LessOrEqual", LessOrEqual);
            addConstant("Greater", Greater);
            addConstant("GreaterOrEqual", GreaterOrEqual);
        }
    }
}
