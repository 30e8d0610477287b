package com.aspose.slides.internal.fontobfuscation;

import com.aspose.slides.internal.imageformat.ImageSize;

/**
 * The array is held by reference: getData returns the same array the constructor received, without
 * copying.
 */
public class ResourceEntry {
    private final String name;
    private final ImageSize info;
    private final byte[] data;
    private com.aspose.slides.internal.fonts.FontFace face;
    private com.aspose.slides.internal.fonts.FontMetrics metrics;
    private com.aspose.slides.internal.fonts.CharacterMap charMap;
    private boolean metricsRead;

    /** The width, in thousandths of an em, taken for codes whose width the entry does not know. */
    private static final float DEFAULT_WIDTH = 500f;

    public ResourceEntry(String name, ImageSize info, byte[] data) {
        this.name = name;
        this.info = info;
        this.data = data;
    }

    public final String getName() {
        return name;
    }

    public final byte[] getData() {
        return data;
    }

    public final ImageSize getInfo() {
        return info;
    }

    /** The font name the entry is filed under (a subset prefix such as "ABCDEF+" included). */
    public final String getBaseFont() {
        return name;
    }

    /**
     * The metrics at 1 pt (lengths in thousandths of an em) of the font the data holds, read once;
     * null when there is no data or it is no font.
     */
    public final com.aspose.slides.internal.fonts.FontMetrics getMetrics() {
        if (!metricsRead) {
            metricsRead = true;
            if (data != null && data.length > 0) {
                face = new com.aspose.slides.internal.fonts.ElementBase()
                        .loadFontFace(new com.aspose.slides.internal.fonts.MemoryFontSource(data), null);
                if (face != null) {
                    metrics = new com.aspose.slides.internal.fonts.FontMetrics(face, 1f);
                    charMap = new com.aspose.slides.internal.fonts.CharacterMap(face, false);
                }
            }
        }
        return metrics;
    }

    /** The character code of length bytes (1 or 2, big-endian) at index; -1 past the end. */
    private static int codeAt(byte[] bs, int index, int length) {
        if (index < 0 || length < 1 || index + length > bs.length) {
            return -1;
        }
        int code = 0;
        for (int i = 0; i < length; i++) {
            code = (code << 8) | (bs[index + i] & 0xFF);
        }
        return code;
    }

    /**
     * The text of the code of length bytes at index. Without embedded font data the code is taken
     * as the character of that number; with it, only codes the font maps decode, others give "".
     */
    public String decodeChar(byte[] bs, int index, int length) {
        int code = codeAt(bs, index, length);
        if (code < 0) {
            return "";
        }
        getMetrics();
        if (charMap != null && charMap.getGlyphIndex(code) < 0) {
            return "";
        }
        return String.valueOf((char) code);
    }

    /** The advance of the code of length bytes at index, in thousandths of an em. */
    public float getWidth(byte[] bs, int index, int length) {
        int code = codeAt(bs, index, length);
        com.aspose.slides.internal.fonts.FontMetrics m = getMetrics();
        if (code < 0 || m == null) {
            return getDefaultWidth();
        }
        int advance = m.measureChar((char) code);
        return advance > 0 ? advance : getDefaultWidth();
    }

    /**
     * The vertical room of a glyph, in thousandths of an em: the font's ascent less its descent,
     * one em when there is no font data. The same for every code of the font.
     */
    public float getSpaceWidth(byte[] bs, int index, int length) {
        com.aspose.slides.internal.fonts.FontMetrics m = getMetrics();
        if (m == null) {
            return 1000f;
        }
        int height = m.getAscent() - m.getDescent();
        return height > 0 ? height : 1000f;
    }

    /** The font's average character width in thousandths of an em; 0 without font data. */
    public float getAverageWidth() {
        com.aspose.slides.internal.fonts.FontMetrics m = getMetrics();
        return m == null ? 0f : m.getWidth();
    }

    /** The width taken for codes of unknown width: the advance of the space, else half an em. */
    public float getDefaultWidth() {
        com.aspose.slides.internal.fonts.FontMetrics m = getMetrics();
        int space = m == null ? 0 : m.measureChar(' ');
        return space > 0 ? space : DEFAULT_WIDTH;
    }
}
