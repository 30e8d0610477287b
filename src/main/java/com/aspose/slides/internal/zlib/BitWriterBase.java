package com.aspose.slides.internal.zlib;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.ByteSink;

import java.util.HashMap;

/**
 * The LZW encoder of GIF-style data: {@link #encode(byte[], int, int)} turns bytes into codes
 * (starting with a clear code, resetting the table when it is full) and hands each one to
 * {@link #addCode(int)}, which subclasses pack into bits; {@link #finish()} writes the last
 * pending code through {@link #writeCode(int)}.
 */
public abstract class BitWriterBase extends LzwCodeTable {
    private static final int TABLE_SIZE = 4096;

    private final ByteSink output;
    private final HashMap<Integer, Integer> table = new HashMap<Integer, Integer>();
    private int nextCode;
    private int current = -1;
    private boolean started;

    protected BitWriterBase(ByteSink output, int baseCodeSize, int endianness) {
        super(baseCodeSize, endianness);
        if (output == null) {
            throw new ArgumentNullException("output");
        }
        this.output = output;
    }

    public ByteSink getOutput() {
        return output;
    }

    /** Packs one code of the current width. */
    protected abstract void addCode(int code);

    /** Writes the last code of the data (subclasses then end the data). */
    public void writeCode(int code) {
        addCode(code);
    }

    private void clearTable() {
        addCode(getClearCode());
        table.clear();
        growCodeSize();
        nextCode = getFirstCode();
    }

    /** Encodes bytes, continuing the string from previous calls. */
    public void encode(byte[] data, int offset, int count) {
        if (!started) {
            started = true;
            growCodeSize();
            clearTable();
        }
        for (int i = offset; i < offset + count; i++) {
            int b = data[i] & 0xFF;
            if (b >= getClearCode()) {
                throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("data",
                        "The value " + b + " does not fit the " + getTableBits() + "-bit code table.");
            }
            if (current < 0) {
                current = b;
                continue;
            }
            int key = current << 8 | b;
            Integer known = table.get(key);
            if (known != null) {
                current = known;
                continue;
            }
            addCode(current);
            if (nextCode < TABLE_SIZE) {
                table.put(key, nextCode++);
                if (nextCode > (1 << getCodeSize()) && getCodeSize() < 12) {
                    bumpCodeSize();
                }
            } else {
                clearTable();
            }
            current = b;
        }
    }

    /** Writes the pending string's code (if any data was encoded) and ends the data. */
    public void finish() {
        if (!started) {
            started = true;
            growCodeSize();
            clearTable();
        }
        writeCode(current < 0 ? getClearCode() : current);
    }
}
