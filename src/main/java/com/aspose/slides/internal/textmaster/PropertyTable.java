package com.aspose.slides.internal.textmaster;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * The properties of a shape options record: fixed 6-byte entries (16-bit id word, 32-bit value),
 * followed by the complex data of the complex entries in the same order.
 */
public class PropertyTable {
    private final List<Instruction> properties = new List<Instruction>();

    public final int getCount() {
        return properties.size();
    }

    public final Instruction get_Item(int index) {
        return properties.get_Item(index);
    }

    public final void clear() {
        properties.clear();
    }

    /** The property with the given id, or null. */
    public final Instruction findProperty(int id) {
        int index = indexOf(id);
        return index < 0 ? null : properties.get_Item(index);
    }

    /** Same as {@link #findProperty(int)}. */
    public final Instruction getInstruction(int id) {
        return findProperty(id);
    }

    /** Same as {@link #findProperty(int)}. */
    public final Instruction getProperty(int id) {
        return findProperty(id);
    }

    /** Same as {@link #findProperty(int)}. */
    public final Instruction getStringAt(int id) {
        return findProperty(id);
    }

    private int indexOf(int id) {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get_Item(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /** Appends a property, or replaces in place the one with the same id. */
    public final void add(Instruction property) {
        int index = indexOf(property.getId());
        if (index >= 0) {
            properties.set_Item(index, property);
        } else {
            properties.addItem(property);
        }
    }

    /**
     * Puts a property at its place in id order (replacing the one with the same id), so a sorted
     * table stays sorted.
     */
    public final void insert(Instruction property) {
        int index = indexOf(property.getId());
        if (index >= 0) {
            properties.set_Item(index, property);
            return;
        }
        int at = properties.size();
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get_Item(i).getId() > property.getId()) {
                at = i;
                break;
            }
        }
        properties.insertItem(at, property);
    }

    public final boolean remove(int id) {
        int index = indexOf(id);
        if (index < 0) {
            return false;
        }
        properties.removeAt(index);
        return true;
    }

    /** Bytes taken by the table: 6 per entry plus the complex data. */
    public final int getDataLength() {
        int size = 0;
        for (int i = 0; i < properties.size(); i++) {
            size += 6 + (properties.get_Item(i).isComplex() ? properties.get_Item(i).getComplexData().length : 0);
        }
        return size;
    }

    /**
     * Reads count entries and then their complex data. The complex data never reads past length
     * bytes from the start of the table.
     */
    public final void readProperties(ImageDataReader reader, int length, short count) {
        int n = count & 0xFFFF;
        int[] idWords = new int[n];
        long[] values = new long[n];
        for (int i = 0; i < n; i++) {
            idWords[i] = reader.readUInt16();
            values[i] = reader.readUInt32();
        }
        int left = length - 6 * n;
        for (int i = 0; i < n; i++) {
            int id = idWords[i] & 0x3FFF;
            boolean blip = (idWords[i] & 0x4000) != 0;
            if ((idWords[i] & 0x8000) != 0) {
                int size = (int) Math.max(0, Math.min(values[i], left));
                left -= size;
                properties.addItem(new ComplexInstruction(id, blip, reader.readBytes(size)));
            } else {
                properties.addItem(new LongInstruction(id, blip, values[i]));
            }
        }
    }

    public final void writeProperties(ImageWriter writer) {
        for (int i = 0; i < properties.size(); i++) {
            Instruction p = properties.get_Item(i);
            writer.writeUInt16(p.getIdWord());
            writer.writeUInt32(p.getValue());
        }
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get_Item(i).isComplex()) {
                writer.write(properties.get_Item(i).getComplexData());
            }
        }
    }
}
