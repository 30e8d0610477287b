package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.graphics.Region;

/**
 * A saved drawing state of a surface: its clip and its world transform at the time of saving,
 * which restoring puts back. Both are copies, so later drawing does not change the snapshot.
 */
public final class ColorSource {
    private final Region clip;
    private final Matrix transform;

    /** clip null means no clip (everything is drawn). */
    public ColorSource(Region clip, Matrix transform) {
        this.clip = clip == null ? null : clip.copy();
        this.transform = transform == null ? new Matrix() : transform.copy();
    }

    /** A copy of the saved clip, or null when nothing was clipped. */
    public Region getClip() {
        return clip == null ? null : clip.copy();
    }

    /** A copy of the saved world transform. */
    public Matrix getTransform() {
        return transform.copy();
    }
}
