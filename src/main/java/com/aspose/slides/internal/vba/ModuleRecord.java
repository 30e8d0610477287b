/*
 * Parses one reference entry by branching on 16-bit ids. Each part's bytes, size fields included,
 * are copied into the parallel lists ids and parts. write emits each id followed by its bytes in
 * the order they were read, so the parts that were read come out byte for byte as they went in.
 * Only the leading name is decoded, using the code page passed at construction.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * One REFERENCE of the dir stream: an optional name (0x16), then a control (0x2F), original
 * (0x33, followed by its control), registered (0x0D) or project (0x0E) reference. The parts are
 * kept as read and written back unchanged; the name is also decoded.
 */
public class ModuleRecord extends VbaStructure {
    private static final int NAME = 0x16;
    private static final int CONTROL = 0x2F;
    private static final int ORIGINAL = 0x33;
    private static final int REGISTERED = 0x0D;
    private static final int PROJECT = 0x0E;

    private final int codePage;
    /**
     * The lists are parallel: index i of each belongs to the same part, and add keeps them in
     * step.
     */
    private final ArrayList<Integer> ids = new ArrayList<Integer>();
    private final ArrayList<byte[]> parts = new ArrayList<byte[]>();
    private String name;
    /**
     * Stays 0 until read runs; afterwards it is the first id after the optional name.
     */
    private int kind;

    ModuleRecord(int codePage) {
        this.codePage = codePage;
    }

    /** The reference's name, or null when it has none. */
    public final String getName() {
        return name;
    }

    /** The id of the reference part: 0x2F control, 0x33 original, 0x0D registered, 0x0E project. */
    public final int getKind() {
        return kind;
    }

    @Override
    void read(ImageDataReader reader) {
        int id = reader.readUInt16();
        if (id == NAME) {
            readName(reader);
            // After a name, the next id must be the reference kind itself.
            id = reader.readUInt16();
        }
        kind = id;
        switch (id) {
            case REGISTERED:
            case PROJECT:
                addSized(id, reader);
                break;
            case ORIGINAL:
                addSized(id, reader);
                // Reading this id here means readControl starts at the control part's size field.
                if (reader.readUInt16() != CONTROL) {
                    throw new InvalidRecordException("An original reference must be followed by its control reference.");
                }
                readControl(reader);
                break;
            case CONTROL:
                readControl(reader);
                break;
            default:
                throw new InvalidRecordException("Unknown reference record " + id + ".");
        }
    }

    private void readControl(ImageDataReader reader) {
        addSized(CONTROL, reader);
        // A control reference may carry its own name part, made of a size and text, 2 reserved
        // bytes, and a size and UTF-16 text, all stored under the name id.
        int id = reader.readUInt16();
        if (id == NAME) {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            copySized(reader, raw);
            copyBytes(reader, raw, 2);
            copySized(reader, raw);
            add(NAME, raw.toByteArray());
            id = reader.readUInt16();
        }
        // 0x30 must follow the control part and its optional name; anything else throws.
        if (id != 0x30) {
            throw new InvalidRecordException("The extended part of a control reference is missing.");
        }
        addSized(0x30, reader);
    }

    private void readName(ImageDataReader reader) {
        long size = reader.readUInt32();
        byte[] bytes = reader.readBytes((int) size);
        name = StringDecoder.decode(bytes, codePage);
        int reserved = reader.readUInt16();
        long unicodeSize = reader.readUInt32();
        byte[] unicode = reader.readBytes((int) unicodeSize);
        // Rebuilds the name part's exact bytes so that write can reproduce it.
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        writeUInt32(raw, size);
        raw.write(bytes, 0, bytes.length);
        raw.write(reserved & 0xff);
        // The reserved field goes out low byte first, so 0x1234 is written as 0x34, 0x12.
        raw.write(reserved >> 8);
        writeUInt32(raw, unicodeSize);
        raw.write(unicode, 0, unicode.length);
        add(NAME, raw.toByteArray());
    }

    private void addSized(int id, ImageDataReader reader) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        copySized(reader, raw);
        add(id, raw.toByteArray());
    }

    private static void copySized(ImageDataReader reader, ByteArrayOutputStream raw) {
        long size = reader.readUInt32();
        writeUInt32(raw, size);
        copyBytes(reader, raw, (int) size);
    }

    private static void copyBytes(ImageDataReader reader, ByteArrayOutputStream raw, int count) {
        byte[] bytes = reader.readBytes(count);
        // Fewer bytes than requested means the input was cut short.
        if (bytes.length != count) {
            throw new InvalidRecordException("The reference record ends too early.");
        }
        raw.write(bytes, 0, bytes.length);
    }

    private static void writeUInt32(ByteArrayOutputStream out, long value) {
        for (int i = 0; i < 4; i++) {
            // Little-endian: 0x00000102 is written as 02 01 00 00.
            out.write((int) (value >> (8 * i)) & 0xff);
        }
    }

    private void add(int id, byte[] raw) {
        ids.add(id);
        parts.add(raw);
    }

    @Override
    void write(ImageWriter writer) {
        // Each stored part already starts with its size field, so only the id is written before
        // it.
        for (int i = 0; i < parts.size(); i++) {
            writer.writeUInt16(ids.get(i));
            writer.write(parts.get(i));
        }
    }
}
