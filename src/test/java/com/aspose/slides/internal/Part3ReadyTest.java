package com.aspose.slides.internal;

import com.aspose.slides.internal.decoding.PixelFormats;
import com.aspose.slides.internal.enums.EnumUtil;
import com.aspose.slides.internal.ga.DigestProvider;
import com.aspose.slides.internal.hashing.HashAlgorithm;
import com.aspose.slides.internal.imageinfo.ImageFormat;
import com.aspose.slides.internal.imageinfo.ImageInfo;
import com.aspose.slides.internal.measure.RunInfo;
import com.aspose.slides.internal.objects.ObjectKey;
import com.aspose.slides.internal.outlines.OutlineNode;
import com.aspose.slides.internal.regex.MatchCollection;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.regex.RegexMatch;
import com.aspose.slides.internal.regex.RegexUtil;
import com.aspose.slides.internal.security.Encryptor;
import com.aspose.slides.internal.source.LayoutSource;
import com.aspose.slides.internal.values.UrlUtil;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Rules of the ready part-3 packages that PDF writing rests on. */
public class Part3ReadyTest {
    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xFF));
        }
        return sb.toString();
    }

    @Test
    public void rc4MatchesTheKnownVectorAndIsItsOwnInverse() {
        byte[] plain = "Plaintext".getBytes(StandardCharsets.US_ASCII);
        byte[] enc = OutlineNode.rc4("Key".getBytes(StandardCharsets.US_ASCII), plain);
        assertEquals("bbf316e8d940af0ad3", hex(enc));
        assertArrayEquals(plain, OutlineNode.rc4("Key".getBytes(StandardCharsets.US_ASCII), enc));
    }

    @Test
    public void objectKeysDependOnObjectNumberAndRoundTrip() {
        byte[] fileKey = new byte[16];
        for (int i = 0; i < 16; i++) {
            fileKey[i] = (byte) (i * 7 + 1);
        }
        byte[] data = "(Hello) Tj".getBytes(StandardCharsets.US_ASCII);
        Encryptor a = new OutlineNode(fileKey, 5, 0);
        Encryptor b = new OutlineNode(fileKey, 6, 0);
        byte[] ea = a.encrypt(data);
        assertFalse(Arrays.equals(ea, b.encrypt(data)));
        assertArrayEquals(data, new OutlineNode(fileKey, 5, 0).encrypt(ea));
    }

    @Test
    public void md5DigestsForTheFileIdentifier() {
        DigestProvider md5 = DigestProvider.getInstance();
        assertEquals("900150983cd24fb0d6963f7d28e17f72", hex(md5.computeHash("abc".getBytes(StandardCharsets.US_ASCII))));
        md5.dispose();
        HashAlgorithm h = new HashAlgorithm();
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", hex(h.computeHash(new byte[0])));
    }

    @Test
    public void regexMatchesWalkGroupsAndFollowingMatches() {
        RegexMatch m = new RegexMatch(Pattern.compile("<a:off x=\"(\\d+)\" y=\"(\\d+)\"/>|(<a:t>)").matcher(
                "<a:off x=\"10\" y=\"20\"/><a:t>"));
        assertTrue(m.isSuccess());
        assertEquals("10", m.getGroups().get(1).getValue());
        assertEquals("20", m.getGroups().get(2).getValue());
        assertFalse(m.getGroups().get(3).isSuccess());
        RegexMatch next = m.nextMatch();
        assertTrue(next.isSuccess());
        assertEquals(22, next.getIndex());
        assertEquals(5, next.getLength());
        assertFalse(next.nextMatch().isSuccess());

        List<RegexMatch> words = RegexUtil.matches("ArialBoldMT", "(MT)|([A-Z]+(?=Bold))|([A-Z]+[a-z]*)");
        assertEquals(3, words.size());
        assertEquals("Arial", words.get(0).getValue());
        assertEquals("MT", words.get(2).getValue());
    }

    @Test
    public void flagsAndByteKeys() {
        assertTrue(EnumUtil.hasFlag(5, 4));
        assertFalse(EnumUtil.hasFlag(5, 6));
        assertEquals(ObjectKey.fromBytes(new byte[] {1, 2}), ObjectKey.fromBytes(new byte[] {1, 2}));
        assertNotEquals(ObjectKey.fromBytes(new byte[] {1, 2}), ObjectKey.fromBytes(new byte[] {2, 1}));
    }

    @Test
    public void guideNamesAreEscapedAndReplacedWholeWord() {
        Regex guides = new Regex(Regex.escape("adj1") + "\\b|" + Regex.escape("w.h") + "\\b");
        assertEquals("*/ 5 w 2 +- 7 x 0", guides.replace("*/ adj1 w 2 +- w.h x 0",
                m -> m.getValue().equals("adj1") ? "5" : "7"));
        assertEquals("adj10", guides.replace("adj10", m -> "X"));
        MatchCollection segments = Regex.matches("M10 20L30-5Z", "[MLZ][^MLZ]*");
        assertEquals(3, segments.getCount());
        assertEquals("L30-5", segments.get(1).getValue());
        assertTrue(new Regex("^[ivxl]+\\.", 0).isMatch("iv. item"));
        assertTrue(new Regex("^A", 1).match("abc").isSuccess());
    }

    @Test
    public void imageFormatsAreSniffedFromLeadingBytes() {
        assertEquals(ImageFormat.PNG, ImageFormat.getFormatType(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10}));
        assertEquals(ImageFormat.TIFF, ImageFormat.getFormatType(new byte[] {'M', 'M', 0, 42}));
        assertEquals(ImageFormat.JPEG, ImageFormat.getFormatType(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0}));
        assertEquals(ImageFormat.UNKNOWN, ImageFormat.getFormatType(new byte[] {1, 2}));
        assertEquals(72f, ImageInfo.of(96, 48, 96f, 96f).getWidthInPoints(), 1e-4);
    }

    @Test
    public void pixelFormatAlphaAndResourceUrls() {
        assertTrue(PixelFormats.hasAlpha(2498570));   // 32 bpp ARGB
        assertFalse(PixelFormats.hasAlpha(137224));   // 24 bpp RGB
        assertEquals(32, PixelFormats.getBitsPerPixel(2498570));
        assertEquals("images/a.png", UrlUtil.normalize(" url('images\\a.png') "));
        assertEquals("b.svg", UrlUtil.normalize("\"b.svg\""));
    }

    @Test
    public void runFormattingResolvesPerRunAndRemeasureKeepsHeight() {
        LayoutSource source = new LayoutSource("ab");
        Object run = new Object();
        source.getFormatting().getOwnFonts(run).getSize().setValue(20f);
        source.getFormatting().getFonts(null).getSize().setValue(10f);
        assertEquals(20f, source.getFormatting().getFonts(run).getSize().getValue(run), 0f);
        assertEquals(10f, source.getFormatting().getFonts(new Object()).getSize().getValue(null), 0f);
        RunInfo info = new RunInfo();
        info.setText("abc", 3);
        info.setWidth(120);
        info.setHeight(14);
        info.reset();
        info.adjustWidth(100 - info.getWidth());
        assertEquals(100, info.getWidth());
        assertEquals(14, info.getHeight());
        assertEquals(0, info.getStart());
    }
}
