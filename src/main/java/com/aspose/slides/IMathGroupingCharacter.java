package com.aspose.slides;

/**
 * A grouping character, e.g. a brace, set over or under an element.
 */
public interface IMathGroupingCharacter extends IMathElement {
    IMathElement getBase();

    char getCharacter();

    /**
     * Returns whether the character stands over or under the element.
     */
    int getPosition();

    /**
     * Returns how the element and the character are aligned vertically.
     */
    int getVerticalJustification();
}
