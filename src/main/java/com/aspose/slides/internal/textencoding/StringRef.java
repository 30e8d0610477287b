package com.aspose.slides.internal.textencoding;

/** A holder through which a method hands back a string besides its result. */
public class StringRef {
    public String value;

    public StringRef() {
    }

    public StringRef(String value) {
        this.value = value;
    }
}
