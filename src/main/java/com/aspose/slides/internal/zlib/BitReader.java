/*
 * Reads fixed-width codes, least significant bit first, from a stream split into blocks that each
 * start with a one-byte length. readBits keeps a bit accumulator topped up from the current block
 * and calls readLengthPrefixedBlock when the block runs out. It returns the end code once a
 * zero-length block arrives. The code width comes from the base class, and onCodeSizeChanged must
 * rebuild bitMask whenever that width changes. The buffer position, limit and accumulator persist
 * between calls, so reads must happen in stream order.
 */
package com.aspose.slides.internal.zlib;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.streams.OperationResult;
import com.aspose.slides.internal.streams.StreamContainer;

public class BitReader extends BitReaderBase {

    public BitReader(StreamContainer streamContainer, int bitSize) {
        this(streamContainer, bitSize, 0, 1);
    }

    /**
     * The buffer reserves baseLength bytes in front for the length prefix, plus 255, the largest
     * one-byte block length.
     */
    protected BitReader(StreamContainer streamContainer, int bitSize, int size, int packetSize) {
        super(bitSize, size);

        if (streamContainer == null) {
            throw new ArgumentNullException("streamContainer");
        }
        input = streamContainer;
        baseLength = packetSize;
        buffer = new byte[baseLength + 255];

        // Builds a mask of codeSize one-bits; for example, a codeSize of 9 gives 0x1FF.
        int mask = 1;
        for (int i = 1; i < getCodeSize(); i++) {
            mask <<= 1;
            mask += 1;
        }

        bitMask = mask;
        // Setting the position equal to the limit makes the first readBits call fetch a block.
        bufferPos = baseLength;
        bufferLimit = baseLength;
    }

    @Override
    protected OperationResult readBits() {
        OperationResult result = new OperationResult();
        result.success = true;

        // the end code is returned when the stream has no more data
        int bits = getEndCode();
        for (; bitCount < getCodeSize(); ) {

            if (bufferPos < bufferLimit) {
                // Each new byte goes above the bits already held, so earlier bits are consumed
                // first.
                bitBuffer |= (buffer[bufferPos++] & 255) << bitCount;
                bitCount += 8;
                continue;
            }

            OperationResult state = readLengthPrefixedBlock().copy();
            if (!state.success) {
                return state;
            }
            bufferLimit = state.value;

            // A zero-length block ends the data, and bits keeps the end code because the
            // extraction below is skipped.
            if (bufferLimit <= 0) {
                break;
            }
            // Block data starts after the baseLength prefix bytes, so both the limit and the
            // position are shifted by that amount.
            bufferLimit += baseLength;
            bufferPos = baseLength;

        }

        if (bufferLimit > 0) {
            // Saving the state from before the shift lets consumeBit rewind this read.
            previousBits = bitBuffer;
            bits = bitMask & bitBuffer;
            bitBuffer >>= getCodeSize();
            previousBitCount = bitCount;
            bitCount -= getCodeSize();
        }

        result.value = bits;
        return result;
    }

    /**
     * Restores the state saved by the last readBits and drops one bit, so the next read starts one
     * bit later than the last one did.
     */
    protected void consumeBit() {
        bitBuffer = previousBits;
        bitBuffer >>= 1;
        bitCount = previousBitCount;
        bitCount--;
    }

    @Override
    protected OperationResult readValue() {
        OperationResult result = readBits().copy();
        // Retries one bit further along until it finds the clear code, a failure, or a zero limit.
        if (bufferLimit == 0 || !result.success || result.value == getClearCode()) {
            return result;
        }
        consumeBit();
        return readValue();
    }

    @Override
    protected void onCodeSizeChanged() {
        int mask = 1;
        for (int i = 1; i < getCodeSize(); i++) {
            mask <<= 1;
            mask += 1;
        }
        bitMask = mask;
    }

    /**
     * Reads the length byte into buffer[0] and then that many bytes from buffer[1]. A short read
     * of either gives success false with an error, and a length of 0 succeeds with value 0.
     */
    protected OperationResult readLengthPrefixedBlock() {
        OperationResult result = new OperationResult();
        result.success = false;

        if (input.read(buffer, 0, 1) == 1) {
            int length = buffer[0] & 255;
            if (input.read(buffer, 1, length) == length) {
                result.success = true;
                result.value = length;
                return result;
            }
        }
        result.error = "Unexpected end of stream. Cannot decompress data.";

        return result;
    }

    private final StreamContainer input;
    private int bitBuffer;
    private int bitCount;
    private final int baseLength;
    private byte[] buffer;
    private int bitMask;
    private int bufferPos;
    private int bufferLimit;
    private int previousBits;
    private int previousBitCount;
}
