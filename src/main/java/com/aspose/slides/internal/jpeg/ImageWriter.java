/*
 * Chooses a JPEG pixel writer by color mode and passes pixel data through it to a downstream
 * PixelSink. create maps color modes 0 to 4 to a writer. For mode 3 it makes sure an RGB and a
 * CMYK profile exist and rewinds their streams before YcckWriter receives them. Byte data goes to
 * output unchanged, while int pixels are first packed by the subclass into a byte buffer sized
 * from format.
 */
package com.aspose.slides.internal.jpeg;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.color.ColorProfiles;
import com.aspose.slides.internal.graphics.Point;
import com.aspose.slides.internal.graphics.RectangleConverter;

public abstract class ImageWriter implements com.aspose.slides.internal.imaging.IntPixelSink, com.aspose.slides.internal.imaging.PixelSink {
   
    /**
     * A mode outside 0 to 4 throws ArgumentOutOfRangeException. Mode 3 stores the default profiles
     * back into options, so the caller's options change when a profile is missing.
     */
    public static ImageWriter create(final com.aspose.slides.internal.imaging.PixelSink output, final JpegOptions options) {
        ImageWriter result;
        switch (options.getColorMode()) {
            case 0: {
                result = new com.aspose.slides.internal.jpegwriters.GrayscaleWriter(output);
                break;
            }
            case 1: {
                result = new com.aspose.slides.internal.jpegwriters.YCbCrWriter(output);
                break;
            }
            case 2: {
                result = new com.aspose.slides.internal.jpegwriters.CmykWriter(output);
                break;
            }
            case 3: {
                if (options.getRgbProfile() == null) {
                    options.setRgbProfile(ColorProfiles.getDefaultRgb());
                }
                else {
                    // A supplied profile stream is sought back to position 0 so the writer reads
                    // it from the start, even if it was read before.
                    options.getRgbProfile().getStream().seek(0L, 0);
                }
                if (options.getCmykProfile() == null) {
                    options.setCmykProfile(ColorProfiles.getDefaultCmyk());
                }
                else {
                    options.getCmykProfile().getStream().seek(0L, 0);
                }
                result = new com.aspose.slides.internal.jpegwriters.YcckWriter(output, options.getRgbProfile().getStream(), options.getCmykProfile().getStream());
                break;
            }
            case 4: {
                result = new com.aspose.slides.internal.jpegwriters.RgbWriter(output);
                break;
            }
            default: {
                throw new ArgumentOutOfRangeException();
            }
        }
        return result;
    }
    
    @Override
    public void write(final RectangleConverter rect, final byte[] data, final Point from, final Point to) {
        // Copies of rect and the points are passed on instead of the caller's instances.
        output.write(rect.copy(), data, from.copy(), to.copy());
    }
    
    @Override
    public void writePixels(final RectangleConverter rect, final int[] data, final Point from, final Point to) {
        // The buffer holds width × height pixels at format's bytes per pixel, for example 24 bytes
        // for 4×2 pixels at 3 bytes each, and pack must fill it from the ints.
        final byte[] buf = new byte[rect.getWidth() * rect.getHeight() * format.getBytesPerPixel()];
        pack(data, buf);
        output.write(rect.copy(), buf, from.copy(), to.copy());
    }
    
    protected abstract void pack(final int[] source, final byte[] destination);
    
    protected com.aspose.slides.internal.imaging.PixelSink output;
    protected com.aspose.slides.internal.color.PixelFormat format;
}
