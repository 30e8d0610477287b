package com.aspose.slides;

/**
 * A bar over or under an element.
 */
public interface IMathBar extends IMathElement {
    IMathElement getBase();

    /**
     * Returns where the bar stands: 1 over the element, 2 under it.
     */
    int getPosition();
}
