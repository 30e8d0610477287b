package com.aspose.slides.internal.graphics;

/**
 * One face found in a font file: its family name, full name and style flags (1 bold, 2 italic).
 * Two infos are equal when all three agree.
 */
public final class FontFaceInfo {
    private static final int STYLE_MASK = 3;

    private final String familyName;
    private final String fullName;
    private final int style;

    public FontFaceInfo(String familyName, String fullName, int style) {
        this.familyName = familyName;
        this.fullName = fullName;
        this.style = style;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFullName() {
        return fullName;
    }

    public int getStyle() {
        return style;
    }

    /** Whether the bold and italic flags of style are those of this face. */
    public boolean matchesStyle(int style) {
        return (this.style & STYLE_MASK) == (style & STYLE_MASK);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontFaceInfo)) {
            return false;
        }
        FontFaceInfo other = (FontFaceInfo) obj;
        return style == other.style && java.util.Objects.equals(familyName, other.familyName)
                && java.util.Objects.equals(fullName, other.fullName);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(familyName, fullName, style);
    }

    @Override
    public String toString() {
        return fullName != null ? fullName : familyName;
    }
}
