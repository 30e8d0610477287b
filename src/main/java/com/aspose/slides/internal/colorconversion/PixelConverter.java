/*
 * Converts a rectangle of pixels from one sample layout to another by walking it row by row and
 * calling one per-pixel hook that subclasses supply. Static helpers read a pixel of any supported
 * format into an R, G, B triple and write such a triple out in any format, so a subclass can
 * convert through RGB. The formats are fixed at construction, and convert may be called again with
 * other buffers and offsets.
 */
package com.aspose.slides.internal.colorconversion;

import com.aspose.slides.internal.color.PixelFormat;
import com.aspose.slides.internal.graphics.RectangleConverter;

/**
 * Converts the pixels of a rectangle from one pixel format to another. Rows of the source are
 * srcStride bytes apart and rows of the destination dstStride bytes apart; both buffers start
 * at the rectangle's first pixel plus the offset given to convert.
 */
public abstract class PixelConverter
{
    /**
     * Upper bounds on the rows and columns converted; convert clips the rectangle it is given to
     * these.
     */
    private final int width;
    private final int height;
    private final int srcStride;
    private final PixelFormat srcFormat;
    private final PixelFormat dstFormat;
    private final int dstStride;

    protected PixelConverter(int width, int height, int srcStride, PixelFormat srcFormat,
            PixelFormat dstFormat, int dstStride)
    {
        this.width = width;
        this.height = height;
        this.srcStride = srcStride;
        this.srcFormat = srcFormat;
        this.dstFormat = dstFormat;
        this.dstStride = dstStride;
    }

    /** Converts the pixels of rect (clipped to the converter's size) from src into dst. */
    public final void convert(RectangleConverter rect, byte[] src, int srcOffset, byte[] dst, int dstOffset)
    {
        // A 100 by 50 rect on an 80 by 60 converter converts 50 rows of 80 pixels.
        int rows = Math.min(rect.getHeight(), height);
        int columns = Math.min(rect.getWidth(), width);
        int inBpp = srcFormat.getBytesPerPixel();
        int outBpp = dstFormat.getBytesPerPixel();
        // Scratch array allocated once per call and reused for every pixel, so convertPixel needs
        // no allocation of its own.
        int[] rgba = new int[4];
        for (int y = 0; y < rows; y++)
        {
            // Each row starts from its stride, not from where the previous row ended, so padding
            // is skipped: with srcOffset 10 and srcStride 100, row 2 starts at byte 210.
            int in = srcOffset + y * srcStride;
            int out = dstOffset + y * dstStride;
            for (int x = 0; x < columns; x++)
            {
                convertPixel(src, in, dst, out, rgba);
                in += inBpp;
                out += outBpp;
            }
        }
    }

    protected final PixelFormat getSourceFormat()
    {
        return srcFormat;
    }

    protected final PixelFormat getTargetFormat()
    {
        return dstFormat;
    }

    /** Converts one pixel; work is scratch space of four ints. */
    protected abstract void convertPixel(byte[] src, int in, byte[] dst, int out, int[] work);

    static int clamp(double v)
    {
        // Rounds to the nearest byte value and pins out-of-range results: -3.2 gives 0, 100.4
        // gives 100, 254.6 gives 255.
        return v <= 0 ? 0 : v >= 255 ? 255 : (int) Math.round(v);
    }

    /** Reads a pixel of any format as R, G, B into rgb. */
    static void toRgb(PixelFormat format, byte[] src, int in, int[] rgb)
    {
        switch (format.getColorSpace())
        {
            case PixelFormat.GRAY:
                rgb[0] = rgb[1] = rgb[2] = src[in] & 0xFF;
                break;
            case PixelFormat.BGR:
                rgb[0] = src[in + 2] & 0xFF;
                rgb[1] = src[in + 1] & 0xFF;
                rgb[2] = src[in] & 0xFF;
                break;
            case PixelFormat.YCBCR:
            case PixelFormat.YCCK:
                yccToRgb(src[in] & 0xFF, src[in + 1] & 0xFF, src[in + 2] & 0xFF, rgb);
                // For YCCK the first three bytes are converted as YCbCr, then each channel is
                // scaled by (255 - K) / 255: K 255 makes the pixel black, K 0 leaves it unchanged.
                if (format.getColorSpace() == PixelFormat.YCCK)
                {
                    int k = src[in + 3] & 0xFF;
                    for (int i = 0; i < 3; i++)
                    {
                        rgb[i] = rgb[i] * (255 - k) / 255;
                    }
                }
                break;
            case PixelFormat.CMYK:
            {
                // k holds 255 minus K, so each channel is (255 - ink) * (255 - K) / 255 in integer
                // arithmetic; C 0, M 255, Y 255, K 0 gives red 255, 0, 0.
                int k = 255 - (src[in + 3] & 0xFF);
                rgb[0] = (255 - (src[in] & 0xFF)) * k / 255;
                rgb[1] = (255 - (src[in + 1] & 0xFF)) * k / 255;
                rgb[2] = (255 - (src[in + 2] & 0xFF)) * k / 255;
                break;
            }
            default:
                rgb[0] = src[in] & 0xFF;
                rgb[1] = src[in + 1] & 0xFF;
                rgb[2] = src[in + 2] & 0xFF;
                break;
        }
    }

    /** Writes R, G, B as a pixel of any format. */
    static void fromRgb(PixelFormat format, int[] rgb, byte[] dst, int out)
    {
        int r = rgb[0];
        int g = rgb[1];
        int b = rgb[2];
        switch (format.getColorSpace())
        {
            case PixelFormat.GRAY:
                dst[out] = (byte) clamp(0.299 * r + 0.587 * g + 0.114 * b);
                break;
            case PixelFormat.BGR:
                dst[out] = (byte) b;
                dst[out + 1] = (byte) g;
                dst[out + 2] = (byte) r;
                break;
            case PixelFormat.YCBCR:
                dst[out] = (byte) clamp(0.299 * r + 0.587 * g + 0.114 * b);
                dst[out + 1] = (byte) clamp(128 - 0.168736 * r - 0.331264 * g + 0.5 * b);
                dst[out + 2] = (byte) clamp(128 + 0.5 * r - 0.418688 * g - 0.081312 * b);
                break;
            case PixelFormat.CMYK:
            case PixelFormat.YCCK:
            {
                // K is what the brightest channel lacks from 255, and C, M, Y are the remaining
                // ink scaled by 255 / (255 - K); red gives C 0, M 255, Y 255, K 0. Black has K
                // 255, where the guard sets C, M, Y to 0 instead of dividing by zero.
                int k = 255 - Math.max(r, Math.max(g, b));
                int c = k == 255 ? 0 : (255 - r - k) * 255 / (255 - k);
                int m = k == 255 ? 0 : (255 - g - k) * 255 / (255 - k);
                int y = k == 255 ? 0 : (255 - b - k) * 255 / (255 - k);
                if (format.getColorSpace() == PixelFormat.CMYK)
                {
                    dst[out] = (byte) c;
                    dst[out + 1] = (byte) m;
                    dst[out + 2] = (byte) y;
                }
                else
                {
                    // The RGB implied by C, M and Y is re-encoded with the same formulas as the
                    // YCBCR case; K goes in the fourth byte as for CMYK.
                    int[] ycc = { 255 - c, 255 - m, 255 - y };
                    dst[out] = (byte) clamp(0.299 * ycc[0] + 0.587 * ycc[1] + 0.114 * ycc[2]);
                    dst[out + 1] = (byte) clamp(128 - 0.168736 * ycc[0] - 0.331264 * ycc[1] + 0.5 * ycc[2]);
                    dst[out + 2] = (byte) clamp(128 + 0.5 * ycc[0] - 0.418688 * ycc[1] - 0.081312 * ycc[2]);
                }
                dst[out + 3] = (byte) k;
                break;
            }
            default:
                dst[out] = (byte) r;
                dst[out + 1] = (byte) g;
                dst[out + 2] = (byte) b;
                break;
        }
    }

    /** JFIF YCbCr to RGB. */
    static void yccToRgb(int y, int cb, int cr, int[] rgb)
    {
        // Neutral chroma (Cb and Cr both 128) leaves R, G and B equal to Y.
        rgb[0] = clamp(y + 1.402 * (cr - 128));
        rgb[1] = clamp(y - 0.344136 * (cb - 128) - 0.714136 * (cr - 128));
        rgb[2] = clamp(y + 1.772 * (cb - 128));
    }
}
