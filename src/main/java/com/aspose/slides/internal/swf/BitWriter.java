/*
 * Packs SWF values into bytes at bit granularity: bits fill a one-byte buffer from its most
 * significant end, and the byte goes to the wrapped ImageWriter once eight bits are used or
 * alignment is requested. The bit-level writers share that buffer and its bit count, while
 * writeByte, writeInt, writeShort, writeString and writeRgb go straight to the output, so pending
 * bits must be flushed before switching to them or the partial byte lands after the direct writes.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.colors.ColorValue;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.util.MiscUtil;
import com.aspose.slides.ms.System.MathUtil;

/// SWF file writer
public class BitWriter {
    private ImageWriter output;
    private int bitCount;
    private byte buffer;

    public BitWriter(ImageStream stream) {
        this.output = new ImageWriter(stream);
    }
    
    /// Determines nessesary length of data to store a given <paramref name="data"/> array
    /// <param name="data">Data array.</param>
    /// <returns>Required bit count to store the array</returns>
    public static int arrayBitLength(int[] data) {
        if (data.length == 0) {
            return 0;
        }

        long[] data64 = new long[data.length];
        for (int i = 0; i < data.length; i++) {
            // Magnitudes are taken as unsigned 32-bit values, with Integer.MIN_VALUE mapped to 0;
            // the one bit added below is the sign bit written by writeSignedBits. An empty array
            // returns 0 before computeBitLength would read an element.
            data64[i] = (data[i] == Integer.MIN_VALUE) ? 0 : MathUtil.abs(data[i]) & 0xffffffffL;
        }

        return computeBitLength(data64) + 1;
    }

    public static int computeBitLength(long[] data) {
        int result = 0;
        // The loop keeps the largest value; the result is its base-2 logarithm converted to int
        // plus one, and an all-zero input gives 1.
        long bitOr = data[0];
        for (int i = 0; i < data.length; i++) {
            bitOr = MathUtil.max(bitOr, data[i]);
        }
        bitOr = bitOr & 0xffffffffL;

        if (bitOr != 0) {
            result = TypeChecker.toInt(MathUtil.log(bitOr, 2.0), 14);
        }
        ++result;
        return result;
    }

    private void writeBits(byte bitField, int length, boolean alwaysFlush) {
        while (length > 0) {
            int oldBitCount = bitCount;
            // Shifting left by 8 - length puts the field's bits at the top of a byte, and shifting
            // right by bitCount places them after the used bits; bits that overflow are written by
            // the next pass, where the byte cast drops those already written. Example: with 5 bits
            // used, writing 101101 puts 101 in the last 3 bits, flushes, then starts the next byte
            // with 101.
            buffer = (byte) ((buffer & 0xff) | (byte) (((bitField & 0xff) << (8 - length)) >> bitCount) & 0xff);
            bitCount = bitCount + ((length < 8 - bitCount) ? length : (8 - bitCount));
            length = length - (bitCount - oldBitCount);
            flushIfNeeded(false);
        }
        flushIfNeeded(alwaysFlush);
    }

    private void writeFloatPair(float f1, float f2) {
        if (f1 < 0) {
            f1--;
        }
        if (f2 < 0) {
            f2--;
        }
        // The size covers both integer parts, a sign bit and 16 fractional bits, and goes into a
        // 5-bit field, which holds at most 31.
        int len = arrayBitLength(
            new int[]{TypeChecker.toInt(f1, 13), TypeChecker.toInt(f2, 13)}
        ) + 16;
        writeUnsignedBits(len, 5, false);
        writeFixedPoint(f1, len, false);
        writeFixedPoint(f2, len, false);
    }


    private void flushIfNeeded(boolean b) {
        if ((b && bitCount != 0) || bitCount == 8) {
            flush();
        }
    }

    /**
     * Flushes output buffer.
     */
    public final void flush() {
        if (bitCount != 0) {
            if (bitCount != 8) {
                // Padding stops one bit short of the byte, so the nested writes never fill the
                // buffer and re-enter flush; the unused bits are already zero because bits are
                // only ORed in.
                writeUnsignedBits(0, 8 - bitCount - 1, false);
            }
            output.write(buffer);
            buffer = 0;
            bitCount = 0;
        }
    }

    /**
     * Writes FixedPoint number as specified in SWF specification.
     *
     * @param value           The value.
     * @param length          Size of the number to write.
     * @param alwaysByteAlign Whether the data written should always be aligned
     *                        to the byte boundary.
     */
    public final void writeFixedPoint(double value, int length, boolean alwaysByteAlign) {
        if (length < 17) {
            throw new ArgumentException("length cannot be less than 18");
        }

        boolean negative = value < 0;
        // A negative value is raised by 2^31 so integer and fraction are split from a non-negative
        // number; Integer.MAX_VALUE is subtracted from the integer part afterwards.
        if (negative) {
            value = value + Integer.MAX_VALUE + 1d;
        }

        int integer = TypeChecker.toInt(value, 14);
        int fractional = TypeChecker.toInt((value - integer) * (1 << 16), 14);
        if (negative) {
            integer -= Integer.MAX_VALUE;
        }

        writeSignedBits(integer, length - 16, false);
        writeUnsignedBits(fractional, 16, false);
        flushIfNeeded(alwaysByteAlign);
    }

    public final void writeByte(int value) {
        output.write((byte) value);
    }

    public final void writeRecordHeader(int recordType, int recordLength) {
        int primary = 0;
        // Setting the low six bits to 0x3F selects the long record header form, so the length
        // always follows as a separate 32-bit int.
        recordType = (recordType << 6) | primary | 0x3F;
        writeShort((short) recordType);
        writeInt(recordLength);
    }

    public final void writeRect(int x1, int y1, int x2, int y2) {
        // All four values share one size field sized for the largest magnitude; the last write
        // byte-aligns the output.
        int len = arrayBitLength(new int[]{x1, y1, x2, y2});
        writeUnsignedBits(len, 5, false);

        writeSignedBits(x1, len, false);
        writeSignedBits(y1, len, false);
        writeSignedBits(x2, len, false);
        writeSignedBits(y2, len, true);
    }

    public final void writeSignedBits(int value, int bitCount, boolean aligned) {
        // With bitCount 1 or less only the sign bit is written and aligned is ignored.
        writeBit(value < 0, false);
        if (bitCount <= 1) {
            return;
        }

        if (value < 0) {
            // Keeps the low bitCount - 1 bits of the two's complement. Example: -3 with bitCount 4
            // masks 0xFFFFFFFD with 0b111 to 101, so the field reads 1101.
            value = (int) ((value + 0xffffffffL + 1) & (0xffffffffL >> (32 - bitCount + 1)));
        } else {
            value = MathUtil.abs(value);
        }
        writeUnsignedBits(value, bitCount - 1, aligned);
    }

    public final void writeMatrix(AffineMatrix matrix) {
        // have scale?
        boolean haveScale = matrix.getM00() != 1f || matrix.getM11() != 1f;
        // have rotate factors?
        boolean haveRotate = matrix.getM10() != 0f || matrix.getM01() != 0f;

        // Scale
        writeBit(haveScale, false);
        if (haveScale) {
            writeFloatPair(matrix.getM00(), matrix.getM11());
        }

        // Rotate
        writeBit(haveRotate, false);
        if (haveRotate) {
            writeFloatPair(matrix.getM10(), matrix.getM01());
        }

        // Translate
        int x = MiscUtil.roundToInt(matrix.getM02());
        int y = MiscUtil.roundToInt(matrix.getM12());
        int len = arrayBitLength(new int[]{x, y});

        writeUnsignedBits(len, 5, false);
        writeSignedBits(x, len, false);
        writeSignedBits(y, len, true);
    }

    public final void writeRgb(ColorValue brush) {
        output.write((byte) brush.getRed());
        output.write((byte) brush.getGreen());
        output.write((byte) brush.getBlue());
    }

    public final void writeRgb(Color color) {
        output.write((byte) color.getRed());
        output.write((byte) color.getGreen());
        output.write((byte) color.getBlue());
    }

    public final void writeString(String value) {
        byte[] bytes = Encoding.getDefault().getBytes(value);
        output.write(bytes);
        output.write((byte) 0);
    }

    public final void writeBit(boolean value, boolean alwaysFlush) {
        ++bitCount;
        if (value) {
            buffer = (byte) ((buffer & 0xff) | (byte) ((1 << (8 - bitCount))) & 0xff);
        }
        flushIfNeeded(alwaysFlush);
    }

    public final void writeBytes(byte[] data) {
        output.write(data);
    }

    public final void writeInt(int value) {
        output.writeInt(value);
    }

    public final ImageWriter getOutput() {
        return output;
    }

    public final void writeShort(int value) {
        output.writeShort((short) value);
    }

    public final void writeUnsignedBits(int value, int bitCount, boolean alwaysFlush) {
        // len is the number of bytes spanned and partial the bits taken from the first of them.
        // Example: bitCount 13 gives len 2 and partial 5, writing 5 bits of data[1] then 8 of
        // data[0]; bitCount 0 writes nothing.
        int len = bitCount / 8 + ((bitCount % 8 > 0) ? 1 : 0);
        int partial = bitCount + 8 - len * 8;

        byte[] data = new byte[4];
        MiscUtil.intToBytes(value, data, 0);

        int loopFrom = len - 1;
        for (int i = loopFrom; i >= 0; i--) {
            if (i == loopFrom) {
                writeBits(data[i], partial, false);
            } else {
                writeBits(data[i], 8, false);
            }
        }
        
        flushIfNeeded(alwaysFlush);
    }

    public final void writeRgba(ColorValue brush) {
        writeRgb(brush);
        output.write((byte) brush.getAlpha());
    }
}
