package com.aspose.slides.internal.graphics;

/** A solid brush whose color can be changed after it is made. */
public class ColoredCanvas extends Canvas2 implements ColorSource {
    private ArgbColor color;

    public ColoredCanvas(int argb) {
        this.color = ArgbColor.fromArgb(argb);
    }

    public ColoredCanvas(ArgbColor color) {
        this.color = color.copy();
    }

    /** A copy of the fill color. */
    public ArgbColor getColor() {
        return color.copy();
    }

    public void setFillColor(ArgbColor value) {
        if (isImmutable()) {
            throw new com.aspose.slides.exceptions.ArgumentException("Changes cannot be made to Brush because permissions are not valid.");
        }
        color = value.copy();
    }

    @Override
    public Object deepClone() {
        ColoredCanvas result = (ColoredCanvas) copy();
        result.color = color.copy();
        result.immutable = false;
        return result;
    }
}
