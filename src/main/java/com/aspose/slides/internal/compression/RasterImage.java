/*
 * Wraps one decoded bitmap and provides saving, pixel edits, and extraction into flat pixel
 * buffers. Extraction locks the bitmap in a normalized format. Color pixels are then split into an
 * R, G, B buffer and an optional alpha buffer, while palette images have their index rows copied
 * tightly packed; buffer sizes come from replaceable factory objects. Saving dispatches on a
 * format code to JPEG, PNG, BMP or a renderer. When the source header reported default resolution,
 * the first save swaps in a 96-dpi copy. Every method that replaces the bitmap disposes the old
 * one, and disposal releases it once.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.arrays.ByteArrays;
import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.encoding.BitmapEncoder;
import com.aspose.slides.internal.codecs.ImageHeader;
import com.aspose.slides.internal.drawing.Fill;
import com.aspose.slides.internal.imageformat.ImageFormatDetector;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.imaging3.BufferHandle;
import com.aspose.slides.internal.imaging.EncoderParameters;
import com.aspose.slides.internal.imaging3.FormatId;
import com.aspose.slides.internal.imaging.ImageCodec;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.interop.NativeMemory;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.drawing.Image2;
import com.aspose.slides.internal.drawing.ImageData;
import com.aspose.slides.internal.imagexobject.CompressionSettings;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.GC;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Owns the bitmap held in image. After dispose, image is null, so the size getters, saving and
 * pixel methods can no longer be used on the instance.
 */
public class RasterImage implements IDisposable {
    // --- Strategy base classes ---

    public static abstract class BufferFactory extends Delegate {
        /**
         * Returns a buffer sized for the locked bitmap data; convertToPixelData takes these
         * objects so a caller can change how its buffers are allocated, while toPixelData passes
         * the four shared instances below.
         */
        public abstract byte[] createBuffer(BitmapData bitmapData);
    }

    public static abstract class AlphaBufferFactory extends Delegate {
        /**
         * Like BufferFactory, but the size also depends on a flag; the shared instance returns
         * width times height bytes when the flag is true and an empty array when it is false.
         */
        public abstract byte[] createBuffer(BitmapData bitmapData, boolean hasAlpha);
    }

    // --- Singleton factory instances ---

    public static BufferFactory colorBufferFactory = new BufferFactory() {
        @Override
        public byte[] createBuffer(BitmapData bitmapData) {
            // Three bytes per pixel with no row padding, e.g. a 4x2 image gives 24 bytes.
            return new byte[colorBufferSize(bitmapData)];
        }
    };

    public static BufferFactory alphaSizeFactory = new BufferFactory() {
        @Override
        public byte[] createBuffer(BitmapData bitmapData) {
            // One byte per pixel when the format has bit 0x40000 set, otherwise an empty array.
            return new byte[alphaBufferSize(bitmapData)];
        }
    };

    public static BufferFactory totalSizeFactory = new BufferFactory() {
        @Override
        public byte[] createBuffer(BitmapData bitmapData) {
            // Tightly packed palette rows: the row length from computeStride times the height.
            return new byte[totalBufferSize(bitmapData)];
        }
    };

    public static AlphaBufferFactory alphaBufferFactory = new AlphaBufferFactory() {
        @Override
        public byte[] createBuffer(BitmapData bitmapData, boolean hasAlpha) {
            return new byte[conditionalBufferSize(bitmapData, hasAlpha)];
        }
    };

    /**
     * Writes PNG, taking the resolution stored in the bitmap itself.
     */
    protected static void writeImage(Bitmap2 imageSource, ImageStream stream) {
        imageSource.save(stream, ImageFormat.getPng());
    }

    protected static void writeImageWithResolution(Bitmap2 imageSource, ImageStream stream, float horizontalResolution, float verticalResolution) {
        // The PNG writer takes the resolution from the bitmap, so a differing one is set on a copy.
        if (imageSource.getHorizontalResolution() == horizontalResolution
                && imageSource.getVerticalResolution() == verticalResolution) {
            writeImage(imageSource, stream);
            return;
        }
        // The copy is disposed in the finally block, so the caller's bitmap keeps its resolution
        // and the copy is released even when writing fails.
        Bitmap2 copy = new Bitmap2(imageSource);
        try {
            copy.setResolution(horizontalResolution, verticalResolution);
            writeImage(copy, stream);
        } finally {
            copy.dispose();
        }
    }

    /** Writes JPEG at the given quality (0 to 100). */
    protected static void writeEncoded(Bitmap2 imageSource, ImageStream stream, int compression) {
        // Quality outside 0 to 100 is clamped, so 150 is written as 100 and -5 as 0. The whole
        // JPEG is buffered in memory before it reaches the stream, and the native bitmap is
        // recycled even when compression or the write fails.
        android.graphics.Bitmap bitmap = Bitmap2.toNative(imageSource);
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, compression)), out);
            byte[] encoded = out.toByteArray();
            stream.write(encoded, 0, encoded.length);
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Writes BMP; saveUncompressed uses it for format code 6.
     */
    protected static void writeAlpha(Bitmap2 imageSource, ImageStream stream) {
        imageSource.save(stream, ImageFormat.getBmp());
    }

    /**
     * Makes a copy in the same pixel format. Palette and gray formats go through the copy
     * constructor. Color formats are copied row by row from locked memory, which works because
     * both bitmaps have the same size and format and so the same stride. A format that
     * getPixelFormatClass does not know throws.
     */
    private static Bitmap2 convertPixelFormat(Bitmap2 bitmap) {
        if (getPixelFormatClass(bitmap.getPixelFormat()) != 0) {
            return new Bitmap2(bitmap);
        }

        Bitmap2 converted = new Bitmap2(bitmap.getWidth(), bitmap.getHeight(), bitmap.getPixelFormat());
        BitmapData sourceData = null;
        BitmapData targetData = null;
        try {
            RectangleConverter srcRect = new RectangleConverter(0, 0, bitmap.getWidth(), bitmap.getHeight());
            sourceData = bitmap.lockBits(srcRect, 1, bitmap.getPixelFormat());
            RectangleConverter dstRect = new RectangleConverter(0, 0, converted.getWidth(), converted.getHeight());
            targetData = converted.lockBits(dstRect, 2, converted.getPixelFormat());
            // One row's worth of bytes, reused for every row.
            byte[] buffer = new byte[sourceData.getStride()];

            long srcPtr = sourceData.getScan0().toInt64();
            long dstPtr = targetData.getScan0().toInt64();
            int bytesPerRow = sourceData.getStride();

            // Each row is read into the managed buffer and written to the target, then both
            // pointers advance by the stride, so padding bytes are copied as well.
            for (int row = 0; row < sourceData.getHeight(); row++) {
                NativeMemory.readBytes(new IntPtr(srcPtr), buffer, 0, bytesPerRow);
                NativeMemory.writeBytes(buffer, 0, new IntPtr(dstPtr), bytesPerRow);

                srcPtr += bytesPerRow;
                dstPtr += bytesPerRow;
            }
        } finally {
            // Both locks are released even if the second lockBits or a copy fails; the null checks
            // skip a lock that was never taken.
            if (sourceData != null) {
                bitmap.unlockBits(sourceData);
            }
            if (targetData != null) {
                converted.unlockBits(targetData);
            }
        }
        return converted;
    }

    /**
     * True only when the pixel format is an alpha format and at least one pixel has alpha below
     * 255, so a fully opaque alpha image returns false. The whole image is read through
     * toPixelData without the alpha-as-mask step.
     */
    public static boolean isAlphaCompatible(Bitmap2 bitmap) {
        if (!ImageSource.isAlphaFormat(bitmap.getPixelFormat())) {
            return false;
        }

        ImageData data = toPixelData(bitmap, false, false);
        return data.hasTransparency();
    }

    /**
     * Extracts pixels using the shared buffer factories.
     */
    public static ImageData toPixelData(Bitmap2 bitmap, boolean preserveOriginal, boolean allowAlpha) {
        return convertToPixelData(
                bitmap,
                preserveOriginal,
                allowAlpha,
                colorBufferFactory,
                alphaSizeFactory,
                totalSizeFactory,
                alphaBufferFactory
        );
    }

    /**
     * With preserveOriginal, the bitmap is encoded as a whole and no pixels are read. Otherwise it
     * is locked in a normalized format that readRgbPixels or readIndexedPixels accepts, and the
     * lock is released in the finally block whatever happens.
     */
    public static ImageData convertToPixelData(
            Bitmap2 bitmap,
            boolean preserveOriginal,
            boolean allowAlpha,
            BufferFactory bufferFactory,
            BufferFactory alphaSizeFactory,
            BufferFactory totalSizeFactory,
            AlphaBufferFactory alphaBufferFactory) {
        if (preserveOriginal) {
            byte[] rawPixels = new BitmapEncoder().encode(bitmap);
            return new ImageData(rawPixels, null, false, 2, 1);
        }

        BitmapData bitmapData = null;
        try {
            // Listed gray and color formats are locked as 137224 and unknown ones as 2498570, so
            // getPixelFormatClass below receives a format it knows.
            int safeFormat = normalizePixelFormat(bitmap.getPixelFormat());

            bitmapData = bitmap.lockBits(
                    new RectangleConverter(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    1,
                    safeFormat
            );

            int colorSpace = getPixelFormatClass(safeFormat);

            switch (colorSpace) {
                case 0:
                    return readRgbPixels(bitmapData, allowAlpha, bufferFactory, alphaSizeFactory);

                case 1:
                    // Bit 1 of the palette flags decides whether an alpha buffer of width times
                    // height bytes is allocated for the palette image.
                    boolean hasMask = (bitmap.getPalette().getFlags() & 1) == 1;
                    return readIndexedPixels(bitmapData, hasMask, totalSizeFactory, alphaBufferFactory);

                case 2:
                    throw new InvalidOperationException("Have not seen any gray scale images yet.");

                default:
                    throw new InvalidOperationException("Unknown color space.");
            }
        } finally {
            if (bitmapData != null) {
                bitmap.unlockBits(bitmapData);
            }
        }
    }

    /**
     * Splits each pixel into a color buffer in R, G, B order and, for formats with bit 0x40000, an
     * alpha buffer of one byte per pixel. Rows are read at the stride, but the output buffers
     * carry no padding.
     */
    private static ImageData readRgbPixels(BitmapData bitmapData, boolean allowAlpha,
                                            BufferFactory bufferFactory, BufferFactory alphaSizeFactory) {
        boolean hasTransparency = false;

        switch (bitmapData.getPixelFormat()) {
            case 2498570:
            case 137224:
            case 139273:
            case 925707:
                break;

            default:
                throw new InvalidOperationException("Cannot parse this pixel format.");
        }

        // The pointer walk below only moves forward through memory, so a negative stride is
        // rejected.
        if (bitmapData.getStride() < 0) {
            throw new InvalidOperationException("A bitmap has a negative stride and this is not yet supported.");
        }

        byte[] colorBuffer = bufferFactory.createBuffer(bitmapData);
        byte[] alphaBuffer = alphaSizeFactory.createBuffer(bitmapData);
        byte[] lineBuffer = new byte[bitmapData.getStride()];

        long sourcePtr = bitmapData.getScan0().toInt64();

        // Format 139273 has a fourth byte per pixel, which is skipped. Formats with bit 0x40000
        // keep that byte as alpha, and any other format is read as three bytes per pixel.
        boolean hasUnmappedAlpha = bitmapData.getPixelFormat() == 139273;
        boolean hasAlphaChannel = (bitmapData.getPixelFormat() & 0x40000) != 0;

        int alphaPos = 0;
        int colorPos = 0;
        // Set once any pixel has a nonzero color channel; below, it decides whether the alpha
        // channel is turned into a mask.
        boolean colored = false;

        for (int row = 0; row < bitmapData.getHeight(); row++) {
            NativeMemory.readBytes(new IntPtr(sourcePtr), lineBuffer, 0, lineBuffer.length);

            int pos = 0;
            for (int col = 0; col < bitmapData.getWidth(); col++) {
                // Memory holds each pixel as B, G, R, and the stores below reverse that order;
                // e.g. bytes 10, 20, 30 become 30, 20, 10 in colorBuffer.
                byte b = lineBuffer[pos++];
                byte g = lineBuffer[pos++];
                byte r = lineBuffer[pos++];

                if ((b & 0xff) > 0 || (g & 0xff) > 0 || (r & 0xff) > 0) {
                    colored = true;
                }

                if (hasAlphaChannel) {
                    byte alphaValue = lineBuffer[pos++];
                    // A single alpha byte below 255 marks the whole image as transparent.
                    if ((alphaValue & 0xff) < 255) {
                        hasTransparency = true;
                    }
                    alphaBuffer[alphaPos++] = alphaValue;
                } else if (hasUnmappedAlpha) {
                    pos++;
                }

                colorBuffer[colorPos + 2] = b;
                colorBuffer[colorPos + 1] = g;
                colorBuffer[colorPos + 0] = r;
                colorPos += 3;
            }
            // Advance by the stride, not by the pixel bytes read, so row padding is skipped.
            sourcePtr += bitmapData.getStride();
        }

        // If the pixels carry no color, the alpha channel is treated as a mask.
        if (allowAlpha && hasTransparency && !colored) {
            // Map the inverted alpha channel to the 3 color channels.
            for (int i = 0; i < alphaBuffer.length; i++) {
                // Alpha 0 becomes gray 255, alpha 255 becomes 0, and alpha 64 gives 191. Because &
                // binds tighter than ^, the byte is masked to 0 to 255 before it is inverted.
                byte gray = (byte) (alphaBuffer[i] & 0xff ^ 0xff);
                colorBuffer[i * 3] = gray;
                colorBuffer[(i * 3) + 1] = gray;
                colorBuffer[(i * 3) + 2] = gray;
            }

            // The result then carries no alpha data and reports no transparency. This branch also
            // sets a static value in CompressionSettings as a side effect.
            alphaBuffer = ByteArrays.EMPTY;
            hasTransparency = false;
            CompressionSettings.setCompressionType(0);
        }

        return new ImageData(colorBuffer, alphaBuffer, hasTransparency, 0, 8);
    }

    /**
     * Copies palette index rows into one tightly packed buffer; the colors themselves stay in the
     * palette, which getPalette exposes.
     */
    private static ImageData readIndexedPixels(BitmapData bitmapData, boolean allowAlpha,
                                                BufferFactory totalSizeFactory,
                                                AlphaBufferFactory alphaBufferFactory) {
        int bytesPerPixel = getBytesPerPixel(bitmapData);

        // Row length in bytes without padding, e.g. width 10 at value 4 gives 5.
        int lineWidth = computeStride(bitmapData, bytesPerPixel);

        byte[] lineBuffer = totalSizeFactory.createBuffer(bitmapData);
        byte[] alphaBuffer = alphaBufferFactory.createBuffer(bitmapData, allowAlpha);
        long sourcePtr = bitmapData.getScan0().toInt64();
        int destOffset = 0;

        // Each row copies lineWidth bytes to destOffset and skips the rest of the stride: height 3
        // with lineWidth 5 fills offsets 0, 5 and 10 of a 15-byte buffer.
        for (int i = 0; i < bitmapData.getHeight(); i++) {
            NativeMemory.readBytes(new IntPtr(sourcePtr), lineBuffer, destOffset, lineWidth);
            destOffset += lineWidth;
            sourcePtr += bitmapData.getStride();
        }

        return new ImageData(lineBuffer, alphaBuffer, false, 1, bytesPerPixel);
    }

    /**
     * Maps a pixel format to 0 for color, 1 for palette or 2 for gray, the classes that
     * convertToPixelData switches on; any format not listed throws.
     */
    private static int getPixelFormatClass(int pixelFormat) {
        switch (pixelFormat) {
            case 198659:
            case 197634:
            case 196865:
                return 1;

            case 135174:
            case 135173:
            case 925707:
            case 1060876:
                return 0;

            case 1052676:
                return 2;

            case 2498570:
            case 137224:
            case 3424269:
            case 1851406:
            case 139273:
            case 397319:
                return 0;

            default:
                throw new InvalidOperationException("Unknown pixel format.");
        }
    }

    /**
     * Picks the format a bitmap is locked in for reading. Palette formats and three color formats
     * pass through, the other listed formats become 137224, and every other value becomes 2498570,
     * so this method never throws.
     */
    private static int normalizePixelFormat(int pixelFormat) {
        switch (pixelFormat) {
            case 198659:
            case 197634:
            case 196865:
            case 2498570:
            case 137224:
            case 139273:
                return pixelFormat;
            case 135174:
            case 135173:
            case 1060876:
                return 137224;
            case 1052676:
                return 137224;
            default:
                return 2498570;
        }
    }

    // --- Instance field ---
    protected Bitmap2 image;
    /**
     * Code from formatToCode for the bitmap's raw format, set by assignImage.
     */
    protected int formatCode;
    /**
     * Lets disposeInternal run its release only once.
     */
    private boolean disposed;
    /**
     * Set when the source header reported default resolution or the data were a vector format.
     * While it is true, the resolution getters return 96, and the first save replaces image with a
     * 96-dpi copy.
     */
    protected boolean defaultResolution;

    /**
     * Replaces image with a copy in format 137224 and disposes the old bitmap.
     */
    private void reformatImage() {
        Bitmap2 converted = createRgbCopy();
        image.dispose();
        image = converted;
    }

    public final void setPixel(int x, int y, Brush pixelColor) {
        image.setPixel(x, y, pixelColor.toArgbColor().copy());
    }

    /**
     * Draws srcRect of this image into dstRect of the destination's bitmap, so rectangles of
     * different sizes resize the region. The drawing surface is disposed even when drawing fails,
     * and the destination keeps ownership of its bitmap.
     */
    public final void copyRegionTo(RectangleConverter srcRect, RasterImage destination, RectangleConverter dstRect) {
        ImageWrapper target = ImageWrapper.fromImage(destination.image);
        try {
            target.setInterpolationMode(7);
            target.drawImage(image, dstRect.copy(), srcRect.copy(), 2);
        } finally {
            if (target != null) {
                target.dispose();
            }
        }
    }

    // Format codes are the ones returned by formatToCode.
    public final void save(ImageStream stream, int format) {
        // JPEG is written at quality 80 and TIFF through the renderer at level 5; codes 1, 2, 7
        // and 0 (EMF, WMF, GIF, unknown) throw.
        switch (format) {
            case 4:
                saveAsJpeg(stream, 80);
                break;
            case 5:
                saveWithResolution(stream);
                break;
            case 6:
                saveUncompressed(stream);
                break;
            case 8:
                saveWithCompression(stream, 5);
                break;
            default:
                throw new InvalidOperationException("Cannot save in this image format.");
        }
    }

    /**
     * The resolution is settled first; the renderer is disposed even if rendering fails.
     */
    public void saveWithCompression(ImageStream stream, int level) {
        applyResolution();
        StrokeRenderer renderer = new StrokeRenderer();
        try {
            renderer.render(image, stream, level, false);
        } finally {
            renderer.dispose();
        }
    }

    /**
     * Performs the 96-dpi swap at most once per instance, because the flag is cleared after the
     * first call, so later saves write image as it is.
     */
    private void applyResolution() {
        if (!defaultResolution) {
            return;
        }
        Bitmap2 cloned = cloneImage();
        image.dispose();
        image = cloned;
        defaultResolution = false;
    }

    public void saveWithResolution(ImageStream stream) {
        applyResolution();
        // After applyResolution the getters return the bitmap's own values, so
        // writeImageWithResolution writes image directly without a copy.
        writeImageWithResolution(image, stream, getHorizontalResolution(), getVerticalResolution());
    }

    public void saveUncompressed(ImageStream stream) {
        applyResolution();
        writeAlpha(image, stream);
    }

    public void saveAsJpeg(ImageStream stream, int quality) {
        applyResolution();
        // A bitmap in format 8207 is converted to format 137224 before encoding, and the converted
        // bitmap stays in image for later calls.
        if (image.getPixelFormat() == 8207) {
            reformatImage();
        }
        writeEncoded(image, stream, quality);
    }
    public final int getWidth() {
        return image.getWidth();
    }

    public final int getHeight() {
        return image.getHeight();
    }


    public final RectangleConverter getBounds() {
        return new RectangleConverter(0, 0, image.getWidth(), image.getHeight());
    }


    public final int getChannelCount() {
        // Returns the same value as getColorModel. Normalizing first means only 0 or 1 comes back,
        // and no pixel format makes it throw.
        return getPixelFormatClass(normalizePixelFormat(image.getPixelFormat()));
    }

    public final int getFormatCode() {
        return formatCode;
    }

    /** The format code of the image data (4 JPEG, 5 PNG, ...; see formatToCode). */
    public final int getFormat() {
        return formatCode;
    }

    /** Saves in the format of the given code; the same codes as {@link #save(ImageStream, int)}. */
    public final void saveAsFormat(ImageStream stream, int format) {
        save(stream, format);
    }

    /** Writes the image as JPEG at the given quality. */
    public final void encodeTo(ImageStream stream, int quality) {
        saveAsJpeg(stream, quality);
    }

    /** The decoded bitmap that pixel data are read from. */
    public final Bitmap2 getDecodedImage() {
        return image;
    }

    /**
     * 0 for color, 1 for a palette image. Gray formats are read as RGB pixels, so they report 0
     * as well.
     */
    public final int getColorModel() {
        return getPixelFormatClass(normalizePixelFormat(image.getPixelFormat()));
    }

    /**
     * Lays every pixel that is not fully opaque over the given color, so the image keeps its look
     * on that background and becomes opaque.
     */
    public final void applyAlphaReplacement(Brush background) {
        // Returns unchanged when no background is given or when isAlphaCompatible finds no
        // transparent pixel.
        if (background == null || !isAlphaCompatible(image)) {
            return;
        }
        ArgbColor bg = background.toArgbColor();
        int br = bg.getRed() & 0xff;
        int bgr = bg.getGreen() & 0xff;
        int bb = bg.getBlue() & 0xff;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                ArgbColor c = image.getPixel(x, y);
                int a = c.getAlpha() & 0xff;
                if (a == 255) {
                    continue;
                }
                // Integer blend rounded to nearest by the +127: red 255 at alpha 128 over
                // background red 0 gives (32640 + 127) / 255 = 128.
                int r = ((c.getRed() & 0xff) * a + br * (255 - a) + 127) / 255;
                int g = ((c.getGreen() & 0xff) * a + bgr * (255 - a) + 127) / 255;
                int b = ((c.getBlue() & 0xff) * a + bb * (255 - a) + 127) / 255;
                // A fully transparent pixel takes the background color exactly, since at alpha 0
                // only the background term remains.
                image.setPixel(x, y, ArgbColor.fromArgb(255, r, g, b));
            }
        }
    }

    public final Brush[] getPalette() {
        // Returns one brush per palette entry, in palette order.
        ArgbColor[] pal = image.getPalette().getEntries();
        Brush[] ret = new Brush[pal.length];
        for (int i = 0; i < pal.length; i++) {
            ret[i] = Brush.fromArgbColor(pal[i].copy());
        }
        return ret;
    }

    /**
     * A same-format copy set to 96 dpi, which applyResolution installs as image.
     */
    protected final Bitmap2 cloneImage() {
        Bitmap2 converted = convertPixelFormat(image);
        converted.setResolution(96f, 96f);
        return converted;
    }

    /**
     * Draws the whole image into a temporary RasterImage in format 137224, then detaches its
     * bitmap by clearing copy.image, so the caller owns the result and the temporary holds no
     * bitmap.
     */
    protected final Bitmap2 createRgbCopy() {
        RasterImage copy = new RasterImage(getWidth(), getHeight(), getHorizontalResolution(),
                getVerticalResolution(), 137224);
        RectangleConverter bounds = getBounds().copy();
        copyRegionTo(bounds.copy(), copy, bounds.copy());
        Bitmap2 result = copy.image;
        copy.image = null;
        return result;
    }

    // --- Public methods ---

    public float getHorizontalResolution() {
        // Reports 96 while defaultResolution is set, matching the copy that applyResolution
        // writes.
        return defaultResolution ? 96f : image.getHorizontalResolution();
    }

    public float getVerticalResolution() {
        return defaultResolution ? 96f : image.getVerticalResolution();
    }

    public final Bitmap2 getImage() {
        return image;
    }

    /**
     * A second call does nothing because image is already null; afterwards, methods that read
     * image can no longer be used.
     */
    public final void releaseImage() {
        if (image != null) {
            image.dispose();
            image = null;
        }
    }

    /**
     * Accepts only an Image2 of type 2 and throws ArgumentException otherwise. The bitmap is taken
     * from a texture brush built from the image, and the brush is disposed afterwards.
     * defaultResolution is set when the header reports default resolution or the data are a vector
     * format.
     */
    public RasterImage(Image2 image) {
        disposed = false;
        if (image.getType() != 2) {
            throw new ArgumentException("Texture brush is expected.");
        }
        TextureBrush textureBrush = (TextureBrush) BrushConverter.createBrush(image);
        try {
            assignImage((Bitmap2) textureBrush.getImage());
            defaultResolution = ImageHeader.read(image.getData()).isDefaultResolution() || ImageFormatDetector.isVectorFormat(image.getData());
        } finally {
            if (textureBrush != null) {
                textureBrush.dispose();
            }
        }
    }

    /**
     * Returns a new image of the rectangle's size with this image's resolution and pixel format.
     * Through the constructor, a palette format becomes 2498570 and an empty rectangle gives a 1x1
     * image. The caller owns the result.
     */
    public final RasterImage crop(RectangleConverter rect) {
        RasterImage ret = new RasterImage(rect.getWidth(), rect.getHeight(),
                getHorizontalResolution(), getVerticalResolution(), image.getPixelFormat());
        copyRegionTo(rect.copy(), ret, ret.getBounds().copy());
        return ret;
    }

    /**
     * Gives every fully transparent pixel the color channels of colorToReplace while keeping its
     * alpha at 0. Only images accepted by isAlphaCompatible and in a color-class format are
     * changed.
     */
    public final void makeTransparent(Brush colorToReplace) {
        if (!isAlphaCompatible(getImage())) {
            return;
        }
        byte r = (byte) colorToReplace.getRed();
        byte g = (byte) colorToReplace.getGreen();
        byte b = (byte) colorToReplace.getBlue();
        BitmapData bitmapData = null;
        try {
            bitmapData = image.lockBits(new RectangleConverter(0, 0, image.getWidth(), image.getHeight()),
                    3,
                    image.getPixelFormat());

            // The lock is taken before this check, so the finally block still releases it on this
            // early return.
            if (getPixelFormatClass(image.getPixelFormat()) != 0) {
                return;
            }

            byte[] lineBuffer = new byte[bitmapData.getStride()];
            long sourcePtr = bitmapData.getScan0().toInt64();

            for (int row = 0; row < bitmapData.getHeight(); row++) {
                NativeMemory.readBytes(new IntPtr(sourcePtr), lineBuffer, 0, lineBuffer.length);

                int pos = 0;
                for (int col = 0; col < bitmapData.getWidth(); col++) {
                    byte bb = lineBuffer[pos++];
                    byte gg = lineBuffer[pos++];
                    byte rr = lineBuffer[pos++];
                    // Each pixel is read as four bytes: B, G, R, A.
                    byte aa = lineBuffer[pos++];

                    if ((aa & 0xff) == 0) {
                        if ((rr & 0xff) != (r & 0xff)) {
                            // After four reads, pos points past the pixel, so pos - 2 is red, pos
                            // - 3 is green and pos - 4 is blue.
                            lineBuffer[pos - 2] = r;
                        }
                        if ((gg & 0xff) != (g & 0xff)) {
                            lineBuffer[pos - 3] = g;
                        }
                        if ((bb & 0xff) != (b & 0xff)) {
                            lineBuffer[pos - 4] = b;
                        }
                    }
                }
                // The whole row is written back in place, whether or not it changed.
                NativeMemory.writeBytes(lineBuffer, 0, new IntPtr(sourcePtr), lineBuffer.length);
                sourcePtr += bitmapData.getStride();
            }
        } finally {
            if (bitmapData != null) {
                image.unlockBits(bitmapData);
            }
        }
    }

    /**
     * Replaces image with a same-size, same-resolution bitmap in format 2498570. Pixels that
     * thresholdFill matches get the color whose four components are all 0, and all other pixels
     * become white. The old bitmap is disposed, and the new one is detached from the temporary
     * wrapper.
     */
    public final void applyThreshold(Fill thresholdFill) {
        ArgbColor black = ArgbColor.fromArgb(0, 0, 0, 0).copy();
        ArgbColor white = ArgbColor.getWhite().copy();
        RasterImage bw = new RasterImage(getWidth(), getHeight(), getHorizontalResolution(),
                getVerticalResolution(), 2498570);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                Brush c = Brush.fromArgbColor(image.getPixel(x, y).copy());
                bw.image.setPixel(x, y, (thresholdFill.matches(c) ? black : white).copy());
            }
        }

        image.dispose();
        image = bw.image;
        bw.image = null;
    }

    @Override
    public final void dispose() {
        // Releases the bitmap; repeated calls do nothing.
        disposeInternal(true);
        GC.suppressFinalize(this);
    }

    protected RasterImage() {
        disposed = false;
    }

    public RasterImage(int width, int height) {
        this(width, height, 96f, 96f);
    }

    public RasterImage(int width, int height, float horizontalResolution, float verticalResolution) {
        this(width, height, horizontalResolution, verticalResolution, 2498570);
    }


    /**
     * A width or height below 1 makes a 1x1 bitmap, e.g. 0 by 50 becomes 1 by 1. A pixel format
     * that getPixelFormatClass does not know throws before any bitmap is made.
     */
    public RasterImage(int width, int height, float horizontalResolution, float verticalResolution, int pixelFormat) {
        disposed = false;

        // Palette images are created as RGB images instead.
        if (getPixelFormatClass(pixelFormat) == 1) {
            pixelFormat = 2498570;
        }

        if (width < 1 || height < 1) {
            width = 1;
            height = 1;
        }
        Bitmap2 loadedImage = new Bitmap2(width, height, pixelFormat);
        loadedImage.setResolution(horizontalResolution, verticalResolution);
        assignImage(loadedImage);
    }

    /**
     * Decodes the bytes with loadFromBytes and reads defaultResolution from the header of the same
     * bytes.
     */
    public RasterImage(byte[] buffer) {
        disposed = false;

        assignImage(loadFromBytes(buffer));
        defaultResolution = ImageHeader.read(buffer).isDefaultResolution();
    }

    /**
     * Unreadable data produce a blank 1x1 bitmap instead of an exception. A bitmap in format 8207
     * is replaced by a copy made with the copy constructor, and the original is disposed. The
     * memory stream is disposed in every case.
     */
    static public Bitmap2 loadFromBytes(byte[] buffer) {
        MemoryStream ms = new MemoryStream(buffer);
        try {
            Bitmap2 temp;
            try {
                temp = new Bitmap2(ms, true);
            } catch (RuntimeException e) {
                // Fall back to a 1x1 bitmap if the data can't be read.
                temp = new Bitmap2(1, 1);
            }

            if (temp.getPixelFormat() == 8207) {
                Bitmap2 res = new Bitmap2(temp);
                temp.dispose();
                return res;
            } else {
                return temp;
            }
        } finally {
            ms.dispose();
        }
    }

    /**
     * Runs its release once. The disposing flag is not consulted, so the bitmap is released on
     * either path.
     */
    protected void disposeInternal(boolean disposing) {
        if (disposed) {
            return;
        }

        releaseImage();
        disposed = true;
    }

    /**
     * Unrecognized formats give 0; save accepts only codes 4, 5, 6 and 8.
     */
    private static int formatToCode(ImageFormat format) {
        if (format.equals(ImageFormat.getJpeg())) {
            return 4;
        } else if (format.equals(ImageFormat.getPng())) {
            return 5;
        } else if (format.equals(ImageFormat.getEmf())) {
            return 1;
        } else if (format.equals(ImageFormat.getWmf())) {
            return 2;
        } else if (format.equals(ImageFormat.getBmp()) || format.equals(ImageFormat.getMemoryBmp())) {
            return 6;
        } else if (format.equals(ImageFormat.getGif())) {
            return 7;
        } else if (format.equals(ImageFormat.getTiff())) {
            return 8;
        } else {
            return 0;
        }
    }

    /**
     * Stores the bitmap without disposing any previous one; in this class it is called only from
     * constructors.
     */
    protected final void assignImage(Bitmap2 raster) {
        image = raster;
        formatCode = formatToCode(image.getRawFormat());
    }

    /**
     * Gives 1, 4 and 8 for the three palette formats; computeStride divides these by 8, so they
     * act as bits per pixel. Any other format throws.
     */
    private static int getBytesPerPixel(BitmapData bitmapData) {
        int bytesPerPixel;
        switch (bitmapData.getPixelFormat()) {
            case 196865:
                bytesPerPixel = 1;
                break;

            case 197634:
                bytesPerPixel = 4;
                break;

            case 198659:
                bytesPerPixel = 8;
                break;

            default:
                throw new InvalidOperationException("Cannot parse this pixel format.");
        }
        return bytesPerPixel;
    }

    private static int computeStride(BitmapData bitmapData, int bytesPerPixel) {
        if (bitmapData.getStride() < 0) {
            throw new InvalidOperationException("A bitmap has a negative stride and this is not yet supported.");
        }
        // Rounds up: width 3 at value 1 gives ceil(3 / 8) = 1 byte.
        return TypeChecker.castToInt((MathUtil.ceiling((float) bitmapData.getWidth() * bytesPerPixel / 8)), 14);
    }

    public static int colorBufferSize(BitmapData bitmapData) {
        return 3 * bitmapData.getWidth() * bitmapData.getHeight();
    }

    public static int conditionalBufferSize(BitmapData bitmapData, boolean predicate) {
        return predicate ? bitmapData.getWidth() * bitmapData.getHeight() : 0;
    }

    public static int totalBufferSize(BitmapData bitmapData) {
        return computeStride(bitmapData, getBytesPerPixel(bitmapData)) * bitmapData.getHeight();
    }

    public static int alphaBufferSize(BitmapData bitmapData) {
        // Bit 0x40000 of the pixel format marks a format with an alpha byte, the same test that
        // readRgbPixels uses.
        boolean hasAlpha = (bitmapData.getPixelFormat() & 0x40000) != 0;
        return conditionalBufferSize(bitmapData, hasAlpha);
    }
}
