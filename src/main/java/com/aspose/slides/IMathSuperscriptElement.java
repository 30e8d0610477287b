package com.aspose.slides;

/**
 * An element with a superscript.
 */
public interface IMathSuperscriptElement extends IMathElement {
    IMathElement getBase();

    IMathElement getSuperscript();
}
