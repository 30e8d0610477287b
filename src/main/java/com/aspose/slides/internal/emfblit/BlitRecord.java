package com.aspose.slides.internal.emfblit;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.DeviceStateRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.ElementRenderer;

/**
 * Base of the handlers of the bitmap records (block transfers): each reads its source bitmap
 * (a device-independent bitmap stored in the record), source area, destination and raster
 * operation, and draws through the element renderer's block transfer with the shared operation.
 */
public abstract class BlitRecord extends ElementRenderer<EmfPlayRecord>
{
    /** SRCCOPY: the source replaces the destination. */
    protected static final long SRCCOPY = 0x00CC0020L;

    @SuppressWarnings("unchecked")
    protected BlitRecord(Operation operation)
    {
        super(operation);
    }

    /**
     * Plays the record straight through renderContent. The shared operation's element steps
     * (drawElement, drawWith, applyEffect) take its own element type, not a metafile record, so
     * going through them threw ClassCastException for every bitmap record; for the node-writing
     * operation they record nothing and hand the drawing to renderContent anyway.
     */
    @Override
    public void render(EmfPlayRecord node, RenderContext context)
    {
        renderContent(node, context);
    }

    @Override
    public void renderContent(EmfPlayRecord node, RenderContext context)
    {
        if (context instanceof EmfDeviceState && DeviceStateRecord.canPlay(node, (EmfDeviceState) context))
        {
            play(node, node.data(), (EmfDeviceState) context);
        }
    }

    /** Reads the record from data (its bytes after type and size) and draws it. */
    protected abstract void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context);

    /**
     * The bitmap stored at the given offsets (counted from the start of the record), or null
     * when the record carries none (a pattern or colour fill).
     */
    protected static Bitmap2 readBitmap(EmfPlayRecord record, int offBmi, int cbBmi, int offBits, int cbBits)
    {
        int bmi = offBmi - 8;
        int bits = offBits - 8;
        if (cbBmi <= 0 || bmi < 0 || bits < 0 || bmi + cbBmi > record.getDataLength())
        {
            return null;
        }
        int bitsLength = Math.max(0, Math.min(cbBits, record.getDataLength() - bits));
        byte[] header = record.data(bmi).readBytes(cbBmi);
        byte[] pixels = record.data(bits).readBytes(bitsLength);
        // A bitmap file: "BM", file size, two reserved words, offset of the pixels, then the
        // bitmap info and the pixels.
        int size = 14 + cbBmi + bitsLength;
        byte[] file = new byte[size];
        file[0] = 'B';
        file[1] = 'M';
        putInt(file, 2, size);
        putInt(file, 10, 14 + cbBmi);
        System.arraycopy(header, 0, file, 14, cbBmi);
        System.arraycopy(pixels, 0, file, 14 + cbBmi, bitsLength);
        return new Bitmap2(file);
    }

    private static void putInt(byte[] b, int at, int value)
    {
        b[at] = (byte) value;
        b[at + 1] = (byte) (value >> 8);
        b[at + 2] = (byte) (value >> 16);
        b[at + 3] = (byte) (value >> 24);
    }

    /**
     * Skips the bounds that open a block-transfer record and reads the destination rectangle:
     * x, y, width and height in logical units.
     */
    protected static int[] readDestination(EmfReader data)
    {
        data.readRectangle(); // bounds
        return new int[] { data.readInt32(), data.readInt32(), data.readInt32(), data.readInt32() };
    }

    /**
     * Plays the layout the bit-block-transfer records share: the destination, the raster
     * operation (its bits outside ropMask dropped) and the source; a stretching record (stretch)
     * has a source size of its own, else the source area has the destination's size.
     */
    protected final void playBlock(EmfPlayRecord record, EmfReader data, boolean stretch, long ropMask, EmfDeviceState context)
    {
        int[] dest = readDestination(data);
        long rop = data.readUInt32() & ropMask;
        Source src = readSource(record, data, stretch);
        int cxSrc = stretch ? src.cx : dest[2];
        int cySrc = stretch ? src.cy : dest[3];
        blit(rop, src.image, src.x, src.y, cxSrc, cySrc, dest[0], dest[1], dest[2], dest[3], src.background, context);
    }

    /**
     * The source part the block-transfer records share after their destination and raster
     * operation: the source origin, the source world transform (skipped: placement follows the
     * destination), the background colour, the colour usage and the offsets and sizes of the
     * bitmap; with sized, the source width and height follow (else they stay 0).
     */
    protected static Source readSource(EmfPlayRecord record, EmfReader data, boolean sized)
    {
        int x = data.readInt32();
        int y = data.readInt32();
        readTransform(data);
        ArgbColor background = readColor(data);
        data.readInt32(); // colour usage
        Bitmap2 image = readBitmap(record, data);
        int cx = sized ? data.readInt32() : 0;
        int cy = sized ? data.readInt32() : 0;
        return new Source(x, y, cx, cy, background, image);
    }

    /**
     * The bitmap named by the next four fields of data: offset and size of the bitmap info, then
     * offset and size of the pixels; null when the record carries none.
     */
    protected static Bitmap2 readBitmap(EmfPlayRecord record, EmfReader data)
    {
        int offBmi = data.readInt32();
        int cbBmi = data.readInt32();
        int offBits = data.readInt32();
        int cbBits = data.readInt32();
        return readBitmap(record, offBmi, cbBmi, offBits, cbBits);
    }

    /** The source of a block transfer as read by readSource. */
    protected static final class Source
    {
        public final int x;
        public final int y;
        public final int cx;
        public final int cy;
        public final ArgbColor background;
        public final Bitmap2 image;

        Source(int x, int y, int cx, int cy, ArgbColor background, Bitmap2 image)
        {
            this.x = x;
            this.y = y;
            this.cx = cx;
            this.cy = cy;
            this.background = background;
            this.image = image;
        }
    }

    /** An XFORM: six 32-bit floats. */
    protected static Matrix readTransform(EmfReader data)
    {
        float[] e = data.readMatrix().getElements(); // m11, m12, m21, m22, dx, dy
        return new Matrix(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    protected static ArgbColor readColor(EmfReader data)
    {
        int r = data.readByte() & 0xFF;
        int g = data.readByte() & 0xFF;
        int b = data.readByte() & 0xFF;
        data.readByte();
        return ArgbColor.fromArgb(r, g, b);
    }

    /**
     * Draws the source area of the bitmap into the destination rectangle (logical units); the
     * source is scaled to fill it. Without a source size the destination size is used.
     */
    protected final void blit(long rop, Bitmap2 image, int xSrc, int ySrc, int cxSrc, int cySrc,
        int xDest, int yDest, int cxDest, int cyDest, ArgbColor background, EmfDeviceState context)
    {
        int sw = cxSrc == 0 ? cxDest : cxSrc;
        int sh = cySrc == 0 ? cyDest : cySrc;
        float sx = sw == 0 ? 1 : (float) cxDest / sw;
        float sy = sh == 0 ? 1 : (float) cyDest / sh;
        Matrix place = new Matrix(sx, 0f, 0f, sy, xDest - xSrc * sx, yDest - ySrc * sy);
        drawElement(rop, image, new RectangleConverter(xSrc, ySrc, sw, sh), new RectangleConverter(xDest, yDest, cxDest, cyDest),
            background == null ? ArgbColor.WHITE : background, place, context);
    }
}
