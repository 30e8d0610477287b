package com.aspose.slides.internal.layout;

/** A shift applied to laid-out items, in layout units. */
public class LayoutOffset {
    private final int x;
    private final int y;

    public LayoutOffset(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final int getX() { return x; }
    public final int getY() { return y; }

    public final LayoutOffset add(LayoutOffset other) {
        return new LayoutOffset(x + other.x, y + other.y);
    }
}
