package com.aspose.slides.internal.textmaster;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Nullable;

/**
 * The paragraph defaults of a master text style: its tab stops, the default tab size (in master
 * units, unset when the master gives none) and the properties of its five outline levels.
 */
public class TextMasterParagraphProperties {
    private List<TextMasterTabStop> tabStops;
    private Nullable<Integer> defaultTabSizeOption = new Nullable<Integer>();
    private final TextMasterLevelProperties[] levels = new TextMasterLevelProperties[TextMasterLevelCollection.MAX_LEVELS];

    public TextMasterParagraphProperties() {
        for (int i = 0; i < levels.length; i++) {
            levels[i] = new TextMasterLevelProperties();
        }
    }

    /** The tab stops, or null when the master gives none. */
    public final List<TextMasterTabStop> getTabStops() {
        return tabStops;
    }

    public final void setTabStops(List<TextMasterTabStop> value) {
        tabStops = value;
    }

    public final Nullable<Integer> getDefaultTabSizeOption() {
        return defaultTabSizeOption;
    }

    public final void setDefaultTabSizeOption(Nullable<Integer> value) {
        defaultTabSizeOption = value == null ? new Nullable<Integer>() : value;
    }

    /** The properties of outline level index (0..4). */
    public final TextMasterLevelProperties getLevel(int index) {
        return levels[index];
    }

    public final void setLevel(int index, TextMasterLevelProperties value) {
        levels[index] = value == null ? new TextMasterLevelProperties() : value;
    }
}
