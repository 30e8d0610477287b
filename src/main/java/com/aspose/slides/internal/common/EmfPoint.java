/*
 * Holds an immutable pair of signed coordinates compared by value; the hash multiplies x by 397
 * before mixing in y, so (1, 2) and (2, 1) hash differently.
 */
package com.aspose.slides.internal.common;

/** A metafile POINTL: two signed 32-bit coordinates. */
public final class EmfPoint {
    private final int x;
    private final int y;

    public EmfPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof EmfPoint && ((EmfPoint) obj).x == x && ((EmfPoint) obj).y == y;
    }

    @Override
    public int hashCode() {
        return x * 397 ^ y;
    }

    @Override
    public String toString() {
        return "X: " + x + ", Y: " + y;
    }
}
