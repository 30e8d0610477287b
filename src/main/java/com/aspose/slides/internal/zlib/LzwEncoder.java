/*
 * Packs LZW codes, least significant bit first, into bytes and writes them to a ByteSink. The
 * output uses packets of up to 255 data bytes, each preceded by a length byte, the same framing
 * BitReader reads. addCode collects bits and spills whole bytes into packetBuffer after
 * earlyChange reserved bytes, sending a packet whenever the buffer fills. writeCode finishes the
 * stream: it adds the end code, flushes the partial packet and any leftover bits, writes a
 * zero-length packet and finishes the sink.
 */
package com.aspose.slides.internal.zlib;

import com.aspose.slides.internal.io.ByteSink;

public class LzwEncoder extends BitWriterBase {

    public LzwEncoder(ByteSink output, int baseCodeSize) {
        this(output, baseCodeSize, 1, 0);
    }

    protected LzwEncoder(ByteSink output, int baseCodeSize, int packetLength, int size) {
        super(output, baseCodeSize, size);

        earlyChange = packetLength;
        // writePacket puts the length at index 0, and data starts at earlyChange.
        packetBuffer = new byte[earlyChange + 255];
        bufferPos = earlyChange;
        bufferLimit = packetBuffer.length;

        int mask = 1;
        for (int i = 1; i < getCodeSize(); i++) {
            mask <<= 1;
            mask += 1;
        }
        bitMask = mask;
    }

    private void flushPendingBits() {
        byte[] result;
        // With a prefix, leftover bits are sent as their own packet: a length of 1 followed by the
        // byte.
        if (earlyChange > 0) {
            result = new byte[]{1, (byte) (bitBuffer & 255)};
        } else {
            result = new byte[]{(byte) (bitBuffer & 255)};
        }
        getOutput().write(result, result.length);
    }

    protected void writeEndBlock() {
        getOutput().write(new byte[1], 1);
    }

    @Override
    protected void addCode(int code) {
        // The code is masked to the current width and placed above the pending bits. For example,
        // with 3 bits held a 9-bit code gives 12 bits: one byte is stored and 4 bits remain.
        bitBuffer |= (code & bitMask) << bitCount;
        bitCount += getCodeSize();

        for (; bitCount >= 8; ) {

            if (bufferPos < bufferLimit) {
                packetBuffer[bufferPos++] = (byte) (bitBuffer & 255);
                bitBuffer >>= 8;
                bitCount -= 8;
                continue;
            }

            // When the buffer is full, the packet is sent and the position restarts at
            // earlyChange, and the loop then stores the byte still waiting.
            writePacket(bufferPos - earlyChange);
            bufferPos = earlyChange;

        }
    }

    protected void writePacket(int length) {
        // The length fits in a byte because the buffer holds at most 255 data bytes.
        packetBuffer[0] = (byte) length;
        getOutput().write(packetBuffer, length + 1);
    }

    @Override
    protected void onCodeSizeChanged() {
        int mask = 1;
        for (int i = 1; i < getCodeSize(); i++) {
            mask <<= 1;
            mask += 1;
        }
        bitMask = mask;
        // The mask is rebuilt before the base-class hook runs.
        super.onCodeSizeChanged();
    }

    @Override
    public void writeCode(int code) {
        super.writeCode(code);
        int endCode = getEndCode();
        addCode(endCode);

        // Finish the last block
        if (bufferPos != earlyChange) {
            // The partial packet takes a final byte of leftover bits when there is room. Otherwise
            // the full packet is sent and the leftover bits go out in a packet of their own.
            if (bitCount != 0) {
                if (bufferPos >= bufferLimit) {
                    writePacket(bufferPos - earlyChange);
                    flushPendingBits();
                } else {
                    packetBuffer[bufferPos++] = (byte) (bitBuffer & 255);
                    writePacket(bufferPos - earlyChange);
                }
            } else {
                writePacket(bufferPos - earlyChange);
            }
        } else if (bitCount != 0) {
            flushPendingBits();
        }

        // Ensure terminating zero-length packet
        writeEndBlock();
        getOutput().finish(code);
    }

    private final byte[] packetBuffer;
    private int bitBuffer;
    private int bitCount;
    private final int earlyChange;
    private int bufferPos;
    private final int bufferLimit;
    private int bitMask;
}
