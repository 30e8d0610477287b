package com.aspose.slides.internal.records;

import com.aspose.slides.internal.textmaster.TextAtom;

/**
 * A string atom (type 4026) used as one named value of its container, the instance telling which.
 */
public class StringAtom extends TextAtom {
    public StringAtom(String text, short instance) {
        super(text, instance);
    }

    public final String getValue() {
        return getText();
    }

    /** A null value is stored as the empty string. */
    public final void setValue(String value) {
        setText(value);
    }
}
