package com.aspose.slides.internal.model;

/** A reference to a pair of operands drawn together in a segment of their own. */
public class ReferenceRecord implements Operand {
    private final Operand first;
    private final Operand second;

    public ReferenceRecord(Operand first, Operand second) {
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
