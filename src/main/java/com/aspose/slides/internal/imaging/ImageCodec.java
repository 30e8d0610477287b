package com.aspose.slides.internal.imaging;

/** The description of an encoder, as the codec lookup hands it to a save call. */
public class ImageCodec extends ImageCodecInfo {
}
