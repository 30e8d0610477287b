package com.aspose.slides.internal.textencoding;

/** A holder through which a method hands back an int besides its result. */
public class IntRef {
    public int value;

    public IntRef() {
    }

    public IntRef(int value) {
        this.value = value;
    }
}
