package com.aspose.slides;

import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.ObjectComparer;

/**
 * The state a math layout node is built with: the font size in pixels at 96 DPI, the script
 * nesting level and whether operator spacing is left out (scripts of n-ary operators). Each
 * child gets its own copy, so a node that raises the level or shrinks the font size for its
 * scripts leaves its siblings untouched.
 */
class MathLayoutCursor extends StructBase {
    public float fontSize;
    public int scriptLevel;
    public boolean suppressSpacing;

    public MathLayoutCursor() {
    }

    public MathLayoutCursor(float fontSize) {
        this.fontSize = fontSize;
    }

    private boolean isEqualTo(MathLayoutCursor other) {
        return other.fontSize == this.fontSize
                && other.scriptLevel == this.scriptLevel
                && other.suppressSpacing == this.suppressSpacing;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((MathLayoutCursor) target);
    }

    @Override
    public Object clone() {
        return copy();
    }

    public MathLayoutCursor copy() {
        MathLayoutCursor result = new MathLayoutCursor();
        copyTo(result);
        return result;
    }

    public void copyTo(MathLayoutCursor target) {
        target.fontSize = fontSize;
        target.scriptLevel = scriptLevel;
        target.suppressSpacing = suppressSpacing;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectComparer.referenceEquals(null, obj))
            return false;
        if (ObjectComparer.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof MathLayoutCursor))
            return false;
        return isEqualTo((MathLayoutCursor) obj);
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(fontSize) ^ (scriptLevel << 1) ^ (suppressSpacing ? 1 : 0);
    }
}
