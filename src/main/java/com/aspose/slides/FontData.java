/*
 * Describes a font by name, flag byte, size and a byte buffer that carries its charset. A
 * six-character name such as "+mn-lt" refers to the theme's font scheme. resolveTheme returns the
 * referenced font and getFontName(theme) returns its name; both fall back to this font or its own
 * name when the form or the theme does not match. Equality compares names, and adds flags and
 * charset when strict or when both names are null. The hash uses only the name, so equal fonts
 * hash alike.
 */
package com.aspose.slides;

import com.aspose.slides.internal.fonts.FontRecord;
import com.aspose.slides.internal.graphics.FontDefaults;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.EqualityHelper;
import com.aspose.slides.ms.System.StringExtensions;

public final class FontData implements IFontData {
    private String fontName = null;
    private FontBuffer buffer = new FontBuffer();
    private byte flags;
    private int size;

    FontData() {}

    /**
     * Copies from another FontData (the argument must be one) and gives the copy its own buffer
     * built from the source's buffer.
     */
    FontData(IFontData iFontData) {
        FontData fontData = (FontData) iFontData;
        this.fontName = fontData.fontName;
        setFlags(fontData.getFlags());
        this.size = fontData.size;
        this.buffer = new FontBuffer(fontData.getBuffer());
    }

    FontData(FontRecord record) {
        this.fontName = record.getFaceName();
        // Pitch and family are ORed into a single flag byte, and the record's charset is appended
        // to the buffer.
        setFlags((byte) ((record.getPitch() & 255) | (record.getFamily() & 255)));
        writeByte(record.getCharset());
    }

    public FontData(String fontName) {
        this.fontName = fontName;
    }

    /**
     * The font used when text names none that can be resolved: the library's default family.
     */
    static FontData getDefault() {
        return new FontData(FontDefaults.getInstance().getDefault());
    }

    /** Font data with no name, flags, charset or size. */
    static FontData createEmpty() {
        return new FontData();
    }

    // Resolves theme font references such as "+mn-lt" or "+mj-ea" against the theme's font scheme.
    final FontData resolveTheme(IThemeEffectiveData theme) {
        // Resolves only a name of exactly six characters that begins with '+', and only with a
        // non-null theme; anything else returns this font.
        if (this.fontName == null || this.fontName.length() != 6
                || this.fontName.charAt(0) != '+' || theme == null)
            return this;

        IFontsEffectiveData fontReference = null;
        // Characters 1 to 3 choose the scheme: "mn-" picks minor, "mj-" picks major, and any other
        // text leaves the name unresolved.
        if (StringExtensions.compare(this.fontName, 1, "mn-", 0, 3) == 0) {
            fontReference = theme.getFontScheme().getMinor();
        } else if (StringExtensions.compare(this.fontName, 1, "mj-", 0, 3) == 0) {
            fontReference = theme.getFontScheme().getMajor();
        } else {
            return this;
        }
        // Characters 4 and 5 choose the script, so "+mj-ea" gives the major East Asian font.
        // Unknown codes fall through to this font.
        if (this.fontName != null && this.fontName.length() > 5
                && StringExtensions.compare(this.fontName, 4, "lt", 0, 2) == 0) {
            // The scheme's font is cast to FontData, so it must be one.
            return (FontData) fontReference.getLatinFont();
        }
        if (this.fontName != null && this.fontName.length() > 5
                && StringExtensions.compare(this.fontName, 4, "ea", 0, 2) == 0) {
            return (FontData) fontReference.getEastAsianFont();
        }
        if (this.fontName != null && this.fontName.length() > 5
                && StringExtensions.compare(this.fontName, 4, "cs", 0, 2) == 0) {
            return (FontData) fontReference.getComplexScriptFont();
        }
        return this;
    }

    final FontBuffer getBuffer() {
        return this.buffer;
    }

    final void writeByte(byte b) {
        getBuffer().writeByte(b);
    }

    final void setSize(int i) {
        this.size = i;
    }

    final void setFontName(String str) {
        this.fontName = str;
    }

    final void setBytes(byte[] bArr) {
        getBuffer().setBytes(bArr);
    }

    final boolean equalsFont(FontData other, boolean isStrict) {
        if (other == null) {
            return false;
        }
        boolean result = EqualityHelper.objectsEqual(this.getFontName(), other.getFontName());
        // Flags and charset count only in strict mode or when both names are null, and are
        // compared as unsigned bytes. E.g. two nameless fonts with charsets 0 and 128 differ,
        // while two fonts with the same name but different charsets are equal when not strict.
        if (isStrict || this.getFontName() == null && other.getFontName() == null) {
            result &= EqualityHelper.intsEqual(this.getFlags() & 0xFF, other.getFlags() & 0xFF)
                    && EqualityHelper.intsEqual(this.getCharset() & 0xFF, other.getCharset() & 0xFF);
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Non-strict, so fonts with the same name are equal whatever their flags and charset. Null
        // or another type gives false.
        return equalsFont(TypeChecker.asType(other, FontData.class), false);
    }

    final byte getFlags() {
        return this.flags;
    }

    @Override
    public final String getFontName() {
        return this.fontName;
    }

    @Override
    public final String getFontName(IThemeEffectiveData theme) {
        // Follows the same rules as resolveTheme but yields a name, e.g. "+mn-lt" becomes the name
        // of the minor Latin font.
        if (this.fontName == null || this.fontName.length() != 6
                || this.fontName.charAt(0) != '+' || theme == null)
            return this.fontName;

        IFontsEffectiveData fontReference = null;
        if (StringExtensions.compare(this.fontName, 1, "mn-", 0, 3) == 0) {
            fontReference = theme.getFontScheme().getMinor();
        } else if (StringExtensions.compare(this.fontName, 1, "mj-", 0, 3) == 0) {
            fontReference = theme.getFontScheme().getMajor();
        } else {
            return this.fontName;
        }
        if (this.fontName != null && this.fontName.length() > 5
                && StringExtensions.compare(this.fontName, 4, "lt", 0, 2) == 0) {
            return fontReference.getLatinFont().getFontName();
        }
        if (this.fontName != null && this.fontName.length() > 5
                && StringExtensions.compare(this.fontName, 4, "ea", 0, 2) == 0) {
            return fontReference.getEastAsianFont().getFontName();
        }
        if (this.fontName != null && this.fontName.length() > 5
                && StringExtensions.compare(this.fontName, 4, "cs", 0, 2) == 0) {
            return fontReference.getComplexScriptFont().getFontName();
        }
        return this.fontName;
    }

    @Override
    public int hashCode() {
        String str = this.fontName;
        // A null name hashes to 0. Non-strict equality requires equal names, so equal fonts share
        // a hash.
        return str == null ? 0 : str.hashCode();
    }

    final byte getCharset() {
        return getBuffer().getCharset();
    }

    /** Makes charset the character set: the first byte of the buffer, added when it is empty. */
    final void setCharset(byte charset) {
        byte[] bytes = getBytes();
        // The clone leaves the existing array untouched and keeps its remaining bytes: {} becomes
        // {charset}, and {a, b} becomes {charset, b}.
        byte[] updated = bytes.length == 0 ? new byte[1] : bytes.clone();
        updated[0] = charset;
        getBuffer().setBytes(updated);
    }

    final void setFlags(byte b) {
        this.flags = b;
    }

    final byte[] getBytes() {
        return getBuffer().getBytes();
    }

    final int getSize() {
        return this.size;
    }

    @Override
    public String toString() {
        // Returns the raw name, which may be null or an unresolved reference such as "+mn-lt".
        return this.getFontName();
    }
}
