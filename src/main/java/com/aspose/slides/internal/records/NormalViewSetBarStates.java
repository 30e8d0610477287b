package com.aspose.slides.internal.records;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The state of a splitter bar of the normal view, as a view-settings record stores it (int
 * constants, registered by name).
 */
public final class NormalViewSetBarStates {
    public static final int Minimized = 0;
    public static final int Restored = 1;
    public static final int Maximized = 2;

    static {
        EnumNames.register(new Names());
    }

    private NormalViewSetBarStates() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(NormalViewSetBarStates.class, Byte.class);
            addConstant("Minimized", Minimized);
            addConstant("Restored", Restored);
            addConstant("Maximized", Maximized);
        }
    }
}
