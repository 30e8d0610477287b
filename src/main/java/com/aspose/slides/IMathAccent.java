package com.aspose.slides;

/**
 * An accent mark over an element.
 */
public interface IMathAccent extends IMathElement {
    IMathElement getBase();

    /**
     * Returns the accent character.
     */
    char getCharacter();
}
