package com.aspose.slides;

/**
 * An n-ary operator, e.g. a sum or an integral, with its limits and the expression it applies to.
 */
public interface IMathNaryOperator extends IMathElement, IMathNaryOperatorProperties {
    IMathElement getBase();

    /**
     * Returns the lower limit.
     */
    IMathElement getSubscript();

    /**
     * Returns the upper limit.
     */
    IMathElement getSuperscript();
}
