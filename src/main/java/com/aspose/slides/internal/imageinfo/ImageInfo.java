package com.aspose.slides.internal.imageinfo;

/** Size in pixels and resolution in dots per inch of an image. */
public final class ImageInfo {
    private final int width;
    private final int height;
    private final float horizontalResolution;
    private final float verticalResolution;

    private ImageInfo(int width, int height, float horizontalResolution, float verticalResolution) {
        this.width = width;
        this.height = height;
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
    }

    public static ImageInfo of(int width, int height, float horizontalResolution, float verticalResolution) {
        return new ImageInfo(width, height, horizontalResolution, verticalResolution);
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public float getHorizontalResolution() { return horizontalResolution; }
    public float getVerticalResolution() { return verticalResolution; }

    /** Width in points at the image's resolution (72 points an inch); 96 dpi when unknown. */
    public float getWidthInPoints() {
        return width * 72f / (horizontalResolution > 0 ? horizontalResolution : 96f);
    }

    public float getHeightInPoints() {
        return height * 72f / (verticalResolution > 0 ? verticalResolution : 96f);
    }
}
