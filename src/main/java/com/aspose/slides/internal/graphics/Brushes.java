package com.aspose.slides.internal.graphics;

/** Stock brushes; each call gives a new brush the caller may change and dispose. */
public final class Brushes {
    private Brushes() {
    }

    /**
     * A brush of transparent white. Drawn with source-copy compositing it clears what it covers;
     * with source-over it leaves the surface as it is.
     */
    public static SolidBrush getClearBrush() {
        return new SolidBrush(ArgbColor.TRANSPARENT.copy());
    }
}
