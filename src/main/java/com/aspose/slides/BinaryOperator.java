package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The arithmetic operators of a cell formula (int constants, registered by name); Subtract also stands for unary minus, and Percent is the unary percent suffix.
 */
final class BinaryOperator {
    static final int Add = 0;
    static final int Subtract = 1;
    static final int Multiply = 2;
    static final int Divide = 3;
    static final int Power = 4;
    static final int Percent = 5;

    static {
        EnumNames.register(new Names());
    }

    private BinaryOperator() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(BinaryOperator.class, Integer.class);
            addConstant("Add", Add);
            addConstant("Subtract", Subtract);
            addConstant("Multiply", Multiply);
            addConstant("Divide", Divide);
            addConstant("Power", Power);
            addConstant("Percent", Percent);
        }
    }
}
