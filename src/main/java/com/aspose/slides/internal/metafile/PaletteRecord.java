package com.aspose.slides.internal.metafile;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.HatchBrush;
import com.aspose.slides.internal.drawing.Image2;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.imageformat.ImageFormatDetector;
import com.aspose.slides.internal.imageformat.ImageInfo;
import com.aspose.slides.internal.io.ImageDataReader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A logical brush of a WMF (CREATEBRUSHINDIRECT, CREATEPATTERNBRUSH, DIBCREATEPATTERNBRUSH). The
 * style is the LOGBRUSH style: 0 solid, 1 null, 2 hatched, 3 pattern, 5 DIB pattern. Pattern
 * brushes keep their image as BMP file bytes. A new record is the white solid brush a device
 * context starts with.
 */
public class PaletteRecord implements GdiObject {
    private int handle;
    private int style = 0;
    private Brush color = Brush.WHITE;
    private int hatch;
    private Brush background = Brush.WHITE;
    private byte[] image;

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final void setHandle(int index) {
        handle = index;
    }

    @Override
    public final int getSlot() {
        return handle;
    }

    public final int getStyle() {
        return style;
    }

    public final Brush getColor() {
        return color;
    }

    /** The colour behind the lines of a hatched brush (transparent in TRANSPARENT mode). */
    public final void setBackgroundColor(Brush value) {
        background = value;
    }

    /** A LogBrush16: style, COLORREF, hatch. */
    public final void readIndirect(WmfReader reader) {
        style = reader.readWord();
        color = reader.readColor();
        hatch = reader.readWord();
    }

    /**
     * A Bitmap16 header (type, width, height, bytes per row, planes, bits per pixel, an unused
     * pointer), 18 reserved bytes, then the rows top-down.
     */
    public final void readPattern(WmfReader reader) {
        reader.readWord();
        int width = reader.readInt16();
        int height = reader.readInt16();
        int widthBytes = reader.readWord();
        reader.readByte();
        int bitsPixel = reader.readByte() & 0xFF;
        reader.readInt32();
        reader.readBytes(18);
        byte[] rows = reader.readBytes(widthBytes * Math.abs(height));
        style = 3;
        image = toBmp(Math.abs(width), Math.abs(height), widthBytes, bitsPixel, rows);
    }

    /** A packed DIB as DIBCREATEPATTERNBRUSH stores it after the style and colour usage words. */
    public final void readDibPattern(WmfReader reader) {
        style = 5;
        image = ImageFormatDetector.convertToBmp(reader, measureDib(reader));
    }

    /** The brush to fill with; null for the null brush. Patterns are scaled by worldTransform. */
    public final com.aspose.slides.internal.drawing.Brush createBrush(AffineMatrix worldTransform) {
        switch (style) {
            case 1:
                return null;
            case 2:
                return new HatchBrush(hatch, color, background);
            case 3:
            case 5:
                if (image == null) {
                    return new SolidBrush(color);
                }
                Image2 pattern = new Image2(image, 0);
                if (worldTransform != null) {
                    pattern.setMatrix(worldTransform.copy());
                }
                return pattern;
            default:
                return new SolidBrush(color);
        }
    }

    /** The byte length of the DIB at the reader's position: header, colour table and pixels. */
    static int measureDib(ImageDataReader reader) {
        long from = reader.getBaseStream().getPosition();
        ImageInfo info = new ImageInfo();
        info.read(reader);
        reader.getBaseStream().setPosition(from);
        long pixels;
        if (info.compression == 0 || info.compression == 3 || info.imageSize == 0) {
            long stride = ((long) info.width * info.bitCount + 31) / 32 * 4;
            pixels = stride * Math.abs(info.height);
        } else {
            pixels = info.imageSize;
        }
        long length = info.headerSize + info.getColorTableSize() + pixels;
        long available = reader.getBaseStream().getLength() - from;
        return (int) Math.min(length, available);
    }

    /**
     * A BMP file of a device-dependent bitmap. One bit per pixel gets a black and white palette,
     * 4 and 8 bits a grey ramp (the device palette is not stored), more bits are direct colour.
     */
    static byte[] toBmp(int width, int height, int widthBytes, int bitsPixel, byte[] rows) {
        int entries = bitsPixel <= 8 ? 1 << bitsPixel : 0;
        int stride = (width * bitsPixel + 31) / 32 * 4;
        int offset = 14 + 40 + entries * 4;
        int size = offset + stride * height;
        ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'B').put((byte) 'M').putInt(size).putInt(0).putInt(offset);
        b.putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) bitsPixel)
                .putInt(0).putInt(stride * height).putInt(0).putInt(0).putInt(entries).putInt(0);
        for (int i = 0; i < entries; i++) {
            int grey = entries == 1 ? 0 : i * 255 / (entries - 1);
            b.put((byte) grey).put((byte) grey).put((byte) grey).put((byte) 0);
        }
        // The Bitmap16 rows run top-down; a BMP with positive height stores them bottom-up.
        int copy = Math.min(stride, widthBytes);
        for (int y = height - 1; y >= 0; y--) {
            int rowStart = b.position();
            int src = y * widthBytes;
            if (src + copy <= rows.length) {
                b.put(rows, src, copy);
            }
            b.position(rowStart + stride);
        }
        return b.array();
    }
}
