package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.imaging3.BufferHandle;
import com.aspose.slides.internal.imaging3.FormatId;
import com.aspose.slides.internal.io.ImageStream;

/** Saves images as JPEG at a chosen quality. */
public final class ImageSaver {
    private ImageSaver() {
    }

    /** The JPEG encoder as a save call names it. */
    public static ImageCodecInfo jpegEncoder() {
        ImageCodecInfo info = new ImageCodecInfo();
        info.setName("Built-in JPEG Codec");
        info.setClsid(com.aspose.slides.internal.imagecodecs.ImageCodec.jpegGuid);
        info.setFormatId(ExtLstHolder.jpeg().getGuid());
        info.setMimeType("image/jpeg");
        info.setDescription("JPEG");
        info.setExtensions("*.JPG;*.JPEG;*.JPE;*.JFIF");
        return info;
    }

    /** Writes the image to the stream as JPEG; quality runs from 0 (smallest) to 100 (best). */
    public static void save(ImageSource image, ImageStream stream, int quality) {
        EncoderParameters params = new EncoderParameters(1);
        params.getParameters()[0] = new BufferHandle(FormatId.QUALITY, (long) Math.max(0, Math.min(100, quality)));
        image.setEncoder(stream, jpegEncoder(), params);
    }
}
