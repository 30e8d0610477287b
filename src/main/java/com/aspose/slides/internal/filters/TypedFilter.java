package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.imageinfo.ImageInfo;
import com.aspose.slides.internal.io.EncodingStream;
import com.aspose.slides.internal.io.ImageStream;

/**
 * Image data already encoded in a format PDF reads directly, copied unchanged: type 6 is
 * JPEG 2000 (/JPXDecode), type 7 CCITT fax (/CCITTFaxDecode).
 */
public class TypedFilter implements StreamFilter {
    private final int type;
    private final ImageInfo imageInfo;

    public TypedFilter(int type, ImageInfo imageInfo) {
        if (type != 6 && type != 7) {
            throw new IllegalArgumentException("Unknown typed filter " + type);
        }
        this.type = type;
        this.imageInfo = imageInfo;
    }

    @Override
    public String getFilterName() {
        return type == 6 ? "/JPXDecode" : "/CCITTFaxDecode";
    }

    public final ImageInfo getImageInfo() {
        return imageInfo;
    }

    @Override
    public EncodingStream createStream(ImageStream output) {
        return new EncodingStream(output, null);
    }
}
