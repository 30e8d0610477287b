package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.conversion.NumberCast;
import com.aspose.slides.internal.kinds.PlayerKind;
import com.aspose.slides.internal.naming.NameHelper;
import com.aspose.slides.ms.System.EnumNames;

import org.junit.Test;

/** Rules of the part-2 conversions and names that image decoding and metafile playing rest on. */
public class Part2cReadyTest {

    /** JPEG frame sizes are unsigned 16-bit values; a width of 65535 must not come out as -1. */
    @Test
    public void unsignedSourcesKeepTheirMagnitude() {
        assertEquals(65535, NumberCast.toInt(Short.valueOf((short) -1), 8));
        assertEquals(255, NumberCast.toInt(Byte.valueOf((byte) -1), 6));
        assertEquals(-1, NumberCast.toInt(Short.valueOf((short) -1), 7));
        assertEquals(1200, NumberCast.toInt(Integer.valueOf(1200), 8));
    }

    /** Floating sources drop their fraction toward zero, as a cast does. */
    @Test
    public void floatingSourcesAreTruncated() {
        assertEquals(3, NumberCast.toInt(Double.valueOf(3.9), 14));
        assertEquals(-3, NumberCast.toInt(Double.valueOf(-3.9), 14));
        assertEquals(2, NumberCast.toInt(Float.valueOf(2.5f), 13));
        assertEquals(1, NumberCast.toInt(Boolean.TRUE, 3));
    }

    /** Player kinds are the EMF record types: a missing player is reported by its record name. */
    @Test
    public void playerKindsNameTheRecordTypes() {
        assertEquals("Header", EnumNames.getName(PlayerKind.class, 1));
        assertEquals("Eof", EnumNames.getName(PlayerKind.class, PlayerKind.Eof));
        assertEquals("GdiComment", EnumNames.getName(PlayerKind.class, 70));
        assertEquals("BitBlt", EnumNames.getName(PlayerKind.class, 76));
        assertEquals("StretchDiBits", EnumNames.getName(PlayerKind.class, 81));
        assertEquals("AlphaBlend", EnumNames.getName(PlayerKind.class, 114));
        assertEquals("CreateColorSpaceW", PlayerKind.nameOf(122));
        assertNull(PlayerKind.nameOf(69));
        assertNull(PlayerKind.nameOf(123));
    }

    /** A face name starting with '@' stands for the vertical glyphs of the font named after it. */
    @Test
    public void collectionNamesNeedAFaceAfterTheMarker() {
        assertTrue(NameHelper.isCollectionName("@SimSun"));
        assertFalse(NameHelper.isCollectionName("SimSun"));
        assertFalse(NameHelper.isCollectionName("@"));
        assertFalse(NameHelper.isCollectionName(null));
    }
}
