/*
 * Holds the origin and size of the area an EMF draws into, as TransformHelper.readEmfInfo derives
 * them from the header bounds; all four values are fixed at construction.
 */
package com.aspose.slides.internal.imaging;

/** The area an enhanced metafile draws into, in device pixels. */
public class TransformInfo {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public TransformInfo(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
