package com.aspose.slides.internal;

import com.aspose.slides.internal.opentype.OpenTypeConverter;
import com.aspose.slides.internal.truetype.FontFileParser;
import com.aspose.slides.internal.truetype.FontSubsetter;
import org.junit.Assume;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Font tables of part 2 (helper p2e): sfnt parsing and CFF to TrueType conversion. */
public class Part2eReadyTest
{
    private static final String DEJAVU = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

    @Test
    public void parsesTablesOfAnInstalledFont() throws Exception
    {
        File file = new File(DEJAVU);
        Assume.assumeTrue(file.isFile());
        FontFileParser.Face face = FontFileParser.parse(Files.readAllBytes(file.toPath())).getFontFile()[0];
        assertEquals("DejaVu Sans", face.getFamilyName());
        assertEquals(2048, face.getUnitsPerEm());
        assertEquals(0, face.getStyle());
        int a = face.getGlyphIndex('A');
        assertNotEquals(0, a);
        assertEquals(a + 1, face.getGlyphIndex('B'));
        assertEquals(0, face.getGlyphIndex(0x10FFFD));
        int[] box = face.getGlyphBounds(a);
        assertTrue(box[0] < box[2] && box[1] == 0 && box[3] > 1000);
        assertTrue(face.getAdvanceWidth(a) > box[2] - box[0]);
        assertTrue(face.getAscender() > 0 && face.getDescender() < 0);
    }

    @Test
    public void subsetKeepsUsedAndComponentGlyphs() throws Exception
    {
        File file = new File(DEJAVU);
        Assume.assumeTrue(file.isFile());
        byte[] data = Files.readAllBytes(file.toPath());
        FontFileParser.Face face = FontFileParser.parse(data).getFontFile()[0];
        int ring = face.getGlyphIndex(0x00C4);
        // A with diaeresis is built from the glyphs of A and of the dots
        int[][] outline = face.getGlyphOutline(ring);
        byte[] subset = FontSubsetter.subset(data, Collections.singletonList(ring));
        assertTrue(subset.length < data.length / 2);
        FontFileParser.Face small = FontFileParser.parse(subset).getFontFile()[0];
        assertEquals(face.getNumGlyphs(), small.getNumGlyphs());
        assertEquals(ring, small.getGlyphIndex(0x00C4));
        // the composite still resolves through its kept components
        assertArrayEquals(outline[0], small.getGlyphOutline(ring)[0]);
        assertArrayEquals(face.getGlyphOutline(face.getGlyphIndex('A'))[1], small.getGlyphOutline(small.getGlyphIndex('A'))[1]);
        assertEquals(0, small.getGlyphOutline(small.getGlyphIndex('B'))[0].length);
        assertEquals(face.getAdvanceWidth(ring), small.getAdvanceWidth(ring));
    }

    @Test
    public void convertsCffOutlinesToGlyf()
    {
        byte[] ttf = OpenTypeConverter.convert(buildCffFont());
        FontFileParser.Face face = FontFileParser.parse(ttf).getFontFile()[0];
        assertEquals(3, face.getNumGlyphs());
        assertEquals(1000, face.getUnitsPerEm());
        assertEquals(null, face.getGlyphBounds(0));
        assertArrayEquals(new int[] { 100, 100, 600, 600 }, face.getGlyphBounds(1));
        assertArrayEquals(new int[] { 0, 0, 500, 500 }, face.getGlyphBounds(2));
        assertEquals(600, face.getAdvanceWidth(2));
        // the table checksums let the whole file sum to 0xB1B0AFBA
        long sum = 0;
        for (int i = 0; i < ttf.length; i += 4)
        {
            sum = (sum + (((ttf[i] & 0xFFL) << 24) | ((ttf[i + 1] & 0xFF) << 16) | ((ttf[i + 2] & 0xFF) << 8) | (ttf[i + 3] & 0xFF))) & 0xFFFFFFFFL;
        }
        assertEquals(0xB1B0AFBAL, sum);
        // TrueType data passes through untouched
        assertTrue(ttf == OpenTypeConverter.convert(ttf));
    }

    /** Three glyphs: an empty .notdef, a square, and a quarter disc drawn with one curve. */
    private static byte[] buildCffFont()
    {
        byte[][] glyphs = {
                cs(new int[0], 14),
                cs(new int[] { 100, 100 }, 21, new int[] { 500 }, 6, new int[] { 500 }, 7, new int[] { -500 }, 6, new int[0], 14),
                cs(new int[] { 0, 0 }, 21, new int[] { 500, 0 }, 5, new int[] { 0, 276, -224, 224, -276, 0 }, 8, new int[0], 14) };
        ByteArrayOutputStream charStrings = new ByteArrayOutputStream();
        charStrings.write(0);
        charStrings.write(3);
        charStrings.write(1);
        int offset = 1;
        charStrings.write(offset);
        for (byte[] g : glyphs)
        {
            offset += g.length;
            charStrings.write(offset);
        }
        for (byte[] g : glyphs)
        {
            charStrings.write(g, 0, g.length);
        }
        byte[] cs = charStrings.toByteArray();
        int charStringsAt = 39;
        int privateAt = charStringsAt + cs.length;
        ByteArrayOutputStream cff = new ByteArrayOutputStream();
        write(cff, 1, 0, 4, 1);
        write(cff, 0, 1, 1, 1, 5, 'T', 'e', 's', 't');
        write(cff, 0, 1, 1, 1, 18);
        int32(cff, charStringsAt);
        cff.write(17);
        int32(cff, 0);
        int32(cff, privateAt);
        cff.write(18);
        write(cff, 0, 0, 0, 0);
        cff.write(cs, 0, cs.length);
        byte[] head = new byte[54];
        head[0] = 0;
        head[1] = 1;
        put(head, 12, 0x5F0F3CF5L, 4);
        put(head, 18, 1000, 2);
        byte[] hhea = new byte[36];
        hhea[1] = 1;
        put(hhea, 4, 800, 2);
        put(hhea, 6, -200 & 0xFFFF, 2);
        put(hhea, 34, 3, 2);
        byte[] hmtx = new byte[12];
        put(hmtx, 0, 500, 2);
        put(hmtx, 4, 700, 2);
        put(hmtx, 8, 600, 2);
        byte[] maxp = new byte[6];
        put(maxp, 0, 0x5000, 4);
        put(maxp, 4, 3, 2);
        return sfnt(new String[] { "CFF ", "head", "hhea", "hmtx", "maxp" },
                new byte[][] { cff.toByteArray(), head, hhea, hmtx, maxp });
    }

    private static byte[] sfnt(String[] tags, byte[][] tables)
    {
        int size = 12 + 16 * tags.length;
        for (byte[] t : tables)
        {
            size += (t.length + 3) & ~3;
        }
        byte[] font = new byte[size];
        put(font, 0, 0x4F54544FL, 4);
        put(font, 4, tags.length, 2);
        int pos = 12 + 16 * tags.length;
        for (int i = 0; i < tags.length; i++)
        {
            int rec = 12 + 16 * i;
            for (int k = 0; k < 4; k++)
            {
                font[rec + k] = (byte) tags[i].charAt(k);
            }
            put(font, rec + 8, pos, 4);
            put(font, rec + 12, tables[i].length, 4);
            System.arraycopy(tables[i], 0, font, pos, tables[i].length);
            pos += (tables[i].length + 3) & ~3;
        }
        return font;
    }

    /** A Type 2 charstring from groups of operands, each followed by its operator. */
    private static byte[] cs(Object... parts)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object part : parts)
        {
            if (part instanceof int[])
            {
                for (int v : (int[]) part)
                {
                    if (v >= -107 && v <= 107)
                    {
                        out.write(v + 139);
                    }
                    else if (v > 0)
                    {
                        out.write((v - 108) / 256 + 247);
                        out.write((v - 108) % 256);
                    }
                    else
                    {
                        out.write((-v - 108) / 256 + 251);
                        out.write((-v - 108) % 256);
                    }
                }
            }
            else
            {
                out.write((Integer) part);
            }
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, int... bytes)
    {
        for (int b : bytes)
        {
            out.write(b);
        }
    }

    private static void int32(ByteArrayOutputStream out, int v)
    {
        write(out, 29, v >>> 24, (v >>> 16) & 0xFF, (v >>> 8) & 0xFF, v & 0xFF);
    }

    private static void put(byte[] d, int at, long v, int n)
    {
        for (int i = 0; i < n; i++)
        {
            d[at + i] = (byte) (v >>> (8 * (n - 1 - i)));
        }
    }
}
