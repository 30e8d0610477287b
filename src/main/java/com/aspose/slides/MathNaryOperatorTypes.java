/*
 * Names the n-ary operator kinds as int constants 0 to 6 and, when the class is first initialized,
 * registers a table mapping each constant's name to its value with EnumNames. The private
 * constructor keeps the class from being instantiated; it only carries constants.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The n-ary operators other than integrals (int constants, registered by name): sum, product,
 * coproduct, intersection, union, logical and, logical or.
 */
public final class MathNaryOperatorTypes {
    public static final int Sum = 0;
    public static final int Product = 1;
    public static final int Coproduct = 2;
    public static final int Intersection = 3;
    public static final int Union = 4;
    public static final int And = 5;
    public static final int Or = 6;

    static {
        EnumNames.register(new Names());
    }

    private MathNaryOperatorTypes() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            // The table is keyed by this class, with Integer as the type of its values.
            super(MathNaryOperatorTypes.class, Integer.class);
            addConstant("Sum", Sum);
            addConstant("Product", Product);
            addConstant("Coproduct", Coproduct);
            addConstant("Intersection", Intersection);
            addConstant("Union", Union);
            addConstant("And", And);
            addConstant("Or", Or);
        }
    }
}
