package com.aspose.slides.internal.attributes;

/** Keys of the attributes a rendering instruction may carry. */
public enum AttributeKey {
    OPCODE,
    TEXT,
    FONT,
    FONT_ID,
    WIDTH,
    HEIGHT,
    LINE_BREAK
}
