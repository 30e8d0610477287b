package com.aspose.slides;

import com.aspose.slides.internal.numerics.NumberComparison;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.IntegerHashes;

/**
 * Compares preset shadows by direction, distance, shadow colour and preset.
 */
class PresetShadowComparer extends EqualityComparerBase<IPresetShadow, PresetShadowComparer> {
    public static final PresetShadowComparer instance = new PresetShadowComparer();

    @Override
    protected int hashOf(IPresetShadow iPresetShadow) {
        // Combines the same four fields that equalValues compares. A field added to one method
        // must be added to the other. Int overflow simply wraps.
        int num = FloatChecks.getHashCode(iPresetShadow.getDirection()) - 324743029;
        num = num * 486187739 + FloatingPointChecks.getHashCode(iPresetShadow.getDistance());
        num = num * 486187739 + ColorFormatComparer.instance.getHashCode(iPresetShadow.getShadowColor());
        return num * 486187739 + IntegerHashes.getHashCode(iPresetShadow.getPreset());
    }

    @Override
    protected boolean equalValues(IPresetShadow iPresetShadow1, IPresetShadow iPresetShadow2) {
        return NumberComparison.floatEquals(iPresetShadow1.getDirection(), iPresetShadow2.getDirection()) && NumberComparison.doubleEquals(iPresetShadow1.getDistance(), iPresetShadow2.getDistance()) && iPresetShadow1.getPreset() == iPresetShadow2.getPreset() && ColorFormatComparer.instance.equals(iPresetShadow1.getShadowColor(), iPresetShadow2.getShadowColor());
    }
}
