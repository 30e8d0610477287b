/*
 * Decodes a GIF, taken from the bytes the base class supplies, into a list of full-screen
 * ArgbImageFrames. The list is built on first use and cached in frames until a new stream is set
 * or the reader is closed. decode walks the blocks after the header and global color table,
 * carrying a graphic control extension's disposal and transparency into the next image. It
 * inflates that image's LZW data with decompress, places its rows through rowOrder, and paints
 * them onto a shared canvas that is copied into each frame.
 */
package com.aspose.slides.internal.imageio;

import com.aspose.slides.internal.io.ImageStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Decodes GIF87a/GIF89a files. Each frame is returned as the full logical screen as it looks once
 * that frame is drawn over the previous ones, following the frames' disposal methods
 * (1 keep, 2 clear to transparent, 3 restore the previous state). Transparency indexes, local
 * color tables and interlaced images are handled.
 */
public class GifImageReader extends WholeFileImageReader {
    /**
     * Decoded frames for the current stream; null until frames() first runs.
     */
    private ArrayList<ArgbImageFrame> frames;

    @Override
    public void setInputStream(ImageStream stream) {
        super.setInputStream(stream);
        // A new stream makes any cached frames stale.
        frames = null;
    }

    private ArrayList<ArgbImageFrame> frames() throws IOException {
        if (frames == null) {
            frames = decode(bytes());
        }
        return frames;
    }

    @Override
    public int getFrameCount(boolean allowSearch) throws IOException {
        byte[] b = bytes();
        // The signature is checked first, so non-GIF input counts as zero frames rather than
        // failing in decode; a GIF is fully decoded just to count its frames.
        if (b.length < 6 || b[0] != 'G' || b[1] != 'I' || b[2] != 'F') {
            return 0;
        }
        return frames().size();
    }

    @Override
    public ImageFrame readFrame(int index) throws IOException {
        ArrayList<ArgbImageFrame> all = frames();
        if (index < 0 || index >= all.size()) {
            throw new IOException("The GIF has no frame " + index);
        }
        // The cached frame object itself is returned and given its stream, so repeated calls for
        // one index return the same object.
        ArgbImageFrame frame = all.get(index);
        frame.setStream(getFrameStream(index));
        return frame;
    }

    @Override
    public void close() {
        super.close();
        frames = null;
    }

    /** Decodes every frame of a complete GIF file held in memory. */
    public static ArrayList<ArgbImageFrame> decode(byte[] gif) throws IOException {
        if (gif.length < 13 || gif[0] != 'G' || gif[1] != 'I' || gif[2] != 'F') {
            throw new IOException("Not a GIF file");
        }
        // The logical screen size; every frame has this size whatever its image rectangle is.
        int width = u16(gif, 6);
        int height = u16(gif, 8);
        int flags = gif[10] & 0xFF;
        int at = 13;
        int[] globalTable = null;
        if ((flags & 0x80) != 0) {
            // A table holds 2 << n entries, so low bits of 0 give 2 entries and 7 give 256.
            int size = 2 << (flags & 7);
            globalTable = readTable(gif, at, size);
            at += 3 * size;
        }
        ArrayList<ArgbImageFrame> result = new ArrayList<ArgbImageFrame>();
        // The canvas starts as all zero, transparent black, and keeps what earlier frames drew.
        int[] canvas = new int[width * height];
        // Set by a graphic control extension and reset after the next image, so they apply to one
        // image only.
        int transparentIndex = -1;
        int disposal = 0;
        while (at < gif.length) {
            int block = gif[at++] & 0xFF;
            if (block == 0x3B) {
                break;
            } else if (block == 0x21) {
                int label = gif[at++] & 0xFF;
                // In a graphic control extension gif[at] is the sub-block size, followed by the
                // packed byte (disposal in bits 2 to 4, transparency flag in bit 0), two delay
                // bytes and the transparent index.
                if (label == 0xF9 && at + 5 < gif.length && (gif[at] & 0xFF) >= 4) {
                    int packed = gif[at + 1] & 0xFF;
                    disposal = (packed >> 2) & 7;
                    transparentIndex = (packed & 1) != 0 ? gif[at + 4] & 0xFF : -1;
                }
                // Skips the extension's data from its first size byte, whether or not it was read
                // above.
                at = skipSubBlocks(gif, at);
            } else if (block == 0x2C) {
                if (at + 9 > gif.length) {
                    throw new IOException("Truncated GIF image descriptor");
                }
                int left = u16(gif, at);
                int top = u16(gif, at + 2);
                int w = u16(gif, at + 4);
                int h = u16(gif, at + 6);
                int imageFlags = gif[at + 8] & 0xFF;
                at += 9;
                // A local color table replaces the global one for this image only.
                int[] table = globalTable;
                if ((imageFlags & 0x80) != 0) {
                    int size = 2 << (imageFlags & 7);
                    table = readTable(gif, at, size);
                    at += 3 * size;
                }
                if (table == null) {
                    throw new IOException("GIF frame without a color table");
                }
                int minCodeSize = gif[at++] & 0xFF;
                ByteArrayOutputStream lzw = new ByteArrayOutputStream();
                // LZW data comes in length-prefixed sub-blocks ending at a zero length; they are
                // joined, and a block cut short by the end of the file contributes only the bytes
                // present.
                while (at < gif.length) {
                    int len = gif[at++] & 0xFF;
                    if (len == 0) {
                        break;
                    }
                    lzw.write(gif, at, Math.min(len, gif.length - at));
                    at += len;
                }
                byte[] indexes = decompress(lzw.toByteArray(), minCodeSize, w * h);
                // For disposal 3 the canvas is copied before drawing, so it can be put back
                // afterwards.
                int[] saved = disposal == 3 ? canvas.clone() : null;
                boolean interlaced = (imageFlags & 0x40) != 0;
                int[] rows = rowOrder(h, interlaced);
                for (int r = 0; r < h; r++) {
                    int y = top + rows[r];
                    if (y >= height) {
                        continue;
                    }
                    for (int x = 0; x < w; x++) {
                        int px = left + x;
                        int index = indexes[r * w + x] & 0xFF;
                        // Pixels outside the screen are clipped, and pixels with the transparent
                        // index leave the canvas showing earlier frames.
                        if (px < width && index != transparentIndex) {
                            canvas[y * width + px] = index < table.length ? table[index] : 0xFF000000;
                        }
                    }
                }
                // Each frame gets its own copy, so later drawing does not change frames already
                // produced.
                result.add(new ArgbImageFrame(width, height, canvas.clone()));
                // Disposal 2 clears the image rectangle, clipped to the screen, after the frame is
                // recorded, so only later frames see it cleared.
                if (disposal == 2) {
                    for (int y = top; y < Math.min(height, top + h); y++) {
                        for (int x = left; x < Math.min(width, left + w); x++) {
                            canvas[y * width + x] = 0;
                        }
                    }
                } else if (disposal == 3) {
                    canvas = saved;
                }
                transparentIndex = -1;
                disposal = 0;
            } else {
                // Any other block introducer stops decoding.
                throw new IOException("Unknown GIF block 0x" + Integer.toHexString(block));
            }
        }
        if (result.isEmpty()) {
            throw new IOException("GIF without images");
        }
        return result;
    }

    private static int u16(byte[] b, int at) {
        return (b[at] & 0xFF) | ((b[at + 1] & 0xFF) << 8);
    }

    private static int[] readTable(byte[] b, int at, int size) throws IOException {
        if (at + 3 * size > b.length) {
            throw new IOException("Truncated GIF color table");
        }
        int[] table = new int[size];
        for (int i = 0; i < size; i++) {
            table[i] = 0xFF000000 | ((b[at + 3 * i] & 0xFF) << 16) | ((b[at + 3 * i + 1] & 0xFF) << 8) | (b[at + 3 * i + 2] & 0xFF);
        }
        return table;
    }

    private static int skipSubBlocks(byte[] b, int at) {
        while (at < b.length) {
            int len = b[at++] & 0xFF;
            if (len == 0) {
                break;
            }
            at += len;
        }
        return at;
    }

    /** For each stored row, the image row it belongs to (interlaced: every 8th, 8th from 4, 4th from 2, 2nd from 1). */
    private static int[] rowOrder(int h, boolean interlaced) {
        // For example, h = 10 interlaced gives rows 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
        int[] rows = new int[h];
        if (!interlaced) {
            for (int i = 0; i < h; i++) {
                rows[i] = i;
            }
            return rows;
        }
        int n = 0;
        int[][] passes = {{0, 8}, {4, 8}, {2, 4}, {1, 2}};
        for (int[] p : passes) {
            for (int y = p[0]; y < h; y += p[1]) {
                rows[n++] = y;
            }
        }
        return rows;
    }

    /** GIF's variable-length LZW; missing trailing pixels stay index 0. */
    static byte[] decompress(byte[] in, int minCodeSize, int pixelCount) throws IOException {
        if (minCodeSize < 1 || minCodeSize > 11) {
            throw new IOException("Invalid GIF LZW code size " + minCodeSize);
        }
        byte[] out = new byte[pixelCount];
        // With minCodeSize 2, clear is 4, end is 5, the first new code is 6 and codes start at 3
        // bits.
        int clear = 1 << minCodeSize;
        int end = clear + 1;
        // Dictionary entries are chains in which prefix names the earlier code and suffix the last
        // byte, up to 4096 codes; stack holds one string reversed, at most 4096 bytes plus one
        // extra.
        short[] prefix = new short[4096];
        byte[] suffix = new byte[4096];
        byte[] stack = new byte[4097];
        int codeSize = minCodeSize + 1;
        int next = clear + 2;
        int old = -1;
        int first = 0;
        int outPos = 0;
        int bitBuffer = 0;
        int bitCount = 0;
        int inPos = 0;
        // Root codes below clear stand for their own index.
        for (int i = 0; i < clear; i++) {
            suffix[i] = (byte) i;
        }
        while (outPos < pixelCount) {
            // Codes are taken least significant bit first; if the input runs out, the pixels not
            // yet written stay 0.
            while (bitCount < codeSize) {
                if (inPos >= in.length) {
                    return out;
                }
                bitBuffer |= (in[inPos++] & 0xFF) << bitCount;
                bitCount += 8;
            }
            int code = bitBuffer & ((1 << codeSize) - 1);
            bitBuffer >>>= codeSize;
            bitCount -= codeSize;
            // Clear resets the code size and dictionary, and the code after it is handled as a
            // first code.
            if (code == clear) {
                codeSize = minCodeSize + 1;
                next = clear + 2;
                old = -1;
                continue;
            }
            if (code == end) {
                break;
            }
            // The first code after a reset must be a root, and it is written out as is.
            if (old == -1) {
                if (code >= clear) {
                    throw new IOException("Corrupt GIF image data");
                }
                out[outPos++] = suffix[code];
                old = code;
                first = code;
                continue;
            }
            int current = code;
            int top = 0;
            // A code equal to next is not yet defined: it stands for the previous string plus that
            // string's first byte, and a larger code cannot occur in valid data.
            if (code >= next) {
                if (code > next) {
                    throw new IOException("Corrupt GIF image data");
                }
                stack[top++] = (byte) first;
                current = old;
            }
            while (current >= clear) {
                stack[top++] = suffix[current];
                current = prefix[current];
            }
            // After the unwinding, current is a root, so first is the first byte of the decoded
            // string.
            first = suffix[current] & 0xFF;
            stack[top++] = (byte) first;
            // The new entry is the previous string plus this string's first byte; the code size
            // grows when next reaches 1 << codeSize, e.g. from 3 to 4 bits at 8, up to 12 bits,
            // and once 4096 codes exist none are added until a clear.
            if (next < 4096) {
                prefix[next] = (short) old;
                suffix[next] = (byte) first;
                next++;
                if (next == (1 << codeSize) && codeSize < 12) {
                    codeSize++;
                }
            }
            // The string is popped off the stack into the output, stopping at pixelCount.
            while (top > 0 && outPos < pixelCount) {
                out[outPos++] = stack[--top];
            }
            old = code;
        }
        return out;
    }
}
