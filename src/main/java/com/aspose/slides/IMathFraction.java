package com.aspose.slides;

/**
 * A fraction: a numerator over a denominator.
 */
public interface IMathFraction extends IMathElement {
    IMathElement getNumerator();

    IMathElement getDenominator();

    /**
     * Returns how the fraction is drawn, e.g. with a bar, skewed, linear or without a bar.
     */
    int getFractionType();

    void setFractionType(int value);
}
