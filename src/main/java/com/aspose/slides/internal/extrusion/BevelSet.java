package com.aspose.slides.internal.extrusion;

/** The bevels of an extruded model: the front one, the back one, or both (either may be null). */
public class BevelSet {
    private final UniTriangulator front;
    private final UniTriangulator back;

    public BevelSet(UniTriangulator front, UniTriangulator back) {
        this.front = front;
        this.back = back;
    }

    public final UniTriangulator getFront() {
        return front;
    }

    public final UniTriangulator getBack() {
        return back;
    }

    /** The height of the front bevel, 0 without one. */
    public final float getFrontHeight() {
        return front != null ? front.getHeight() : 0f;
    }

    /** The height of the back bevel, 0 without one. */
    public final float getBackHeight() {
        return back != null ? back.getHeight() : 0f;
    }
}
