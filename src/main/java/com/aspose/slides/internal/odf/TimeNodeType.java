package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The kinds of a time node (the nodeType attribute of p:cTn), byte constants registered by name:
 * the names are the attribute's values capitalized, the values their positions in the nodeType
 * table of {@link CommonTimeNode} (3 the main sequence, 4 an interactive one).
 */
public final class TimeNodeType
{
    public static final byte ClickEffect = 0;
    public static final byte WithEffect = 1;
    public static final byte AfterEffect = 2;
    public static final byte MainSeq = 3;
    public static final byte InteractiveSeq = 4;
    public static final byte ClickPar = 5;
    public static final byte WithGroup = 6;
    public static final byte AfterGroup = 7;
    public static final byte TmRoot = 8;

    static
    {
        EnumNames.register(new Names());
    }

    private TimeNodeType()
    {
    }

    private static final class Names extends EnumNames.ConstantTable
    {
        Names()
        {
            super(TimeNodeType.class, Byte.class);
            addConstant("ClickEffect", ClickEffect);
            addConstant("WithEffect", WithEffect);
            addConstant("AfterEffect", AfterEffect);
            addConstant("MainSeq", MainSeq);
            addConstant("InteractiveSeq", InteractiveSeq);
            addConstant("ClickPar", ClickPar);
            addConstant("WithGroup", WithGroup);
            addConstant("AfterGroup", AfterGroup);
            addConstant("TmRoot", TmRoot);
        }
    }
}
