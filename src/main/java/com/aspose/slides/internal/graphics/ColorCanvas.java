/*
 * Holds a solid fill as one packed ARGB int, read raw or as an ArgbColor; setColor refuses changes
 * once the brush is immutable, while deepClone returns a changeable copy.
 */
package com.aspose.slides.internal.graphics;

/** A brush that fills with one ARGB color. */
public class ColorCanvas extends Canvas2 implements ColorSource {
    private int argb;

    public ColorCanvas(int argb) {
        this.argb = argb;
    }

    public int getArgb() {
        return argb;
    }

    public ArgbColor getColor() {
        return ArgbColor.fromArgb(argb);
    }

    public void setColor(int value) {
        if (isImmutable()) {
            throw new com.aspose.slides.exceptions.ArgumentException("Changes cannot be made to Brush because permissions are not valid.");
        }
        argb = value;
    }

    @Override
    public Object deepClone() {
        ColorCanvas result = (ColorCanvas) copy();
        // The copy starts mutable even when this brush is locked.
        result.immutable = false;
        return result;
    }
}
