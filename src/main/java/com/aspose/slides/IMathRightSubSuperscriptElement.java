package com.aspose.slides;

/**
 * An element with a subscript and a superscript on its right.
 */
public interface IMathRightSubSuperscriptElement extends IMathElement {
    IMathElement getBase();

    IMathElement getSubscript();

    IMathElement getSuperscript();

    /**
     * Returns whether the subscript and the superscript are aligned with each other.
     */
    boolean getAlignScripts();

    void setAlignScripts(boolean value);
}
