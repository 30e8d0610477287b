package com.aspose.slides;

/**
 * A box that groups an element, e.g. so that it is laid out as one operator.
 */
public interface IMathBox extends IMathElement {
    IMathElement getBase();
}
