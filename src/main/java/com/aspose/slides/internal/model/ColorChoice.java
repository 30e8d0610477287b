package com.aspose.slides.internal.model;

/** A choice between two operands: the first is drawn where it is supported, the second as the fallback; the renderer draws them as a pair. */
public class ColorChoice implements Operand {
    private final Operand first;
    private final Operand second;

    public ColorChoice(Operand first, Operand second) {
        this.first = first;
        this.second = second;
    }

    public Operand getFirst() {
        return first;
    }

    public Operand getSecond() {
        return second;
    }
}
