package com.aspose.slides.internal.textmaster;

/**
 * A tab stop of a master text style, as the style loader reads it: position in master units (8 per
 * point) and alignment.
 */
public class TextMasterTabStop extends TabStopData {
    public TextMasterTabStop(int position, int alignment) {
        super(position, alignment);
    }
}
