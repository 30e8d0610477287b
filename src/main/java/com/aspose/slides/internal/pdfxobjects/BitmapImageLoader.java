/*
 * Turns an image stream into a Bitmap2 and keeps a PNG encoding of it in pixelData, which save
 * writes out. loadBitmap reads the stream bytes. When the Filter entry is empty or is not
 * FlateDecode, DCTDecode or JPXDecode, it calls resolveColorData to choose a PNG color type, row
 * size, ICC profile and palette, and builds a PNG with PngChunkWriter. ICC-based and separation
 * spaces are decoded by hand first. The final step loads the bytes into a Bitmap2, applies the
 * mask and re-encodes to PNG. The fields carry state between loadBitmap and resolveColorData, so
 * loadBitmap resets them before each resolve.
 */
package com.aspose.slides.internal.pdfxobjects;

import com.aspose.slides.internal.colorspace.DeviceGrayColorSpace;
import com.aspose.slides.internal.colorspace.DeviceRgbColorSpace;
import com.aspose.slides.internal.colorspace.FontDescriptor;
import com.aspose.slides.internal.colorspace.IccBasedColorSpace;
import com.aspose.slides.internal.colorspaces.IndexedColorSpace;
import com.aspose.slides.internal.colorspace.SeparationColorSpace;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosHolder;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosStream;
import com.aspose.slides.internal.cos.CosString;
import com.aspose.slides.internal.cos.CosObjectWrapper;
import com.aspose.slides.internal.cos.ResourceCache;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.imaging.EncoderFormats;
import com.aspose.slides.internal.imaging.RasterSurface;
import com.aspose.slides.internal.interop.Marshal;
import com.aspose.slides.internal.functions.TintTransform;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.streaming.StreamUtils;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class BitmapImageLoader extends RasterImage {

    /**
     * Palette bytes read from element 3 of an Indexed lookup array; when set, they are written as
     * the PLTE chunk.
     */
    private byte[] transparencyData;
    /**
     * ICC profile bytes from an ICCBased stream; when set, they are written as the iCCP chunk.
     */
    private byte[] compressedData;
    /**
     * Number of bytes per PNG row, passed to writeImageData to split pixelData into rows.
     */
    private int rowBytes;

    /**
     * Result of the first successful load; later calls to loadBitmap return it without decoding
     * again.
     */
    private Bitmap2 cachedBitmap;
    /**
     * Holds the raw stream bytes while decoding, and the PNG encoding of cachedBitmap once
     * loadBitmap succeeds.
     */
    private byte[] pixelData;
    private int width;
    private int height;
    private int bitDepth;
    /**
     * PNG color type chosen by resolveColorData or the separation branch: 0 gray, 2 RGB, 3
     * palette, and -1 while none applies.
     */
    private int colorType = -1;

    public BitmapImageLoader(CosObjectWrapper info, ResourceCache cache){
        super(info, cache);
    }

    /**
     * Expands packed one-bit samples into one surface byte per pixel, each byte black or white. It
     * reads one padded source row per output row and copies the whole buffer into the bitmap
     * surface at the end.
     */
    private Bitmap2 decodeBitmap(CosStream data, CosArray decode, int width, int height, boolean subtractive, int pixelFormat)
    {
        ImageStream stream = data.getDataStream();
        stream.seek(0, 0);
        Bitmap2 bitmap = new Bitmap2(width, height, pixelFormat);
        RasterSurface surface;

        surface = bitmap.createSurface(
                new RectangleConverter(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                2, pixelFormat);

        byte[] surfaceData = new byte[surface.getStride() * surface.getHeight()];

        // Source rows are padded to whole bytes: a width of 10 gives 10 / 8 = 1, plus 1 for the
        // remainder, so 2 bytes per row.
        int rowLength = width / 8;

        if (width % 8 > 0) {
            rowLength++;
        }

        // A clear bit becomes byte 0 and a set bit becomes byte 0xFF (-1), unless the decode array
        // below swaps them.
        int black = 0;
        int white = -1;


        // A decode array of [1, 0] has first >= second, so set bits become black; the default [0,
        // 1] keeps them white. When subtractive is true, the array is ignored.
        if (!subtractive && decode.getInt(0) >= decode.getInt(1)) {
            black = -1;
            white = 0;
        }

        byte[] row = new byte[rowLength];
        int bitData;
        int readed;
        int prevPosition = 0;
        int totalBits;

        for (int y = 0; y < height; y++) {
            readed = stream.read(row, 0, rowLength);

            totalBits = 0;
            // Only the bytes actually read are expanded, so a short read still places the pixels
            // it got.
            for (int col = 0; col < rowLength && col < readed; col++) {
                bitData = row[col] & 255;

                // one output byte per source bit, most significant bit first
                for (int bit = 0, bits = 128; bit < 8; bit++) {
                    byte pixel = (bitData & bits) == 0 ? (byte) black : (byte) white;
                    bits >>= 1;

                    surfaceData[prevPosition++] = pixel;
                    totalBits++;
                    // Stops at the image width, so padding bits in the last byte are skipped: with
                    // width 10, only the top two bits of the second byte are used.
                    if (totalBits == width)
                        break;
                }
            }

            // A short row ends decoding, and the rows that were not read stay 0 in surfaceData.
            if (readed != rowLength)
                break;

        }

        stream.dispose();

        // The whole buffer is copied into the surface memory in one step and then committed to the
        // bitmap.
        Marshal.copy(surfaceData, 0, surface.getDataOffset(), surfaceData.length);

        bitmap.applySurface(surface);

        return bitmap;
    }

    /**
     * Sets colorType, rowBytes, compressedData and transparencyData from the color space and
     * bitDepth. Branches that return early leave colorType as it was, which the caller has set to
     * -1. Gray spaces and a null space at bit depth 1 fall through to the gray default at the end.
     * Separation spaces and unrecognized types return unchanged.
     */
    private void resolveColorData(Object colorSpace, boolean bottom) {
        if (colorSpace != null
                || this.bitDepth != 1
                ) {
            if (!TypeChecker.isInstance(colorSpace, DeviceGrayColorSpace.class)) {
                if (TypeChecker.isInstance(colorSpace, DeviceRgbColorSpace.class)) {
                    // An RGB PNG row is built only for 8- or 16-bit samples; any other depth
                    // leaves colorType unset.
                    if ((this.bitDepth == 8 || this.bitDepth == 16)) {
                        // Three samples per pixel: width 10 at 8 bits gives (240 + 7) / 8 = 30
                        // bytes.
                        this.rowBytes = (this.width * this.bitDepth * 3 + 7) / 8;
                        colorType = 2;
                    }

                    return;
                }

                if (!TypeChecker.isInstance(colorSpace, SeparationColorSpace.class)) {
                    if (TypeChecker.isInstance(colorSpace, IndexedColorSpace.class) || TypeChecker.isInstance(colorSpace, CosArray.class)) {
                        CosArray lookup;
                        if (TypeChecker.isInstance(colorSpace, IndexedColorSpace.class)) {
                            lookup = ((IndexedColorSpace) colorSpace).getLookup();
                        } else {
                            lookup = TypeChecker.isInstance(colorSpace, CosArray.class) ? (CosArray) colorSpace : (CosArray) null;
                        }
                        // Element 0 of the array names the space; DeviceGray skips the inner
                        // checks and reaches the gray default below.
                        CosName space = TypeChecker.isInstance(lookup.get(0), CosName.class) ? (CosName) lookup.get(0) : (CosName) null;
                        if (space != CosName.getDeviceGray()) {
                            if (space != CosName.getDeviceRgb()) {
                                if (space == CosName.getIccBased())
                                {
                                    // Element 1 is the profile stream, and its N value picks gray
                                    // (1) or RGB (3); any other N leaves colorType unset.
                                    CosStream iccProfile = (CosStream) lookup.get(1);
                                    int n = iccProfile.getInt(CosName.getN());
                                    if (n == 1) {
                                        this.rowBytes = (this.width * this.bitDepth + 7) / 8;
                                        colorType = 0;

                                        ImageStream stream = iccProfile.getDataStream();
                                        byte[] data = StreamUtils.toByteArray(stream);
                                        stream.dispose();
                                        compressedData = data;
                                    } else if (n == 3) {
                                        this.rowBytes = (this.width * this.bitDepth * 3 + 7) / 8;
                                        colorType = 2;

                                        ImageStream stream = iccProfile.getDataStream();
                                        byte[] data = StreamUtils.toByteArray(stream);
                                        stream.dispose();
                                        compressedData = data;
                                    }
                                } else if (bottom && space == CosName.getIndexed())
                                {
                                    // The base space at element 1 is classified with bottom false,
                                    // so a nested Indexed entry is not followed again. Only an RGB
                                    // base results in a palette image.
                                    this.resolveColorData(lookup.get(1), false);
                                    if (this.colorType == 2)
                                    {
                                        // Element 3 holds the lookup table, as either a string or
                                        // a stream, and its bytes become the PLTE data.
                                        CosObject cosObject = lookup.get(3);
                                        if (TypeChecker.isInstance(cosObject, CosString.class))
                                        {
                                            transparencyData = ((CosString)cosObject).getBytes();
                                        }
                                        else if(TypeChecker.isInstance(cosObject, CosStream.class))
                                        {
                                            ImageStream stream = ((CosStream)cosObject).getDataStream();
                                            byte[] data = StreamUtils.toByteArray(stream);
                                            stream.dispose();
                                            transparencyData = data;
                                        }

                                        // Palette rows hold one index per pixel of bitDepth bits,
                                        // so width 10 at 8 bits gives 10 bytes.
                                        this.rowBytes = (this.width * this.bitDepth + 7) / 8;
                                        colorType = 3;
                                    }
                                }

                                return;
                            } else {
                                if (this.bitDepth == 8 || this.bitDepth == 16) {
                                    this.rowBytes = (this.width * this.bitDepth * 3 + 7) / 8;
                                    colorType = 2;
                                }

                                return;
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
        }

        // Gray default: one sample per pixel, so width 10 at 1 bit gives (10 + 7) / 8 = 2 bytes
        // per row.
        this.rowBytes = (this.width * this.bitDepth + 7) / 8;
        colorType = 0;
    }

    /**
     * Returns the cached bitmap, or decodes the image and leaves its PNG bytes in pixelData. It
     * returns null when the data is empty, when there is no color space, when the separation size
     * checks fail, or when any RuntimeException occurs. None of these cases sets a cache, so a
     * later call tries again.
     */
    public Bitmap2 loadBitmap() {

        if (this.cachedBitmap != null) {
            return this.cachedBitmap;
        }

        try {

            CosObjectWrapper data = getInfo();
            pixelData = data.toBytes();

            // Empty stream data yields null without caching.
            if (pixelData.length == 0) {
                return null;
            }

            CosStream stream = data.getObject();

            CosObjectWrapper streamDictionary = stream.getDictionaryObject();
            CosStream internalDictionary = streamDictionary.getObject();

            String filter = internalDictionary.getString(CosName.getFilter());
            // The && operators bind tighter than ||, so this branch runs when the filter is empty
            // or is none of the three names. Those three filters skip straight to loading
            // pixelData as an encoded image.
            if (StringUtil.isNullOrEmpty(filter)
                 || (!StringUtil.equals(filter, CosName.getFlateDecode().getValue()))
                 && (!StringUtil.equals(filter, CosName.getDctDecode().getValue()))
                 && (!StringUtil.equals(filter, CosName.getJpxDecode().getValue())))
            {
                CosArray dec = this.getImageInfo();


                // Reset before resolveColorData, because several of its branches return without
                // setting colorType, and a value left from an earlier call would otherwise remain.
                colorType = -1;

                width = this.getOrientation();
                height = this.getComponentCount();
                bitDepth = this.getBitDepth();

                // Without a decode array the default spans the full sample range: bitDepth 8 gives
                // [0, 255] and bitDepth 1 gives [0, 1].
                if (dec == null) {
                    dec = new CosArray();
                    dec.setValues(new float[]{0, (float) MathUtil.pow(2, bitDepth) - 1 });
                }

                FontDescriptor colorSpace = this.getColorSpace();
                if (colorSpace == null) {
                    return null;
                }

                // cleanup
                transparencyData = null;
                // The profile, palette and row size are also cleared, because resolveColorData
                // sets them only on some branches.
                compressedData = null;
                rowBytes = 0;

                resolveColorData(colorSpace, true);

                MemoryStream memory = new MemoryStream();

                if (colorType < 0) {

                    rowBytes = width * 4;

                    if (TypeChecker.isInstance(colorSpace, DeviceGrayColorSpace.class)) {


                        Bitmap2 temp = decodeBitmap(stream, dec, width, height, false, 139273);

                        Bitmap2 bmp = new Bitmap2(width, height, 2498570);
                        ImageWrapper wrapper = ImageWrapper.wrap(bmp);
                        wrapper.setSmoothingMode(2);
                        wrapper.setQuality(7);
                        wrapper.setPixelOffset(2);
                        wrapper.drawImage(temp, new RectangleConverter(0, 0, temp.getWidth(), temp.getHeight()),
                                new RectangleConverter(0, 0, temp.getWidth(), temp.getHeight()), 2);
                        wrapper.dispose();
                        temp.dispose();


                        cachedBitmap = bmp;

                        this.cachedBitmap.applyTo(memory, EncoderFormats.getPng());
                        pixelData = memory.toArray();
                        memory.close();

                        return this.cachedBitmap;

                    } else if (TypeChecker.isInstance(colorSpace, IccBasedColorSpace.class)) {

                        // resolveColorData never sets a type for this class, so ICC-based images
                        // always come here. They are decoded as one-bit samples, converted by the
                        // color space, optionally masked and returned as PNG without the final
                        // re-encode below.
                        IccBasedColorSpace iccBased = TypeChecker.isInstance(colorSpace, IccBasedColorSpace.class)
                                ? (IccBasedColorSpace) colorSpace : (IccBasedColorSpace) null;

                        // Black and white pixels, held as opaque RGB.
                        cachedBitmap = decodeBitmap(stream, dec, width, height, true, 137224);

                        this.cachedBitmap = iccBased.applyTo(this.cachedBitmap);

                        // A mask image, when one exists, is applied using its own decode array.
                        RasterImage alpha = this.getMaskImage();
                        if (alpha != null) {
                            float [] mask = this.getDecodeArray(alpha);
                            cachedBitmap = this.applyMask(this.cachedBitmap, true, mask);
                        }

                        this.cachedBitmap.applyTo(memory, EncoderFormats.getPng());
                        pixelData = memory.toArray();
                        memory.close();

                        return this.cachedBitmap;
                    } else if (TypeChecker.isInstance(colorSpace, SeparationColorSpace.class)) {

                        SeparationColorSpace separationColorSpace = TypeChecker.isInstance(colorSpace, SeparationColorSpace.class)
                                ? (SeparationColorSpace) colorSpace : (SeparationColorSpace) null;

                        // Each output pixel gets one byte per component of the alternate space.
                        int components = separationColorSpace.getAlternateSpace().getComponentCount();

                        TintTransform tintTransform = separationColorSpace.getTintTransform();
                        // A decode array starting at 1 reverses the tint: a sample of 0 maps to
                        // full tint.
                        boolean inverted = dec != null && dec.getInt(0) == 1;

                        // Largest sample value: 2^8 - 1 = 255 for 8-bit data, which is used both
                        // to normalize input and to scale output.
                        int maxValue = TypeChecker.toInt(MathUtil.pow(2, bitDepth), 14) - 1;
                        long pixelCount = (long) this.width * this.height;
                        // Rejects negative sizes, fewer source bytes than pixels, and an output
                        // larger than an int-indexed array.
                        if (this.width < 0 || this.height < 0 || components < 0
                                || pixelCount > this.pixelData.length
                                || pixelCount * components > Integer.MAX_VALUE) {
                            return null;
                        }
                        byte[] newpix = new byte[(int) (pixelCount * components)];
                        int rl = this.width * components;
                        float [] rgbArray = new float[1];

                        for (int y = 0; y < this.height; y++) {
                            int temp = y*rl;
                            for (int x = 0; x < this.width; x++) {

                                // Reads one byte per sample, at row-major index width * y + x.
                                int pos = this.width * y + x;
                                int pixel = this.pixelData[pos] & 0xff;

                                pixel = (pixel + 256) % 256;

                                // With maxValue 255, a sample of 51 gives a tint of 0.2, or 0.8
                                // when inverted.
                                if (inverted) {
                                    rgbArray[0] = 1 - (float) pixel / maxValue;
                                } else {
                                    rgbArray[0] = (float) pixel / maxValue;
                                }

                                float[] rgb = tintTransform.transform(rgbArray);

                                int pos2 = x*components;
                                // Each component of the transform result is scaled back by
                                // maxValue, so 0.5 at 8 bits becomes about 127.
                                for (int c = 0; c < components; c++)
                                    newpix[temp + pos2 + c] = TypeChecker.toByte(rgb[c]*maxValue, 13);
                            }
                        }
                        pixelData = newpix;
                        rowBytes = rl;
                        // Three components map to RGB and one to gray; any other count leaves
                        // colorType at -1.
                        colorType = components == 3 ? 2 : components == 1 ? 0 : -1;
                    }
                }

                PngChunkWriter writer = new PngChunkWriter(memory);

                // For one-bit data with a decode array of [1, 0], XOR with 0xFF flips every packed
                // bit, so 0 and 1 samples swap.
                if (dec != null && bitDepth == 1) {
                    int decode0 = dec.getInt(0);
                    int decode1 = dec.getInt(1);
                    if (decode0 == 1 && decode1 == 0)
                        for (int i = 0; i < pixelData.length; i++) {
                            pixelData[i] = (byte) (pixelData[i] & 0xFF ^ 0xFF);
                        }
                }


                // Chunks go in the order PNG requires: header, then the optional ICC profile and
                // palette, then the image data, then the end chunk.
                writer.writeHeader(this.width, this.height, bitDepth, colorType);

                if (compressedData != null) {
                    writer.writeIccProfile(compressedData);
                }

                if (transparencyData != null) {
                    writer.writePalette(transparencyData);
                }

                writer.writeImageData(pixelData, rowBytes);

                writer.writeEnd();

                // From here on, pixelData holds the complete PNG file rather than raw samples.
                this.pixelData = memory.toArray();

                memory.close();
            }

            // Either the PNG built above or the stream bytes for the three listed filters are
            // decoded into a bitmap. It is masked with no decode array and encoded again as PNG.
            MemoryStream input = new MemoryStream(pixelData);
            try {
                cachedBitmap = new Bitmap2(input);
                cachedBitmap = this.applyMask(this.cachedBitmap, true, null);

                MemoryStream memory = new MemoryStream();
                try {
                    this.cachedBitmap.applyTo(memory, EncoderFormats.getPng());
                    pixelData = memory.toArray();
                } finally {
                    memory.dispose();
                }
            } finally {
                input.dispose();
            }

            return this.cachedBitmap;

        } catch (RuntimeException ex) {
            // Any runtime failure while decoding or encoding is reported as null.
            return null;
        }
    }

    @Override
    public void save(ImageStream stream){
        // Loads the image if needed, then writes the bytes left in pixelData, but only when a
        // bitmap exists.
        this.loadBitmap();

        if (cachedBitmap != null) {
            stream.write(this.pixelData, 0, this.pixelData.length);
        }
    }
}
