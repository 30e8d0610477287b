package com.aspose.slides.internal.sizing;

/**
 * A size that may stretch or shrink: a base plus how far it may grow (positive amount) or shrink
 * (negative amount) when space is distributed.
 */
public class SizeConstraint {
    /** No size and no give. */
    public static final SizeConstraint NONE = new SizeConstraint(0, 0, 0);

    private final int base;
    private final int positiveAmount;
    private final int negativeAmount;

    public SizeConstraint(int base, int positiveAmount, int negativeAmount) {
        this.base = base;
        this.positiveAmount = positiveAmount;
        this.negativeAmount = negativeAmount;
    }

    /** A fixed size. */
    public static SizeConstraint fromValue(int value) {
        return new SizeConstraint(value, 0, 0);
    }

    public final int getBase() { return base; }
    public final int getPositiveAmount() { return positiveAmount; }
    public final int getNegativeAmount() { return negativeAmount; }
}
