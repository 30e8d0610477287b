package com.aspose.slides.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.color.ColorProfiles;
import com.aspose.slides.internal.color.PixelFormat;
import com.aspose.slides.internal.fontinfo.PitchAndFamily;
import com.aspose.slides.internal.fontio.FontDataWriter;
import com.aspose.slides.internal.fontsupport.SystemFontFolders;
import com.aspose.slides.internal.glyphs.CharCodeMapper;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.jpegcommon.BlockMath;
import com.aspose.slides.internal.jpegcommon.JpegConstants;
import com.aspose.slides.internal.jpegcommon.ZigZag;
import com.aspose.slides.internal.units.Conversions;

import java.util.Arrays;

import org.junit.Test;

/** Rules of the part-2 graphics helpers that JPEG tables, font matching and Flash output rest on. */
public class Part2aReadyTest {

    /** Quantization tables are written in zig-zag order; a wrong order scrambles every JPEG. */
    @Test
    public void zigZagOrderIsTheJpegScan() {
        int[] order = ZigZag.ORDER;
        assertEquals(JpegConstants.BLOCK_SIZE, order.length);
        assertArrayEquals(new int[] { 0, 1, 8, 16, 9, 2, 3, 10, 17, 24, 32, 25, 18, 11, 4, 5 },
                Arrays.copyOf(order, 16));
        assertArrayEquals(new int[] { 61, 54, 47, 55, 62, 63 }, Arrays.copyOfRange(order, 58, 64));
        boolean[] seen = new boolean[64];
        for (int i : order) {
            assertFalse("index " + i + " twice", seen[i]);
            seen[i] = true;
        }
        // each step moves to a neighbouring cell (right, down, or diagonally)
        for (int k = 1; k < 64; k++) {
            int dr = Math.abs(order[k] / 8 - order[k - 1] / 8);
            int dc = Math.abs(order[k] % 8 - order[k - 1] % 8);
            assertTrue(dr <= 1 && dc <= 1);
        }
    }

    /** MCU rows and padded widths of the decoder come from these. */
    @Test
    public void blockMathRoundsUpToWholeBlocks() {
        assertEquals(3, BlockMath.ceilDiv(17, 8));
        assertEquals(2, BlockMath.ceilDiv(16, 8));
        assertEquals(0, BlockMath.ceilDiv(0, 16));
        assertEquals(24, BlockMath.roundUp(17, 8));
        assertEquals(32, BlockMath.roundUp(17, 16));
        assertEquals(16, BlockMath.roundUp(16, 16));
    }

    /** Flash output stores coordinates as integers and titles in Unicode only when needed. */
    @Test
    public void conversionsRoundHalfToEvenAndDetectUnicode() {
        assertEquals(2, Conversions.toInt(2.5f));
        assertEquals(4, Conversions.toInt(3.5f));
        assertEquals(-1, Conversions.toInt(-1.4f));
        assertEquals(8, Conversions.toInt(7.6f));
        assertFalse(Conversions.isUnicode("Slide 1"));
        assertFalse(Conversions.isUnicode(null));
        assertTrue(Conversions.isUnicode("Folie \u00e9"));
        assertTrue(Conversions.isUnicode("\u4e2d"));
    }

    /** Metafile fonts are matched by pitch and family from the LOGFONT byte (0x80 and up too). */
    @Test
    public void pitchAndFamilySplitsTheLogFontByte() {
        PitchAndFamily romanVariable = new PitchAndFamily((byte) 0x12);
        assertEquals(2, romanVariable.getPitch());
        assertEquals(1, romanVariable.getFamily());
        PitchAndFamily modernFixed = new PitchAndFamily((byte) 0x31);
        assertEquals(1, modernFixed.getPitch());
        assertEquals(3, modernFixed.getFamily());
        PitchAndFamily high = new PitchAndFamily((byte) 0xF2);
        assertEquals(2, high.getPitch());
        assertEquals(15, high.getFamily());
    }

    /** Font tables are written back most significant byte first, as TrueType stores them. */
    @Test
    public void fontDataWriterWritesBigEndian() {
        MemoryStream ms = new MemoryStream();
        FontDataWriter w = new FontDataWriter(ms);
        w.writeUInt16(0x0102);
        w.writeInt32(-2);
        w.writeUInt32(0x80000001L);
        w.write(new byte[] { 9, 8, 7 }, 1, 2);
        assertArrayEquals(new byte[] { 1, 2, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFE,
                (byte) 0x80, 0, 0, 1, 8, 7 }, ms.toArray());
    }

    /** Symbol fonts list their glyphs under U+F0xx; lookups retry the paired code. */
    @Test
    public void symbolCodesPairWithSingleByteCodes() {
        assertTrue(CharCodeMapper.isAlternateCode(0xF041));
        assertFalse(CharCodeMapper.isAlternateCode(0x0041));
        assertFalse(CharCodeMapper.isAlternateCode(0xF141));
        assertEquals(0x41, CharCodeMapper.getBaseCode(0xF041));
        assertEquals(0xF041, CharCodeMapper.getAlternateCode(0x41));
        assertEquals(0xF0FF, CharCodeMapper.getAlternateCode(0x1FF));
    }

    /** The system font scan finds the font files this machine has. */
    @Test
    public void systemFontFoldersListTheMachinesFonts() {
        String[] folders = SystemFontFolders.getInstance().getFolderPaths();
        for (String folder : folders) {
            assertTrue(folder, new java.io.File(folder).isDirectory());
        }
        Dictionary<String, String> names = new Dictionary<String, String>();
        SystemFontFolders.getInstance().addFontFiles(names);
        if (new java.io.File("/usr/share/fonts").isDirectory() && !System.getProperty("os.name", "").startsWith("Windows")) {
            assertTrue(Arrays.asList(folders).contains("/usr/share/fonts"));
        }
        String dejaVu = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";
        if (new java.io.File(dejaVu).isFile()) {
            assertTrue(names.containsKey(dejaVu));
        }
        for (String path : names.getKeys()) {
            String lower = path.toLowerCase();
            assertTrue(path, lower.endsWith(".ttf") || lower.endsWith(".otf") || lower.endsWith(".ttc"));
            assertTrue(path, new java.io.File(path).isFile());
            assertEquals(path, names.get_Item(path));
        }
    }

    /** Sample sizes of the JPEG colour layouts. */
    @Test
    public void pixelFormatsGiveSampleSizes() {
        assertEquals(1, PixelFormat.getGray().getBytesPerPixel());
        assertEquals(3, PixelFormat.getRgb().getBytesPerPixel());
        assertEquals(4, PixelFormat.getCmyk().getBytesPerPixel());
        assertEquals(4, PixelFormat.getYcck().getBytesPerPixel());
        assertEquals(4, PixelFormat.getCmyk().getColorSpace());
        assertEquals(5, PixelFormat.getYcck().getColorSpace());
    }

    private static byte[] readAll(com.aspose.slides.internal.io.ImageStream stream) {
        byte[] data = new byte[(int) stream.getLength()];
        stream.setPosition(0);
        int n = 0;
        while (n < data.length) {
            n += stream.read(data, n, data.length - n);
        }
        return data;
    }

    private static int u32(byte[] d, int at) {
        return ((d[at] & 0xFF) << 24) | ((d[at + 1] & 0xFF) << 16) | ((d[at + 2] & 0xFF) << 8) | (d[at + 3] & 0xFF);
    }

    private static int tagOffset(byte[] d, String sig) {
        int count = u32(d, 128);
        for (int i = 0; i < count; i++) {
            int at = 132 + 12 * i;
            if (new String(d, at, 4, java.nio.charset.StandardCharsets.US_ASCII).equals(sig)) {
                int offset = u32(d, at + 4);
                assertTrue(sig + " lies inside the profile", offset + u32(d, at + 8) <= d.length);
                return offset;
            }
        }
        throw new AssertionError("no tag " + sig);
    }

    /** JPEG YCCK/CMYK output embeds the default profiles; a malformed ICC header breaks readers. */
    @Test
    public void defaultProfilesAreWellFormedIcc() {
        byte[] rgb = readAll(ColorProfiles.getDefaultRgb().getStream());
        assertEquals(rgb.length, u32(rgb, 0));
        assertEquals("acsp", new String(rgb, 36, 4, java.nio.charset.StandardCharsets.US_ASCII));
        assertEquals("RGB ", new String(rgb, 16, 4, java.nio.charset.StandardCharsets.US_ASCII));
        // the green colorant carries most of the luminance: Y of gXYZ is about 0.7169
        int g = tagOffset(rgb, "gXYZ");
        assertEquals(0.7169, u32(rgb, g + 12) / 65536.0, 1e-4);

        byte[] cmyk = readAll(ColorProfiles.getDefaultCmyk().getStream());
        assertEquals(cmyk.length, u32(cmyk, 0));
        assertEquals("CMYK", new String(cmyk, 16, 4, java.nio.charset.StandardCharsets.US_ASCII));
        int a2b = tagOffset(cmyk, "A2B0");
        assertEquals(4, cmyk[a2b + 8]);
        int clut = a2b + 48 + 4 * 256;
        // no ink is paper white (L 100, a = b = 0); full black ink is L 0
        assertEquals(255, cmyk[clut] & 0xFF);
        assertEquals(128, cmyk[clut + 1] & 0xFF);
        assertEquals(128, cmyk[clut + 2] & 0xFF);
        assertEquals(0, cmyk[clut + 3 * 4] & 0xFF);
        // each call hands out its own stream at position 0
        assertEquals(0, ColorProfiles.getDefaultCmyk().getStream().getPosition());
    }
}
