package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * Encodes a whole bitmap into file bytes: in the format it was decoded from when that is JPEG,
 * PNG or BMP, otherwise (e.g. a bitmap made in memory) as PNG, which keeps every pixel.
 */
public class BitmapEncoder {
    public byte[] encode(Bitmap2 bitmap) {
        if (bitmap == null) {
            throw new ArgumentNullException("bitmap");
        }
        MemoryStream ms = new MemoryStream();
        try {
            bitmap.save(ms, formatFor(bitmap.getRawFormat()));
            return ms.toArray();
        } finally {
            ms.dispose();
        }
    }

    private static ImageFormat formatFor(ImageFormat raw) {
        if (raw != null) {
            String name = raw.getName();
            if ("Jpeg".equalsIgnoreCase(name) || "Png".equalsIgnoreCase(name) || "Bmp".equalsIgnoreCase(name)) {
                return raw;
            }
        }
        return ImageFormat.getPng();
    }
}
