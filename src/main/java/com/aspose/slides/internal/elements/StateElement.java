package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.graphics.Canvas2;

/** Applies the transform of a canvas (its operand) in a mode; with no operand, mode 5 flushes. */
public class StateElement extends Element {
    private final int mode;
    private final Canvas2 operand;

    public StateElement(int type, int mode, Canvas2 operand) {
        super(type);
        this.mode = mode;
        this.operand = operand;
    }

    public int getMode() {
        return mode;
    }

    public Canvas2 getOperand() {
        return operand;
    }
}
