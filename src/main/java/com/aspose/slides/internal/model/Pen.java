package com.aspose.slides.internal.model;

/** An operand that strokes the current line with the current pen. */
public final class Pen implements Operand {
}
