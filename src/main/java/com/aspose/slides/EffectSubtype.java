package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The subtype of an effect: its preset subtype as the file numbers it (p:cTn presetSubtype;
 * Effect.getSubtype), whose meaning depends on the preset. ECMA-376 (19.5) names no subtype and the
 * tree holds no table of them, so no value has a name here: EnumNames.getName gives null for every
 * subtype.
 */
public final class EffectSubtype {
    static {
        EnumNames.register(new Names());
    }

    private EffectSubtype() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(EffectSubtype.class, Integer.class);
        }
    }
}
