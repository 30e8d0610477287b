package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * Whether a transition moves in or out (int constants, registered by name).
 */
public final class TransitionInOutDirectionType {
    public static final int In = 0;
    public static final int Out = 1;

    static {
        EnumNames.register(new Names());
    }

    private TransitionInOutDirectionType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(TransitionInOutDirectionType.class, Integer.class);
            addConstant("In", In);
            addConstant("Out", Out);
        }
    }
}
