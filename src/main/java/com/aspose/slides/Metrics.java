/*
 * Holds three float metrics with value semantics: copy and copyTo duplicate all three fields, and
 * Clone and clone return a fresh copy. equals compares the fields exactly.
 */
package com.aspose.slides;

import com.aspose.slides.internal.util.CloneableBase;
import com.aspose.slides.ms.System.ObjectComparer;

class Metrics extends CloneableBase {
    public float offset;
    public float ascent;
    public float descent;

    public Metrics() {
    }

    /**
     * The floats are compared with ==, so a field holding NaN makes this false. equals still
     * returns true for the same reference because it checks identity first.
     */
    private boolean sameAs(Metrics other) {
        return (other.offset == this.offset)
                && (other.descent == this.descent)
                && (other.ascent == this.ascent);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object obj) {
        copyTo((Metrics) obj);
    }

    @Override
    public Object clone() {
        return copy();
    }

    public Metrics copy() {
        Metrics dst = new Metrics();
        copyTo(dst);
        return dst;
    }

    /**
     * Overwrites every field of dst, which must be non-null.
     */
    public void copyTo(Metrics dst) {
        dst.offset = this.offset;
        dst.descent = this.descent;
        dst.ascent = this.ascent;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectComparer.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectComparer.referenceEquals(this, obj)) {
            return true;
        }
        if (obj instanceof Metrics) {
            Metrics casted = (Metrics) obj;
            return sameAs(casted);
        }
        return false;
    }
}
