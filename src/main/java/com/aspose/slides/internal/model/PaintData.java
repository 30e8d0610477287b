package com.aspose.slides.internal.model;

/** An operand that paints (fills) the current line with the current brush. */
public final class PaintData implements Operand {
}
