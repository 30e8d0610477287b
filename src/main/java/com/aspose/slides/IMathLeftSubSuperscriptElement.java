package com.aspose.slides;

/**
 * An element with a subscript and a superscript on its left.
 */
public interface IMathLeftSubSuperscriptElement extends IMathElement {
    IMathElement getBase();

    IMathElement getSubscript();

    IMathElement getSuperscript();
}
