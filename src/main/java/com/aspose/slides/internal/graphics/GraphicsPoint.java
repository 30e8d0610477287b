package com.aspose.slides.internal.graphics;

/** Shared integer points. */
public final class GraphicsPoint {
    /** The origin (0, 0); copy it before changing it. */
    public static final Point EMPTY = new Point(0, 0);

    private GraphicsPoint() {
    }
}
