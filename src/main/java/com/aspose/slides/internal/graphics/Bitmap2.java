package com.aspose.slides.internal.graphics;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.imagecodecs.ImageCodec;
import com.aspose.slides.internal.imageio.ArgbImageFrame;
import com.aspose.slides.internal.imageio.BmpImageReader;
import com.aspose.slides.internal.imageio.BmpImageWriter;
import com.aspose.slides.internal.imageio.GifImageReader;
import com.aspose.slides.internal.imageio.PngImageReader;
import com.aspose.slides.internal.imageio.PngImageWriter;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.imaging.EncoderParameters;
import com.aspose.slides.internal.imaging.ExtLstHolder;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging.PixelBuffer;
import com.aspose.slides.internal.imaging.PixelData;
import com.aspose.slides.internal.imaging.RasterSurface;
import com.aspose.slides.internal.interop.NativeMemory;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.IntPtr;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.IdentityHashMap;

/**
 * A raster image held as one ARGB int (0xAARRGGBB, not premultiplied) per pixel, row by row from
 * the top. Pixel formats are the GDI+ ids: 32-bit ARGB (2498570), premultiplied ARGB (925707),
 * 32-bit RGB (139273) and 24-bit RGB (137224); in the RGB formats every pixel is opaque.
 * PNG, BMP and GIF data are decoded here, other formats by the platform's image decoder.
 */
public class Bitmap2 extends ImageSource {
    public static final int FORMAT_32BPP_ARGB = 2498570;
    public static final int FORMAT_32BPP_PARGB = 925707;
    public static final int FORMAT_32BPP_RGB = 139273;
    public static final int FORMAT_24BPP_RGB = 137224;

    /** Lock modes of lockBits; they combine. */
    public static final int LOCK_READ = 1;
    public static final int LOCK_WRITE = 2;

    private int width;
    private int height;
    private int[] pixels;
    private int pixelFormat;
    private float dpiX = 96f;
    private float dpiY = 96f;
    private ImageFormat rawFormat = ImageFormat.getMemoryBmp();
    private final IdentityHashMap<BitmapData, RectangleConverter> locks = new IdentityHashMap<BitmapData, RectangleConverter>();

    /** A transparent black 32-bit ARGB bitmap. */
    public Bitmap2(int width, int height) {
        this(width, height, FORMAT_32BPP_ARGB);
    }

    /** A bitmap of the given GDI+ pixel format; pixels start transparent black (opaque black in RGB formats). */
    public Bitmap2(int width, int height, int pixelFormat) {
        if (width <= 0 || height <= 0 || (long) width * height > Integer.MAX_VALUE) {
            throw new ArgumentException("Parameter is not valid.");
        }
        checkFormat(pixelFormat);
        this.width = width;
        this.height = height;
        this.pixelFormat = pixelFormat;
        this.pixels = new int[width * height];
        if (!hasAlpha(pixelFormat)) {
            java.util.Arrays.fill(pixels, 0xFF000000);
        }
    }

    /** A copy of source, pixels, format and resolution. */
    public Bitmap2(Bitmap2 source) {
        this.width = source.width;
        this.height = source.height;
        this.pixels = source.livePixels().clone();
        this.pixelFormat = source.pixelFormat;
        this.dpiX = source.dpiX;
        this.dpiY = source.dpiY;
        this.rawFormat = source.rawFormat;
    }

    /** A bitmap copy of image: a bitmap's pixels, or a metafile drawn at its pixel size. */
    public Bitmap2(ImageSource image) {
        this(rasterOf(image));
    }

    private static Bitmap2 rasterOf(ImageSource image) {
        if (image == null) {
            throw new ArgumentNullException("image");
        }
        Bitmap2 raster = image.resolve(null);
        if (raster == null) {
            throw new ArgumentException("The image has no raster form.");
        }
        return raster;
    }

    /** Decodes the image data from the stream's current position to its end. */
    public Bitmap2(ImageStream stream) {
        this(readAll(stream));
    }

    public Bitmap2(ImageStream stream, boolean useEmbeddedColorManagement) {
        this(stream);
    }

    /** Decodes an image file. */
    public Bitmap2(String fileName, boolean useEmbeddedColorManagement) {
        this(readFile(fileName));
    }

    /** Decodes image file data held in memory. */
    public Bitmap2(byte[] data) {
        ArgbImageFrame frame = decode(data);
        this.width = frame.getWidth();
        this.height = frame.getHeight();
        this.pixels = frame.getPixels();
        this.pixelFormat = frame.hasTransparency() ? FORMAT_32BPP_ARGB : FORMAT_24BPP_RGB;
        if (frame.getDpiX() > 0 && frame.getDpiY() > 0) {
            this.dpiX = frame.getDpiX();
            this.dpiY = frame.getDpiY();
        }
        this.rawFormat = formatOf(data);
    }

    private static byte[] readAll(ImageStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] readFile(String fileName) {
        if (fileName == null) {
            throw new ArgumentNullException("filename");
        }
        try (InputStream in = new FileInputStream(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new ArgumentException("Parameter is not valid.");
        }
    }

    private static ImageFormat formatOf(byte[] data) {
        switch (ImageFormat.getFormatType(data)) {
            case 4: return ImageFormat.getJpeg();
            case 5: return ImageFormat.getPng();
            case 6: return ImageFormat.getBmp();
            case 7: return ImageFormat.getGif();
            case 8: return ImageFormat.getTiff();
            default: return ImageFormat.getMemoryBmp();
        }
    }

    /** The first frame of PNG, BMP or GIF data, anything else through the platform decoder. */
    private static ArgbImageFrame decode(byte[] data) {
        try {
            switch (ImageFormat.getFormatType(data)) {
                case 5:
                    return PngImageReader.decode(data);
                case 6:
                    return BmpImageReader.decode(data);
                case 7:
                    return GifImageReader.decode(data).get(0);
                case 8:
                    // a compression the tree's TIFF decoder lacks goes to the platform decoder
                    ArgbImageFrame tiff = com.aspose.slides.internal.tiffdecode.TiffFrameDecoder.decode(data);
                    if (tiff != null)
                        return tiff;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            throw new ArgumentException("Parameter is not valid.");
        }
        android.graphics.Bitmap decoded = android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length);
        if (decoded == null) {
            throw new ArgumentException("Parameter is not valid.");
        }
        try {
            int w = decoded.getWidth();
            int h = decoded.getHeight();
            int[] argb = new int[w * h];
            decoded.getPixels(argb, 0, w, 0, 0, w, h);
            return new ArgbImageFrame(w, h, argb);
        } finally {
            decoded.recycle();
        }
    }

    private static void checkFormat(int format) {
        if (format != FORMAT_32BPP_ARGB && format != FORMAT_32BPP_PARGB && format != FORMAT_32BPP_RGB
                && format != FORMAT_24BPP_RGB) {
            throw new ArgumentException("Parameter is not valid.");
        }
    }

    private static boolean hasAlpha(int format) {
        return format == FORMAT_32BPP_ARGB || format == FORMAT_32BPP_PARGB;
    }

    private int[] livePixels() {
        if (pixels == null) {
            throw new ArgumentException("Parameter is not valid.");
        }
        return pixels;
    }

    /** A bitmap with the pixels of an Android bitmap. */
    public static Bitmap2 fromBitmap(android.graphics.Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap2 result = new Bitmap2(w, h, FORMAT_32BPP_ARGB);
        bitmap.getPixels(result.pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** An Android bitmap (ARGB_8888) with the pixels of bitmap. */
    public static android.graphics.Bitmap toNative(Bitmap2 bitmap) {
        return android.graphics.Bitmap.createBitmap(bitmap.livePixels(), bitmap.width, bitmap.height,
                android.graphics.Bitmap.Config.ARGB_8888);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getPixelFormat() {
        return pixelFormat;
    }

    /** The pixel format id, under the name some callers read it by. */
    public int getTag() {
        return pixelFormat;
    }

    @Override
    public float getDpiX() {
        return dpiX;
    }

    @Override
    public float getDpiY() {
        return dpiY;
    }

    public float getHorizontalResolution() {
        return dpiX;
    }

    public float getVerticalResolution() {
        return dpiY;
    }

    public void setResolution(float xDpi, float yDpi) {
        if (!(xDpi > 0) || !(yDpi > 0)) {
            throw new ArgumentException("Parameter is not valid.");
        }
        dpiX = xDpi;
        dpiY = yDpi;
    }

    /** The file format the bitmap was decoded from; MemoryBMP for one made in memory. */
    public ImageFormat getRawFormat() {
        return rawFormat;
    }

    @Override
    public ExtLstHolder getFormat() {
        return rawFormat.toHolder();
    }

    @Override
    public FrameSize getSize() {
        return new FrameSize(width, height);
    }

    private int index(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            boolean badX = x < 0 || x >= width;
            throw new ArgumentOutOfRangeException(badX ? "x" : "y",
                    "Parameter must be positive and < " + (badX ? "Width." : "Height."));
        }
        return y * width + x;
    }

    public ArgbColor getPixel(int x, int y) {
        return ArgbColor.fromArgb(livePixels()[index(x, y)]);
    }

    /** Sets a pixel; in an RGB format the color's alpha is dropped (the pixel stays opaque). */
    public void setPixel(int x, int y, ArgbColor color) {
        int argb = color.toArgb();
        livePixels()[index(x, y)] = hasAlpha(pixelFormat) ? argb : argb | 0xFF000000;
    }

    /** The pixels themselves (ARGB, row by row), not a copy. */
    public int[] getArgbPixels() {
        return livePixels();
    }

    /** Sets every pixel to transparent black (opaque black in an RGB format). */
    public void clearPixels() {
        java.util.Arrays.fill(livePixels(), hasAlpha(pixelFormat) ? 0 : 0xFF000000);
    }

    /**
     * Every pixel of exactly the given ARGB color becomes fully transparent (alpha 0, its RGB
     * kept), and the bitmap becomes 32-bit ARGB.
     */
    public void makeTransparent(int argb) {
        int[] p = livePixels();
        for (int i = 0; i < p.length; i++) {
            if (p[i] == argb) {
                p[i] = argb & 0x00FFFFFF;
            }
        }
        pixelFormat = FORMAT_32BPP_ARGB;
    }

    public void makeTransparent(ArgbColor color) {
        makeTransparent(color.toArgb());
    }

    /** Makes the color of the bottom-left pixel transparent. */
    public void makeTransparent() {
        makeTransparent(livePixels()[(height - 1) * width]);
    }

    /** A new bitmap with the pixels of rect, in the given pixel format. */
    public Bitmap2 cloneRegion(RectangleConverter rect, int format) {
        checkRect(rect);
        Bitmap2 result = new Bitmap2(rect.getWidth(), rect.getHeight(), format);
        for (int y = 0; y < rect.getHeight(); y++) {
            System.arraycopy(pixels, (rect.getY() + y) * width + rect.getX(), result.pixels, y * rect.getWidth(), rect.getWidth());
        }
        if (!hasAlpha(format)) {
            for (int i = 0; i < result.pixels.length; i++) {
                result.pixels[i] |= 0xFF000000;
            }
        }
        result.dpiX = dpiX;
        result.dpiY = dpiY;
        return result;
    }

    public Bitmap2 crop(RectangleConverter rect, int format) {
        return cloneRegion(rect, format);
    }

    public Bitmap2 copyRegionTo(RectangleF rect, int format) {
        return cloneRegion(RectangleConverter.truncate(rect), format);
    }

    private void checkRect(RectangleConverter rect) {
        livePixels();
        if (rect.getX() < 0 || rect.getY() < 0 || rect.getWidth() <= 0 || rect.getHeight() <= 0
                || rect.getRight() > width || rect.getBottom() > height) {
            throw new ArgumentException("Parameter is not valid.");
        }
    }

    private static int bytesPerPixel(int format) {
        return format == FORMAT_24BPP_RGB ? 3 : 4;
    }

    /**
     * Copies the pixels of rect into a block of emulated native memory in the given pixel format
     * (blue, green, red and, for 32-bit formats, alpha bytes; rows top down, each padded to 4
     * bytes). With LOCK_WRITE in mode, unlockBits copies the block back into the bitmap.
     */
    public BitmapData lockBits(RectangleConverter rect, int mode, int format) {
        checkRect(rect);
        checkFormat(format);
        if (!locks.isEmpty()) {
            throw new InvalidOperationException("Bitmap region is already locked.");
        }
        int bpp = bytesPerPixel(format);
        int stride = ((rect.getWidth() * bpp * 8 + 31) / 32) * 4;
        byte[] block = new byte[stride * rect.getHeight()];
        for (int y = 0; y < rect.getHeight(); y++) {
            for (int x = 0; x < rect.getWidth(); x++) {
                int argb = pixels[(rect.getY() + y) * width + rect.getX() + x];
                int a = argb >>> 24;
                int r = (argb >>> 16) & 0xFF;
                int g = (argb >>> 8) & 0xFF;
                int b = argb & 0xFF;
                if (format == FORMAT_32BPP_PARGB) {
                    r = (r * a + 127) / 255;
                    g = (g * a + 127) / 255;
                    b = (b * a + 127) / 255;
                } else if (format == FORMAT_32BPP_RGB) {
                    a = 0xFF;
                }
                int at = y * stride + x * bpp;
                block[at] = (byte) b;
                block[at + 1] = (byte) g;
                block[at + 2] = (byte) r;
                if (bpp == 4) {
                    block[at + 3] = (byte) a;
                }
            }
        }
        BitmapData data = new BitmapData();
        data.setWidth(rect.getWidth());
        data.setHeight(rect.getHeight());
        data.setStride(stride);
        data.setPixelFormat(format);
        data.setScan0(NativeMemory.pin(block));
        data.setReserved(mode);
        locks.put(data, rect.copy());
        return data;
    }

    public BitmapData lockBits(RectangleF rect, int mode, int format) {
        return lockBits(RectangleConverter.truncate(rect), mode, format);
    }

    /** Ends a lock; a write lock copies the block's pixels back first. */
    public void unlockBits(BitmapData data) {
        RectangleConverter rect = locks.remove(data);
        if (rect == null) {
            throw new ArgumentException("Parameter is not valid.");
        }
        IntPtr scan0 = data.getScan0();
        try {
            if ((data.getReserved() & LOCK_WRITE) != 0) {
                int format = data.getPixelFormat();
                int bpp = bytesPerPixel(format);
                int stride = data.getStride();
                byte[] block = NativeMemory.blockAt(scan0);
                for (int y = 0; y < rect.getHeight(); y++) {
                    for (int x = 0; x < rect.getWidth(); x++) {
                        int at = y * stride + x * bpp;
                        int b = block[at] & 0xFF;
                        int g = block[at + 1] & 0xFF;
                        int r = block[at + 2] & 0xFF;
                        int a = bpp == 4 && format != FORMAT_32BPP_RGB ? block[at + 3] & 0xFF : 0xFF;
                        if (format == FORMAT_32BPP_PARGB && a != 0 && a != 0xFF) {
                            r = Math.min(255, (r * 255 + a / 2) / a);
                            g = Math.min(255, (g * 255 + a / 2) / a);
                            b = Math.min(255, (b * 255 + a / 2) / a);
                        }
                        if (!hasAlpha(pixelFormat)) {
                            a = 0xFF;
                        }
                        pixels[(rect.getY() + y) * width + rect.getX() + x] = (a << 24) | (r << 16) | (g << 8) | b;
                    }
                }
            }
        } finally {
            NativeMemory.free(scan0);
        }
    }

    /**
     * Locks rect as a gray surface: one byte per pixel (its luminance), rows packed without
     * padding, whatever pixel format is named. With LOCK_WRITE in mode, {@link #applySurface}
     * writes each byte back as an opaque gray pixel (0 black, 255 white).
     */
    public RasterSurface createSurface(RectangleConverter rect, int mode, int format) {
        checkRect(rect);
        if (!locks.isEmpty()) {
            throw new InvalidOperationException("Bitmap region is already locked.");
        }
        int stride = rect.getWidth();
        byte[] block = new byte[stride * rect.getHeight()];
        for (int y = 0; y < rect.getHeight(); y++) {
            for (int x = 0; x < rect.getWidth(); x++) {
                int argb = pixels[(rect.getY() + y) * width + rect.getX() + x];
                int luminance = (299 * ((argb >>> 16) & 0xFF) + 587 * ((argb >>> 8) & 0xFF) + 114 * (argb & 0xFF) + 500) / 1000;
                block[y * stride + x] = (byte) luminance;
            }
        }
        RasterSurface surface = new RasterSurface();
        surface.setWidth(rect.getWidth());
        surface.setHeight(rect.getHeight());
        surface.setStride(stride);
        surface.setPixelFormat(format);
        surface.setScan0(NativeMemory.pin(block));
        surface.setReserved(mode);
        locks.put(surface, rect.copy());
        return surface;
    }

    /** Ends a surface lock from {@link #createSurface}; a write lock copies the gray bytes back first. */
    public void applySurface(RasterSurface surface) {
        RectangleConverter rect = locks.remove(surface);
        if (rect == null) {
            throw new ArgumentException("Parameter is not valid.");
        }
        IntPtr scan0 = surface.getScan0();
        try {
            if ((surface.getReserved() & LOCK_WRITE) != 0) {
                byte[] block = NativeMemory.blockAt(scan0);
                int stride = surface.getStride();
                for (int y = 0; y < rect.getHeight(); y++) {
                    for (int x = 0; x < rect.getWidth(); x++) {
                        int v = block[y * stride + x] & 0xFF;
                        pixels[(rect.getY() + y) * width + rect.getX() + x] = 0xFF000000 | (v << 16) | (v << 8) | v;
                    }
                }
            }
        } finally {
            NativeMemory.free(scan0);
        }
    }

    /** Ends a lock handed out as its raw-memory view. */
    public void unlockBits(PixelBuffer data) {
        unlockBits((BitmapData) data);
    }

    /** Ends a lock handed out as its array view. */
    public void unlockBits(PixelData data) {
        unlockBits((BitmapData) data);
    }

    /**
     * Rotates and/or flips the pixels: 0 none, 1 90 degrees clockwise, 2 180, 3 270, 4 flip
     * horizontally, 5 90 degrees and flip, 6 flip vertically, 7 270 degrees and flip.
     */
    @Override
    public void rotateFlip(int type) {
        if (type < 0 || type > 7) {
            throw new ArgumentException();
        }
        int[] src = livePixels();
        int quarter = type & 3;
        boolean flipX = type >= 4;
        int w = width;
        int h = height;
        int nw = quarter % 2 == 1 ? h : w;
        int nh = quarter % 2 == 1 ? w : h;
        int[] dst = new int[src.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int nx;
                int ny;
                switch (quarter) {
                    case 1: nx = h - 1 - y; ny = x; break;
                    case 2: nx = w - 1 - x; ny = h - 1 - y; break;
                    case 3: nx = y; ny = w - 1 - x; break;
                    default: nx = x; ny = y; break;
                }
                if (flipX) {
                    nx = nw - 1 - nx;
                }
                dst[ny * nw + nx] = src[y * w + x];
            }
        }
        pixels = dst;
        width = nw;
        height = nh;
        if (quarter % 2 == 1) {
            float t = dpiX;
            dpiX = dpiY;
            dpiY = t;
        }
    }

    /** Same as {@link #rotateFlip(int)}: 2 turns by 180 degrees, 4 flips x, 6 flips y. */
    public void setMode(int rotateFlipType) {
        rotateFlip(rotateFlipType);
    }

    /** Encodes the bitmap: PNG, BMP (also for MemoryBMP), TIFF and, through the platform, JPEG. */
    public void save(ImageStream stream, ImageFormat format) {
        byte[] encoded = encode(format.getName());
        stream.write(encoded, 0, encoded.length);
    }

    public void save(ImageStream stream, ExtLstHolder format) {
        byte[] encoded = encode(format.toString());
        stream.write(encoded, 0, encoded.length);
    }

    /** Encodes the bitmap in the options' format; JPEG at the options' quality. */
    @Override
    public void save(ImageStream stream, com.aspose.slides.internal.codecs.DecodeOptions options) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }
        byte[] encoded = encode(options.getFormat().toString(), options.getQuality());
        stream.write(encoded, 0, encoded.length);
    }

    public void applyTo(ImageStream stream, ExtLstHolder format) {
        save(stream, format);
    }

    private byte[] encode(String formatName) {
        return encode(formatName, 90);
    }

    private byte[] encode(String formatName, int jpegQuality) {
        ArgbImageFrame frame = new ArgbImageFrame(width, height, livePixels());
        frame.setDpiX(dpiX);
        frame.setDpiY(dpiY);
        try {
            if ("Png".equalsIgnoreCase(formatName)) {
                return PngImageWriter.encode(frame);
            }
            if ("Bmp".equalsIgnoreCase(formatName) || "MemoryBMP".equalsIgnoreCase(formatName)) {
                return BmpImageWriter.encode(frame);
            }
        } catch (IOException e) {
            throw new ArgumentException("Parameter is not valid.");
        }
        if ("Tiff".equalsIgnoreCase(formatName)) {
            return encodeTiff();
        }
        if ("Jpeg".equalsIgnoreCase(formatName)) {
            android.graphics.Bitmap bitmap = toNative(this);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, jpegQuality)), out);
                return out.toByteArray();
            } finally {
                bitmap.recycle();
            }
        }
        throw new NotSupportedException("The '" + formatName + "' format encoder is not installed.");
    }

    /**
     * A baseline TIFF of the pixels: little endian, uncompressed 8-bit RGBA (unassociated alpha)
     * in one strip, with the resolution in dots per inch.
     */
    private byte[] encodeTiff() {
        int[] p = livePixels();
        int entryCount = 13;
        int ifdSize = 2 + entryCount * 12 + 4;
        int bitsAt = 8 + ifdSize;
        int xResAt = bitsAt + 8;
        int yResAt = xResAt + 8;
        int dataAt = yResAt + 8;
        int dataSize = width * height * 4;
        java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(dataAt + dataSize).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        out.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8);
        out.putShort((short) entryCount);
        // tag, type (3 short, 4 long, 5 rational), count, value or offset
        int[][] ifd = {
            {256, 4, 1, width}, {257, 4, 1, height}, {258, 3, 4, bitsAt}, {259, 3, 1, 1}, {262, 3, 1, 2},
            {273, 4, 1, dataAt}, {277, 3, 1, 4}, {278, 4, 1, height}, {279, 4, 1, dataSize},
            {282, 5, 1, xResAt}, {283, 5, 1, yResAt}, {296, 3, 1, 2}, {338, 3, 1, 2}};
        for (int[] e : ifd) {
            out.putShort((short) e[0]).putShort((short) e[1]).putInt(e[2]);
            if (e[1] == 3 && e[2] == 1) {
                out.putShort((short) e[3]).putShort((short) 0);
            } else {
                out.putInt(e[3]);
            }
        }
        out.putInt(0);
        out.putShort((short) 8).putShort((short) 8).putShort((short) 8).putShort((short) 8);
        out.putInt(Math.round(dpiX * 1000)).putInt(1000);
        out.putInt(Math.round(dpiY * 1000)).putInt(1000);
        for (int argb : p) {
            out.put((byte) (argb >>> 16)).put((byte) (argb >>> 8)).put((byte) argb).put((byte) (argb >>> 24));
        }
        return out.array();
    }

    @Override
    protected void writeEncoded(ImageStream stream, ImageCodec codec, EncoderParameters params) {
        save(stream, codec.getFormat());
    }

    /** The bitmap's area in pixels; unit receives 2 (pixel). */
    public RectangleF getBoundsAndCount(int[] unit) {
        unit[0] = 2;
        return new RectangleF(0f, 0f, width, height);
    }

    @Override
    public Object deepClone() {
        return new Bitmap2(this);
    }

    /** Releases the pixels; the bitmap is not used afterwards. */
    @Override
    public void dispose() {
        pixels = null;
        super.dispose();
    }

    /**
     * As {@link ImageSource#getFlags()}, plus the real resolution and pixel size (0x3000) of a
     * bitmap decoded from file data.
     */
    @Override
    public int getFlags() {
        boolean decoded = !rawFormat.getGuid().equals(ImageFormat.getMemoryBmp().getGuid());
        return super.getFlags() | (decoded ? 0x3000 : 0);
    }

    /** The bitmap itself: it is already drawable. */
    @Override
    public Bitmap2 resolve(com.aspose.slides.internal.support.ResourceContext context) {
        return this;
    }
}
