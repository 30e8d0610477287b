package com.aspose.slides.internal.properties;

import com.aspose.slides.internal.values.StackLevel;

/** Turns a stacking property into a StackLevel. */
public final class StackLevelParser {
    private StackLevelParser() {
    }

    /** A keyword property (e.g. 9 "AUTO") gives a level of that kind with no number. */
    public static StackLevel parse(EnumProperty property) {
        return new StackLevel(property.getValue(), null);
    }
}
