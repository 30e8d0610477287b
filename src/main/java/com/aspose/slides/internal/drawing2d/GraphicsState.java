package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.geometry.DrawState;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.Region;

/**
 * A saved state of an {@link ImageWrapper}: its world transform, its clip and its quality
 * settings. Restoring it puts all of them back at once.
 */
public final class GraphicsState implements DrawState {
    private final Matrix transform;
    private final Region clip;
    private final int smoothingMode;
    private final int interpolationMode;
    private final int pixelOffsetMode;
    private final int compositingMode;
    private final int compositingQuality;
    private final int textRenderingHint;
    private final int textContrast;

    private GraphicsState(ImageWrapper target) {
        transform = target.getTransform();
        clip = target.getClip();
        smoothingMode = target.getSmoothingMode();
        interpolationMode = target.getInterpolationMode();
        pixelOffsetMode = target.getPixelOffsetMode();
        compositingMode = target.getCompositingMode();
        compositingQuality = target.getCompositingQuality();
        textRenderingHint = target.getTextRenderingHint();
        textContrast = target.getTextContrast();
    }

    /** Takes the current state of target. */
    public static GraphicsState capture(ImageWrapper target) {
        return new GraphicsState(target);
    }

    /**
     * Puts this state back on target. The transform goes first, as the clip was taken in the
     * world coordinates of that transform.
     */
    public void restore(ImageWrapper target) {
        target.setTransform(transform);
        target.setClip(clip.copy());
        target.setSmoothingMode(smoothingMode);
        target.setInterpolationMode(interpolationMode);
        target.setPixelOffsetMode(pixelOffsetMode);
        target.setCompositingMode(compositingMode);
        target.setCompositingQuality(compositingQuality);
        target.setTextRenderingHint(textRenderingHint);
        target.setTextContrast(textContrast);
    }

    public Matrix getTransform() {
        return transform.copy();
    }
}
