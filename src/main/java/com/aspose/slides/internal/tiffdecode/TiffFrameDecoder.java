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
import com.aspose.slides.internal.tiffcore.TiffImageDecoder;
import com.aspose.slides.internal.tiffcore.TiffOptions;
import com.aspose.slides.internal.tiffstrips.StripReader;

/**
 * Decodes the first image of TIFF data into ARGB pixels: its directory's entries become the
 * options, stored strips go through TiffDecoder, compressed ones (LZW 5, Deflate 8 and 32946,
 * PackBits 32773; horizontal predictor 2 on 8- and 16-bit samples) are expanded one strip at a time here
 * and unpacked by TiffDecoderBase; JPEG ones (7) go strip by strip to the platform's JPEG decoder.
 */
public class TiffFrameDecoder extends TiffDecoderBase {
    private final int predictor;
    private byte[] strip = new byte[0];
    private int stripLength;
    private int stripPosition;

    private TiffFrameDecoder(MemoryStream stream, TiffOptions options, int predictor) {
        super(stream, options.getWidth(), options.getHeight(), null);
        setOptions(options);
        this.predictor = predictor;
    }

    /**
     * The first image of the data; null for another compression, for tiles, for samples stored
     * plane by plane (PlanarConfiguration 2) and for photometric interpretations other than white
     * or black is zero, RGB, palette and CMYK (0, 1, 2, 3, 5), which the platform decoder is left to.
     */
    public static ArgbImageFrame decode(byte[] data) {
        boolean little = data[0] == 'I';
        int ifd = (int) read(data, 4, 4, little);
        IfdEntry[] entries = new IfdEntry[(int) read(data, ifd, 2, little)];
        // predictor (317), planar configuration (284), resolution unit (296: 2 inch, 3 cm), x and y resolution
        double[] tags = {1, 1, 2, 0, 0};
        // the JPEG tables (347) that JPEG strips share
        byte[] jpegTables = new byte[0];
        for (int i = 0; i < entries.length; i++) {
            int at = ifd + 2 + i * 12;
            int tag = (int) read(data, at, 2, little);
            int type = (int) read(data, at + 2, 2, little);
            int n = (int) read(data, at + 4, 4, little);
            // a rational is read as its two longs; values of up to 4 bytes stand in the entry
            int size = type == 5 ? 4 : IfdEntry.getTypeSize(type);
            int count = type == 5 ? 2 * n : size == 8 ? 0 : n;
            int offset = (long) size * count <= 4 ? at + 8 : (int) read(data, at + 8, 4, little);
            long[] values = new long[count];
            for (int v = 0; v < count; v++)
                values[v] = read(data, offset + v * size, size, little);
            entries[i] = new IfdEntry(tag, type, n, values);
            int index = java.util.Arrays.asList(317, 284, 296, 282, 283).indexOf(tag);
            if (index >= 0 && count > 0)
                tags[index] = type == 5 ? (values[1] == 0 ? 0 : (double) values[0] / values[1]) : values[0];
            if (tag == 347 && size == 1) {
                jpegTables = new byte[count];
                for (int v = 0; v < count; v++)
                    jpegTables[v] = (byte) values[v];
            }
        }
        final TiffOptions options = TiffOptions.fromEntries(entries, little);
        int c = options.getCompression();
        if (c != 1 && c != 5 && c != 7 && c != 8 && c != 32946 && c != 32773 || options.getStripOffsets().length == 0
                || tags[1] == 2 && options.getSamplesPerPixel() > 1 || options.getPhotometric() > (c == 7 ? 6 : 5) || options.getPhotometric() == 4)
            return null;
        final int[] pixels = new int[options.getWidth() * options.getHeight()];
        PixelSink sink = new PixelSink() {
            public void writePixels(RectangleConverter area, int[] region, Point start, IntPoint end) {
                for (int y = 0; y < area.getHeight(); y++)
                    System.arraycopy(region, y * area.getWidth(), pixels, (area.getTop() + y) * options.getWidth() + area.getLeft(), area.getWidth());
            }
        };
        if (c == 7) {
            if (!decodeJpeg(data, options, jpegTables, pixels))
                return null;
        } else {
            MemoryStream stream = new MemoryStream(data, false);
            RectangleConverter all = new RectangleConverter(0, 0, options.getWidth(), options.getHeight());
            TiffImageDecoder decoder = c == 1 ? new TiffDecoder(stream, options.getWidth(), options.getHeight(), null)
                : new TiffFrameDecoder(stream, options, (int) tags[0]);
            decoder.setOptions(options);
            decoder.decode(new ImageSource(stream), all, sink);
        }
        ArgbImageFrame frame = new ArgbImageFrame(options.getWidth(), options.getHeight(), pixels);
        if (tags[2] == 2 || tags[2] == 3) {
            frame.setDpiX((float) (tags[2] == 3 ? tags[3] * 2.54 : tags[3]));
            frame.setDpiY((float) (tags[2] == 3 ? tags[4] * 2.54 : tags[4]));
        }
        return frame;
    }

    /**
     * JPEG strips: each a JPEG stream of its rows, the shared tables (less their end of image
     * marker) put before it in place of its start of image marker; false when one does not decode.
     */
    private static boolean decodeJpeg(byte[] data, TiffOptions options, byte[] tables, int[] pixels) {
        int width = options.getWidth(), rows = options.getRowsPerStrip();
        for (int s = 0; s < options.getStripOffsets().length && s * rows < options.getHeight(); s++) {
            int skip = tables.length > 4 ? 2 : 0;
            byte[] jpeg = java.util.Arrays.copyOf(tables, tables.length - skip + (int) options.getStripByteCounts()[s] - skip);
            System.arraycopy(data, (int) options.getStripOffsets()[s] + skip, jpeg, tables.length - skip, jpeg.length - tables.length + skip);
            android.graphics.Bitmap strip = android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            if (strip == null)
                return false;
            strip.getPixels(pixels, s * rows * width, width, 0, 0, Math.min(width, strip.getWidth()),
                Math.min(Math.min(rows, options.getHeight() - s * rows), strip.getHeight()));
            strip.recycle();
        }
        return true;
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
        int c = getOptions().getCompression();
        stripLength = c == 5 ? lzw(stored, strip) : c == 32773 ? packBits(stored, strip) : inflate(stored, strip);
        stripPosition = 0;
        // each sample of 8 or 16 bits (its low byte at lo) is stored less the one a pixel before
        int bytes = getOptions().getSampleBits(0) / 8;
        int step = getOptions().getSamplesPerPixel() * bytes;
        int lo = bytes == 2 && !getOptions().isLittleEndian() ? 1 : 0;
        if (predictor == 2 && (bytes == 1 || bytes == 2))
            for (int i = step; i < stripLength; i += bytes)
                if (i % rowBytes >= step) {
                    int sum = (strip[i + lo] & 0xFF) + (strip[i - step + lo] & 0xFF);
                    strip[i + lo] = (byte) sum;
                    if (bytes == 2)
                        strip[i + 1 - lo] += strip[i - step + 1 - lo] + (sum >> 8);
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
        int o = 0, bits = 0, held = 0, width = 9, next = 258, old = -1, first = 0, i = 0;
        while (o < out.length) {
            for (; bits < width && i < in.length; bits += 8)
                held = held << 8 | in[i++] & 0xFF;
            if (bits < width)
                break;
            int code = held >>> (bits -= width) & (1 << width) - 1;
            if (code == 257)
                break;
            if (code == 256 || old == -1) {
                width = 9;
                next = 258;
                old = code == 256 ? -1 : code;
                if (code != 256)
                    out[o++] = (byte) (first = code);
                continue;
            }
            int top = 0, read = code;
            if (code >= next) {
                stack[top++] = (byte) first;
                code = old;
            }
            for (; code >= 258; code = prefix[code])
                stack[top++] = suffix[code];
            stack[top++] = (byte) (first = code);
            while (top > 0 && o < out.length)
                out[o++] = stack[--top];
            if (next < 4096) {
                prefix[next] = old;
                suffix[next++] = (byte) first;
            }
            if (next + 1 >= 1 << width && width < 12)
                width++;
            old = read;
        }
        return o;
    }
}
