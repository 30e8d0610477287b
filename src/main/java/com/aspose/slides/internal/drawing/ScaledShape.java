package com.aspose.slides.internal.drawing;

/** A device brush whose pattern can be scaled and moved (both before its current transform). */
public abstract class ScaledShape extends Fill {
    /** Scales the pattern by sx and sy. */
    public void setScale(float sx, float sy) {
        scale(sx, sy, 0);
    }

    /** Moves the pattern by dx and dy. */
    public void setOffset(float dx, float dy) {
        translate(dx, dy, 0);
    }
}
