package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * Horizontal or vertical, as for the direction of a blinds or split transition (int constants, registered by name).
 */
public final class Orientation {
    public static final int Horizontal = 0;
    public static final int Vertical = 1;

    static {
        EnumNames.register(new Names());
    }

    private Orientation() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(Orientation.class, Integer.class);
            addConstant("Horizontal", Horizontal);
            addConstant("Vertical", Vertical);
        }
    }
}
