package com.aspose.slides;

/**
 * An element with a subscript.
 */
public interface IMathSubscriptElement extends IMathElement {
    IMathElement getBase();

    IMathElement getSubscript();
}
