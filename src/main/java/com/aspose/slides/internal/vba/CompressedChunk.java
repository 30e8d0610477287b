/*
 * Encodes and decodes one 16-bit back-reference token. The top bitCount bits hold the distance
 * minus 1 and the low 16 - bitCount bits hold the length minus 3, where getBitCount sets the split
 * from the current output position. encodeWindow packs a match into token, and read and write move
 * the token as two bytes. decompress unpacks the token and replays bytes from the output already
 * written.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.MathUtil;

class CompressedChunk extends Token {
    private int matchLength;
    private int matchDistance;
    private int token;

    /**
     * Selects bits i through 15, the top 16 - i bits; for i = 12 it is 15 << 12 = 0xF000.
     */
    private int offsetMask(int i) {
        return (Convert.roundDoubleToInt(MathUtil.pow(2.0d, 16 - i)) - 1) << i;
    }

    // Number of bits used for the offset, depending on the current position; at least 4.
    private int getBitCount(long position) {
        // Example: position 100 gives ceil(log2 100) = ceil(6.64) = 7, while any position up to 16
        // falls back to 4.
        int bitCount = Convert.roundDoubleToInt(MathUtil.ceiling(MathUtil.log(position, 2.0d)));
        return bitCount < 4 ? 4 : bitCount;
    }

    /**
     * Selects the low 16 - i bits; with i = 4 it is 4095 (0x0FFF).
     */
    private int lengthMask(int i) {
        return Convert.roundDoubleToInt(MathUtil.pow(2.0d, 16 - i)) - 1;
    }

    /**
     * Returns how many bytes the token actually covers, which is below length when the length
     * field cannot hold length - 3. Example: length 10, offset 5, position 20 gives bitCount 5,
     * matchLength 7, distance 4, token 7 | 4 << 11 = 0x2007, and a return of 10.
     */
    public final int encodeWindow(int length, int offset, int position) {
        this.matchDistance = offset - 1;
        int bitCount = getBitCount(position);
        // Caps length - 3 at the largest value the 16 - bitCount length bits can hold, which is
        // 65535 >> bitCount.
        this.matchLength = MathUtil.min(length - 3, 65535 >> bitCount);
        int encodedLength = this.matchLength;
        this.token = encodedLength & 0xffff;
        this.token = (this.token & 0xffff | this.matchDistance << 16 - bitCount & 0xffff) & 0xffff;
        return encodedLength + 3;
    }

    @Override
    void read(ImageDataReader imageDataReader) {
        byte lowByte = imageDataReader.readByte();
        // The first byte read is the low byte. Masking each byte with 0xff stops sign extension of
        // byte values above 127.
        this.token = ((imageDataReader.readByte() & 0xff) << 8) + ((lowByte & 0xff) << 0) & 0xffff;
    }

    @Override
    void write(ImageWriter imageWriter) {
        imageWriter.writeUInt16(this.token & 65535);
    }

    // Copies matchLength bytes starting matchDistance bytes back in the already written output.
    @Override
    public void decompress(ImageWriter imageWriter) {
        MemoryStream memoryStream = TypeChecker.tryCast(imageWriter.getBaseStream(), MemoryStream.class);
        // The split is taken from the position before any byte of this token is copied.
        int bitCount = getBitCount(imageWriter.getBaseStream().getPosition());
        int shift = 16 - bitCount;
        this.matchDistance = ((offsetMask(shift) & (this.token & 0xffff)) >> shift) + 1;
        this.matchLength = (lengthMask(bitCount) & (this.token & 0xffff)) + 3;
        // The base stream must be a MemoryStream, since bytes are read back from its buffer. The
        // distance also may not reach before the start of the stream. Either failure throws
        // InvalidRecordException.
        if (memoryStream == null || this.matchDistance > imageWriter.getBaseStream().getPosition()) {
            throw new InvalidRecordException();
        }
        // Bytes are copied one at a time and each write moves the position, so a distance shorter
        // than the length repeats recent output. For example, distance 1 with length 5 writes the
        // last byte five times.
        for (int index = 0; index < this.matchLength; index++) {
            imageWriter.writeByte(memoryStream.getBuffer()[(int) (imageWriter.getBaseStream().getPosition() - this.matchDistance)]);
        }
    }
}
