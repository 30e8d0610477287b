package com.aspose.slides;

/**
 * A function: a name applied to an argument, e.g. sin x.
 */
public interface IMathFunction extends IMathElement {
    /**
     * Returns the name of the function.
     */
    IMathElement getName();

    /**
     * Returns the argument of the function.
     */
    IMathElement getBase();
}
