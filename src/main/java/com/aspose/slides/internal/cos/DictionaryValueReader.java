/*
 * Reads typed graphics-state values out of one CosDictionary, which it also returns as the raw
 * object for CosHolder. Float getters go through getFloatEntry and give 0 when an entry is absent
 * or not a number. Boolean getters default to false, except fill overprint, which falls back to
 * the stroke overprint value. The box getters reject arrays that are not four long. The second
 * group of getters holds no logic of its own: each delegates to one of the named getters above it.
 */
package com.aspose.slides.internal.cos;


import com.aspose.slides.internal.runtime.TypeChecker;

public class DictionaryValueReader implements CosHolder {
    private final CosDictionary dictionary;

    public DictionaryValueReader(CosDictionary dictionary) {
        this.dictionary = dictionary;
    }

    /**
     * Returns the entry's float value only for a CosNumber; a missing entry, or one of another
     * type such as a name, gives 0.
     */
    private float getFloatEntry(CosName key) {
        CosObject entry = dictionary.get(key);
        if( entry != null && TypeChecker.isInstance(entry,CosNumber.class)) {
            return ((CosNumber) entry).floatValue();
        }
        return 0.0f;
    }

    public final com.aspose.slides.internal.named.CosNamedObject getNamedObject() {
        return com.aspose.slides.internal.named.CosNamedObject.from (dictionary.get(CosName.namedObjectKey()));
    }

    public final float getMiterLimit() {
        return getFloatEntry(CosName.miterLimitKey());
    }

    public final boolean isStrokeOverprint() {
        return dictionary.getBoolean(CosName.strokeOverprintKey(), false);
    }

    // an array entry is only accepted with four elements
    public final CosObject getBBox() {
        // Entries of other types pass through unchanged; only an array of the wrong length becomes
        // null.
        CosObject result = dictionary.get(CosName.bboxKey());
        if( TypeChecker.isInstance(result,CosArray.class) && ((CosArray) result).size() != 4) {
            result = null;
        }
        return result;
    }

    public final boolean isFillOverprint() {
        // When op is absent, the stroke overprint value is used, and that value is itself false by
        // default.
        return dictionary.getBoolean(CosName.fillOverprintKey(), isStrokeOverprint());
    }

    // an array entry is only accepted with four elements
    public final CosObject getMediaBox() {
        CosObject result = dictionary.get(CosName.mediaBoxKey());
        if( TypeChecker.isInstance(result,CosArray.class) && ((CosArray) result).size() != 4) {
            result = null;
        }
        return result;
    }

    /**
     * Expects a two-element array holding an array and then a number, with the number converted by
     * intValue; any other shape, or a missing entry, gives null.
     */
    public final com.aspose.slides.internal.pairs.CosNumericPair getNumericPair() {
        CosArray pairArray = TypeChecker.cast(dictionary.get(CosName.numericPairKey()), CosArray.class);
        if (pairArray != null && pairArray.size() == 2) {
            CosObject first = pairArray.get(0);
            CosObject second = pairArray.get(1);
            if( TypeChecker.isInstance(first,CosArray.class) && TypeChecker.isInstance(second,CosNumber.class)) {
                return new com.aspose.slides.internal.pairs.CosNumericPair((CosArray) first, ((CosNumber) second).intValue());
            }
        }
        return null;

    }

    @Override
    public final CosObject getRawObject() {
        return dictionary;
    }

    public final CosDictionary getDictionary() {
        return dictionary;
    }

    public final float getFlatness() {
        return getFloatEntry(CosName.flatnessKey());
    }

    public final float getStrokeAlpha() {
        return getFloatEntry(CosName.strokeAlphaKey());
    }

    public final float getFillAlpha() {
        return getFloatEntry(CosName.fillAlphaKey());
    }

    public final int getLineCap() {
        // Line cap and line join come from getInt rather than getFloatEntry, so their defaults are
        // whatever CosDictionary.getInt returns.
        return dictionary.getInt(CosName.lineCapKey());
    }

    public final float getSmoothness() {
        return getFloatEntry(CosName.smoothnessKey());
    }

    public final float getLineWidth() {
        return getFloatEntry(CosName.lineWidthKey());
    }

    public final int getLineJoin() {
        return dictionary.getInt(CosName.lineJoinKey());
    }

    public final boolean isStrokeAdjustment() {
        return dictionary.getBoolean(CosName.strokeAdjustmentKey(), false);
    }

    public final float getExponent() {
        return getFloatEntry(CosName.exponentKey());
    }

    public final boolean isAlphaShape() {
        return dictionary.getBoolean(CosName.alphaIsShapeKey(), false);
    }

    public final String getRenderingIntent() {
        return dictionary.getString(CosName.renderingIntentKey());
    }

    public final CosStream getSoftMask() {
        // Returns null when the key is absent; otherwise the entry goes through CosStream.from.
        return dictionary.containsKey(CosName.softMaskKey()) ? CosStream.from(dictionary.get(CosName.softMaskKey())) : null;
    }

    // The getters below are the names under which the graphics-state operator reads the entries.

    /** LW. */
    public final float getFloatEntryAu() {
        return getLineWidth();
    }

    /** LC. */
    public final int getIntEntryAr() {
        return getLineCap();
    }

    /** LJ. */
    public final int getIntEntryAt() {
        return getLineJoin();
    }

    /** ML. */
    public final float getFloatEntryA4() {
        return getMiterLimit();
    }

    /** RI. */
    public final String getStringEntryBn() {
        return getRenderingIntent();
    }

    /** The size of the Font entry [font size]; 0 when there is none. */
    public final float getFloatEntryA() {
        CosObject font = dictionary.get(CosName.fontSize());
        // Needs an array of at least two elements, whose element 1 is read as the size; a shorter
        // array or a non-array gives 0.
        if (font instanceof CosArray && ((CosArray) font).size() >= 2) {
            return ((CosArray) font).getFloat(1);
        }
        return 0.0f;
    }

    /** OP. */
    public final boolean getBoolEntryA8() {
        return isStrokeOverprint();
    }

    /** op (defaults to OP). */
    public final boolean getBoolEntryA9() {
        return isFillOverprint();
    }

    /** FL. */
    public final float getFloatEntryR() {
        return getFlatness();
    }

    /** SM. */
    public final float getFloatEntryBw() {
        return getSmoothness();
    }

    /** SA. */
    public final boolean getBoolEntryBs() {
        return isStrokeAdjustment();
    }

    /** ca: the fill alpha. */
    public final float getFloatEntrySuper() {
        return getFillAlpha();
    }

    /** CA: the stroke alpha. */
    public final float getFloatEntryThrow() {
        return getStrokeAlpha();
    }

    /** AIS. */
    public final boolean getBoolEntryIf3() {
        return isAlphaShape();
    }
}
