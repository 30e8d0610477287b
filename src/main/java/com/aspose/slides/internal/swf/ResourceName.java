/*
 * Collects the characters used with one font face and answers glyph lookups and metrics in twips
 * for them. addText and setName feed code points into a CharacterMap. getSortedCodes later copies
 * the map's glyph entries into an ascending code array and caches it, so text added after the
 * first call is not reflected. indexOf gives positions in that array, and the width and metric
 * getters scale font units by a size and convert the result to twips.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.fonts.CharacterMap;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.GlyphContext;
import com.aspose.slides.internal.util.Units;
import com.aspose.slides.ms.System.CharUtil;

public class ResourceName {
    /**
     * Sorts in place into ascending order: each pass over i swaps any smaller later code into
     * position i, so after pass i the first i+1 slots hold the smallest codes.
     */
    private static void sortCodes(int[] codes) {
        for (int i = 0; i < codes.length; i++) {
            for (int j = i; j < codes.length; j++) {
                if (codes[j] < codes[i]) {
                    int tmp = codes[i];
                    codes[i] = codes[j];
                    codes[j] = tmp;
                }
            }
        }
    }

    private FontFace fontFace;
    private CharacterMap charMap;
    private Dictionary<Integer, GlyphContext> glyphsByIndex;
    private int[] sortedCodes;

    public ResourceName(FontFace fontFace) {
        this.fontFace = fontFace;
        this.charMap = new CharacterMap(fontFace, false);

    }

    /**
     * Converts font units to points at the given size before the twip conversion, then narrows to
     * short. For example, 1024 units at size 12 in a 2048-unit em give 6 points.
     */
    private short scale(int value, float size) {
        return (short) Units.pointsToTwips(value * size / fontFace.getUnitsPerEm());
    }

    /**
     * Linear search over the cached sorted codes. A code that is not present yields the last index
     * rather than -1, and an empty array yields -1.
     */
    public final int indexOf(int code) {
        int returnIndex = getSortedCodes().length - 1;
        for (int i = 0; i < getSortedCodes().length; i++) {
            if (getSortedCodes()[i] == code) {
                returnIndex = i;
                break;
            }
        }
        return returnIndex;
    }

    public final short widthOf(int code, float size) {
        return scale(fontFace.getGlyphMetrics().getMetric(code).getAdvanceWidth(), size);
    }

    public final void addText(String simpleText) {

        boolean isSurrogate;
        int codeChar;
        // A surrogate char is joined with the following char into one code point, and the loop
        // then skips that second char.
        for (int i = 0; i < simpleText.length(); i++) {
            codeChar = simpleText.charAt(i);
            isSurrogate = CharUtil.isSurrogate(simpleText.charAt(i));
            if (isSurrogate) {
                char ch1 = simpleText.charAt(i);
                char ch2 = simpleText.charAt(i + 1);
                codeChar = CharUtil.toCodePoint(ch1, ch2);
                i++;
            }
            // registers the character in the character map
            charMap.getGlyphIndex(codeChar);
        }
    }

    public final int[] getSortedCodes() {
        int i;
        // Built on the first call and cached afterwards. glyphsByIndex is also assigned only here,
        // so getGlyph depends on this having run.
        if (sortedCodes == null) {
            glyphsByIndex = charMap.getGlyphMap();
            sortedCodes = new int[glyphsByIndex.size()];
            for (i = 0; i < glyphsByIndex.size(); i++) {
                // The glyph cache key at position i is mapped back to its character code; sorting
                // afterwards keeps indexOf consistent with ascending code order.
                sortedCodes[i] = charMap.getGlyphCache().getCode(charMap.getGlyphCache().getKeyAt(i));
            }
            sortCodes(sortedCodes);
        }
        return sortedCodes;
    }

    public final short getAdvance() {
        // Based on the font's maximum advance; getDefaultWidth returns this same value.
        return scale(fontFace.getMaxAdvance(), 1024);
    }

    public final short getDefaultWidth() {
        return getAdvance();
    }

    public final short getGlyphWidth(int index) {
        return scale(fontFace.getGlyphMetrics().getMetric(index).getAdvanceWidth(), 1024);
    }

    public final GlyphContext getGlyph(int index) {
        // The argument goes through the character map to obtain a glyph index, which then keys
        // glyphsByIndex.
        return glyphsByIndex.get_Item(charMap.getGlyphIndex(index));
    }

    public final short getMaxHeight() {
        return (scale(fontFace.getHeight(), 1024));
    }

    /** Same as getSortedCodes. */
    public final int[] getCodes() {
        return getSortedCodes();
    }

    /** Registers the characters of a name drawn with this font, as addText does. */
    public final void setName(String name) {
        addText(name);
    }

    /** The ascent at the 1024 size of the font's glyph table, in twips. */
    public final short getAscent() {
        return scale(fontFace.getAscent(), 1024);
    }

    public final short getDescent() {
        // The descent is taken as an absolute value, so a negative font descent still gives a
        // positive height.
        return scale(Math.abs(fontFace.getDescent()), 1024);
    }

    public final short getLeading() {
        return scale(fontFace.getLineGap(), 1024);
    }

    /** The advance of the character code at the font definition's size of 1024. */
    public final short getAdvance(int code) {
        return widthOf(code, 1024);
    }
}
