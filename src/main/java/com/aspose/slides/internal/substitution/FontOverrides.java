package com.aspose.slides.internal.substitution;

import com.aspose.slides.internal.drawing.Font;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The process-wide set of font names whose lookups bypass the font cache and are always resolved
 * from the installed fonts; names compare case-insensitively.
 */
public final class FontOverrides {
    private static final FontOverrides INSTANCE = new FontOverrides();

    private final Set<String> names = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    private FontOverrides() {
    }

    public static FontOverrides getInstance() {
        return INSTANCE;
    }

    /** Adds a font name to the set; returns false when it was there already. */
    public boolean add(String fontName) {
        return fontName != null && names.add(key(fontName));
    }

    public boolean remove(String fontName) {
        return fontName != null && names.remove(key(fontName));
    }

    public boolean contains(String fontName) {
        return fontName != null && names.contains(key(fontName));
    }

    /** Whether the font's name is in the set. */
    public boolean contains(Font font) {
        return font != null && contains(font.getName());
    }

    private static String key(String fontName) {
        return fontName.trim().toLowerCase(Locale.ROOT);
    }
}
