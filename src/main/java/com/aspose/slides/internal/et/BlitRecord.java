package com.aspose.slides.internal.et;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.int_;
import com.aspose.slides.internal.bd.try_;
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
public abstract class BlitRecord extends ElementRenderer<ao>
{
    /** SRCCOPY: the source replaces the destination. */
    protected static final long SRCCOPY = 0x00CC0020L;

    @SuppressWarnings("unchecked")
    protected BlitRecord(Operation operation)
    {
        super(operation);
    }

    @Override
    public void renderContent(ao node, RenderContext context)
    {
        if (context instanceof try_ && int_.new__2(node, (try_) context))
        {
            play(node, node.data(), (try_) context);
        }
    }

    /** Reads the record from data (its bytes after type and size) and draws it. */
    protected abstract void play(ao record, EmfReader data, try_ context);

    /**
     * The bitmap stored at the given offsets (counted from the start of the record), or null
     * when the record carries none (a pattern or colour fill).
     */
    protected static Bitmap2 readBitmap(ao record, int offBmi, int cbBmi, int offBits, int cbBits)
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

    /** An XFORM: six 32-bit floats. */
    protected static Matrix readTransform(EmfReader data)
    {
        float m11 = data.readSingle();
        float m12 = data.readSingle();
        float m21 = data.readSingle();
        float m22 = data.readSingle();
        float dx = data.readSingle();
        float dy = data.readSingle();
        return new Matrix(m11, m12, m21, m22, dx, dy);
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
        int xDest, int yDest, int cxDest, int cyDest, ArgbColor background, try_ context)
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
