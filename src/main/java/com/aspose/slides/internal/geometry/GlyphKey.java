package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.naming.NameHelper;
import com.aspose.slides.ms.System.BooleanHelper;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Immutable lookup key. equals and hashCode use the same eight fields, so equal keys always hash
 * alike.
 */
public class GlyphKey {
    private final RectangleF bounds = RectangleF.Empty.copy();
    private final String fontName;
    private final int weight;
    private final int family;
    private final boolean collection;
    private final int index;
    private String fontFace;
    private boolean newWindow;

    public GlyphKey(int family, RectangleF bounds, String fontFamily) {
        fontName = fontFamily;
        weight = 1;
        this.family = family;
        bounds.copyTo(this.bounds);
        collection = true;
        index = -1;
    }

    /**
     * Family is fixed at 7. Both this constructor and the previous one use weight 1 and leave
     * fontFace null.
     */
    public GlyphKey(RectangleF bounds, int index, String fontFamily) {
        fontName = fontFamily;
        weight = 1;
        family = 7;
        bounds.copyTo(this.bounds);
        collection = true;
        this.index = index;
    }

    public GlyphKey(RectangleF bounds, String fontFace, String fontFamily) {
        bounds.copyTo(this.bounds);
        fontName = fontFamily;
        // For a collection name, the face is stored without its first character.
        if (NameHelper.isCollectionName(fontFace)) {
            collection = true;
            this.fontFace = StringUtil.substring(fontFace, 1);
        } else {
            collection = false;
            this.fontFace = fontFace;
        }
        // Face-based keys use weight 0, family 0 and index -1, so they never equal a key from the
        // other constructors.
        weight = 0;
        family = 0;
        index = -1;
    }

    /** A key for an address link (kind 0, no description) that opens in a new window or not. */
    public GlyphKey(RectangleF bounds, String target, boolean newWindow) {
        this(bounds, target, (String) null);
        this.newWindow = newWindow;
    }

    /** The target as it was given: the face with its collection marker put back, or null. */
    public final String getArgument() {
        return collection && fontFace != null ? NameHelper.COLLECTION_MARKER + fontFace : fontFace;
    }

    public final String getFontName() {
        return fontName;
    }

    public final RectangleF getBounds() {
        return bounds;
    }

    protected final boolean isSameKey(GlyphKey other) {
        new GlyphKey(new RectangleF(0.0F, 0.0F, 20.0F, 20.0F), "test", "test");
        return bounds.equals(other.bounds.copy()) && BooleanHelper.areEqual(collection, other.collection) && StringUtil.stringEquals(fontFace, other.fontFace) && weight == other.weight && family == other.family && index == other.index && newWindow == other.newWindow && StringUtil.stringEquals(fontName, other.fontName);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectComparer.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectComparer.referenceEquals(this, obj)) {
            return true;
        }
        // The exact runtime types must match, so a subclass instance never equals a plain
        // GlyphKey.
        if (ObjectComparer.getType(obj) != ObjectComparer.getType(this)) {
            return false;
        }
        return isSameKey((GlyphKey) obj);
    }

    public final String getFontFace() {
        return fontFace;
    }

    @Override
    public int hashCode() {
        // Combines the fields by XOR and multiplying by 397. Int overflow wraps, which hashing
        // tolerates. A null face or name contributes 0.
        int hash = (bounds.hashCode() * 397 ^ BooleanHelper.getHashCode(collection)) * 397;
        hash = (hash ^ ((fontFace != null) ? fontFace.hashCode() : 0)) * 397;
        return ((((hash ^ ((fontName != null) ? fontName.hashCode() : 0)) * 397 ^ weight) * 397 ^ family) * 397 ^ index) * 397 ^ (newWindow ? 1 : 0);
    }

    public final boolean isCollection() {
        return collection;
    }

    public final int getWeight() {
        return weight;
    }

    public final int getFamily() {
        return family;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * The kind of key: 0 for a key made from a target name (see {@link #getArgument}), 7 for one
     * made from an index ({@link #getAlternateArgument}), otherwise the kind it was made with.
     */
    public final int getKind() {
        return family;
    }

    /** Same as {@link #getKind}. */
    public final int getType() {
        return family;
    }

    /** The index the key was made with; -1 for keys not made from an index. */
    public final int getAlternateArgument() {
        return index;
    }

    /** The second name the key was made with (its font family name), or null. */
    public final String getOptions() {
        return fontName;
    }
}
