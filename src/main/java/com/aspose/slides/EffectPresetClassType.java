package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The preset class of an effect (p:cTn presetClass, ECMA-376 Part 1, simple type
 * ST_TLTimeNodePresetClassType: entr, exit, emph, path, verb, mediacall), numbered as the time node
 * reader numbers them (CommonTimeNode). An effect without a preset class has -1, which has no name
 * (int constants, registered by name).
 */
public final class EffectPresetClassType {
    public static final int Entrance = 0;
    public static final int Exit = 1;
    public static final int Emphasis = 2;
    public static final int Path = 3;
    public static final int Verb = 4;
    public static final int MediaCall = 5;

    static {
        EnumNames.register(new Names());
    }

    private EffectPresetClassType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(EffectPresetClassType.class, Integer.class);
            addConstant("Entrance", Entrance);
            addConstant("Exit", Exit);
            addConstant("Emphasis", Emphasis);
            addConstant("Path", Path);
            addConstant("Verb", Verb);
            addConstant("MediaCall", MediaCall);
        }
    }
}
