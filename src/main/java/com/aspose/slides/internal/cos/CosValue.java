package com.aspose.slides.internal.cos;

/** A PDF number, integer or real; operators read it as a float. */
public abstract class CosValue extends CosObject {
    public abstract float getValue();

    /** The value rounded toward zero. */
    public int getIntValue() {
        return (int) getValue();
    }
}
