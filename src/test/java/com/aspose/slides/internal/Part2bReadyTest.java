package com.aspose.slides.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.binary.EndianConverter;
import com.aspose.slides.internal.collections.CollectionHelper;
import com.aspose.slides.internal.storage.StorageStream;
import com.aspose.slides.internal.tracking.ChangeStamp;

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
}
