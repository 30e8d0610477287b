package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.glyphs.CharCodeMapper;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Glyph mappings keyed by character code. When useFallback is set, a missed code gets one retry
 * with its paired base or alternate code; after that, callers can get a substitute glyph.
 */
public class FontPostTable {
    private final Dictionary<Integer, GlyphMapping> glyphsByCode = new Dictionary<Integer, GlyphMapping>();
    private boolean useFallback;

    // a font glyph to substitute if glyph with required character code cannot be found
    private GlyphMapping fallbackGlyph;

    /**
     * The substitute is the explicitly set fallbackGlyph, else the glyph for code 32, else a
     * mapping with the metrics of the first stored entry. Only that last one is cached in fallbackGlyph; the
     * code-32 result is looked up again on every call.
     */
    private GlyphMapping resolveFallbackGlyph() {
        if (fallbackGlyph != null) {
            return fallbackGlyph;
        }
        GlyphMapping glyph = findGlyph(32);
        if (glyph != null) {
            return glyph;
        }
        Iterator<GlyphMapping> e = glyphsByCode.getValues().iterator();
        GlyphMapping first = e.hasNext() ? e.next() : null;
        if (first == null) {
            throw new InvalidOperationException("Cannot find a glyph for this character code.");
        }

        // Glyph 0 with the metrics of the first stored entry.
        fallbackGlyph = new GlyphMapping(50, 0, first.getAdvanceWidth(), first.getLeftSideBearing());

        return fallbackGlyph;
    }

    public final int getGlyphCount() {
        return glyphsByCode.size();
    }

    /**
     * Without useFallback, any miss returns null. With it, an alternate code retries its base code
     * and any other code retries its alternate. Null is returned only when the paired code is also
     * absent.
     */
    public final GlyphMapping findGlyph(int glyphid) {
        GlyphMapping[] glyphMapping = new GlyphMapping[1];
        boolean b = glyphsByCode.tryGetValue(glyphid, glyphMapping);
        GlyphMapping findGlyph = glyphMapping[0];
        if (b) {
            return findGlyph;
        }
        if (useFallback) {
            if (CharCodeMapper.isAlternateCode(glyphid)) {
                glyphMapping[0] = findGlyph;
                glyphsByCode.tryGetValue(CharCodeMapper.getBaseCode(glyphid), glyphMapping);
                findGlyph = glyphMapping[0];
            } else {
                glyphMapping[0] = findGlyph;
                glyphsByCode.tryGetValue(CharCodeMapper.getAlternateCode(glyphid), glyphMapping);
                findGlyph = glyphMapping[0];
            }

            return findGlyph;
        }

        return null;
    }

    /**
     * set_Item replaces any mapping with the same char code, so the last one added wins.
     */
    public final void addGlyph(GlyphMapping value) {
        glyphsByCode.set_Item(value.getCharCode(), value);
    }

    /**
     * This is a linear scan over all entries. When no entry matches, the substitute glyph is
     * returned instead of null.
     */
    public final GlyphMapping findGlyphByIndex(int index) {
        Iterator<GlyphMapping> enumerator = glyphsByCode.getValues().iterator();
        try {
            while (enumerator.hasNext()) {
                GlyphMapping glyphMapping = enumerator.next();
                if (glyphMapping.getGlyphIndex() == index) {
                    return glyphMapping;
                }
            }
        } finally {
            // The finally block disposes the enumerator even when the loop returns early.
            if (TypeChecker.isInstanceOf(enumerator, IDisposable.class)) {
                ((IDisposable) enumerator).dispose();
            }
        }

        return resolveFallbackGlyph();
    }

    public FontPostTable(boolean useFallback) {
        this.useFallback = useFallback;
    }

    public final GlyphMapping getFallbackGlyph() {
        return fallbackGlyph;
    }

    public final GlyphMapping findGlyphOrFallback(int glyphid) {
        GlyphMapping glyphMapping = findGlyph(glyphid);
        if (glyphMapping != null) {
            return glyphMapping;
        }

        return resolveFallbackGlyph();
    }

    public final void setFallbackGlyph(GlyphMapping value) {
        fallbackGlyph = value;
    }

    public final GlyphMapping findGlyphByChar(int glyphId) {
        Iterator<GlyphMapping> enumerator = glyphsByCode.getValues().iterator();
        try {
            while (enumerator.hasNext()) {
                GlyphMapping glyphMapping = enumerator.next();
                // The char cast keeps only the low 16 bits of glyphId, so 0x10041 matches glyph
                // index 0x41 (65).
                if (glyphMapping.getGlyphIndex() == (char)glyphId) {
                    return glyphMapping;
                }
            }
        } finally {
            if (TypeChecker.isInstanceOf(enumerator, IDisposable.class)) {
                ((IDisposable) enumerator).dispose();
            }
        }

        return resolveFallbackGlyph();
    }

    /** The mapping for the character code, with the paired-code retry of findGlyph; null on a miss. */
    public final GlyphMapping getGlyphMapping(int charCode) {
        return findGlyph(charCode);
    }

    public final GlyphMapping getGlyphMapping(char c) {
        return findGlyph(c);
    }

    /** The mapping for the character code, or the substitute glyph when it is missing. */
    public final GlyphMapping getGlyphMetrics(int charCode) {
        return findGlyphOrFallback(charCode);
    }

    public final GlyphMapping getGlyphMetrics(char c) {
        return findGlyphOrFallback(c);
    }

    /** The glyph of the character code, or the substitute glyph. */
    public final GlyphMapping getGlyph(int charCode) {
        return findGlyphOrFallback(charCode);
    }

    /** The glyph drawn for characters the font lacks. */
    public final GlyphMapping getMissingGlyph() {
        return resolveFallbackGlyph();
    }

    /** The metrics of the character code; same as getGlyphMetrics. */
    public final GlyphMapping getMetric(int charCode) {
        return findGlyphOrFallback(charCode);
    }

    /** The mapping of a glyph index, for turning glyph codes back into characters; same as findGlyphByIndex. */
    public final GlyphMapping lookup(int glyphIndex) {
        return findGlyphByIndex(glyphIndex);
    }

    /** The map from character codes to glyphs; this table is that map. */
    public final FontPostTable getCharMap() {
        return this;
    }

    /** The mapping for the character code (see {@link #getGlyphMapping(int)}); null when the font lacks it. */
    public final GlyphMapping lookupGlyph(int charCode) {
        return getGlyphMapping(charCode);
    }
}
