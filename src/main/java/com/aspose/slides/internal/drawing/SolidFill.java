package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.graphics.ArgbColor;

/** A device brush of one ARGB colour. */
public class SolidFill extends Fill {
    private int argb;

    public SolidFill(int argb) {
        this.argb = argb;
    }

    /** Makes this brush read-only, as the shared stock brushes are. */
    final void freeze() {
        makeImmutable();
    }

    @Override
    protected Integer uniformArgb() {
        return argb;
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
}
