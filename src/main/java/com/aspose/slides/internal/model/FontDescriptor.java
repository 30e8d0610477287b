package com.aspose.slides.internal.model;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.fonts.FontSource;

/**
 * The font a text asks for: the family name of the face, and where the font comes from (its
 * source and the name of the collection that source holds).
 */
public class FontDescriptor {
    /** Where a font comes from. */
    public static final class Location {
        private final FontSource source;
        private final String sourceName;

        public Location(FontSource source, String sourceName) {
            if (source == null) {
                throw new ArgumentNullException("source");
            }
            this.source = source;
            this.sourceName = sourceName;
        }

        public FontSource getSource() {
            return source;
        }

        /** The name of the collection loaded from the source; null or "" for none in particular. */
        public String getSourceName() {
            return sourceName;
        }
    }

    private final String familyName;
    private final Location location;

    public FontDescriptor(String familyName, Location location) {
        if (location == null) {
            throw new ArgumentNullException("location");
        }
        this.familyName = familyName;
        this.location = location;
    }

    public String getFamilyName() {
        return familyName;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return familyName;
    }
}
