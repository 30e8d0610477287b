package com.aspose.slides.internal.imageformat;

/**
 * Pixel size of an image with its resolution in dots per inch (0 when the file gives none).
 */
public final class ImageSize
{
    private static final double EMU_PER_INCH = 914400.0;

    private final int width;
    private final int height;
    private final double horizontalResolution;
    private final double verticalResolution;

    private ImageSize(int width, int height, double horizontalResolution, double verticalResolution)
    {
        this.width = width;
        this.height = height;
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
    }

    public static ImageSize create(int width, int height, double horizontalResolution, double verticalResolution)
    {
        return new ImageSize(width, height, horizontalResolution, verticalResolution);
    }

    /**
     * From a frame in device units and its physical size in EMU; the resolution is the device
     * units per inch, e.g. a 200-unit frame 200 points (2540000 EMU) wide gives 72.
     */
    public static ImageSize fromBounds(int left, int top, int right, int bottom, double widthEmu, double heightEmu)
    {
        int w = right - left;
        int h = bottom - top;
        double hRes = widthEmu > 0 ? w / (widthEmu / EMU_PER_INCH) : 0;
        double vRes = heightEmu > 0 ? h / (heightEmu / EMU_PER_INCH) : 0;
        return new ImageSize(w, h, hRes, vRes);
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public double getHorizontalResolution()
    {
        return horizontalResolution;
    }

    public double getVerticalResolution()
    {
        return verticalResolution;
    }
}
