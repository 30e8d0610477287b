/*
 * Builds a whole GIF file in memory and then copies it to the output stream in one write. write
 * wraps its frame in a one-element list, while appendFrame collects frames between beginSequence
 * and endSequence; both paths end in encode. encode writes the header, then writeFrame builds each
 * frame's color table, maps pixels to indexes and packs them through compress and BitWriter. The
 * output stream must be set before write or endSequence, and beginSequence must come before
 * appendFrame and endSequence.
 */
package com.aspose.slides.internal.imageio;

import com.aspose.slides.internal.imaging.ExtLstHolder;
import com.aspose.slides.internal.io.ImageStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Encodes {@link ArgbImageFrame}s as a GIF89a file. Each frame gets its own color table: its exact
 * colors when it has at most 256 (counting transparency as one), else a 6x6x6 color cube. Pixels
 * with alpha below 128 become the transparent index. A sequence (beginSequence, appendFrame,
 * endSequence) gives an animated GIF that loops forever, each frame replacing the previous one.
 */
public class GifImageWriter extends ImageWriter {
    private ImageStream output;
    private ExtLstHolder format;
    /**
     * Non-null only between beginSequence and endSequence; it holds the frames collected so far.
     */
    private ArrayList<ArgbImageFrame> sequence;

    @Override
    public void setFormat(ExtLstHolder format) {
        this.format = format;
    }

    public ExtLstHolder getFormat() {
        return format;
    }

    @Override
    public void setOutputStream(ImageStream stream) {
        output = stream;
    }

    @Override
    public void write(ImageFrame frame) throws IOException {
        ArrayList<ArgbImageFrame> one = new ArrayList<ArgbImageFrame>();
        one.add(argb(frame));
        emit(encode(one));
    }

    @Override
    public boolean isSequenceSupported() {
        return true;
    }

    @Override
    public void beginSequence() throws IOException {
        sequence = new ArrayList<ArgbImageFrame>();
    }

    @Override
    public void appendFrame(ImageFrame frame) throws IOException {
        if (sequence == null) {
            throw new IOException("No sequence begun");
        }
        sequence.add(argb(frame));
    }

    @Override
    public void endSequence() throws IOException {
        if (sequence == null) {
            throw new IOException("No sequence begun");
        }
        ArrayList<ArgbImageFrame> frames = sequence;
        // The field is cleared before encoding, so a frame that makes encode throw still ends the
        // sequence.
        sequence = null;
        // An empty sequence writes no bytes at all, since encode reads a first frame.
        if (!frames.isEmpty()) {
            emit(encode(frames));
        }
    }

    @Override
    public void close() {
        output = null;
        sequence = null;
    }

    private static ArgbImageFrame argb(ImageFrame frame) throws IOException {
        if (!(frame instanceof ArgbImageFrame)) {
            throw new IOException("GIF encoding needs a frame of ARGB pixels");
        }
        return (ArgbImageFrame) frame;
    }

    private void emit(byte[] gif) throws IOException {
        if (output == null) {
            throw new IOException("No output stream");
        }
        output.write(gif, 0, gif.length);
    }

    /** The complete GIF file holding frames; the logical screen is the first frame's size. */
    public static byte[] encode(java.util.List<ArgbImageFrame> frames) throws IOException {
        ArgbImageFrame first = frames.get(0);
        int width = first.getWidth();
        int height = first.getHeight();
        // GIF stores sizes as 16-bit fields, so each side must be 1 to 65535.
        if (width <= 0 || height <= 0 || width > 0xFFFF || height > 0xFFFF) {
            throw new IOException("Invalid GIF size " + width + " x " + height);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {'G', 'I', 'F', '8', '9', 'a'});
        u16(out, width);
        u16(out, height);
        // Packed field 0 means no global color table, because each frame carries its own; then
        // come background index 0 and no aspect ratio.
        out.write(0);
        out.write(0);
        out.write(0);
        // The NETSCAPE2.0 application extension with loop count 0 makes the animation repeat
        // endlessly; a single frame does not get it.
        if (frames.size() > 1) {
            out.write(new byte[] {0x21, (byte) 0xFF, 11, 'N', 'E', 'T', 'S', 'C', 'A', 'P', 'E', '2', '.', '0', 3, 1, 0, 0, 0});
        }
        for (ArgbImageFrame frame : frames) {
            // Every frame is placed at (0, 0) over the whole screen, so any size mismatch is
            // rejected.
            if (frame.getWidth() != width || frame.getHeight() != height) {
                throw new IOException("GIF frames must share the first frame's size");
            }
            writeFrame(out, frame, frames.size() > 1);
        }
        out.write(0x3B);
        return out.toByteArray();
    }

    private static void writeFrame(ByteArrayOutputStream out, ArgbImageFrame frame, boolean animated) {
        int[] pixels = frame.getPixels();
        int count = frame.getWidth() * frame.getHeight();
        HashMap<Integer, Integer> exact = new HashMap<Integer, Integer>();
        boolean transparent = false;
        // First pass: collect distinct opaque RGB values in first-seen order. Collection stops
        // once the map holds 257, which is already enough to rule out an exact table.
        for (int i = 0; i < count; i++) {
            if ((pixels[i] >>> 24) < 128) {
                transparent = true;
            } else if (exact.size() <= 256) {
                Integer rgb = pixels[i] & 0xFFFFFF;
                if (!exact.containsKey(rgb)) {
                    exact.put(rgb, exact.size());
                }
            }
        }
        // Transparency takes one extra slot: 256 colors plus a transparent pixel give 257, so the
        // cube is used.
        boolean useExact = exact.size() + (transparent ? 1 : 0) <= 256;
        int colors = useExact ? exact.size() : 216;
        // The transparent slot sits right after the colors, for example 216 with the cube.
        int transparentIndex = transparent ? colors : -1;
        // The table must hold at least two entries, and bits becomes the smallest power with room.
        // For example, 5 colors plus transparency make 6, which needs bits 3 and an 8-entry table
        // whose unused tail stays black.
        int used = Math.max(2, colors + (transparent ? 1 : 0));
        int bits = 1;
        while ((1 << bits) < used) {
            bits++;
        }
        int[] table = new int[1 << bits];
        if (useExact) {
            for (java.util.Map.Entry<Integer, Integer> e : exact.entrySet()) {
                table[e.getValue()] = e.getKey();
            }
        } else {
            for (int i = 0; i < 216; i++) {
                // Cube entry i has red level i / 36, green i / 6 % 6 and blue i % 6, each
                // multiplied by 51 so levels run 0 to 255; i = 215 is white.
                table[i] = (i / 36 * 51) << 16 | (i / 6 % 6 * 51) << 8 | (i % 6 * 51);
            }
        }
        byte[] indexes = new byte[count];
        for (int i = 0; i < count; i++) {
            int argb = pixels[i];
            if ((argb >>> 24) < 128) {
                indexes[i] = (byte) transparentIndex;
            } else if (useExact) {
                // In exact mode every opaque color is in the map, since collection only stops
                // after the map exceeds 256.
                indexes[i] = (byte) (int) exact.get(argb & 0xFFFFFF);
            } else {
                // Adding 25 before dividing by 51 rounds to the nearest cube level: 25 maps to 0,
                // 26 to 1 and 255 to 5.
                int r = ((argb >> 16 & 0xFF) + 25) / 51;
                int g = ((argb >> 8 & 0xFF) + 25) / 51;
                int b = ((argb & 0xFF) + 25) / 51;
                // Indexes above 127 are stored as negative bytes; compress masks them back with
                // 0xFF.
                indexes[i] = (byte) (r * 36 + g * 6 + b);
            }
        }
        // A graphic control extension is needed only for a transparent index or an animation
        // delay.
        if (transparent || animated) {
            // Animated frames wait 10 hundredths of a second.
            int delay = animated ? 10 : 0;
            out.write(0x21);
            out.write(0xF9);
            out.write(4);
            // Disposal method 2 in bits 2 to 4 restores the area to background before the next
            // frame; bit 0 flags the transparent index.
            out.write((animated ? 2 << 2 : 0) | (transparent ? 1 : 0));
            u16(out, delay);
            out.write(transparent ? transparentIndex : 0);
            out.write(0);
        }
        out.write(0x2C);
        u16(out, 0);
        u16(out, 0);
        u16(out, frame.getWidth());
        u16(out, frame.getHeight());
        // Sets the local color table flag plus a size field of bits - 1, meaning 2 to the power
        // bits entries; interlacing stays off.
        out.write(0x80 | (bits - 1));
        for (int c : table) {
            out.write(c >> 16 & 0xFF);
            out.write(c >> 8 & 0xFF);
            out.write(c & 0xFF);
        }
        // GIF does not allow an LZW minimum code size below 2, so 1-bit tables still use 2.
        int minCodeSize = Math.max(2, bits);
        out.write(minCodeSize);
        byte[] lzw = compress(indexes, minCodeSize);
        // Compressed data is split into sub-blocks of at most 255 bytes, each led by its length;
        // the zero byte after the loop ends the image data.
        for (int at = 0; at < lzw.length; at += 255) {
            int n = Math.min(255, lzw.length - at);
            out.write(n);
            out.write(lzw, at, n);
        }
        out.write(0);
    }

    /** GIF-flavoured LZW: variable code width from minCodeSize + 1 up to 12 bits, LSB first. */
    static byte[] compress(byte[] indexes, int minCodeSize) {
        // Codes below clear are literal indexes. Clear resets the decoder, end stops it, and new
        // strings get codes from end + 1 upward.
        final int clear = 1 << minCodeSize;
        final int end = clear + 1;
        BitWriter bits = new BitWriter();
        HashMap<Integer, Integer> dictionary = new HashMap<Integer, Integer>();
        int width = minCodeSize + 1;
        int next = end + 1;
        bits.put(clear, width);
        if (indexes.length == 0) {
            bits.put(end, width);
            return bits.toByteArray();
        }
        int prefix = indexes[0] & 0xFF;
        for (int i = 1; i < indexes.length; i++) {
            int k = indexes[i] & 0xFF;
            // The key packs the current prefix code (at most 12 bits) with the next index; for
            // example, prefix 6 and index 3 give 0x603.
            int key = prefix << 8 | k;
            Integer code = dictionary.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            // prefix plus k is not known yet, so the longest known string is emitted and prefix
            // plus k becomes a new code.
            bits.put(prefix, width);
            if (next < 4096) {
                dictionary.put(key, next);
                // Width grows once the code just assigned no longer fits, for example from 3 to 4
                // bits when code 8 is assigned with minCodeSize 2; it never passes 12.
                if (next == (1 << width) && width < 12) {
                    width++;
                }
                next++;
            } else {
                // With all 4096 codes used, a clear code at the current width resets the table and
                // the width to their starting state.
                bits.put(clear, width);
                dictionary.clear();
                width = minCodeSize + 1;
                next = end + 1;
            }
            prefix = k;
        }
        // The string still pending is flushed before the end code.
        bits.put(prefix, width);
        bits.put(end, width);
        return bits.toByteArray();
    }

    /**
     * GIF numbers are little-endian, so 300 is written as 0x2C then 0x01.
     */
    private static void u16(ByteArrayOutputStream out, int v) {
        out.write(v & 0xFF);
        out.write(v >> 8 & 0xFF);
    }

    private static final class BitWriter {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int buffer;
        private int count;

        void put(int code, int width) {
            // Codes are packed least significant bit first. After each put fewer than 8 bits
            // remain, so a 12-bit code shifted by at most 7 fits in the int.
            buffer |= code << count;
            count += width;
            while (count >= 8) {
                out.write(buffer & 0xFF);
                buffer >>>= 8;
                count -= 8;
            }
        }

        byte[] toByteArray() {
            // A final partial byte is written with its unused high bits zero.
            if (count > 0) {
                out.write(buffer & 0xFF);
                buffer = 0;
                count = 0;
            }
            return out.toByteArray();
        }
    }
}
