/*
 * Reads the header and the first image file directory of a TIFF stream and decides from their tag
 * values whether the image is in a form the caller supports. The constructor records the stream
 * position that all file offsets count from, then readIfd walks the directory once and fills the
 * fields. The getters and isSupported only read those fields afterwards. Any field whose tag is
 * absent, or all of them when the header's second field is not 42, keeps its default.
 */
package com.aspose.slides.internal.imageformat;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.util.BigEndianReader;
import com.aspose.slides.internal.util.EndianSwapper;

public class TiffReader {
	private final long headerOffset;
	private long imageWidth;
	private long imageHeight;
	private double horizontalResolution;
	private double verticalResolution;
	/**
	 * No photometric check accepts 32767, so a directory without the photometric tag makes
	 * isSupported false.
	 */
	private int photometric = 32767;
	/**
	 * One zero entry keeps index 0 valid for the checks when the bits-per-sample tag is absent.
	 */
	private int[] bitsPerSampleValues = {0};
	private int samplesPerPixel = 2;
	private int compression = 1;
	private int predictor = 1;
	private int planarConfiguration = 1;
	/**
	 * Set from tag 277. isRgb and isRgbStrip compare it with the number of bits-per-sample values.
	 */
	private int entryCount = 1;
	private int bytesPerSample = 4;

    public TiffReader(ImageDataReader reader)
    {
        // Offsets in the file count from here, so a header that starts partway into a stream still
        // resolves. The position must be taken before readIfd moves the stream.
        headerOffset = reader.getBaseStream().getPosition();
        readIfd(reader);
    }

    public TiffReader(byte[] data)
    {
        this(new BigEndianReader(new MemoryStream(data)));
    }

    public static boolean isTiff(byte[] data) {
        MemoryStream ms = new MemoryStream(data);
        try {
            short byteOrder = new ImageDataReader(ms).readInt16();
            // The marks 0x4949 and 0x4d4d read the same in either byte order, so the reader's
            // endianness does not affect this test.
            return byteOrder == 0x4949 || byteOrder == 0x4d4d;
        } finally {
            ms.dispose();
        }
    }

    /**
     * The reader's raw order is taken as big-endian. For a little-endian file the value is
     * byte-swapped, so bytes 2A 00 read as 0x2A00 and become 0x002A.
     */
    private static int readIntValue(ImageDataReader reader, boolean bigEndian) {
        int value = reader.readUInt16();
        return bigEndian ? value :
                EndianSwapper.swapUInt16(value);
    }

    private static long readUnsignedInt(ImageDataReader reader, boolean bigEndian) {
        long value = reader.readUInt32();
        return bigEndian ? value :
                EndianSwapper.swapUInt32(value);
    }

    /**
     * Reads len values but never more than half the bytes left in the stream, so a corrupt count
     * cannot allocate or read past the end. A count of 1000 with 6 bytes left gives 3 values, and
     * a count of 0 gives an empty array.
     */
    private static int[] readIntArray(ImageDataReader reader, boolean bigEndian, long len) {
        long available = (reader.getBaseStream().getLength() - reader.getBaseStream().getPosition()) / 2;
        int[] values = new int[(int) Math.max(0L, Math.min(len & 0xffffffffL, available))];
        for (int i = 0; i < values.length; i++) {
            values[i] = readIntValue(reader, bigEndian);
        }
        return values;
    }

    /**
     * Both parts are unsigned 32-bit and the quotient is taken in whole numbers, so 720000/10000
     * gives 72. A zero denominator gives 0 instead of throwing.
     */
    private static double readRational(ImageDataReader reader, boolean bigEndian) {
        long numerator = readUnsignedInt(reader, bigEndian);
        long denominator = readUnsignedInt(reader, bigEndian) & 0xffffffffL;
        return (denominator != 0)
                ? ((numerator & 0xffffffffL) / denominator & 0xffffffffL) : 0;
    }

    /**
     * True only when the first value is 8 or 16 and every other value equals it. {8,8,8} passes;
     * {8,8,16} and {4,4,4} fail.
     */
    private boolean hasUniformBitsPerSample() {
        boolean result = (bitsPerSampleValues[0] & 0xffff) == 8 || (bitsPerSampleValues[0] & 0xffff) == 16;
        for (int i = 0; i < bitsPerSampleValues.length; i++) {
            result = result && (bitsPerSampleValues[i] == bitsPerSampleValues[0]);
        }
        return result;
    }

    private boolean isGrayscale() {
        // 0 - WhiteIsZero, 1-BlackIsZero
        return (photometric == 0 || photometric == 1) &&
                ((bitsPerSampleValues[0] & 0xffff) == 4
                        || (bitsPerSampleValues[0] & 0xffff) == 8
                        || (bitsPerSampleValues[0] & 0xffff) == 16) &&
                (compression == 1 || compression == 2 || compression == 32773);
    }

    /**
     * A bit depth of 0 is also what a directory without the bits-per-sample tag leaves.
     */
    private boolean isMonochrome() {
        return (photometric == 0 || photometric == 1) &&
                ((bitsPerSampleValues[0] & 0xffff) == 0 || (bitsPerSampleValues[0] & 0xffff) == 1) && (compression == 1 || compression == 2 || compression == 3 || compression == 4 || compression == 5 || compression == 32773);
    }

    private boolean isPalette() {
        return (photometric == 3) &&
                ((bitsPerSampleValues[0] & 0xffff) == 1 || (bitsPerSampleValues[0] & 0xffff) == 4 || (bitsPerSampleValues[0] & 0xffff) == 8) &&
                (compression == 1 || compression == 5 || compression == 32773);
    }

    private boolean isRgb() {
        // Also needs one bits-per-sample value per counted sample, for example three values of 8
        // with entryCount 3.
        return (photometric == 2) &&
                (predictor == 1) &&
                (bitsPerSampleValues.length == (entryCount & 0xffff)) &&
                hasUniformBitsPerSample() &&
                (compression == 1 || compression == 5 || compression == 6 || compression == 32773);
    }

    private boolean isRgbStrip() {
        return (photometric == 5) &&
                (predictor == 1) &&
                (planarConfiguration == 1) &&
                (bytesPerSample == 4) &&
                (bitsPerSampleValues.length == (entryCount & 0xffff)) &&
                hasUniformBitsPerSample() &&
                (compression == 1 || compression == 5 || compression == 6 || compression == 32773);
    }

    private void readIfd(ImageDataReader reader) {
        short byteOrder = reader.readInt16();
        boolean bigEndian = byteOrder == 0x4d4d;
        long value = readIntValue(reader, bigEndian);
        if ((value & 0xFFFF) != 0x2A) {
            return;
        }
        long ifdOffset = readUnsignedInt(reader, bigEndian);
        // Only this first directory is read. Any later directories are never visited.
        reader.getBaseStream().setPosition(headerOffset + (ifdOffset & 0xffffffffL));

        int entryCount = readIntValue(reader, bigEndian);
        // position marks where the next 12-byte entry starts. Seeking back to it each time is
        // needed because reading a value may have jumped to an out-of-line offset.
        long position = reader.getBaseStream().getPosition();
        for (int counter = 0; counter < (entryCount & 0xffff); counter++) {
            reader.getBaseStream().setPosition(position);
            position += 12; // each directory entry is 12 bytes
            int tag = readIntValue(reader, bigEndian);
            int _type = readIntValue(reader, bigEndian);
            long count = readUnsignedInt(reader, bigEndian);
            int type = _type & 0xFFFF;
            // A value that fits the entry's four-byte field is stored inline. Larger ones, such as
            // three shorts, and every rational, which needs eight bytes, sit at an offset. The
            // stream therefore jumps there before the switch reads the value.
            if (((type == 1 || type == 2) && ((count & 0xffffffffL) > 4)) // byte|string count > 4
                    || (type == 3 && ((count & 0xffffffffL) > 2)) // short count > 2
                    || (type == 4 && ((count & 0xffffffffL) > 1)) // int count > 1
                    || (type == 5)) { // Rational
                long rset = readUnsignedInt(reader, bigEndian);
                reader.getBaseStream().setPosition(headerOffset + (rset & 0xffffffffL));
            }
            switch (tag) {
                case 256: // ImageWidth
                    {
                        // The width may be a short (type 3) or a long. The short is masked so it
                        // stays unsigned.
                        imageWidth = (type == 3) ? (readIntValue(reader, bigEndian) & 0xffff) : readUnsignedInt(reader, bigEndian);
                    }
                break;
                case 257: // ImageLength
                    {
                        imageHeight = (type == 3) ? (readIntValue(reader, bigEndian) & 0xffff) : readUnsignedInt(reader, bigEndian);
                    }
                break;
                case 258: //Bits Per Sample
                    {
                        // count decides how many values are kept. One or two shorts are read from
                        // the inline field.
                        bitsPerSampleValues = readIntArray(reader, bigEndian, count);
                    }
                break;
                case 259: //Compression
                    {
                        compression = readIntValue(reader, bigEndian) & 0xffff;
                    }
                break;
                case 262: // Photometric Interpretation
                    {
                        photometric = readIntValue(reader, bigEndian) & 0xffff;
                    }
                break;
                case 277: // Samples Per Pixel
                    {
                        // This value is stored unmasked, so isRgb and isRgbStrip mask it when
                        // comparing.
                        this.entryCount = readIntValue(reader, bigEndian);
                    }
                break;
                case 282: // XResolution
                    {
                        this.horizontalResolution = readRational(reader, bigEndian);
                    }
                break;
                case 283: // YResolution
                    {
                        this.verticalResolution = readRational(reader, bigEndian);
                    }
                break;
                case 284: // PlanarConfiguration
                    {
                        predictor = readIntValue(reader, bigEndian) & 0xffff;
                    }
                break;
                case 296: // ResolutionUnit
                    {
                        samplesPerPixel = readIntValue(reader, bigEndian) & 0xffff;
                    }
                break;
                case 332: // InkSet
                    {
                        planarConfiguration = readIntValue(reader, bigEndian) & 0xffff;
                    }
                break;
                case 334: // NumberOfInks
                    {
                        bytesPerSample = readIntValue(reader, bigEndian);
                    }
                break;
            }
        }
    }

    public final int getImageWidth() {
        // A width that was missing or zero is reported as 100.
        return (imageWidth & 0xffffffffL) != 0 ? (int) imageWidth : 100;
    }

    public final double getHorizontalResolution() {
        return horizontalResolution;
    }

    public final int getImageHeight() {
        return (imageHeight & 0xffffffffL) != 0 ? (int)imageHeight : 100;
    }

    public final double getVerticalResolution() {
        return verticalResolution;
    }

    /**
     * Needs samplesPerPixel between 1 and 3 and at least one of the five form checks to pass. The
     * default of 2 passes when nothing sets that field.
     */
    public final boolean isSupported() {
        return (samplesPerPixel == 1 || samplesPerPixel == 2 || samplesPerPixel == 3) &&
                (isMonochrome() || isGrayscale() || isPalette() || isRgb() || isRgbStrip());
    }
}
