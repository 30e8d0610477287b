package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.truetype.FontFileParser;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.truetype.FontSubsetter;

import java.util.TreeMap;

/**
 * Maps the characters drawn with a face to its glyphs (by the face's own glyph numbers) and keeps
 * the outline of every glyph used. In subset mode the font program written by collectGlyphs holds
 * only the outlines of the glyphs used.
 */
public class CharacterMap
{
    private final FontFace font;
    private final boolean subset;
    private final boolean useFallback;
    private FontFileParser.Face face;
    private boolean faceRead;
    // characters the face lacks that were given numbers past its glyphs (see getGlyphIndex)
    private int lackingCount;
    private final Dictionary<Integer, GlyphContext> glyphMap = new Dictionary<Integer, GlyphContext>();
    private final CodeTable glyphCache = new CodeTable();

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

    /** The outlines of the glyphs used so far, by glyph number. */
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
            loadGlyph(0);
            return -1;
        }
        if (glyph == 0 && f.getNumGlyphs() + lackingCount < 0xFFFF)
        {
            // A character the face lacks gets a number of its own past the face's glyphs, which
            // has no outline and so is drawn as .notdef; the characters drawn so stay apart in
            // this table, which a reader's map from glyph numbers back to characters is built from.
            loadGlyph(0);
            glyph = f.getNumGlyphs() + lackingCount++;
            glyphCache.put(code, glyph);
            return glyph;
        }
        resolveGlyph(null, glyph);
        glyphCache.put(code, glyph);
        return glyph;
    }

    /**
     * The glyph glyphId of the face (for a mapping, the mapping's glyph when glyphId is
     * negative), registered as used with its outline loaded.
     */
    public final int resolveGlyph(GlyphMapping mapping, int glyphId)
    {
        int glyph = glyphId < 0 && mapping != null ? mapping.getGlyphIndex() : glyphId;
        loadGlyph(glyph);
        return glyph;
    }

    /**
     * Writes the face's font program to output: in subset mode, or when subset is asked, a
     * TrueType font holding only the glyphs used (plus, with singleByteRange, the glyphs of
     * codes 32 to 255 that a simple font's encoding may reach); otherwise the whole font file.
     * A face of a collection is written as a font of its own. CFF fonts are written whole.
     */
    public final void collectGlyphs(ImageStream output, boolean singleByteRange, boolean subset)
    {
        byte[] data = font.getFileData();
        if (data == null)
        {
            return;
        }
        if (data.length >= 4 && data[0] == 't' && data[1] == 't' && data[2] == 'c' && data[3] == 'f')
        {
            byte[][] fonts = new FontCollectionReader(new FontBytesSource(data)).readFonts();
            int index = font.getIndex();
            data = fonts[index >= 0 && index < fonts.length ? index : 0];
        }
        FontFileParser.Face f = getFace();
        if ((subset || this.subset) && f != null && f.hasTable("glyf") && f.hasTable("loca"))
        {
            if (singleByteRange)
            {
                for (int code = 32; code < 256; code++)
                {
                    int glyph = f.getGlyphIndex(code);
                    if (glyph != 0)
                    {
                        loadGlyph(glyph);
                    }
                }
            }
            data = FontSubsetter.subset(data, glyphMap.getKeys());
        }
        output.write(data, 0, data.length);
    }

    private void loadGlyph(int glyph)
    {
        if (glyphMap.containsKey(glyph))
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
        glyphMap.addItem(glyph, context);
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
