/*
 * Declares a math array of argument elements with getter and setter pairs for justification, two
 * distribution flags, a row spacing rule and row spacing.
 */
package com.aspose.slides;

/**
 * A vertical array of equations or other math elements.
 */
public interface IMathArray extends IMathElement {
    IMathElementCollection getArguments();

    int getBaseJustification();

    void setBaseJustification(int value);

    boolean getMaximumDistribution();

    void setMaximumDistribution(boolean value);

    boolean getObjectDistribution();

    void setObjectDistribution(boolean value);

    int getRowSpacingRule();

    void setRowSpacingRule(int value);

    /**
     * Spacing is a long, unlike the int rule.
     */
    long getRowSpacing();

    void setRowSpacing(long value);
}
