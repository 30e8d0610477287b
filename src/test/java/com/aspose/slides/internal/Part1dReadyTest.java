package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aspose.slides.internal.basicheader.BasicHeader;
import com.aspose.slides.internal.extendedheader.ExtendedHeader;

import com.aspose.slides.Collections.Generic.Dictionary;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

/** Part 1, imaging base: metafile headers as the picture code reads them. */
public class Part1dReadyTest {

    private static byte[] wmfHeader(int type, int headerWords, int version, int sizeWords, int objects, int maxRecord) {
        ByteBuffer b = ByteBuffer.allocate(22 + 18).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0x9AC6CDD7).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putShort((short) 1000).putShort((short) 500).putShort((short) 1440).putInt(0).putShort((short) 0);
        b.putShort((short) type).putShort((short) headerWords).putShort((short) version).putInt(sizeWords)
                .putShort((short) objects).putInt(maxRecord).putShort((short) 0);
        return b.array();
    }

    @Test
    public void wmfHeaderAfterPlaceableHeaderIsReadLittleEndian() {
        BasicHeader h = BasicHeader.read(wmfHeader(2, 9, 0x300, 70000, 4, 65537), 22);
        assertEquals(2, h.getLeft());
        assertEquals(0x300, h.getTop());
        // The size is an unsigned 32-bit word count, larger than 16 bits here.
        assertEquals(70000L, h.getWidth());
        assertEquals(9, h.getRight());
        assertEquals(65537L, h.getHeight());
        assertEquals(4, h.getDepth());
    }

    @Test
    public void dataThatIsNoWmfHeaderIsRejected() {
        try {
            BasicHeader.read(wmfHeader(3, 9, 0x300, 100, 0, 10), 22);
            fail("type 3 is no metafile type");
        } catch (IllegalArgumentException expected) {
            // expected
        }
        try {
            BasicHeader.read(new byte[30], 22);
            fail("8 bytes cannot hold the header");
        } catch (IllegalArgumentException expected) {
            // expected
        }
    }

    @Test
    public void emfHeaderGivesFrameAndReferenceDevice() {
        ByteBuffer b = ByteBuffer.allocate(108).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0, 1).putInt(4, 108).putInt(8, -5).putInt(20, 99).putInt(32, 2539).putInt(36, 1269)
                .putInt(40, 0x464D4520).putInt(44, 0x10000).putInt(48, 0xFFFFFFF0).putInt(52, 12)
                .putShort(56, (short) 3).putInt(72, 1920).putInt(76, 1080).putInt(80, 508).putInt(84, 285);
        ExtendedHeader h = ExtendedHeader.read(b.array());
        assertEquals(108, h.getHeaderSize());
        assertEquals(-5, h.getBounds()[0]);
        assertEquals(99, h.getBounds()[3]);
        assertEquals(2539, h.getFrame()[2]);
        assertEquals(0xFFFFFFF0L, h.getFileSize());
        assertEquals(12L, h.getRecordCount());
        assertEquals(3, h.getHandleCount());
        assertEquals(1920, h.getDeviceWidth());
        assertEquals(285, h.getMillimetersHeight());
        // The arrays handed out are copies.
        h.getFrame()[2] = 0;
        assertEquals(2539, h.getFrame()[2]);
    }

    @Test
    public void emfHeaderWithoutSignatureIsRejected() {
        ByteBuffer b = ByteBuffer.allocate(108).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0, 1).putInt(4, 108).putInt(40, 0x20464D45);
        try {
            ExtendedHeader.read(b.array());
            fail("the signature is reversed");
        } catch (IllegalArgumentException expected) {
            // expected
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyGroupedTiffTagHasATypeAndGroupsAreZeroToTwo() throws Exception {
        Class<?> registry = Class.forName("com.aspose.slides.internal.tiff.TagRegistry");
        Field infoField = registry.getDeclaredField("tagInfo");
        Field groupsField = registry.getDeclaredField("tagGroups");
        infoField.setAccessible(true);
        groupsField.setAccessible(true);
        Dictionary<Integer, Object> info = (Dictionary<Integer, Object>) infoField.get(null);
        Dictionary<Integer, Integer> groups = (Dictionary<Integer, Integer>) groupsField.get(null);
        int grouped = 0;
        for (Integer tag : groups.getKeys()) {
            assertTrue("tag " + tag + " has a group but no type", info.containsKey(tag));
            int group = groups.get_Item(tag);
            assertTrue("tag " + tag + " is in group " + group, group >= 0 && group <= 2);
            grouped++;
        }
        assertTrue(grouped > 0);
        // Image width and height are primary (group 0) tags.
        assertEquals(0, (int) groups.get_Item(256));
        assertEquals(0, (int) groups.get_Item(257));
    }
}
