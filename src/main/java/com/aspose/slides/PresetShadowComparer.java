/*
 * Equality comparer for preset shadow effects, exposed through the single INSTANCE. Two shadows
 * are equal when direction, distance, preset and shadow color all match, with colors compared and
 * hashed through ColorFormatComparer.
 */
package com.aspose.slides;

import com.aspose.slides.internal.equality.EqualityHelper;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IntegerHashes;

class PresetShadowComparer extends EqualityComparerBase<IPresetShadow, PresetShadowComparer> {
    public static final PresetShadowComparer INSTANCE = new PresetShadowComparer();

    @Override
    protected int computeHash(IPresetShadow iPresetShadow) {
        // Combines the same four fields that isEqual compares. A field added to one method
        // must be added to the other. Int overflow simply wraps.
        int num = FloatChecks.getHashCode(iPresetShadow.getDirection()) - 324743029;
        num = num * 486187739 + FloatChecks.getHashCode(iPresetShadow.getDistance());
        num = num * 486187739 + ColorFormatComparer.instance.getHashCode(iPresetShadow.getShadowColor());
        return num * 486187739 + IntegerHashes.getHashCode(iPresetShadow.getPreset());
    }

    @Override
    protected boolean isEqual(IPresetShadow iPresetShadow1, IPresetShadow iPresetShadow2) {
        // Direction is compared as a float and distance as a double. The cheap value checks run
        // first, so the color comparison runs only when all of them match.
        return EqualityHelper.floatsEqual(iPresetShadow1.getDirection(), iPresetShadow2.getDirection()) && EqualityHelper.doublesEqual(iPresetShadow1.getDistance(), iPresetShadow2.getDistance()) && iPresetShadow1.getPreset() == iPresetShadow2.getPreset() && ColorFormatComparer.instance.equals(iPresetShadow1.getShadowColor(), iPresetShadow2.getShadowColor());
    }
}
