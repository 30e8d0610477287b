/*
 * Holds a mutable width and height compared by value; the default constructor leaves both at zero.
 */
package com.aspose.slides.internal.common;

/** A metafile SIZEL: width and height. */
public final class EmfSize {
    private int width;
    private int height;

    public EmfSize() {
    }

    public EmfSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof EmfSize && ((EmfSize) obj).width == width && ((EmfSize) obj).height == height;
    }

    @Override
    public int hashCode() {
        // The hash follows the current fields, so a size changed after use as a hash key no longer
        // hashes as before.
        return width * 397 ^ height;
    }

    @Override
    public String toString() {
        return "Width: " + width + ", Height: " + height;
    }
}
