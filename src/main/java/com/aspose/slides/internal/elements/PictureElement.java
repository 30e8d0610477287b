/*
 * Holds the parameters of one image draw: the source image, the destination rectangle (x, y,
 * width, height), a raster mode and a constant alpha. All are fixed at construction and returned
 * unchanged by the getters.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.graphics.ImageSource;

/** Draws an image into a destination rectangle with a raster mode and a constant alpha. */
public class PictureElement extends Element {
    private final ImageSource source;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int mode;
    private final int alpha;

    public PictureElement(int type, ImageSource source, int x, int y, int width, int height, int mode, int alpha) {
        super(type);
        // No value is checked: the image is kept by reference, and the sizes, mode and alpha are
        // stored exactly as passed.
        this.source = source;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.mode = mode;
        this.alpha = alpha;
    }

    public ImageSource getSource() {
        return source;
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

    public int getMode() {
        return mode;
    }

    public int getAlpha() {
        return alpha;
    }
}
