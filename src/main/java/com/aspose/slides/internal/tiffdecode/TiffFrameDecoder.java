package com.aspose.slides.internal.tiffdecode;

import com.aspose.slides.internal.graphics.IntPoint;
import com.aspose.slides.internal.graphics.Point;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.ifd.IfdEntry;
import com.aspose.slides.internal.imageio.ArgbImageFrame;
import com.aspose.slides.internal.imagecore.ReadResult;
import com.aspose.slides.internal.imagesource.ImageSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pixelsink.PixelSink;
import com.aspose.slides.internal.tiffcore.TiffOptions;
import com.aspose.slides.internal.tiffstrips.StripReader;

/**
 * Decodes the first image of TIFF data into ARGB pixels: its directory's entries become the
 * options, stored strips go through TiffDecoder, compressed ones (LZW 5, Deflate 8 and 32946,
 * PackBits 32773; horizontal predictor 2) are expanded one strip at a time here (TiffDecoderBase
 * unpacks their rows).
 */
public class TiffFrameDecoder extends TiffDecoderBase {
    private final int compression;
    private final int predictor;
    private byte[] strip = new byte[0];
    private int stripLength;
    private int stripPosition;

    private TiffFrameDecoder(MemoryStream stream, TiffOptions options, int predictor) {
        super(stream, options.getWidth(), options.getHeight(), null);
        setOptions(options);
        this.compression = options.getCompression();
        this.predictor = predictor;
    }

    /** The first image of the data; null for a compression other than the ones above. */
    public static ArgbImageFrame decode(byte[] data) {
        boolean little = data[0] == 'I';
        int ifd = (int) read(data, 4, 4, little);
        int count = (int) read(data, ifd, 2, little);
        IfdEntry[] entries = new IfdEntry[count];
        int predictor = 1;
        double[] resolution = {0, 0};
        int unit = 2;
        int planar = 1;
        for (int i = 0; i < count; i++) {
            int at = ifd + 2 + i * 12;
            int tag = (int) read(data, at, 2, little);
            int type = (int) read(data, at + 2, 2, little);
            int n = (int) read(data, at + 4, 4, little);
            int size = IfdEntry.getTypeSize(type);
            // values of up to 4 bytes stand in the entry itself, larger ones at the offset it gives
            int offset = (long) size * n <= 4 ? at + 8 : (int) read(data, at + 8, 4, little);
            long[] values = new long[type == 5 ? 2 * n : size == 0 || size == 8 ? 0 : n];
            for (int v = 0; v < values.length; v++)
                values[v] = read(data, offset + v * (type == 5 ? 4 : size), type == 5 ? 4 : size, little);
            entries[i] = new IfdEntry(tag, type, n, values);
            if (tag == 317 && values.length > 0)
                predictor = (int) values[0];
            else if ((tag == 282 || tag == 283) && values.length == 2 && values[1] != 0)
                resolution[tag - 282] = (double) values[0] / values[1];
            else if (tag == 296 && values.length > 0)
                unit = (int) values[0];
            else if (tag == 284 && values.length > 0)
                planar = (int) values[0];
        }
        final TiffOptions options = TiffOptions.fromEntries(entries, little);
        int c = options.getCompression();
        // tiles (no strip offsets) and samples stored plane by plane (PlanarConfiguration 2) are
        // not read here either
        if (c != 1 && c != 5 && c != 8 && c != 32946 && c != 32773 || options.getStripOffsets().length == 0
                || planar == 2 && options.getSamplesPerPixel() > 1)
            return null;
        int width = options.getWidth();
        int height = options.getHeight();
        final int[] pixels = new int[width * height];
        PixelSink sink = new PixelSink() {
            public void writePixels(RectangleConverter area, int[] region, Point start, IntPoint end) {
                for (int y = 0; y < area.getHeight(); y++)
                    System.arraycopy(region, y * area.getWidth(), pixels, (area.getTop() + y) * options.getWidth() + area.getLeft(), area.getWidth());
            }
        };
        MemoryStream stream = new MemoryStream(data, false);
        RectangleConverter all = new RectangleConverter(0, 0, width, height);
        if (options.getCompression() == 1) {
            TiffDecoder decoder = new TiffDecoder(stream, width, height, null);
            decoder.setOptions(options);
            decoder.decode(new ImageSource(stream), all, sink);
        } else {
            new TiffFrameDecoder(stream, options, predictor).decode(new ImageSource(stream), all, sink);
        }
        ArgbImageFrame frame = new ArgbImageFrame(width, height, pixels);
        // resolution unit 2 inch, 3 centimetre (1 none)
        if (unit == 2 || unit == 3) {
            frame.setDpiX((float) (unit == 3 ? resolution[0] * 2.54 : resolution[0]));
            frame.setDpiY((float) (unit == 3 ? resolution[1] * 2.54 : resolution[1]));
        }
        return frame;
    }

    private static long read(byte[] data, int at, int size, boolean little) {
        long value = 0;
        for (int i = 0; i < size; i++)
            value |= (long) (data[at + i] & 0xFF) << (8 * (little ? i : size - 1 - i));
        return value;
    }

    /** Expands the current strip's stored bytes, then undoes the horizontal predictor. */
    @Override
    protected void prepareStrip(StripReader stripTable) {
        byte[] stored = new byte[(int) stripTable.getStripByteCount()];
        stripTable.getStream().setPosition(stripTable.getStripOffset());
        stripTable.getStream().read(stored, 0, stored.length);
        int rowBytes = (getOptions().getBitsPerPixel() * getWidth() + 7) / 8;
        int rows = Math.min(getRowsPerStrip(), getHeight() - stripTable.getCurrentStrip() * getRowsPerStrip());
        if (strip.length < rowBytes * rows)
            strip = new byte[rowBytes * rows];
        stripLength = compression == 5 ? lzw(stored, strip)
            : compression == 32773 ? packBits(stored, strip) : inflate(stored, strip);
        stripPosition = 0;
        if (predictor == 2) {
            int samples = getOptions().getSamplesPerPixel();
            boolean wide = getOptions().getSampleBits(0) == 16;
            for (int row = 0; row < stripLength / rowBytes; row++)
                for (int i = row * rowBytes + (wide ? 2 : 1) * samples; i < (row + 1) * rowBytes; i += wide ? 2 : 1) {
                    if (!wide) {
                        strip[i] += strip[i - samples];
                        continue;
                    }
                    int lo = getOptions().isLittleEndian() ? 0 : 1;
                    int sum = (strip[i + lo] & 0xFF | (strip[i + 1 - lo] & 0xFF) << 8)
                        + (strip[i - 2 * samples + lo] & 0xFF | (strip[i - 2 * samples + 1 - lo] & 0xFF) << 8);
                    strip[i + lo] = (byte) sum;
                    strip[i + 1 - lo] = (byte) (sum >> 8);
                }
        }
    }

    @Override
    protected ReadResult decodeBlock(byte[] bytes, int length) {
        int n = Math.min(length, stripLength - stripPosition);
        System.arraycopy(strip, stripPosition, bytes, 0, n);
        stripPosition += n;
        return n < length ? ReadResult.failed(n, "The strip holds fewer bytes than its rows need.") : ReadResult.ok(n);
    }

    /** PackBits: a count n below 128 copies n + 1 bytes, above 128 repeats the next byte 257 - n times. */
    private static int packBits(byte[] in, byte[] out) {
        int o = 0;
        for (int i = 0; i < in.length && o < out.length; ) {
            int n = in[i++];
            if (n >= 0) {
                int copy = Math.min(Math.min(n + 1, in.length - i), out.length - o);
                System.arraycopy(in, i, out, o, copy);
                i += n + 1;
                o += copy;
            } else if (n != -128 && i < in.length) {
                for (int k = 0; k < 1 - n && o < out.length; k++)
                    out[o++] = in[i];
                i++;
            }
        }
        return o;
    }

    private static int inflate(byte[] in, byte[] out) {
        java.util.zip.Inflater inflater = new java.util.zip.Inflater();
        try {
            inflater.setInput(in);
            int o = 0, n;
            while (o < out.length && (n = inflater.inflate(out, o, out.length - o)) > 0)
                o += n;
            return o;
        } catch (java.util.zip.DataFormatException e) {
            return 0;
        } finally {
            inflater.end();
        }
    }

    /** LZW as TIFF has it: codes high bit first, 9 to 12 bits wide, the width growing one code early. */
    private static int lzw(byte[] in, byte[] out) {
        int[] prefix = new int[4096];
        byte[] suffix = new byte[4096];
        byte[] stack = new byte[4097];
        for (int i = 0; i < 256; i++)
            suffix[i] = (byte) i;
        int o = 0, bits = 0, held = 0, width = 9, next = 258, old = -1, first = 0, i = 0;
        while (o < out.length) {
            while (bits < width && i < in.length) {
                held = held << 8 | in[i++] & 0xFF;
                bits += 8;
            }
            if (bits < width)
                break;
            int code = held >>> (bits - width) & (1 << width) - 1;
            bits -= width;
            if (code == 257)
                break;
            if (code == 256) {
                width = 9;
                next = 258;
                old = -1;
                continue;
            }
            int top = 0, in0 = code;
            if (old == -1) {
                out[o++] = (byte) code;
                old = code;
                first = code;
                continue;
            }
            if (code >= next) {
                stack[top++] = (byte) first;
                code = old;
            }
            while (code >= 258) {
                stack[top++] = suffix[code];
                code = prefix[code];
            }
            first = code;
            stack[top++] = (byte) code;
            while (top > 0 && o < out.length)
                out[o++] = stack[--top];
            if (next < 4096) {
                prefix[next] = old;
                suffix[next++] = (byte) first;
            }
            if (next + 1 >= 1 << width && width < 12)
                width++;
            old = in0;
        }
        return o;
    }
}
