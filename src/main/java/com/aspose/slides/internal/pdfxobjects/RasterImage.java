/*
 * RasterImage reads an image's properties from its stream dictionary (colour space, transparency
 * flag, bit depth, mask entries, decode array) and turns a loaded bitmap into a final one.
 * Subclasses supply loadBitmap and save. applyMask is the entry for finishing a bitmap and takes
 * one path, checked in order: the transparency flag flattens it over a filled background, a soft
 * mask runs applySoftMask, and a mask image is merged pixel by pixel as alpha. The ResourceCache
 * given to the first constructor resolves named colour spaces and is passed on to every mask
 * loader this class creates.
 */
package com.aspose.slides.internal.pdfxobjects;

import com.aspose.slides.internal.colorspace.DeviceGrayColorSpace;
import com.aspose.slides.internal.colorspace.FontDescriptor;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosStream;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SolidBrush;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.cos.CosObjectWrapper;
import com.aspose.slides.internal.cos.ResourceCache;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;

/**
 * Base class for raster images.
 * Handles loading and saving of raster image data
 * and image properties (color space, masks, decode arrays, etc.).
 * Subclasses specify the concrete image type (JPEG, JPEG2000, TIFF).
 */
public abstract class RasterImage extends ImageLoaderBase {

    /**
     * Resources used to resolve named colour spaces and to create mask loaders; only the first
     * constructor sets it, so it stays null after the format constructor.
     */
    private ResourceCache colorModel;
    private String format;

    public static String getType() {
        return "Image";
    }

    /**
     * The source is handed to the base class before the resources are stored, so getStream and
     * getColorModel both work once construction ends.
     */
    public RasterImage(CosObjectWrapper source, ResourceCache resources) {
        super(source);
        setColorModel(resources);
    }

    /**
     * Leaves the colour model null, so createColorSpace builds every colour space directly and
     * mask loaders receive a null cache.
     */
    public RasterImage(CosObjectWrapper source, String format) {
        super(source);
        this.format = format;
    }

    /**
     * Returns the color space of the image.
     * @return FontDescriptor representing the image's color space
     */
    public final FontDescriptor getColorSpace() {
        CosStream stream = getStream();
        CosObject colorSpaceObj = stream.getItem(CosName.colorSpace(), CosName.colorSpaceAbbreviation());
        // An explicit colour space entry takes precedence over all the fallbacks below.
        if (colorSpaceObj != null) {
            return createColorSpace(colorSpaceObj, getColorModel());
        }
        FontDescriptor colorSpace = null;
        CosObject item = stream.getItem(CosName.colorSpaceName());
        // Every branch that sets a value yields DeviceGray; null is returned only when the name
        // entry is neither of the two checked names nor DeviceGray and the transparency flag is
        // off.
        if (!CosName.nativeColorSpace().equals(item) && !CosName.publicColorSpace().equals(item)) {
            if (CosName.deviceGray().equals(item)) {
                colorSpace = new DeviceGrayColorSpace();
            } else if (hasTransparency()) {
                colorSpace = new DeviceGrayColorSpace();
            }
        } else {
            colorSpace = new DeviceGrayColorSpace();
        }
        return colorSpace;
    }

    /**
     * The colour space of a ColorSpace entry: a name listed in the resources' colour spaces stands
     * for the space defined there; any other name or array is built directly.
     */
    private static FontDescriptor createColorSpace(CosObject value, ResourceCache resources) {
        // Only a name can refer to a resource entry; arrays, and names missing from the cache,
        // fall through to FontDescriptor.create.
        if (resources != null && value instanceof CosName) {
            com.aspose.slides.Collections.Generic.Dictionary<String, FontDescriptor> named = resources.getFontDescriptors();
            String key = ((CosName) value).getName();
            if (named != null && named.containsKey(key)) {
                return named.get_Item(key);
            }
        }
        return FontDescriptor.create(value);
    }

    /**
     * Returns the boolean value stored under the transparency key.
     * @return true if the flag is set, false otherwise or if it is missing
     */
    public final boolean hasTransparency() {
        CosStream stream = getStream();
        // A missing entry counts as false, so images without the key take the mask paths in
        // applyMask.
        return stream.getBoolean(CosName.transparencyKey(), false);
    }

    public final int getBitDepth() {
        CosStream stream = getStream();
        // The value is read from inside the decode parameters entry, and -1 is returned when it is
        // absent.
        return stream.getNestedInt(CosName.decodeParms(), CosName.bitsPerComponent(), -1);
    }

    public abstract Bitmap2 loadBitmap();

    /**
     * Draws the bitmap over a filled background.
     * @param img input bitmap
     * @return new bitmap with the drawn image
     */
    public final Bitmap2 flattenBitmap(Bitmap2 img) {
        // The result has the input's size, and the whole area is filled with the background colour
        // before the image is drawn.
        Bitmap2 result = new Bitmap2(img.getWidth(), img.getHeight(), 2498570);
        ImageWrapper g = ImageWrapper.create(result);
        try {
            ArgbColor color = ArgbColor.BACKGROUND.toArgbColor();
            SolidBrush background = new SolidBrush(color.toArgbColor());
            g.fillRect(background, 0, 0, img.getWidth(), img.getHeight());
            CosArray imageInfo = getImageInfo();
            // The image is blended over the background (compositing mode 0) only when the Mask
            // entry is an array whose first element is 1. A missing or non-array entry, or any
            // other first value, copies the image's pixels as they are (mode 1).
            if (imageInfo == null || imageInfo.getInt(0) != 1) {
                g.setCompositingMode(1);
            } else {
                g.setCompositingMode(0);
            }
            g.drawImage(img, 0, 0);
        } finally {
            // The graphics wrapper is disposed even when drawing throws.
            if (g != null) g.dispose();
        }
        return result;
    }

    /**
     * Writes the image to the given stream.
     * @param stream target stream
     */
    public abstract void save(ImageStream stream);

    /**
     * Applies masks and transformations to the bitmap.
     * @param bitmap input bitmap
     * @param sourceInverse true to use the mask value as alpha, false to use its inverse
     * @param decodeArray decode array for mask blending
     * @return processed bitmap
     */
    public final Bitmap2 applyMask(Bitmap2 bitmap, boolean sourceInverse, float[] decodeArray) {
        // Holds the colour data that is read per pixel; it is replaced by a resampled copy when
        // the mask is the larger image.
        Bitmap2 bitmap2 = bitmap;
        // The flag is checked before any mask, so a flagged image ignores its soft mask and mask
        // image.
        if (hasTransparency()) return flattenBitmap(bitmap);
        if (getSoftMask() != null) return applySoftMask(bitmap);
        RasterImage maskObj = getAlphaImage();
        if (maskObj != null) {
            Bitmap2 mask = maskObj.loadBitmap();
            if (mask != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // The colour image is enlarged only when the mask is at least as large in both
                // dimensions; otherwise the mask is resized to the colour image. For example, a
                // 100x50 image with a 200x100 mask gives a 200x100 result, but a 150x40 mask is
                // scaled to 100x50.
                if (mask.getWidth() >= width && mask.getHeight() >= height) {
                    width = mask.getWidth();
                    height = mask.getHeight();
                    bitmap2 = resample(bitmap, width, height);
                } else {
                    mask = resample(mask, width, height);
                }
                Bitmap2 result = new Bitmap2(width, height, 2498570);
                float[] px = new float[4];
                float[] npx = new float[4];
                float[] npx2 = new float[1];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        ArgbColor curPixel = bitmap2.getPixel(x, y).toArgbColor();

                        px[0] = curPixel.getRed() & 0xFF;
                        px[1] = curPixel.getGreen() & 0xFF;
                        px[2] = curPixel.getBlue() & 0xFF;

                        npx[0] = px[0];
                        npx[1] = px[1];
                        npx[2] = px[2];

                        curPixel = mask.getPixel(x, y).toArgbColor();

                        // Only the mask's red channel is read as the mask value.
                        npx2[0] = (curPixel.getRed() & 0xFF);

                        // With sourceInverse the mask value becomes alpha directly; otherwise
                        // alpha is 255 minus it, so a mask value of 0 gives a fully opaque pixel.
                        if (sourceInverse) {
                            npx[3] = npx2[0];
                            // The adjustment is skipped for a mask value of 0, which would
                            // otherwise divide by zero.
                            if (decodeArray != null && !ObjectComparer.isEqual(npx2[0], 0)) {
                                // Each channel becomes (c/255 - d)/s + d, scaled back to 0..255
                                // and clamped. For example, with c 102, d 0.2 and mask 128: (0.4 -
                                // 0.2)/0.502 + 0.2 is about 0.598, giving about 152.6.
                                float t = npx[0] / 255.0f;
                                float r = t;
                                r = r - decodeArray[0];
                                float s = npx2[0] / 255.0f;
                                r = r / s;
                                r += decodeArray[0];
                                r *= 255.0f;
                                r = clampToByte(r);
                                npx[0] = r;
                                t = npx[1] / 255.0f;
                                r = t;
                                r = r - decodeArray[1];
                                s = npx2[0] / 255.0f;
                                r = r / s;
                                r += decodeArray[1];
                                r *= 255.0f;
                                r = clampToByte(r);
                                npx[1] = r;
                                t = npx[2] / 255.0f;
                                r = t;
                                r = r - decodeArray[2];
                                s = npx2[0] / 255.0f;
                                r = r / s;
                                r += decodeArray[2];
                                r *= 255.0f;
                                r = clampToByte(r);
                                npx[2] = r;
                            }
                        } else {
                            npx[3] = 255.0f - npx2[0];
                        }
                        // The float channels are converted to ints and packed in alpha, red,
                        // green, blue order.
                        result.setPixel(x, y, ArgbColor.fromArgb(TypeChecker.toInt(npx[3], 13),
                                TypeChecker.toInt(npx[0], 13),
                                TypeChecker.toInt(npx[1], 13),
                                TypeChecker.toInt(npx[2], 13))
                                .toArgbColor()
                                .toArgbColor());
                    }
                }
                return result;
            }
        }
        // Reached when there is no mask image or it fails to load; the input is returned
        // unchanged.
        return bitmap;
    }

    /**
     * Returns the decode array for the image.
     * @param rasterImage raster image object
     * @return decode array
     */
    protected final float[] getDecodeArray(RasterImage rasterImage) {
        // A null result from the cast, when the source is not a dictionary, means no decode array.
        CosDictionary dict = TypeChecker.cast(rasterImage.getSource(), CosDictionary.class);
        if (dict == null) return null;

        float[] decodeArray = null;
        CosObject object = dict.getItem(CosName.decode());

        if (TypeChecker.isInstance(object, CosArray.class)) {
            float[] arr = ((CosArray) object).toFloatArray();
            // An array with fewer values than the colour space has components yields null rather
            // than a partial conversion.
            if (arr.length < getColorSpace().getComponentCount()) return null;
            // The values are converted to RGB by the colour space; applyMask reads indexes 0 to 2
            // of the result.
            decodeArray = getColorSpace().convertToRgb(arr);
        }
        return decodeArray;
    }

    /**
     * Returns the soft mask object for the image.
     * @return CosObject representing the soft mask, or null
     */
    public final CosObject getSoftMask() {
        CosStream stream = getStream();
        CosObject softMask = stream.getItem(CosName.softMask());
        return softMask != null ? softMask : null;
    }

    public final ResourceCache getColorModel() {
        return colorModel;
    }

    private void setColorModel(ResourceCache value) {
        colorModel = value;
    }

    public final CosArray getImageInfo() {
        CosObject mask = getStream().getItem(CosName.mask());
        // Only an array-valued Mask entry is returned; any other type gives null, which
        // flattenBitmap treats as copying the pixels.
        if (mask != null && TypeChecker.isInstance(mask, CosArray.class)) {
            return (CosArray) mask;
        }
        return null;
    }

    private float clampToByte(float value) {
        if (value < 0) value = 0;
        else if (value > 255) value = 255;
        return value;
    }

    private Bitmap2 resample(Bitmap2 img, int width, int height) {
        Bitmap2 bitmap = new Bitmap2(width, height, 139273);
        ImageWrapper g = ImageWrapper.create(bitmap);
        try {
            g.setSmoothingMode(7);
            g.setCompositingQuality(2);
            g.setInterpolationMode(2);
            // A source larger than one pixel in a dimension has its last column or row left out of
            // the source rectangle; for example, a 10x10 source is drawn from a 9x9 area stretched
            // over the target.
            int sw = img.getWidth() > 1 ? img.getWidth() - 1 : img.getWidth();
            int sh = img.getHeight() > 1 ? img.getHeight() - 1 : img.getHeight();
            g.drawImage(img, new RectangleConverter(0, 0, width, height), new RectangleConverter(0, 0, sw, sh), 2);
        } finally {
            if (g != null) g.dispose();
        }
        return bitmap;
    }

    public final Bitmap2 applySoftMask(Bitmap2 bitmap) {
        CosObject softMask = getSoftMask();
        if (TypeChecker.isInstance(softMask, CosStream.class)) {
            // The soft mask stream gets its loader from the shared factory with this image's
            // colour model, and the loader is cast to RasterImage.
            Bitmap2 mask = ((RasterImage) ImageLoaderBase.createLoader((CosStream) softMask, getColorModel())).loadBitmap();
            // When the mask cannot be loaded the bitmap is returned unchanged.
            if (mask == null) return bitmap;
            // The result takes the mask's size, and the colour image is stretched to fill it
            // before the mask is drawn over it.
            Bitmap2 result = new Bitmap2(mask.getWidth(), mask.getHeight(), 2498570);
            ImageWrapper g = ImageWrapper.create(result);
            try {
                RectangleF srcRect = new RectangleF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
                g.drawImageRect(bitmap, new RectangleF(0.0F, 0.0F, mask.getWidth(), mask.getHeight()).toRectangle(),
                        srcRect.toRectangle(), 2);
                g.setCompositingMode(1);
                g.drawImage(mask, 0, 0);
            } finally {
                if (g != null) g.dispose();
            }
            return result;
        }
        return bitmap;
    }

    public final RasterImage getMaskImage() {
        // Unlike the other properties, this entry is read from the info object rather than from
        // the image stream.
        CosObject maskImage = getInfo().getObject().getItem(CosName.maskImage());
        return maskImage != null ? (RasterImage) ImageLoaderBase.createLoader(maskImage, getColorModel()) : null;
    }

    public final RasterImage getAlphaImage() {
        // This reads the same key as getMaskImage, so both methods return a loader for the same
        // entry.
        CosObject maskImage = getInfo().getObject().getItem(CosName.maskImage());
        return maskImage != null ? (RasterImage) ImageLoaderBase.createLoader(maskImage, getColorModel()) : null;
    }

    public final int getComponentCount() {
        // -1 when the entry is absent, like getOrientation below.
        return getStream().getInt(CosName.colorComponents(), -1);
    }

    public final int getOrientation() {
        return getStream().getInt(CosName.orientation(), -1);
    }
}
