/*
 * Static helpers that recognise image formats from their leading bytes, decode images, rasterize
 * metafile data through MetafileCodec and MetafileRenderer, find the extent of non-transparent
 * pixels, and encode images back to bytes. The metafile paths share one pattern: load a codec from
 * a MemoryStream over the bytes, build RenderSettings (with a frame size only when the codec
 * reports type 1), render, and dispose the codec in a finally block. renderDefault, convertImage
 * and loadImage (on decode failure) lead into renderImage, while resizeImage draws through
 * drawImage, which renders via renderThroughBuffer onto an offscreen bitmap. drawImage reads the
 * target graphics' quality settings and saves its state first, then puts both back afterwards. The
 * class keeps no state besides two static constants.
 */
package com.aspose.slides.internal.images;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing2d.GraphicsState;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.Region;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.imageformat.ImageFormatDetector;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.imaging.FrameDimension;
import com.aspose.slides.internal.imaging.ImageAttributes;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging3.MetafileImage;
import com.aspose.slides.internal.interop.Marshal;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.metafile.MetafileCodec;
import com.aspose.slides.internal.metafile.MetafileConverter;
import com.aspose.slides.internal.metafile.MetafileRenderer;
import com.aspose.slides.internal.rendering.RenderSettings;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.diagnostics.ExceptionHelper;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;

/**
 * All members are static, so callers use the class without creating an instance.
 */
public class ImageUtils {

    /**
     * Opaque white built with alpha, red, green and blue all at 255; it is created once at class
     * load and every reader gets that same instance.
     */
    public static final ArgbColor WHITE = ArgbColor.fromArgb(255, 255, 255, 255).copy();
    /**
     * Eight-byte sequence that isPng compares, position by position, with the start of the data.
     */
    private static final byte[] pngSignature = { (byte) 0x89, 80, 78, 71, 13, 10, 26, 10 };

    /**
     * Derives a resolution from a frame size. resHeight scales height from 540 to 72, resWidth is
     * three quarters of that, and the result is resHeight times the ratio of resWidth to width
     * scaled from 720 to 72. Algebraically this is height squared divided by 7.5 times width; for
     * 720 by 540 it gives 72 × (54 / 72) = 54.
     */
    public static int getResolution(float width, float height) {
        float resHeight = height / 540f * 72f;
        float resWidth = resHeight * (3f / 4f);
        float slideResWidth = width / 720f * 72f;
        float widthRatio = resWidth / slideResWidth;
        return TypeChecker.castToInt32(resHeight * widthRatio, 13);
    }

    /**
     * 914400 is the number of EMUs in an inch, so this gives EMUs per pixel at the given dots per
     * inch, truncated by integer division; 96 gives 9525, and 0 throws ArithmeticException.
     */
    private static int getEmuPerPixel(int resolution) {
        return 914400 / resolution;
    }

    /**
     * Decodes the bytes directly. If the decoder throws a library exception, that exception is
     * reported and the bytes are rendered as a metafile with a default rectangle instead, letting
     * renderImage size the output from the codec when that rectangle reports empty. If the
     * fallback also fails, its exception reaches the caller; null input fails before any decoding.
     */
    public static ImageSource loadImage(byte[] data) {
        if (data == null) throw new ArgumentNullException("bytes");
        try {
            return ImageSource.fromStream(new MemoryStream(data));
        } catch (com.aspose.slides.exceptions.Exception exception) {
            ExceptionHelper.report(exception);
            return renderDefault(data, new RectangleF());
        }
    }

    /**
     * True only for data with a GIF signature whose first frame dimension holds more than one
     * frame; the signature check keeps non-GIF data from being decoded here.
     */
    public static boolean isAnimatedGif(byte[] data) {
        if (!isGif(data)) return false;
        ImageSource imageSource = ImageSource.fromStream(new MemoryStream(data, false));
        Guid dim = imageSource.getFrameDimensionsList()[0];
        FrameDimension dimId = new FrameDimension(dim.copy());
        return imageSource.getFrameCount(dimId) > 1;
    }

    /**
     * Needs at least 48 bytes and compares the eight bytes at offsets 40 through 47 with fixed
     * values; earlier bytes are not examined.
     */
    public static boolean isEmf(byte[] data) {
        if (data.length < 48) return false;
        return (data[40] & 0xFF) == 0x20 &&
               (data[41] & 0xFF) == 0x45 && // E
               (data[42] & 0xFF) == 0x4D && // M
               (data[43] & 0xFF) == 0x46 && // F
               (data[44] & 0xFF) == 0x00 && 
               (data[45] & 0xFF) == 0x00 && 
               (data[46] & 0xFF) == 0x01 && 
               (data[47] & 0xFF) == 0x00;
    }

    /**
     * Accepts data whose first four bytes match either of two fixed sequences; shorter data is
     * rejected before any index is read.
     */
    public static boolean isWmf(byte[] data) {
        if (data.length < 4) return false;
        return ((data[0] & 0xFF) == 0xD7 && // Placeable header
                (data[1] & 0xFF) == 0xCD &&
                (data[2] & 0xFF) == 0xC6 && 
                (data[3] & 0xFF) == 0x9A) ||
               ((data[0] & 0xFF) == 0x01 && // Or a standard header
                (data[1] & 0xFF) == 0x00 && 
                (data[2] & 0xFF) == 0x09 && 
               (data[3] & 0xFF) == 0x00);
    }

    /**
     * Copies the first eight bytes and compares them with pngSignature; the first mismatch returns
     * false.
     */
    public static boolean isPng(byte[] data) {
        if (data.length < 8) return false;
        byte[] signature = new byte[8];
        System.arraycopy(data, 0, signature, 0, 8);
        for (int i = 0; i < 8; i++) {
            if (signature[i] != pngSignature[i]) return false;
        }
        return true;
    }

    /**
     * Rejects data under four bytes, then compares only the first two, which must both hold one
     * value or both hold the other.
     */
    public static boolean isTiff(byte[] data) {
        if (data.length < 4) return false;
        return ((data[0] & 0xFF) == 0x49 && // Little-endian
                (data[1] & 0xFF) == 0x49) ||
               ((data[0] & 0xFF) == 0x4D && // Or big-endian
                (data[1] & 0xFF) == 0x4D);
    }
    /**
     * Rejects data under four bytes, then tests only the first two bytes.
     */
    public static boolean isJpeg(byte[] data) {
        if (data.length < 4) return false;
        return (data[0] & 0xFF) == 0xFF && // SOI marker
               (data[1] & 0xFF) == 0xD8;
    }

    /**
     * Compares six leading bytes, allowing either of two values at offset 4.
     */
    public static boolean isGif(byte[] data) {
        if (data.length < 6) return false;
        return (data[0] & 0xFF) == 0x47 && // G
               (data[1] & 0xFF) == 0x49 && // I
               (data[2] & 0xFF) == 0x46 && // F
               (data[3] & 0xFF) == 0x38 && // 8
               ((data[4] & 0xFF) == 0x37 || // 7 or 9
                (data[4] & 0xFF) == 0x39) &&
               (data[5] & 0xFF) == 0x61; // a
    }

    /**
     * Renders metafile data into a bitmap of exactly width by height, with the same size given to
     * the renderer as its frame. The codec is loaded before the try, so a load failure leaves
     * nothing to dispose; once loaded, it is disposed even when rendering throws.
     */
    public static Bitmap2 loadThumbnail(byte[] data, int width, int height) {
        MetafileCodec codec = MetafileCodec.load(new MemoryStream(data));
        try {
            RenderSettings settings = new RenderSettings(new FrameSize(width, height));
            return MetafileRenderer.create(codec, settings)
                    .renderToBitmap(width, height);
        }
        finally {
            if (codec != null) codec.dispose();
        }
    }

    /**
     * Renders metafile data to a bitmap sized by bounds. An empty bounds is overwritten in place
     * with the codec size times four, so a caller's rectangle passed here directly is changed.
     * Settings come from parentImage when one is given, and otherwise from the fixed values that
     * drawImage also uses.
     */
    public static Bitmap2 renderImage(byte[] data,
            ImageWrapper parentImage,
            RectangleF bounds,
            SizeF scale) {
        MetafileCodec codec = MetafileCodec.load(new MemoryStream(data));
        try {
            // For example, a 100 by 50 codec with empty bounds yields a 400 by 200 bitmap.
            if (bounds.isEmpty()) {
                bounds.setWidth(codec.getWidth() * 4);
                bounds.setHeight(codec.getHeight() * 4);
            }
            // Only codec type 1 gets a frame size, taken from bounds converted to int; other types
            // get just the empty background colour.
            RenderSettings settings = codec.getType() == 1 ? 
                    new RenderSettings(ArgbColor.EMPTY.copy(),
                            new FrameSize(TypeChecker.castToInt32(Float.valueOf(bounds.getWidth()), 13),
                                    TypeChecker.castToInt32(Float.valueOf(bounds.getHeight()), 13)))
                        : new RenderSettings(ArgbColor.EMPTY.copy());
            // Each of the seven quality settings is taken from parentImage, so the bitmap renders
            // with the parent graphics' settings.
            if (parentImage != null) {
                settings.setCompositingMode(new Nullable<>(parentImage.getCompositingMode()));
                settings.setCompositingQuality(new Nullable<>(parentImage.getCompositingQuality()));
                settings.setInterpolationMode(new Nullable<>(parentImage.getInterpolationMode()));
                settings.setPixelOffsetMode(new Nullable<>(parentImage.getPixelOffsetMode()));
                settings.setSmoothingMode(new Nullable<>(parentImage.getSmoothingMode()));
                settings.setTextRenderingHint(new Nullable<>(parentImage.getTextRenderingHint()));
                settings.setTextContrast(new Nullable<>(parentImage.getTextContrast()));
            } else {
                settings.setCompositingMode(new Nullable<>(0));
                settings.setCompositingQuality(new Nullable<>(0));
                settings.setInterpolationMode(new Nullable<>(3));
                settings.setPixelOffsetMode(new Nullable<>(0));
                settings.setSmoothingMode(new Nullable<>(3));
                settings.setTextRenderingHint(new Nullable<>(3));
                settings.setTextContrast(new Nullable<>(4));
            }
            // renderDefault passes a 1 by 1 scale here.
            settings.setScale(scale.copy());
            return MetafileRenderer.create(codec, settings)
                    .renderToBitmap(bounds.getWidth(), bounds.getHeight());
        }
        finally {
            if (codec != null) codec.dispose();
        }
    }

    /**
     * Renders with no parent graphics, hence the fixed default settings, and a 1 by 1 scale.
     */
    public static Bitmap2 renderDefault(byte[] data, RectangleF bounds) {
        return renderImage(data,
                null,
                bounds.copy(),
                new SizeF(1, 1));
    }

    /**
     * Converts a size given at 72 per inch to the target dpi: 12700 EMUs per point divided by EMUs
     * per pixel gives pixels per point. At 96 dpi that is 12700 / 9525 ≈ 1.333, so 72 by 36
     * becomes 96 by 48. Negative dpi throws.
     */
    public static SizeF scaleToDpi(final int dpi, SizeF textBox) {
        if (dpi < 0) {
            throw new ArgumentException("dpi");
        }

        // Zero is treated like 72; both return the same textBox instance rather than a new SizeF.
        if (dpi == 0 || dpi == 72) {
            return textBox;
        }

        float unit = 12700f / ImageUtils.getEmuPerPixel(dpi);
        return new SizeF(textBox.getWidth() * unit, textBox.getHeight() * unit);
    }

    /**
     * Saves the metafile in its own raw format to memory and rasterizes those bytes with
     * renderDefault at frameRect; the stream is disposed once the bytes have been taken.
     */
    public static Bitmap2 renderToImage(MetafileImage metafileImage, RectangleF frameRect, Matrix matrix,
            ImageAttributes imageAttributes) {
        MemoryStream ms = new MemoryStream();
        try {
            metafileImage.save(ms, metafileImage.getRawFormat());
            return renderDefault(ms.toArray(), frameRect.copy());
        }
        finally {
            ms.dispose();
        }
    }

    /**
     * Finds the smallest rectangle containing every pixel with nonzero alpha, or EMPTY when there
     * is none. The whole image is locked, its bytes are copied into an array and scanned four
     * bytes per pixel with alpha at offset 3; the lock is released in finally even if copying
     * fails.
     */
    public static RectangleConverter getContentBounds(Bitmap2 image) {
        BitmapData bitmapData = image.lockBits(new RectangleConverter(0, 0, image.getWidth(), image.getHeight()),
                3,
                2498570);
        try {
            int size = bitmapData.getStride() * bitmapData.getHeight();
            byte[] rgbValues = new byte[size];

            // Copies stride times height bytes, covering every locked row.
            Marshal.copy(bitmapData.getScan0(), rgbValues, 0, rgbValues.length);

            int width = image.getWidth();
            int left = image.getWidth();
            int top = image.getHeight();
            int right = 0;
            int bottom = 0;

            // Pixel index i / 4 is split into column (remainder by width) and row (quotient); in a
            // 10-wide image, opaque pixels at (2,3) and (5,7) give left 2, top 3, right 5, bottom
            // 7.
            for (int i = 0; i < size; i += 4) {
                int alpha = rgbValues[i + 3] & 0xFF;
                if (alpha != 0) {
                    int x = i / 4 % width;
                    int y = i / 4 / width;
                    if (x < left)
                        left = x;
                    if (x > right)
                        right = x;
                    if (y < top)
                        top = y;
                    if (y > bottom)
                        bottom = y;
                }
            }
            // When no pixel has nonzero alpha, left keeps its start value of width.
            if (left == width)
                return RectangleConverter.EMPTY;

            // Edges are inclusive, hence the + 1: the example above yields a rectangle at (2,3)
            // that is 4 by 5.
            return new RectangleConverter(left, top, right - left + 1, bottom - top + 1);

        } finally {
            image.unlockBits(bitmapData);
        }
    }

    /**
     * A new bitmap holding the part of image that has pixels with nonzero alpha; a copy of the
     * whole image when none has. The source is left to the caller.
     */
    public static Bitmap2 cropToContent(Bitmap2 image) {
        RectangleConverter bounds = getContentBounds(image);
        if (bounds.isEmpty()) {
            bounds = new RectangleConverter(0, 0, image.getWidth(), image.getHeight());
        }
        // The clone uses the same pixel format value that getContentBounds locks with.
        return image.cloneRegion(bounds, 2498570);
    }

    /**
     * Builds a new bitmap covering only the nonzero-alpha pixels, or returns null when every pixel
     * is fully transparent, whereas getContentBounds returns EMPTY. The scan results are declared
     * outside the try so they stay usable after the bits are unlocked. Neither the source nor the
     * result is disposed here.
     */
    public static Bitmap2 trimTransparentBorders(Bitmap2 bitmap) {
        BitmapData bitmapData = bitmap.lockBits(new RectangleConverter(0, 0,
                bitmap.getWidth(), bitmap.getHeight()),
                3,
                2498570);
        int rgbValuesLength;
        byte[] rgbValues;
        int width, left, top, right, bottom;
        try {
            rgbValuesLength = bitmapData.getHeight() * bitmapData.getStride();

            rgbValues = new byte[rgbValuesLength];

            // Reads the pixels straight from the byte array behind the scan pointer instead of
            // going through Marshal.copy.
            System.arraycopy((byte[]) bitmapData.getScan0().toPointer().getTarget(), 0, rgbValues, 0, rgbValuesLength);

            width = bitmap.getWidth();
            left = bitmap.getWidth();
            top = bitmap.getHeight();
            right = 0;
            bottom = 0;
            // Same alpha scan and index split as getContentBounds.
            for (int i = 0; i < rgbValuesLength; i += 4) {
                int alpha = rgbValues[i + 3] & 0xFF;
                if (alpha != 0) {
                    int x = i / 4 % width;
                    int y = i / 4 / width;
                    if (x < left)
                        left = x;
                    if (x > right)
                        right = x;
                    if (y < top)
                        top = y;
                    if (y > bottom)
                        bottom = y;
                }
            }
        } finally {
            bitmap.unlockBits(bitmapData);
        }

        // left still equal to width means no pixel had nonzero alpha.
        if (left == width)
            return null;
        // Sized to the inclusive content edges, so left 2 to right 5 gives width 4.
        Bitmap2 trimmedImage = new Bitmap2(
                right - left + 1,
                bottom - top + 1,
                2498570);

        trimmedImage.makeTransparent(ArgbColor.getTransparent().copy());

        ImageWrapper wrapper = ImageWrapper.fromImage(trimmedImage);
        try {
            RectangleF targetRect = new RectangleF(left, top, right - left + 1, bottom - top + 1);

            RectangleF sourceRect = new RectangleF(0f, 0f, trimmedImage.getWidth(), trimmedImage.getHeight());
            // Draws the source into the new bitmap using the content rectangle and a rectangle
            // covering the whole new bitmap.
            wrapper.drawImage(bitmap, sourceRect.copy(), targetRect.copy(), 2);
        } finally {
            if (wrapper != null) wrapper.dispose();
        }

        return trimmedImage;
    }

    /**
     * Encodes as PNG through the two-argument overload.
     */
    public static byte[] toByteArray(ImageSource image) {
        return toByteArray(image, ImageFormat.getPng());
    }

    /**
     * Saves into a fresh memory stream and returns its bytes; the stream is disposed even if
     * saving throws.
     */
    public static byte[] toByteArray(ImageSource image, ImageFormat imageFormat) {
        MemoryStream ms = new MemoryStream();
        try {
            image.save(ms, imageFormat);
            return ms.toArray();
        }
        finally {
            ms.dispose();
        }
    }

    /** The image encoded in the given encoding. */
    public static byte[] toByteArrayAs(ImageSource image, com.aspose.slides.internal.imaging3.ImageEncoding encoding) {
        MemoryStream ms = new MemoryStream();
        try {
            // Only what configureCodec leaves in ms is returned; the stream is disposed
            // afterwards.
            image.configureCodec(ms, encoding);
            return ms.toArray();
        }
        finally {
            ms.dispose();
        }
    }

    // Renders through an offscreen bitmap placed at the device-space bounds, drawn with an identity transform.
    private static void renderThroughBuffer(MetafileRenderer renderer, ImageWrapper graphics, RectangleF bounds) {
        // The caller's transform is kept and the graphics switched to identity, so the buffer is
        // later drawn at plain device-pixel offsets.
        Matrix transform = graphics.getTransform();
        graphics.setTransform(new Matrix());
        Matrix inverse = transform.copy();
        inverse.invert();
        // The region is mapped to local space, clipped to bounds and mapped back, giving the
        // device-space area the bounds cover under the current transform.
        Region region = new Region();
        region.transform(inverse);
        region.intersect(bounds.copy());
        region.transform(transform);
        // Its bounding box sets the buffer size and, converted to int, the device offset where the
        // buffer is placed.
        RectangleF deviceBounds = region.getBounds(graphics).copy();
        int offsetX = TypeChecker.castToInt32(deviceBounds.getX(), 13);
        int offsetY = TypeChecker.castToInt32(deviceBounds.getY(), 13);
        // Shifting by the negative offset in device space and mapping back through the inverse
        // gives the bounds in the buffer's own coordinates, so rendering with the original
        // transform lands inside the buffer.
        region.transform(new AffineMatrix(1.0f, 0.0f, 0.0f, 1.0f, -offsetX, -offsetY));
        region.transform(inverse);
        RectangleF localBounds = region.getBounds(graphics).copy();
        // The buffer is the device size converted to int plus 3 pixels in each direction.
        Bitmap2 buffer = new Bitmap2(TypeChecker.castToInt32(Float.valueOf(deviceBounds.getWidth()), 13) + 3,
                TypeChecker.castToInt32(Float.valueOf(deviceBounds.getHeight()), 13) + 3);
        try {
            ImageWrapper bufferGraphics = ImageWrapper.fromImage(buffer);
            try {
                // The buffer graphics takes the caller's seven quality settings and the original
                // transform before rendering.
                bufferGraphics.setCompositingMode(graphics.getCompositingMode());
                bufferGraphics.setCompositingQuality(graphics.getCompositingQuality());
                bufferGraphics.setInterpolationMode(graphics.getInterpolationMode());
                bufferGraphics.setPixelOffsetMode(graphics.getPixelOffsetMode());
                bufferGraphics.setSmoothingMode(graphics.getSmoothingMode());
                bufferGraphics.setTextRenderingHint(graphics.getTextRenderingHint());
                bufferGraphics.setTextContrast(graphics.getTextContrast());
                bufferGraphics.setTransform(transform);
                renderer.render(bufferGraphics, buffer, localBounds.copy());
                // Drawn at the integer offset while the caller's graphics still has the identity
                // transform.
                graphics.drawImage(buffer, offsetX, offsetY);
                // Settings are copied back from the buffer graphics and the original transform is
                // restored; if rendering throws, these lines are skipped and drawImage's finally
                // block resets the settings and state instead.
                graphics.setCompositingMode(bufferGraphics.getCompositingMode());
                graphics.setCompositingQuality(bufferGraphics.getCompositingQuality());
                graphics.setInterpolationMode(bufferGraphics.getInterpolationMode());
                graphics.setPixelOffsetMode(bufferGraphics.getPixelOffsetMode());
                graphics.setSmoothingMode(bufferGraphics.getSmoothingMode());
                graphics.setTextRenderingHint(bufferGraphics.getTextRenderingHint());
                graphics.setTextContrast(bufferGraphics.getTextContrast());
                graphics.setTransform(transform);
            } finally {
                // The buffer graphics is disposed before the buffer it draws on.
                if (bufferGraphics != null) bufferGraphics.dispose();
            }
        } finally {
            buffer.dispose();
        }
    }

    /**
     * Renders metafile data into graphics within bounds via renderThroughBuffer, using fixed
     * renderer settings. The seven quality settings are read before anything changes and written
     * back in finally, followed by restoreState with the saved state, so they are reset even when
     * rendering throws.
     */
    public static void drawImage(ImageWrapper graphics, byte[] data, RectangleF bounds) {
        int compositingMode = graphics.getCompositingMode();
        int compositingQuality = graphics.getCompositingQuality();
        int interpolationMode = graphics.getInterpolationMode();
        int pixelOffsetMode = graphics.getPixelOffsetMode();
        int smoothingMode = graphics.getSmoothingMode();
        int textRenderingHint = graphics.getTextRenderingHint();
        int textContrast = graphics.getTextContrast();
        MetafileCodec codec = MetafileCodec.load(new MemoryStream(data));
        try {
            GraphicsState state = graphics.saveState();
            try {
                // As in renderImage, only codec type 1 receives a frame size from bounds.
                RenderSettings settings = codec.getType() == 1 ?
                        new RenderSettings(ArgbColor.EMPTY.copy(),
                                new FrameSize(TypeChecker.castToInt32(Float.valueOf(bounds.getWidth()), 13),
                                        TypeChecker.castToInt32(Float.valueOf(bounds.getHeight()), 13)))
                            : new RenderSettings(ArgbColor.EMPTY.copy());
                // These renderer values match renderImage's branch without a parent image and do
                // not depend on the graphics' own settings.
                settings.setCompositingMode(new Nullable<>(0));
                settings.setCompositingQuality(new Nullable<>(0));
                settings.setInterpolationMode(new Nullable<>(3));
                settings.setPixelOffsetMode(new Nullable<>(0));
                settings.setSmoothingMode(new Nullable<>(3));
                settings.setTextRenderingHint(new Nullable<>(3));
                settings.setTextContrast(new Nullable<>(4));
                renderThroughBuffer(MetafileRenderer.create(codec, settings), graphics, bounds.copy());
            } finally {
                graphics.setCompositingMode(compositingMode);
                graphics.setCompositingQuality(compositingQuality);
                graphics.setInterpolationMode(interpolationMode);
                graphics.setPixelOffsetMode(pixelOffsetMode);
                graphics.setSmoothingMode(smoothingMode);
                graphics.setTextRenderingHint(textRenderingHint);
                graphics.setTextContrast(textContrast);
                graphics.restoreState(state);
            }
        } finally {
            if (codec != null) codec.dispose();
        }
    }

    /**
     * Rasterizes metafile data at size, with each dimension rounded up, and returns the result as
     * PNG bytes; 100.2 by 50 gives a 101 by 50 bitmap. The stream, wrapper and bitmap are disposed
     * in that order, innermost first.
     */
    public static byte[] resizeImage(byte[] data, SizeF size, Matrix baseTransform) {
        Bitmap2 bitmap = new Bitmap2(TypeChecker.castToInt32(Double.valueOf(MathUtil.ceiling(size.getWidth())), 14),
                TypeChecker.castToInt32(Double.valueOf(MathUtil.ceiling(size.getHeight())), 14));
        try {
            ImageWrapper wrapper = ImageWrapper.fromImage(bitmap);
            try {
                // drawImage reads these wrapper settings and copies them into its buffer graphics.
                wrapper.setCompositingMode(0);
                wrapper.setCompositingQuality(0);
                wrapper.setInterpolationMode(3);
                wrapper.setPixelOffsetMode(0);
                wrapper.setSmoothingMode(3);
                wrapper.setTextContrast(4);
                wrapper.setTextRenderingHint(4);
                // Drawn at the origin with the unrounded size.
                drawImage(wrapper,
                        data,
                        new RectangleF(new PointF2(0f, 0f), size.copy()));

                MemoryStream stream = new MemoryStream();
                try {
                    bitmap.save(stream, ImageFormat.getPng());
                    // Rewinds so the read starts at the first saved byte; the array length comes
                    // from the stream length.
                    stream.setPosition(0);
                    byte[] dataOut = new byte[(int) stream.getLength()];
                    stream.read(dataOut, 0, dataOut.length);
                    stream.setLength(0);
                    return dataOut;
                } finally {
                    stream.dispose();
                }
            } finally {
                if (wrapper != null) wrapper.dispose();
            }
        } finally {
            bitmap.dispose();
        }
    }

    /**
     * Wraps the bytes in a stream and passes it with the options to MetafileConverter.
     */
    public static byte[] loadWithOptions(byte[] bytes, String[] options) {
        return MetafileConverter.loadWithOptions(new MemoryStream(bytes), options);
    }

    public static byte[] renderWithOptions(byte[] bytes, String[] options) {
        return MetafileConverter.renderWithOptions(new MemoryStream(bytes), options);
    }

    /**
     * With vector output requested, vector input is first rasterized by renderDefault in a 256 by
     * 256 area and other input is decoded and cast to Bitmap2; either bitmap goes to
     * MetafileConverter. Otherwise the raw stream is converted directly. A decoded image that is
     * not a Bitmap2 raises ClassCastException.
     */
    public static byte[] convertImage(byte[] bytes, String dataType, boolean isVectorOutput, ImageStream image) {
        MemoryStream ms = new MemoryStream(bytes);
        if (isVectorOutput) {
            Bitmap2 imageToConvert = ImageFormatDetector.isVectorFormat(bytes)
                    ? renderDefault(bytes, new RectangleF(0, 0, 256, 256))
                    : (Bitmap2) ImageSource.fromStream(ms);
            return MetafileConverter.convert(imageToConvert, dataType, image);
        }
        return MetafileConverter.convert(dataType, ms, image);
    }

    /**
     * True when the raw format GUID equals the EMF or the WMF format GUID.
     */
    public static boolean isMetafile(ImageSource metafileImage) {
        return Guid.opEquality(metafileImage.getRawFormat().getGuid(), ImageFormat.getEmf().getGuid())
                || Guid.opEquality(metafileImage.getRawFormat().getGuid(), ImageFormat.getWmf().getGuid());
    }

    /** Whether the image was read from GIF data (its raw format). */
    public static boolean isGif(ImageSource image) {
        return Guid.opEquality(image.getRawFormat().getGuid(), ImageFormat.getGif().getGuid());
    }

    /**
     * Copies the raw format GUID; a runtime failure there is reported and yields false. GIF images
     * give false, and any other image gives true only when its first frame dimension has more than
     * one frame; an empty dimension list throws at index 0.
     */
    public static boolean isValidImage(ImageSource image) {
        Guid imageStream = new Guid();
        try {
            image.getRawFormat().getGuid().copyTo(imageStream);
        } catch (RuntimeException exception) {
            ExceptionHelper.report(exception);
            return false;
        }

        if (Guid.isEqual(imageStream, ImageFormat.getGif().getGuid())) return false;
        Guid dim = image.getFrameDimensionsList()[0];
        FrameDimension dimId = new FrameDimension(dim.copy());
        return image.getFrameCount(dimId) > 1;
    }

    /**
     * Builds a rectangle at the origin from the codec's width and height; the codec is disposed
     * afterwards.
     */
    public static RectangleConverter getImageSize(byte[] data) {
        MetafileCodec codec = MetafileCodec.load(new MemoryStream(data));
        try {
            return new RectangleConverter(0, 0, codec.getWidth(), codec.getHeight());
        }
        finally {
            if (codec != null) codec.dispose();
        }
    }

    /**
     * Compares getFlags() with 0x200F exactly, so any extra or missing bit gives false.
     */
    public static boolean isMarkerCode(ImageSource image) {
        return (image.getFlags()) == 0x200F;
    }
}
