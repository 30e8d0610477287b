/*
 * Models one section of an OLE property set stream as a map from 32-bit property id to item. Id 0
 * is the dictionary of names, id 1 the code page, other ids raw values, and values named
 * _PID_HLINKS can be parsed into sections. The stream constructor reads the header and the first
 * section, plus a second section kept as userDefined when present. The section constructor parses
 * in passes, because the dictionary can only be decoded once the code page in entry 1 is known.
 * Name lookups go through the dictionary to an id, then to typed getters. serialize writes one
 * section, and toBytes wraps one or two sections in the stream header.
 */
package com.aspose.slides.internal.images;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.PptReadException;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class PropertySet {
    /**
     * Kept sorted by id, which fixes the order in which serialize writes the values and their
     * table.
     */
    private final SortedList<Long, PropertyItem> entries = new SortedList<>();
    /**
     * Decides how getString decodes text. It is read from entry 1 after a section is parsed, with
     * 1252 as the fallback when that entry gives no short.
     */
    private int codePage = 1252;
    private PropertyDictionary dictionary;
    /**
     * Set for a new set or for a set read in mode 1; further _PID_HLINKS sections are merged into
     * it.
     */
    private PropertySection hyperlinks;
    // What the header of the stream the set was read from gave; a new set has version 0, system
    // identifier 0 and no class id or format id (written as zeros).
    private int version;
    private long systemIdentifier;
    private byte[] classId;
    private byte[] formatId;
    // The second section of the stream (the user-defined properties), kept to be written back.
    private PropertySet userDefined;
    static String PID_HLINKS = "_PID_HLINKS";
    public static String PID_LINKBASE = "_PID_LINKBASE";

    /**
     * Builds an empty UTF-16 set ready for writing: the dictionary at id 0, code page 1200 as a
     * short at id 1, and an empty hyperlink section at id 2 named _PID_HLINKS.
     */
    public PropertySet() {
        this.dictionary = new PropertyDictionary();
        this.entries.set_Item(0L, this.dictionary);
        this.codePage = 1200;
        this.entries.set_Item(1L, new PropertyValue((short) this.codePage));
        SortedList<Long, String> names = this.dictionary.getNames();
        Long hyperlinksId = 2L;
        names.set_Item(hyperlinksId, PID_HLINKS);
        this.hyperlinks = new PropertySection();
        this.entries.set_Item(hyperlinksId, this.hyperlinks);
    }

    /**
     * Reads one section starting at offset; every offset inside it is relative to that start. Mode
     * 1 also turns values named _PID_HLINKS into sections, while other modes leave them as raw
     * values.
     */
    PropertySet(ImageStream stream, long offset, int mode) {
        long start = offset & 0xFFFFFFFFL;
        stream.seek(start, 0);
        ImageDataReader reader = new ImageDataReader(stream);
        long rawSize = reader.readUInt32();
        long rawCount = reader.readUInt32();
        long size = rawSize & 4294967295L;
        // an empty low word with a set high word means the value was written big-endian
        if ((size & 0xFFFFL & 4294967295L) == 0L && (rawSize & 0xFFFF0000L & 4294967295L) != 0L) {
            throw new PptReadException("Property set stored in BigEndian format (Size)");
        }
        long count = rawCount & 4294967295L;
        if ((0xFFFFL & count & 4294967295L) == 0L && (rawCount & 0xFFFF0000L & 4294967295L) != 0L) {
            throw new PptReadException("Property set stored in BigEndian format (Number)");
        }
        // The declared size must fit in the stream, since the last entry's length is derived from
        // it.
        if (size > stream.getLength()) {
            throw new PptReadException("Property set is not valid");
        }
        // offset -> property id
        SortedList offsets = new SortedList();
        // property id -> length in bytes
        SortedList lengths = new SortedList();

        // The table holds count pairs of id and offset. Keying by offset sorts the entries into
        // the order they lie in the section.
        for (int i = 0; (long) i < count; ++i) {
            long id = reader.readUInt32();
            offsets.set_Item(Long.valueOf(reader.readUInt32()), Long.valueOf(id));
        }

        int index = 0;

        // Each entry's length is the gap to the next offset, and the last runs to the end of the
        // section: offsets 32, 40 and 64 in an 84-byte section give 8, 24 and 20.
        while (index < offsets.size()) {
            long entryOffset = ((Long) offsets.getKeys().get_Item(index)).longValue();
            long id = ((Long) offsets.get_Item(Long.valueOf(entryOffset))).longValue();
            ++index;
            long length;
            if (index < offsets.size()) {
                length = ((Long) offsets.getKeys().get_Item(index)).longValue() & 4294967295L;
                length = length - (entryOffset & 4294967295L) & 4294967295L;
            } else {
                length = size & 4294967295L;
                length = length - (entryOffset & 4294967295L) & 4294967295L;
            }

            lengths.set_Item(Long.valueOf(id), Long.valueOf(length));
        }

        Iterator valueIterator = offsets.iterator();
        try {
            while (valueIterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) valueIterator.next();
                long entryOffset = ((Long) pair.getKey()).longValue();
                long id = ((Long) pair.getValue()).longValue();
                long length = ((Long) lengths.get_Item(Long.valueOf(id))).longValue();
                // Offsets are relative to the section, so the section start is added and the sum
                // kept within 32 bits.
                stream.seek((entryOffset & 4294967295L) + start & 4294967295L, 0);
                byte[] data = reader.readBytes((int) length);
                // Id 0 is skipped here, because decoding the dictionary needs the code page, which
                // is known only once entry 1 is stored.
                if ((id & 4294967295L) != 0L) {
                    this.entries.set_Item(Long.valueOf(id), new PropertyValue(data));
                }
            }
        } finally {
            if (TypeChecker.canCast(valueIterator, IDisposable.class)) {
                ((IDisposable) valueIterator).dispose();
            }
        }

        // Must run after the raw values are stored and before the dictionary is parsed.
        this.codePage = this.readCodePage();
        Iterator dictionaryIterator = offsets.iterator();
        try {
            while (dictionaryIterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) dictionaryIterator.next();
                long id = ((Long) pair.getValue()).longValue();
                // property id 0 holds the dictionary of property names
                if ((id & 4294967295L) == 0L) {
                    long entryOffset = ((Long) pair.getKey()).longValue();
                    long length = ((Long) lengths.get_Item(Long.valueOf(id))).longValue();
                    stream.seek((entryOffset & 4294967295L) + start & 4294967295L, 0);
                    byte[] data = reader.readBytes((int) length);
                    // Twelve bytes is room for the four-byte count plus one entry's id and count.
                    // Shorter data stores an empty dictionary in entries but leaves the dictionary
                    // field as it was.
                    if ((length & 4294967295L) >= 12L) {
                        this.dictionary = new PropertyDictionary(data, this.codePage);
                        this.entries.set_Item(Long.valueOf(id), this.dictionary);
                    } else {
                        this.entries.set_Item(Long.valueOf(id), new PropertyDictionary());
                    }
                }
            }
        } finally {
            if (TypeChecker.canCast(dictionaryIterator, IDisposable.class)) {
                ((IDisposable) dictionaryIterator).dispose();
            }
        }

        // Each value named _PID_HLINKS has its raw entry replaced by a PropertySection. The first
        // becomes hyperlinks, and the properties of later ones are appended to it.
        if (mode == 1 && this.dictionary != null) {
            Iterator nameIterator = this.dictionary.getNames().iterator();
            try {
                while (nameIterator.hasNext()) {
                    KeyValuePair pair = (KeyValuePair) nameIterator.next();
                    if (StringUtil.isEqual((String) pair.getValue(), PID_HLINKS)) {
                        long id = ((Long) pair.getKey()).longValue();
                        PropertyValue value = (PropertyValue) this.entries.get_Item(Long.valueOf(id));
                        PropertySection section = new PropertySection(value);
                        this.entries.set_Item(Long.valueOf(id), section);
                        if (this.hyperlinks != null) {
                            this.hyperlinks.getProperties().addRange(section.getProperties());
                            continue;
                        }
                        this.hyperlinks = section;
                    }
                }
            } finally {
                if (TypeChecker.canCast(nameIterator, IDisposable.class)) {
                    ((IDisposable) nameIterator).dispose();
                }
            }
        }
    }

    /**
     * Reads a property set stream (a SummaryInformation or DocumentSummaryInformation stream)
     * from its first byte: the header, then its first section into this set. A second section,
     * which a DocumentSummaryInformation stream has for its user-defined properties, is read with
     * its names and hyperlinks and kept, so {@link #toBytes()} writes the stream back whole.
     */
    public PropertySet(ImageStream stream) {
        // The delegated constructor, which Java requires to come first, checks the byte order mark
        // and reads section 0 at the offset the header gives. The header is then reread from the
        // start to keep its fields.
        this(stream, readSectionOffset(stream, 0), 0);
        stream.seek(0L, 0);
        ImageDataReader reader = new ImageDataReader(stream);
        // The byte order mark, already checked by readSectionOffset.
        reader.readUInt16();
        this.version = reader.readUInt16();
        this.systemIdentifier = reader.readUInt32();
        this.classId = reader.readBytes(16);
        long sections = reader.readUInt32();
        this.formatId = reader.readBytes(16);
        // The first section's offset, already used by the delegated constructor.
        reader.readUInt32();
        if (sections > 1) {
            byte[] secondFormatId = reader.readBytes(16);
            long secondOffset = reader.readUInt32();
            // The second section is read in mode 1, so its _PID_HLINKS values become sections, and
            // its format id is kept for writing the header.
            this.userDefined = new PropertySet(stream, secondOffset, 1);
            this.userDefined.formatId = secondFormatId;
        }
    }

    /**
     * The offset of a section of a property set stream, as its header gives it: the header is the
     * byte order mark (0xFFFE), the version, the system identifier, the class id, the number of
     * sections, then a format id and an offset for each section.
     */
    private static long readSectionOffset(ImageStream stream, int section) {
        stream.seek(0L, 0);
        ImageDataReader reader = new ImageDataReader(stream);
        int byteOrder = reader.readUInt16();
        if (byteOrder != 0xFFFE) {
            throw new PptReadException("Property set stream has no byte order mark");
        }
        // Skips the version (2 bytes), system identifier (4) and class id (16), leaving the reader
        // at byte 24 on the section count.
        reader.readBytes(2 + 4 + 16);
        long sections = reader.readUInt32();
        if (section >= sections) {
            throw new PptReadException("Property set stream has no such section");
        }
        // Each section entry takes 20 bytes, a 16-byte format id and a 4-byte offset. Skipping the
        // earlier entries and this one's format id reaches its offset: byte 44 for section 0, byte
        // 64 for section 1.
        reader.readBytes(20 * section + 16);
        return reader.readUInt32();
    }

    /**
     * The property set stream of this set: the header as it was read, this set as the first
     * section and, when the stream had one, the kept second section after it.
     */
    public final byte[] toBytes() {
        byte[] first = serialize();
        byte[] second = userDefined != null ? userDefined.serialize() : null;
        int sections = second != null ? 2 : 1;
        // The first section follows the 28-byte header and 20 bytes per section entry, so it
        // starts at 48 with one section and at 68 with two.
        long offset = 28L + 20L * sections;

        MemoryStream stream = new MemoryStream();
        ImageWriter writer = new ImageWriter(stream);
        writer.writeUInt16(0xFFFE);
        writer.writeUInt16(version);
        writer.writeUInt32(systemIdentifier);
        writer.write(classId != null ? classId : new byte[16]);
        writer.writeUInt32(sections);
        writer.write(formatId != null ? formatId : new byte[16]);
        writer.writeUInt32(offset);
        if (second != null) {
            writer.write(userDefined.formatId != null ? userDefined.formatId : new byte[16]);
            // The second section follows the first directly, so a 200-byte first section puts it
            // at 268.
            writer.writeUInt32(offset + first.length);
        }
        writer.write(first);
        if (second != null) {
            writer.write(second);
        }
        writer.flush();
        return stream.toArray();
    }

    /**
     * Entry 1 is read as a short and masked back to unsigned, so 65001 stored as the short -535
     * comes back as 65001. 1252 is returned when the entry is missing, is not a PropertyValue, or
     * gives no short.
     */
    private int readCodePage() {
        PropertyItem[] holder = new PropertyItem[]{null};
        this.entries.tryGetValue(Long.valueOf(1L), holder);
        PropertyItem item = holder[0];
        if (item != null && TypeChecker.isInstance(item, PropertyValue.class)) {
            PropertyValue value = (PropertyValue) item;
            short[] result = new short[]{0};
            if (value.getShort(result)) {
                return (result[0] & '\uffff');
            }
        }

        return 1252;
    }

    public final SortedList<Long, PropertyItem> getEntries() {
        return this.entries;
    }

    /**
     * Removes both the name and the value under its id. A name not in the dictionary, or a set
     * without a dictionary, leaves everything unchanged.
     */
    public final void removeByName(String name) {
        if (this.dictionary != null && this.dictionary.getNames().containsValue(name)) {
            int index = this.dictionary.getNames().indexOfValue(name);
            long id = this.dictionary.getNames().getKeys().get_Item(index).longValue();
            this.dictionary.getNames().removeItemByKey(id);
            this.entries.removeItemByKey(id);
        }
    }

    /**
     * An existing name keeps its id and only its value is replaced. A new name gets a fresh id in
     * both the dictionary and entries, and a missing dictionary is created first.
     */
    public final void setProperty(String name, PropertyItem item) {
        if (this.dictionary == null) {
            this.initDictionary();
        }

        if (this.dictionary.getNames().containsValue(name)) {
            int index = this.dictionary.getNames().indexOfValue(name);
            this.entries.set_Item(this.dictionary.getNames().getKeys().get_Item(index), item);
        } else {
            long id;
            // first free id, starting after the reserved ids 0 and 1
            for (id = 2L; this.entries.containsKey(id); ++id) {
            }

            this.dictionary.getNames().addItem(Long.valueOf(id), name);
            this.entries.addItem(Long.valueOf(id), item);
        }

    }

    /**
     * Returns false both for a stored false and for an id that is missing or holds something other
     * than a PropertyValue, such as the dictionary or a hyperlink section.
     */
    public final boolean getBool(long id) {
        PropertyItem item = this.getEntry(id);
        if (item != null && TypeChecker.isInstance(item, PropertyValue.class)) {
            PropertyValue value = (PropertyValue) item;
            return value.getBool();
        } else {
            return false;
        }
    }

    /**
     * The typed getters share one rule. When the id is absent or does not hold a PropertyValue,
     * the out slot gets a zero value and false is returned; otherwise the value's own conversion
     * decides both.
     */
    public final boolean getDouble(long id, double[] result) {
        PropertyItem item = this.getEntry(id);
        if (item != null && TypeChecker.isInstance(item, PropertyValue.class)) {
            return ((PropertyValue) item).getDouble(result);
        }

        result[0] = 0.0D;
        return false;
    }

    public final boolean getFloat(long id, float[] result) {
        PropertyItem item = this.getEntry(id);
        if (item != null && TypeChecker.isInstance(item, PropertyValue.class)) {
            return ((PropertyValue) item).getFloat(result);
        }

        result[0] = 0.0F;
        return false;
    }

    public final boolean getInt(long id, int[] result) {
        PropertyItem item = this.getEntry(id);
        if (item != null && TypeChecker.isInstance(item, PropertyValue.class)) {
            return ((PropertyValue) item).getInt(result);
        }

        result[0] = 0;
        return false;
    }

    public final boolean getLong(long id, long[] result) {
        PropertyItem item = this.getEntry(id);
        if (item != null && TypeChecker.isInstance(item, PropertyValue.class)) {
            return ((PropertyValue) item).getLong(result);
        }

        result[0] = 0L;
        return false;
    }

    public final boolean getBytes(long id, Blob[] result) {
        PropertyItem item = this.getEntry(id);
        if (item != null && TypeChecker.isInstance(item, PropertyValue.class)) {
            return ((PropertyValue) item).getBytes(result);
        }

        result[0] = null;
        return false;
    }

    public final boolean getDateTime(long id, ConvertTarget[] result) {
        PropertyItem item = this.getEntry(id);
        if (item != null && TypeChecker.isInstance(item, PropertyValue.class)) {
            return ((PropertyValue) item).getDateTime(result);
        }

        ConvertTarget.DEFAULT.setDefault(result[0]);
        return false;
    }

    /**
     * Text is decoded with the set's code page, which is passed along to the value.
     */
    public final boolean getString(long id, String[] result) {
        PropertyItem item = this.getEntry(id);
        boolean found;
        if (item != null && TypeChecker.isInstance(item, PropertyValue.class)) {
            PropertyValue value = (PropertyValue) item;
            found = value.getString(result, this.codePage & '\uffff');
        } else {
            result[0] = StringUtil.EMPTY;
            found = false;
        }

        return found;
    }

    public final boolean getBoolean(long id, boolean[] result) {
        PropertyItem item = this.getEntry(id);
        boolean found;
        if (item != null && TypeChecker.isInstance(item, PropertyValue.class)) {
            PropertyValue value = (PropertyValue) item;
            found = value.getBoolean(result);
        } else {
            result[0] = false;
            found = false;
        }

        return found;
    }

    /**
     * The by-name getters resolve the name through the dictionary first, and an unknown name
     * yields the same defaults as an unknown id.
     */
    public final boolean getDoubleByName(String name, double[] result) {
        long[] ids = new long[]{0L};
        boolean found = this.findIdByName(name, ids);
        long id = ids[0];
        if (found) {
            return this.getDouble(id, result);
        }

        result[0] = 0.0D;
        return false;
    }

    public final boolean getFloatByName(String name, float[] result) {
        long[] ids = new long[]{0L};
        boolean found = this.findIdByName(name, ids);
        long id = ids[0];
        if (found) {
            return this.getFloat(id, result);
        }

        result[0] = 0.0F;
        return false;
    }

    public final boolean getIntByName(String name, int[] result) {
        long[] ids = new long[]{0L};
        boolean found = this.findIdByName(name, ids);
        long id = ids[0];
        if (found) {
            return this.getInt(id, result);
        }

        result[0] = 0;
        return false;
    }

    /**
     * On a miss, caused by no dictionary or an unknown name, result[0] is 0 and false is returned.
     * Since 0 is also the dictionary's own id, only the return value tells a miss.
     */
    public final boolean findIdByName(String name, long[] result) {
        boolean found;
        if (this.dictionary != null && this.dictionary.getNames().containsValue(name)) {
            int index = this.dictionary.getNames().indexOfValue(name);
            result[0] = this.dictionary.getNames().getKeys().get_Item(index);
            found = true;
        } else {
            result[0] = 0L;
            found = false;
        }

        return found;
    }

    public final boolean getDateTimeByName(String name, ConvertTarget[] result) {
        long[] ids = new long[]{0L};
        boolean found = this.findIdByName(name, ids);
        long id = ids[0];
        if (found) {
            return this.getDateTime(id, result);
        }

        ConvertTarget.getDefault().setDefault(result[0]);
        return false;
    }

    public final boolean getStringByName(String name, String[] result) {
        long[] ids = new long[]{0L};
        boolean found = this.findIdByName(name, ids);
        long id = ids[0];
        if (found) {
            return this.getString(id, result);
        }

        result[0] = StringUtil.EMPTY;
        return false;
    }

    public final boolean getBooleanByName(String name, boolean[] result) {
        long[] ids = new long[]{0L};
        boolean found = this.findIdByName(name, ids);
        long id = ids[0];
        if (found) {
            return this.getBoolean(id, result);
        }

        result[0] = false;
        return false;
    }

    /**
     * Returns one past the highest id, kept in 32 bits. Unlike setProperty it does not reuse gaps,
     * so ids 0, 1, 2 and 7 give 8.
     */
    public final long nextFreeId() {
        return (this.entries.getKeys().get_Item(this.entries.size() - 1).longValue() & 4294967295L) + 1L & 4294967295L;
    }

    /**
     * Returns null for an unknown id, which the typed getters treat as not found.
     */
    public final PropertyItem getEntry(long id) {
        PropertyItem item = null;
        if (this.entries.containsKey(Long.valueOf(id))) {
            item = this.entries.get_Item(Long.valueOf(id));
        }

        return item;
    }

    public final PropertyDictionary getDictionary() {
        return this.dictionary;
    }

    /**
     * Replaces any dictionary at id 0 with an empty UTF-16 one. Names held before are lost to
     * lookups, though their values stay in entries.
     */
    public final void initDictionary() {
        this.dictionary = new PropertyDictionary();
        this.entries.set_Item(Long.valueOf(0L), this.dictionary);
    }

    /**
     * Writes this section alone: size, count, a table of id and offset per entry, then each item's
     * bytes in id order.
     */
    public final byte[] serialize() {
        MemoryStream stream = new MemoryStream();
        ImageWriter writer = new ImageWriter(stream);
        // placeholders for total size and entry count, written once known
        writer.writeUInt32(0L);
        int offsetIndex = 0;
        writer.writeUInt32(0L);
        // The table is first written as zeros, because the offsets depend on the lengths of the
        // items that follow it.
        int count = this.entries.size();
        int offset = count * 8;
        byte[] table = new byte[offset];
        writer.write(table);
        int[] lengths = new int[count];
        Iterator iterator = this.entries.iterator();

        try {
            int index = 0;

            while (iterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                PropertyItem item = (PropertyItem) pair.getValue();
                byte[] data = item.toBytes();
                writer.write(data);
                // Lengths are kept in iteration order, so the second pass over the same sorted
                // entries can pair each id with its offset.
                lengths[index] = data.length;
                ++index;
            }
        } finally {
            if (TypeChecker.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Goes back to overwrite the two placeholders and the table, now that the total length and
        // every item length are known.
        stream.seek(0L, 0);
        writer.writeUInt32(stream.getLength() & 4294967295L);
        writer.writeUInt32((long) count & 4294967295L);
        // Offsets count from the section start, so the first value sits after the 8-byte header
        // and the table: with 3 entries of 12, 8 and 20 bytes they are 32, 44 and 52.
        offset += 8;
        Iterator tableIterator = this.entries.iterator();

        try {
            while (tableIterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) tableIterator.next();
                long id = ((Long) pair.getKey()).longValue();
                writer.writeUInt32(id);
                writer.writeUInt32((long) offset & 4294967295L);
                offset += lengths[offsetIndex];
                ++offsetIndex;
            }
        } finally {
            if (TypeChecker.canCast(tableIterator, IDisposable.class)) {
                ((IDisposable) tableIterator).dispose();
            }
        }

        writer.flush();
        return stream.toArray();
    }
}
