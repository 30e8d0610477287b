package com.aspose.slides.internal.graphics;

/**
 * The quality settings a drawing surface renders with: smoothing, interpolation, pixel offset,
 * compositing quality and text rendering. {@link #defaults()} gives high quality drawing.
 */
public final class DrawOptions {
    private int smoothingMode;
    private int interpolationMode;
    private int pixelOffsetMode;
    private int compositingQuality;
    private int textRenderingHint;

    public DrawOptions(int smoothingMode, int interpolationMode, int pixelOffsetMode, int compositingQuality,
                       int textRenderingHint) {
        this.smoothingMode = smoothingMode;
        this.interpolationMode = interpolationMode;
        this.pixelOffsetMode = pixelOffsetMode;
        this.compositingQuality = compositingQuality;
        this.textRenderingHint = textRenderingHint;
    }

    /**
     * Anti-aliased shapes (smoothing 4), high quality bicubic images (7), half pixel offset (4),
     * high quality compositing (2) and anti-aliased grid-fitted text (4).
     */
    public static DrawOptions defaults() {
        return new DrawOptions(4, Resampling.HIGH_QUALITY_BICUBIC.getMode(), 4, 2, 4);
    }

    public int getSmoothingMode() {
        return smoothingMode;
    }

    public int getInterpolationMode() {
        return interpolationMode;
    }

    public int getPixelOffsetMode() {
        return pixelOffsetMode;
    }

    public int getCompositingQuality() {
        return compositingQuality;
    }

    public int getTextRenderingHint() {
        return textRenderingHint;
    }

    /** Puts these settings on a surface. */
    public void applyTo(ImageWrapper target) {
        target.setSmoothingMode(smoothingMode);
        target.setInterpolationMode(interpolationMode);
        target.setPixelOffsetMode(pixelOffsetMode);
        target.setCompositingQuality(compositingQuality);
        target.setTextRenderingHint(textRenderingHint);
    }
}
