package com.aspose.slides.internal.textmaster;

import java.util.HashMap;
import java.util.Map;

/**
 * The container of type 1016 that holds one main master: its head atom, drawing, colour scheme and tags.
 */
public class Master extends ContainerRecord {
    /** The extended level properties by text type (0 title, 1 body, 2 notes, 4 other, ...). */
    private final Map<Integer, TextMasterLevelCollection> levelInfo = new HashMap<Integer, TextMasterLevelCollection>();

    public Master() {
        getHeader().setType(1016);
    }

    /** The extended level properties of a text type, or null when the master has none for it. */
    public TextMasterLevelCollection getLevelInfo(int textType) {
        return levelInfo.get(textType);
    }

    public void setLevelInfo(int textType, TextMasterLevelCollection value) {
        if (value == null) {
            levelInfo.remove(textType);
        } else {
            levelInfo.put(textType, value);
        }
    }
}
