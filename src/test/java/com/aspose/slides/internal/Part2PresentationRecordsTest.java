package com.aspose.slides.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.records.AudioRecord;
import com.aspose.slides.internal.records.BreakRecord;
import com.aspose.slides.internal.records.DelegatedPropertyTree;
import com.aspose.slides.internal.records.HyperlinkRecord;
import com.aspose.slides.internal.records.NumericProperty;
import com.aspose.slides.internal.records.PropertyList;
import com.aspose.slides.internal.records.RecordStream;
import com.aspose.slides.internal.records.StyleRecord;
import com.aspose.slides.internal.records.TextContainer;
import com.aspose.slides.internal.records.TextProperty;
import com.aspose.slides.internal.textmaster.PropertyTable;

import org.junit.Test;

/** Rules of the binary text, sound and interaction records and of delegated shape properties. */
public class Part2PresentationRecordsTest {

    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    /** Header (version/instance word, type, length) followed by the body, little endian. */
    private static void header(MemoryStream s, int verInst, int type, int length) {
        ImageWriter w = new ImageWriter(s);
        w.writeUInt16(verInst);
        w.writeUInt16(type);
        w.writeInt32(length);
    }

    /** A text header without text, a UTF-16 text atom and a byte text atom, read through their headers. */
    @Test
    public void textAtomsReadFromTheirStreamHeaders() {
        MemoryStream s = new MemoryStream();
        header(s, 0, 4000, 4);
        s.write(bytes('H', 0, 0x3A9 & 0xFF, 0x3A9 >> 8), 0, 4);
        header(s, 0, 4008, 3);
        s.write(bytes('a', 0xE9, 'c'), 0, 3);
        ImageDataReader reader = new ImageDataReader(s);
        s.setPosition(0);
        RecordStream first = new RecordStream(reader);
        s.setPosition(first.getBodyOffset() + first.getLength());
        RecordStream second = new RecordStream(reader);
        assertEquals(4000, first.getRecordType());
        assertEquals(4008, second.getRecordType());
        // The reader stands after the second header; reading the first still finds its own body.
        StyleRecord chars = new StyleRecord(null);
        chars.read(reader, first);
        assertEquals("H\u03A9", chars.getText());
        BreakRecord plain = new BreakRecord(null);
        plain.read(reader, second);
        assertEquals("a\u00E9c", plain.getText());
        assertEquals(3, plain.getLength());
    }

    /** The interaction container reads its 16-byte atom as a hyperlink record and writes it back unchanged. */
    @Test
    public void interactionContainerKeepsItsHyperlink() {
        MemoryStream s = new MemoryStream();
        header(s, 0x0F, 4082, 24);
        header(s, 0, 4083, 16);
        s.write(bytes(7, 0, 0, 0, 2, 0, 0, 0, 4, 1, 3, 0, 8, 0, 0, 0), 0, 16);
        byte[] original = s.toArray();
        s.setPosition(0);
        TextContainer container = new TextContainer();
        container.read(new ImageDataReader(s));
        assertEquals(1, container.getRecords().size());
        assertTrue(container.getRecords().get_Item(0) instanceof HyperlinkRecord);
        HyperlinkRecord link = (HyperlinkRecord) container.getRecords().get_Item(0);
        assertEquals(7L, link.getSoundId());
        assertEquals(2L, link.getHyperlinkId());
        assertEquals(4, link.getAction());
        assertEquals(8, link.getHyperlinkType());
        MemoryStream out = new MemoryStream();
        container.write(new ImageWriter(out));
        assertArrayEquals(original, out.toArray());
    }

    /** A sound written and read back keeps name, extension, id and data; atoms read as plain strings become editable. */
    @Test
    public void soundRoundTrip() {
        AudioRecord audio = new AudioRecord();
        audio.getDataAtom().setValue(bytes(1, 2, 3));
        audio.setId(12);
        audio.getExtensionAtom().setValue(".wav");
        audio.getNameAtom().setValue("bell.wav");
        MemoryStream out = new MemoryStream();
        audio.write(new ImageWriter(out));
        // 8 header + 3 string atoms (8 + 16, 8 + 8, 8 + 4) + data atom (8 + 3)
        assertEquals(8 + 24 + 16 + 12 + 11, out.toArray().length);

        MemoryStream in = new MemoryStream(out.toArray());
        AudioRecord read = new AudioRecord();
        read.read(new ImageDataReader(in));
        read.setWritable(true);
        assertEquals(12, read.getId());
        assertEquals("bell.wav", read.getNameAtom().getValue());
        assertEquals(".wav", read.getExtensionAtom().getValue());
        assertArrayEquals(bytes(1, 2, 3), read.getSoundData().getValue());
        read.getNameAtom().setValue("gong.wav");
        MemoryStream again = new MemoryStream();
        read.write(new ImageWriter(again));
        byte[] b = again.toArray();
        // The name atom keeps its place as the first child.
        assertEquals(0x0FBA, (b[10] & 0xFF) | ((b[11] & 0xFF) << 8));
        assertEquals('g', b[16]);
    }

    /** Delegated properties go into the table in id order, and every id added is claimed. */
    @Test
    public void delegatedPropertiesAreSortedAndClaimed() {
        PropertyTable table = new PropertyTable();
        DelegatedPropertyTree tree = new DelegatedPropertyTree(table);
        tree.getItems().add(260);
        tree.getItems().addRecord(new NumericProperty(263, 10));
        tree.getItems().addRecord(new TextProperty(261, "a.png"));
        tree.getItems().addRecord(new NumericProperty(260, true, 0));
        assertEquals(3, table.getCount());
        assertEquals(260, table.get_Item(0).getId());
        assertEquals(261, table.get_Item(1).getId());
        assertEquals(263, table.get_Item(2).getId());
        assertTrue(tree.getItems().contains(261));
        assertArrayEquals(bytes('a', 0, '.', 0, 'p', 0, 'n', 0, 'g', 0, 0, 0),
                ((TextProperty) table.get_Item(1)).getText());
    }

    /** Properties read from a stream are handed out as numeric or text records of the same id and value. */
    @Test
    public void readPropertiesComeBackAsRecords() {
        // pib (260, blip, value 3) and link path (261, complex, 4 bytes of data)
        MemoryStream s = new MemoryStream(bytes(0x04, 0x41, 3, 0, 0, 0, 0x05, 0x81, 4, 0, 0, 0, 'x', 0, 0, 0));
        PropertyTable table = new PropertyTable();
        table.readProperties(new ImageDataReader(s), 16, (short) 2);
        PropertyList list = new PropertyList(table);
        NumericProperty pib = (NumericProperty) list.getValue(260);
        assertEquals(3L, pib.getValue());
        assertTrue(pib.isBlip());
        assertArrayEquals(bytes('x', 0, 0, 0), ((TextProperty) list.getValue(261)).getText());
        assertEquals(null, list.getValue(262));
    }
}
