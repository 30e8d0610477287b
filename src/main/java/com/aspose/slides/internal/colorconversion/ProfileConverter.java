package com.aspose.slides.internal.colorconversion;

import com.aspose.slides.internal.color.ColorProfile;
import com.aspose.slides.internal.color.PixelFormat;
import com.aspose.slides.internal.graphics.RectangleConverter;

/**
 * Converts pixels between the colour spaces of two profiles. The samples are converted with
 * the device formulas of the two pixel formats (CMYK to RGB as (255 - C) * (255 - K) / 255 and
 * so on); RGB output is left in blue, green, red order, as colour conversion leaves it
 * (PixelFormat.getConvertedRgb).
 */
public class ProfileConverter extends PixelConverter
{
    private final ColorProfile sourceProfile;
    private final ColorProfile targetProfile;

    public ProfileConverter(int width, int height, int srcStride, PixelFormat srcFormat, RectangleConverter rect,
            PixelFormat dstFormat, int dstStride, ColorProfile sourceProfile, ColorProfile targetProfile)
    {
        super(Math.min(width, rect.getWidth()), Math.min(height, rect.getHeight()), srcStride, srcFormat,
                dstFormat.getColorSpace() == PixelFormat.RGB ? PixelFormat.getConvertedRgb() : dstFormat, dstStride);
        this.sourceProfile = sourceProfile;
        this.targetProfile = targetProfile;
    }

    /** True when both profiles are the same object, so the samples keep their values. */
    private boolean isIdentity()
    {
        return sourceProfile != null && sourceProfile == targetProfile
                && getSourceFormat().getColorSpace() == getTargetFormat().getColorSpace();
    }

    @Override
    protected void convertPixel(byte[] src, int in, byte[] dst, int out, int[] work)
    {
        if (isIdentity())
        {
            System.arraycopy(src, in, dst, out, getTargetFormat().getBytesPerPixel());
            return;
        }
        toRgb(getSourceFormat(), src, in, work);
        fromRgb(getTargetFormat(), work, dst, out);
    }
}
