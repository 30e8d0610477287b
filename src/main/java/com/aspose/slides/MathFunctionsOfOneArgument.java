/*
 * Numbers the one-argument functions as gap-free int constants from 0 to 25, direct functions
 * first and inverses after, and registers a table of their names with EnumNames in a static
 * initializer.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The functions of one argument a math element can be made the argument of (int constants,
 * registered by name). ArcSin to ArcCoth are the inverses of Sin to Coth, written with a -1
 * superscript on the name.
 */
public final class MathFunctionsOfOneArgument {
    /**
     * Sin to Cot are the six trigonometric functions; Sinh to Coth repeat them as hyperbolic in
     * the same order, so Cosh 7 is Cos 1 plus 6.
     */
    public static final int Sin = 0;
    public static final int Cos = 1;
    public static final int Tan = 2;
    public static final int Csc = 3;
    public static final int Sec = 4;
    public static final int Cot = 5;
    public static final int Sinh = 6;
    public static final int Cosh = 7;
    public static final int Tanh = 8;
    public static final int Csch = 9;
    public static final int Sech = 10;
    public static final int Coth = 11;
    /**
     * Log and Ln have no Arc counterpart, which is why the inverses start at 14.
     */
    public static final int Log = 12;
    public static final int Ln = 13;
    /**
     * Each Arc value is its function's value plus 14, e.g. ArcTan 16 is Tan 2 plus 14 and ArcCoth
     * 25 is Coth 11 plus 14.
     */
    public static final int ArcSin = 14;
    public static final int ArcCos = 15;
    public static final int ArcTan = 16;
    public static final int ArcCsc = 17;
    public static final int ArcSec = 18;
    public static final int ArcCot = 19;
    public static final int ArcSinh = 20;
    public static final int ArcCosh = 21;
    public static final int ArcTanh = 22;
    public static final int ArcCsch = 23;
    public static final int ArcSech = 24;
    public static final int ArcCoth = 25;

    static {
        // Reading a constant such as Sin does not run this block, as Java inlines compile-time
        // constants; the table is registered only when the class itself is initialized.
        EnumNames.register(new Names());
    }

    private MathFunctionsOfOneArgument() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(MathFunctionsOfOneArgument.class, Integer.class);
            addConstant("Sin", Sin);
            addConstant("Cos", Cos);
            addConstant("Tan", Tan);
            addConstant("Csc", Csc);
            addConstant("Sec", Sec);
            addConstant("Cot", Cot);
            addConstant("Sinh", Sinh);
            addConstant("Cosh", Cosh);
            addConstant("Tanh", Tanh);
            addConstant("Csch", Csch);
            addConstant("Sech", Sech);
            addConstant("Coth", Coth);
            addConstant("Log", Log);
            addConstant("Ln", Ln);
            addConstant("ArcSin", ArcSin);
            addConstant("ArcCos", ArcCos);
            addConstant("ArcTan", ArcTan);
            addConstant("ArcCsc", ArcCsc);
            addConstant("ArcSec", ArcSec);
            addConstant("ArcCot", ArcCot);
            addConstant("ArcSinh", ArcSinh);
            addConstant("ArcCosh", ArcCosh);
            addConstant("ArcTanh", ArcTanh);
            addConstant("ArcCsch", ArcCsch);
            addConstant("ArcSech", ArcSech);
            addConstant("ArcCoth", ArcCoth);
        }
    }
}
