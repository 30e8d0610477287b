package com.aspose.slides.internal.metafile;

import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.imageformat.ImageFormatDetector;
import com.aspose.slides.internal.images.ImageUtils;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.metafiles.MetafileSource;
import com.aspose.slides.internal.util.MiscUtil;

import java.util.Locale;

/**
 * Converts pictures between formats. The data type names a raster format ("png", "jpeg" or
 * "jpg", "bmp", "gif", "tiff" or "tif", also as a MIME type such as "image/png"). Options are
 * "name=value" strings: format (the data type of the result, default png), width and height
 * (pixels of the result).
 */
public final class MetafileConverter {
    private MetafileConverter() {
    }

    /**
     * The picture of the stream as stored, unless the options ask for a format or a size: then it
     * is rasterized (metafiles at their frame size), scaled and encoded.
     */
    public static byte[] loadWithOptions(ImageStream input, String[] options) {
        byte[] data = readAll(input);
        if (option(options, "format") == null && option(options, "width") == null && option(options, "height") == null) {
            return data;
        }
        return encodeScaled(rasterize(data), options);
    }

    /** The picture of the stream rasterized (metafiles at their frame or the requested size). */
    public static byte[] renderWithOptions(ImageStream input, String[] options) {
        byte[] data = readAll(input);
        if (ImageFormatDetector.isVectorFormat(data)) {
            MetafileSource source = MetafileSource.create(data);
            int width = intOption(options, "width", source.getWidth());
            int height = intOption(options, "height", source.getHeight());
            Bitmap2 bitmap = ImageUtils.renderDefault(data, new RectangleF(0, 0, width, height));
            try {
                return encode(bitmap, formatOption(options), null);
            } finally {
                bitmap.dispose();
            }
        }
        return encodeScaled(new Bitmap2(data), options);
    }

    /** Encodes the bitmap in the format of dataType, writes it to output (when given) and returns it. */
    public static byte[] convert(Bitmap2 image, String dataType, ImageStream output) {
        return encode(image, formatOf(dataType), output);
    }

    /** Decodes the picture of input (metafiles at their frame size) and converts it. */
    public static byte[] convert(String dataType, ImageStream input, ImageStream output) {
        Bitmap2 bitmap = rasterize(readAll(input));
        try {
            return encode(bitmap, formatOf(dataType), output);
        } finally {
            bitmap.dispose();
        }
    }

    private static Bitmap2 rasterize(byte[] data) {
        if (ImageFormatDetector.isVectorFormat(data)) {
            MetafileSource source = MetafileSource.create(data);
            return ImageUtils.renderDefault(data, new RectangleF(0, 0, source.getWidth(), source.getHeight()));
        }
        return new Bitmap2(data);
    }

    private static byte[] encodeScaled(Bitmap2 bitmap, String[] options) {
        try {
            int width = intOption(options, "width", bitmap.getWidth());
            int height = intOption(options, "height", bitmap.getHeight());
            if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
                return encode(bitmap, formatOption(options), null);
            }
            android.graphics.Bitmap scaled = android.graphics.Bitmap.createScaledBitmap(Bitmap2.toNative(bitmap), width, height, true);
            Bitmap2 result = Bitmap2.fromBitmap(scaled);
            try {
                return encode(result, formatOption(options), null);
            } finally {
                result.dispose();
            }
        } finally {
            bitmap.dispose();
        }
    }

    private static byte[] encode(Bitmap2 image, ImageFormat format, ImageStream output) {
        MemoryStream ms = new MemoryStream();
        try {
            image.save(ms, format);
            byte[] bytes = ms.toArray();
            if (output != null) {
                output.write(bytes, 0, bytes.length);
            }
            return bytes;
        } finally {
            ms.dispose();
        }
    }

    private static ImageFormat formatOption(String[] options) {
        String name = option(options, "format");
        return name == null ? ImageFormat.getPng() : formatOf(name);
    }

    static ImageFormat formatOf(String dataType) {
        if (dataType == null) {
            throw new IllegalArgumentException("dataType");
        }
        String name = dataType.trim().toLowerCase(Locale.ROOT);
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        if (name.startsWith(".")) {
            name = name.substring(1);
        }
        switch (name) {
            case "png":
                return ImageFormat.getPng();
            case "jpeg":
            case "jpg":
            case "pjpeg":
                return ImageFormat.getJpeg();
            case "bmp":
            case "x-bmp":
                return ImageFormat.getBmp();
            case "gif":
                return ImageFormat.getGif();
            case "tiff":
            case "tif":
                return ImageFormat.getTiff();
            default:
                throw new IllegalArgumentException("Unsupported image data type: " + dataType);
        }
    }

    private static String option(String[] options, String name) {
        if (options == null) {
            return null;
        }
        for (String o : options) {
            if (o == null) {
                continue;
            }
            int eq = o.indexOf('=');
            if (eq > 0 && o.substring(0, eq).trim().equalsIgnoreCase(name)) {
                return o.substring(eq + 1).trim();
            }
        }
        return null;
    }

    private static int intOption(String[] options, String name, int fallback) {
        String value = option(options, name);
        if (value == null) {
            return fallback;
        }
        int n = Integer.parseInt(value);
        if (n <= 0) {
            throw new IllegalArgumentException("The option " + name + " must be positive.");
        }
        return n;
    }

    private static byte[] readAll(ImageStream input) {
        return MiscUtil.readBytes(input, Integer.MAX_VALUE);
    }
}
