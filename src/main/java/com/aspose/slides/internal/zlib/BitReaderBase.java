package com.aspose.slides.internal.zlib;

import com.aspose.slides.internal.streams.OperationResult;

/**
 * The LZW decoder of GIF-style data: subclasses supply the codes (readValue for the first,
 * readBits after it) and get told when the code width changes; {@link #decode(byte[], int, int)} rebuilds the bytes. The
 * string table holds up to 4096 entries; a clear code resets it and the end code stops decoding.
 */
public abstract class BitReaderBase extends LzwCodeTable {
    private static final int TABLE_SIZE = 4096;

    private final int[] prefix = new int[TABLE_SIZE];
    private final byte[] suffix = new byte[TABLE_SIZE];
    private final byte[] stack = new byte[TABLE_SIZE + 1];
    private int stackTop;
    private int nextCode;
    private int oldCode = -1;
    private int firstByte;
    private boolean ended;
    private boolean synced;

    protected BitReaderBase(int bitSize, int endianness) {
        super(bitSize, endianness);
        for (int i = 0; i < getClearCode(); i++) {
            suffix[i] = (byte) i;
        }
        resetTable();
    }

    /** The next code of the data, or success = false when it cannot be read. */
    protected abstract OperationResult readBits();

    /**
     * The code that starts the data (the first clear code); by default simply the next code.
     * Subclasses may override it to search for the clear code.
     */
    protected OperationResult readValue() {
        return readBits();
    }

    private void resetTable() {
        growCodeSize();
        nextCode = getFirstCode();
        oldCode = -1;
    }

    /** Whether the end code has been read. */
    public boolean isEnded() {
        return ended;
    }

    /**
     * Decodes up to count bytes into output; value is the number of bytes written (less than
     * count only at the end of the data). A failed code read gives success = false.
     */
    public OperationResult decode(byte[] output, int offset, int count) {
        OperationResult result = new OperationResult();
        int written = 0;
        while (written < count) {
            if (stackTop > 0) {
                output[offset + written++] = stack[--stackTop];
                continue;
            }
            if (ended) {
                break;
            }
            OperationResult read = synced ? readBits() : readValue();
            synced = true;
            if (!read.success) {
                read.value = written;
                return read;
            }
            int code = read.value;
            if (code == getClearCode()) {
                resetTable();
                continue;
            }
            if (code == getEndCode()) {
                ended = true;
                break;
            }
            if (oldCode == -1) {
                if (code >= getClearCode()) {
                    result.error = "Invalid LZW code " + code + ".";
                    result.value = written;
                    return result;
                }
                stack[stackTop++] = suffix[code];
                oldCode = code;
                firstByte = code;
                continue;
            }
            int inCode = code;
            if (code >= nextCode) {
                // The code being defined right now: the previous string plus its own first byte.
                stack[stackTop++] = (byte) firstByte;
                code = oldCode;
            }
            while (code >= getClearCode()) {
                if (stackTop >= stack.length) {
                    result.error = "Corrupt LZW data.";
                    result.value = written;
                    return result;
                }
                stack[stackTop++] = suffix[code];
                code = prefix[code];
            }
            firstByte = suffix[code] & 0xFF;
            stack[stackTop++] = (byte) firstByte;
            if (nextCode < TABLE_SIZE) {
                prefix[nextCode] = oldCode;
                suffix[nextCode] = (byte) firstByte;
                nextCode++;
                if (nextCode >= (1 << getCodeSize()) && getCodeSize() < 12) {
                    bumpCodeSize();
                }
            }
            oldCode = inCode;
        }
        result.success = true;
        result.value = written;
        return result;
    }
}
