package com.aspose.slides.internal.textmaster;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageStream;

/**
 * A container record (version 15): its body is a sequence of child records.
 * <p>
 * {@link #getChildTypes()} lists the known children as pairs of record type and instance
 * ({@link Integer#MAX_VALUE} for any instance) in the order the format wants them; {@link
 * #addChild} keeps that order. A container read from a stream is read-only ({@link #isWritable()}
 * false) until {@link #setWritable} is called, so lookups on it do not create missing children.
 */
public class BaseRecord extends Record {
    private final List<Record> children = new List<Record>();
    private boolean writable = true;
    private boolean rawBody;

    public BaseRecord() {
        getHeader().setVersion((byte) 15);
    }

    public BaseRecord(int type) {
        this();
        getHeader().setType(type);
    }

    /** The live list of children. */
    public final List<Record> getChildren() {
        return children;
    }

    /** Known children as (type, instance) pairs in format order, or null when none are listed. */
    protected int[] getChildTypes() {
        return null;
    }

    public final boolean isWritable() {
        return writable;
    }

    /** Sets the flag on this container and on every container below it. */
    public final void setWritable(boolean value) {
        writable = value;
        for (int i = 0; i < children.size(); i++) {
            if (children.get_Item(i) instanceof BaseRecord) {
                ((BaseRecord) children.get_Item(i)).setWritable(value);
            }
        }
    }

    /** The first child of the given record type, or null. */
    public final Record getChild(int type) {
        for (int i = 0; i < children.size(); i++) {
            if (children.get_Item(i).getHeader().getType() == type) {
                return children.get_Item(i);
            }
        }
        return null;
    }

    /** Same as {@link #getChild(int)}. */
    public final Record findChild(int type) {
        return getChild(type);
    }

    /** The first child of the given record type and instance, or null. */
    public final Record getChildInstance(int type, short instance) {
        for (int i = 0; i < children.size(); i++) {
            RecordHeader h = children.get_Item(i).getHeader();
            if (h.getType() == type && h.getInstance() == instance) {
                return children.get_Item(i);
            }
        }
        return null;
    }

    /** All children of the given record type, in order. */
    public final List<Record> getChildrenOfType(int type) {
        List<Record> result = new List<Record>();
        for (int i = 0; i < children.size(); i++) {
            if (children.get_Item(i).getHeader().getType() == type) {
                result.addItem(children.get_Item(i));
            }
        }
        return result;
    }

    /**
     * Position of a (type, instance) key in {@link #getChildTypes()}, or -1 when it is not listed.
     */
    final int rankOf(Record record) {
        int[] types = getChildTypes();
        if (types == null) {
            return -1;
        }
        int type = record.getHeader().getType();
        int instance = record.getHeader().getInstance();
        for (int i = 0; i + 1 < types.length; i += 2) {
            if (types[i] == type && (types[i + 1] == Integer.MAX_VALUE || types[i + 1] == instance)) {
                return i / 2;
            }
        }
        return -1;
    }

    /**
     * Adds a child. A listed child goes before the first child that comes later in {@link
     * #getChildTypes()}; any other child is appended.
     */
    public final void addChild(Record child) {
        int rank = rankOf(child);
        int index = children.size();
        if (rank >= 0) {
            for (int i = 0; i < children.size(); i++) {
                int other = rankOf(children.get_Item(i));
                if (other > rank) {
                    index = i;
                    break;
                }
            }
        }
        children.insertItem(index, child);
        child.setParent(this);
    }

    public final boolean removeChild(Record child) {
        boolean removed = children.removeItem(child);
        if (removed && child.getParent() == this) {
            child.setParent(null);
        }
        return removed;
    }

    /** Sum of the children's sizes, headers included. */
    @Override
    public int getSize() {
        if (rawBody) {
            return super.getSize();
        }
        int size = 0;
        for (int i = 0; i < children.size(); i++) {
            size += children.get_Item(i).getTotalSize();
        }
        return size;
    }

    /**
     * Reads children until the header's length is used up. A header that does not mark a
     * container (version other than 15) means the body is not a record sequence; it is then kept
     * raw and written back unchanged.
     */
    @Override
    protected void readFrom(ImageDataReader reader) {
        children.clear();
        rawBody = !getHeader().isContainer();
        if (rawBody) {
            super.readFrom(reader);
            writable = false;
            return;
        }
        long remaining = getHeader().getLength() & 0xFFFFFFFFL;
        ImageStream stream = reader.getBaseStream();
        while (remaining >= RecordHeader.SIZE) {
            if (stream.canSeek() && stream.getPosition() >= stream.getLength()) {
                break;
            }
            Record child = ElementReader.read(reader);
            children.addItem(child);
            child.setParent(this);
            remaining -= RecordHeader.SIZE + (child.getHeader().getLength() & 0xFFFFFFFFL);
        }
        writable = false;
    }

    @Override
    public void writeTo(ImageWriter writer) {
        if (rawBody) {
            super.writeTo(writer);
            return;
        }
        for (int i = 0; i < children.size(); i++) {
            children.get_Item(i).write(writer);
        }
    }

    @Override
    public String toString() {
        return super.toString() + ", children: " + children.size();
    }
}
