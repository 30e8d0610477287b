package com.aspose.slides;

/**
 * A radical: a root of an element, with an optional degree.
 */
public interface IMathRadical extends IMathElement {
    IMathElement getBase();

    IMathElement getDegree();

    boolean getHideDegree();

    void setHideDegree(boolean value);
}
