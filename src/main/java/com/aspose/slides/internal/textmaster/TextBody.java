package com.aspose.slides.internal.textmaster;

/**
 * Container of type 61750 inside a {@link TextRecord}.
 */
public class TextBody extends BaseRecord {
    public TextBody() {
        super(0xF136);
    }
}
