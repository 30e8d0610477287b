package com.aspose.slides.internal.state;

import com.aspose.slides.internal.drawing.BrushValue;

/** The brush value that fill nodes share through a RenderState; renderers change it in place. */
public class BrushHolder {
    private BrushValue value;

    public BrushHolder(BrushValue value) {
        this.value = value;
    }

    public BrushValue getValue() {
        return value;
    }

    public void setValue(BrushValue value) {
        this.value = value;
    }
}
