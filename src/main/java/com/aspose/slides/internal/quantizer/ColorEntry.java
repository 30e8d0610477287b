/*
 * Pairs a bitmap frame with an integer index so the two can travel as one value.
 * GifFrameEncoder.addFrame unpacks it into writeFrame, where the index selects the frame writer.
 */
package com.aspose.slides.internal.quantizer;

import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.ObjectComparer;

public class ColorEntry extends StructBase {
    public Bitmap2 frame = null;
    public int index = 0;

    public ColorEntry() {
    }

    public ColorEntry(Bitmap2 frame, int index) {
        this.frame = frame;
        this.index = index;
    }

    /**
     * Two entries match when ObjectComparer.areEqual accepts their frames and their indices are
     * equal.
     */
    private boolean sameAs(ColorEntry other) {
        return ObjectComparer.areEqual(other.frame, this.frame) && other.index == this.index;
    }

    @Override
    public Object Clone() {
        return (Object) this.copy();
    }

    @Override
    public void CloneTo(Object target) {
        this.copyTo((ColorEntry) target);
    }

    @Override
    public Object clone() {
        return (Object) this.copy();
    }

    public ColorEntry copy() {
        ColorEntry result = new ColorEntry();
        this.copyTo(result);
        return result;
    }

    /**
     * Copies the frame reference, not its pixels, so copies and clones share the same bitmap with
     * this entry.
     */
    public void copyTo(ColorEntry target) {
        target.frame = this.frame;
        target.index = this.index;
    }

    @Override
    public boolean equals(Object other) {
        if (ObjectComparer.referenceEquals((Object) null, other)) {
            return false;
        } else if (ObjectComparer.referenceEquals((Object) this, other)) {
            return true;
        } else if (!(other instanceof ColorEntry)) {
            return false;
        } else {
            return this.sameAs((ColorEntry) other);
        }
    }
}
