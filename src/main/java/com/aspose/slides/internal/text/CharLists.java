package com.aspose.slides.internal.text;

import com.aspose.slides.Collections.Generic.List;

/** Character lists built up one character at a time. */
public final class CharLists {
    private CharLists() {
    }

    public static char[] toArray(List<Character> chars) {
        char[] result = new char[chars.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = chars.get_Item(i);
        }
        return result;
    }
}
