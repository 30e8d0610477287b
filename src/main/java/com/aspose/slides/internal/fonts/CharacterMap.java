package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.truetype.FontFileParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * Maps the characters drawn with a face to its glyphs and keeps the outline of every glyph
 * used. In subset mode the glyphs are numbered anew in the order of first use (0 stays .notdef),
 * so the numbers fit a font file holding only those glyphs; otherwise the face's own glyph
 * numbers are used.
 */
public class CharacterMap
{
    private final FontFace font;
    private final boolean subset;
    private final boolean useFallback;
    private FontFileParser.Face face;
    private boolean faceRead;
    private final Dictionary<Integer, GlyphContext> glyphMap = new Dictionary<Integer, GlyphContext>();
    private final CodeTable glyphCache = new CodeTable();
    private final HashMap<Integer, Integer> subsetIndex = new HashMap<Integer, Integer>();
    private final ArrayList<Integer> subsetGlyphs = new ArrayList<Integer>();

    public CharacterMap(FontFace font, boolean subset)
    {
        this(font, subset, false);
    }

    /**
     * @param useFallback a character the face lacks is drawn with the face's .notdef glyph
     *                    instead of being reported missing (-1)
     */
    public CharacterMap(FontFace font, boolean subset, boolean useFallback)
    {
        this.font = font;
        this.subset = subset;
        this.useFallback = useFallback;
        if (subset)
        {
            subsetGlyphs.add(0);
            subsetIndex.put(0, 0);
        }
    }

    public final FontFace getFont()
    {
        return font;
    }

    /** Characters used so far, in code order, with the glyph number given for each. */
    public final CodeTable getGlyphCache()
    {
        return glyphCache;
    }

    /** The outlines of the glyphs used so far, by the glyph numbers this map gives out. */
    public final Dictionary<Integer, GlyphContext> getGlyphMap()
    {
        return glyphMap;
    }

    /**
     * The glyph number for a character (a UTF-16 unit or a code point), registering the
     * character and the glyph's outline. A character the face does not map gives -1, or the
     * .notdef glyph 0 when the map falls back; -1 as well when the face has no readable font data.
     */
    public final int getGlyphIndex(int code)
    {
        Integer known = glyphCache.get(code);
        if (known != null)
        {
            return known;
        }
        FontFileParser.Face f = getFace();
        if (f == null)
        {
            return -1;
        }
        int glyph = f.getGlyphIndex(code);
        if (glyph == 0 && !useFallback)
        {
            // the .notdef outline is still kept, so the character can be drawn as a box
            loadGlyph(0, 0);
            return -1;
        }
        int number = resolveGlyph(null, glyph);
        glyphCache.put(code, number);
        return number;
    }

    /**
     * The number this map gives the face's glyph glyphId (for a mapping, the mapping's glyph when
     * glyphId is negative), loading its outline.
     */
    public final int resolveGlyph(GlyphMapping mapping, int glyphId)
    {
        int glyph = glyphId < 0 && mapping != null ? mapping.getGlyphIndex() : glyphId;
        int number = glyph;
        if (subset)
        {
            Integer n = subsetIndex.get(glyph);
            if (n == null)
            {
                n = subsetGlyphs.size();
                subsetGlyphs.add(glyph);
                subsetIndex.put(glyph, n);
            }
            number = n;
        }
        loadGlyph(glyph, number);
        return number;
    }

    private void loadGlyph(int glyph, int number)
    {
        if (glyphMap.containsKey(number))
        {
            return;
        }
        FontFileParser.Face f = getFace();
        GlyphContext context = new GlyphContext(f != null && f.getUnitsPerEm() > 0 ? f.getUnitsPerEm() : font.getUnitsPerEm());
        if (f != null)
        {
            int[][] outline = f.getGlyphOutline(glyph);
            int[] xs = outline[0];
            int[] ys = outline[1];
            int[] on = outline[2];
            int[] ends = outline[3];
            GlyphPath path = context.getSegments();
            int start = 0;
            int lastX = 0;
            int lastY = 0;
            for (int end : ends)
            {
                for (int i = start; i <= end; i++)
                {
                    path.addSegment(xs[i] - lastX, ys[i] - lastY, on[i] != 0, i == end);
                    lastX = xs[i];
                    lastY = ys[i];
                    if (i == start)
                    {
                        path.getSegment(path.size() - 1).setContourStart(true);
                        context.setStartX(xs[i]);
                        context.setStartY(ys[i]);
                    }
                }
                start = end + 1;
            }
            context.setLastX(lastX);
            context.setLastY(lastY);
        }
        glyphMap.addItem(number, context);
    }

    /** The parsed font file of the face; for a collection, the face at the face's index. */
    private FontFileParser.Face getFace()
    {
        if (!faceRead)
        {
            faceRead = true;
            byte[] data = font.getFileData();
            if (data != null)
            {
                try
                {
                    FontFileParser.Face[] faces = FontFileParser.parse(data).getFontFile();
                    int index = font.getIndex();
                    face = index >= 0 && index < faces.length ? faces[index] : faces[0];
                }
                catch (RuntimeException e)
                {
                    face = null;
                }
            }
        }
        return face;
    }

    /** The characters used, sorted by code, each with its glyph number. */
    public static final class CodeTable
    {
        private final TreeMap<Integer, Integer> codes = new TreeMap<Integer, Integer>();
        private int[] keys;

        Integer get(int code)
        {
            return codes.get(code);
        }

        void put(int code, int glyph)
        {
            codes.put(code, glyph);
            keys = null;
        }

        public int getCount()
        {
            return codes.size();
        }

        /** The character code at position index, in code order. */
        public int getKeyAt(int index)
        {
            if (keys == null)
            {
                keys = new int[codes.size()];
                int i = 0;
                for (Integer k : codes.keySet())
                {
                    keys[i++] = k;
                }
            }
            return keys[index];
        }

        /** The glyph number of the character at position index, boxed. */
        public Object getByIndex(int index)
        {
            return codes.get(getKeyAt(index));
        }

        /** The code a character is written with: the character itself once it is registered, else -1. */
        public int getCode(int key)
        {
            return codes.containsKey(key) ? key : -1;
        }
    }
}
