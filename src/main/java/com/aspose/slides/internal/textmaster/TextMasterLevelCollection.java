package com.aspose.slides.internal.textmaster;

import com.aspose.slides.Collections.Generic.List;

/** The levels of one text type of a master, shallowest first (at most five). */
public class TextMasterLevelCollection {
    public static final int MAX_LEVELS = 5;

    private final List<TextMasterLevelProperties> entries = new List<TextMasterLevelProperties>();

    public final List<TextMasterLevelProperties> getEntries() {
        return entries;
    }

    /** Appends the next deeper level. */
    public final void addLevel(TextMasterLevelProperties level) {
        if (entries.size() >= MAX_LEVELS) {
            throw new IllegalStateException("A master text style has at most " + MAX_LEVELS + " levels.");
        }
        entries.add(level);
    }
}
