/*
 * Mutable value holder for line width, alpha, clip path, line cap and separate x and y scale and
 * translation. copy, Clone, clone and CloneTo all go through copyTo, which writes every field into
 * another instance.
 */
package com.aspose.slides.internal.contentstream;

import com.aspose.slides.internal.fontobfuscation.ResourceEntry;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.ObjectComparer;

public class GraphicsState extends Struct {
    public GraphicsState() {
    }

    @Override
    public boolean equals(Object obj) {
        // null and objects of other types compare unequal; the identity check returns early before
        // isEqualTo is reached.
        if (ObjectComparer.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectComparer.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof GraphicsState)) {
            return false;
        }
        return isEqualTo((GraphicsState) obj);
    }

    private boolean isEqualTo(GraphicsState value) {
        return true;
    }

    private float lineWidth;

    public final float getLineWidth() {
        return lineWidth;
    }

    public final void setLineWidth(float value) {
        lineWidth = value;
    }

    /**
     * Clone, clone and copy each return a fresh instance filled by copyTo.
     */
    @Override
    public Object Clone() {
        return copy();
    }

    public GraphicsState copy() {
        GraphicsState copy = new GraphicsState();
        copyTo(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private float alpha;

    public final float getAlpha() {
        return alpha;
    }

    public final void setAlpha(float value) {
        alpha = value;
    }

    private int lineCap;

    public final void setLineCap(int value) {
        lineCap = value;
    }

    private ResourceEntry clipPath;

    public final ResourceEntry getClipPath() {
        return clipPath;
    }

    public final void setClipPath(ResourceEntry value) {
        clipPath = value;
    }

    /**
     * The argument must be a GraphicsState; any other type fails the cast with a
     * ClassCastException.
     */
    @Override
    public void CloneTo(Object T) {
        copyTo((GraphicsState) T);
    }

    private float scaleX;

    public final float getScaleX() {
        return scaleX;
    }

    public final void setScaleX(float value) {
        scaleX = value;
    }

    private float scaleY;

    public final float getScaleY() {
        return scaleY;
    }

    public final void setScaleY(float value) {
        scaleY = value;
    }

    private float translateX;

    public final float getTranslateX() {
        return translateX;
    }

    public final void setTranslateX(float value) {
        translateX = value;
    }

    private float translateY;

    public final float getTranslateY() {
        return translateY;
    }

    public final void setTranslateY(float value) {
        translateY = value;
    }

    /**
     * Every field is listed here, so a field added to the class must be added here too, or copies
     * will leave it at its default. clipPath is copied as a reference, so a copy and its source
     * share the same ResourceEntry.
     */
    public void copyTo(GraphicsState otherState) {
        otherState.lineWidth = this.lineWidth;
        otherState.alpha = this.alpha;
        otherState.clipPath = this.clipPath;
        otherState.scaleX = this.scaleX;
        otherState.scaleY = this.scaleY;
        otherState.translateX = this.translateX;
        otherState.translateY = this.translateY;
        otherState.lineCap = this.lineCap;
    }
}
