/*
 * Prepares image bytes for embedding. normalizeImage returns the input unchanged when
 * ImageFormatDetector reports code 4, 5 or 8 and the matching check (isJpeg, isPng or isTiff)
 * accepts it. Otherwise it decodes the bytes into a RasterImage and re-encodes them through
 * encodeImage. A RuntimeException while decoding or encoding yields an empty array instead of
 * propagating. isJpeg and isPng each open and dispose their own stream over the bytes.
 */
package com.aspose.slides.internal.fontobfuscation;

import com.aspose.slides.internal.util.BigEndianReader;
import com.aspose.slides.internal.util.StreamUtil;
import com.aspose.slides.internal.imageformat.ImageFormatDetector;
import com.aspose.slides.internal.imageformat.TiffReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.compression.RasterImage;
import com.aspose.slides.internal.util.TransformHelper;
import com.aspose.slides.ms.System.StringUtil;

public class ImageUtils {

    /**
     * Codes 4, 5 and 8 are saved in the image's own format, code 7 is written as code 5, and any
     * other code becomes a JPEG at quality 100.
     */
    public static byte[] encodeImage(RasterImage image) {
        MemoryStream memStream = new MemoryStream();
        switch (image.getFormatCode()) {
            case 4:
            case 5:
                image.saveAsFormat(memStream, image.getFormatCode());
                break;
            case 8:
                image.saveAsFormat(memStream, image.getFormatCode());
                break;
            case 7:
                image.saveAsFormat(memStream, 5);
                break;
            default:
                image.saveAsJpeg(memStream, 100);
                break;
        }

        return StreamUtil.toByteArray(memStream);
    }

    /**
     * Accepted input comes back as the very same array, not a copy.
     */
    public static byte[] normalizeImage(byte[] rawImageData) {
        if (isSupportedFormat(rawImageData)) {
            return rawImageData;
        }
        try {
            RasterImage image = new RasterImage(rawImageData);
            try {
                return encodeImage(image);
            } finally {
                // Disposing in finally frees the decoded image even when encodeImage throws.
                image.dispose();
            }
        } catch (RuntimeException e) {
            // Data that cannot be decoded gives the caller an empty array, not an exception.
            return TransformHelper.emptyBytes();
        }
    }

    public static boolean isPng(byte[] image) {
        MemoryStream stream = new MemoryStream(image);
        try {
            BigEndianReader reader = new BigEndianReader(stream);
            // Skip the 8-byte signature, then walk the chunk list.
            stream.setPosition(8L);

            boolean success = true;
            String firstChunkId = StringUtil.EMPTY;
            String lastChunkId = StringUtil.EMPTY;
            boolean first = true;

            // A chunk header needs eight bytes. For a 45-byte file (signature 8, IHDR 25, IEND
            // 12), IHDR is read at 8 and IEND at 33, and the loop ends at 45, past 37.
            while (stream.getPosition() <= stream.getLength() - 8) {
                long chunkLength = reader.readUInt32();
                lastChunkId = StringUtil.fromBytes(reader.readBytes(4));
                if (first) {
                    firstChunkId = lastChunkId;
                    first = false;
                }
                // Skip the chunk data and its CRC.
                stream.seek(chunkLength + 4 & 0xFFFFFFFFL, 1);
            }

            // Only the first and the last chunk read decide the result; the chunks between them
            // and all CRCs go unchecked.
            success = "IHDR".equals(firstChunkId) && "IEND".equals(lastChunkId);

            return success;
        } finally {
            stream.dispose();
        }
    }

    public static boolean isJpeg(byte[] image) {
        MemoryStream stream = new MemoryStream(image);

        try {
            BigEndianReader reader = new BigEndianReader(stream);
            // Skip the start-of-image marker.
            reader.readUInt16();

            while (true) {
                int num = reader.readUInt16();
                // Start-of-frame markers other than 0xFFC4 and 0xFFCC are rejected.
                if ((num & 0xFFF0) == 0xFFC0 && num != 65476 && num != 65484) {
                    return false;
                }

                // Meeting one of these application markers before any rejected frame marker is
                // enough to accept the data.
                switch (num) {
                    case 0xFFE0:
                    case 0xFFE1:
                    case 0xFFE2:
                    case 0xFFED:
                    case 0xFFEE:
                        return true;
                }

                // Skip the segment; its length includes the two length bytes.
                stream.seek(reader.readUInt16() - 2, 1);
            }
        } finally {
            stream.dispose();
        }
    }

    public static boolean isTiff(byte[] image) {
        TiffReader reader = new TiffReader(image);
        return reader.isSupported();
    }

    /**
     * Codes other than 4, 5 and 8 are never accepted as they are, so normalizeImage re-encodes
     * them.
     */
    private static boolean isSupportedFormat(byte[] tImage) {
        switch (ImageFormatDetector.getFormatType(tImage)) {
            case 4:
                return isJpeg(tImage);
            case 5:
                return isPng(tImage);
            case 8:
                return isTiff(tImage);
            default:
                return false;
        }
    }

}
