package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The type of an effect: its preset id as the file numbers it (p:cTn presetID; Effect.getType).
 * ECMA-376 (19.5) gives the attribute but names no preset, and the tree holds no table of them, so
 * no value has a name here: EnumNames.getName gives null for every type, and a caller that names
 * an effect by its preset class and type (SlideEffectsHelper) names it by its preset class alone.
 */
public final class EffectType {
    static {
        EnumNames.register(new Names());
    }

    private EffectType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(EffectType.class, Integer.class);
        }
    }
}
