package com.aspose.slides;

/**
 * A fraction. Fraction type 1, the default, is the usual horizontal bar; 3 is skewed and 4 stacked
 * without a bar.
 */
public final class MathFraction extends MathElementBase implements IMathFraction {
    // The control properties of the element, e.g. the font of its operator characters.
    private final FunctionState format = new FunctionState();
    private final IMathElement numerator;
    private final IMathElement denominator;
    private int fractionType;

    public MathFraction(IMathElement numerator, IMathElement denominator) {
        this(numerator, denominator, 1);
    }

    public MathFraction(IMathElement numerator, IMathElement denominator, int fractionType) {
        this.numerator = numerator;
        this.denominator = denominator;
        this.fractionType = fractionType;
    }

    @Override
    public final IMathElement getNumerator() {
        return numerator;
    }

    @Override
    public final IMathElement getDenominator() {
        return denominator;
    }

    @Override
    public final int getFractionType() {
        return fractionType;
    }

    @Override
    public final void setFractionType(int value) {
        fractionType = value;
    }

    /**
     * True for the usual horizontal bar, which needs no fraction properties written.
     */
    final boolean hasDefaultBar() {
        return fractionType == 1;
    }

    /**
     * Returns the control properties of the element.
     */
    final FunctionState getFormat() {
        return format;
    }

    @Override
    public final IMathElement[] getChildren() {
        return super.getChildren(getNumerator(), getDenominator());
    }
}
