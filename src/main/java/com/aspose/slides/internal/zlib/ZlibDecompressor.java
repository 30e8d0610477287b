/*
 * Decompresses a whole input in one call. decompress reads every byte from the StreamSource into
 * memory and wraps them in a StreamContainer and an InputBuffer. It then either reads output
 * straight through InputBuffer or first checks the two-byte zlib header. The zlib path reads
 * through InputBuffer and verifies the trailing Adler-32 checksum, stored big-endian. Each call
 * reopens the source and rebuilds both wrappers, so no input state carries over between calls. A
 * failure to read the source is reported through OperationResult, while header or checksum faults
 * throw.
 */
package com.aspose.slides.internal.zlib;

import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.io.StreamSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.streams.DataResult;
import com.aspose.slides.internal.streams.OperationResult;
import com.aspose.slides.internal.streams.StreamContainer;

public class ZlibDecompressor {

    private OperationResult decodeRaw(byte[] buffer, int offset, int length) {
        OperationResult ret = new OperationResult();
        ret.value = inputBuffer.read(buffer, offset, length - offset);
        ret.success = true;
        return ret;
    }

    private OperationResult decodeZlib(byte[] buffer, int offset, int length) {
        OperationResult ret;
        int n;
        long checksum;
        int headerMOD;
        // The checksum restarts at 1, the Adler-32 initial value, on every call.
        adler = 1;
        // reading zlib header 16 bits
        if (inputStream.read(headerBytes, 0, 2) != 2) {
            throw new EndOfStreamException("Can't read the header bytes.");
        }

        // Masking with 127 and adding back bit 7 yields the unsigned value of the first byte, from
        // 0 to 255.
        int cmf = headerBytes[0] & Byte.MAX_VALUE;
        cmf = cmf | (headerBytes[0] & 128);

        // CM (Compression method): 4 bits
        byte cm = (byte) (cmf & 15);
        // CINFO (Compression info): 4 bits
        byte cInfo = (byte) ((cmf & 240) >> 4);

        // FDICT: 1 bit
        byte fdict = (byte) (headerBytes[1] & 16);

        // FCHECK: CMF and FLG read as a 16-bit number must be a multiple of 31
        headerMOD = ((cmf << 8) | (headerBytes[1] & 255)) % 31;
        // Example: the header 0x78 0x9C is 30876, which is 31 × 996, so the remainder is 0 and
        // decoding continues.
        if (headerMOD != 0) {
            throw new InvalidOperationException("DeflateCompressorException: Check bits for CMF and FLG error");
        }

        presetDictionary = (fdict & 255) > 0;
        // presetAllowed stays true here, so a set flag is only recorded in presetDictionary and
        // decoding continues.
        if (presetDictionary && !presetAllowed) {
            throw new NotSupportedException("Preset dictionary not supported.");
        }

        ret = new OperationResult();

        // Only method 8 is decoded; 15 and every other value throw.
        switch (cm & 255) {
            case 8: {
                int windowIndex = cInfo & 255;
                // CINFO values 0 to 7 index windowSizes, where 7 selects 32768.
                if (windowIndex > 7) {
                    throw new InvalidOperationException("DeflateCompressorException: Window size value must be less than or equal to 7.");
                }
                int windowSize = windowSizes[windowIndex];
                n = inputBuffer.read(buffer, offset, length - offset);

                // The checksum is computed and checked only when InputBuffer reports it is
                // finished after this read; otherwise success is false.
                if (inputBuffer.isFinished()) {
                    // The checksum covers only the n bytes read into buffer by this call.
                    adler = Adler32.update(adler, buffer, offset, n);
                    ret.value = n;
                    if (inputStream.read(headerBytes, 0, 4) != 4) {
                        throw new EndOfStreamException("Can't read the Adler-32 checksum bytes.");
                    }
                    checksum = adler;
                    // The trailer is big-endian: headerBytes[0] must match the checksum's top byte
                    // and headerBytes[3] its bottom byte.
                    if (!(((int) (checksum & 255) == (headerBytes[3] & 255)) &&
                            ((int) (checksum >> 8 & 255) == (headerBytes[2] & 255)) &&
                            ((int) (checksum >> 16 & 255) == (headerBytes[1] & 255)) &&
                            ((int) (checksum >> 24 & 255) == (headerBytes[0] & 255)))) {
                        throw new InvalidOperationException("DeflateCompressorException: Incorrect checksum.");
                    }
                    ret.success = true;
                } else {
                    ret.success = false;
                }
            }
            break;

            case 15:
                throw new NotSupportedException(
                        "CM (Compression method) = 15 is reserved.");
            default:
                throw new InvalidOperationException(
                        "DeflateCompressorException: Unknown compression method.");
        }

        return ret;
    }

    public ZlibDecompressor(StreamSource streamSource, boolean zlibHeaders) {
        streamProvider = streamSource;
        this.zlibHeaders = zlibHeaders;
    }

    public OperationResult decompress(byte[] buffer, int offset, int length) {

        DataResult result = streamProvider.open().readAll();

        // A nonzero status from the source becomes a failed result carrying the source's error,
        // with no exception thrown.
        if (result.status != 0) {
            OperationResult ret = new OperationResult();
            ret.success = false;
            ret.error = result.error;
            return ret;
        }
        inputStream = new StreamContainer(new MemoryStream(result.data, 0, result.length));
        inputBuffer = new InputBuffer(inputStream);
        inputBuffer.reset();
        if (zlibHeaders) {
            return decodeZlib(buffer, offset, length);
        }

        return decodeRaw(buffer, offset, length);
    }

    private InputBuffer inputBuffer;
    private StreamContainer inputStream;
    private long adler;
    private byte[] headerBytes = new byte[4];
    private boolean presetAllowed = true;
    private boolean presetDictionary;
    private final StreamSource streamProvider;
    private final boolean zlibHeaders;
    /**
     * Each entry is 256 << index, the window size for that CINFO value.
     */
    private static final int[] windowSizes = new int[]{
            256,
            512,
            1024,
            2048,
            4096,
            8192,
            16384,
            32768
    };

    /**
     * There is no buffered output to write, so flush does nothing.
     */
    public void flush() {
    }
}
