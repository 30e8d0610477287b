package com.aspose.slides.internal.codepage;

import com.aspose.slides.Collections.Generic.List;

/**
 * One line of extracted text: the pieces (each a FontDescriptor over fragments in one font) in
 * reading order.
 */
public class TextLine {
    private final List<FontDescriptor> parts = new List<FontDescriptor>();

    public TextLine() {
    }

    public final void append(FontDescriptor part) {
        parts.addItem(part);
    }

    public final List<FontDescriptor> getParts() {
        return parts;
    }

    /** The text of all pieces joined; a FontDescriptor carries its text as its font name. */
    public final String getText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            String t = parts.get_Item(i).getFontName();
            if (t != null) {
                sb.append(t);
            }
        }
        return sb.toString();
    }
}
