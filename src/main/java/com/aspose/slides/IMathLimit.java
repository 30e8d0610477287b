package com.aspose.slides;

/**
 * A limit set over or under an element, e.g. under lim.
 */
public interface IMathLimit extends IMathElement {
    IMathElement getBase();

    IMathElement getLimit();

    /**
     * Returns true for a limit over the element, false for one under it.
     */
    boolean getUpperLimit();
}
