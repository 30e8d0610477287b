package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The state of a splitter bar of the normal view (int constants, registered by name).
 */
public final class SplitterBarStateType {
    public static final int Minimized = 0;
    public static final int Restored = 1;
    public static final int Maximized = 2;

    static {
        EnumNames.register(new Names());
    }

    private SplitterBarStateType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(SplitterBarStateType.class, Integer.class);
            addConstant("Minimized", Minimized);
            addConstant("Restored", Restored);
            addConstant("Maximized", Maximized);
        }
    }
}
