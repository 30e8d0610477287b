package com.aspose.slides.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.binary.EndianConverter;
import com.aspose.slides.internal.charsets.CharsetMap;
import com.aspose.slides.internal.collections.CollectionHelper;
import com.aspose.slides.internal.flags.BitFlags;
import com.aspose.slides.internal.naming.FaceNames;
import com.aspose.slides.internal.storage.CompoundStorage;
import com.aspose.slides.internal.storage.StorageStream;
import com.aspose.slides.internal.tracking.ChangeStamp;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.streams.CharReader;
import com.aspose.slides.internal.streams.NonClosingStream;
import com.aspose.slides.internal.streams.SvgStreamAction;
import com.aspose.slides.internal.streams.SvgStreamWriter;
import com.aspose.slides.internal.types.RecordType;
import com.aspose.slides.ms.System.Enums;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;

/** Rules of the part-2 helpers that font writing and project storage rest on. */
public class Part2bReadyTest {

    /** WOFF headers are written by a little-endian writer; the swap must give big-endian bytes. */
    @Test
    public void endianSwapGivesBigEndianBytesThroughALittleEndianWriter() {
        ByteBuffer le = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
        le.putInt(EndianConverter.toBigEndianUInt32(0x774F4646L)); // "wOFF"
        le.putShort(EndianConverter.toBigEndianUInt16(0x0102));
        assertArrayEquals(new byte[] {'w', 'O', 'F', 'F', 1, 2}, le.array());
        // values above 2^31 (unsigned) keep all their bits
        ByteBuffer le2 = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        le2.putInt(EndianConverter.toBigEndianUInt32(0xF0E0D0C0L));
        assertArrayEquals(new byte[] {(byte) 0xF0, (byte) 0xE0, (byte) 0xD0, (byte) 0xC0}, le2.array());
    }

    /** A holder that copies the empty stamp must see its earlier result as stale. */
    @Test
    public void changeStampMarksStateAsChanged() {
        ChangeStamp computedUnder = ChangeStamp.next();
        ChangeStamp current = computedUnder.copy();
        assertEquals(computedUnder, current);
        ChangeStamp.empty.copyTo(current);
        assertTrue(current.isEmpty());
        assertFalse(computedUnder.equals(current));
        assertFalse(ChangeStamp.next().equals(ChangeStamp.next()));
    }

    @Test
    public void byteListsRoundTrip() {
        byte[] data = {0, -1, 127, -128, 5};
        Byte[] boxed = CollectionHelper.boxBytes(data);
        assertArrayEquals(data, CollectionHelper.toByteArray(Arrays.asList(boxed)));
    }

    /** A storage stream hands out copies, so callers cannot change its content behind its back. */
    @Test
    public void storageStreamKeepsItsOwnCopy() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new DataOutputStream(bytes).writeUTF("PROJECT");
        byte[] content = bytes.toByteArray();
        StorageStream stream = new StorageStream("PROJECT");
        assertTrue(stream.writeBytes(content));
        content[0] = 99;
        byte[] read = stream.getBytes();
        assertEquals(0, read[0]);
        read[1] = 99;
        assertEquals(9, stream.getLength());
        assertEquals(7, stream.getBytes()[1]);
        assertFalse(stream.writeBytes(null));
    }

    /**
     * A VBA project is a compound file: small streams go to the mini stream, big ones to regular
     * sectors, and names are found without regard to case. Written and read back, all must match.
     */
    @Test
    public void compoundFileRoundTrip() {
        CompoundStorage root = new CompoundStorage("Root Entry");
        CompoundStorage vba = root.addStorage("VBA");
        byte[] big = new byte[9000];
        for (int i = 0; i < big.length; i++) {
            big[i] = (byte) (i * 31 + 7);
        }
        vba.putStream("dir", new byte[] {1, 2, 3});
        vba.putStream("Module1", big);
        root.putStream("PROJECT", "ID=\"{1}\"\r\n".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        root.putStream("PROJECTwm", new byte[0]);
        for (int i = 0; i < 40; i++) {
            vba.putStream("S" + i, new byte[] {(byte) i});
        }
        byte[] file = root.toByteArray();
        assertEquals(0xD0, file[0] & 0xFF);
        assertEquals(0, file.length % 512);

        CompoundStorage back = CompoundStorage.read(file);
        assertArrayEquals(new byte[] {1, 2, 3}, back.getStream("VBA/dir").getBytes());
        assertArrayEquals(big, back.getStream("vba/MODULE1").getBytes());
        assertEquals(0, back.getStream("PROJECTwm").getLength());
        for (int i = 0; i < 40; i++) {
            assertArrayEquals(new byte[] {(byte) i}, back.getStream("VBA/S" + i).getBytes());
        }
        // once read, entries are in directory order, so writing again is stable
        byte[] again = back.toByteArray();
        assertArrayEquals(again, CompoundStorage.read(again).toByteArray());
    }

    /** Metafile fonts name their text's code page through the GDI character set. */
    @Test
    public void fontCharsetGivesItsCodePage() {
        assertEquals(1252, CharsetMap.toCodePage(0, 437));
        assertEquals(1251, CharsetMap.toCodePage(204, 1252));
        assertEquals(932, CharsetMap.toCodePage(128, 1252));
        assertEquals(1256, CharsetMap.toCodePage(178, 1252));
        // DEFAULT_CHARSET and SYMBOL_CHARSET leave the choice to the caller
        assertEquals(1252, CharsetMap.toCodePage(1, 1252));
        assertEquals(850, CharsetMap.toCodePage(2, 850));
        // only the low byte counts (the field is a BYTE)
        assertEquals(1251, CharsetMap.toCodePage(204 + 256, 1252));
    }

    /** Face names come from fixed 32-character fields padded with NULs. */
    @Test
    public void faceNameEndsAtTheFirstNul() {
        assertEquals("Arial", FaceNames.normalize("Arial\0\0garbage"));
        assertEquals("Times New Roman", FaceNames.normalize(" Times New Roman "));
        assertEquals("", FaceNames.normalize(null));
    }

    /** Bitmap drawing with a raster operation needs the brush only when the operation reads it. */
    @Test
    public void rasterOperationsThatUseThePattern() {
        long srcCopy = 0x00CC0020L;
        long patCopy = 0x00F00021L;
        long patInvert = 0x005A0049L;
        long blackness = 0x00000042L;
        assertFalse(BitFlags.test(srcCopy));
        assertTrue(BitFlags.usesSource(srcCopy));
        assertTrue(BitFlags.test(patCopy));
        assertFalse(BitFlags.usesSource(patCopy));
        assertTrue(BitFlags.test(patInvert));
        assertTrue(BitFlags.usesDestination(patInvert));
        assertFalse(BitFlags.test(blackness));
        assertFalse(BitFlags.usesDestination(blackness));
    }

    /** SVG and MathML output go into the caller's stream, which must be flushed but stay open. */
    @Test
    public void outputActionWritesThroughWithoutClosingTheCallersStream() {
        final boolean[] closed = {false};
        ByteArrayOutputStream target = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        final long[] position = {-1};
        SvgStreamWriter.write(new SvgStreamAction(target) {
            @Override
            public void writeStream(ImageStream stream) {
                stream.write(new byte[] {'<', 's', 'v', 'g', '>'}, 1, 3);
                stream.close();
                position[0] = stream.getPosition();
            }
        });
        assertArrayEquals(new byte[] {'s', 'v', 'g'}, target.toByteArray());
        assertEquals(3, position[0]);
        assertFalse(closed[0]);
    }

    /** A package part's stream handed to an XML reader must survive the reader closing it. */
    @Test
    public void nonClosingStreamKeepsThePartStreamUsable() {
        MemoryStream part = new MemoryStream();
        NonClosingStream view = new NonClosingStream(part, true);
        view.write(new byte[] {1, 2, 3}, 0, 3);
        view.close();
        part.write(new byte[] {4}, 0, 1);
        assertEquals(4, part.getLength());
        try {
            view.write(new byte[] {5}, 0, 1);
            org.junit.Assert.fail("a closed view must refuse writes");
        } catch (com.aspose.slides.exceptions.ObjectDisposedException expected) {
            assertEquals(4, part.getLength());
        }
    }

    /** Markup is re-written in the encoding of its byte order mark; without one it is UTF-8. */
    @Test
    public void charReaderTakesTheEncodingFromTheByteOrderMark() {
        CharReader utf16 = new CharReader(new MemoryStream(new byte[] {(byte) 0xFF, (byte) 0xFE, 'A', 0, (byte) 0xAC, 0x20}));
        assertEquals(1200, utf16.encoding().getCodePage());
        assertEquals('A', utf16.read());
        assertEquals('\u20AC', utf16.read());
        assertEquals(-1, utf16.read());
        CharReader plain = new CharReader(new MemoryStream(new byte[] {'<', (byte) 0xC3, (byte) 0xA9}));
        assertEquals(65001, plain.encoding().getCodePage());
        assertEquals('<', plain.read());
        assertEquals('\u00E9', plain.read());
    }

    /** EMF+ errors name the record; GetDC and EndOfFile end the EMF+ part of a comment. */
    @Test
    public void emfPlusRecordTypesHaveTheirNames() {
        assertEquals("Header", Enums.getName(RecordType.class, 0x4001));
        assertEquals("EndOfFile", Enums.getName(RecordType.class, 16386));
        assertEquals("GetDC", Enums.getName(RecordType.class, 16388));
        assertEquals("SetTSClip", Enums.getName(RecordType.class, 0x403A));
        assertEquals(null, RecordType.nameOf(0x403B));
    }
}
