package com.aspose.slides.internal.drawing;

/**
 * A drawing brush of encoded image data (brush type 2); a second argument is the brush state that
 * the callers pass through (e.g. the image width of a record).
 */
public class ImageBrush extends Image2 {
    public ImageBrush(byte[] data) {
        super(data);
    }

    public ImageBrush(byte[] data, int state) {
        super(data, state);
    }
}
