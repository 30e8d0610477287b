/*
 * Detects the format of image data by checking fixed byte values at fixed offsets, and reads pixel
 * size and resolution from the header of the detected format. getFormatType runs the byte-array
 * probes in a fixed order and returns an integer code from 0 to 8; readSizeByType sends that code
 * to a matching header reader, and getFormatName turns a code into a name. Most byte-array probes
 * wrap the array in their own ByteStream and dispose it. The isWmfStream, isWmfPlaceableStream and
 * isDibStream probes instead share the caller's ImageStream and rewind it to position 0 after
 * reading. Two converters build BMP file bytes from DIB data read through an ImageDataReader.
 */
package com.aspose.slides.internal.imageformat;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.util.StringSwitchMap;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.io.ByteStream;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.util.LittleEndianReader;
import com.aspose.slides.internal.util.ArrayUtils;
import com.aspose.slides.internal.util.BigEndianReader;
import com.aspose.slides.internal.util.EndianConverter;
import com.aspose.slides.internal.util.UnitConverter;
import com.aspose.slides.ms.System.StringOps;

public class ImageFormatDetector {

    /**
     * Byte pattern that detectFormat(byte[], int[]) searches for anywhere in the data; it is
     * static state read by every such call.
     */
    private static byte[] gifHeader = new byte[] { 0x47, 0x49, 0x46, 0x38, 0x39, 0x61 };

    /**
     * Index order matters: getPngInfo switches on indexOf results 11, 12 and 13 for the last three
     * chunk names, so inserting or reordering entries before them changes which chunks are
     * recognised.
     */
    private static final StringSwitchMap formatNames = new StringSwitchMap(
            "bmp", "emf", "jpg", "jpeg", "png", "wmf", "pict", "pct", "gif", "tif", "tiff", "IHDR", "pHYs", "IEND");


    /**
     * Walks PNG chunks from offset 8, just past the 8-byte signature. Each chunk is a 4-byte
     * length, a 4-byte name, the data and a 4-byte CRC. Width and height come from IHDR.
     * Resolution is set only when pHYs uses unit 1 (per meter) and is converted by toInches;
     * otherwise it stays 0. Example: IHDR has length 13, so after the rewind the skip is 13 + 4 =
     * 17 bytes, landing on the next chunk's length field.
     */
    public static ImageSize getPngInfo(byte[] data) {
        ByteStream stream = new ByteStream(data);
        try {
            BigEndianReader reader = new BigEndianReader(stream);
            double horizontalResolution = 0;
            double verticalResolution = 0;
            boolean finished = false;
            int imageWidth = 0;
            int imageHeight = 0;
            stream.setPosition(8);
            while (!finished && stream.getPosition() < stream.getLength()) {
                long len = reader.readUInt32();
                String name = StringOps.bytesToText(reader.readBytes(4));
                switch (formatNames.indexOf(name)) {
                    case 11: // IHDR
                        imageWidth = reader.readInt32();
                        imageHeight = reader.readInt32();
                        // rewind so the whole chunk is skipped below
                        stream.seek(-8, 1);
                        break;
                    case 12: // pHYs
                        int xRes = (int) reader.readUInt32();
                        int yRes = (int) reader.readUInt32();
                        short unit = (short) (reader.readByte() & 0xff);
                        if (unit == 1) {
                            horizontalResolution = toInches(xRes);
                            verticalResolution = toInches(yRes);
                        }
                        // no break: parsing stops after the resolution chunk
                    case 13: // IEND
                        finished = true;
                        break;
                    default:
                        break;
                }

                // skip data and CRC
                stream.seek(((len & 0xffffffffL) + 4) & 0xffffffffL, 1);
            }

            return ImageSize.create(imageWidth, imageHeight, horizontalResolution, verticalResolution);
        } finally {
            stream.dispose();
        }
    }

    /**
     * Reads the first four bytes little-endian and keeps the low 24 bits, which are bytes 0, 1 and
     * 2. Returns true only when they equal the fixed constant; getFormatType maps true to code 7.
     */
    public static boolean isMatch24Bit(byte[] data) {
        ByteStream msea = new ByteStream(data);
        try {
            LittleEndianReader reader = new LittleEndianReader(msea);
            int bits = reader.readInt32() & 0xffffff;
            if (bits != 0x464947) return false;
            else return true;
        } finally {
            msea.dispose();
        }

    }

    /**
     * getFormatType maps true to code 3 and calls this only after isBmpBytes, isWmfPlaceableBytes,
     * isEmfBytes, isJpegBytes, isPngBytes and isBmpSignature have all failed.
     */
    public static boolean isJpegStream(byte[] data) {
        ByteStream stream = new ByteStream(data);
        try {
            LittleEndianReader reader = new LittleEndianReader(stream);

            // Skips bytes 0 to 9; only the word at offset 10, and possibly the one at 12, is
            // inspected.
            reader.readUInt16();
            reader.readUInt16();
            reader.readUInt16();
            reader.readUInt16();
            reader.readUInt16();

            // The word at offset 10 is byte-swapped, i.e. read big-endian. 0x1101 matches at once;
            // 0x11 matches only if the next swapped word is 0x2FF.
            int magic = EndianConverter.reverseBytes(reader.readUInt16()) & 0xffff;
            if (magic != 0x1101) {
                if (magic == 0x11) {
                    magic = EndianConverter.reverseBytes(reader.readUInt16()) & 0xffff;
                    if (magic == 0x2FF) {
                        return true;
                    }

                    return false;
                }

                return false;
            }
        } finally {
            stream.dispose();
        }

        // Reached only when the word at offset 10 was 0x1101.
        return true;
    }

    /**
     * Reading bytes 0 and 1 little-endian as 0xD8FF means byte 0 is 0xFF and byte 1 is 0xD8.
     * Nothing past the first two bytes is checked.
     */
    public static boolean isJpegBytes(byte[] data) {
        ByteStream stream = new ByteStream(data);
        try {
            LittleEndianReader imageReader = new LittleEndianReader(stream);
            int val = imageReader.readUInt16();
            if ((val & 0xFFFF & 0xFFFFFFFFL) != 0xD8FF) {
                return false;
            }

            return true;
        } finally {
            stream.dispose();
        }
    }

    public static boolean isTiffBytes(byte[] data) {
        return TiffReader.isTiff(data);
    }

    /**
     * Accepts data whose first 16-bit value is 0 or 1, whose second is 9, and whose 16-bit value
     * at offset 16 is 0. It skips 12 bytes of fields at offsets 4 to 15. This is the byte-array
     * form of isWmfStream, and getFormatType maps true to code 2.
     */
    public static boolean isBmpBytes(byte[] data) {
        ByteStream stream = new ByteStream(data);
        try {
            LittleEndianReader imageReader = new LittleEndianReader(stream);


            short s = imageReader.readInt16();
            if (s != 0 && s != 1)
                return false;

            short planes = imageReader.readInt16();
            if (planes != 9)
                return false;

            imageReader.readInt16();
            imageReader.readInt32();
            imageReader.readInt16();
            imageReader.readInt32();
            short compressionMethod = imageReader.readInt16();
            return compressionMethod == 0;
        } finally {
            stream.dispose();
        }
    }

    /**
     * True when the first little-endian 32-bit value is 1 and the one at offset 40 equals the
     * fixed constant. It applies the same test as isDibStream, and getFormatType maps true to code
     * 1.
     */
    public static boolean isEmfBytes(byte[] data) {
        ByteStream stream = new ByteStream(data);
        try {
            LittleEndianReader imageReader = new LittleEndianReader(stream);
            long val = (imageReader.readUInt32() & 0xFFFFFFFFL);
            if (val != 1) {
                return false;
            }

            imageReader.getBaseStream().setPosition(40);
            if ((imageReader.readUInt32() & 0xFFFFFFFFL) != 0x464D4520) {
                return false;
            }

            return true;
        } finally {
            stream.dispose();
        }
    }

    public static boolean isBmpOrWmfHeader(byte[] data) {
        return isBmpBytes(data) || isWmfPlaceableBytes(data);
    }

    /**
     * True when the first four bytes, read little-endian, equal the fixed key and the next 16-bit
     * value is 0. getFormatType also maps this to code 2.
     */
    public static boolean isWmfPlaceableBytes(byte[] data) {
        ByteStream stream = new ByteStream(data);
        try {
            LittleEndianReader imageReader = new LittleEndianReader(stream);
            long key = (imageReader.readUInt32() & 0xFFFFFFFFL);
            if (key != 0x9ac6cdd7L) {
                return false;
            }

            short unused = imageReader.readInt16();
            if (unused != 0) {
                return false;
            }

            return true;
        } finally {
            stream.dispose();
        }
    }

    /**
     * Compares the first eight bytes as two little-endian 32-bit values, so each constant holds
     * its four file bytes in reverse order.
     */
    public static boolean isPngBytes(byte[] data) {
        ByteStream stream = new ByteStream(data);
        try {
            LittleEndianReader imageReader = new LittleEndianReader(stream);
            long val = (imageReader.readUInt32() & 0xFFFFFFFFL);
            if (val != 0x474E5089)
                return false;
            val = (imageReader.readUInt32() & 0xFFFFFFFFL);
            if (val != 0x0A1A0A0D)
                return false;
            return true;
        } finally {
            stream.dispose();
        }
    }

    /**
     * Reads every field even after a mismatch and folds the results with &&, so when the reads
     * succeed the stream ends at position 0. It does not rewind first, so the caller must place
     * the stream at 0, as detectStreamFormat does.
     */
    public static boolean isWmfStream(ImageStream stream) {
        LittleEndianReader imageReader = new LittleEndianReader(stream);
        short s = imageReader.readInt16();

        boolean result = s == 0 || s == 1;
        short planes = imageReader.readInt16();
        result = result && planes == 9;

        imageReader.readInt16();
        imageReader.readInt32();
        imageReader.readInt16();
        imageReader.readInt32();
        short compressionMethod = imageReader.readInt16();
        result = result && compressionMethod == 0;
        stream.setPosition(0);

        return result;
    }

    /**
     * Like isWmfStream, this reads both fields unconditionally and rewinds to 0, so the next probe
     * in getStreamFormat starts at the beginning.
     */
    public static boolean isWmfPlaceableStream(ImageStream stream) {
        LittleEndianReader imageReader = new LittleEndianReader(stream);
        boolean result = (imageReader.readUInt32() & 0xFFFFFFFFL) == 0x9ac6cdd7L;
        short unused = imageReader.readInt16();
        result = result && unused == 0;
        stream.setPosition(0);

        return result;
    }

    /**
     * Applies the same test as isEmfBytes on a shared stream, jumping to 0x28 (40) for the second
     * value, then rewinds to 0.
     */
    public static boolean isDibStream(ImageStream stream) {
        LittleEndianReader imageReader = new LittleEndianReader(stream);
        boolean result = (imageReader.readUInt32() & 0xFFFFFFFFL) == 0x01;
        imageReader.getBaseStream().setPosition(0x28);
        result = result && ((imageReader.readUInt32()) & 0xFFFFFFFFL) == 0x464D4520;
        stream.setPosition(0);

        return result;
    }

    /**
     * Returns a format code, not a size: 0 when isDibStream fails, otherwise 3, 4 or 5 depending
     * on a record found at the offset stored in the 32-bit value at byte 4. Unlike the is...Stream
     * probes it does not rewind, so the stream is left after the last field it read.
     */
    public static int readTiffStreamSize(ImageStream stream) {
        if (!isDibStream(stream)) {
            return 0;
        }

        LittleEndianReader imageReader = new LittleEndianReader(stream);
        // isDibStream left the stream at 0; this skips the first 32-bit value so the next read is
        // the offset at byte 4.
        imageReader.readUInt32();

        long tiffHeaderOffset = imageReader.readUInt32();
        imageReader.getBaseStream().setPosition(tiffHeaderOffset & 0xFFFFFFFFL);

        long val = (imageReader.readUInt32() & 0xFFFFFFFFL);
        if (val != 0x46) {
            return 3;
        }

        // Skips 8 bytes to reach the 32-bit value compared below.
        imageReader.readInt32();
        imageReader.readInt32();
        val = (imageReader.readInt32());
        if (val == 0x2B464D45) {
            val = (imageReader.readUInt16() & 0xFFFF);
            if (val != 0x4001) {
                return 3;
            }
            val = (imageReader.readUInt16() & 0xFFFF);
            // Only bit 0 of the last 16-bit value decides the result: set gives 5 and clear gives
            // 4. For example, 0x0003 gives 5 and 0x0002 gives 4.
            if ((val & 0x01) != 0x01) {
                return 4;
            } else {
                return 5;
            }
        }

        return 3;
    }

    /**
     * Classifies through getFormatType, so only codes 1 and 2 count as vector. Null or empty data
     * gives code 0 and so false.
     */
    public static boolean isVectorFormat(byte[] data) {
        return isVectorType(getFormatType(data));
    }

    /**
     * gifHeaderOffset is a one-element out parameter. It is reset to -1 first and stays -1 when
     * isPngBytes fails; otherwise it gets the first index of gifHeader in the whole array. Returns
     * true only when both the signature matches and the pattern is found.
     */
    public static boolean detectFormat(byte[] data, int[] gifHeaderOffset) {
        gifHeaderOffset[0] = -1;

        if (!isPngBytes(data))
            return false;

        gifHeaderOffset[0] = ArrayUtils.indexOfBytes(data, 0, data.length, gifHeader);

        return (gifHeaderOffset[0] != -1);
    }

    /**
     * Expects the reader at the start of a DIB info header. ImageInfo.read is used only to learn
     * the color table size, then the position is restored so the whole DIB is copied after a
     * 14-byte file header. Example: dibLength 5000 with a 64-byte color table gives fileSize 5014
     * and pixelDataOffset 0x36 + 64 = 118.
     */
    public static byte[] convertToBmp(ImageDataReader bmp, int dibLength) {
        int from = (int) bmp.getBaseStream().getPosition();

        ImageInfo info = new ImageInfo();
        info.read(bmp);

        bmp.getBaseStream().setPosition(from);
        int dataLength = dibLength + 0xe;
        byte[] data = new byte[dataLength];
        ByteStream stream = new ByteStream(data);
        try {
            ImageWriter writer = new ImageWriter(stream);
            BmpFileHeader header = new BmpFileHeader();
            header.fileSize = 0xffffffffL & (dataLength);
            header.pixelDataOffset = 0xffffffffL & (0x36 + info.getColorTableSize());
            header.write(writer);

            writer.flush();
            bmp.read(data, 0xe, dibLength);
        } finally {
            stream.dispose();
        }
        return data;
    }

    /**
     * Builds a BMP from four parts: a file header, the info header written back by
     * ImageInfo.write, the rawSize bytes read right after ImageInfo.read, and postfixSize bytes
     * read from from + prefixSize. Example: an 8-byte color table and postfixSize 100 give
     * headerSize 48, dataLength 14 + 48 + 100 = 162 and pixelDataOffset 62.
     */
    public static byte[] convertDibToBmp(ImageDataReader dib, int prefixSize, int postfixSize) {
        int from = (int) dib.getBaseStream().getPosition();

        ImageInfo info = new ImageInfo();
        info.read(dib);

        boolean flipRows = info.flipRows;

        int rawSize = info.getColorTableSize();
        int headerSize = 40 + rawSize;

        byte[] header = dib.readBytes(rawSize);

        // Source bytes between from and from + prefixSize are not copied directly; the header
        // parts come from the parsed ImageInfo and the bytes read above.
        dib.getBaseStream().setPosition(from + prefixSize);
        int dataLength = 14 + headerSize + postfixSize;
        byte[] bitmap = new byte[dataLength];

        ByteStream stream = new ByteStream(bitmap);
        try {
            ImageWriter writer = new ImageWriter(stream);

            BmpFileHeader fileHeader = new BmpFileHeader();
            fileHeader.fileSize = 0xffffffffL & (dataLength);
            fileHeader.pixelDataOffset = 0xffffffffL & (14 + headerSize);
            fileHeader.write(writer);

            info.write(writer);
            writer.write(header);

            writer.flush();
            dib.read(bitmap, headerSize + 14, postfixSize);
        } finally {
            stream.dispose();
        }
        // When ImageInfo reports flipRows, the assembled bitmap is discarded and an empty array is
        // returned, so callers must check the length.
        if (flipRows)
            return new byte[0];
        return bitmap;
    }

    /**
     * Runs the probes in a fixed order and returns the code of the first that matches. Data that
     * passes two probes therefore gets the earlier code: 2 for isBmpBytes and isWmfPlaceableBytes,
     * then 1, 4, 5, 6, 3, 7 and 8. Null, empty or unmatched data, and any RuntimeException from a
     * probe, all give 0.
     */
    public static int getFormatType(byte[] data) {
        if (data == null || data.length == 0)
            return 0;


        try {


            if (isBmpBytes(data))
                return 2;


            if (isWmfPlaceableBytes(data))
                return 2;

            if (isEmfBytes(data))
                return 1;


            if (isJpegBytes(data))
                return 4;


            if (isPngBytes(data)) {
                return 5;
            }


            if (isBmpSignature(data)) {
                return 6;
            }


            if (isJpegStream(data)) {
                return 3;
            }

            if (isMatch24Bit(data)) {
                return 7;
            }

            if (isTiffBytes(data))
                return 8;
        } catch (RuntimeException e) {
            return 0;
        }

        return 0;
    }

    /**
     * hint is a getFormatType code. Codes 0, 1 and 2 have no header reader and fall to the fixed
     * default of 100 by 100 at 96 resolution.
     */
    public static ImageSize readSizeByType(byte[] image, int hint) {
        switch (hint) {
            case 3:
                return readPictSize(image);

            case 4:
                return readJpegSize(image);

            case 5:
                return getPngInfo(image);

            case 6:
                return readBmpSize(image);

            case 7:
                return readGifDimensions(image);

            case 8:
                return readTiffInfo(image);

            default:
                return ImageSize.create(100, 100, 96, 96);
        }
    }

    public static ImageSize detectSize(byte[] image) {
        return readSizeByType(image, getFormatType(image));
    }

    /**
     * Rewinds before probing because isWmfStream, the first probe, reads from the current
     * position.
     */
    public static int detectStreamFormat(ImageStream stream) {
        stream.setPosition(0);

        return getStreamFormat(stream);
    }

    /**
     * Codes 1 and 2 come from the two probes that rewind after reading; anything else is decided
     * by readTiffStreamSize, which returns 0, 3, 4 or 5.
     */
    public static int getStreamFormat(ImageStream stream) {
        if (isWmfStream(stream))
            return 1;
        else if (isWmfPlaceableStream(stream))
            return 2;
        else
            return readTiffStreamSize(stream);
    }

    /**
     * Maps the codes of getFormatType to names. Code 0, meaning no match, and any value outside 1
     * to 8 throw InvalidOperationException, so check for 0 first.
     */
    public static String getFormatName(int hint) {
        switch (hint) {
            case 1:
                return "emf";
            case 2:
                return "wmf";
            case 3:
                return "pict";
            case 4:
                return "jpeg";
            case 5:
                return "png";
            case 6:
                return "bmp";
            case 7:
                return "gif";
            case 8:
                return "tif";
            default:
                throw new InvalidOperationException("Cannot convert image type to string.");
        }
    }

    /** File name extension for a format code of getFormatType: as getFormatName, but "jpg". */
    public static String getExtension(int formatType) {
        return formatType == 4 ? "jpg" : getFormatName(formatType);
    }

    /** Same as detectSize. */
    public static ImageSize getSize(byte[] image) {
        return detectSize(image);
    }

    /** Same as getFormatType. */
    public static int detectFormat(byte[] data) {
        return getFormatType(data);
    }

    /**
     * Turns a per-meter count into a per-inch count, since 39.37007874015748 is the number of
     * inches in a meter (1 / 0.0254). For example, 2835 gives about 72.0.
     */
    public static double toInches(int val) {
        return ((double) val) / 39.37007874015748d;
    }

    public static ImageWrapper wrapImage(Bitmap2 image) {
        return ImageWrapper.create(image);
    }

    /**
     * Only codes 1 and 2 are vector, the codes getFormatName calls "emf" and "wmf".
     */
    public static boolean isVectorType(int type) {
        return type == 2 || type == 1;
    }

    /**
     * Checks the start of a BMP file and info header. Bytes 0 and 1 must match the fixed value,
     * and a nonzero file size must not be below the pixel data offset. The info size must be 12 or
     * at least 16, planes must be 1, and the bit count must be 1, 4, 8, 16, 24 or 32. Info sizes 0
     * to 11 and 13 to 15 are rejected.
     */
    public static boolean isBmpSignature(byte[] data) {
        ByteStream stream = new ByteStream(data);
        try {
            LittleEndianReader imageReader = new LittleEndianReader(stream);


            int val = (imageReader.readUInt16() & 0xFFFF);
            if (val != 0x4D42)
                return false;

            long fileSize = (imageReader.readUInt32() & 0xFFFFFFFFL);
            // Skips the two reserved 16-bit fields of the file header as one 32-bit read.
            imageReader.readUInt32();
            long offsetBits = (imageReader.readUInt32() & 0xFFFFFFFFL);
            if (fileSize != 0 && offsetBits > fileSize)
                return false;

            long infoSize = (imageReader.readUInt32() & 0xFFFFFFFFL);
            boolean isCore = infoSize == 12;
            // A 12-byte header stores width and height as two 16-bit values, read here as one
            // 32-bit value; larger headers store two 32-bit values. Example: infoSize 40 takes the
            // else branch and reads 8 bytes before planes.
            if (isCore || infoSize >= 16) {
                if (isCore) {
                    imageReader.readUInt32();
                } else {
                    imageReader.readInt32();
                    imageReader.readInt32();
                }

                long planes = (imageReader.readUInt16() & 0xFFFF) & 0xFFFFFFFFL;
                if (planes != 1)
                    return false;

                int bits = (imageReader.readUInt16());
                long bitsV = bits & 0xFFFF;
                return bitsV == 1 || bitsV == 4 || bitsV == 8 || bitsV == 16 || bitsV == 24 || bitsV == 32;
            }

            return false;
        } finally {
            stream.dispose();
        }
    }

    /**
     * Width and height are the little-endian 16-bit values at offsets 6 and 8. No resolution is
     * read, so both resolutions are 0.
     */
    public static ImageSize readGifDimensions(byte[] image) {
        ByteStream stream = new ByteStream(image);

        try {
            stream.setPosition(6); // skip GIF header
            LittleEndianReader imageReader = new LittleEndianReader(stream);

            int imageWidth = (imageReader.readUInt16() & 0xFFFF);
            int imageHeight = (imageReader.readUInt16() & 0xFFFF);

            return ImageSize.create(imageWidth, imageHeight, 0, 0);

        } finally {
            stream.dispose();
        }
    }

    /**
     * All four values come from TiffReader, which parses the array itself.
     */
    public static ImageSize readTiffInfo(byte[] image) {
        TiffReader reader = new TiffReader(image);

        return ImageSize.create(reader.getImageWidth(), reader.getImageHeight(), reader.getHorizontalResolution(),
                reader.getVerticalResolution());
    }

    /**
     * Skips the 16-bit value at offset 0 and reads the frame at offsets 2 to 9. The extent in EMU
     * treats right - left and bottom - top as points; for example, left 0 and right 200 gives
     * pointsToEmu(200).
     */
    public static ImageSize readPictSize(byte[] image) {
        ByteStream stream = new ByteStream(image);

        try {
            LittleEndianReader imageReader = new LittleEndianReader(stream);

            imageReader.readUInt16();

            // frame bounds are stored with the opposite byte order
            int top = EndianConverter.reverseBytes(imageReader.readUInt16()) & 0xFFFF;
            int left = EndianConverter.reverseBytes(imageReader.readUInt16()) & 0xFFFF;
            int bottom = EndianConverter.reverseBytes(imageReader.readUInt16()) & 0xFFFF;
            int right = EndianConverter.reverseBytes(imageReader.readUInt16()) & 0xFFFF;

            return ImageSize.fromBounds(left, top, right, bottom, UnitConverter.pointsToEmu(right - left),
                    UnitConverter.pointsToEmu(bottom - top));
        } finally {
            stream.dispose();
        }
    }

    /**
     * Starts after the 14-byte file header and reads the info header. The absolute height is used
     * because a negative height marks top-down rows. Pixels-per-meter fields become per-inch
     * through toInches, so 3780 gives about 96.0.
     */
    public static ImageSize readBmpSize(byte[] image) {
        ByteStream stream = new ByteStream(image);

        try {
            // skip the file header
            stream.setPosition(14);
            LittleEndianReader imageReader = new LittleEndianReader(stream);

            ImageInfo info = new ImageInfo();
            info.read(imageReader);

            return ImageSize.create(info.width, Math.abs(info.height), toInches(info.xPixelsPerMeter),
                    toInches(info.yPixelsPerMeter));
        } finally {
            stream.dispose();
        }
    }

    /**
     * Reads big-endian, segment by segment, after the first marker word. APP0 and APP1 segments
     * may set the resolution, and every other segment is skipped by its length. The loop stops at
     * the first marker from 0xFFC0 to 0xFFCF other than 0xFFC4 and 0xFFCC. If no resolution
     * segment is found, the resolution stays a copy of PointF2.EMPTY.
     */
    public static ImageSize readJpegSize(byte[] image) {
        ByteStream stream = new ByteStream(image);
        try {
            BigEndianReader reader = new BigEndianReader(stream);

            reader.readUInt16(); // skip SOI marker
            int marker = reader.readUInt16();

            PointF2 resolution = PointF2.EMPTY.copy();
            // loop until a start-of-frame marker
            while ((marker & 0xFFFF & 0xFFF0) != 0xFFC0 || (marker & 0xFFFF) == 0xFFC4 || (marker & 0xFFFF) == 0xFFCC) {
                // A one-element array acts as an out parameter: the helpers replace okr[0] with a
                // new point, and copyTo writes it back into resolution.
                PointF2[] okr = {resolution};
                boolean handled = readResolutionSegment(marker, reader, okr);
                okr[0].copyTo(resolution);

                if (handled) {
                    marker = reader.readUInt16();
                } else {
                    // The length field counts its own 2 bytes, which this read consumes, so
                    // seeking length - 2 lands on the next marker; for example, length 0x0010
                    // skips 14 bytes.
                    stream.seek((reader.readUInt16() & 0xFFFF) - 2, 1);
                    marker = reader.readUInt16();
                }
            }

            // Skips the frame segment's 2-byte length and 1-byte sample precision, so height and
            // then width follow.
            stream.seek(3, 1);

            int imageHeight = reader.readUInt16() & 0xFFFF;
            int imageWidth = reader.readUInt16() & 0xFFFF;

            return ImageSize.create(imageWidth, imageHeight, resolution.getX(),
                    resolution.getY());

        } finally {
            stream.dispose();
        }
    }

    /**
     * Returns true only when a helper consumed the whole segment including its length, so the
     * caller reads the next marker directly. False leaves the length unread for the caller to
     * skip.
     */
    private static boolean readResolutionSegment(int marker, BigEndianReader reader, PointF2[] resolution) {
        switch (marker & 0xffff) {
            case 0xffe0:
                readJfifSegment(reader, resolution);
                return true;
            case 0xffe1:
                readExifSegment(reader, resolution);
                return true;
            default:
                return false;
        }
    }

    /**
     * from is the position of the length field, and the length counts those 2 bytes, so from +
     * length is the next marker whatever TiffReader consumed. The resolution is replaced only when
     * the six-byte code starts with the given text and both TiffReader values are positive.
     */
    private static void readExifSegment(BigEndianReader reader, PointF2[] resolution) {
        long from = reader.getBaseStream().getPosition();

        int length = reader.readUInt16();
        String exifCode = StringOps.bytesToText(reader.readBytes(6));

        if (StringOps.startsWithText(exifCode, "Exif")) {
            TiffReader tiffReader = new TiffReader(reader);
            if (tiffReader.getHorizontalResolution() > 0 && tiffReader.getVerticalResolution() > 0) {
                resolution[0] = new PointF2((float) tiffReader.getHorizontalResolution(),
                        (float) tiffReader.getVerticalResolution());
            }
        }

        reader.getBaseStream().setPosition(from + (0xFFFF & (length)));
    }

    /**
     * Reads the length, skips 7 bytes, then reads a 1-byte unit and two 16-bit densities, 14 bytes
     * in all, so the final seek of length - 14 reaches the next marker; for example, length 16
     * skips 2 more bytes. Unit 1 keeps the densities, unit 2 multiplies them by 2.54 (per
     * centimeter to per inch), and any other unit leaves the resolution unchanged.
     */
    private static void readJfifSegment(BigEndianReader reader, PointF2[] resolution) {
        int length = reader.readUInt16();
        reader.getBaseStream().seek(7, 1);

        short units = (short) (reader.readByte() & 0xff);
        int xDensity = reader.readUInt16();
        int yDensity = reader.readUInt16();

        switch (units) {
            default:
                break;
            case 1:
                resolution[0] = new PointF2(xDensity & 0xFFFF, yDensity & 0xFFFF);
                break;
            case 2:
                resolution[0] = new PointF2((float) ((xDensity & 0xFFFF) * 2.54),
                        (float) ((yDensity & 0xFFFF) * 2.54));
                break;
        }

        reader.getBaseStream().seek((length & 0xFFFF) - 14, 1);
    }
}
