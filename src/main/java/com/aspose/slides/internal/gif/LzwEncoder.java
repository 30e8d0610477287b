/*
 * Compresses a byte sequence with variable-width LZW. The output is a minimum-code-size byte, then
 * length-prefixed sub-blocks of at most 254 bytes, then a zero terminator. encode rewinds and
 * disposes an enumerator around encodeEnumerator, which matches prefix codes against a hashed
 * dictionary and passes each emitted code to writeCode. writeCode packs codes low bits first,
 * hands whole bytes to appendByte, grows or resets the code width, and on the end code drains the
 * bits and flushes. All buffers and counters are instance state reset at the start of
 * encodeEnumerator, so calls on one instance must not overlap.
 */
package com.aspose.slides.internal.gif;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.ArrayUtils;
import com.aspose.slides.ms.System.Convert;

public class LzwEncoder
{
    /**
     * Highest code that fits in codeSize bits, and the width grows once nextCode exceeds it. At 12
     * bits it is set to 4096, which nextCode never exceeds, so the width stops at 12.
     */
    private int maxCode;
    private int endCode;
    private int bufferLength;
    private int codeSize;
    private int nextCode = 0;
    /**
     * Set when the dictionary fills. writeCode then emits the clear code at the old width and
     * afterwards restores initialCodeSize.
     */
    private boolean resetPending = false;
    private int bitBuffer = 0;
    private int bitCount = 0;

    /**
     * Dictionary keys by slot, with -1 marking a free slot. Each key combines a prefix code with
     * the next byte.
     */
    private final int[] hashCodes = new int[5003];

    private final int[] bitMasks = new int[]
            {
                    0, 1, 3, 7, 15, 31, 63, 127, 255, 511,
                    1023, 2047, 4095, 8191, 16383, 32767, 65535
            };

    /**
     * Holds the bytes of the current sub-block. It is flushed at 254 bytes, so the 256-byte array
     * never fills.
     */
    private final byte[] byteBuffer = new byte[256];
    private final int minCodeSize;
    private int initialCodeSize;

    public LzwEncoder(int minCodeSize)
    {
        // Values below 2 are rejected. With minCodeSize 8, codes start 9 bits wide.
        if (minCodeSize < 2)
        {
            throw new ArgumentOutOfRangeException("bitsCount");
        }
        this.minCodeSize = minCodeSize;
    }

    private void appendByte(byte value, ImageStream imageStream)
    {
        this.byteBuffer[this.bufferLength++] = value;
        if (this.bufferLength >= 254)
            flushBytes(imageStream);
    }

    private void clearHashTable(int size)
    {
        for (int index = 0; index < size; ++index)
        {
            this.hashCodes[index] = -1;
        }
    }

    private static int maskFor(int i)
    {
        return (1 << i) - 1;
    }

    private void writeCode(int code, ImageStream imageStream)
    {
        // Keeps only the bitCount pending bits before the new code is ORed in above them.
        this.bitBuffer = this.bitBuffer & this.bitMasks[this.bitCount];
        if (this.bitCount > 0)
            this.bitBuffer |= code << this.bitCount;
        else
            this.bitBuffer = code;

        // Emits whole bytes, low bits first. With 3 pending bits and a 9-bit code, 12 bits are
        // held, one byte goes out and 4 bits remain.
        for (this.bitCount += this.codeSize; this.bitCount >= 8; this.bitCount -= 8)
        {
            appendByte((byte)(this.bitBuffer & 0xff), imageStream);
            this.bitBuffer >>= 8;
        }

        // The width changes only after the current code has gone out at the old width.
        if (this.nextCode > this.maxCode || this.resetPending)
        {
            if (this.resetPending)
            {
                this.codeSize = initialCodeSize;
                this.maxCode = maskFor(this.codeSize);
                this.resetPending = false;
            }
            else
            {
                ++this.codeSize;
                if (this.codeSize == 12)
                    this.maxCode = 4096;
                else
                    this.maxCode = maskFor(this.codeSize);
            }
        }


        // Drains the pending bits as whole bytes, which can leave bitCount below zero until
        // encodeEnumerator resets it, then flushes the partial sub-block.
        if (code == this.endCode)
        {
            while (this.bitCount > 0)
            {
                appendByte((byte)(this.bitBuffer & 0xff), imageStream);
                this.bitBuffer >>= 8;
                this.bitCount -= 8;
            }

            flushBytes(imageStream);
        }
    }

    private void flushBytes(ImageStream imageStream)
    {
        // Writes nothing when the buffer is empty, so an end code right after a full flush adds no
        // empty block.
        if (this.bufferLength > 0)
        {
            imageStream.writeByte(Convert.integerToByte(this.bufferLength));
            imageStream.write(this.byteBuffer, 0, this.bufferLength);
            this.bufferLength = 0;
        }
    }

    public final void encode(ImageStream imageStream, IGenericEnumerable<Byte> bytes)
    {
        IGenericEnumerator<Byte> enumerator = bytes.iterator();
        try
        {
            // Rewinds so encoding starts at the first byte; dispose runs even if encoding throws.
            enumerator.reset();
            encodeEnumerator(imageStream, enumerator);
        }
        finally
        {
            if (enumerator != null)
                enumerator.dispose();
        }
    }

    public final void encodeEnumerator(ImageStream imageStream, IGenericEnumerator<Byte> codes)
    {
        imageStream.writeByte(Convert.integerToByte(this.minCodeSize));
        // With minCodeSize 8, codes start 9 bits wide and maxCode is 511. The clear code is 256,
        // the end code 257 and the first dictionary code 258.
        this.initialCodeSize = this.minCodeSize + 1;
        this.resetPending = false;
        this.codeSize = this.initialCodeSize;
        this.maxCode = maskFor(this.codeSize);

        int clearCode = 1 << (initialCodeSize - 1);
        this.endCode = clearCode + 1;
        int num2 = clearCode + 2;
        this.nextCode = num2;

        this.bufferLength = 0;
        this.bitBuffer = 0;
        this.bitCount = 0;

        ArrayUtils.clear(ArrayUtils.wrap(this.byteBuffer), 0, this.byteBuffer.length);
        // Counts doublings of the table size until it reaches 65536: 5003, 10006, 20012, 40024,
        // 80048 gives 4. The slot is then (byte << 4) ^ prefix, which stays below 4096 and so
        // inside the 5003 slots.
        int num4 = 0;
        int index = 5003;
        for (; index < 65536; index *= 2)
        {
            ++num4;
        }

        int num5 = 8 - num4;
        int[] array = new int[5003];
        clearHashTable(5003);
        writeCode(clearCode, imageStream);
        int num6;
        // Empty input still yields a clear code, an end code and the terminator.
        if (codes.hasNext())
        {
            num6 = 255 & (int)codes.next();
        }
        else
        {
            writeCode(this.endCode, imageStream);
            imageStream.writeByte((byte)0);
            return;
        }

        outer:
        while (codes.hasNext())
        {
            int num7 = 255 & (int)codes.next();
            // Prefix codes stay below 4096, so shifting the byte left by 12 makes each prefix-byte
            // pair a distinct key.
            int key = (num7 << 12) + num6;
            index = (num7 << num5) ^ num6;
            if (this.hashCodes[index] == key)
            {
                num6 = array[index];
                continue;
            }

            if (this.hashCodes[index] >= 0)
            {
                // Secondary probing until the key or a free slot is found
                int num8 = 5003 - index;
                // The step is 5003 minus the first slot, or 1 from slot 0, and the subtraction
                // wraps back into the table.
                if (index == 0)
                    num8 = 1;
                while (true)
                {
                    if ((index -= num8) < 0)
                    {
                        index += 5003;
                    }

                    if (this.hashCodes[index] == key)
                    {
                        num6 = array[index];
                        continue outer;
                    }

                    if (this.hashCodes[index] < 0)
                    {
                        break;
                    }
                }
            }

            // With no match, the current prefix is emitted and the pair is stored under nextCode
            // in the free slot where probing stopped.
            writeCode(num6, imageStream);
            if (this.nextCode < 4096)
            {
                array[index] = this.nextCode++;
                this.hashCodes[index] = key;
            }
            else
            {
                // At 4096 codes the slots are marked free, but array is left as is because it is
                // read only after a key match.
                clearHashTable(5003);
                this.nextCode = num2;
                this.resetPending = true;
                writeCode(clearCode, imageStream);
            }

            // The unmatched byte starts the next prefix.
            num6 = num7;
        }

        // Emits the last pending prefix, then the end code and the zero block terminator.
        writeCode(num6, imageStream);
        writeCode(this.endCode, imageStream);
        imageStream.writeByte((byte)0);
    }
}
